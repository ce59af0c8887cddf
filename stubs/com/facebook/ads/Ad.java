package com.facebook.ads;

/** Stand-in for the Facebook Audience Network SDK: Ad. */
public interface Ad {
}
