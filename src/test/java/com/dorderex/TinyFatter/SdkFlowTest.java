package com.dorderex.TinyFatter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import cn.uc.gamesdk.sa.UCGameSdk;
import cn.uc.paysdk.SDKCore;

import com.obdavex.youli.sdk.SDKAccount;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Init, login, logout, pay and exit, called as Lua calls them.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkFlowTest {

    private final List<String> lua = new ArrayList<String>();
    private AppActivity activity;

    @Before
    public void launch() {
        SDKCore.paid = false;
        SDKCore.lastPayIntent = null;
        activity = Robolectric.setupActivity(AppActivity.class);
    }

    @After
    public void resetUc() {
        UCGameSdk.initStatus = 0;
        UCGameSdk.exitStatus = 10;
    }

    private int luaFunction() {
        return Cocos2dxLuaJavaBridge.registerLuaFunction(lua::add);
    }

    private String pay(String amount, String order) throws JSONException {
        JSONObject json = new JSONObject().put("uuid", "u1").put("name", "hero").put("roleid", "r1")
                .put("pid", "p100").put("pname", "60 gems").put("amount", amount).put("order", order);
        ObdavexSDK.ObdavexPay(json.toString(), luaFunction());
        shadowOf(Looper.getMainLooper()).idle();
        return lua.remove(0);
    }

    @Test
    public void initGivesTheDeviceIdOrFailure() throws JSONException {
        JSONObject init = new JSONObject(ObdavexSDK.GetInitResult());
        assertTrue(init.getBoolean("result"));
        assertEquals(SDKAccount.getInstance().getDiviceId(activity), init.getString("uuid"));

        UCGameSdk.initStatus = 2;
        Robolectric.setupActivity(AppActivity.class);
        assertEquals("{\"result\":false}", ObdavexSDK.GetInitResult());
    }

    @Test
    public void loginThenLogoutReachTheLoginListener() throws JSONException {
        ObdavexSDK.SetLoginListener(luaFunction());
        ObdavexSDK.doLogin();
        JSONObject login = new JSONObject(lua.get(0));
        assertEquals("loginSuccess", login.getString("name"));
        assertEquals(SDKAccount.getInstance().getDiviceId(activity), login.getString("uuid"));
        assertEquals("uc", login.getString("platform"));

        SDKAccount.getInstance().doLogout(activity);
        assertEquals("{\"name\":\"logoutFinish\"}", lua.get(1));
    }

    @Test
    public void payIsUnpaidUntilUcPays() throws JSONException {
        assertEquals("{\"result\":false}", pay("6", "order-1"));
        assertEquals("开始支付", ShadowToast.getTextOfLatestToast());
        Intent intent = SDKCore.lastPayIntent;
        assertEquals("6.00", intent.getStringExtra("order_amount"));
        assertEquals("order-1", intent.getStringExtra("cp_order_id"));

        SDKCore.paid = true;
        assertEquals("{\"result\":true}", pay("6", "order-2"));
    }

    @Test
    public void payWithoutOrderOrAmountIsRefusedBeforeUc() throws JSONException {
        assertEquals("{\"result\":false}", pay("6", ""));
        assertEquals("{\"result\":false}", pay("", "order-3"));
        assertNull(SDKCore.lastPayIntent);
    }

    @Test
    public void payStringThatIsNotJsonThrowsBeforeTheToast() {
        try {
            ObdavexSDK.ObdavexPay("not json", luaFunction());
            fail();
        } catch (JSONException expected) {
            assertNull(ShadowToast.getLatestToast());
        }
    }

    @Test
    public void playerInfoUserCentreAndOtherStepsSendNothingToLua() {
        ObdavexSDK.SetLoginListener(luaFunction());
        ObdavexSDK.doCollectInfo("hero", "r1");
        ObdavexSDK.doNotifyZone("hero", "u1");
        ObdavexSDK.doUserCenter();
        SDKAccount.getInstance().doSetting(activity, true);
        SDKAccount.getInstance().doAntiAddiction(activity);
        assertTrue(lua.isEmpty());
    }

    @Test
    public void exitThatUcDoesNotConfirmKeepsTheGameRunning() {
        UCGameSdk.exitStatus = 11;
        ObdavexSDK.ObdavexExitGame();
        assertFalse(activity.isFinishing());
    }
}
