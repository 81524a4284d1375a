/*
 * Shows the preferences screen and keeps each preference's summary and enabled state in step with
 * the values in AppPreferences. onCreate() loads the settings XML, finds the preferences by key,
 * fills each summary once and registers for shared-preference changes. onSharedPreferenceChanged()
 * then refreshes only the part tied to the changed key. Tapping the history preference opens a
 * HistoryDialog, and a stored tax rate of zero opens the tax-rate editor straight away.
 */
package com.belsania.calculator.fragment.main;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.text.TextUtils;

import com.belsania.calculator.R;
import com.belsania.calculator.engine.AppPreferences;
import com.belsania.calculator.fragment.dialog.HistoryDialog;
import com.belsania.calculator.ui.widget.MyEditTextPref;

public class SettingsFragment extends PreferenceFragment
  implements SharedPreferences.OnSharedPreferenceChangeListener {

    private MyEditTextPref taxRatePref;

    private Preference historyPref;

    private ListPreference fractionRoundPref;

    private ListPreference displayFormatPref;

    private ListPreference calculationResultPref;

    private ListPreference digitsPref;

    private AppPreferences settings;

    private void updateCalculationResultSummary() {
        // Result setting 0 shows the first sample; every other value shows the second.
        if (settings.getCalculationResult() == 0) {
            calculationResultPref.setSummary(getString(R.string.cal_sample_first));
        }
        else {
            calculationResultPref.setSummary(getString(R.string.cal_sample_second));
        }
    }

    private void updateDecimalDependents() {
        boolean isDecimalPoint = settings.isDecimalPoint();

        // only enable fraction select only if decimal point status
        fractionRoundPref.setEnabled(isDecimalPoint);
        digitsPref.setEnabled(isDecimalPoint);
    }

    private void updateDisplayFormatSummary() {
        // Formats 0, 1 and 2 each have their own text; any other value falls through to the
        // fourth.
        if (settings.getDisplayFormat() == 0) {
            displayFormatPref.setSummary(getString(R.string.display_format_first));
        }
        else if (settings.getDisplayFormat() == 1) {
            displayFormatPref.setSummary(getString(R.string.display_format_second));
        }
        else if (settings.getDisplayFormat() == 2) {
            displayFormatPref.setSummary(getString(R.string.display_format_third));
        }
        else {
            displayFormatPref.setSummary(getString(R.string.display_format_fourth));
        }
    }

    private void updateFractionRoundSummary() {
        // Only codes 1, 0 and 4 set a summary; any other code leaves the previous summary in
        // place.
        if (settings.getFractionRound() == 1) {
            fractionRoundPref.setSummary(getString(R.string.fraction_round_down));
        }
        else if (settings.getFractionRound() == 0) {
            fractionRoundPref.setSummary(getString(R.string.fraction_round_up));
        }
        else if (settings.getFractionRound() == 4) {
            fractionRoundPref.setSummary(getString(R.string.fraction_round_off));
        }
    }

    private void updateDigitsSummary() {
        // The stored digit count is shown as plain text, so 8 shows as "8".
        digitsPref.setSummary(String.valueOf(settings.getNumberDigits()));
    }

    private void updateTaxRateSummary() {
        // An empty stored rate is reset before display, so the summary never shows a bare "%".
        // Example: a rate of "8" shows as "8%", since %% prints a literal percent sign.
        if (TextUtils.isEmpty(settings.getTaxRate())) {
            settings.resetTaxRate();
        }
        taxRatePref.setSummary(String.format("%s%%", settings.getTaxRate()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        addPreferencesFromResource(R.xml.settings);

        taxRatePref   = (MyEditTextPref)  findPreference("tax_rate");
        historyPref   = findPreference("history");

        CheckBoxPreference decimalPointPref = (CheckBoxPreference) findPreference("decimal_point");

        fractionRoundPref = (ListPreference) findPreference("fraction_round");
        displayFormatPref = (ListPreference)  findPreference("display_format");
        digitsPref        = (ListPreference)  findPreference("number_digits");

        calculationResultPref = (ListPreference) findPreference("calculation_result");

        historyPref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                // Returning false marks the click as not handled, so the preference's default
                // click handling still runs after the dialog is shown.
                if (preference.getKey().equals("history")) {
                    HistoryDialog dialog = new HistoryDialog();
                    dialog.show(getFragmentManager());
                }

               return false;
            }
        });

        settings  = AppPreferences.create(getActivity());
        // onSharedPreferenceChanged() fires for every key in this preference file; keys it doesn't
        // list are ignored.
        settings.getPreferences().registerOnSharedPreferenceChangeListener(this);

        // These calls need settings, so they must stay after create().
        updateTaxRateSummary();
        updateCalculationResultSummary();
        updateFractionRoundSummary();
        updateDisplayFormatSummary();
        updateDigitsSummary();
        updateDecimalDependents();

        // The checkbox is set from AppPreferences, so it matches the value the dependent
        // preferences were just enabled from.
        decimalPointPref.setChecked(settings.isDecimalPoint());

        // Runs after updateTaxRateSummary() has reset an empty rate, and parses whatever string is
        // stored then.
        double taxRate = Double.parseDouble(settings.getTaxRate());

        if (taxRate == 0) {
            // Request dialog taxRatePref to be shown.
            taxRatePref.showEditDialog();
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        // Skips updates while detached, because getString() needs an attached host and would throw
        // without one.
        if (isAdded()) {
            if (key.equals("tax_rate")) {
                updateTaxRateSummary();
            } else if (key.equals("calculation_result")) {
                updateCalculationResultSummary();
            } else if (key.equals("fraction_round")) {
                updateFractionRoundSummary();
            } else if (key.equals("display_format")) {
                updateDisplayFormatSummary();
            } else if (key.equals("number_digits")) {
                updateDigitsSummary();
            } else if (key.equals("decimal_point")) {
                // Only enables or disables the two dependents; their summaries stay as they were.
                updateDecimalDependents();
            }
        }
    }
}
