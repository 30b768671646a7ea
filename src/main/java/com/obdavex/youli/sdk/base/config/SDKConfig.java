package com.obdavex.youli.sdk.base.config;

/**
 * 说明: 渠道配置 (UC standalone build)
 */
public class SDKConfig {
    public static final String FY_PLATFORM_TYPE = "single";
    public static final String FY_PLATFORM_NAME = "uc";
    public static final String FY_PLATFORM_EXTRA_JSON = "{\"qudao\":\"uc\"}";
    /**
     * Where the stats reports are posted; a setting that points at this machine.
     */
    public static String FY_DATA_URL = "http://localhost:8086/fydata";
}
