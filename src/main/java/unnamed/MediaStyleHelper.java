/*
 * Sets remote playback device info on a media notification style only when the flag is true, and
 * returns the same style object either way so calls can be chained.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.PendingIntent;

import androidx.annotation.DoNotInline;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class MediaStyleHelper {

    @SuppressLint("MissingPermission")
    @DoNotInline
    public static Notification.MediaStyle applyRemotePlayback(
            Notification.MediaStyle mediaStyle,
            @NonNull CharSequence deviceName,
            @DrawableRes int deviceIconRes,
            @Nullable PendingIntent deviceIntent,
            Boolean includeUnsupportedDeviceIcons) {
        // The Boolean is unboxed here, so passing null throws NullPointerException.
        if (includeUnsupportedDeviceIcons) {
            mediaStyle.setRemotePlaybackInfo(deviceName, deviceIconRes, deviceIntent);
        }
        return mediaStyle;
    }
}
