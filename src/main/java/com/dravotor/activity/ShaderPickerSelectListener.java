/*
 * Callback given to the chain in ShaderPickerClickListener; it ignores the color it receives.
 */
package com.dravotor.activity;

class ShaderPickerSelectListener implements com.b.a.h {
	final ShaderPickerClickListener owner;

	ShaderPickerSelectListener(ShaderPickerClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void a(int color) {
	}
}
