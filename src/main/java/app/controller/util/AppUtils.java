/*
 * Static helpers with no shared state: day counting and date parsing, reading the language
 * resource, pulling an id parameter from a URL, checking installed packages, opening email and
 * store screens, restarting the process and checking connectivity. Each takes the context or
 * activity it needs.
 */
package app.controller.util;

import android.app.Activity;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import app.controller.AppLog;
import app.controller.StringIds;

import com.jakewharton.processphoenix.ProcessPhoenix;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppUtils {

    /**
     * Whole days elapsed, truncated toward zero: 36 hours ago gives 1, 12 hours ahead gives 0 and
     * 36 hours ahead gives -1.
     */
    public static int daysSince(long date) {
        return (int) TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - date);
    }

    public static String getLanguage(Context context) {
        return context.getResources().getString(StringIds.language);
    }

    /**
     * The lookbehind starts right after the first "id=" and the lazy match stops at the next "&"
     * or the end, so "a?id=42&x=1" gives "42"; with no "id=" the result is empty.
     */
    public static String extractId(String url) {
        String result = "";
        Pattern pattern = Pattern.compile("(?<=id=).*?(?=&|$)");
        Matcher matcher = pattern.matcher(url);
        if (matcher.find()) {
            result = matcher.group();
        }

        return result;
    }

    /**
     * Expects month/day/year with slashes; on ParseException the stack trace is printed and the
     * calendar keeps the current time. A null input throws from toUpperCase.
     */
    public static Calendar parseDate(String input, Locale locale) {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat;
        if (locale == null) {
            simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy");
        } else {
            simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy", locale);
        }

        try {
            calendar.setTime(simpleDateFormat.parse(input.toUpperCase()));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return calendar;
    }

    public static void sendFeedbackEmail(Activity activity, String email) {
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", email, null));
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "User Feedback");
        emailIntent.putExtra(Intent.EXTRA_TEXT, ""); //empty text
        Intent chooser = Intent.createChooser(emailIntent, "Send Mail");
        activity.startActivity(chooser);
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        boolean isInstalled;
        try {
            packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            isInstalled = true;
        } catch (PackageManager.NameNotFoundException e){
            isInstalled = false;
        }

        return isInstalled;
    }

    /**
     * Lists every installed application and compares names ignoring case, unlike isAppInstalled;
     * note the argument order is reversed from that method.
     */
    public static boolean isAppInstalledByScan(String packagename, Context context) {
        Application app = (Application) context.getApplicationContext();
        List<ApplicationInfo> packages;
        PackageManager pm;
        pm = app.getPackageManager();
        packages = pm.getInstalledApplications(PackageManager.GET_META_DATA);
        for (ApplicationInfo packageInfo : packages) {
            if(packagename.equalsIgnoreCase(packageInfo.packageName)) return true;
        }
        return false;
    }

    /**
     * AppLog.mode 1 picks the amzn scheme, any other value the market scheme; if no app handles
     * the intent, the exception is swallowed and nothing opens.
     */
    public static void openStoreListing(Context context, String packageName) {
        try {
            Intent intent = AppLog.mode == 1
                    ? new Intent(Intent.ACTION_VIEW, Uri.parse("amzn://apps/android?p=" + packageName))
                    : new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {}
    }

    /**
     * True only when the language resource text is exactly "China"; a NullPointerException
     * anywhere in the lookup yields false.
     */
    public static boolean isChinaRegion(Context context){
        try {
            return getLanguage(context).equals("China");
        } catch (NullPointerException e){
            return false;
        }
    }

    public static void restartApp(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        ProcessPhoenix.triggerRebirth(context, intent);
    }

    /**
     * Reports only that some network is active, not that it reaches the internet;
     * getActiveNetworkInfo returns null when there is none.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null;
    }
}
