/*
 * Lays out a modal bottom sheet inside a full-size box that takes IME padding. The box holds a
 * scrim whose opacity animates toward 1 while the sheet is shown and toward 0 otherwise, with the
 * Material BottomSheet aligned to the top above it. The constructor only stores the parameters,
 * and each composable call of invoke reads them. The file-level suppressions give access to
 * internal material3 declarations such as Strings, getString, Scrim and BottomSheet.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.material3.BottomSheet
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.Scrim
import androidx.compose.material3.SheetState
import androidx.compose.material3.internal.Strings
import androidx.compose.material3.internal.getString
import androidx.compose.material3.tokens.MotionSchemeKeyTokens
import androidx.compose.material3.value
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp

@OptIn(ExperimentalMaterial3Api::class)
class ModalBottomSheetContent(
   private val properties: ModalBottomSheetProperties,
   private val onDismissRequest: () -> Unit,
   private val scrimColor: Color,
   private val modifier: Modifier,
   private val sheetState: SheetState,
   private val onHide: () -> Unit,
   private val tonalElevation: Dp,
   private val sheetSwipeEnabled: Boolean,
   private val dragHandle: (@Composable () -> Unit)?,
   private val sheetDragHandle: @Composable () -> Unit,
   private val shape: Shape,
   private val containerColor: Color,
   private val contentColor: Color,
   private val shadowElevation: Dp,
   private val content: @Composable (BoxScope.() -> Unit)
) {
   @Suppress("UNCHECKED_CAST")
   @Composable
   operator fun invoke() {
      // Remembered with no keys, so the box's semantics modifier gets the same lambda instance on
      // every recomposition.
      val boxSemantics = remember { IndexedLambda(17) as SemanticsPropertyReceiver.() -> Unit }
      Box(Modifier.fillMaxSize().imePadding().semantics(properties = boxSemantics)) {
         // derivedStateOf recomputes this only when state read by the SheetVisibilityCheck over
         // sheetState changes, so the scrim's target changes only when that boolean flips.
         val sheetShown = remember { derivedStateOf(SheetVisibilityCheck(sheetState, 0) as () -> Boolean) }
         val scrimAlpha = animateFloatAsState(
            targetValue = if (sheetShown.value) 1.0F else 0.0F,
            animationSpec = MotionSchemeKeyTokens.DefaultEffects.value(),
            label = "ScrimAlphaAnimation"
         )
         val closeSheet = getString(Strings(androidx.compose.ui.R.string.close_sheet))
         // When the properties disallow dismissing on an outside tap, the handler is null and
         // tapping the scrim has no effect.
         val onScrimClick: (() -> Unit)? =
            if (properties.shouldDismissOnClickOutside) onDismissRequest else null
         // Handing Scrim a lambda instead of the current float means the animated value is read
         // wherever Scrim calls it. Keying on the animation state object rebuilds the lambda only
         // if that object changes.
         val alphaProvider = remember(scrimAlpha) { StateReadLambda(scrimAlpha, 11) as () -> Float }
         Scrim(
            contentDescription = closeSheet,
            onDismissRequest = onScrimClick,
            alpha = alphaProvider,
            color = scrimColor
         )
         // Keep the sheet clear of the area above its current offset
         val sheetModifier = modifier.align(Alignment.TopCenter)
            .consumeWindowInsets(WindowInsets(top = sheetState.offset.toInt().coerceAtLeast(0)))
         // The sheet modifier consumes a top inset equal to the sheet offset truncated to whole
         // pixels and never negative. An offset of 120.7 gives 120, and -5 gives 0. Dismissal on
         // back press is passed through from the properties, positionally, with the other
         // arguments.
         BottomSheet(
            sheetModifier,
            sheetState,
            onHide,
            tonalElevation,
            sheetSwipeEnabled,
            properties.shouldDismissOnBackPress,
            dragHandle,
            sheetDragHandle,
            shape,
            containerColor,
            contentColor,
            shadowElevation,
            content = content
         )
      }
   }
}
