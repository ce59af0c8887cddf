package com.ironsource.mediationsdk.utils;

import com.ironsource.mediationsdk.logger.IronSourceError;

/** Stand-in for the IronSource SDK's ErrorBuilder. */
public class ErrorBuilder {

    public static IronSourceError buildInitFailedError(String message, String adUnit) {
        return new IronSourceError(adUnit + ": " + message);
    }
}
