package app.lifecycle.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ResultTrackerTest {

    @Test
    public void trackerFollowsActivitiesAndLatchReportsOnce() {
        final List<Object> reports = new ArrayList<>();
        ResultTracker tracker = new ResultTracker(new ResultCallback() {
            @Override
            public void onResult(Object result) {
                reports.add(result);
            }

            @Override
            public void onError(Exception e) {
                reports.add(e);
            }
        });
        assertTrue(new LifecycleRegistrar(RuntimeEnvironment.getApplication()).registerCallbacks(new ForwardingCallbacks(tracker)));

        Activity first = Robolectric.buildActivity(Activity.class).setup().get();
        assertSame(first, tracker.currentActivity);
        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).create();
        assertSame(second.get(), tracker.currentActivity);
        second.pause();
        first.finish();
        assertSame(second.get(), tracker.currentActivity);

        LatchCallback latch = new LatchCallback(tracker, 2);
        latch.onResult("a");
        assertFalse(tracker.initialized.get());
        assertEquals(0, reports.size());
        latch.onResult("b");
        assertTrue(tracker.initialized.get());
        assertEquals(1, reports.size());
        assertSame(tracker, reports.get(0));
    }
}
