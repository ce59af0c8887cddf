/*
 * Copies TRANSACTION_ID into the ltid query parameter and CURRENCY_ID into currency_id.
 */
package sdk.offerwall.processing;

import common.utils.ValueUtils;

public final class TransactionProcessor implements RequestProcessor {

    @Override
    public final void process(final OfferWallSettings settings, final RequestParams params) {
        final String transactionId = (String) settings.get("TRANSACTION_ID");
        final String currencyId = (String) settings.get("CURRENCY_ID");

        // ltid is added whatever the lookup returned, while currency_id below is skipped when it
        // is null or empty.
        params.request.addParameter("ltid", transactionId);

        if(ValueUtils.isNotNullOrEmpty(currencyId)){
            params.request.addParameter("currency_id", currencyId);
        }
    }
}
