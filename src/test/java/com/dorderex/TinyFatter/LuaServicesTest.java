package com.dorderex.TinyFatter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import com.obdavex.youli.service.FYService;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Customer service, ping, dialog, toast and platform, called as Lua calls them.
 */
@RunWith(RobolectricTestRunner.class)
public class LuaServicesTest {

    private final List<String> lua = Collections.synchronizedList(new ArrayList<String>());

    @Before
    public void launch() {
        Robolectric.setupActivity(AppActivity.class);
    }

    private int luaFunction() {
        return Cocos2dxLuaJavaBridge.registerLuaFunction(lua::add);
    }

    @Test
    public void serviceHintCountsUnreadRepliesUntilTheCentreIsOpened() {
        FYService.getInstance().addReply("player-7");
        FYService.getInstance().addReply("player-7");
        ObdavexSDK.initService("u7", "hero", "player-7", "1700000000", luaFunction());
        assertEquals("{\"hint\":2}", lua.get(0));

        ObdavexSDK.doServiceCenter("u7", "player-7", "1700000001", "hero");
        assertEquals("{\"hint\":0}", lua.get(1));

        FYService.getInstance().addReply("player-8");
        ObdavexSDK.initService("", "hero", "player-8", "1700000002", luaFunction());
        assertEquals("{\"hint\":0}", lua.get(2));
    }

    @Test
    public void pingAnswersOnTheGLThreadWithEachDelayAnd1000WithoutAnAverage() throws Exception {
        JSONObject delays = ping("127.0.0.1", "127.0.0.2", "no-such-host.invalid");
        assertTrue(delays.getInt("127.0.0.1") < 1000);
        assertTrue(delays.getInt("127.0.0.2") < 1000);
        assertEquals(1000, delays.getInt("no-such-host.invalid"));
    }

    @Test
    public void pingGives1000WhenPingCannotStart() throws Exception {
        File ping = new File("/system/bin/ping");
        File aside = new File("/system/bin/ping.aside");
        assertTrue(ping.renameTo(aside));
        try {
            JSONObject delays = ping("127.0.0.1", "127.0.0.2", "127.0.0.3");
            assertEquals(1000, delays.getInt("127.0.0.1"));
            assertEquals(1000, delays.getInt("127.0.0.3"));
        } finally {
            assertTrue(aside.renameTo(ping));
        }
    }

    /**
     * Pings as Lua does and waits for the answer. The stand-in GL thread is the UI thread, so an
     * answer from any other thread is marked.
     */
    private JSONObject ping(String ip1, String ip2, String ip3) throws Exception {
        UPingService.Ping(ip1, ip2, ip3, Cocos2dxLuaJavaBridge.registerLuaFunction(
                value -> lua.add(Looper.myLooper() == Looper.getMainLooper() ? value : "off the GL thread")));
        long end = System.currentTimeMillis() + 60000;
        while (lua.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return new JSONObject(lua.get(0));
    }

    @Test
    public void alertOkSendsClickedOnceAndReleasesTheHandle() {
        int handle = luaFunction();
        ObdavexSDK.showAlertDialog("提示", "网络断开", handle);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("网络断开", shadowOf(dialog).getMessage());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Cocos2dxLuaJavaBridge.callLuaFunctionWithString(handle, "again");
        assertEquals(Collections.singletonList("CLICKED"), lua);
    }

    @Test
    public void showTextShowsAToast() {
        ObdavexSDK.ShowText("体力已满");
        assertEquals("体力已满", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void platformAndQudaoComeFromTheConfig() {
        assertEquals("uc", ObdavexSDK.GetPlatformName());
        assertEquals("uc", ObdavexSDK.GetPlafrom());
        assertEquals("uc", ObdavexSDK.GetQudao());
    }
}
