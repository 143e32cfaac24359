/*
 * Wraps a multipart part as a no-argument callback that releases that part each time it is
 * invoked.
 */
package unnamed

import io.ktor.http.cio.MultipartEvent

class ReleasePartLambda(
    private val part: MultipartEvent.MultipartPart
) : () -> Unit {
    override fun invoke() {
        part.release()
    }
}
