/*
 * Stand-in for the customer service SDK's response: a code and data by key.
 */
package com.obdavex.youli.service;

import java.util.HashMap;

public class FYResponse {
    public static final int SUCCESS = 1;
    public static final int FAILURE = -1;

    private final int code;
    private final HashMap<String, Object> data = new HashMap<String, Object>();

    public FYResponse(int code, String hint) {
        this.code = code;
        data.put("hint", hint);
    }

    public int getCode() {
        return code;
    }

    public Object getData(String key) {
        return data.get(key);
    }
}
