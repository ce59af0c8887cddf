package s1.e.a.h;

/** Stand-in for the Chartboost SDK, under its obfuscated name: CBError (b = CBImpressionError). */
public class a {

    public enum b { INVALID_LOCATION, END_POINT_DISABLED, NO_AD_FOUND }
}
