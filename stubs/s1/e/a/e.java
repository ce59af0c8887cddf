package s1.e.a;

/** Stand-in for the Chartboost SDK, under its obfuscated name: ChartboostDelegate. */
public abstract class e {

    /** didCacheRewardedVideo */
    public void a(String location) {
    }

    /** didFailToLoadRewardedVideo */
    public void a(String location, s1.e.a.h.a.b error) {
    }
}
