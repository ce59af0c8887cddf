package com.google.android.gms.tasks;

/** Stand-in for Play services' Task: a result or a failure that arrives once. */
public abstract class Task<T> {

    /** The result, or the failure when it is of the given type. */
    public abstract <X extends Throwable> T getResult(Class<X> exceptionType) throws X;
}
