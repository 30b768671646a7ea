package com.obdavex.youli.sdk.base.listener;

import com.obdavex.youli.sdk.base.service.SDKResponse;

/**
 * 说明: 游戏接收sdk结果的回调
 */
public interface SDKListener {
    void initCallback(SDKResponse resp);

    void loginCallback(SDKResponse resp);

    void logoutCallback(SDKResponse resp);

    void payCallback(SDKResponse resp);

    void pausePageCallback(SDKResponse resp);

    void exitGameCallback(SDKResponse resp);

    void antiAddictionCallback(SDKResponse resp);
}
