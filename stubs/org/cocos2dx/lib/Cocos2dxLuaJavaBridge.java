/*
 * Stand-in for the Cocos2d-x Lua bridge. Lua's side hands in a function and gets its handle;
 * Java calls it by that handle with a string, and releasing the handle drops the function.
 */
package org.cocos2dx.lib;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;

public class Cocos2dxLuaJavaBridge {

    private static final Map<Integer, Consumer<String>> functions = new ConcurrentHashMap<Integer, Consumer<String>>();
    private static final AtomicInteger lastHandle = new AtomicInteger();

    /**
     * Lua's side: registers a function and returns its handle.
     */
    public static int registerLuaFunction(Consumer<String> function) {
        int handle = lastHandle.incrementAndGet();
        functions.put(handle, function);
        return handle;
    }

    public static void callLuaFunctionWithString(int handle, String value) {
        Consumer<String> function = functions.get(handle);
        if (function != null) {
            function.accept(value);
        }
    }

    public static void releaseLuaFunction(int handle) {
        functions.remove(handle);
    }
}
