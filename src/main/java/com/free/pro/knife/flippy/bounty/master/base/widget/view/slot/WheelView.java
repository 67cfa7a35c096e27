/*
 * Keeps an index into the adapter's items and rebuilds all three child views from scratch whenever
 * the index, the adapter or the cyclic flag changes. scroll animates that index with a
 * decelerating ValueAnimator and calls setCurrentItem on every frame. A cyclic reel therefore
 * wraps round, while a non-cyclic one stops at the last item.
 */
package com.free.pro.knife.flippy.bounty.master.base.widget.view.slot;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import com.free.pro.knife.flippy.bounty.master.base.widget.view.slot.adapters.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A slot-machine reel: shows the current item with its two neighbours, and scroll(items, time)
 * turns it on by that many items, telling the scrolling listeners when it starts and finishes.
 */
public class WheelView extends LinearLayout {

    /**
     * scroll copies this list before each notification, so a listener that adds another during a
     * callback does not break the loop.
     */
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();

    private WheelViewAdapter adapter;

    /**
     * setCurrentItem keeps this within 0..count-1 for the adapter it sees at that moment.
     * setViewAdapter does not clamp it again.
     */
    private int currentItem;

    private boolean cyclic;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
    }

    public void setViewAdapter(WheelViewAdapter adapter) {
        this.adapter = adapter;
        showItems();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        // With no adapter or no items, the index stays as it is and nothing is redrawn.
        if (count == 0) return;
        // A cyclic reel wraps, and the second modulo turns negatives positive: with count 10,
        // index -3 gives 7 and index 23 gives 3. Otherwise the index is clamped, so -3 gives 0 and
        // 23 gives 9.
        currentItem = cyclic ? ((index % count) + count) % count : Math.max(0, Math.min(index, count - 1));
        showItems();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        showItems();
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    /** Turns the reel on by the given number of items over the given time. */
    public void scroll(int itemsToScroll, int time) {
        final int start = currentItem;
        for (OnWheelScrollListener l : new ArrayList<>(scrollingListeners)) l.onScrollingStarted(this);
        ValueAnimator animator = ValueAnimator.ofInt(0, itemsToScroll);
        animator.setDuration(time);
        animator.setInterpolator(new DecelerateInterpolator());
        // The animated value is an offset from the start: scrolling 20 items from item 5 on a
        // cyclic reel of 8 runs through 5..25 and lands on 25 % 8 = 1.
        animator.addUpdateListener(a -> setCurrentItem(start + (Integer) a.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator a) {
                // This sets the exact end even if the last frame was skipped or the animator was
                // cancelled, before any listener reads getCurrentItem.
                setCurrentItem(start + itemsToScroll);
                for (OnWheelScrollListener l : new ArrayList<>(scrollingListeners)) l.onScrollingFinished(WheelView.this);
            }
        });
        animator.start();
    }

    private void showItems() {
        // Views are thrown away and fetched anew each time, and no convertView is passed to the
        // adapter.
        removeAllViews();
        int count = adapter == null ? 0 : adapter.getItemsCount();
        if (count == 0) return;
        for (int offset = -1; offset <= 1; offset++) {
            int index = currentItem + offset;
            View item;
            if (cyclic) {
                // Wrapping makes item 0's neighbours the last item and item 1.
                item = adapter.getItem(((index % count) + count) % count, null, this);
            } else if (index >= 0 && index < count) {
                item = adapter.getItem(index, null, this);
            } else {
                // Past either end of a non-cyclic reel, a blank slot keeps the current item in the
                // middle. An AbstractWheelAdapter returns null here, so that slot is skipped.
                item = adapter.getEmptyItem(null, this);
            }
            if (item != null) addView(item);
        }
    }
}
