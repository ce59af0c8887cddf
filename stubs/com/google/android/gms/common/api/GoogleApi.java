package com.google.android.gms.common.api;

import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.tasks.Task;

import s1.j.b.b.j.c0;

/** Stand-in for Play services' GoogleApi: runs an API call here and returns its task. */
public class GoogleApi {

    public <T> Task<T> doWrite(TaskApiCall<T> call) {
        c0<T> task = new c0<>();
        call.doExecute(task);
        return task;
    }
}
