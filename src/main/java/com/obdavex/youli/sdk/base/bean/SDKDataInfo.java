package com.obdavex.youli.sdk.base.bean;

/**
 * 说明: 统计信息. The stats calls take it, and nothing sets any of its data yet.
 */
public class SDKDataInfo {
}
