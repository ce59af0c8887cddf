package com.google.android.gms.common.api;

/** Stand-in for Play services' Scope: an OAuth scope. */
public class Scope {

    public Scope(String uri) {
    }
}
