/*
 * Lets the user reorder the edit screen's images by dragging. Drags may go up, down, start or end,
 * and swiping is not enabled. Each move is applied through imageEditAdapter.moveItem, lowers the
 * app's minChangedPosition to the smallest index touched, and sets MyApplication.imagesChanged.
 */
package com.dravotor.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.exampleqwe.foldergallery.MyApplication;

class ReorderTouchCallback extends ItemTouchHelper.Callback {

    private final VideoImageEditScreen screen;

    ReorderTouchCallback(VideoImageEditScreen videoImageEditScreen) {
        this.screen = videoImageEditScreen;
    }

    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Flags are set only for ACTION_STATE_DRAG, so swipe directions stay empty and onSwiped
        // does nothing.
        return makeFlag(ItemTouchHelper.ACTION_STATE_DRAG, ItemTouchHelper.UP | ItemTouchHelper.DOWN
                | ItemTouchHelper.START | ItemTouchHelper.END);
    }

    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
        // Accepting every move makes ItemTouchHelper go on to call onMoved, where the list is
        // actually reordered.
        return true;
    }

    public void onMoved(RecyclerView recyclerView, RecyclerView.ViewHolder from, int fromPos, RecyclerView.ViewHolder to, int toPos, int x, int y) {
        screen.imageEditAdapter.moveItem(from.getAdapterPosition(), to.getAdapterPosition());
        // Keeps the lowest index touched since the last reset. Example: with 7 stored, moving 3
        // to 4 leaves 3.
        screen.app.minChangedPosition = Math.min(screen.app.minChangedPosition, Math.min(fromPos, toPos));
        MyApplication.imagesChanged = true;
    }

    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // Once the dragged item is released and the state returns to idle, all rows are rebound.
        if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
            screen.imageEditAdapter.notifyDataSetChanged();
        }
    }

    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
