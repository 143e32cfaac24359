/*
 * Both this listener and ResetSuccessListener end in setUpRemoteConfig with the same fetch
 * interval, so setup still runs after a failed reset.
 */
package unnamed

import com.velnoren.sensi.util.wrappers.FirebaseBinder
import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

// Reports a failed remote config cache reset, then continues setup anyway.
class ResetFailureListener(
    private val minimumFetchInterval: Long,
    private val binder: FirebaseBinder,
    private val remoteConfig: FirebaseRemoteConfig,
) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        binder.onCacheResetFailure(exception)
        binder.setUpRemoteConfig(remoteConfig, minimumFetchInterval)
    }
}
