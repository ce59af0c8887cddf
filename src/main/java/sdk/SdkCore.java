package sdk;

import sdk.config.SdkConfig;

/**
 * The SDK's one instance, holding its configuration.
 */
public final class SdkCore {

    public static SdkCore instance;

    public final SdkConfig config = new SdkConfig();

    public static synchronized SdkCore getInstance() {
        if (instance == null) {
            instance = new SdkCore();
        }
        return instance;
    }
}
