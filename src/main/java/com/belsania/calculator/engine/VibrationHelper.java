/*
 * Vibrates for 50 ms when the vibrate-touch setting from AppPreferences is enabled, loading the
 * preferences anew on every call.
 */
package com.belsania.calculator.engine;

import android.content.Context;
import android.os.Vibrator;

public class VibrationHelper {
    public static void vibrateIfEnabled(Context context){
        AppPreferences appPreferences = AppPreferences.create(context);
        if(appPreferences.isVibrateTouch()){
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(50L);
        }
    }
}
