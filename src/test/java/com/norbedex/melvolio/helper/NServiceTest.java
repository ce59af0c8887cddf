package com.norbedex.melvolio.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.RemoteMessage;
import com.norbedex.melvolio.R;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NServiceTest {

    private Application app;
    private NService service;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        service = Robolectric.setupService(NService.class);
    }

    private void frontProcess(String name) {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        info.processName = name;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(info));
    }

    private static RemoteMessage message(String title, String body) {
        Bundle data = new Bundle();
        data.putString("gcm.n.title", title);
        data.putString("gcm.n.body", body);
        return new RemoteMessage(data);
    }

    @Test
    public void rewardMessageInFrontShowsRewardPopupAndBroadcastsCredit() {
        frontProcess(app.getPackageName());
        final int[] credited = {0};
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                credited[0]++;
            }
        }, new IntentFilter("credited"));

        service.onMessageReceived(message("Reward", "50-mpts-"));
        shadowOf(Looper.getMainLooper()).idle();

        Intent popup = shadowOf(app).getNextStartedActivity();
        assertEquals(PopupRwd.class.getName(), popup.getComponent().getClassName());
        assertEquals("50 " + app.getString(R.string.unit_name), popup.getStringExtra("info"));
        assertEquals(1, credited[0]);
    }

    @Test
    public void plainMessageInFrontShowsPopup() {
        frontProcess(app.getPackageName());

        service.onMessageReceived(message("News", "New games today"));

        Intent popup = shadowOf(app).getNextStartedActivity();
        assertEquals(Popup.class.getName(), popup.getComponent().getClassName());
        assertEquals("News", popup.getStringExtra("title"));
        assertEquals("New games today", popup.getStringExtra("info"));
    }

    @Test
    public void messageInBackgroundPostsNotification() {
        frontProcess("com.other.app");

        service.onMessageReceived(message("Reward", "25-mptc-"));

        assertNull(shadowOf(app).getNextStartedActivity());
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(1410);
        assertEquals("You received 25 coins", shadowOf(notification).getContentText().toString());
    }

    @Test
    public void messageWhileOwnProcessIsInBackgroundPostsNotification() {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        info.processName = app.getPackageName();
        info.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(info));

        service.onMessageReceived(message("News", "New games today"));

        assertNull(shadowOf(app).getNextStartedActivity());
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("New games today", shadowOf(shadowOf(manager).getNotification(1410)).getContentText().toString());
    }

    @Test
    public void newTokenIsStored() {
        service.onNewToken("push-token-3");

        assertEquals("push-token-3", PreferenceManager.getDefaultSharedPreferences(app).getString("dtkID", null));
    }
}
