/*
 * Runs the app against a config body written to a temporary properties file, whose path is set in
 * the firebase.remoteconfig.file system property. Then it checks what the splash stores and what
 * the drawer and banner of the main screen do with it. Before each test the AppPrefs and AdsPrefs
 * singletons are cleared by reflection and the file is rewritten; afterwards the property is
 * removed so it cannot reach other tests. SilentRemoteConfig replaces fetchAndActivate to model a
 * server that never replies, which exercises the splash timeout.
 */
package com.belsania.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import app.controller.prefs.AdsPrefs;
import app.controller.prefs.AppPrefs;

import com.belsania.calculator.ui.activity.MainActivity;
import com.belsania.calculator.ui.activity.SplashActivity;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.provider.FirebaseInitProvider;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

/**
 * Start-up with a published remote config, then the drawer and the banner of the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfiguredMainTest {

    /**
     * The configuration the splash should fetch and store verbatim: one banner code and one
     * interstitial code, a terms link, a contact email and a license package. It has no
     * advertisements and an empty invite period, so no promotion applies.
     */
    static final String BODY = "{\"application\":{\"appLink\":\"http://localhost/terms\","
            + "\"email\":\"help@example.com\",\"licensePackage\":\"com.example.license\","
            + "\"facebookInvite\":\"\",\"maxHideAdsChina\":7},\"advertisements\":[],\"admob\":"
            + "{\"codes\":[{\"adcode\":\"banner-1\",\"banner\":true},{\"adcode\":\"inter-1\"}]}}";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** A server that never answers the fetch. */
    @Implements(FirebaseRemoteConfig.class)
    public static class SilentRemoteConfig {
        @Implementation
        protected Task<Boolean> fetchAndActivate() {
            // A task from a fresh TaskCompletionSource never completes, so neither a success
            // listener nor a failure listener ever runs.
            return new TaskCompletionSource<Boolean>().getTask();
        }
    }

    @Before
    public void publish() throws Exception {
        // Each test is a new process: the prefs singletons must not keep the last test's files.
        for (Class<?> prefs : new Class<?>[] {AppPrefs.class, AdsPrefs.class}) {
            Field instance = prefs.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        // The file holds one key, responseBody, whose value is the JSON body.
        File file = folder.newFile("config.properties");
        Files.write(file.toPath(), ("responseBody=" + BODY).getBytes(StandardCharsets.UTF_8));
        System.setProperty("firebase.remoteconfig.file", file.getPath());
    }

    @After
    public void unpublish() {
        System.clearProperty("firebase.remoteconfig.file");
    }

    /**
     * Starts like AppLauncher.start but stops after idling, so a test can inspect the splash
     * before following its intent, or instead of it.
     */
    private static SplashActivity startSplash() {
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.belsania.calculator.firebaseinitprovider");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return splash;
    }

    private static void assertOpensMainOnce(SplashActivity splash) {
        // The first started activity must be MainActivity. Idling twelve more seconds lets any
        // pending timeout fire, and a second start would then show up as another intent.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void splashStoresFetchedConfigAndOpensMainOnce() {
        SplashActivity splash = startSplash();

        assertOpensMainOnce(splash);
        AppPrefs prefs = AppPrefs.getInstance(splash);
        // The stored configuration string equals the fetched body exactly.
        assertEquals(BODY, prefs.getConfigurationData());
        // Nothing installed, no promotion: mode 0, a free user with ads.
        assertTrue(prefs.getUserControl().isFreeUser());
        assertTrue(prefs.getUserControl().isShowAdMob());
    }

    @Test
    @Config(shadows = SilentRemoteConfig.class, instrumentedPackages = "com.google.firebase.remoteconfig")
    public void splashOpensMainAfterTimeoutWhenFetchNeverAnswers() {
        SplashActivity splash = startSplash();
        // The fetch never answers, so nothing has started yet after the start-up idling.
        assertNull(shadowOf(splash).getNextStartedActivity());

        // By eleven seconds the splash has stopped waiting and opened MainActivity.
        // assertOpensMainOnce then idles twelve more seconds to rule out a second start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertOpensMainOnce(splash);
        // The defaults' body, since nothing was activated.
        assertEquals("", AppPrefs.getInstance(splash).getBody().getApplication().getEmail());
    }

    /**
     * Opens the drawer, clicks the item by its label and expects the drawer to be closed
     * afterwards, so every menu action must close it.
     */
    private static void choose(MainActivity main, String item) {
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        drawer.openDrawer(Gravity.START);
        AppLauncher.press(drawer, item);
        assertFalse(drawer.isDrawerOpen(Gravity.START));
    }

    /**
     * Sets the rating bar of the latest dialog and presses rate. A chooser intent is unwrapped to
     * the intent it carries, and the data of the started intent is returned.
     */
    private static Uri rate(MainActivity main, float stars) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((RatingBar) dialog.findViewById(R.id.view_rating_dialog_rb)).setRating(stars);
        dialog.findViewById(R.id.view_rating_dialog_btn_rate).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        if (Intent.ACTION_CHOOSER.equals(intent.getAction())) {
            intent = intent.getParcelableExtra(Intent.EXTRA_INTENT);
        }
        return intent.getData();
    }

    @Test
    public void drawerOpensRateLicenseAndTermsOfTheConfig() {
        MainActivity main = AppLauncher.start().get();
        NavigationView nav = main.findViewById(R.id.nav_view);
        assertTrue(nav.getMenu().findItem(R.id.action_license).isVisible());
        assertEquals(main.getString(R.string.ac_thank_you), ((TextView) main.findViewById(R.id.secondary_text)).getText());
        assertEquals("v1.0.9", ((TextView) main.findViewById(R.id.textViewVersion)).getText());

        choose(main, main.getString(R.string.action_license));
        // The license item opens the store page of the configured licensePackage.
        assertEquals("market://details?id=com.example.license", shadowOf(main).getNextStartedActivity().getDataString());

        choose(main, main.getString(R.string.action_rate));
        // Three stars open a mail link to the configured email, while four stars open the app's
        // own store page, so the split lies between three and four.
        assertEquals("help@example.com", rate(main, 3f).getSchemeSpecificPart());
        assertEquals("market://details?id=com.belsania.calculator", rate(main, 4f).toString());

        choose(main, main.getString(R.string.action_terms));
        AlertDialog terms = (AlertDialog) ShadowDialog.getLatestDialog();
        // The terms dialog's view is a WebView loading the configured appLink, and its positive
        // button closes the dialog.
        WebView page = (WebView) shadowOf(terms).getView();
        assertEquals("http://localhost/terms", shadowOf(page).getLastLoadedUrl());
        terms.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(terms.isShowing());
    }

    @Test
    public void withoutConfigDrawerOpensNothing() {
        // Building MainActivity directly skips the splash, so no configuration is stored. The
        // license item is hidden, the ad slot is gone, and rate and terms do nothing.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        NavigationView nav = main.findViewById(R.id.nav_view);
        assertFalse(nav.getMenu().findItem(R.id.action_license).isVisible());
        assertEquals(View.GONE, main.findViewById(R.id.admobLayout).getVisibility());

        choose(main, main.getString(R.string.action_rate));
        choose(main, main.getString(R.string.action_terms));
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void bannerOfTheStoredCodeShowsOnLoad() {
        MainActivity main = AppLauncher.start().get();
        View slot = main.findViewById(R.id.admobLayout);
        assertEquals(View.VISIBLE, slot.getVisibility());
        // The slot's first child is an AdView for the first banner code of the stored config.
        assertEquals("banner-1", ((AdView) ((ViewGroup) slot).getChildAt(0)).getAdUnitId());
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void chinaHidesBannerInItsFirstDays() {
        // Under zh-rCN at first launch the stored user control has AdMob off, so the slot stays
        // gone.
        MainActivity main = AppLauncher.start().get();
        assertFalse(AppPrefs.getInstance(main).getUserControl().isShowAdMob());
        assertEquals(View.GONE, main.findViewById(R.id.admobLayout).getVisibility());
    }
}
