package sdk.utils;

import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Map;

import sdk.config.SdkConfig;

/**
 * Builds a request URL from a base URL and query parameters.
 */
public final class UrlBuilder {

    public final String url;
    public SdkConfig config;
    public String requestId;
    public boolean installFlag;
    public boolean includeCommonParameters;
    public boolean includeAdvertisingId;
    public boolean useHttps;
    public final Map<String, String> parameters = new LinkedHashMap<>();

    public UrlBuilder(String url, SdkConfig config) {
        this.url = url;
        this.config = config;
    }

    public void addParameters(Map<String, ?> values) {
        if (values != null) {
            for (Map.Entry<String, ?> entry : values.entrySet()) {
                addParameter(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
    }

    public void addParameter(String key, String value) {
        parameters.put(key, value == null ? "" : value);
    }

    public String buildUrl() {
        Uri.Builder builder = Uri.parse(url).buildUpon();
        if (useHttps) {
            builder.scheme("https");
        }
        if (includeCommonParameters) {
            builder.appendQueryParameter("appid", config.appId);
            builder.appendQueryParameter("uid", config.userId);
        }
        if (requestId != null) {
            builder.appendQueryParameter("request_id", requestId);
        }
        if (installFlag) {
            builder.appendQueryParameter("install", "1");
        }
        if (includeAdvertisingId) {
            builder.appendQueryParameter("device_id", SystemInfo.deviceId);
        }
        for (Map.Entry<String, String> entry : parameters.entrySet()) {
            builder.appendQueryParameter(entry.getKey(), entry.getValue());
        }
        return builder.build().toString();
    }
}
