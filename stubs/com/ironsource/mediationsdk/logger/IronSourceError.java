package com.ironsource.mediationsdk.logger;

/** Stand-in for the IronSource SDK's IronSourceError. */
public class IronSourceError {

    private final String errorMessage;

    public IronSourceError(String message) {
        this.errorMessage = message;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
