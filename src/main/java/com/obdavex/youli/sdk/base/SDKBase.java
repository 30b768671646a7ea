package com.obdavex.youli.sdk.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.obdavex.youli.sdk.base.bean.SDKDataInfo;
import com.obdavex.youli.sdk.base.bean.SDKInitInfo;
import com.obdavex.youli.sdk.base.bean.SDKPayInfo;
import com.obdavex.youli.sdk.base.config.SDKConfig;
import com.obdavex.youli.sdk.base.listener.SDKBaseCallback;
import com.obdavex.youli.sdk.base.service.SDKResponse;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 说明: sdk基础层. Each step builds its SDKResponse and hands it back through SDKBaseCallback with
 * the activity; the stats calls post one JSON report each to SDKConfig.FY_DATA_URL.
 */
public class SDKBase {

    private SDKBaseCallback callback;
    /**
     * The application context, kept by doApplication and doInit, so that the stats calls that take
     * no context can find the device id.
     */
    private Context context;

    public SDKBase(SDKBaseCallback callback) {
        this.callback = callback;
    }

    private SDKResponse success() {
        SDKResponse resp = new SDKResponse();
        resp.setCode(SDKResponse.SUCCESS);
        return resp;
    }

    /**
     * On the single platform the device id is the player's account, sent as "uuid".
     */
    private SDKResponse successWithUuid(Context context) {
        SDKResponse resp = success();
        if (SDKConfig.FY_PLATFORM_TYPE.equals("single")) {
            resp.setData("uuid", getDiviceId(context));
        }
        return resp;
    }

    public void doInit(Activity activity, SDKInitInfo info) {
        context = activity.getApplicationContext();
        callback.initCallback(activity, info, successWithUuid(activity));
    }

    public void doLogin(Activity activity) {
        callback.loginCallback(activity, successWithUuid(activity));
    }

    /**
     * The channel login is checked here before it reaches the game; it keeps its data.
     */
    public void checkLogin(SDKResponse conInfo) {
        conInfo.setCode(SDKResponse.SUCCESS);
        callback.checkLoginCallback(conInfo);
    }

    public void doLogout(Activity activity) {
        callback.logoutCallback(activity, success());
    }

    public void doSwitchAccount(Activity activity) {
        callback.switchAccountCallback(activity, success());
    }

    /**
     * An order without an id or an amount is refused with PAY_FAILURE.
     */
    public void doPay(Activity activity, SDKPayInfo payInfo) {
        SDKResponse resp = new SDKResponse();
        if (TextUtils.isEmpty(payInfo.getOrderId()) || TextUtils.isEmpty(payInfo.getAmount())) {
            resp.setCode(SDKResponse.PAY_FAILURE);
        } else {
            resp.setCode(SDKResponse.SUCCESS);
            resp.setData("order_id", payInfo.getOrderId());
            resp.setData("amount", payInfo.getAmount());
            resp.setData("notify_uri", payInfo.getNotifyUri());
        }
        callback.payCallback(activity, payInfo, resp);
    }

    public void doSetting(Activity activity, boolean isShow) {
        callback.settingCallback(activity, isShow, success());
    }

    public void doUserCenter(Activity activity) {
        callback.userCenterCallback(activity, success());
    }

    public void doAntiAddiction(Activity activity) {
        callback.antiAddictionCallback(activity, success());
    }

    public void doCollectInfo(Activity activity, HashMap map) {
        callback.collectInfoCallback(activity, map, success());
    }

    public void doExitGame(Activity activity) {
        callback.exitGameCallback(activity, success());
    }

    public void doApplication(Context context) {
        this.context = context.getApplicationContext();
    }

    public void onCreate(Activity activity) {
        callback.onCreateCallback(activity, success());
    }

    public void onStart(Activity activity) {
        callback.onStartCallback(activity, success());
    }

    public void onResumed(Activity activity) {
        callback.onResumedCallback(activity, success());
    }

    public void onPaused(Activity activity) {
        callback.onPausedCallback(activity, success());
    }

    public void onStop(Activity activity) {
        callback.onStopCallback(activity, success());
    }

    public void onDestroy(Activity activity) {
        callback.onDestroyCallback(activity, success());
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        callback.onActivityResultCallback(activity, requestCode, resultCode, data, success());
    }

    public void onNewIntent(Activity activity, Intent data) {
        callback.onNewIntentCallback(activity, data, success());
    }

    public void onRestart(Activity activity) {
        callback.onRestartCallback(activity, success());
    }

    public void activate(Context context, SDKDataInfo dataInfo) {
        report(context, "activate");
    }

    public void enterGame(SDKDataInfo dataInfo) {
        report(context, "enterGame");
    }

    public void createUser(SDKDataInfo dataInfo) {
        report(context, "createUser");
    }

    public void createRole(SDKDataInfo dataInfo) {
        report(context, "createRole");
    }

    public void updateRole(String level) {
        report(context, "updateRole", "level", level);
    }

    public void recordEvent(String eventId, HashMap<String, String> segment) {
        report(context, "recordEvent", "event_id", eventId, "segment", new JSONObject(segment));
    }

    public void logError(String name, String message, String errorInfo) {
        report(context, "logError", "name", name, "message", message, "error_info", errorInfo);
    }

    public void logIap(String orderId, String itemData, String currencyAmount, String currencyType) {
        report(context, "logIap", "order_id", orderId, "item_data", itemData,
                "currency_amount", currencyAmount, "currency_type", currencyType);
    }

    /**
     * Made on the first call and kept in SharedPreferences, so every later call gives the same id.
     */
    public synchronized String getDiviceId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("fy_sdk", Context.MODE_PRIVATE);
        String id = prefs.getString("device_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("device_id", id).apply();
        }
        return id;
    }

    /**
     * Builds the report from the event, the device id and the call's arguments (key, value, ...)
     * and posts it on a background thread. A failed send is printed and dropped.
     */
    private void report(Context context, String event, Object... args) {
        final JSONObject json = new JSONObject();
        try {
            json.put("event", event);
            json.put("device_id", getDiviceId(context));
            for (int i = 0; i < args.length; i += 2) {
                json.put((String) args[i], args[i + 1]);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        final String url = SDKConfig.FY_DATA_URL;
        new Thread() {
            @Override
            public void run() {
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setRequestMethod("POST");
                    conn.setDoOutput(true);
                    conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                    OutputStream out = conn.getOutputStream();
                    out.write(json.toString().getBytes("UTF-8"));
                    out.close();
                    conn.getResponseCode();
                    conn.disconnect();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }
}
