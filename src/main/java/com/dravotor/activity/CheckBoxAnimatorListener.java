/*
 * Ties the CustomPermissionScreen check box to an animator. The box is unchecked at the start and
 * on every repeat, and checked when the animation ends, so each cycle shows it going from
 * unchecked to checked.
 */
package com.dravotor.activity;

import android.animation.Animator;

class CheckBoxAnimatorListener implements Animator.AnimatorListener {
	final CustomPermissionScreen owner;

	CheckBoxAnimatorListener(CustomPermissionScreen owner) {
		this.owner = owner;
	}

	@Override
	public void onAnimationStart(Animator animator) {
		owner.checkBox.setChecked(false);
	}

	@Override
	public void onAnimationEnd(Animator animator) {
		owner.checkBox.setChecked(true);
	}

	@Override
	public void onAnimationCancel(Animator animator) {
	}

	@Override
	public void onAnimationRepeat(Animator animation) {
		owner.checkBox.setChecked(false);
	}
}
