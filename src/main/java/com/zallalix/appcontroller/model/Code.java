/*
 * One ad unit from the admob list. When the JSON has no banner key, banner stays false, which
 * marks an interstitial.
 */
package com.zallalix.appcontroller.model;

/**
 * One AdMob unit id; banner tells a banner unit from an interstitial one.
 */
public class Code {
    private String adcode;
    private boolean banner;

    public String getAdcode() {
        return this.adcode;
    }

    public boolean isBanner() {
        return this.banner;
    }
}
