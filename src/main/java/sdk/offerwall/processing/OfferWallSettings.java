package sdk.offerwall.processing;

import java.util.Map;

import sdk.SdkCore;
import sdk.config.SdkConfig;
import sdk.utils.UrlBuilder;
import sdk.utils.UrlResolver;

/**
 * What an offer-wall request is built from; buildParams makes its RequestParams.
 */
public final class OfferWallSettings {

    public String source;
    public int[] processingFlags;
    public Map<String, Object> extras;
    public String requestId;
    public SdkConfig config;
    public RequestParams requestParams;

    /**
     * Builds the request for source with the SDK's config, puts the config's user segments under
     * X-User-Data, then runs the processors that processingFlags name, in order.
     */
    public void buildParams() {
        config = SdkCore.getInstance().config;
        requestParams = new RequestParams(new UrlBuilder(UrlResolver.resolve(source), config));
        requestParams.userData.put("X-User-Data", config.userSegments);
        ProcessorRegistry registry = new ProcessorRegistry();
        for (int flag : processingFlags) {
            registry.processors.get(flag).process(this, requestParams);
        }
    }

    public Object get(String key) {
        return extras != null ? extras.get(key) : null;
    }
}
