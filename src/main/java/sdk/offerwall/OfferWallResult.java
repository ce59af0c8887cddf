package sdk.offerwall;

/**
 * A request result that is not an offer wall: its code and a message to show.
 */
public enum OfferWallResult {
    DEVICE_NOT_SUPPORTED("device_not_supported", "This device is not supported.");

    public final String code;
    public final String message;

    OfferWallResult(String code, String message) {
        this.code = code;
        this.message = message;
    }
}
