/*
 * Checks the settings screen opened from MainActivity's menu and how its values reach the
 * calculator. open clicks the settings menu item, passes the resulting intent to a newly built
 * SettingActivity, idles the main looper and returns the PreferenceFragment in the container.
 * Tests then read summaries, or change values through that fragment or directly in
 * SharedPreferences. settingsChangeTheCalculator pauses and resumes MainActivity after changing
 * settings and only then presses keys. The last test calls AppPreferences.create directly to check
 * first-run defaults.
 */
package com.belsania.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.Vibrator;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.belsania.calculator.engine.AppPreferences;
import com.belsania.calculator.ui.activity.MainActivity;
import com.belsania.calculator.ui.activity.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * The intent comes from the real menu click, so SettingActivity starts with whatever
     * MainActivity put in it; idling lets the fragment attach before it is looked up.
     */
    private static PreferenceFragment open(MainActivity main) {
        shadowOf(main).clickMenuItem(R.id.settings);
        Intent intent = shadowOf(main).getNextStartedActivity();
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return (PreferenceFragment) activity.getFragmentManager().findFragmentById(R.id.container);
    }

    private static CharSequence summary(PreferenceFragment fragment, String key) {
        return fragment.findPreference(key).getSummary();
    }

    @Test
    public void menuOpensSettingsWithSummariesAndTaxRateDialog() {
        PreferenceFragment fragment = open(AppLauncher.start().get());

        // Opening settings shows a tax-rate dialog right away; it is dismissed before the
        // fragment's own texts are checked.
        Dialog taxRate = ShadowDialog.getLatestDialog();
        assertTrue(taxRate.isShowing());
        assertTrue(AppLauncher.shownTexts(taxRate.getWindow().getDecorView()).contains("Tax rate (%)"));
        taxRate.dismiss();
        // The summaries show the defaults: a 0% tax rate, round off, comma grouping, 3 digits and
        // precedence mode.
        assertEquals("0%", summary(fragment, "tax_rate"));
        assertEquals("Round off", summary(fragment, "fraction_round"));
        assertEquals("1,234,567.89", summary(fragment, "display_format"));
        assertEquals("3", summary(fragment, "number_digits"));
        assertEquals("2+3×4=14 (× and ÷ before + and -)", summary(fragment, "calculation_result"));
        assertTrue(AppLauncher.shownTexts(fragment.getView()).containsAll(Arrays.asList(
                "Tax rate (%)", "0%", "Decimal point", "Rounding", "Round off")));
    }

    @Test
    public void settingsChangeTheCalculator() {
        ActivityController<MainActivity> controller = AppLauncher.start();
        MainActivity main = controller.get();
        // The keep-screen-on flag starts cleared, so the later check proves the setting turned it
        // on.
        assertEquals(0, main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        PreferenceFragment fragment = open(main);
        ((ListPreference) fragment.findPreference("display_format")).setValue("3");
        ((ListPreference) fragment.findPreference("number_digits")).setValue("2");
        ((ListPreference) fragment.findPreference("calculation_result")).setValue("1");
        ((CheckBoxPreference) fragment.findPreference("keep_screen_on")).setChecked(true);
        ((CheckBoxPreference) fragment.findPreference("vibrate_touch")).setChecked(true);
        // Pausing and resuming MainActivity makes it pick up the changed settings before any key
        // is pressed.
        controller.pause().resume();

        assertTrue((main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        View root = main.getWindow().getDecorView();
        TextView result = main.findViewById(R.id.result_number);
        for (String key : "2 + 3 × 4 =".split(" ")) {
            // Keys are searched from the window's decor view rather than from the pager.
            AppLauncher.press(root, key);
        }
        assertEquals("20", result.getText().toString());
        // Vibration was switched on, so a key press vibrates for 50 ms.
        assertEquals(50, shadowOf((Vibrator) main.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        for (String key : "1 0 ÷ 3 =".split(" ")) {
            AppLauncher.press(root, key);
        }
        // With the digits setting at 2, 10÷3 is shown as 3.33.
        assertEquals("3.33", result.getText().toString());
        for (String key : "1 2 3 4 × 1 0 0 0 =".split(" ")) {
            AppLauncher.press(root, key);
        }
        // Format 3 groups digits with apostrophes, and the history list uses the same grouping on
        // its expression and result lines.
        assertEquals("1'234'000", result.getText().toString());
        assertTrue(AppLauncher.shownTexts(main.findViewById(R.id.history)).containsAll(
                Arrays.asList("1'234×1'000", "=1'234'000", "=3.33")));
    }

    @Test
    public void summariesFollowEveryChange() {
        PreferenceFragment fragment = open(AppLauncher.start().get());
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(fragment.getActivity());
        // Each row holds a key, a stored value and the expected summary. fraction_round value 2
        // and display_format value 7 each share a summary with another value, and an empty tax
        // rate shows 0%.
        String[][] cases = {
                {"fraction_round", "1", "Round down"}, {"fraction_round", "0", "Round up"},
                {"fraction_round", "4", "Round off"}, {"fraction_round", "2", "Round off"},
                {"display_format", "1", "1 234 567,89"}, {"display_format", "2", "1.234.567,89"},
                {"display_format", "3", "1'234'567.89"}, {"display_format", "0", "1,234,567.89"},
                {"display_format", "7", "1'234'567.89"}, {"number_digits", "12", "12"},
                {"calculation_result", "1", "2+3×4=20 (+ and - before × and ÷)"},
                {"calculation_result", "0", "2+3×4=14 (× and ÷ before + and -)"},
                {"tax_rate", "8", "8%"}, {"tax_rate", "", "0%"}};
        for (String[] c : cases) {
            // commit, unlike apply, writes before returning, so each summary is read after its
            // change is stored.
            preferences.edit().putString(c[0], c[1]).commit();
            assertEquals(c[0] + "=" + c[1], c[2], summary(fragment, c[0]));
        }
        // The empty tax rate was also rewritten to "0" in storage.
        assertEquals("0", preferences.getString("tax_rate", null));

        // Turning decimal_point off disables the rounding and digits choices, and turning it back
        // on enables them again.
        preferences.edit().putBoolean("decimal_point", false).commit();
        assertFalse(fragment.findPreference("fraction_round").isEnabled());
        assertFalse(fragment.findPreference("number_digits").isEnabled());
        preferences.edit().putBoolean("decimal_point", true).commit();
        assertTrue(fragment.findPreference("number_digits").isEnabled());
    }

    @Test
    public void firstRunStoresCurrentOrDefaultValuesAsStrings() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Values already present must survive create, while missing keys receive string defaults.
        preferences.edit().putString("display_format", "2").putString("number_digits", "5").commit();
        AppPreferences.create(context);
        assertEquals("2", preferences.getString("display_format", null));
        assertEquals("5", preferences.getString("number_digits", null));
        assertEquals("4", preferences.getString("fraction_round", null));
        assertEquals("0", preferences.getString("calculation_result", null));

        // Only the first run writes them.
        preferences.edit().remove("fraction_round").commit();
        AppPreferences.create(context);
        assertFalse(preferences.contains("fraction_round"));
    }
}
