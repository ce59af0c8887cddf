/*
 * Keeps the shared animating flag on a CircleViews object in step with its animation. When the
 * animation ends, the listener opens the configured activity or notifies the selection listener.
 * AppState.singleStep makes both actions run one after the other.
 */
package app.main;

import android.animation.Animator;
import android.content.Intent;

import ltd.mintservice.mintlib.CircleViews;

/**
 * When the animation ends, starts the target activity for the selected circle
 * or notifies the selection listener.
 */
public class CircleAnimatorListener implements Animator.AnimatorListener {

    public final CircleViews views;

    public CircleAnimatorListener(CircleViews views) { this.views = views; }

    /**
     * Android calls onAnimationEnd after a cancel as well, so the flag is cleared even though
     * onAnimationCancel does nothing.
     */
    @Override public void onAnimationStart(Animator animator) { views.animating = true;   }

    @Override public void onAnimationCancel(Animator animator) {   }

    @Override public void onAnimationRepeat(Animator animator) {   }

    @Override
    public void onAnimationEnd(Animator a) {
        // When singleStep is true, the early return below is skipped and the selection listener
        // also fires after the activity starts.
        boolean sstep = AppState.singleStep;
        views.animating = false;
        if (views.targetActivity != null) {
            // selectedIndex counts from 1: index 1 sends extraValues[0], and index 0 would throw
            // out of bounds.
            views.context.startActivity( new Intent(views.context, views.targetActivity).
                    putExtra(views.extraKey, views.extraValues[views.selectedIndex - 1]) );
            if (!sstep)
                return;
        }
        if (views.selectionListener != null) {
            views.selectionListener.onSelected(views.selectedIndex);
        }
    }
}
