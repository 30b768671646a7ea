/*
 * Adapts the generic SDK steps to the UCGameSdk and SDKCore channel libraries. SDKAccount calls it
 * through its baseCallback and gets answers back through the SDKContainerCallback given to the
 * constructor. doInit registers the init listener and then starts the channel SDK. doPay builds a
 * pay Intent from the order data SDKBase placed in the response and runs the payment through a
 * Handler. doExitGame and the lifecycle methods forward to UCGameSdk, while several steps just
 * echo the response or do nothing.
 */
package com.obdavex.youli.sdk.replace;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import cn.uc.gamesdk.sa.UCGameSdk;
import cn.uc.gamesdk.sa.iface.open.ActivityLifeCycle;
import cn.uc.gamesdk.sa.iface.open.UCCallbackListener;
import cn.uc.paysdk.SDKCore;
import cn.uc.paysdk.face.commons.Response;
import cn.uc.paysdk.face.commons.SDKCallbackListener;
import cn.uc.paysdk.face.commons.SDKError;

import com.obdavex.youli.sdk.base.bean.SDKInitInfo;
import com.obdavex.youli.sdk.base.bean.SDKPayInfo;
import com.obdavex.youli.sdk.base.listener.SDKContainerCallback;
import com.obdavex.youli.sdk.base.service.SDKResponse;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 说明: sdk接口替换类
 */
public class SDKContainer {

    /**
     * Target for every result this class produces; it is fixed at construction.
     */
    private SDKContainerCallback containerCallback;
    public SDKContainer(SDKContainerCallback callback) {
        this.containerCallback = callback;
    }

    /**
     * 初始化
     */
    public void doInit(Activity activity, SDKInitInfo initInfo, final SDKResponse baseInfo) {
        // 初始化结果监听
        UCGameSdk.defaultSdk().setCallback(0, new UCCallbackListener<String>() {
            // Status 0 marks the passed-in response SUCCESS, and any other status marks it
            // INIT_FAILURE. Either way, that same response object is sent back instead of a new
            // one.
            @Override
            public void callback(int statuscode, String msg) {
                switch (statuscode) {
                    case 0: // 初始化成功
                        baseInfo.setCode(SDKResponse.SUCCESS);
                        containerCallback.initCallback(baseInfo);
                        break;
                    default:
                        if (TextUtils.isEmpty(msg)) {
                        }
                        baseInfo.setCode(SDKResponse.INIT_FAILURE);
                        containerCallback.initCallback(baseInfo);
                        break;
                }
            }
        });

        // 支付注册监听
        UCGameSdk.defaultSdk().setCallback(1, new SDKCallbackListener() {
            @Override
            public void onErrorResponse(SDKError arg0) {
            }

            @Override
            public void onSuccessful(int statusCode, Response response) {

            }
        });

        // Init is started only after the listeners above are registered, so the init result has
        // somewhere to go.
        UCGameSdk.defaultSdk().init(activity, new Bundle());
    }

    /**
     * 在登录请求渠道之前调用
     */
    public void doLogin(Activity activity, SDKResponse baseInfo) {
        // No channel call happens here; the response from SDKBase is echoed unchanged. SDKAccount
        // then branches on its existing code.
        containerCallback.loginCallback(baseInfo);
    }

    /**
     * 用户登出
     */
    public void doLogout(Activity activity, SDKResponse baseInfo) {
        containerCallback.logoutCallback(baseInfo);
    }

    /**
     * 切换账号
     */
    public void doSwitchAccount(Activity activity, SDKResponse baseInfo) {
    }

    /**
     * Replaced on every doPay. The no-argument Handler binds to the calling thread's Looper, so
     * doPay must be called on a thread that has one.
     */
    private Handler mHandle;

    /**
     * 支付
     */
    public void doPay(final Activity activity, SDKPayInfo payInfo, SDKResponse baseInfo) {
        mHandle = new Handler();
        // These keys must already be set by SDKBase in the response, because SDKAccount calls this
        // method only after a SUCCESS code. A missing key yields null, which goes into the Intent
        // as is.
        String orderId = (String) baseInfo.getData("order_id");//订单号
        String amount = (String) baseInfo.getData("amount");//支付金额
        String notify_uri = (String) baseInfo.getData("notify_uri");//回调地址
        final Intent payIntent = new Intent();
        payIntent.putExtra("app_name", "npnxc");
        payIntent.putExtra("product_name", payInfo.getProductName());//产品名称
        // The amount is expected as a whole-number string with ".00" appended to make two
        // decimals, for example "6" becomes "6.00".
        payIntent.putExtra("order_amount", amount+".00");//小数占后两位
        payIntent.putExtra("cp_order_id", orderId);//订单号
        payIntent.putExtra("notify_url", notify_uri);

        // The pay call is posted instead of run inline, so it runs later on the Handler's thread,
        // after doPay has returned.
        mHandle.post(new Runnable() {
            @Override
            public void run() {
                try {
                    SDKCore.pay(activity, payIntent, new SDKCallbackListener() {

                        @Override
                        public void onErrorResponse(SDKError error) {
                            // Failure is reported with a new response carrying PAY_FAILURE. The
                            // order data from the incoming response is not passed back.
                            SDKResponse baseInfo = new SDKResponse();
                            baseInfo.setCode(SDKResponse.PAY_FAILURE);
                            containerCallback.payCallback(baseInfo);
                        }

                        @Override
                        public void onSuccessful(int statusCode, Response response) {
                            // Only type 101 produces a payCallback, and it carries a new SUCCESS
                            // response. Type 100 only logs, and any other type produces no
                            // callback.
                            if (response.getType() == 100) {// 初始化成功

                                Log.e("FYSDK", "ucpayinit");
                            } else if (response.getType() == 101) {// 支付结果回调
                                // The message is changed on the channel's Response object, but the
                                // listener receives a separate new SDKResponse and never sees it.
                                response.setMessage("00");
                                SDKResponse baseInfo = new SDKResponse();
                                baseInfo.setCode(SDKResponse.SUCCESS);
                                containerCallback.payCallback(baseInfo);
                            }
                        }
                    });
                } catch (Exception e) {
                    // An exception from SDKCore.pay is only printed. No payCallback is sent in
                    // that case, so the game gets no payment result.
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * 显示悬浮框设置消息
     */
    public void doSetting(Activity activity, boolean isShow, SDKResponse baseInfo) {


    }

    /**
     * 进入用户中心
     */
    public void doUserCenter(Activity activity, SDKResponse baseInfo) {

    }

    /**
     * 进入防沉迷界面
     */
    public void doAntiAddiction(Activity activity, SDKResponse baseInfo) {
    }

    /**
     * 保存玩家信息
     */
    public void doCollectInfo(Activity activity, HashMap map, SDKResponse baseInfo) {
    }

    /**
     * 退出游戏
     */
    public void doExitGame(Activity activity, SDKResponse baseInfo) {

        // Only status 10 yields exitGameCallback, with a new SUCCESS response. Any other status
        // sends nothing back, so the game's exit callback is not called.
        UCGameSdk.defaultSdk().exit(activity, new UCCallbackListener<String>() {

            @Override
            public void callback(int statuscode, String data) {
                if (10 == statuscode) {
                    SDKResponse baseInfo = new SDKResponse();
                    baseInfo.setCode(SDKResponse.SUCCESS);
                    containerCallback.exitGameCallback(baseInfo);
                }
            }
        });
    }


    /**
     * 在onCreate方法中调用
     */
    public void onCreate(Activity activity, SDKResponse baseInfo) {
        // Each lifecycle method follows the same pattern: tell UCGameSdk the stage, mark the
        // response SUCCESS, reply through containerCallback, and log. SDKAccount's matching
        // container handlers are empty.
        UCGameSdk.defaultSdk().lifeCycle(activity, ActivityLifeCycle.LIFE_ON_CREATE);
        baseInfo.setCode(SDKResponse.SUCCESS);
        containerCallback.onCreateCallback(baseInfo);
        Log.e("FYSDK", "onCreate");
    }

    /**
     * 在onStart方法中调用
     */
    public void onStart(Activity activity, SDKResponse baseInfo) {
        UCGameSdk.defaultSdk().lifeCycle(activity, ActivityLifeCycle.LIFE_ON_START);
        baseInfo.setCode(SDKResponse.SUCCESS);
        containerCallback.onStartCallback(baseInfo);
        Log.e("FYSDK", "onStart");
    }

    /**
     * 在onResumed方法中调用
     */
    public void onResumed(Activity activity, SDKResponse baseInfo) {
        // Unlike the neighbouring lifecycle methods, this one does not set a code, so the response
        // goes back with whatever code it arrived with.
        UCGameSdk.defaultSdk().lifeCycle(activity, ActivityLifeCycle.LIFE_ON_RESUME);
        containerCallback.onResumedCallback(baseInfo);
        Log.e("FYSDK", "onResumed");
    }

    /**
     * 在onPaused方法中调用
     */
    public void onPaused(Activity activity, SDKResponse baseInfo) {
        UCGameSdk.defaultSdk().lifeCycle(activity, ActivityLifeCycle.LIFE_ON_PAUSE);
        baseInfo.setCode(SDKResponse.SUCCESS);
        containerCallback.onPausedCallback(baseInfo);
        Log.e("FYSDK", "onPaused");
    }

    /**
     * 在onStop方法中调用
     */
    public void onStop(Activity activity, SDKResponse baseInfo) {
        UCGameSdk.defaultSdk().lifeCycle(activity, ActivityLifeCycle.LIFE_ON_STOP);
        baseInfo.setCode(SDKResponse.SUCCESS);
        containerCallback.onStopCallback(baseInfo);
        Log.e("FYSDK", "onStop");
    }

    /**
     * 在onDestroy方法中调用
     */
    public void onDestroy(Activity activity, SDKResponse baseInfo) {
        UCGameSdk.defaultSdk().lifeCycle(activity, ActivityLifeCycle.LIFE_ON_DESTROY);
        baseInfo.setCode(SDKResponse.SUCCESS);
        containerCallback.onDestroyCallback(baseInfo);
        Log.e("FYSDK", "onDestroy");
    }

    /**
     * 在onActivityResult方法中调用
     */
    public void onActivityResult(Activity activity, int requestCode,
                                 int resultCode, Intent data, SDKResponse baseInfo) {
    }

    /**
     * 在onNewIntent方法中调用
     */
    public void onNewIntent(Activity activity, Intent data, SDKResponse baseInfo) {
        // Only the Activity and the stage are passed on; the Intent argument is not used. The
        // response also goes back without its code being changed.
        UCGameSdk.defaultSdk().lifeCycle(activity, ActivityLifeCycle.LIFE_ON_NEW_INTENT);
        containerCallback.onNewIntentCallback(baseInfo);
        Log.e("FYSDK", "onNewIntent");
    }

    /**
     * 在onRestart方法中调用
     */
    public void onRestart(Activity activity, SDKResponse baseInfo) {
    }

    /**
     * Parses response.getData() as JSON only when it is non-empty. optString gives an empty string
     * for a missing key, and malformed JSON is caught and printed.
     */
    private void handlePayResp(Response response) {

        try {
            if (!TextUtils.isEmpty(response.getData())) {
                JSONObject json = new JSONObject(response.getData());
                String CP_ORDER_ID = json.optString("CP_ORDER_ID");    //合作方自定义订单号
                String TRADE_ID = json.optString("TRADE_ID");            //SDK平台 订单号
                String PAY_MONEY = json.optString("PAY_MONEY");        //支付成功返回的金额
                String PAY_TYPE = json.optString("PAY_TYPE");            //用户所选的支付方式id
                String ORDER_STATUS = json.optString("ORDER_STATUS");
                String ORDER_FINISH_TIME = json.optString("ORDER_FINISH_TIME");
                String PRO_NAME = json.optString("PRO_NAME");            //合作方商品号
                String EXT_INFO = json.optString("EXT_INFO");            //扩展信息
                String ATTACH_INFO = json.optString("ATTACH_INFO");
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }
}
