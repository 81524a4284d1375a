/*
 * Reads and writes ad-related settings in the app's default shared preferences, the same file
 * other code reaching it through PreferenceManager sees. Getters fall back to 0, false or the
 * caller's default when a key is absent; setters write in the background with apply.
 */
package app.controller.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class AdsPrefs {
    private static AdsPrefs instance;
    private SharedPreferences prefs = null;

    public AdsPrefs(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * The first caller's context decides the preferences for the cached instance; later contexts
     * are ignored.
     */
    public static AdsPrefs getInstance(Context context) {
        if (instance == null) {
            instance = new AdsPrefs(context);
        }

        return instance;
    }

    public int getAdmobBannerIndex(){
        return prefs.getInt("PARAM_ADMOB_BANNER_INDEX", 0);
    }

    /**
     * A null defaultValue throws NullPointerException when unboxed for getLong, as does passing
     * null to setStartDateChina.
     */
    public Long getStartDateChina(Long defaultValue) {
        return prefs.getLong("PARAM_START_DATE_CHINA", defaultValue);
    }

    public void setAdsChina(boolean b) {
        prefs.edit().putBoolean("PARAM_ADS_CHINA", b).apply();
    }

    public int getAdmobInterstitialIndex() {
        return prefs.getInt("PARAM_ADMOB_INTERSTITIAL_INDEX", 0);
    }

    public void setStartDateChina(Long startDateChina) {
        prefs.edit().putLong("PARAM_START_DATE_CHINA", startDateChina).apply();
    }

    public boolean isFacebookInvite() {
        return prefs.getBoolean("PARAM_FACEBOOK_INVITE", false);
    }

    public boolean isPromoCode() {
        return prefs.getBoolean("PARAM_PROMO_CODE", false);
    }

}
