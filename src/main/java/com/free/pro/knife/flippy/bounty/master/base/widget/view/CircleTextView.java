/*
 * Gives a TextView a typeface loaded from the app's font assets as it is built, replacing any
 * typeface set by the theme or XML. The one- and two-argument constructors chain down to the
 * three-argument one. That constructor and the four-argument one call getFont after super. getFont
 * reads the circle_font attribute, maps it to a name through getFontName and loads
 * fonts/<name>.ttf.
 */
package com.free.pro.knife.flippy.bounty.master.base.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import free.pro.knife.flippy.bounty.master.R;

public class CircleTextView extends TextView {
    public CircleTextView(Context context) {
        this(context, null);
    }

    /**
     * Builds the asset path "fonts/<name>.ttf" from the circle_font attribute. getFontName returns
     * CircleBold for every value, so the path is always fonts/CircleBold.ttf.
     */
    private void getFont(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // The index is copied out before recycle, because the typed array may not be read after it
        // is recycled. It is 0 when the attribute is absent.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.font, defStyleAttr, 0);
        int fontIndex = typedArray.getInt(R.styleable.font_circle_font, 0);
        typedArray.recycle();
        String fontName = getFontName(fontIndex);
        setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + fontName + ".ttf"));
    }

    private void initTypeFace() {
        initTypeFace();
    }

    public CircleTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getFont(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public CircleTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        getFont(context, attrs, defStyleAttr);
    }

    private String getFontName(int fontIndex) {
        return "CircleBold";
    }
}
