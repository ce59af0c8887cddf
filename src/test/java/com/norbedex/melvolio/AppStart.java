package com.norbedex.melvolio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import server.StubServer;

/**
 * The start command (see README), not part of the test run: starts the server stand-in, launches the
 * launcher activity in Robolectric, runs the main looper for a bounded time and prints what shows,
 * then follows the activities it starts, a few steps deep.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        StubServer server = StubServer.start();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        try {
            for (int step = 0; step < 3 && intent != null; step++) {
                intent = show(intent);
            }
        } finally {
            server.stop();
        }
    }

    @SuppressWarnings("unchecked")
    private static Intent show(Intent intent) throws Exception {
        String name = intent.getComponent().getClassName();
        System.out.println("== " + name);
        Activity activity = null;
        Intent started = null;
        try {
            ActivityController<? extends Activity> controller =
                    Robolectric.buildActivity((Class<? extends Activity>) Class.forName(name), intent);
            activity = controller.get();
            controller.setup();
            for (int i = 0; i < 300 && started == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(10);
                started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
        } catch (Throwable e) {
            Throwable cause = e;
            while (cause.getCause() != null) cause = cause.getCause();
            System.out.println("   ended by " + e.getClass().getName() + " (cause: " + cause + ")");
        }
        if (activity != null) {
            List<String> texts = new ArrayList<>();
            collect(activity.getWindow().getDecorView(), texts);
            System.out.println("   shows: " + texts);
        }
        if (started != null) {
            System.out.println("   started: " + started.getComponent() + " " + started.getExtras());
        }
        return started != null && started.getComponent() != null ? started : null;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
