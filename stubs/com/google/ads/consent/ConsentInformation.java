// Stand-in for the Google consent SDK's ConsentInformation (not served): status and EEA flag kept in SharedPreferences.
package com.google.ads.consent;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * State lives in the preferences file "mobileads_consent": key "consent_status" holds the status
 * name (default UNKNOWN), key "is_request_in_eea_or_unknown" the EEA flag (default false).
 */
public class ConsentInformation {
    private static final String PREFERENCES_NAME = "mobileads_consent";
    private static final String KEY_STATUS = "consent_status";
    private static final String KEY_IN_EEA = "is_request_in_eea_or_unknown";

    private final SharedPreferences preferences;

    private ConsentInformation(Context context) {
        this.preferences = context.getApplicationContext()
                .getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Every instance reads and writes the same preferences, so they all agree.
     */
    public static ConsentInformation getInstance(Context context) {
        // A new object is made on each call, where the real getInstance returns one shared
        // instance.
        return new ConsentInformation(context);
    }

    public ConsentStatus getConsentStatus() {
        String name = preferences.getString(KEY_STATUS, ConsentStatus.UNKNOWN.name());
        return ConsentStatus.valueOf(name);
    }

    public void setConsentStatus(ConsentStatus status) {
        preferences.edit().putString(KEY_STATUS, status.name()).apply();
    }

    public boolean isRequestLocationInEeaOrUnknown() {
        return preferences.getBoolean(KEY_IN_EEA, false);
    }
}
