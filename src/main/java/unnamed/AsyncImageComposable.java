/*
 * Captures every argument of one AsyncImageKt.a call so the call can be repeated later. invoke
 * receives a Composer, recomputes the two changed-flag words and passes the stored values back to
 * AsyncImageKt.a in the order they were taken. The instance has no mutable state, so repeated
 * invocations reuse identical arguments and differ only in the Composer.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.layout.ContentScale;

import coil3.compose.AsyncImageKt;
import coil3.compose.internal.AsyncImageState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AsyncImageComposable implements Function2 {
   public final ColorFilter colorFilter;
   public final ContentScale contentScale;
   public final Function1 transform;
   public final Function1 onState;
   public final Alignment alignment;
   public final float alpha;
   public final String model;
   public final boolean clipToBounds;
   public final int filterQuality;
   public final Modifier modifier;
   public final AsyncImageState imageState;
   public final int changedFlags1;
   public final int changedFlags;

   public AsyncImageComposable(AsyncImageState imageState, String model, Modifier modifier, Function1 transform, Function1 onState, Alignment alignment, ContentScale contentScale, float alpha, ColorFilter colorFilter, int filterQuality, boolean clipToBounds, int changedFlags, int changedFlags1) {
      this.imageState = imageState;
      this.model = model;
      this.modifier = modifier;
      this.transform = transform;
      this.onState = onState;
      this.alignment = alignment;
      this.contentScale = contentScale;
      this.alpha = alpha;
      this.colorFilter = colorFilter;
      this.filterQuality = filterQuality;
      this.clipToBounds = clipToBounds;
      this.changedFlags = changedFlags;
      this.changedFlags1 = changedFlags1;
   }

   @Override
   public Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).getClass();
      // The integer passed as the second argument is ignored; the flags come from the stored words
      // instead. ORing 1 sets the lowest bit of the first word before updateChangedFlags, so a
      // stored 6 goes in as 7. The second word goes through updateChangedFlags without that bit.
      int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
      int updatedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1);
      AsyncImageKt.a(this.imageState, this.model, this.modifier, this.transform, this.onState, this.alignment, this.contentScale, this.alpha, this.colorFilter, this.filterQuality, this.clipToBounds, composer, updatedFlags, updatedFlags1);
      return Unit.INSTANCE;
   }
}
