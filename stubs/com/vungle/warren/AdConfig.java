package com.vungle.warren;

/** Stand-in for the Vungle SDK: AdConfig. */
public class AdConfig {

    public void setBackButtonImmediatelyEnabled(boolean enabled) {
    }
}
