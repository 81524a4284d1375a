/*
 * Static helpers write debug and error messages to the Android log under one shared tag.
 */
package app.controller;

import android.util.Log;

public class AppLog {
    public static int mode;
    public static void logDebug(String message) {
        Log.d("AppController", message);
    }
    public static void logError(String message) {
        Log.e("AppController", message);
    }
}
