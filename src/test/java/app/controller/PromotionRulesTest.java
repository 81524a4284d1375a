/*
 * Robolectric tests of the PromotionManager, UserControl and AppUtils rules, driven by
 * configuration JSON that Gson parses into Body and Advertisement. Before each test the AdsPrefs
 * singleton is reset by reflection. The helpers build a manager whose promotions have all ended,
 * so only the appended admob codes, the locale and the stored prefs change the outcome.
 */
package app.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.controller.prefs.AdsPrefs;
import app.controller.util.AppUtils;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.gson.Gson;
import com.zallalix.appcontroller.model.Advertisement;
import com.zallalix.appcontroller.model.Body;
import com.zallalix.appcontroller.model.UserControl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class PromotionRulesTest {

    /**
     * A period that ended long ago. It is used for both the invite and the ad expiry, so no
     * promotion is active.
     */
    private static final String PAST = "01/01/2020 - 12/31/2020";

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void newProcess() throws Exception {
        // Nulls the private static field instance, so an AdsPrefs left by the previous test is not
        // reused.
        Field instance = AdsPrefs.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    private PromotionManager manager(String admob) {
        // The admob argument is spliced in after the advertisements array, so it must begin with a
        // comma or be empty. An empty argument leaves Body without admob codes.
        Body body = new Gson().fromJson("{\"application\":{\"licensePackage\":\"com.example.license\","
                + "\"facebookInvite\":\"" + PAST + "\",\"maxHideAdsChina\":7},\"advertisements\":"
                + "[{\"link\":\"market://details?id=com.example.promoted\",\"expire\":\"" + PAST + "\"}]"
                + admob + "}", Body.class);
        return new PromotionManager(context, body);
    }

    private static Advertisement ad(String expire) {
        return new Gson().fromJson("{\"link\":\"\",\"expire\":\"" + expire + "\"}", Advertisement.class);
    }

    @Test
    public void lockedWithoutLicenseOrPromotionShowsAdsOfTheIndexedCodes() {
        // The codes are b0 banner, i0 interstitial and b1 banner. Indexes count within each kind:
        // banner 1 is b1, while banner 2 and interstitial -1 are out of range and give an empty
        // string.
        PromotionManager manager = manager(",\"admob\":{\"codes\":[{\"adcode\":\"b0\",\"banner\":true},"
                + "{\"adcode\":\"i0\"},{\"adcode\":\"b1\",\"banner\":true}]}");
        assertEquals(0, manager.getAdDisplayMode(context));
        assertEquals("b1", manager.getBannerCode(1));
        assertEquals("", manager.getBannerCode(2));
        assertEquals("i0", manager.getInterstitialCode(0));
        assertEquals("", manager.getInterstitialCode(-1));
        assertEquals("", manager("").getBannerCode(0));

        // isExpired is true for a period whose end has passed. It is false for an empty text and
        // for a single date without the separator.
        assertTrue(PromotionManager.isExpired(ad(PAST)));
        assertFalse(PromotionManager.isExpired(ad("")));
        assertFalse(PromotionManager.isExpired(ad("12/31/2020")));
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void chinaHidesAdsOnlyWithinMaxDaysOfFirstLaunch() {
        // A zh-rCN locale gives mode 5 at first launch. Moving the stored China start date eight
        // days back, past maxHideAdsChina 7, gives mode 0.
        assertEquals(5, manager("").getAdDisplayMode(context));
        AdsPrefs.getInstance(context).setStartDateChina(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(8));
        assertEquals(0, manager("").getAdDisplayMode(context));
    }

    @Test
    public void adRequestIsNonPersonalizedOnlyForThatConsent() {
        assertNull(PromotionManager.createAdRequest(context).getNetworkExtrasBundle(AdMobAdapter.class));
        ConsentInformation.getInstance(context).setConsentStatus(ConsentStatus.NON_PERSONALIZED);
        assertEquals("1", PromotionManager.createAdRequest(context)
                .getNetworkExtrasBundle(AdMobAdapter.class).getString("npa"));
    }

    @Test
    public void userControlModes() {
        UserControl control = new UserControl();
        // 9 is not a free user. 0 turns on free use, AdMob and license. 5 hides ads but shows
        // license and promo code. 3 drops the promo code. 4 drops license and recommended apps.
        control.init(9);
        assertFalse(control.isFreeUser());
        control.init(0);
        assertTrue(control.isFreeUser() && control.isShowAdMob() && control.isShowLicensePurchased());
        control.init(5);
        assertFalse(control.isFreeUser() || control.isShowAdMob());
        assertTrue(control.isShowLicensePurchased() && control.isShowPromoCodeInserted());
        control.init(3);
        assertFalse(control.isShowPromoCodeInserted());
        control.init(4);
        assertFalse(control.isShowLicensePurchased() || control.isShowRecommendedAppsInstalled());
    }

    @Test
    public void appUtilsIdsDatesAndDays() {
        assertEquals("com.a.b", AppUtils.extractId("https://x/details?id=com.a.b&hl=en"));
        assertEquals("com.a.b", AppUtils.extractId("market://details?id=com.a.b"));
        assertEquals("", AppUtils.extractId("https://x/details"));

        Calendar date = AppUtils.parseDate("12/31/2020", Locale.ENGLISH);
        assertEquals(2020, date.get(Calendar.YEAR));
        assertEquals(Calendar.DECEMBER, date.get(Calendar.MONTH));
        assertEquals(31, date.get(Calendar.DAY_OF_MONTH));

        // 47 hours is one day plus 23 hours, so daysSince truncates toward zero: 1 for the past
        // and -1 for the future.
        long hours47 = TimeUnit.HOURS.toMillis(47);
        assertEquals(1, AppUtils.daysSince(System.currentTimeMillis() - hours47));
        assertEquals(-1, AppUtils.daysSince(System.currentTimeMillis() + hours47));
    }
}
