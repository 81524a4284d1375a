/*
 * Exercises the app-controller services bundled with the calculator. These are push messages
 * handled by ListenerService, token registration by RegistrationIntentService against a local
 * AppControllerServer, and InstallAppReceiver reacting to installed promoted packages.
 * Configuration JSON is injected through AppPrefs before each scenario. Notifications, toasts,
 * started activities and stored messages are read back through Robolectric shadows and the message
 * table. Server tests begin with startServer, which points ApiClient at the server, and the After
 * hook stops it.
 */
package com.zallalix.appcontroller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;

import app.controller.api.ApiClient;
import app.controller.db.DatabaseHelper;
import app.controller.prefs.AppPrefs;
import app.controller.prefs.GcmPrefs;
import app.controller.server.AppControllerServer;

import com.belsania.calculator.AppLauncher;
import com.belsania.calculator.ui.activity.SplashActivity;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.provider.FirebaseInitProvider;
import com.google.gson.JsonSyntaxException;
import com.jakewharton.processphoenix.ProcessPhoenix;
import com.zallalix.appcontroller.gcm.ListenerService;
import com.zallalix.appcontroller.gcm.RegistrationIntentService;
import com.zallalix.appcontroller.model.Response;
import com.zallalix.appcontroller.receiver.InstallAppReceiver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AppControllerServicesTest {
    /**
     * Format string: %d fills maxHideAdsChina and %s fills the contents of the advertisements
     * array.
     */
    private static final String CONFIG = "{\"application\":{\"appLink\":\"\",\"email\":\"\",\"licensePackage\":\"\","
            + "\"facebookInvite\":\"\",\"maxHideAdsChina\":%d},\"advertisements\":[%s]}";
    private static final String LINK = "https://play.google.com/store/apps/details?id=com.example.promoted";
    /**
     * A promotion whose link names an app package, with an empty expiry.
     */
    private static final String PROMOTED = "{\"link\":\"" + LINK + "\",\"expire\":\"\"}";

    private final Application app = RuntimeEnvironment.getApplication();
    private AppControllerServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    /**
     * Sends the intent Firebase messaging uses for incoming messages; without a body, the message
     * has no notification part.
     */
    private void deliver(String body) {
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT");
        if (body != null) {
            intent.putExtra("gcm.notification.body", body);
        }
        // startCommand hands the intent to the service as if the system had started it.
        Robolectric.buildService(ListenerService.class, intent).create().startCommand(0, 1);
    }

    private int stored(String body) throws Exception {
        // Counts the message rows whose message column equals the body, so a repeated body counts
        // more than once.
        return DatabaseHelper.getInstance(app).getMessageDao().queryForEq("message", body).size();
    }

    private NotificationManager notifications() {
        return (NotificationManager) app.getSystemService("notification");
    }

    @Test
    public void pushMessageIsStoredAndNotified() throws Exception {
        AppLauncher.start();

        deliver("Sale today");

        assertEquals(1, stored("Sale today"));
        // The notification opens SplashActivity, cancels itself when tapped and carries a sound.
        Notification notification = shadowOf(notifications()).getAllNotifications().get(0);
        assertEquals("Calculator", shadowOf(notification).getContentTitle());
        assertEquals("You have a new message", shadowOf(notification).getContentText());
        assertEquals(SplashActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        assertTrue(notification.contentIntent != null && notification.sound != null);
    }

    @Test
    public void messageIsIgnoredWithoutNotificationPartOrWhenUserControlForbids() throws Exception {
        // A very large maxHideAdsChina is stored first; the first delivery has no body and posts
        // nothing.
        AppPrefs.getInstance(app).setConfigurationData(String.format(CONFIG, 100000, ""));
        deliver(null);
        assertTrue(shadowOf(notifications()).getAllNotifications().isEmpty());

        // China region within its hide window: mode 5 turns status-bar notifications off.
        RuntimeEnvironment.setQualifiers("zh-rCN");
        // With zh-rCN qualifiers, the message is neither stored nor notified, and the stored user
        // control then has status-bar notifications turned off.
        deliver("Only in China");
        assertEquals(0, stored("Only in China"));
        assertTrue(shadowOf(notifications()).getAllNotifications().isEmpty());
        assertFalse(AppPrefs.getInstance(app).getUserControl().isShowNotificationOnStatusBar());
    }

    private void registerToken() throws Exception {
        // handleIntent runs the registration work synchronously on the test thread.
        Robolectric.buildIntentService(RegistrationIntentService.class, new Intent()).create().handleIntent();
    }

    private void startServer() throws Exception {
        // Setting up FirebaseInitProvider initializes Firebase so that FirebaseInstanceId can be
        // used.
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.belsania.calculator.firebaseinitprovider");
        server = new AppControllerServer();
        // The property is set before the singleton is reset, so the rebuilt ApiClient can read
        // this server's address.
        System.setProperty("appcontroller.url", server.url());
        Field instance = ApiClient.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // Clears ApiClient's cached instance so that one from an earlier test is not reused.
        instance.set(null, null);
    }

    @Test
    public void newTokenIsRegisteredAndStored() throws Exception {
        startServer();

        registerToken();

        String token = FirebaseInstanceId.getInstance().getToken();
        // Exactly one registration reached the server, carrying the current Firebase token, and
        // the same token is saved in GcmPrefs.
        assertEquals(Collections.singletonList(token), server.tokens());
        assertEquals(token, GcmPrefs.getInstance(app).getToken());
    }

    @Test
    public void registrationSkipsUnchangedTokenAndClearsOnFailureOrNoNetwork() throws Exception {
        startServer();
        GcmPrefs prefs = GcmPrefs.getInstance(app);
        // When the stored token equals the current one, no request is sent.
        prefs.setToken(FirebaseInstanceId.getInstance().getToken());
        registerToken();
        assertTrue(server.tokens().isEmpty());

        prefs.setToken("old");
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService("connectivity");
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // With no active network, registration clears the stored token to an empty string.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        registerToken();
        assertEquals("", prefs.getToken());

        prefs.setToken("old");
        // The network is restored so that the failure comes from the stopped server; a failed
        // request also clears the token and records nothing.
        shadowOf(connectivity).setActiveNetworkInfo(network);
        server.stop();
        registerToken();
        assertEquals("", prefs.getToken());
        assertTrue(server.tokens().isEmpty());
    }

    private void packageAdded(String name) {
        // Robolectric registers manifest receivers without their data scheme, so the broadcast is
        // handed to the receiver as the system would.
        new InstallAppReceiver().onReceive(app, new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + name)));
        // Lets any work the receiver queued on the main looper run before the checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void installedPromotedAppRestartsOnce() {
        // The same promotion is listed twice to show that only one restart follows.
        AppPrefs.getInstance(app).setConfigurationData(String.format(CONFIG, 0, PROMOTED + "," + PROMOTED));

        // The package name differs from the link's package only in letter case, and it still
        // counts as a match.
        packageAdded("com.Example.Promoted");

        assertEquals("Full version activated", ShadowToast.getTextOfLatestToast());
        Intent restart = shadowOf(app).getNextStartedActivity();
        // The restart goes through ProcessPhoenix, and no second activity start follows.
        assertEquals(ProcessPhoenix.class.getName(), restart.getComponent().getClassName());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void otherPackageOrNoPromotionsDoNothing() {
        AppPrefs prefs = AppPrefs.getInstance(app);
        // Three cases each leave no toast and no started activity: a promotion with a non-matching
        // package, a config with no promotions, and an empty config paired with the matching
        // package.
        for (String config : new String[] {String.format(CONFIG, 0, PROMOTED), String.format(CONFIG, 0, ""), ""}) {
            prefs.setConfigurationData(config);
            packageAdded(config.isEmpty() ? "com.example.promoted" : "com.example.other");
        }
        assertEquals(0, ShadowToast.shownToastCount());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void responseJsonRoundTrip() {
        // The status code is a string in the JSON and stays one after toJson and a second parse,
        // and the advertisement link is kept intact.
        Response response = ApiClient.parseResponse("{\"statusCode\":\"200\",\"responseBody\":{\"advertisements\":[" + PROMOTED + "]}}");
        assertEquals("200", response.getStatusCode());
        Response again = ApiClient.parseResponse(response.toJson());
        assertEquals("200", again.getStatusCode());
        assertEquals(LINK, again.getResponseBody().getAdvertisements().get(0).getLink());
        try {
            // Malformed text raises Gson's JsonSyntaxException instead of returning a result.
            ApiClient.parseResponse("not json");
            throw new AssertionError("malformed text parsed");
        } catch (JsonSyntaxException expected) {
        }
    }
}
