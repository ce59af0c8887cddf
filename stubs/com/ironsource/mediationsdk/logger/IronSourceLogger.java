package com.ironsource.mediationsdk.logger;

/** Stand-in for the IronSource SDK's IronSourceLogger. */
public class IronSourceLogger {

    public enum IronSourceTag { API }
}
