package com.ironsource.mediationsdk.sdk;

import com.ironsource.mediationsdk.logger.IronSourceError;

/** Stand-in for the IronSource SDK's OfferwallListener. */
public interface OfferwallListener {

    void onOfferwallOpened();

    void onOfferwallShowFailed(IronSourceError error);

    boolean onOfferwallAdCredited(int credits, int totalCredits, boolean totalCreditsFlag);

    void onOfferwallAvailable(boolean available);

    void onOfferwallClosed();

    void onGetOfferwallCreditsFailed(IronSourceError error);
}
