/*
 * Keeps the calculator's settings and saved state in the default SharedPreferences, with one
 * getter or setter per key. Numeric settings and the memory values are stored as strings and
 * parsed on every read, so a stored string that is not a number makes its getter throw
 * NumberFormatException. Every write goes through apply, so later reads see the new value at once.
 */
package com.belsania.calculator.engine;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.belsania.calculator.R;

public class AppPreferences {

    private SharedPreferences preferences;
    private int defaultDisplayFormat;
    private String defaultTaxRate = "0";

    public AppPreferences(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // The defaults must be loaded before the first-run block below, because getDisplayFormat
        // falls back to defaultDisplayFormat.
        defaultDisplayFormat = context.getResources().getInteger(R.integer.default_display_format);
        defaultTaxRate = context.getString(R.string.default_tax_rate);
        // on the first run, store the current values as strings
        if (isFirstRun()) {
            // When a key is unset, these read as their defaults: the display format from
            // resources, fraction_round 4, calculation_result 0 and number_digits 3.
            int displayFormat = getDisplayFormat();
            int fractionRound = getFractionRound();
            int calculationResult = getCalculationResult();
            int numberDigits = getNumberDigits();
            preferences.edit().putString("display_format", String.valueOf(displayFormat)).apply();
            preferences.edit().putString("fraction_round", String.valueOf(fractionRound)).apply();
            preferences.edit().putString("calculation_result", String.valueOf(calculationResult)).apply();
            preferences.edit().putString("number_digits", String.valueOf(numberDigits)).apply();
        }
    }

    public static AppPreferences create(Context context) {
        return new AppPreferences(context);
    }

    /**
     * Has a side effect: the first call ever finds no is_first key, gets true and stores false, so
     * every later call returns false, even in a new instance.
     */
    private boolean isFirstRun() {
        boolean firstRun = preferences.getBoolean("is_first", true);
        if (firstRun) {
            preferences.edit().putBoolean("is_first", false).apply();
        }
        return firstRun;
    }

    public String getCalculation() {
        return preferences.getString("calculation", "");
    }

    /**
     * String.valueOf keeps the double's full text, e.g. 1.5 as "1.5" or 1e20 as "1.0E20", which
     * Double.parseDouble in getMemory reads back.
     */
    public void setMemory(double value) {
        preferences.edit().putString("memory", String.valueOf(value)).apply();
    }

    /**
     * keyboard_position is stored as an int, unlike the numeric settings that are held as strings,
     * so its reader must use getInt as well.
     */
    public void setKeyboardPosition(int position) {
        preferences.edit().putInt("keyboard_position", position).apply();
    }

    public void setCalculation(String currentExpression) {
        preferences.edit().putString("calculation", currentExpression).apply();
    }

    public void setSwipeInfo(boolean visible) {
        preferences.edit().putBoolean("swipe_info", visible).apply();
    }

    public int getCalculationResult() {
        String rounding = preferences.getString("calculation_result", "0");
        return Integer.parseInt(rounding);
    }

    public void setMemoryGt(double memoryGt) {
        preferences.edit().putString("memory_gt", String.valueOf(memoryGt)).apply();
    }

    public void setResult(String result) {
        preferences.edit().putString("result", result).apply();
    }

    public int getDisplayFormat() {
        return Integer.valueOf(preferences.getString("display_format", String.valueOf(defaultDisplayFormat)));
    }

    public int getFractionRound() {
        String rounding = preferences.getString("fraction_round", "4");
        // With decimal_point off, the stored value is ignored and 4 is returned.
        String fixedRounding = isDecimalPoint() ? rounding : "4";
        return Integer.valueOf(fixedRounding);
    }

    public int getKeyboardPosition() {
        return preferences.getInt("keyboard_position", 1);
    }

    public double getMemory() {
        String memory = preferences.getString("memory", "0");
        return Double.parseDouble(memory);
    }

    public double getMemoryGt() {
        String memoryGt = preferences.getString("memory_gt", "0");
        return Double.parseDouble(memoryGt);
    }

    public int getNumberDigits() {
        String digits = preferences.getString("number_digits", "3");
        // Same override as getFractionRound: with decimal_point off, 3 is returned whatever is
        // stored.
        String fixedDigits = isDecimalPoint() ? digits : "3";
        return Integer.valueOf(fixedDigits);
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }

    public String getResult() {
        return preferences.getString("result", "0");
    }

    public String getTaxRate() {
        return preferences.getString("tax_rate", defaultTaxRate);
    }

    public boolean isDecimalPoint() {
        return preferences.getBoolean("decimal_point", true);
    }

    public boolean isKeepScreenOn() {
        return preferences.getBoolean("keep_screen_on", false);
    }

    public boolean isSwipeInfo() {
        return preferences.getBoolean("swipe_info", true);
    }

    public boolean isVibrateTouch() {
        return preferences.getBoolean("vibrate_touch", false);
    }

    /**
     * Writes the literal "0" rather than defaultTaxRate, so after a reset getTaxRate returns "0"
     * instead of the resource default.
     */
    public void resetTaxRate() {
        preferences.edit().putString("tax_rate", "0").apply();
    }

}
