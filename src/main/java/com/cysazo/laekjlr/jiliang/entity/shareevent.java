package com.cysazo.laekjlr.jiliang.entity;

/**
 * Asks the DanMu screen for a preset: 1 to 5 pick one, any other code reapplies the settings.
 */
public class shareevent {
    private final int shareStrr;

    public shareevent(int shareStrr) {
        this.shareStrr = shareStrr;
    }

    public int getShareStrr() {
        return shareStrr;
    }
}
