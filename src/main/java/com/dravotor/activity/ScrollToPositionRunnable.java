/*
 * Deferred task that scrolls the screen's recyclerView to the stored position when it runs.
 */
package com.dravotor.activity;

class ScrollToPositionRunnable implements Runnable {
	final ImageSelectionScreen owner;
	private final int position;

	ScrollToPositionRunnable(ImageSelectionScreen owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void run() {
		owner.recyclerView.scrollToPosition(position);
	}
}
