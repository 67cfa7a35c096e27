package com.free.pro.knife.flippy.bounty.master.base.widget.view.lucky;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.free.pro.knife.flippy.bounty.master.base.netConfig.ShotConfigManager;
import com.luckyknifetwo.reward.bounty.R;

/**
 * The lucky wheel: eight sectors, numbered 1 to 8 counter-clockwise from the pointer at the top;
 * even sectors hold a prize, odd ones nothing. startRotate turns it a few full turns and stops with
 * the given sector under the pointer, then tells the listener once.
 */
public class WheelSurfView extends RelativeLayout {

    private static final int SECTORS = 8;

    private static final int TURNS = 4;

    private static final long DURATION_MS = 3000;

    private final ImageView wheel;

    private RotateListener rotateListener;

    private ValueAnimator animator;

    public WheelSurfView(Context context) {
        this(context, null);
    }

    public WheelSurfView(Context context, AttributeSet attrs) {
        super(context, attrs);
        wheel = new ImageView(context);
        wheel.setImageResource(R.drawable.lucky_wheel);
        wheel.setScaleType(ImageView.ScaleType.FIT_CENTER);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(wheel, params);
    }

    public void setRotateListener(RotateListener rotateListener) {
        this.rotateListener = rotateListener;
    }

    /**
     * @param position the sector to stop on, 1 to 8
     */
    public void startRotate(final int position) {
        if (animator != null && animator.isRunning()) return;
        float from = wheel.getRotation() % 360f;
        // sector n sits (n - 1) sectors counter-clockwise of the pointer: turning the wheel clockwise
        // by that angle brings it under the pointer
        float to = TURNS * 360f + (position - 1) * 360f / SECTORS;
        animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(DURATION_MS);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(a -> {
            wheel.setRotation((Float) a.getAnimatedValue());
            if (rotateListener != null) rotateListener.rotating(a);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator a) {
                if (rotateListener != null) {
                    rotateListener.rotateEnd(position, position % 2 == 0 ? "prize" : "nothing");
                }
            }
        });
        animator.start();
    }

    /**
     * Whether the wheel pays cash: the same answer as UnityTool.isBonusShowLK().
     */
    public boolean isBonusShowLK() {
        return ShotConfigManager.getInstance().isBonusShow();
    }
}
