/*
 * Runnable that performs one of several one-shot jobs on a target object, the job picked by an
 * integer set at construction. The jobs cover resetting a video capture use case, clearing a held
 * reference, ending window-area sessions, timing out an intent request, and running a critical
 * section for a work initializer.
 */
package unnamed;

import android.util.Log;

import androidx.camera.core.UseCase;
import androidx.camera.video.VideoCapture;
import androidx.window.area.WindowAreaControllerImpl;
import androidx.window.area.WindowAreaPresentationSessionCallback;
import androidx.window.area.WindowAreaSessionCallback;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;

public final class TaskRunner implements Runnable {
    public final int action;
    public final Object target;

    public TaskRunner(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.action;
        Object target = this.target;
        // 0 to 5 have their own branch; any other value runs the default branch, which expects a
        // WorkInitializer target.
        switch (i) {
            case 0: {
                UseCase useCase = (VideoCapture) target;
                VideoCapture.Defaults defaults = VideoCapture.E;
                useCase.notifyReset();
                return;
            }
            case 1:
                ((ReferenceOwner) target).reference.set(null);
                return;
            case 2: {
                WindowAreaPresentationSessionCallback callback = (WindowAreaPresentationSessionCallback) target;
                WindowAreaControllerImpl.Companion companion = WindowAreaControllerImpl.Companion;
                // Cases 2 and 3 report the same failure to two different callback interfaces: the
                // session ends with an IllegalArgumentException naming an invalid WindowAreaInfo
                // token.
                callback.onSessionEnded(new IllegalArgumentException("Invalid WindowAreaInfo token"));
                return;
            }
            case 3: {
                WindowAreaSessionCallback callback = (WindowAreaSessionCallback) target;
                WindowAreaControllerImpl.Companion companion = WindowAreaControllerImpl.Companion;
                callback.onSessionEnded(new IllegalArgumentException("Invalid WindowAreaInfo token"));
                return;
            }
            case 4:
                WindowAreaControllerImpl.RearDisplaySessionConsumer rearDisplaySessionConsumer = (WindowAreaControllerImpl.RearDisplaySessionConsumer) target;
                // Ends the session on b with null as the argument instead of an exception.
                rearDisplaySessionConsumer.b.onSessionEnded(null);
                return;
            case 5:
                IntentRequest request = (IntentRequest) target;
                // Logged as a warning under the FirebaseMessaging tag and naming the intent's
                // action; a null action prints as "null".
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + request.intent.getAction() + " finishing.");
                // trySetResult does not throw when the task is already complete, so a request
                // finished elsewhere is left unchanged.
                request.taskCompletionSource.trySetResult(null);
                return;
            default:
                WorkInitializer workInitializer = (WorkInitializer) target;
                workInitializer.d.runCriticalSection(new CriticalSectionTask(workInitializer, 3));
                return;
        }
    }
}
