/*
 * Checks and requests the permissions the game needs at start. requestNecessaryPMS runs when the
 * player agrees in SXPluginSDK, and the answer comes back to the activity under REQUEST_CODE.
 */
package com.jalretro.sxpluginsdk;

import android.app.Activity;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

public class SXPermissionMgr {
    public static final int REQUEST_CODE = 1024;
    private static final String[] NECESSARY_PMS = {
            "android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    public static boolean hasNecessaryPMSGranted(Activity activity, String permission) {
        return activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    // Asks for the necessary permissions still missing; asks nothing when all are granted.
    static void requestNecessaryPMS(Activity activity) {
        List<String> missing = new ArrayList<>();
        for (String permission : NECESSARY_PMS) {
            if (!hasNecessaryPMSGranted(activity, permission)) missing.add(permission);
        }
        // For example, with READ_PHONE_STATE already granted, only WRITE_EXTERNAL_STORAGE is asked
        // for.
        if (!missing.isEmpty()) activity.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
    }
}
