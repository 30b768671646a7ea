package com.obdavex.youli.sdk.admanager;

/**
 * 说明: 广告容器返回的结果
 */
public interface FYADContainerCallback {
    void onInitListener(SDKResponse resp);

    void onRequestSuccess(SDKResponse resp);

    void onAdShow(SDKResponse resp);

    void onAdFailed(SDKResponse resp);

    void onAdClose(SDKResponse resp);
}
