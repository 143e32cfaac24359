/*
 * Wraps a fixed TransitionData as an EnterTransition, returning that same instance from
 * getData$animation on every call.
 */
package unnamed;

import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.TransitionData;

public final class DataEnterTransition extends EnterTransition {
   public final TransitionData data;

   public DataEnterTransition(TransitionData data) {
      super(null);
      this.data = data;
   }

   @Override
   public final TransitionData getData$animation() {
      return this.data;
   }
}
