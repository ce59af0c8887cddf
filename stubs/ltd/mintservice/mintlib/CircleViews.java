/** Stand-in for the mintlib wheel view library: a pie of labelled slices that spins to a target slice. */
package ltd.mintservice.mintlib;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import app.main.CircleAnimatorListener;
import app.main.SelectionListener;

public class CircleViews extends View {

    private static final int[] SLICE_COLORS = {0xFFE53935, 0xFF1E88E5, 0xFF43A047, 0xFFFDD835, 0xFF8E24AA};

    public Context context;
    public boolean animating;
    public int selectedIndex = 1;
    public Class targetActivity;
    public String extraKey;
    public String[] extraValues;
    public SelectionListener selectionListener;

    private String[] labels = new String[0];
    private int round = 1;
    private float rotation;
    private ValueAnimator animator;
    private Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleViews(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.BLACK);
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    public void setData(String[] labels) {
        this.labels = labels;
        invalidate();
    }

    /** Full turns before the wheel stops; -1 keeps it turning until the next target. */
    public void setRound(int round) {
        this.round = round;
    }

    public void setListener(SelectionListener listener) {
        this.selectionListener = listener;
    }

    /** Turns the 1-based slice index under the pointer at the top; instant sets it without turning. */
    public void setTarget(int index, boolean instant) {
        if (animator != null) {
            animator.cancel();
        }
        selectedIndex = index;
        float sweep = labels.length == 0 ? 360f : 360f / labels.length;
        float stop = ((360f - (index - 1) * sweep) % 360f + 360f) % 360f;
        if (instant) {
            rotation = stop;
            invalidate();
            return;
        }
        float from = rotation % 360f;
        if (round < 0) {
            animator = ValueAnimator.ofFloat(from, from + 360f);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setInterpolator(new LinearInterpolator());
            animator.setDuration(600L);
        } else {
            animator = ValueAnimator.ofFloat(from, 360f * round + stop);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.setDuration(600L * Math.max(round, 1));
        }
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator a) {
                rotation = (Float) a.getAnimatedValue();
                invalidate();
            }
        });
        animator.addListener(new CircleAnimatorListener(this));
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int n = labels.length;
        if (n == 0) {
            return;
        }
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        float sweep = 360f / n;
        textPaint.setTextSize(radius / 8f);
        for (int i = 0; i < n; i++) {
            float start = -90f - sweep / 2f + i * sweep + rotation;
            slicePaint.setColor(SLICE_COLORS[i % SLICE_COLORS.length]);
            canvas.drawArc(oval, start, sweep, true, slicePaint);
            double mid = Math.toRadians(start + sweep / 2f);
            float tx = cx + (float) Math.cos(mid) * radius * 0.7f;
            float ty = cy + (float) Math.sin(mid) * radius * 0.7f;
            canvas.drawText(labels[i], tx, ty, textPaint);
        }
    }
}
