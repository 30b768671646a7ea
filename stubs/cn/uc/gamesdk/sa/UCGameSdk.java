/*
 * Stand-in for the UC standalone game SDK (a channel SDK that cannot be had here). init answers
 * the listener set under 0 with initStatus, exit answers with exitStatus, and lifeCycle logs the
 * event under the tag "UCGameSdk". A test may set either status.
 */
package cn.uc.gamesdk.sa;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import cn.uc.gamesdk.sa.iface.open.ActivityLifeCycle;
import cn.uc.gamesdk.sa.iface.open.UCCallbackListener;

import java.util.HashMap;
import java.util.Map;

public class UCGameSdk {

    public static int initStatus = 0;
    public static int exitStatus = 10;

    private static final UCGameSdk sdk = new UCGameSdk();
    private final Map<Integer, Object> callbacks = new HashMap<Integer, Object>();

    public static UCGameSdk defaultSdk() {
        return sdk;
    }

    public void setCallback(int type, Object listener) {
        callbacks.put(type, listener);
    }

    @SuppressWarnings("unchecked")
    public void init(Activity activity, Bundle bundle) {
        UCCallbackListener<String> listener = (UCCallbackListener<String>) callbacks.get(0);
        if (listener != null) {
            listener.callback(initStatus, initStatus == 0 ? "" : "init failed");
        }
    }

    public void exit(Activity activity, UCCallbackListener<String> listener) {
        listener.callback(exitStatus, "");
    }

    public void lifeCycle(Activity activity, ActivityLifeCycle event) {
        Log.i("UCGameSdk", event.name());
    }
}
