/*
 * Chooses a promotional display mode from a server Body and the stored ad preferences, and
 * supplies AdMob unit codes and requests. The constructor keeps the body's application settings
 * and advertisement list, and splits any AdMob codes into banner and non-banner lists.
 * getAdDisplayMode runs its checks in a fixed priority order and returns an integer from 0 to 5.
 * It tells a registered PromotionListener first about installed promoted apps and then about the
 * one it picks. Expiry checks take the end of a date range string and compare it with the current
 * time.
 */
package app.controller;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.controller.prefs.AdsPrefs;
import app.controller.util.AppUtils;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.zallalix.appcontroller.model.Admob;
import com.zallalix.appcontroller.model.Advertisement;
import com.zallalix.appcontroller.model.Application;
import com.zallalix.appcontroller.model.Body;
import com.zallalix.appcontroller.model.Code;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

public class PromotionManager {

    private final List<Advertisement> advertisements;
    /**
     * These stay null when the body has no AdMob data; the code getters treat null as empty.
     */
    private List<Code> bannerCodes;
    private List<Code> interstitialCodes;
    private final AdsPrefs prefs;
    private final Application application;
    private PromotionListener listener;

    public interface PromotionListener {
        void onPromotedAppsFound(List<Advertisement> apps);
        void onPromotedAppSelected(Advertisement advertisement);
    }


    /**
     * Takes the text after the last hyphen as the end date: 'X - Y' splits into 'X ' and ' Y',
     * which trims to 'Y'. Returns true only when now is strictly after that date; an empty string
     * or one without a hyphen counts as not expired.
     */
    public static boolean isExpired(Advertisement advertisement) {
        AppLog.logDebug("[advertisement] " + advertisement.toString());
        AppLog.logDebug("[getExpire] " + advertisement.getExpire());

        String expire = advertisement.getExpire();
        if(!expire.isEmpty()) {
            String[] split = expire.split("-");
            if(split.length > 1) {
                String endDate = split[split.length - 1].trim();
                AppLog.logDebug("[endDate]" + endDate);

                Calendar endCal = AppUtils.parseDate(endDate, Locale.ENGLISH);
                Calendar cal = new GregorianCalendar(Locale.ENGLISH);
                return cal.after(endCal);
            }

        }
        return false;
    }

    /**
     * Parses the range the same way as isExpired, applied to the application's invite period, but
     * reads the current time from a calendar in the default locale.
     */
    private boolean isFacebookInviteExpired(Application application) {
        String facebookInvite = application.getFacebookInvite();
        if(!facebookInvite.isEmpty()) {

            String[] split = facebookInvite.split("-");
            if(split.length > 1) {
                String endDate = split[split.length - 1].trim();
                Calendar endCal = AppUtils.parseDate(endDate, Locale.ENGLISH);
                Calendar cal = new GregorianCalendar();
                return cal.after(endCal);
            }

        }
        return false;
    }

    public void setListener(PromotionListener listener) {
        this.listener = listener;
    }

    public PromotionManager(Context context, Body body) {
        this.prefs = AdsPrefs.getInstance(context);
        this.application = body.getApplication();
        this.advertisements = body.getAdvertisements();

        Admob admob = body.getAdmob();
        if(admob != null) {
            // Both lists come from the same code list, so every code lands in exactly one of them.
            bannerCodes = filterBannerCodes(admob);
            interstitialCodes = filterNonBannerCodes(admob);
        }

    }

    private List<Code> filterBannerCodes(Admob admob) {
        if(admob == null || admob.getCodes() == null) {
            return Collections.emptyList();
        }
        List<Code> list = new ArrayList<>();
        for(Code code: admob.getCodes()) {
            if(code.isBanner()) {
                list.add(code);
            }
        }
        return list;
    }

    private List<Code> filterNonBannerCodes(Admob admob) {
        if(admob == null || admob.getCodes() == null) {
            return Collections.emptyList();
        }
        List<Code> list = new ArrayList<>();
        for(Code code: admob.getCodes()) {
            if(!code.isBanner()) {
                list.add(code);
            }
        }
        return list;
    }

    /**
     * When the consent SDK records a non-personalized choice, the 'npa' extra set to '1' asks
     * AdMob for non-personalized ads.
     */
    public static AdRequest createAdRequest(Context context) {
        AdRequest.Builder builder = new AdRequest.Builder();
        if (ConsentInformation.getInstance(context).getConsentStatus() ==
                ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        }
        return builder.build();
    }

    public int getPromotedCount() {
        return prefs.getAdmobBannerIndex();
    }

    /**
     * Returns the first mode that matches, in priority order: 4 on a license package hit, 1 for an
     * installed unexpired promoted app, 2 for an active invite, 3 for the splash, 5 inside the
     * China hiding window, otherwise 0. The installed list is built before the region check runs.
     */
    public int getAdDisplayMode(@NonNull Context context) {
        List<Advertisement> list = filterInstalledAdvertisements(context, advertisements);

        if(isHiddenInRegion(context)) {
            return 4;
        }

        // The listener hears about every installed promoted app even if all have expired and the
        // method then goes on to later modes.
        if (list != null && list.size() > 0) {
            if(listener != null) {
                listener.onPromotedAppsFound(list);
            }

            // SHOW THE PROMOTED APP
            Advertisement currentPromotedAppActivated = findPromotedApp(context, list);
            if (currentPromotedAppActivated != null) {
                if(listener != null) {
                    listener.onPromotedAppSelected(currentPromotedAppActivated);
                }
                return 1;
            } else {
                AppLog.logDebug("[getCurrentPromotedAppActivated] null");
            }
        }

        // ENROLL ON INVITE
        if (isPromotionEnabled() && !isFacebookInviteExpired(application)) {
            return 2;
        }

        // SHOW THE SPLASH
        if (isSplashEnabled()) {
            return 3;
        }

        if (AppUtils.isChinaRegion(context)) {
            long currentTime = System.currentTimeMillis();
            // A stored value below zero means no start date yet, so the first China launch records
            // the current time before it is read back.
            if (prefs.getStartDateChina(Long.valueOf(-1)) < 0) {
                prefs.setStartDateChina(Long.valueOf(currentTime));
            }

            long totalDays = AppUtils.daysSince((prefs.getStartDateChina(Long.valueOf(0))).longValue());
            // The comparison is inclusive, so with a limit of 7, daysSince values 0 through 7
            // return 5 and a value of 8 falls through to 0.
            if (totalDays <= application.getMaxHideAdsChina()) {
                prefs.setAdsChina(false);
                return 5;
            }
        }

        return 0;
    }

    @Nullable
    public Advertisement findPromotedApp(@NonNull Context context, @NonNull List<Advertisement> advertisements) {
        for (Advertisement advertisement : advertisements) {
            String packageName = AppUtils.extractId(advertisement.getLink());
            if (AppUtils.isAppInstalled(context, packageName)) {
                AppLog.logDebug("[getCurrentPromotedAppActivated] " + packageName);
                boolean pkgIsExpired = PromotionManager.isExpired(advertisement);
                if (!pkgIsExpired) {
                    return advertisement;
                }
            }
        }
        return null;
    }

    /**
     * Returns an empty string, rather than throwing, for a null list or an index outside 0 to
     * size-1; with two banner codes, index 2 gives "".
     */
    public String getBannerCode(int index) {
        return (bannerCodes != null && bannerCodes.size() > 0 && index >= 0 && index < bannerCodes.size())
                ? bannerCodes.get(index).getAdcode() : "";
    }

    public int getLaunchCount() {
        return prefs.getAdmobInterstitialIndex();
    }

    public String getInterstitialCode(int index) {
        return (interstitialCodes != null && interstitialCodes.size() > 0 && index >= 0 && index < interstitialCodes.size())
                ? interstitialCodes.get(index).getAdcode() : "";
    }

    /**
     * Builds a new list in the input's order, skipping entries whose link gives an empty id or
     * whose app is not installed.
     */
    @NonNull
    public List<Advertisement> filterInstalledAdvertisements(@NonNull Context context,
                                                              @NonNull List<Advertisement> list) {
        List<Advertisement> validApps = new ArrayList<>();
        for(Advertisement advertisement: list) {
            String packageName = AppUtils.extractId(advertisement.getLink());
            if(!packageName.isEmpty() && AppUtils.isAppInstalled(context, packageName)) {
                validApps.add(advertisement);
            }
        }
        return validApps;
    }

    /**
     * Only when AppLog.mode is 0 does this scan for the application's license package; any other
     * mode returns false.
     */
    public boolean isHiddenInRegion(Context context) {
        if(AppLog.mode == 0) {
            return AppUtils.isAppInstalledByScan(application.getLicensePackage(), context);
        } else {
            return false;
        }
    }

    /**
     * Both flags come straight from the ad preferences: the invite flag here and the promo code
     * flag for the splash below.
     */
    public boolean isPromotionEnabled() {
        return prefs.isFacebookInvite();
    }

    public boolean isSplashEnabled() {
        return prefs.isPromoCode();
    }

}
