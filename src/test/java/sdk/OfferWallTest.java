package sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.melvolio.ui.AppConfig;
import sdk.ads.AdFormat;
import sdk.offerwall.IntentListener;
import sdk.offerwall.OfferWallBuilder;
import sdk.offerwall.OfferWallResult;
import sdk.offerwall.OpenOfferWallTask;

@RunWith(RobolectricTestRunner.class)
public class OfferWallTest {

    @Test
    public void offerWallRequestYieldsIntentWithUrlSegmentsAndFormat() {
        SdkCore.getInstance().config.appId = "app7";
        SdkCore.getInstance().config.userId = "u42";
        SdkCore.getInstance().config.userSegments = "level=3";
        final Intent[] received = new Intent[1];
        OfferWallBuilder builder = new OfferWallBuilder(new IntentListener() {
            @Override
            public void onIntent(Intent intent) {
                received[0] = intent;
            }

            @Override
            public void onResult(OfferWallResult result) {
            }
        });

        new OpenOfferWallTask(builder, RuntimeEnvironment.getApplication()).run();
        assertEquals(null, received[0]);
        shadowOf(Looper.getMainLooper()).idle();

        Uri url = Uri.parse(received[0].getStringExtra("EXTRA_URL"));
        assertEquals(AppConfig.siteUrl + "/sdk/ofw", url.buildUpon().clearQuery().build().toString());
        assertEquals("app7", url.getQueryParameter("appid"));
        assertEquals("u42", url.getQueryParameter("uid"));
        assertEquals("1", url.getQueryParameter("install"));
        assertTrue(url.getQueryParameter("request_id").length() > 0);
        assertEquals(builder.settings.requestId, url.getQueryParameter("request_id"));
        assertEquals("level=3", received[0].getStringExtra("EXTRA_USER_SEGMENTS"));
        assertEquals(AdFormat.OFFER_WALL, received[0].getSerializableExtra("EXTRA_AD_FORMAT"));
    }
}
