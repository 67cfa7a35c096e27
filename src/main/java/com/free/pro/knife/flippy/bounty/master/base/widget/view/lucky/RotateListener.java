package com.free.pro.knife.flippy.bounty.master.base.widget.view.lucky;

import android.animation.ValueAnimator;
import android.widget.ImageView;

/**
 * Told by WheelSurfView about a spin: before it (with the go image), on each frame, and where it
 * stopped.
 */
public interface RotateListener {

    void rotateBefore(ImageView goImg);

    void rotating(ValueAnimator valueAnimator);

    void rotateEnd(int position, String des);
}
