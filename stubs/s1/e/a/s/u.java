package s1.e.a.s;

import com.chartboost.sdk.Model.CBError;

import s1.e.a.t;

/** Stand-in for the Chartboost SDK, under its obfuscated name: its rewarded-video ad unit (never fills). */
public class u {

    /** A task of the ad unit: 3 caches (there is never an ad, so it fails), 4 reports a failure. */
    public class a implements Runnable {
        private final String location;
        private final CBError.CBImpressionError error;

        public a(int type, String location, CBError.CBImpressionError error, Object extra) {
            this.location = location;
            this.error = (error != null) ? error : CBError.CBImpressionError.NO_AD_FOUND;
        }

        @Override
        public void run() {
            if (t.B.delegate != null) t.B.delegate.didFailToLoadRewardedVideo(location, error);
        }
    }
}
