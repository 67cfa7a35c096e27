/*
 * Callbacks for a tap and for a long press on an item view, each receiving that view.
 */
package com.free.pro.knife.flippy.bounty.master.base.recycler.itemclick;

import android.view.View;

public class ItemClickListener {
    public void onItemClick(View view) {
        throw null;
    }

    public boolean onItemLongClick(View view) {
        throw null;
    }
}
