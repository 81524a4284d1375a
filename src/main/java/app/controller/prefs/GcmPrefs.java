/*
 * Stores the push-notification token string in its own private preferences file, returning an
 * empty string when none has been saved.
 */
package app.controller.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class GcmPrefs {
    private SharedPreferences prefs;
    private static GcmPrefs instance;

    public GcmPrefs(Context context) {
        prefs = context.getSharedPreferences("pref_gcm", Context.MODE_PRIVATE);
    }

    public static GcmPrefs getInstance(Context context) {
        // The created instance is not cached
        return instance == null ? new GcmPrefs(context) : instance;
    }

    public String getToken(){
        return prefs.getString("gcm_token", "");
    }

    public void setToken(String token){
        // apply writes to disk in the background, while reads of the same file in this process see
        // the new token at once.
        prefs.edit().putString("gcm_token", token).apply();
    }
}
