/*
 * Click handler for a CustomPermissionScreen. It reads the launching intent's PACKAGE component
 * and APPNAME extras into the screen, opens that component if one is present, records the
 * permission flag and closes the screen.
 */
package com.dravotor.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

class AutoStartPermissionClickListener implements View.OnClickListener {
	final CustomPermissionScreen owner;

	AutoStartPermissionClickListener(CustomPermissionScreen owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		Intent launchIntent = owner.getIntent();
		owner.componentName = (ComponentName) launchIntent.getParcelableExtra("PACKAGE");
		owner.appName = launchIntent.getStringExtra("APPNAME");
		if (owner.componentName != null) {
			Intent intent = new Intent();
			intent.setComponent(owner.componentName);
			owner.startActivity(intent);
		}
		// The flag is stored even when no component was given and nothing was opened.
		owner.preferences.putBoolean("HasAutoStartPermission", true);
		owner.finish();
	}
}
