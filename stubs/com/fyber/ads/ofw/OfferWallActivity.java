package com.fyber.ads.ofw;

import android.app.Activity;

/** Stand-in for the Fyber SDK: OfferWallActivity (the offer wall screen; never started here). */
public class OfferWallActivity extends Activity {
}
