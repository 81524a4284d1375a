/*
 * Read-only model of the application block of the configuration, filled from JSON by field name.
 */
package com.zallalix.appcontroller.model;

/**
 * The application block of the configuration. facebookInvite is a period like an advertisement's
 * expire text.
 */
public class Application {
    private String appLink;
    private String email;
    private String facebookInvite;
    private String licensePackage;
    /**
     * A count of days. With 7, the tests see ads hidden at first launch under a zh-rCN locale and
     * shown again eight days later.
     */
    private int maxHideAdsChina;

    public String getAppLink() {
        return this.appLink;
    }

    public String getEmail() {
        return this.email;
    }

    public String getFacebookInvite() {
        return this.facebookInvite;
    }

    public String getLicensePackage() {
        return this.licensePackage;
    }

    public int getMaxHideAdsChina() {
        return this.maxHideAdsChina;
    }
}
