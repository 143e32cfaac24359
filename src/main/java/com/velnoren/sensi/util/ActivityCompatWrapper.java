package com.velnoren.sensi.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.util.Log;

import java.util.Arrays;

/**
 * Wraps static functions from the ActivityCompat class to allow for easier unit testing.
 */
public class ActivityCompatWrapper {

    private static String TAG = "com.velnoren.sensi.util.ActivityCompatWrapper";

    /**
     * @param permissions a String array of permissions requested
     */
    public void requestPermissions(@NonNull Activity activity, @NonNull String[] permissions, int requestCode) {
        Log.d(TAG, "Requesting Permissions: " + Arrays.asList(permissions));
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    /**
     * @param permission a String of the permission requested
     */
    public boolean shouldShowRequestPermissionRationale(@NonNull Activity activity, @NonNull String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }

    /**
     * @param context    a Context object
     * @param permission a String of permission requested
     */
    public int checkSelfPermission(@NonNull Context context, @NonNull String permission) {
        int response = ActivityCompat.checkSelfPermission(context, permission);
        // The log line only records the result; the value from ActivityCompat is returned as is.
        Log.d(TAG, (response == PackageManager.PERMISSION_GRANTED ? "Permission Granted: " : "Not Granted: ") + permission);
        return response;
    }
}
