package com.google.android.gms.common.api.internal;

import s1.j.b.b.j.c0;

/** Stand-in for Play services' TaskApiCall: an API call that completes the task it is given. */
public abstract class TaskApiCall<T> {

    public abstract void doExecute(c0<T> task);
}
