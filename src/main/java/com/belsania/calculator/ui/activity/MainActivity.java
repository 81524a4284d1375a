/*
 * Main calculator screen hosting a HistoryFragment, a navigation drawer and AdMob banner and
 * interstitial ads, all governed by the remote settings that SplashActivity stored in AppPrefs.
 * onCreate reads the stored Body; when one exists, a PromotionManager and the stored UserControl
 * supply ad unit ids and decide whether ads load and whether the license item shows. Without a
 * Body no ad is requested and the drawer falls back to its defaults. The fragment reports back
 * through HistoryListener, and the banner AdView follows the activity lifecycle through onPause,
 * onResume and onDestroy.
 */
package com.belsania.calculator.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentTransaction;

import app.controller.PromotionManager;
import app.controller.callback.OnConfirmListener;
import app.controller.dialog.RateReviewDialog;
import app.controller.dialog.TermsDialog;
import app.controller.prefs.AppPrefs;
import app.controller.util.AppUtils;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.navigation.NavigationView;
import com.zallalix.appcontroller.model.Body;
import com.zallalix.appcontroller.model.UserControl;
import com.belsania.calculator.R;
import com.belsania.calculator.engine.AppPreferences;
import com.belsania.calculator.fragment.main.HistoryFragment;

import java.util.Arrays;
import java.util.List;

public class MainActivity extends AppCompatActivity implements OnConfirmListener, HistoryFragment.HistoryListener {

    /**
     * Built only when a stored Body exists; null marks the no-config case that later steps in
     * onCreate test for.
     */
    private PromotionManager adConfig;
    /**
     * Assigned only in the same branch as adConfig, so it is null whenever no Body was stored.
     */
    private UserControl userControl;
    /**
     * Hint layout shown while the swipe-info preference is on, and hidden once the fragment
     * requests a keyboard switch.
     */
    private RelativeLayout swipeInfoLayout;
    /**
     * Container for the banner; it is made visible only by a successful load and hidden on failure
     * or when ads are off.
     */
    private RelativeLayout admobLayout;
    private AppPreferences appSettings;
    private Body body;
    private AdView adView;
    private HistoryFragment calculatorFragment;

    private RequestConfiguration createRequestConfiguration() {
        RequestConfiguration.Builder builder = new RequestConfiguration.Builder();

        List<String> testDeviceIds = Arrays.asList("YOUR_TEST_DEVICE_ID_1", "YOUR_TEST_DEVICE_ID_2");
        builder.setTestDeviceIds(testDeviceIds);
        // The value 1 tags ad requests for child-directed treatment once
        // MobileAds.setRequestConfiguration applies this configuration.
        builder.setTagForChildDirectedTreatment(1);
        return builder.build();
    }

    private void openTerms() {
        // The terms dialog needs the app link from the remote config; without a Body the drawer
        // item does nothing.
        if (body != null) {
            TermsDialog dialog = TermsDialog.newInstance(body.getApplication().getAppLink());
            dialog.setListener(new OnConfirmListener() {
                @Override
                public void onConfirm() {

                }
            });
            dialog.show(getSupportFragmentManager());
        }
    }

    @Override
    public void onConfirm() {
    }

    @Override
    public void onKeyboardSwitchRequested() {
        swipeInfoLayout.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // Back first collapses an expanded history panel; only with the panel collapsed does the
        // activity handle back normally.
        if (calculatorFragment != null && calculatorFragment.isPanelExpanded()) {
            calculatorFragment.togglePanel();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // These fields are filled before super.onCreate, which is where the framework recreates
        // saved fragments.
        AppPrefs appPrefs = AppPrefs.getInstance(this);
        body = appPrefs.getBody();
        if (body != null) {
            adConfig = new PromotionManager(this, body);
            userControl = appPrefs.getUserControl();
            // Initialises the stored UserControl again with the ad display mode the
            // PromotionManager computes at this launch.
            userControl.init(adConfig.getAdDisplayMode(this));
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Must run before MobileAds.initialize and before any ad request for the child-directed
        // tag to take effect.
        MobileAds.setRequestConfiguration(createRequestConfiguration());

        MobileAds.initialize(this, new OnInitializationCompleteListener() {

            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // a call to this method, informs that the SDK is ready to start displaying ads
            }
        });

        if (adConfig != null) {
            InterstitialAd interstitialAd = new InterstitialAd(this);
            int launchCount = adConfig.getLaunchCount();
            // The interstitial unit id is chosen from the launch count, and the ad is loaded only
            // when UserControl allows AdMob.
            interstitialAd.setAdUnitId(adConfig.getInterstitialCode(launchCount));
            if (userControl.isShowAdMob()) {
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }

        }

        admobLayout = (RelativeLayout) findViewById(R.id.admobLayout);

        appSettings = new AppPreferences(this);

        swipeInfoLayout = (RelativeLayout) findViewById(R.id.swipe_info_layout);

        calculatorFragment = HistoryFragment.newInstance();
        FragmentTransaction viewTransaction = getSupportFragmentManager().beginTransaction();
        viewTransaction.replace(R.id.container, calculatorFragment);
        viewTransaction.commit();

        // The hint's visibility follows the stored swipe-info preference on every creation.
        if (appSettings.isSwipeInfo()) {
            swipeInfoLayout.setVisibility(View.VISIBLE);
        } else {
            swipeInfoLayout.setVisibility(View.GONE);
        }

        //Side Drawer
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        final DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar,
                R.string.material_drawer_open,
                R.string.material_drawer_close) {

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }

            @Override
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
            }

        };

        drawerLayout.addDrawerListener(drawerToggle);
        // syncState aligns the toolbar's drawer indicator with the drawer's current open or closed
        // state.
        drawerToggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        MenuItem menuItem = navigationView.getMenu().findItem(R.id.action_license);

        // With no config, userControl is null and the license item stays hidden.
        menuItem.setVisible(userControl != null && userControl.isShowLicensePurchased());

        navigationView.setNavigationItemSelectedListener(
                new NavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(MenuItem menuItem) {

                        int id = menuItem.getItemId();
                        // The rate item opens the review dialog addressed to the configured email.
                        if (id == R.id.action_rate) {
                            openEmail();
                        } else if (id == R.id.action_license) {
                            if (body != null) {
                                // The license item opens the store listing of the package named in
                                // the remote config, and only when a Body exists.
                                AppUtils.openStoreListing(MainActivity.this, body.getApplication().getLicensePackage());
                            }
                        } else if (id == R.id.action_terms) {
                            openTerms();
                        }

                        // Every selection closes the drawer and is reported as handled.
                        drawerLayout.closeDrawers();

                        return true;
                    }
                }
        );

        TextView textView = findViewById(R.id.secondary_text);
        // The license text appears only when a config exists and hides the license item (the license
        // is installed). Otherwise, including with no config at all, the thank-you text is shown.
        if (userControl != null && !userControl.isShowLicensePurchased()) {
            textView.setText(getString(R.string.ac_activation_purchase_license));
        } else {
            textView.setText(R.string.ac_thank_you);
        }

        TextView versionTextview = findViewById(R.id.textViewVersion);
        // The version label is a fixed string, not read from the package info.
        versionTextview.setText(String.format("v%s", "1.0.9"));

        // Created in every case, so after onCreate the lifecycle methods always find a non-null
        // adView.
        adView = new AdView(this);
        // without remote configuration there is no ad unit to request
        if (adConfig != null) {
            int promotedCount = adConfig.getPromotedCount();
            adView.setAdUnitId(adConfig.getBannerCode(promotedCount));
        }

        admobLayout.addView(adView);

        AdRequest adRequest = new AdRequest.Builder().build();

        // The size must be set before loadAd; anchored adaptive banners take the screen width in
        // dp.
        adView.setAdSize(createAdSize());
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                Log.d("Ads", "Failed: " + adError.getMessage());
                // A failed load collapses the banner area so that no empty space is left at the
                // bottom.
                admobLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                admobLayout.setVisibility(View.VISIBLE);
            }
        });

        // Only a UserControl that allows AdMob triggers a banner request; otherwise, including
        // with no config, the area is hidden.
        if (userControl != null && userControl.isShowAdMob()) {
            adView.loadAd(adRequest);
        } else {
            admobLayout.setVisibility(View.GONE);
        }
    }

    public void setAdShown(boolean adShown) {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        if (id == R.id.settings) {
            Intent intent = new Intent(this, SettingActivity.class);
            startActivity(intent);
        }

        // Returns true for every item, so selections other than settings are consumed too.
        return true;
    }

    @Override
    protected void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    public void onPrimaryPromotionLoaded(View view) {
        if (view != null) {
            setAdShown(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The flag follows the setting each time the screen comes back, e.g. from the settings.
        if (appSettings.isKeepScreenOn()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        // Resumes the banner paused in onPause.
        if (adView != null) {
            adView.resume();
        }
    }

    public AdSize createAdSize() {

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float widthPixels = outMetrics.widthPixels;
        // The full screen width is used; for example, 1080 px at density 2.75 gives 392.7, which
        // the int cast truncates to 392 dp.
        float adWidthPixels = widthPixels;

        // calculate the ad width in DP, for example 320.
        int adWidth = (int) (adWidthPixels / density);

        // return ad size
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    public void openEmail() {
        // Without a Body there is no email address, so nothing opens.
        if (body != null) {
            RateReviewDialog dialog = RateReviewDialog.newInstance(body.getApplication().getEmail());
            dialog.show(getSupportFragmentManager());
        }
    }
}
