/*
 * Checks HostExampleActivity against what AppPrefs holds: banner visibility per user control and
 * consent, retries after a failed load, the promotion's texts and callbacks, and the promoted-app
 * log. Each test writes AppPrefs first and then starts an activity through HostExample.start,
 * because the views read the stored values when they are built. Time moves only through the main
 * looper's fake clock in idleFor. Log counts come from Robolectric's ShadowLog under the
 * AppController tag.
 */
package com.zallalix.appcontroller.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.controller.ViewIds;
import app.controller.prefs.AppPrefs;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.zallalix.appcontroller.model.Advertisement;
import com.zallalix.appcontroller.model.UserControl;
import com.zallalix.appcontroller.widget.AdsBannerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class HostExampleTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    @After
    public void forgetPrefs() throws Exception {
        // AppPrefs keeps the context it was first given; each test runs in a new application,
        // and so do the tests after these.
        Field instance = AppPrefs.class.getDeclaredField("instance");
        // instance is private and static, so reflection clears it; the next getInstance call then
        // builds a fresh one with the current application.
        instance.setAccessible(true);
        instance.set(null, null);
    }

    private void storeUserControl(int mode, String adsId) {
        UserControl userControl = new UserControl();
        userControl.init(mode);
        userControl.setAdsId(adsId);
        AppPrefs.getInstance(context).setUserControl(userControl);
    }

    private static void idleFor(long millis) {
        // Runs every task due within millis of fake clock time; idleFor(0) runs only what is due
        // now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static int retries() {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AppController")) {
            // Each AppController line with this prefix counts once;
            // failedBannerRetriesEveryFourSecondsTwentyTimes reads the total as the number of
            // retries so far.
            count += item.msg.startsWith("AdsBannerView - onFailedToReceiveAd") ? 1 : 0;
        }
        return count;
    }

    @Test
    public void bannerFollowsStoredUserControl() {
        // Nothing stored, then mode 5 (China region), which turns AdMob off: gone, no AdView.
        HostExampleActivity host = HostExample.start(null).get();
        assertEquals(View.GONE, host.banner.getVisibility());
        storeUserControl(5, "example-banner");
        // A new banner is needed, because host.banner was built before mode 5 was stored.
        AdsBannerView banner = new AdsBannerView(host);
        banner.setAdSize(AdSize.SMART_BANNER);
        assertEquals(View.GONE, banner.getVisibility());
        assertNull(banner.getAdUnitId());

        storeUserControl(0, "example-banner");
        // A second activity, started with mode 0 stored; the first one is never destroyed here.
        ActivityController<HostExampleActivity> controller = HostExample.start(null);
        host = controller.get();
        assertTrue(host.banner.isShown());
        assertTrue(host.events.contains("adsLoaded"));
        assertEquals("example-banner", ((AdView) host.banner.getChildAt(0)).getAdUnitId());

        // Changing the size swaps in a new AdView: there is still one child, now 50 high.
        host.banner.setAdSize(new AdSize(320, 50));
        assertEquals(1, host.banner.getChildCount());
        assertEquals(50, ((AdView) host.banner.getChildAt(0)).getAdSize().getHeight());
        // Destroyed before the new AdView answers: its load is dropped.
        controller.pause().stop().destroy();
        idleFor(0);
        // The single adsLoaded is the one from the AdView made at start.
        assertEquals(1, Collections.frequency(host.events, "adsLoaded"));
    }

    @Test
    public void failedBannerRetriesEveryFourSecondsTwentyTimes() {
        storeUserControl(0, "");
        HostExampleActivity host = HostExample.start(null).get();
        // The first load failed while the activity started.
        idleFor(3900);
        // At 3900 ms after start the banner is still gone with no retry; 100 ms more reaches 4000
        // ms and the first retry.
        assertEquals(View.GONE, host.banner.getVisibility());
        assertEquals(0, retries());
        idleFor(100);
        assertEquals(1, retries());
        // 600,000 ms would allow 150 more four-second periods, but the count stops at 20.
        idleFor(600_000);
        assertEquals(20, retries());
        assertEquals(View.GONE, host.banner.getVisibility());
    }

    @Test
    public void loadedBannerShowsPerConsentInsideTheEea() {
        storeUserControl(0, "example-banner");
        HostExampleActivity host = HostExample.start(null).get();
        // Each row holds whether the request is in the EEA or unknown, the stored consent status
        // and the expected visibility; only unknown consent inside the EEA keeps the banner gone.
        Object[][] cases = {
                {false, ConsentStatus.UNKNOWN, View.VISIBLE},
                {true, ConsentStatus.UNKNOWN, View.GONE},
                {true, ConsentStatus.NON_PERSONALIZED, View.VISIBLE},
                {true, ConsentStatus.PERSONALIZED, View.VISIBLE},
        };
        for (Object[] c : cases) {
            // Written straight into the preferences the consent SDK keeps; commit() writes
            // synchronously, before the next banner is built.
            context.getSharedPreferences("mobileads_consent", Context.MODE_PRIVATE).edit()
                    .putBoolean("is_request_in_eea_or_unknown", (Boolean) c[0]).commit();
            ConsentInformation.getInstance(context).setConsentStatus((ConsentStatus) c[1]);
            AdsBannerView banner = new AdsBannerView(host);
            banner.hide();
            idleFor(0);
            // Arrays.toString(c) names the failing case in the assertion message.
            assertEquals(Arrays.toString(c), c[2], banner.getVisibility());
        }
    }

    @Test
    public void promotionShowsAndReportsOpenAndClose() throws Exception {
        HostExampleActivity host = HostExample.start(HostExample.ICON).get();
        assertNotNull(HostExample.waitForIcon(host).getDrawable());
        assertTrue(host.promotion.isShown());
        // Only the load callback so far: neither open nor close has been heard.
        assertEquals(Collections.singletonList("loaded"), host.events);
        assertEquals("Promoted app", ((TextView) host.promotion.findViewById(ViewIds.ac_promotion_view_title)).getText());
        assertEquals("Tap to open its store page", ((TextView) host.promotion.findViewById(ViewIds.ac_promotion_view_subtitle)).getText());
        // The colour is set on the promotion's parent, so that is where it is read.
        assertEquals(Color.rgb(0, 121, 107), ((ColorDrawable) ((View) host.promotion.getParent()).getBackground()).getColor());

        host.promotion.performClick();
        host.promotion.findViewById(ViewIds.ac_promotion_view_disable).performClick();
        // Runs the work the clicks posted, after which the promotion is no longer shown.
        idleFor(0);
        assertEquals(Arrays.asList("loaded", "open", "close"), host.events);
        assertFalse(host.promotion.isShown());
    }

    @Test
    public void hostPausesAndLogsThePromotedApp() {
        // The host registers for the stored configuration's promoted app, which is not installed.
        AppPrefs.getInstance(context).setConfigurationData(HostExample.CONFIG);
        ActivityController<HostExampleActivity> controller = HostExample.start(null);
        // Its expire range is what the expected log line repeats.
        Advertisement app = new Gson().fromJson(
                "{\"link\":\"market://details?id=com.example.promoted\",\"expire\":\"01/01/2020 - 12/31/2020\"}", Advertisement.class);
        controller.get().onPromotedAppSelected(app);
        // A null selection logs nothing, since the loop below expects exactly one line.
        controller.get().onPromotedAppSelected(null);
        controller.pause().stop().destroy();
        int logged = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AppController")) {
            // Every AppController line must equal this one, so any other line under the tag fails
            // the test.
            assertEquals("Installed Recommended App: com.example.promoted, expire: 01/01/2020 - 12/31/2020", item.msg);
            logged++;
        }
        assertEquals(1, logged);
    }
}
