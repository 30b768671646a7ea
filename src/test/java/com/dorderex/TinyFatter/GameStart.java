package com.dorderex.TinyFatter;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import java.util.function.Consumer;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the program: launches AppActivity, then plays Lua's part once and prints every string
 * that reaches Lua. Run it with `mvn -B test -Dtest=GameStart`; the plain test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class GameStart {

    private static int luaFunction(final String name) {
        return Cocos2dxLuaJavaBridge.registerLuaFunction(new Consumer<String>() {
            @Override
            public void accept(String value) {
                System.out.println("Lua " + name + " <- " + value);
            }
        });
    }

    @Test
    public void start() throws Exception {
        Robolectric.buildActivity(AppActivity.class).setup();
        System.out.println("Lua GetInitResult() = " + ObdavexSDK.GetInitResult());

        ObdavexSDK.SetLoginListener(luaFunction("login"));
        ObdavexSDK.doLogin();

        ObdavexSDK.ObdavexPay("{\"uuid\":\"u1\",\"name\":\"hero\",\"roleid\":\"r1\",\"pid\":\"p100\","
                + "\"pname\":\"60 gems\",\"amount\":\"6\",\"order\":\"order-1\"}", luaFunction("pay"));
        shadowOf(Looper.getMainLooper()).idle();

        ObdavexSDK.initService("u1", "hero", "player-1", "1700000000", luaFunction("service"));
        System.out.println("Lua GetQudao() = " + ObdavexSDK.GetQudao());

        ObdavexSDK.ShowText("体力已满");
        System.out.println("toast: " + ShadowToast.getTextOfLatestToast());

        ObdavexSDK.showAlertDialog("提示", "网络断开", luaFunction("alert"));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
