package com.tapjoy;

/** Stand-in for the Tapjoy SDK: TJConnectListener. */
public interface TJConnectListener {

    void onConnectSuccess();

    void onConnectFailure();
}
