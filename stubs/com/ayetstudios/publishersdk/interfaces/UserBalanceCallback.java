package com.ayetstudios.publishersdk.interfaces;

import com.ayetstudios.publishersdk.messages.SdkUserBalance;

/** Stand-in for the ayeT publisher SDK: UserBalanceCallback. */
public interface UserBalanceCallback {

    void userBalanceInitialized(SdkUserBalance balance);

    void userBalanceChanged(SdkUserBalance balance);

    void initializationFailed();
}
