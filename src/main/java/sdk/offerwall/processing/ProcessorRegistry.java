/*
 * Keys one RequestProcessor to each processing flag from 0 to 6, so flag arrays such as the {6, 5,
 * 1, 0} set in OfferWallBase name processors by these keys.
 */
package sdk.offerwall.processing;

import android.util.SparseArray;

/**
 * A registry class which maps processing flags to their associated {@link RequestProcessor} instances.
 */
public final class ProcessorRegistry {

    /**
     * Capacity 10 is only an initial size; the seven keys are plain ints.
     */
    public final SparseArray<RequestProcessor> processors = new SparseArray<>(10);

    public ProcessorRegistry() {
        processors.put(0, new RequestIdProcessor());
        processors.put(1, new AdFormatProcessor());
        processors.put(2, new TransactionProcessor());
        processors.put(3, new HttpsProcessor());
        processors.put(4, new AdvertisingIdProcessor());
        processors.put(5, new InstallFlagProcessor());
        processors.put(6, new FirstLaunchProcessor());
    }

}
