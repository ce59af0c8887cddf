package sdk.offerwall;

import sdk.offerwall.processing.OfferWallSettings;
import sdk.offerwall.processing.ResultDispatcher;

/**
 * Base class used to configure an OfferWall.
 */
public abstract class OfferWallBase<T> {

    public ResultDispatcher dispatcher;
    public OfferWallSettings settings;

    /**
     * @param callback The {@link ResultListener} that will be called when the result of the request has been fetched.
     */
    public OfferWallBase(final ResultListener callback) {

        if(callback == null){
            throw new IllegalArgumentException("callback cannot be null");
        }

        final Class<? extends ResultListener>listenerClass = IntentListener.class;
        // Because of this cast, only OfferWallBuilder subclasses can be constructed; others throw
        // ClassCastException.
        final OfferWallIntentHandler deliver = new OfferWallIntentHandler((OfferWallBuilder)this, listenerClass);

        deliver.listener = callback;
        dispatcher = deliver;

        settings = new OfferWallSettings();

        settings.source = "ofw";
        // Keys into ProcessorRegistry: 6 first launch, 5 install flag, 1 ad format, 0 request id.
        settings.processingFlags = new int[]{6, 5, 1, 0};
    }
}
