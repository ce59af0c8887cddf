package sdk.ads;

public enum AdFormat {
    OFFER_WALL
}
