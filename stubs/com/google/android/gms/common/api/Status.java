package com.google.android.gms.common.api;

/** Stand-in for Play services' Status: a status code and its message. */
public class Status {

    public final int statusCode;
    /** statusMessage */
    public final String b_3;

    public Status(int statusCode, String statusMessage) {
        this.statusCode = statusCode;
        this.b_3 = statusMessage;
    }

    /** isSuccess() */
    public boolean d() {
        return statusCode <= 0;
    }
}
