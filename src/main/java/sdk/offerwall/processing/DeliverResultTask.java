/*
 * Hands an Intent payload to the dispatcher's listener by calling onIntent. Both casts throw
 * ClassCastException unless the payload is an Intent and the listener an IntentListener, which is
 * what OpenOfferWallTask and OfferWallBase set up.
 */
package sdk.offerwall.processing;

import android.content.Intent;

import sdk.offerwall.IntentListener;
import sdk.utils.SafeRunnable;

public final class DeliverResultTask extends SafeRunnable {

    public final ResultDispatcher dispatcher;
    public final Object payload;

    public DeliverResultTask(final ResultDispatcher dispatcher, final Object payload) {
        this.dispatcher = dispatcher;
        this.payload = payload;
    }

    @Override
    public final void safeRun() {
        final Intent intent = (Intent) payload;
        ((IntentListener) dispatcher.listener).onIntent(intent);
    }
}
