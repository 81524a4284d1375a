/*
 * Runs on an IntentService worker thread to register the device's Firebase instance token with the
 * backend. It sends the token only when it differs from the one saved in GcmPrefs. The saved token
 * is reset to an empty string when there is no network or when any step throws, so the next run
 * sees a mismatch and tries to register again.
 */
package com.zallalix.appcontroller.gcm;

import android.app.IntentService;
import android.content.Intent;

import app.controller.AppLog;
import app.controller.BaseActivity;
import app.controller.api.ApiClient;
import app.controller.prefs.GcmPrefs;
import app.controller.util.AppUtils;

import com.google.firebase.iid.FirebaseInstanceId;
import com.zallalix.appcontroller.model.Notification;
import com.zallalix.appcontroller.model.Response;

import java.io.IOException;

public class RegistrationIntentService extends IntentService {
    private ApiClient config = ApiClient.getInstance();
    private Notification pendingNotification;
    private GcmPrefs tokenStore;

    public RegistrationIntentService() {
        super("RegIntentService");
    }

    /**
     * The token is stored only when the server answers with status 200.
     */
    private void handleToken(String token) throws IOException {
        // The Notification wrapping the token is kept in a field and sent through the service held
        // by BaseActivity's holder; this is a blocking call on the worker thread.
        this.pendingNotification = new Notification(token);
        Response response = BaseActivity.getHolder().getService().registerToken(this.pendingNotification);
        // The status code is compared as a string, and with the literal first, so a null status
        // code simply fails the check and the token stays unsaved.
        if ("200".equals(response.getStatusCode())) {
            this.tokenStore.setToken(token);
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        this.tokenStore = GcmPrefs.getInstance(this);
        try {
            if (!AppUtils.isNetworkAvailable(this)) {
                this.tokenStore.setToken("");
                AppLog.logError("[RegistrationService] isNetworkConnected false");
                return;
            }
            String token = FirebaseInstanceId.getInstance().getToken();
            AppLog.logDebug("GCM Registration Token received");
            // The comparison ignores case; when the token matches the saved one, no server call is
            // made.
            if (this.tokenStore.getToken().equalsIgnoreCase(token)) {
                return;
            }
            handleToken(token);
        } catch (Exception e) {
            // Any exception, including an IOException from the registration call, ends up here and
            // clears the saved token.
            AppLog.logError("Failed to complete token refresh");
            this.tokenStore.setToken("");
        }
    }
}
