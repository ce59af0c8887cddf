package com.google.android.gms.common.api.internal;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import s1.j.b.b.d.k.o.k;

/** Stand-in for Play services' LifecycleCallback: a callback told when its activity stops, and the activity's holder of them. */
public class LifecycleCallback {

    /** getFragment(Activity): the activity's holder, which tells its callbacks when the activity stops. */
    public static k a(Activity activity) {
        final k fragment = new k();
        ((LifecycleOwner) activity).getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_STOP) {
                fragment.b();
            }
        });
        return fragment;
    }

    /** onStop */
    public void b() {
    }
}
