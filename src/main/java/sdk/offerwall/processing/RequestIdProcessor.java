/*
 * Gives the request a request ID, common parameters, the settings' config and any custom
 * parameters found in extras.
 */
package sdk.offerwall.processing;

import java.util.Map;
import java.util.UUID;

import common.utils.ValueUtils;

public final class RequestIdProcessor implements RequestProcessor {

    @Override
    public final void process(final OfferWallSettings settings, final RequestParams params) {

        String requestId = settings.requestId;

        // A missing or empty ID gets a random UUID, stored back in settings so later runs reuse
        // the same ID.
        if(ValueUtils.isNullOrEmpty(requestId)){
            requestId = UUID.randomUUID().toString();
            settings.requestId = requestId;
        }

        params.request.config = settings.config;
        params.request.includeCommonParameters = true;
        params.request.requestId = requestId;

        final Map<String, Object> customParams = settings.extras != null ? (Map<String, Object>)settings.extras.get("CUSTOM_PARAMS_KEY") : null;

        params.request.addParameters(customParams);
    }
}
