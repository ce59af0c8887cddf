package com.tapjoy;

/** Stand-in for the Tapjoy SDK: TJError. */
public class TJError {

    public final String message;

    public TJError(String message) {
        this.message = message;
    }
}
