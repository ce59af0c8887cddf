package com.adcolony.sdk;

/** Stand-in for the AdColony SDK's AdColonyZone. */
public class AdColonyZone {

    public AdColonyZone(String zoneId) {
    }
}
