/*
 * Wraps the AndroidX permission helpers in instance methods, so that callers depend on an object
 * rather than static calls. Each method forwards its arguments unchanged and returns the helper's
 * result. The check and the request also write a debug log line.
 */
package com.velnoren.sensi.util.wrappers;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.Arrays;

public class ActivityCompatWrapper {
    /**
     * See {@link ContextCompat}
     */
    public int checkSelfPermission(@NonNull final Context context, @NonNull final String permission) {
        final int permissionCheck = ContextCompat.checkSelfPermission(context, permission);
        // The result is compared only with PERMISSION_GRANTED, so any other value is logged as not
        // granted; the raw int is still returned for the caller to test.
        Log.d("com.velnoren.sensi.util.wrappers.ActivityCompatWrapper", (permissionCheck == PackageManager.PERMISSION_GRANTED ? "Permission Granted: " : "Not Granted: ") + permission);
        return permissionCheck;
    }

    /**
     * See {@link ActivityCompat}
     */
    public void requestPermissions(@NonNull final Activity activity, @NonNull final String[] permissions, final int permissionRequestCode) {
        // Arrays.asList gives a readable list in the log rather than the array's identity string.
        Log.d("com.velnoren.sensi.util.wrappers.ActivityCompatWrapper", "Requesting Permissions: " + Arrays.asList(permissions));
        ActivityCompat.requestPermissions(activity, permissions, permissionRequestCode);
    }

    /**
     * See {@link ActivityCompat}
     */
    public boolean shouldShowRequestPermissionRationale(@NonNull final Activity activity, @NonNull final String permission) {
        // Only forwarded, without logging.
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }
}
