package unnamed

import com.velnoren.sensi.util.wrappers.FirebaseBinder
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task

// Reports the outcome of fetchAndActivate: success on a successful completion, failure once.
class FetchResultListener(private val binder: FirebaseBinder) : OnCompleteListener<Boolean>, OnFailureListener {
    override fun onComplete(task: Task<Boolean>) {
        if (task.isSuccessful) binder.onRemoteConfigSuccess()
    }

    override fun onFailure(exception: Exception) {
        binder.onRemoteConfigFailure(exception)
    }
}
