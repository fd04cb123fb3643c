/*
 * Callback given to the chain in ColorPickerClickListener; it ignores the color it receives.
 */
package com.dravotor.activity;

class ColorPickerSelectListener implements com.b.a.h {
	final ColorPickerClickListener owner;

	ColorPickerSelectListener(ColorPickerClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void a(int color) {
	}
}
