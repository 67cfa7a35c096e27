/*
 * Relative layout that hands its drawing, size changes and touch events to a
 * MaterialBackgroundDetector built from XML attributes. The constructor reads the ripple colour
 * and circle flag, then creates the detector with DURATION. When the circle flag is set, onDraw
 * clips to a centred circle before the detector draws, so the detector's output stays inside it.
 */
package com.free.pro.knife.flippy.bounty.master.base.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import free.pro.knife.flippy.bounty.master.R;

/**
 * Layout container with a background ripple effect; optionally clipped to a circle.
 */
public class RippleRelativeLayout extends RelativeLayout {
  	private final int DURATION = 500;
    private Context mContext;
    private MaterialBackgroundDetector mDetector;
    private Path mPath;
    private boolean mIsCircle;

    public RippleRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;

        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.PreferenceItem);

        // Falls back to a translucent grey when ripple_color is not set.
        int rippleColor = a.getColor(R.styleable.PreferenceItem_ripple_color, Color.argb(141, 141, 141, 141));
        mIsCircle = a.getBoolean(R.styleable.PreferenceItem_ripple_circle, false);
        a.recycle();
        
        mDetector = new MaterialBackgroundDetector(context, this, null, rippleColor);
        mDetector.setDuration(DURATION);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mIsCircle){
            if (mPath == null) {
                mPath = new Path();
            }
            // The radius fits the shorter side, so a 200x100 view gets r=50 centred at (100, 50).
            float r = Math.min(getMeasuredHeight(), getMeasuredWidth()) / 2f;
            mPath.reset();
            mPath.addCircle(getMeasuredWidth() / 2f, getMeasuredHeight() / 2f, r, Path.Direction.CW);
            // An exception from clipPath is ignored, so the detector still draws, unclipped.
            try{
                canvas.clipPath(mPath);
            } catch (Exception e) {

            }
        }

        mDetector.draw(canvas);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mDetector.onSizeChanged(w, h);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The superclass result is passed to the detector, and the detector's answer becomes this
        // view's result.
        boolean handle = super.onTouchEvent(event);
        return mDetector.onTouchEvent(event, handle);
    }

}
