/*
 * Runs one DataStore update: read current data, transform it in the caller's context, and write
 * only when the value changed.
 */
package unnamed

import androidx.datastore.core.DataStoreImpl
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

class UpdateDataLambda<T>(
    private val dataStore: DataStoreImpl<T>,
    private val callerContext: CoroutineContext,
    private val transform: suspend T.() -> T
) : suspend () -> T {
    override suspend fun invoke(): T {
        val curData = dataStore.readDataOrHandleCorruption(true)

        val newData = withContext(callerContext, TransformLambda(transform, curData))

        // Check that curData has not changed...
        curData.checkHashCode()
        // Skipping equal values avoids a needless disk write.
        if (curData.value != newData) {
            // Only write newData if it's different
            dataStore.writeData(newData, true)
        }

        return newData
    }
}
