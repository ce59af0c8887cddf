/*
 * Holds the listener that receives results, together with the listener classes the dispatcher was
 * created with.
 */
package sdk.offerwall.processing;

import sdk.SdkCore;
import sdk.TaskRunner;
import sdk.offerwall.OfferWallResult;
import sdk.offerwall.ResultListener;
import sdk.utils.SafeRunnable;

public abstract class ResultDispatcher<U, V> {

    public ResultListener listener;
    public final Class<? extends ResultListener>[] handlerClasses;

    public final void deliver(final OfferWallResult errorResult) {

        final SafeRunnable response = new SafeRunnable() {
            @Override
            public final void safeRun() {
                // The listener field is read when this task runs on TaskRunner, not when deliver
                // is called, so it must be set by then.
                listener.onResult(errorResult);
            }
        };

        SdkCore.getInstance();
        TaskRunner.post(response);
    }

    public ResultDispatcher(final Class<? extends ResultListener>... handlerClasses) {
        this.handlerClasses = handlerClasses;
    }
}
