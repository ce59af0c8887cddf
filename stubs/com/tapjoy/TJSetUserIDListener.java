package com.tapjoy;

/** Stand-in for the Tapjoy SDK: TJSetUserIDListener. */
public interface TJSetUserIDListener {

    void onSetUserIDSuccess();

    void onSetUserIDFailure(String message);
}
