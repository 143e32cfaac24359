/*
 * Applies permitUnsafeIntentLaunch to the given StrictMode VM policy builder and returns what that
 * call returns; the method exists only from API level 31.
 */
package unnamed;

import android.os.StrictMode;

import androidx.annotation.DoNotInline;

public abstract class VmPolicyHelper {
    @DoNotInline
    public static StrictMode.VmPolicy.Builder permitUnsafeIntentLaunch(StrictMode.VmPolicy.Builder builder) {
        return builder.permitUnsafeIntentLaunch();
    }
}
