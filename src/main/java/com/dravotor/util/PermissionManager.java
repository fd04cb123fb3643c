/*
 * Checks and asks for both storage permissions for one activity; the answer comes back to that
 * activity's onRequestPermissionsResult under REQUEST_CODE.
 */
package com.dravotor.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * Asks for the storage permissions that reading photos and writing videos need.
 */
public class PermissionManager {
    /**
     * Lets the activity tell this request's result from others.
     */
    public static final int REQUEST_CODE = 1001;
    static final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private final Activity activity;

    public PermissionManager(Activity activity) {
        this.activity = activity;
    }

    public boolean needsPermission() {
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                // True as soon as either permission is missing; false only when both are granted.
                return true;
            }
        }
        return false;
    }

    public void requestPermission() {
        ActivityCompat.requestPermissions(activity, PERMISSIONS, REQUEST_CODE);
    }
}
