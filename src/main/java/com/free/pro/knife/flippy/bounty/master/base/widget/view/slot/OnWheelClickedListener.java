package com.free.pro.knife.flippy.bounty.master.base.widget.view.slot;

/**
 * Wheel item click interface.
 */
public interface OnWheelClickedListener {
    /**
     * Callback method to be invoked when wheel item is clicked
     *
     * @param wheel     the wheel view
     * @param itemIndex the index of clicked item
     */
    void onItemClicked(WheelView wheel, int itemIndex);
}
