package com.dravotor.adapter;

import android.view.View;

/**
 * Told when an item of a list is tapped: the view and the item.
 */
public interface ItemClickListener {
    void onItemClick(View view, Object item);
}
