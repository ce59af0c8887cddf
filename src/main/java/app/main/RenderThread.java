package app.main;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

/** Draws the scratch card on its surface while running is set. */
public final class RenderThread extends Thread {

    public final ScratchView view;
    public final SurfaceHolder holder;
    public volatile boolean running;

    public RenderThread(ScratchView view, SurfaceHolder holder, SurfaceHolder.Callback callback) {
        this.view = view;
        this.holder = holder;
    }

    @Override
    public void run() {
        while (running) {
            Canvas canvas = holder.lockCanvas();
            if (canvas == null) {
                continue;
            }
            try {
                synchronized (holder) {
                    view.onDraw(canvas);
                }
            } finally {
                holder.unlockCanvasAndPost(canvas);
            }
        }
    }
}
