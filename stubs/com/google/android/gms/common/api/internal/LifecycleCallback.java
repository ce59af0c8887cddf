package com.google.android.gms.common.api.internal;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/** Stand-in for Play services' LifecycleCallback: a callback told when its activity stops, and the activity's holder of them. */
public class LifecycleCallback {

    /** The activity's holder, which tells its callbacks when the activity stops. */
    public static LifecycleFragment getFragment(Activity activity) {
        final LifecycleFragment fragment = new LifecycleFragment();
        ((LifecycleOwner) activity).getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_STOP) {
                fragment.onStop();
            }
        });
        return fragment;
    }

    public void onStop() {
    }
}
