package com.obdavex.youli.sdk.base.bean;

/**
 * 说明: 初始化信息
 */
public class SDKInitInfo {
    private String gameVersion;

    public void setGameVersion(String gameVersion) {
        this.gameVersion = gameVersion;
    }
}
