package com.tapjoy;

/** Stand-in for the Tapjoy SDK: TJActionRequest. */
public interface TJActionRequest {
}
