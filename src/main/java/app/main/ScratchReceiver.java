package app.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Registered by ScratchReceiverRegistry for an action and data scheme kept in its string table.
 * The install records it would match are kept by LinkClickListener under names from its string
 * table, so it has nothing it can read.
 */
public class ScratchReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
