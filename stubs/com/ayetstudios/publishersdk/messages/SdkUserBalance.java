package com.ayetstudios.publishersdk.messages;

/** Stand-in for the ayeT publisher SDK: SdkUserBalance. */
public class SdkUserBalance {
}
