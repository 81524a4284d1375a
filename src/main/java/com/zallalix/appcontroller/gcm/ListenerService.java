package com.zallalix.appcontroller.gcm;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;

import androidx.core.app.i;

import app.controller.AppLog;
import app.controller.DrawableIds;
import app.controller.MessageStore;
import app.controller.PromotionManager;
import app.controller.StringIds;
import app.controller.api.ApiClient;
import app.controller.prefs.AppPrefs;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.u;
import com.zallalix.appcontroller.model.Message;
import com.zallalix.appcontroller.model.Response;
import com.zallalix.appcontroller.model.UserControl;

/**
 * Stores incoming messages and shows a status-bar notification only when the stored configuration
 * allows it.
 */
public class ListenerService extends FirebaseMessagingService {
    private MessageStore messageStore;
    private Message pendingMessage;

    /**
     * Rebuilds UserControl from the saved configuration on every message and persists it, so the
     * stored copy always matches the latest received mode.
     */
    private UserControl fetchUserControl(Context context) {
        Response response = ApiClient.getInstance().parseResponse(AppPrefs.getInstance(context).getConfigurationData());
        PromotionManager promotionManager = new PromotionManager(context, response.getResponseBody());
        int adDisplayMode = promotionManager.getAdDisplayMode(context);
        UserControl userControl = new UserControl();
        userControl.init(adDisplayMode);
        AppPrefs.getInstance(context).setUserControl(userControl);
        return userControl;
    }

    private void showNotification() {
        AppLog.logDebug("sendNotification");
        Intent intent = new Intent();
        intent.setClassName(this, AppPrefs.getInstance(this).getPendingClassName());
        // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP; 1073741824 below is
        // PendingIntent.FLAG_ONE_SHOT, so the intent can be sent once.
        intent.addFlags(67108864);
        PendingIntent activity = PendingIntent.getActivity(this, 0, intent, 1073741824);
        // Type 2 is RingtoneManager.TYPE_NOTIFICATION.
        Uri defaultUri = RingtoneManager.getDefaultUri(2);
        // The notification id is always 0, so each new notification replaces the previous one.
        i.e_2 builder = new i.e_2(this).b(AppPrefs.getInstance(getBaseContext()).getAppTitle()).e(DrawableIds.ic_launcher_small).a((CharSequence) getString(StringIds.ac_new_message)).a(true).a(defaultUri).a(activity);
        ((NotificationManager) getSystemService("notification")).notify(0, builder.a());
    }

    /**
     * super.a is called first so the base service still handles the message.
     */
    @Override
    public void a(u remoteMessage) {
        super.a(remoteMessage);
        // Messages where g() is null are ignored after the super call.
        if (remoteMessage.g() != null) {
            String messageText = remoteMessage.g().a();
            remoteMessage.g().b();
            AppLog.logDebug("Message: " + messageText);
            this.pendingMessage = new Message(messageText, "");
            // The message time is set to receipt time, in epoch milliseconds.
            this.pendingMessage.setTime(System.currentTimeMillis());
            this.messageStore = MessageStore.getInstance(this);
            UserControl userControl = fetchUserControl(this);
            // With the shown init, the message is saved and shown only for mode 0 or a mode
            // outside 0–5. The message is saved before the notification is posted.
            if (userControl != null && userControl.isShowNotificationOnStatusBar()) {
                this.messageStore.saveMessage(this.pendingMessage);
                showNotification();
            }
        }
    }
}
