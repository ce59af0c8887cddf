package s1.e.a.s;

import s1.e.a.t;

/** Stand-in for the Chartboost SDK, under its obfuscated name: its rewarded-video ad unit (never fills). */
public class u {

    /** A task of the ad unit: 3 caches (there is never an ad, so it fails), 4 reports a failure. */
    public class a implements Runnable {
        private final String location;
        private final s1.e.a.h.a.b error;

        public a(int type, String location, s1.e.a.h.a.b error, Object extra) {
            this.location = location;
            this.error = (error != null) ? error : s1.e.a.h.a.b.NO_AD_FOUND;
        }

        @Override
        public void run() {
            if (t.B.delegate != null) t.B.delegate.a(location, error);
        }
    }
}
