package sdk.config;

/**
 * The app id and user id sent with every request, and the user segments passed to the offer wall.
 */
public final class SdkConfig {

    public String appId;
    public String userId;
    public String userSegments;
}
