package sdk.offerwall;

import android.content.Intent;

import sdk.offerwall.processing.ResultDispatcher;

/**
 * Delivers the Offer Wall result in the form of an Intent.
 */
public final class OfferWallIntentHandler extends ResultDispatcher<Intent, Void> {
    /**
     * ResultDispatcher stores the handler classes; OfferWallBase sets the listener after
     * construction.
     */
    public OfferWallIntentHandler(final OfferWallBuilder owner, final Class... handlerClasses) {
        super(handlerClasses);
    }
}
