/*
 * Wraps the custom_lottery layout, owning a frame animation on the light image and forwarding
 * listener and time updates to the inner LotteryView. The host drives the animation through
 * onAnniResume and onAnniPause and calls onDestory to detach the listener. Each forwarding method
 * does nothing if the inner view was not found.
 */
package com.free.pro.knife.flippy.bounty.master.base.widget.view.lottery;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.luckyknifetwo.reward.bounty.R;

public class CustomLotteryView extends ConstraintLayout {
    public AnimationDrawable mAnimationDrawable;
    private Context mContext;
    private LotteryView mLotteryView;


    private void init() {
        initViews();
    }

    private void initViews() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.custom_lottery, this);
        ImageView lightImageView = view.findViewById(R.id.light);
        // The light image's background must be an AnimationDrawable, or this cast throws during
        // construction.
        mAnimationDrawable = (AnimationDrawable) lightImageView.getBackground();
        mLotteryView = findViewById(R.id.lotteryview);
    }

    public void onAnniPause() {
        if (mAnimationDrawable != null) {
            mAnimationDrawable.stop();
        }
    }

    public void onAnniResume() {
        if (mAnimationDrawable != null) {
            mAnimationDrawable.start();
        }
    }

    /**
     * Only clears the inner view's listener; the frame animation is left as it is.
     */
    public void onDestory() {
        if (mLotteryView != null) {
            mLotteryView.setActionListener(null);
        }
    }

    public void setActionListener(LotteryView.ActionListener actionListener) {
        if (mLotteryView != null) {
            mLotteryView.setActionListener(actionListener);
        }
    }

    /**
     * Passes the value through unchanged; how it is shown is up to LotteryView.
     */
    public void refreshLotteryTime(int time) {
        if (mLotteryView != null) {
            mLotteryView.refreshLotteryTime(time);
        }
    }

    public CustomLotteryView(Context context) {
        this(context, null);
    }

    public CustomLotteryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomLotteryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

}
