/*
 * Holds the admob list of Code entries; it is filled from JSON and only read here.
 */
package com.zallalix.appcontroller.model;

import java.util.List;

/**
 * The AdMob unit codes of the configuration, banner and interstitial together.
 */
public class Admob {
    private List<Code> codes;

    public List<Code> getCodes() {
        return this.codes;
    }
}
