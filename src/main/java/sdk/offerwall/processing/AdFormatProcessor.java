/*
 * Tags the settings' extras with the offer wall ad format under AD_FORMAT, creating the extras map
 * when it is null; the request params are left untouched.
 */
package sdk.offerwall.processing;

import java.util.HashMap;

import common.utils.ValueUtils;
import sdk.ads.AdFormat;

public final class AdFormatProcessor implements RequestProcessor {

    @Override
    public final void process(final OfferWallSettings settings, final RequestParams params) {
        final AdFormat format = AdFormat.OFFER_WALL;
        if (ValueUtils.isNotNullOrEmpty("AD_FORMAT")) {
            if (settings.extras == null) {
                settings.extras = new HashMap<>();
            }
            settings.extras.put("AD_FORMAT", format);
        }
    }
}
