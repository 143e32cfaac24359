/*
 * Completes a TaskCompletionSource from a Play services status callback.
 * TaskUtil.setResultOrApiException sets the stored result on a successful Status and an
 * ApiException otherwise.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.IStatusCallback;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskResultStatusCallback extends IStatusCallback.Stub {
    public final Object result;
    public final TaskCompletionSource taskSource;

    /**
     * The result is fixed at construction, so every success completes the task with the same
     * value.
     */
    public TaskResultStatusCallback(Boolean obj, TaskCompletionSource taskSource) {
        this.result = obj;
        this.taskSource = taskSource;
    }

    @Override
    public final void onResult(Status status) {
        TaskUtil.setResultOrApiException(status, this.result, this.taskSource);
    }
}
