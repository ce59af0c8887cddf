/*
 * Offer wall error reported as an IllegalArgumentException with a message.
 */
package sdk.errors;

public class OfferWallException extends IllegalArgumentException {

    public OfferWallException(String message) {
        super(message);
    }
}
