/*
 * A TextView whose constructors each call super and then initTypeFace. The typeface from
 * ToolUtil.getTypeFaceLilita therefore replaces any typeface set through XML attributes or styles.
 */
package com.free.pro.knife.flippy.bounty.master.base.widget.view;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.free.pro.knife.flippy.bounty.master.base.util.ToolUtil;

public class LilitaTextView extends TextView {

    public LilitaTextView(Context context) {
        super(context);
        initTypeFace();
    }

    /**
     * Runs after super, so the platform has already applied the attributes, and this typeface then
     * overrides them.
     */
    private void initTypeFace() {
        Typeface mTypeface = ToolUtil.getTypeFaceLilita(getContext());
        setTypeface(mTypeface);
    }

    public LilitaTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initTypeFace();
    }

    public LilitaTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTypeFace();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public LilitaTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initTypeFace();
    }
}
