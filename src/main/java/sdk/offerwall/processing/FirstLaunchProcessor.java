package sdk.offerwall.processing;

/**
 * Registered as flag 6; marks the first request since the app started.
 */
public final class FirstLaunchProcessor implements RequestProcessor {

    public static boolean launched;

    @Override
    public final void process(final OfferWallSettings settings, final RequestParams params) {
        if (!launched) {
            launched = true;
            params.request.addParameter("first_launch", "1");
        }
    }
}
