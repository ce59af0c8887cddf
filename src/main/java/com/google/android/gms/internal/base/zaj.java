package com.google.android.gms.internal.base;

import android.graphics.drawable.Drawable;

import r.f.f;

public final class zaj extends f<Object, Drawable> {
    public zaj() {
        // The parent's constructor argument is fixed at 10 here.
        super(10);
    }
}
