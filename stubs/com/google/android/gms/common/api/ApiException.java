package com.google.android.gms.common.api;

/** Stand-in for Play services' ApiException: a failure with its status. */
public class ApiException extends Exception {

    private final Status status;

    public ApiException(Status status) {
        super(status.statusCode + ": " + status.getStatusMessage());
        this.status = status;
    }

    public Status getStatus() {
        return status;
    }
}
