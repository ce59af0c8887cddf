package com.google.android.gms.common.api.internal;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.Map;
import java.util.WeakHashMap;

import s1.j.b.b.d.k.o.k;

/** Stand-in for Play services' LifecycleCallback: a callback told when its activity stops, and the activity's holder of them. */
public class LifecycleCallback {

    private static final Map<Activity, k> fragments = new WeakHashMap<>();

    protected final k mLifecycleFragment;

    protected LifecycleCallback(k fragment) {
        this.mLifecycleFragment = fragment;
    }

    /** getFragment(Activity) */
    public static synchronized k a(Activity activity) {
        k fragment = fragments.get(activity);
        if (fragment == null) {
            fragment = new k();
            fragments.put(activity, fragment);
            if (activity instanceof LifecycleOwner) {
                final k stopped = fragment;
                ((LifecycleOwner) activity).getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                    if (event == Lifecycle.Event.ON_STOP) {
                        stopped.b();
                    }
                });
            }
        }
        return fragment;
    }

    /** onStop */
    public void b() {
    }
}
