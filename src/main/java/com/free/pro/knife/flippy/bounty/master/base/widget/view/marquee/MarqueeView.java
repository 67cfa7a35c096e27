/*
 * Builds one white, single-line, vertically centred TextView for each string and lets ViewFlipper
 * cycle through them every three seconds. Each new line slides in from the left while the old one
 * slides out to the right.
 */
package com.free.pro.knife.flippy.bounty.master.base.widget.view.marquee;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * One line at a time, the next sliding in every few seconds.
 */
public class MarqueeView extends ViewFlipper {

    private static final int INTERVAL_MS = 3000;

    private Typeface typeface;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(INTERVAL_MS);
        setInAnimation(AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left));
        setOutAnimation(AnimationUtils.loadAnimation(context, android.R.anim.slide_out_right));
    }

    /** For the lines that startWithList adds next. */
    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    public void startWithList(List<String> lines) {
        // Stopping and clearing first lets a second call replace the lines instead of adding to
        // them.
        stopFlipping();
        removeAllViews();
        for (String line : lines) {
            TextView view = new TextView(getContext());
            view.setText(line);
            view.setSingleLine(true);
            view.setGravity(Gravity.CENTER_VERTICAL);
            view.setTextColor(Color.WHITE);
            if (typeface != null) view.setTypeface(typeface);
            addView(view);
        }
        // With zero or one line there is nothing to flip to, so the flipper stays still.
        if (lines.size() > 1) startFlipping();
    }
}
