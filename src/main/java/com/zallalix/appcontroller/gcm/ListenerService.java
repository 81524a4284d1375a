/*
 * Receives push messages from Firebase Cloud Messaging, and when the current ad display mode
 * allows status-bar notifications, it stores the message body and posts a notification.
 * onMessageReceived wraps the body in a Message stamped with the time of receipt. It then calls
 * fetchUserControl, which recomputes a UserControl from PromotionManager's ad display mode and
 * saves it into AppPrefs. If the status-bar flag is on, the message is saved and showNotification
 * posts a notification whose tap opens the activity named by AppPrefs' pending class name.
 */
package com.zallalix.appcontroller.gcm;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

import app.controller.AppLog;
import app.controller.DrawableIds;
import app.controller.MessageStore;
import app.controller.PromotionManager;
import app.controller.StringIds;
import app.controller.prefs.AppPrefs;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.zallalix.appcontroller.model.Message;
import com.zallalix.appcontroller.model.UserControl;

public class ListenerService extends FirebaseMessagingService {
    private MessageStore messageStore;
    private Message pendingMessage;

    /**
     * Builds a fresh UserControl on every call from the current ad display mode instead of reading
     * a stored one, and writes it back to AppPrefs as a side effect, so each received message
     * refreshes the saved flags.
     */
    private UserControl fetchUserControl(Context context) {
        PromotionManager promotionManager = new PromotionManager(context, AppPrefs.getInstance(context).getBody());
        int adDisplayMode = promotionManager.getAdDisplayMode(context);
        UserControl userControl = new UserControl();
        // For example, mode 0 leaves every flag on, mode 4 turns every flag off, and a mode
        // outside 0 to 5 keeps the UserControl defaults.
        userControl.init(adDisplayMode);
        AppPrefs.getInstance(context).setUserControl(userControl);
        return userControl;
    }

    private void showNotification() {
        AppLog.logDebug("sendNotification");
        Intent intent = new Intent();
        // The target activity is looked up by class name within this app's package, so the stored
        // pending class name must name an existing activity.
        intent.setClassName(this, AppPrefs.getInstance(this).getPendingClassName());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with FLAG_ONE_SHOT gives a PendingIntent that can be sent only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);
        Uri defaultUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // The notification is posted with id 0, so each new message replaces the previous
        // notification instead of adding another, and auto-cancel removes it when tapped.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this).setContentTitle(AppPrefs.getInstance(getBaseContext()).getAppTitle()).setSmallIcon(DrawableIds.ic_launcher_small).setContentText(getString(StringIds.ac_new_message)).setAutoCancel(true).setSound(defaultUri).setContentIntent(pendingIntent);
        ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).notify(0, builder.build());
    }

    /**
     * super.onMessageReceived is called first so the base service still handles the message.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        // Messages where getNotification() is null are ignored after the super call.
        if (remoteMessage.getNotification() != null) {
            String messageText = remoteMessage.getNotification().getBody();
            remoteMessage.getNotification().getTitle();
            AppLog.logDebug("Message: " + messageText);
            this.pendingMessage = new Message(messageText, "");
            // The timestamp is the moment of receipt on the device, not a time sent by the server.
            this.pendingMessage.setTime(System.currentTimeMillis());
            this.messageStore = MessageStore.getInstance(this);
            UserControl userControl = fetchUserControl(this);
            // Only mode 0, or a mode init does not handle, leaves the status-bar flag true; modes
            // 1 to 5 all clear it, so in those modes the message is neither saved nor shown.
            if (userControl != null && userControl.isShowNotificationOnStatusBar()) {
                this.messageStore.saveMessage(this.pendingMessage);
                showNotification();
            }
        }
    }
}
