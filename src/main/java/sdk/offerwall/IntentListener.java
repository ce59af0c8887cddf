package sdk.offerwall;

import android.content.Intent;

/**
 * An interface that must be implemented to handle an intent with {@link OfferWallIntentHandler}.
 */
public interface IntentListener extends ResultListener {

    /**
     * Called when an Offer Wall intent is fetched.
     * Use this intent to launch the Offer Wall.
     * @param intent The intent used to launch the Offer Wall.
     */
    void onIntent(Intent intent);
}
