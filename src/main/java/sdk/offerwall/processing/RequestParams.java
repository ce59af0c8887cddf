/*
 * Per-request state: the URL builder, the URL string once built from it, and user data such as
 * X-User-Data.
 */
package sdk.offerwall.processing;

import java.util.HashMap;
import java.util.Map;

import sdk.utils.UrlBuilder;

public final class RequestParams {

    public String url;
    public UrlBuilder request;
    public Map<String, String> userData = new HashMap<>(3);

    public RequestParams(final UrlBuilder request) {
        this.request = request;
    }
}
