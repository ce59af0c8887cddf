/*
 * Sets the install flag on the request URL builder; settings are not read.
 */
package sdk.offerwall.processing;

public final class InstallFlagProcessor implements RequestProcessor {

    @Override
    public final void process(final OfferWallSettings settings, final RequestParams params) {
        params.request.installFlag = true;
    }
}
