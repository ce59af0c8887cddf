package com.google.android.gms.tasks;

import s1.j.b.b.j.c0;

/** Stand-in for Play services' Tasks. */
public class Tasks {

    /** A task already completed with result. */
    public static <T> Task<T> forResult(T result) {
        c0<T> task = new c0<>();
        task.b(result);
        return task;
    }
}
