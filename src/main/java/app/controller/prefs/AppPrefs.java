/*
 * Persists controller state in a private preferences file: the app title, a pending class name,
 * the raw configuration JSON and a UserControl object stored as JSON. The string written by
 * setConfigurationData is the one getBody parses into a Body, so getBody returns null until a
 * non-empty string has been saved. Missing strings read back as empty.
 */
package app.controller.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;

import com.zallalix.appcontroller.model.Body;
import com.zallalix.appcontroller.model.UserControl;

public class AppPrefs {
    private static AppPrefs instance;
    private SharedPreferences prefs;

    public AppPrefs(Context context) {
        prefs = context.getSharedPreferences("APP_CONTROLLER", Context.MODE_PRIVATE);
    }

    /**
     * Caches the first instance; later calls reuse its preferences whatever context they pass.
     */
    public static AppPrefs getInstance(Context context) {
        if(instance == null){
            instance = new AppPrefs(context);
        }

        return instance;
    }

    public String getAppTitle(){
        return prefs.getString("PREF_APP_TITLE", "");
    }

    public void setAppTitle(String appTitle){
        prefs.edit().putString("PREF_APP_TITLE", appTitle).apply();
    }

    public void setUserControl(UserControl userControl){
        // A null argument leaves any previously stored UserControl in place rather than clearing
        // it.
        if(userControl != null){
            prefs.edit().putString("PREF_USER_CONTROL", new Gson().toJson(userControl)).apply();
        }
    }

    public void setConfigurationData(String configurationData){
        prefs.edit().putString("PREF_CONFIGURATION_DATA", configurationData).apply();
    }

    public String getConfigurationData(){
        return prefs.getString("PREF_CONFIGURATION_DATA", "");
    }

    public String getPendingClassName(){
        return prefs.getString("PREF_PENDDING_CLASS_NAME", "");
    }

    public void setPendingClassName(String pendingClassName){
        prefs.edit().putString("PREF_PENDDING_CLASS_NAME", pendingClassName).apply();
    }

    public Body getBody(){
        String data = prefs.getString("PREF_CONFIGURATION_DATA", "");
        // Malformed stored JSON makes Gson throw JsonSyntaxException to the caller instead of
        // returning null.
        return !TextUtils.isEmpty(data) ? new Gson().fromJson(data, Body.class) : null;
    }

    public UserControl getUserControl(){
        String data = prefs.getString("PREF_USER_CONTROL", "");
        return !TextUtils.isEmpty(data) ? new Gson().fromJson(data, UserControl.class) : null;
    }
}
