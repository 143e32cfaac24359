/*
 * Runs when the reset task completes, but an unsuccessful task returns at once, so the versions
 * are cached and setup runs only after a successful reset.
 */
package unnamed

import com.velnoren.sensi.util.VersionChecker
import com.velnoren.sensi.util.wrappers.FirebaseBinder
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

// After the remote config cache reset completes, records the current versions and continues setup.
class ResetSuccessListener(
    private val versionChecker: VersionChecker,
    private val binder: FirebaseBinder,
    private val remoteConfig: FirebaseRemoteConfig,
    private val minimumFetchInterval: Long,
) : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        if (!task.isSuccessful) return
        // Both cached versions are refreshed before remote config setup starts.
        versionChecker.updateCachedAppVersion()
        versionChecker.updateCachedOsVersion()
        binder.setUpRemoteConfig(remoteConfig, minimumFetchInterval)
    }
}
