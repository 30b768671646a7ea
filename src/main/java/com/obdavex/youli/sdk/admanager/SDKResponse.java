package com.obdavex.youli.sdk.admanager;

/**
 * 说明: 广告结果, the base response with the ads' own failure code.
 */
public class SDKResponse extends com.obdavex.youli.sdk.base.service.SDKResponse {
    public static final int FAILURE = -10;
}
