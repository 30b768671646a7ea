package com.obdavex.youli.sdk.base.listener;

import com.obdavex.youli.sdk.base.service.SDKResponse;

/**
 * 说明: 渠道容器返回的结果
 */
public interface SDKContainerCallback {
    void initCallback(SDKResponse conInfo);

    void loginCallback(SDKResponse conInfo);

    void logoutCallback(SDKResponse conInfo);

    void switchAccountCallback(SDKResponse conInfo);

    void payCallback(SDKResponse conInfo);

    void settingCallback(SDKResponse conInfo);

    void userCenterCallback(SDKResponse conInfo);

    void antiAddictionCallback(SDKResponse conInfo);

    void collectInfoCallback(SDKResponse conInfo);

    void exitGameCallback(SDKResponse conInfo);

    void onCreateCallback(SDKResponse conInfo);

    void onStartCallback(SDKResponse conInfo);

    void onResumedCallback(SDKResponse conInfo);

    void onPausedCallback(SDKResponse conInfo);

    void onStopCallback(SDKResponse conInfo);

    void onDestroyCallback(SDKResponse conInfo);

    void onActivityResultCallback(SDKResponse conInfo);

    void onNewIntentCallback(SDKResponse conInfo);

    void onRestartCallback(SDKResponse conInfo);
}
