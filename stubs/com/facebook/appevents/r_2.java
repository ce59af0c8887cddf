package com.facebook.appevents;

/** Stand-in for the Facebook SDK's internal app-events logger (obfuscated r): holds the logger implementation in a. */
public class r_2 {

    public AppEventsLoggerImpl a = new AppEventsLoggerImpl();
}
