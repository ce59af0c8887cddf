package com.facebook;

import android.app.Activity;
import android.os.Bundle;

/** Stand-in for the Facebook SDK's login activity: there is no Facebook app or account here, so it returns cancelled at once. */
public class FacebookActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
