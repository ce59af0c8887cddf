package sdk.offerwall.processing;

/**
 * One step of request building, looked up by flag in ProcessorRegistry.
 */
public interface RequestProcessor {

    /**
     * Applies this processor's changes to the request.
     * @param settings The settings object
     * @param params The params object
     */
    void process(OfferWallSettings settings, RequestParams params);
}
