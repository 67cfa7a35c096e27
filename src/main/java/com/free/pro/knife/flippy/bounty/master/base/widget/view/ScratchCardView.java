package com.free.pro.knife.flippy.bounty.master.base.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A coating over the views under it that the finger scratches away. The first touch reports
 * scratchNotify(); once enough is cleared the rest goes too and clearNotify() is reported, each
 * once. The touch is kept from the scroll view around it.
 */
public class ScratchCardView extends View {

    /** The coating in cells of a grid; a finger clears the cells it passes over. */
    private static final int GRID = 10;

    private static final float CLEARED_ENOUGH = 0.6f;

    private final boolean[][] cleared = new boolean[GRID][GRID];

    private final Paint coating = new Paint();

    private int clearedCells;

    private boolean scratched, done;

    private ClearListener clearListener;

    public ScratchCardView(Context context) {
        this(context, null);
    }

    public ScratchCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        coating.setColor(Color.parseColor("#FF9E9E9E"));
    }

    public void setClearListener(ClearListener clearListener) {
        this.clearListener = clearListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (done) return false;
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
            if (!scratched) {
                scratched = true;
                if (clearListener != null) clearListener.scratchNotify();
            }
        }
        clearAround(event.getX(), event.getY());
        if (clearedCells >= CLEARED_ENOUGH * GRID * GRID) {
            done = true;
            setVisibility(INVISIBLE);
            if (clearListener != null) clearListener.clearNotify();
        }
        invalidate();
        return true;
    }

    /** Clears the cell under the finger and its neighbours. */
    private void clearAround(float x, float y) {
        if (getWidth() == 0 || getHeight() == 0) return;
        int column = (int) (x * GRID / getWidth());
        int row = (int) (y * GRID / getHeight());
        for (int r = row - 1; r <= row + 1; r++) {
            for (int c = column - 1; c <= column + 1; c++) {
                if (r >= 0 && r < GRID && c >= 0 && c < GRID && !cleared[r][c]) {
                    cleared[r][c] = true;
                    clearedCells++;
                }
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() / (float) GRID, h = getHeight() / (float) GRID;
        for (int r = 0; r < GRID; r++) {
            for (int c = 0; c < GRID; c++) {
                if (!cleared[r][c]) canvas.drawRect(c * w, r * h, (c + 1) * w, (r + 1) * h, coating);
            }
        }
    }

    public interface ClearListener {
        void clearNotify();

        void scratchNotify();
    }
}
