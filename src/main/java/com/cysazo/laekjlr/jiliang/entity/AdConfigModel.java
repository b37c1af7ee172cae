package com.cysazo.laekjlr.jiliang.entity;

import java.util.Map;

/**
 * The remote ad config: code 200 on success, obj maps keys such as status and the channel names
 * to strings, and closeAd is -1 when the answer has none.
 */
public class AdConfigModel {
    private int code;
    private Map<String, String> obj;
    private int closeAd = -1;

    public int getCode() {
        return code;
    }

    public Map<String, String> getObj() {
        return obj;
    }

    public int getCloseAd() {
        return closeAd;
    }
}
