package sdk.offerwall;

/**
 * This class is used to configure the OfferWall.
 */
public class OfferWallBuilder extends OfferWallBase<OfferWallBuilder> {

    /**
     * @param callback The {@link IntentListener} that will be called when the OfferWall intent is available.
     */
    public OfferWallBuilder(final IntentListener callback) {
        // OfferWallBase rejects a null callback with IllegalArgumentException.
        super(callback);
    }
}
