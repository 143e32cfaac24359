/*
 * Stores the PixelCopy result code before releasing the latch, so a thread waiting on the latch
 * can then read the result.
 */
package unnamed

import android.view.PixelCopy
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref

class PixelCopyResultListener(
    val result: Ref.IntRef,
    val latch: CountDownLatch
) : PixelCopy.OnPixelCopyFinishedListener {
    override fun onPixelCopyFinished(copyResult: Int) {
        result.element = copyResult
        latch.countDown()
    }
}
