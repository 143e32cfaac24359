/*
 * Pairs an activity-result contract with the callback that receives its result, holding both in
 * final fields.
 */
package unnamed;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;

public final class ActivityResultRegistration {
    public final ActivityResultCallback callback;
    public final ActivityResultContract contract;

    public ActivityResultRegistration(ActivityResultContract activityResultContract, ActivityResultCallback activityResultCallback) {
        // These getClass calls throw NullPointerException on a null argument before either field
        // is assigned.
        activityResultCallback.getClass();
        activityResultContract.getClass();
        this.callback = activityResultCallback;
        this.contract = activityResultContract;
    }
}
