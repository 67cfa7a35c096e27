/*
 * An ImageSpan that centres its drawable on the text line, both when getSize reserves line height
 * and when draw paints it. Both methods swallow errors: draw then paints nothing, and getSize
 * reports a width of 20.
 */
package com.free.pro.knife.flippy.bounty.master.base.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class MyImageSpan extends ImageSpan {

    public MyImageSpan(Context context, Bitmap bitmap) {
        super(context, bitmap);
    }
    public MyImageSpan(Context context, Bitmap bitmap,int verticalAlignment) {
        super(context, bitmap,verticalAlignment);
    }



    public MyImageSpan(Drawable b) {
        super(b);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        try{
            Drawable b = getDrawable();
            canvas.save();
            // Center the drawable vertically within the line
            int transY = (int) (((bottom - top) - b.getBounds().bottom) / 2 + top);
            // With top 0, bottom 60 and a drawable 40 high, the offset is (60 - 40) / 2 + 0 = 10.
            canvas.translate(x, transY);
            b.draw(canvas);
            canvas.restore();
        }catch (Exception ignored){}

    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        try{
            Drawable d = getDrawable();
            Rect rect = d.getBounds();

            if (fm != null) {
                Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
                int fontHeight = fmPaint.bottom - fmPaint.top;
                int drHeight = rect.bottom - rect.top;

                // Drawable 40 high, font 20 high: top = 20 - 5 = 15 and bottom = 25, so the line
                // reaches 25 above the baseline and 15 below, the drawable's height, with its
                // middle 5 above the baseline.
                int top = drHeight / 2 - fontHeight / 4;
                int bottom = drHeight / 2 + fontHeight / 4;

                fm.ascent = -bottom;
                fm.top = -bottom;
                fm.bottom = top;
                fm.descent = top;
            }
            // The width is rect.right, which equals the drawable's width when its bounds start at
            // x 0.
            return rect.right;
        }catch (Exception ignored){
            return 20;
        }

    }
}
