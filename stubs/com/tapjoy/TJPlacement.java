package com.tapjoy;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Stand-in for the Tapjoy SDK: TJPlacement (no content is ever available). */
public class TJPlacement {

    private final TJPlacementListener listener;

    public TJPlacement(Context context, String placementName, TJPlacementListener listener) {
        this.listener = listener;
    }

    public void requestContent() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onRequestFailure(TJPlacement.this, new TJError("Tapjoy is not connected"));
            }
        });
    }

    public boolean isContentAvailable() {
        return false;
    }

    public void showContent() {
    }
}
