/*
 * Implements TransformableState by sending each transformBy call's zoom, pan, rotation and
 * centroid straight to the onTransformation callback. transform hands this instance, the priority
 * and the caller's block to TransformCoroutine and runs it inside coroutineScope. The mutex and
 * the in-progress flag are public fields, so TransformCoroutine can reach them through the
 * instance it receives.
 */
package unnamed

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.MutatorMutex
import androidx.compose.foundation.gestures.TransformScope
import androidx.compose.foundation.gestures.TransformableState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

class TransformableStateImpl(
         val onTransformation: Function4<Any?, Any?, Any?, Any?, Any?>
) : TransformableState {

   val transformScope: TransformScope = object : TransformScope {
      override fun transformBy(zoomChange: Float, panChange: Offset, rotationChange: Float, centroid: Offset) {
         // The callback's return value is discarded.
         onTransformation(zoomChange, panChange, rotationChange, centroid)
      }
   }
   val transformMutex = MutatorMutex()

   val transformInProgressState: MutableState<Boolean> = mutableStateOf(false)

   /**
    * Backed by snapshot state, so composables that read this flag recompose when it changes.
    */
   override val isTransformInProgress: Boolean
      get() = transformInProgressState.value

   @Suppress("UNCHECKED_CAST")
   override suspend fun transform(
            transformPriority: MutatePriority,
                     block: suspend TransformScope.() -> Unit
   ) {
      // The transformation runs in its own coroutine scope
      coroutineScope(
         TransformCoroutine(this, transformPriority, block, null) as suspend CoroutineScope.() -> Unit
      )
   }
}
