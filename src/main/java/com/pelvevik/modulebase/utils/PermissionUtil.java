/*
 * Checks each permission of a fixed set, requests only those not yet granted, and tells the caller
 * whether it can go on at once. A false result means a system request was started; its outcome
 * reaches the activity's onRequestPermissionsResult with request code 9 for the general set or 10
 * for location.
 */
package com.pelvevik.modulebase.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtil {

    private static final String[] NEED = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_PHONE_STATE};
    /**
     * Both precisions are asked for; a request is made even when only one of them is missing.
     */
    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    /** Requests the missing ones with the given code; true when all were already granted. */
    private static boolean request(Activity activity, String[] permissions, int requestCode) {
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                missing.add(p);
            }
        }
        if (missing.isEmpty()) {
            return true;
        }
        // Asynchronous: the return below does not wait for the user's answer.
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
        return false;
    }

    /** Camera, storage, location and phone state; the result comes back with request code 9. */
    public static boolean grantNeedPermission(Activity activity) {
        return request(activity, NEED, 9);
    }

    /**
     * Fine and coarse location; the result comes back with request code 10.
     */
    public static boolean checkLocationPermission(Activity activity) {
        return request(activity, LOCATION, 10);
    }
}
