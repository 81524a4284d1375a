/*
 * Settings screen that places a SettingsFragment into its layout's container under the
 * app-settings title.
 */
package com.belsania.calculator.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.belsania.calculator.R;
import com.belsania.calculator.fragment.main.SettingsFragment;

public class SettingActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        setTitle(R.string.app_settings);

        // Uses the platform getFragmentManager rather than the support manager, so
        // SettingsFragment has to be a platform fragment.
        getFragmentManager().beginTransaction()
                .replace(R.id.container, new SettingsFragment())
                .commit();
    }

}
