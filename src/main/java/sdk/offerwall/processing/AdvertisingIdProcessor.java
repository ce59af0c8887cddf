/*
 * Marks the request URL builder to include the advertising ID; settings are ignored.
 */
package sdk.offerwall.processing;

public final class AdvertisingIdProcessor implements RequestProcessor {

    @Override
    public final void process(final OfferWallSettings settings, final RequestParams params) {
        params.request.includeAdvertisingId = true;
    }
}
