/*
 * Translates an internal permission key into Android permission strings and a request code, checks
 * them through the ActivityCompatWrapper, and reports the outcome to a PermissionManagerListener.
 * requestPermission first calls hasPermission and, if every mapped string is already granted,
 * notifies the listener at once without a system prompt; otherwise it asks the system, and the
 * owning activity must pass the result to onRequestPermissionsResult to get a callback. The keys
 * CALL_PHONE and ACCESS_FINE_LOCATION are the Manifest strings themselves, while EXTERNAL_STORAGE
 * is an internal key that expands to the read and write storage permissions.
 */
package com.velnoren.sensi.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import com.velnoren.sensi.util.wrappers.ActivityCompatWrapper;

/**
 * This class is responsible for keeping track of permissions requested by the application.
 * It also isolates the Android permission system from the rest of the app to allow for more
 * maintainable code.
 */
public class PermissionManager {

    /**
     * Internal key rather than a Manifest string; getPermissionRequestStrings expands it to
     * READ_EXTERNAL_STORAGE and WRITE_EXTERNAL_STORAGE.
     */
    public static final String EXTERNAL_STORAGE = "EXTERNAL_STORAGE";
    public static final String CALL_PHONE = Manifest.permission.CALL_PHONE;
    public static final String ACCESS_FINE_LOCATION = Manifest.permission.ACCESS_FINE_LOCATION;

    /**
     * These codes come back through onRequestPermissionsResult, and sendListenerResponse calls the
     * listener only for these three values.
     */
    public static final int REQUEST_EXTERNAL_STORAGE = 1002;
    public static final int REQUEST_CALL_PHONE = 1001;
    public static final int REQUEST_ACCESS_FINE_LOCATION = 1003;

    public static final String READ_EXTERNAL_STORAGE = Manifest.permission.READ_EXTERNAL_STORAGE;
    public static final String WRITE_EXTERNAL_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    Activity activity;
    PermissionManagerListener listener;
    ActivityCompatWrapper activityCompatWrapper;

    public PermissionManager(Activity activity, PermissionManagerListener listener) {
        this(activity, listener, new ActivityCompatWrapper());
    }

    public PermissionManager(Activity activity, PermissionManagerListener listener, ActivityCompatWrapper activityCompatWrapper) {
        this.activityCompatWrapper = activityCompatWrapper;
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * @return true if the permissions are available, false otherwise.
     */
    public boolean hasPermission(String permission) {
        // Every mapped string must be granted, so for EXTERNAL_STORAGE a granted read with a
        // denied write returns false.
        for (String permissionRequestString : getPermissionRequestStrings(permission)) {
            if (this.activityCompatWrapper.checkSelfPermission(activity, permissionRequestString) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * This method requests the permission and isolates the system
     * permission API from the rest of the app.
     */
    public void requestPermission(String permission) {
        if (hasPermission(permission)) {
            listener.onPermissionsGranted();
            return;
        }

        activityCompatWrapper.requestPermissions(activity, getPermissionRequestStrings(permission), getRequestCode(permission));

    }

    private String[] getPermissionRequestStrings(String internalPermission) {
        int permissionLength = 1;

        // EXTERNAL_STORAGE needs two slots; every other key maps to exactly one string.
        if (internalPermission.equals(EXTERNAL_STORAGE))
            permissionLength = 2;

        String[] permissions = new String[permissionLength];

        if (internalPermission.equals(EXTERNAL_STORAGE)) {
            permissions[0] = READ_EXTERNAL_STORAGE;
            permissions[1] = WRITE_EXTERNAL_STORAGE;
        } else if (internalPermission.equals(ACCESS_FINE_LOCATION)) {
            permissions[0] = ACCESS_FINE_LOCATION;
        } else {
            // Any key other than the two above, including CALL_PHONE, falls through to the
            // CALL_PHONE string.
            permissions[0] = CALL_PHONE;
        }
        return permissions;
    }

    private int getRequestCode(String permission) {
        if (permission.equals(EXTERNAL_STORAGE)) {
            return REQUEST_EXTERNAL_STORAGE;
        } else if (permission.equals(CALL_PHONE)) {
            return REQUEST_CALL_PHONE;
        } else if (permission.equals(ACCESS_FINE_LOCATION)) {
            return REQUEST_ACCESS_FINE_LOCATION;
        }
        // Unknown keys get 0, which sendListenerResponse ignores, so a later result for such a
        // request produces no listener call.
        return 0;
    }

    /**
     * This method will be called to pass on a permission granted or denied.
     */
    public void onRequestPermissionsResult(int requestCode, int[] grantResults) {
        // An empty result array counts as denial; only the first entry is checked, so for
        // EXTERNAL_STORAGE the outcome follows the read permission.
        if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            listener.onPermissionsDenied();
            return;
        }

        sendListenerResponse(requestCode);
    }

    private void sendListenerResponse(int requestCode) {
        if (requestCode == REQUEST_CALL_PHONE) {
            listener.onPermissionsGranted();
        } else if (requestCode == REQUEST_EXTERNAL_STORAGE) {
            listener.onPermissionsGranted();
        } else if (requestCode == REQUEST_ACCESS_FINE_LOCATION) {
            listener.onPermissionsGranted();
        }
    }

    public interface PermissionManagerListener {

        void onPermissionsGranted();

        void onPermissionsDenied();
    }
}
