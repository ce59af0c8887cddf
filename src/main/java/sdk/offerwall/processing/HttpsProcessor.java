/*
 * Switches the request URL builder to HTTPS; settings are not read.
 */
package sdk.offerwall.processing;

public final class HttpsProcessor implements RequestProcessor {

    @Override
    public final void process(final OfferWallSettings settings, final RequestParams params) {
        params.request.useHttps = true;
    }
}
