/*
 * Builds the Intent that opens OfferWallActivity from an offer wall's settings and hands it to the
 * owner's listener. safeRun first builds the request params. It then copies a close-on-redirect
 * choice, the request URL and the user segments into extras. Finally it posts a DeliverResultTask,
 * so the listener's onIntent runs through TaskRunner rather than inline.
 */
package sdk.offerwall;

import android.content.Context;
import android.content.Intent;

import com.fyber.ads.ofw.OfferWallActivity;

import java.io.Serializable;

import common.utils.ValueUtils;
import sdk.SdkCore;
import sdk.TaskRunner;
import sdk.ads.AdFormat;
import sdk.offerwall.processing.DeliverResultTask;
import sdk.offerwall.processing.OfferWallSettings;
import sdk.offerwall.processing.RequestParams;
import sdk.utils.SafeRunnable;

public final class OpenOfferWallTask extends SafeRunnable {

    public final OfferWallBase owner;
    public final Context context;

    public OpenOfferWallTask(final OfferWallBase owner, final Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public final void safeRun() {
        owner.settings.buildParams();
        final OfferWallSettings settings = owner.settings;
        final Intent launch = new Intent(context, OfferWallActivity.class);

        // Only a Boolean value is passed on; anything else counts as unset
        Boolean closeOnRedirect = null;
        if (ValueUtils.hasEntries(settings.extras)) {
            final Object value = settings.extras.get("CLOSE_ON_REDIRECT");
            if (value != null && Boolean.class.isAssignableFrom(value.getClass())) {
                closeOnRedirect = Boolean.class.cast(value);
            }
        }
        // The Serializable cast picks that putExtra overload, so a null value is still stored when
        // no Boolean was given.
        launch.putExtra("EXTRA_SHOULD_CLOSE_ON_REDIRECT_KEY", (Serializable) closeOnRedirect);

        if (settings.requestParams == null) {
            settings.buildParams();
        }
        final RequestParams params = settings.requestParams;
        // The URL is built from the UrlBuilder only when none is cached; later runs reuse the
        // string kept in params.url.
        if (ValueUtils.isNullOrEmpty(params.url)) {
            params.url = params.request.buildUrl();
        }
        launch.putExtra("EXTRA_URL", params.url);

        if (settings.requestParams == null) {
            settings.buildParams();
        }
        // HashMap.get yields null when no X-User-Data entry was added, so this extra may be null.
        launch.putExtra("EXTRA_USER_SEGMENTS", settings.requestParams.userData.get("X-User-Data"))
                .putExtra("EXTRA_AD_FORMAT", AdFormat.OFFER_WALL);

        final SafeRunnable deliver = new DeliverResultTask(owner.dispatcher, launch);
        SdkCore.getInstance();
        TaskRunner.post(deliver);
    }
}
