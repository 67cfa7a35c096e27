package com.free.pro.knife.flippy.bounty.master.base.widget.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * The ripple that a touch starts on its host view: a circle of the given colour grows from the
 * touch point until it covers the view, then fades. The host passes on its size, touches and
 * drawing.
 */
public class MaterialBackgroundDetector {

    private final View host;

    private final Callback callback;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final int alpha;

    private int duration = 300;

    private int width, height;

    private float x, y, radius;

    private ValueAnimator animator;

    public MaterialBackgroundDetector(Context context, View host, Callback callback, int color) {
        this.host = host;
        this.callback = callback;
        paint.setColor(color);
        alpha = paint.getAlpha();
        host.setWillNotDraw(false);
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void onSizeChanged(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Starts the ripple on a press and lets it fade on release; keeps the touch stream from the
     * press on.
     */
    public boolean onTouchEvent(MotionEvent event, boolean handled) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                x = event.getX();
                y = event.getY();
                start();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                fade();
                return handled;
            default:
                return handled || animator != null;
        }
    }

    public void draw(Canvas canvas) {
        if (radius > 0) {
            canvas.drawCircle(x, y, radius, paint);
        }
    }

    private void start() {
        if (animator != null) animator.cancel();
        paint.setAlpha(alpha);
        float max = (float) Math.hypot(Math.max(x, width - x), Math.max(y, height - y));
        animator = ValueAnimator.ofFloat(0f, max);
        animator.setDuration(duration);
        animator.addUpdateListener(a -> {
            radius = (Float) a.getAnimatedValue();
            host.invalidate();
        });
        animator.start();
    }

    private void fade() {
        ValueAnimator fade = ValueAnimator.ofInt(paint.getAlpha(), 0);
        fade.setDuration(duration / 2);
        fade.addUpdateListener(a -> {
            paint.setAlpha((Integer) a.getAnimatedValue());
            host.invalidate();
        });
        fade.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator a) {
                radius = 0;
                animator = null;
                host.invalidate();
                if (callback != null) callback.onRippleEnd();
            }
        });
        fade.start();
    }

    /**
     * Told when a ripple has faded.
     */
    public interface Callback {
        void onRippleEnd();
    }
}
