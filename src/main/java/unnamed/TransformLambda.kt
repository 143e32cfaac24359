/*
 * Applies the transform to the current data's value and returns the result; the scope goes unused.
 */
package unnamed

import androidx.datastore.core.Data
import kotlinx.coroutines.CoroutineScope

class TransformLambda<T>(
    private val transform: suspend T.() -> T,
    private val curData: Data<T>
) : suspend (CoroutineScope) -> T {
    override suspend fun invoke(scope: CoroutineScope): T = transform(curData.value)
}
