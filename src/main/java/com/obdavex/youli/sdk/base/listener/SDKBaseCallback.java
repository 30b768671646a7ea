package com.obdavex.youli.sdk.base.listener;

import android.app.Activity;
import android.content.Intent;

import com.obdavex.youli.sdk.base.bean.SDKInitInfo;
import com.obdavex.youli.sdk.base.bean.SDKPayInfo;
import com.obdavex.youli.sdk.base.service.SDKResponse;

import java.util.HashMap;

/**
 * 说明: SDKBase 每一步的结果
 */
public interface SDKBaseCallback {
    void initCallback(Activity activity, SDKInitInfo initInfo, SDKResponse baseInfo);

    void loginCallback(Activity activity, SDKResponse baseInfo);

    void logoutCallback(Activity activity, SDKResponse baseInfo);

    void switchAccountCallback(Activity activity, SDKResponse baseInfo);

    void payCallback(Activity activity, SDKPayInfo payInfo, SDKResponse baseInfo);

    void settingCallback(Activity activity, boolean isShow, SDKResponse baseInfo);

    void userCenterCallback(Activity activity, SDKResponse baseInfo);

    void antiAddictionCallback(Activity activity, SDKResponse baseInfo);

    void collectInfoCallback(Activity activity, HashMap info, SDKResponse baseInfo);

    void exitGameCallback(Activity activity, SDKResponse baseInfo);

    void onCreateCallback(Activity activity, SDKResponse baseInfo);

    void onStartCallback(Activity activity, SDKResponse baseInfo);

    void onResumedCallback(Activity activity, SDKResponse baseInfo);

    void onPausedCallback(Activity activity, SDKResponse baseInfo);

    void onStopCallback(Activity activity, SDKResponse baseInfo);

    void onDestroyCallback(Activity activity, SDKResponse baseInfo);

    void onActivityResultCallback(Activity activity, int requestCode, int resultCode, Intent data,
                                  SDKResponse baseInfo);

    void onNewIntentCallback(Activity activity, Intent intent, SDKResponse baseInfo);

    void onRestartCallback(Activity activity, SDKResponse baseInfo);

    void checkLoginCallback(SDKResponse baseInfo);
}
