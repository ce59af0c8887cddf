package app.main;

import android.view.View;

/** Shows the scratch card again after it has been reset. */
public final class ShowViewTask implements Runnable {

    public final ScratchView view;

    public ShowViewTask(ScratchView view) {
        this.view = view;
    }

    @Override
    public void run() {
        this.view.setVisibility(View.VISIBLE);
    }
}
