package com.velnoren.sensi.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

/**
 * Wraps static functions from the ContextCompat class to allow for easier unit testing.
 */
public class ContextCompatWrapper {

    public int getColor(Context context, int resourceID) {
        return ContextCompat.getColor(context, resourceID);
    }

    public Drawable getDrawable(Context context, int resourceID) {
        return ContextCompat.getDrawable(context, resourceID);
    }

    public int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
