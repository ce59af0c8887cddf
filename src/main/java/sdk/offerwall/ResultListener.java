package sdk.offerwall;

/**
 * An interface that must be implemented to get any kind of {@link OfferWallResult}.
 */
public interface ResultListener {

    /**
     * Called with the result of a request.
     */
    void onResult(OfferWallResult result);
}
