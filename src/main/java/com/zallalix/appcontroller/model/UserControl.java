/*
 * Holds feature-visibility flags and an ads id. Every show flag starts true and isFreeUser starts
 * false. init maps an ad display mode from 0 to 5 onto these flags, changing only the flags each
 * mode names. ListenerService builds one from PromotionManager's mode and reads the status-bar
 * flag to decide whether to notify.
 */
package com.zallalix.appcontroller.model;

public class UserControl {
    private String mAdsId;
    /**
     * These defaults matter because init changes only some flags and leaves the rest untouched; an
     * unhandled mode leaves the object exactly at these values.
     */
    private boolean isFreeUser = false;
    private boolean isShowAdMob = true;
    private boolean isShowFacebookInvited = true;
    private boolean isShowLicensePurchased = true;
    private boolean isShowNotificationMessage = true;
    private boolean isShowNotificationOnStatusBar = true;
    private boolean isShowPrimaryPromotion = true;
    private boolean isShowPromoCodeInserted = true;
    private boolean isShowRecommendedAppsInstalled = true;

    /**
     * Sets all eight show flags but neither isFreeUser nor the ads id, so callers set free status
     * separately.
     */
    private void setAll(boolean show) {
        this.isShowLicensePurchased = show;
        this.isShowRecommendedAppsInstalled = show;
        this.isShowPrimaryPromotion = show;
        this.isShowAdMob = show;
        this.isShowNotificationOnStatusBar = show;
        this.isShowNotificationMessage = show;
        this.isShowFacebookInvited = show;
        this.isShowPromoCodeInserted = show;
    }

    public String getAdsId() {
        return this.mAdsId;
    }

    /**
     * Modes 1, 2 and 5 do the same thing. Each hides AdMob, the primary promotion and both
     * notification flags, and marks the user as not free, while license, recommended apps,
     * Facebook and promo code keep their previous values. Mode 3 also hides the promo code. Mode 0
     * shows everything and marks a free user, and mode 4 hides everything. Nothing is reset first,
     * so init(4) followed by init(1) leaves the license flag false.
     */
    public void init(int i) {
        switch (i) {
            case 0:
                setAll(true);
                setFreeUser(true);
                break;
            case 1:
                setShowAdMob(false);
                setShowPrimaryPromotion(false);
                setShowNotificationOnStatusBar(false);
                setShowNotificationMessage(false);
                setFreeUser(false);
                break;
            case 2:
                setShowAdMob(false);
                setShowPrimaryPromotion(false);
                setShowNotificationOnStatusBar(false);
                setShowNotificationMessage(false);
                setFreeUser(false);
                break;
            case 3:
                setShowAdMob(false);
                setShowPrimaryPromotion(false);
                setShowPromoCodeInserted(false);
                setShowNotificationOnStatusBar(false);
                setShowNotificationMessage(false);
                setFreeUser(false);
                break;
            case 4:
                setAll(false);
                setFreeUser(false);
                break;
            case 5:
                setShowAdMob(false);
                setShowPrimaryPromotion(false);
                setShowNotificationOnStatusBar(false);
                setShowNotificationMessage(false);
                setFreeUser(false);
                break;
            // Any other value, such as init(7) or init(-1), returns without changing any field.
            default:
                return;
        }
    }

    public boolean isFreeUser() {
        return this.isFreeUser;
    }

    public boolean isShowAdMob() {
        return this.isShowAdMob;
    }

    public boolean isShowFacebookInvited() {
        return this.isShowFacebookInvited;
    }

    public boolean isShowLicensePurchased() {
        return this.isShowLicensePurchased;
    }

    public boolean isShowNotificationMessage() {
        return this.isShowNotificationMessage;
    }

    public boolean isShowNotificationOnStatusBar() {
        return this.isShowNotificationOnStatusBar;
    }

    public boolean isShowPrimaryPromotion() {
        return this.isShowPrimaryPromotion;
    }

    public boolean isShowPromoCodeInserted() {
        return this.isShowPromoCodeInserted;
    }

    public boolean isShowRecommendedAppsInstalled() {
        return this.isShowRecommendedAppsInstalled;
    }

    public void setAdsId(String adsId) {
        this.mAdsId = adsId;
    }

    public void setFreeUser(boolean freeUser) {
        this.isFreeUser = freeUser;
    }

    public void setShowAdMob(boolean show) {
        this.isShowAdMob = show;
    }

    public void setShowFacebookInvited(boolean show) {
        this.isShowFacebookInvited = show;
    }

    public void setShowLicensePurchased(boolean show) {
        this.isShowLicensePurchased = show;
    }

    public void setShowNotificationMessage(boolean show) {
        this.isShowNotificationMessage = show;
    }

    public void setShowNotificationOnStatusBar(boolean show) {
        this.isShowNotificationOnStatusBar = show;
    }

    public void setShowPrimaryPromotion(boolean show) {
        this.isShowPrimaryPromotion = show;
    }

    public void setShowPromoCodeInserted(boolean show) {
        this.isShowPromoCodeInserted = show;
    }

    public void setShowRecommendedAppsInstalled(boolean show) {
        this.isShowRecommendedAppsInstalled = show;
    }

    @Override
    public String toString() {
        // isFreeUser and the ads id are not included in this string.
        return "UserControl{isShowLicensePurchased=" + this.isShowLicensePurchased + ", isShowRecommendedAppsInstalled=" + this.isShowRecommendedAppsInstalled + ", isShowPrimaryPromotion=" + this.isShowPrimaryPromotion + ", isShowAdMob=" + this.isShowAdMob + ", isShowNotificationOnStatusBar=" + this.isShowNotificationOnStatusBar + ", isShowNotificationMessage=" + this.isShowNotificationMessage + ", isShowFacebookInvited=" + this.isShowFacebookInvited + ", isShowPromoCodeInserted=" + this.isShowPromoCodeInserted + '}';
    }
}
