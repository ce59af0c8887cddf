package com.google.android.gms.common.api;

/** Stand-in for Play services' Scope: an OAuth scope. */
public class Scope {

    public final String uri;

    public Scope(String uri) {
        this.uri = uri;
    }
}
