/*
 * Receives Firebase Cloud Messaging messages and shows them either as an in-app popup or as a
 * system notification. Only messages with a notification part and a non-null body are handled.
 * When the app's process is in the foreground, bodies tagged "-mpts-" or "-mptc-" send a local
 * "credited" broadcast and open PopupRwd with the amount, while other bodies open Popup. Otherwise
 * the tags are turned into a sentence and a notification that opens Home is posted. New
 * registration tokens are saved under "dtkID" in default preferences.
 */
package com.norbedex.melvolio.helper;

import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;

import java.util.List;

import com.norbedex.melvolio.Home;
import com.norbedex.melvolio.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class NService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        if (remoteMessage.getNotification() != null) {
            String title = remoteMessage.getNotification().getTitle();
            String content = remoteMessage.getNotification().getBody();
            if (content != null) {
                // show a popup when the app's process is in the foreground
                boolean active = true;
                ActivityManager myManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
                if (myManager != null) {
                    // Looks for this app's process and checks that it is in the foreground. Without
                    // an ActivityManager, active stays true.
                    active = false;
                    List<ActivityManager.RunningAppProcessInfo> processes = myManager.getRunningAppProcesses();
                    // If several entries match the package name, the last one decides; a null
                    // process list leaves active false, so a notification is posted.
                    if (processes != null) for (ActivityManager.RunningAppProcessInfo process : processes)
                        if (process.processName.equalsIgnoreCase(getPackageName()))
                            active = process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                }
                if (active) {
                    Intent popupIntent;
                    // Example: body "50-mpts-" becomes the info "50 " plus the unit_name string.
                    // Every occurrence of the tag is removed, not only the first.
                    if (content.contains("-mpts-")) {
                        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(new Intent().setAction("credited"));
                        popupIntent = new Intent(this, PopupRwd.class);
                        popupIntent.putExtra("info", content.replace("-mpts-", "") + " " + getString(R.string.unit_name));
                    } else if (content.contains("-mptc-")) {
                        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(new Intent().setAction("credited"));
                        popupIntent = new Intent(this, PopupRwd.class);
                        popupIntent.putExtra("info", content.replace("-mptc-", "") + " coins");
                    } else {
                        popupIntent = new Intent(this, Popup.class);
                        if (title != null) {
                            popupIntent.putExtra("title", title);
                        }
                        popupIntent.putExtra("info", content);
                    }
                    // NEW_TASK is required because the activity is started from a service context
                    // rather than from an activity.
                    popupIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(popupIntent);
                } else {
                    // Example: "20-mptc-" becomes "You received 20 coins"; untagged bodies are
                    // shown as sent.
                    if (content.contains("-mptc-")) {
                        content = "You received " + content.replace("-mptc-", "") + " coins";
                    } else if (content.contains("-mpts-")) {
                        content = "You received " + content.replace("-mpts-", "") + " points";
                    }

                    Intent intent = new Intent(this, Home.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // Request code and notification ID are both 1410, so each new background
                    // message replaces the previous notification instead of adding another.
                    PendingIntent pIntent = PendingIntent.getActivity(this, 1410, intent, 0);
                    final Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                    NotificationCompat.Builder builder = new NotificationCompat.Builder(this, getString(R.string.channel_id));
                    builder.setSmallIcon(R.drawable.home_icon);
                    builder.setContentTitle(title);
                    builder.setContentText(content);
                    builder.setAutoCancel(true);
                    builder.setSound(soundUri);
                    builder.setContentIntent(pIntent);
                    NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                    if (mNotificationManager != null) {
                        // On Android 8.0 and later the channel is created on every message, named
                        // after the message title and described by its body; re-creating an
                        // existing channel ID does not add a second channel.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            String channelId = getString(R.string.channel_id);
                            NotificationChannel channel = new NotificationChannel(channelId, title, NotificationManager.IMPORTANCE_DEFAULT);
                            channel.setDescription(content);
                            mNotificationManager.createNotificationChannel(channel);
                            builder.setChannelId(channelId);
                        }
                        mNotificationManager.notify(1410, builder.build());
                    }

                }
            }
        }
    }

    @Override
    public void onNewToken(String token) {
        // Each new token overwrites the previous "dtkID" value.
        PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putString("dtkID", token).apply();
    }
}
