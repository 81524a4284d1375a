/*
 * Launch screen that refreshes the remote configuration and stores it before handing over to
 * MainActivity. onCreate sets fetch settings and defaults, starts fetchAndActivate, and arms an
 * 11-second timeout. Whichever finishes first runs loadConfig and then openMain. A completed fetch
 * cancels the timeout, and the completion listener is activity-scoped, so it is dropped once the
 * finished splash stops. loadConfig writes the responseBody value and a fresh UserControl into
 * AppPrefs, which MainActivity reads back when it is created.
 */
package com.belsania.calculator.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import app.controller.PromotionManager;
import app.controller.prefs.AppPrefs;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.zallalix.appcontroller.model.Body;
import com.zallalix.appcontroller.model.UserControl;
import com.belsania.calculator.R;

import java.util.concurrent.TimeUnit;

public class SplashActivity extends AppCompatActivity {

    private AppPrefs appPrefs;
    private Handler handler;
    private FirebaseRemoteConfig remoteConfig;
    private Runnable timeoutRunnable;

    private void fetchRemoteConfig() {

        remoteConfig.fetchAndActivate().addOnCompleteListener(this, new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(Task<Boolean> task) {
                // Cancelling the timeout here keeps loadConfig and openMain from running a second
                // time.
                handler.removeCallbacks(timeoutRunnable);
                loadConfig();
                openMain();
            }
        });
    }

    /**
     * Copies the responseBody string into AppPrefs and builds a fresh UserControl from it, which
     * MainActivity reads back. Push notifications take the app's name as title and open this
     * launcher activity.
     */
    private void loadConfig() {
        // After a failed fetch or a timeout, this is the last activated value or the XML default.
        String response = remoteConfig.getString("responseBody");
        appPrefs.setConfigurationData(response);
        appPrefs.setAppTitle(getString(R.string.app_name));
        appPrefs.setPendingClassName(SplashActivity.class.getName());

        Body body = appPrefs.getBody();
        PromotionManager promotionManager = new PromotionManager(this, body);
        int adDisplayMode = promotionManager.getAdDisplayMode(this);

        // A new UserControl is built each launch from the current ad display mode rather than
        // reusing the stored one.
        UserControl userControl = new UserControl();
        userControl.init(adDisplayMode);
        appPrefs.setUserControl(userControl);
    }

    private void openMain() {
        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
        startActivity(intent);
        // finish removes the splash from the back stack, so back from MainActivity does not return
        // here.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        handler = new Handler(Looper.getMainLooper());
        appPrefs = AppPrefs.getInstance(this);

        remoteConfig = FirebaseRemoteConfig.getInstance();

        FirebaseRemoteConfigSettings.Builder builder = new FirebaseRemoteConfigSettings.Builder();
        // A 10-second minimum interval lets almost every launch fetch fresh values rather than
        // reuse cached ones.
        builder.setMinimumFetchIntervalInSeconds(10L);
        FirebaseRemoteConfigSettings configSettings = builder.build();
        remoteConfig.setConfigSettingsAsync(configSettings);
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);

        // The fetch starts before timeoutRunnable is assigned; this works because the
        // activity-scoped listener runs on the main thread after onCreate returns, when the
        // runnable already exists.
        fetchRemoteConfig();

        timeoutRunnable = new Runnable() {
            @Override
            public void run() {
                loadConfig();
                openMain();
            }
        };

        // Waits 11 seconds for the fetch before proceeding with whatever values are available.
        handler.postDelayed(timeoutRunnable, TimeUnit.SECONDS.toMillis(11));
    }

    @Override
    protected void onDestroy() {

        if (handler != null && timeoutRunnable != null) {
            // Removing the callback stops a pending timeout from starting MainActivity after the
            // splash has been destroyed.
            handler.removeCallbacks(timeoutRunnable);
        }
        super.onDestroy();
    }
}
