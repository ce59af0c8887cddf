package com.facebook.login;

/** Stand-in for the Facebook SDK's DefaultAudience. */
public enum DefaultAudience {
    FRIENDS
}
