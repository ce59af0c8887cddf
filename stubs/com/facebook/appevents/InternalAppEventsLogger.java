package com.facebook.appevents;

/** Stand-in for the Facebook SDK's InternalAppEventsLogger: holds the logger implementation in a. */
public class InternalAppEventsLogger {

    public AppEventsLoggerImpl a = new AppEventsLoggerImpl();
}
