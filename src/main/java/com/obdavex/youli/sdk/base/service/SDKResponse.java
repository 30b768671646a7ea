package com.obdavex.youli.sdk.base.service;

import java.util.HashMap;

/**
 * 说明: 每一步的返回结果, a code and data by key.
 */
public class SDKResponse {
    public static final int SUCCESS = 1;
    public static final int INIT_FAILURE = -1;
    public static final int PAY_FAILURE = -2;
    public static final int PAY_CANCEL = -3;

    private int code;
    private HashMap<String, Object> data = new HashMap<String, Object>();

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public Object getData(String key) {
        return data.get(key);
    }

    public void setData(String key, Object value) {
        data.put(key, value);
    }
}
