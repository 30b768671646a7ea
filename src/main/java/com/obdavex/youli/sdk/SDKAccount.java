/*
 * Routes calls from the game to one shared bridge object and routes results back to the game. Each
 * public method forwards to SDKBase. SDKBase reports through baseCallback, which usually hands the
 * work to SDKContainer for the channel side. SDKContainer answers through containerCallback, which
 * either ends at the game's SDKListener or, for a successful login, loops back into SDKBase for a
 * check first. The listener is set only by doInit, so doInit has to run before any result can
 * reach the game.
 */
package com.obdavex.youli.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.obdavex.youli.sdk.base.SDKBase;
import com.obdavex.youli.sdk.base.bean.SDKDataInfo;
import com.obdavex.youli.sdk.base.bean.SDKInitInfo;
import com.obdavex.youli.sdk.base.bean.SDKPayInfo;
import com.obdavex.youli.sdk.base.listener.SDKBaseCallback;
import com.obdavex.youli.sdk.base.listener.SDKContainerCallback;
import com.obdavex.youli.sdk.base.listener.SDKListener;
import com.obdavex.youli.sdk.base.service.SDKResponse;
import com.obdavex.youli.sdk.replace.SDKContainer;

import java.util.HashMap;

/**
 * 说明: sdk调用渠道入口
 */
public class SDKAccount {

    /**
     * Created lazily by getInstance. Every caller of getInstance gets this one object, so base,
     * container and listener are shared process-wide.
     */
    private static SDKAccount instance;
    /**
     * Built in the constructor with baseCallback, so SDKBase reports its outcomes through that
     * callback. Every public entry point below forwards to this object.
     */
    private SDKBase base;
    /**
     * The game's result listener, assigned only in doInit; it stays null until then. A later
     * doInit replaces it, and results from then on go to the new listener only.
     */
    private SDKListener listener;
    /**
     * Channel-side implementation; it receives work only through baseCallback and answers only
     * through containerCallback.
     */
    private SDKContainer container;


    /**
     * Relays each SDKBase outcome to the matching SDKContainer method with the same Activity and
     * response object. Two methods differ: payCallback branches on the result code, and
     * checkLoginCallback ends the flow at the listener.
     */
    private SDKBaseCallback baseCallback = new SDKBaseCallback() {
        @Override
        public void initCallback(Activity activity, SDKInitInfo initInfo, SDKResponse baseInfo) {
            container.doInit(activity, initInfo, baseInfo);
        }

        @Override
        public void loginCallback(Activity activity, SDKResponse baseInfo) {
            container.doLogin(activity, baseInfo);
        }

        @Override
        public void logoutCallback(Activity activity, SDKResponse baseInfo) {
            container.doLogout(activity, baseInfo);
        }

        @Override
        public void switchAccountCallback(Activity activity, SDKResponse baseInfo) {
            container.doSwitchAccount(activity, baseInfo);
        }

        // Payment reaches the channel only when SDKBase reports SUCCESS, because container.doPay
        // reads the order fields from that response. Any other code goes straight to the game as
        // the payment result, and the container is skipped.
        @Override
        public void payCallback(Activity activity, SDKPayInfo payInfo, SDKResponse baseInfo) {
            //成功则调用渠道支付
            if (baseInfo.getCode() == SDKResponse.SUCCESS) {
                container.doPay(activity, payInfo, baseInfo);
            } else { //SDKListener 返回通知结果
                listener.payCallback(baseInfo);
            }
        }

        @Override
        public void settingCallback(Activity activity, boolean isShow, SDKResponse baseInfo) {
            container.doSetting(activity, isShow, baseInfo);
        }

        @Override
        public void userCenterCallback(Activity activity, SDKResponse baseInfo) {
            container.doUserCenter(activity, baseInfo);
        }

        @Override
        public void antiAddictionCallback(Activity activity, SDKResponse baseInfo) {
            container.doAntiAddiction(activity, baseInfo);
        }

        @Override
        public void collectInfoCallback(Activity activity, HashMap info, SDKResponse baseInfo) {
            container.doCollectInfo(activity, info, baseInfo);
        }

        @Override
        public void exitGameCallback(Activity activity, SDKResponse baseInfo) {
            container.doExitGame(activity, baseInfo);
        }

        @Override
        public void onCreateCallback(Activity activity, SDKResponse baseInfo) {
            container.onCreate(activity, baseInfo);
        }

        @Override
        public void onStartCallback(Activity activity, SDKResponse baseInfo) {
            container.onStart(activity, baseInfo);
        }

        @Override
        public void onResumedCallback(Activity activity, SDKResponse baseInfo) {
            container.onResumed(activity, baseInfo);
        }

        @Override
        public void onPausedCallback(Activity activity, SDKResponse baseInfo) {
            container.onPaused(activity, baseInfo);
        }

        @Override
        public void onStopCallback(Activity activity, SDKResponse baseInfo) {
            container.onStop(activity, baseInfo);
        }

        @Override
        public void onDestroyCallback(Activity activity, SDKResponse baseInfo) {
            container.onDestroy(activity, baseInfo);
        }

        @Override
        public void onActivityResultCallback(Activity activity, int requestCode,
                                             int resultCode, Intent data, SDKResponse baseInfo) {
            container.onActivityResult(activity, requestCode, resultCode, data, baseInfo);
        }

        @Override
        public void onNewIntentCallback(Activity activity, Intent intent, SDKResponse baseInfo) {
            container.onNewIntent(activity, intent, baseInfo);
        }

        @Override
        public void onRestartCallback(Activity activity, SDKResponse baseInfo) {
            container.onRestart(activity, baseInfo);
        }

        // Last step of a login. After the container reports a successful login, base.checkLogin
        // runs, and its outcome arrives here and is passed to the game. The listener therefore
        // never sees a successful login before SDKBase has checked it.
        @Override
        public void checkLoginCallback(SDKResponse baseInfo) {
            listener.loginCallback(baseInfo);
        }
    };

    //父容器返回的数据回调
    private SDKContainerCallback containerCallback = new SDKContainerCallback() {

        // Results coming back from SDKContainer. Only init, login, logout, pay, antiAddiction and
        // exitGame reach the listener. The rest of the handlers below have empty bodies, so those
        // container results stop here.
        @Override
        public void initCallback(SDKResponse conInfo) {
            listener.initCallback(conInfo);
        }

        // A successful channel login is not reported yet; it is handed to base.checkLogin, which
        // answers through checkLoginCallback. A failed login goes to the listener right away.
        @Override
        public void loginCallback(SDKResponse conInfo) {
            if (conInfo.getCode() == SDKResponse.SUCCESS) {
                base.checkLogin(conInfo);
            } else {
                listener.loginCallback(conInfo);
            }
        }

        @Override
        public void logoutCallback(SDKResponse conInfo) {
            listener.logoutCallback(conInfo);
        }

        // Empty handler, so a switch-account result from the container never reaches the game
        // listener.
        @Override
        public void switchAccountCallback(SDKResponse conInfo) {
        }

        @Override
        public void payCallback(SDKResponse conInfo) {
            listener.payCallback(conInfo);
        }

        @Override
        public void settingCallback(SDKResponse conInfo) {
        }

        @Override
        public void userCenterCallback(SDKResponse conInfo) {
        }

        @Override
        public void antiAddictionCallback(SDKResponse conInfo) {
            listener.antiAddictionCallback(conInfo);
        }

        @Override
        public void collectInfoCallback(SDKResponse conInfo) {
        }

        @Override
        public void exitGameCallback(SDKResponse conInfo) {
            listener.exitGameCallback(conInfo);
        }

        // All lifecycle handlers from here on are empty. The container's lifecycle replies are
        // accepted and then dropped.
        @Override
        public void onCreateCallback(SDKResponse conInfo) {
        }

        @Override
        public void onStartCallback(SDKResponse conInfo) {
        }

        @Override
        public void onResumedCallback(SDKResponse conInfo) {
        }

        @Override
        public void onPausedCallback(SDKResponse conInfo) {
        }

        @Override
        public void onStopCallback(SDKResponse conInfo) {
        }

        @Override
        public void onDestroyCallback(SDKResponse conInfo) {
        }

        @Override
        public void onActivityResultCallback(SDKResponse conInfo) {
        }

        @Override
        public void onNewIntentCallback(SDKResponse conInfo) {
        }

        @Override
        public void onRestartCallback(SDKResponse conInfo) {
        }
    };

    /**
     * Java runs the field initializers before this body, so baseCallback and containerCallback
     * already exist when they are passed in. SDKBase is built first, but both objects must be in
     * place before any public method is called.
     */
    private SDKAccount() {
        base = new SDKBase(baseCallback);
        container = new SDKContainer(containerCallback);
    }

    /**
     * Checks for null twice, once outside and once inside the class lock. Concurrent first calls
     * therefore create at most one instance, and later calls skip the lock.
     */
    public static SDKAccount getInstance() {
        if (instance == null) {
            synchronized (SDKAccount.class) {
                if (instance == null) {
                    instance = new SDKAccount();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化
     */
    public void doInit(Activity activity, SDKInitInfo info, SDKListener listener) {
        // The listener is stored before base.doInit, so an init result delivered during that call
        // already finds its target.
        this.listener = listener;
        base.doInit(activity, info);
    }

    /**
     * 登录
     */
    public void doLogin(Activity activity) {
        // Login runs base, then container (doLogin), then containerCallback.loginCallback. On
        // success it goes on through base.checkLogin and then checkLoginCallback to the listener.
        base.doLogin(activity);
    }

    /**
     * 登出
     */
    public void doLogout(Activity activity) {
        base.doLogout(activity);
    }

    /**
     * 切换账号
     */
    public void doSwitchAccount(Activity activity) {
        base.doSwitchAccount(activity);
    }

    /**
     * 支付
     */
    public void doPay(Activity activity, SDKPayInfo payInfo) {
        // Payment runs base, then payCallback. On SUCCESS it goes on to container.doPay and the
        // channel pay screen, and the result returns through containerCallback.payCallback to the
        // listener.
        base.doPay(activity, payInfo);
    }

    /**
     * 显示悬浮框设置
     */
    public void doSetting(Activity activity, boolean isShow) {
        base.doSetting(activity, isShow);
    }

    /**
     * 进入用户中心
     */
    public void doUserCenter(Activity activity) {
        base.doUserCenter(activity);
    }

    /**
     * 进入防沉迷界面
     */
    public void doAntiAddiction(Activity activity) {
        base.doAntiAddiction(activity);
    }

    /**
     * 保存玩家信息
     */
    public void doCollectInfo(Activity activity, HashMap map) {
        base.doCollectInfo(activity, map);
    }


    /**
     * 退出游戏
     */
    public void doExitGame(Activity activity) {
        base.doExitGame(activity);
    }

    /**
     * 在Application中调用
     */
    public void doApplication(Context context) {
        // Forwarded to base only. baseCallback has no application-level method, so this step never
        // reaches the container.
        base.doApplication(context);
    }

    /**
     * 在onCreate方法中调用
     */
    public void onCreate(Activity activity) {
        // Each lifecycle hook forwards the Activity to base. Whatever base reports through the
        // matching baseCallback method is passed to the container, which forwards it to the
        // channel lifecycle.
        base.onCreate(activity);
    }

    /**
     * 在onStart方法中调用
     */
    public void onStart(Activity activity) {
        base.onStart(activity);
    }

    /**
     * 在onResumed方法中调用
     */
    public void onResumed(Activity activity) {
        base.onResumed(activity);
    }

    /**
     * 在onPaused方法中调用
     */
    public void onPaused(Activity activity) {
        base.onPaused(activity);
    }

    /**
     * 在onStop方法中调用
     */
    public void onStop(Activity activity) {
        base.onStop(activity);
    }

    /**
     * 在onDestroy方法中调用
     */
    public void onDestroy(Activity activity) {
        base.onDestroy(activity);
    }

    /**
     * 在onActivityResult方法中调用
     */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        base.onActivityResult(activity, requestCode, resultCode, data);
    }

    /**
     * 在onNewIntent方法中调用
     */
    public void onNewIntent(Activity activity, Intent data) {
        base.onNewIntent(activity, data);
    }

    /**
     * 在onRestart方法中调用
     */
    public void onRestart(Activity activity) {
        base.onRestart(activity);
    }

    //统计激活
    public void activate(Context context, SDKDataInfo dataInfo) {
        // The statistics and logging calls from here on go only to base. baseCallback has no
        // methods for them, so the container is not involved.
        base.activate(context, dataInfo);
    }

    //统计进入游戏
    public void enterGame(SDKDataInfo dataInfo) {
        base.enterGame(dataInfo);
    }

    //统计用户创建
    public void createUser(SDKDataInfo dataInfo) {
        base.createUser(dataInfo);
    }

    //统计角色创建
    public void createRole(SDKDataInfo dataInfo) {
        base.createRole(dataInfo);
    }

    //统计升级
    public void updateRole(String level) {
        base.updateRole(level);
    }

    //事件统计
    public void recordEvent(String eventId, HashMap<String, String> segment) {
        base.recordEvent(eventId, segment);
    }

    //日志上报
    public void logError(String name, String message, String errorInfo) {
        base.logError(name, message, errorInfo);
    }

    //IAP日志上报
    public void logIap(String orderId, String itemData, String currencyAmount, String currencyType) {
        base.logIap(orderId, itemData, currencyAmount, currencyType);
    }

    //获取设备号
    public String getDiviceId(Context context) {
        // Returns whatever SDKBase returns, unchanged.
        return base.getDiviceId(context);
    }
}
