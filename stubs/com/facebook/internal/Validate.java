package com.facebook.internal;

/** Stand-in for the Facebook SDK's Validate: argument checks. */
public final class Validate {

    public static void notNull(Object arg, String name) {
        if (arg == null) {
            throw new NullPointerException("Argument '" + name + "' cannot be null");
        }
    }
}
