/*
 * Bundles many unrelated two-argument functions behind one Function2 and picks the body by id on
 * every call. Ids 0–3, 5, 7 and 8 turn Compose UI state objects into saveable forms: either a
 * single value or a list in a fixed order. Id 4 computes a start-aligned offset, ids 6 and 9 build
 * pairs, and id 10 delegates to CombinedContext. Every id outside 0–10 is a composable body: it
 * asks the composer whether it must run, brackets an empty body with optional trace events, and
 * otherwise skips its group. Each case casts its arguments to the types it expects, so a mismatch
 * throws ClassCastException.
 */
package unnamed;

import androidx.compose.foundation.gestures.AnchoredDraggableState;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.material3.BottomAppBarState;
import androidx.compose.material3.ComposableSingletons$AppBarKt;
import androidx.compose.material3.carousel.CarouselPagerState;
import androidx.compose.material3.carousel.CarouselState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.unit.LayoutDirection;

import com.velnoren.sensi.util.compose.appbar.ComposableSingletons$AppBarStateKt;
import com.velnoren.sensi.util.compose.appbar.ComposableSingletons$AppBarViewModelKt;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt__CollectionsKt;
import kotlin.coroutines.CombinedContext;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;

// Several two-argument lambdas merged into one class; the id selects which one runs.
public final class ComposeSaverLambda implements Function2 {
   /**
    * Fixed at construction and read on every invoke; any value outside 0 to 28 reaches the default
    * branch.
    */
   public final int id;

   public ComposeSaverLambda(int id) {
      this.id = id;
   }

   @Override
   public final Object invoke(Object var1, Object var2) {
      switch (this.id) {
         case 0: {
            // Cases 0 to 2 share this body: an AnchoredDraggableState is saved as its current
            // anchor value only, so drag offsets are not part of the saved form.
            SaverScope scope = (SaverScope) var1;
            return ((AnchoredDraggableState) var2).getCurrentValue();
         }
         case 1: {
            SaverScope scope = (SaverScope) var1;
            return ((AnchoredDraggableState) var2).getCurrentValue();
         }
         case 2: {
            SaverScope scope = (SaverScope) var1;
            return ((AnchoredDraggableState) var2).getCurrentValue();
         }
         case 3: {
            SaverScope scope = (SaverScope) var1;
            // Saves an IntPairState as a two-element list with first at index 0 and second at
            // index 1; the ints are boxed to Integer so they fit in a List.
            Integer[] values = new Integer[2];
            IntPairState state = (IntPairState) var2;
            values[0] = state.first.getIntValue();
            values[1] = state.second.getIntValue();
            return CollectionsKt__CollectionsKt.listOf(values);
         }
         case 4: {
            // This case takes the available space and a layout direction instead of a SaverScope,
            // and it passes 0 as the content size to align.
            int space = (Integer) var1;
            LayoutDirection direction = (LayoutDirection) var2;
            Arrangement arrangement = Arrangement.INSTANCE;
            // Start alignment of a zero-size item: with space 100 this gives 0 in a left-to-right
            // layout and 100 in a right-to-left one, where the start is the far edge.
            return Alignment.Companion.getStart().align(0, space, direction);
         }
         case 5: {
            SaverScope scope = (SaverScope) var1;
            // Saves a BottomAppBarState as three floats in the order height offset limit, height
            // offset, content offset; any reader of this list depends on that order.
            Float[] values = new Float[3];
            BottomAppBarState state = (BottomAppBarState) var2;
            BottomAppBarState.Companion companion = BottomAppBarState.Companion.a;
            values[0] = state.getHeightOffsetLimit();
            values[1] = state.getHeightOffset();
            values[2] = state.getContentOffset();
            return CollectionsKt__CollectionsKt.listOf(values);
         }
         case 6: {
            String key = (String) var1;
            Boolean value = (Boolean) var2;
            // Both casts run before the Pair is built, so a second argument that is not a Boolean
            // fails here rather than later.
            return new Pair<>(key, value);
         }
         case 7: {
            SaverScope scope = (SaverScope) var1;
            // Saves a CarouselPagerState as a three-element list: page index first, offset
            // fraction second, and a third value read from the state last.
            Object[] values = new Object[3];
            CarouselPagerState state = (CarouselPagerState) var2;
            CarouselPagerState.Companion companion = CarouselPagerState.Companion;
            values[0] = state.getCurrentPage();
            // The fraction is clamped to the range -0.5 to 0.5 before saving, so 0.7 is stored as
            // 0.5 while -0.2 is stored unchanged.
            values[1] = RangesKt.coerceIn(state.getCurrentPageOffsetFraction(), -0.5F, 0.5F);
            values[2] = state.O.getValue();
            return CollectionsKt__CollectionsKt.listOf(values);
         }
         case 8: {
            SaverScope scope = (SaverScope) var1;
            // Uses the same three-slot layout as case 7, but all three values come from one inner
            // object, the offset fraction is stored unclamped, and the last slot holds the page
            // count.
            Object[] values = new Object[3];
            CarouselState state = (CarouselState) var2;
            values[0] = state.a.getCurrentPage();
            values[1] = state.a.getCurrentPageOffsetFraction();
            values[2] = state.a.getPageCount();
            return CollectionsKt__CollectionsKt.listOf(values);
         }
         case 9:
            // Unlike case 6, neither argument is cast, so any two objects become a Pair.
            return TuplesKt.to(var1, var2);
         case 10:
            // Casts the first argument to String and the second to CoroutineContext.Element before
            // delegating; any other types throw ClassCastException.
            return CombinedContext.b((String) var1, (CoroutineContext.Element) var2);
         case 11: {
            Composer composer = (Composer) var1;
            // changed carries the Compose change flags for this call, and its low two bits decide
            // whether the body may be skipped.
            int changed = (Integer) var2;
            ComposableSingletons$AppBarKt singletons = ComposableSingletons$AppBarKt.INSTANCE;
            // The first argument is false only when changed & 3 equals 2. For example, changed 6
            // gives 2, so false with low bit 0, while changed 7 gives 3, so true with low bit 1;
            // the composer then decides whether the body runs.
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               // Each trace call is guarded separately so that no event is emitted when no trace
               // is recording; the body between the two calls is empty, so tracing is the only
               // work done.
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(657782987, changed, -1, "androidx.compose.material3.ComposableSingletons$AppBarKt.lambda$657782987.<anonymous> (AppBar.kt:169)");
               }

               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }
            } else {
               // When the body does not run, skipToGroupEnd moves the composer past this group, so
               // the content recorded for it earlier is kept.
               composer.skipToGroupEnd();
            }

            // Returns Kotlin's Unit because Function2 must return an Object and this body has no
            // result.
            return Unit.INSTANCE;
         }
         case 12: {
            Composer composer = (Composer) var1;
            int changed = (Integer) var2;
            // Cases 11 through 26 follow the same pattern and differ only in the trace key and
            // label passed to traceEventStart.
            ComposableSingletons$AppBarKt singletons = ComposableSingletons$AppBarKt.INSTANCE;
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               if (ComposerKt.isTraceInProgress()) {
                  // The label names the singleton holder and source position shown in trace
                  // output; editing it changes only what a trace displays.
                  ComposerKt.traceEventStart(-661145402, changed, -1, "androidx.compose.material3.ComposableSingletons$AppBarKt.lambda$-661145402.<anonymous> (AppBar.kt:816)");
               }

               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }
            } else {
               // With changed 2, both the first argument and the low bit are cleared, which is the
               // only input that lets the composer take this branch.
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 13: {
            Composer composer = (Composer) var1;
            int changed = (Integer) var2;
            ComposableSingletons$AppBarKt singletons = ComposableSingletons$AppBarKt.INSTANCE;
            // As in case 11, a changed value whose low two bits are 0, 1 or 3 makes the first
            // argument true, so the composer is asked to run the body.
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(-1113422563, changed, -1, "androidx.compose.material3.ComposableSingletons$AppBarKt.lambda$-1113422563.<anonymous> (AppBar.kt:818)");
               }

               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }
            } else {
               // Skipping still returns Unit, so the caller sees the same result whichever branch
               // is taken.
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 14: {
            Composer composer = (Composer) var1;
            int changed = (Integer) var2;
            ComposableSingletons$AppBarKt singletons = ComposableSingletons$AppBarKt.INSTANCE;
            // The low bit, changed & 1, is passed on as its own argument, separate from the
            // two-bit test.
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(1767216677, changed, -1, "androidx.compose.material3.ComposableSingletons$AppBarKt.lambda$1767216677.<anonymous> (AppBar.kt:907)");
               }

               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }
            } else {
               // When traceEventStart did not run, traceEventEnd did not run either, so skipping
               // never leaves an unmatched trace event.
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 15: {
            Composer composer = (Composer) var1;
            int changed = (Integer) var2;
            ComposableSingletons$AppBarKt singletons = ComposableSingletons$AppBarKt.INSTANCE;
            // The body here is empty like the others; only the source position in the label
            // differs from the neighbouring cases.
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(-2101264077, changed, -1, "androidx.compose.material3.ComposableSingletons$AppBarKt.lambda$-2101264077.<anonymous> (AppBar.kt:3126)");
               }

               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }
            } else {
               // This branch never touches tracing, so an active trace records nothing for a
               // skipped call.
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 16: {
            Composer composer = (Composer) var1;
            int changed = (Integer) var2;
            ComposableSingletons$AppBarKt singletons = ComposableSingletons$AppBarKt.INSTANCE;
            // Whatever shouldExecute returns, the changed value passes through unchanged to
            // traceEventStart as its second argument.
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(37575796, changed, -1, "androidx.compose.material3.ComposableSingletons$AppBarKt.lambda$37575796.<anonymous> (AppBar.kt:3127)");
               }

               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 17: {
            Composer composer = (Composer) var1;
            int changed = (Integer) var2;
            ComposableSingletons$AppBarKt singletons = ComposableSingletons$AppBarKt.INSTANCE;
            // Every case in this run fetches the AppBar singleton holder before the check; the
            // control flow does not depend on it.
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(2094288676, changed, -1, "androidx.compose.material3.ComposableSingletons$AppBarKt.lambda$2094288676.<anonymous> (AppBar.kt:229)");
               }

               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 18: {
            Composer composer = (Composer) var1;
            int changed = (Integer) var2;
            ComposableSingletons$AppBarKt singletons = ComposableSingletons$AppBarKt.INSTANCE;
            // The test is recomputed on each call from the current changed value; nothing about
            // earlier calls is kept in this object.
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(-229000834, changed, -1, "androidx.compose.material3.ComposableSingletons$AppBarKt.lambda$-229000834.<anonymous> (AppBar.kt:511)");
               }

               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 19: {
            Composer composer = (Composer) var1;
            int changed = (Integer) var2;
            ComposableSingletons$AppBarKt singletons = ComposableSingletons$AppBarKt.INSTANCE;
            // Since this class has no state besides id, one instance per id can be reused across
            // compositions.
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(575301698, changed, -1, "androidx.compose.material3.ComposableSingletons$AppBarKt.lambda$575301698.<anonymous> (AppBar.kt:302)");
               }

               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 20: {
            Composer composer = (Composer) var1;
            int changed = (Integer) var2;
            ComposableSingletons$AppBarKt singletons = ComposableSingletons$AppBarKt.INSTANCE;
            // Changing the order of the skip test and the trace calls would emit trace events for
            // calls the composer skips.
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(-684072357, changed, -1, "androidx.compose.material3.ComposableSingletons$AppBarKt.lambda$-684072357.<anonymous> (AppBar.kt:362)");
               }

               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 21: {
            Composer composer = (Composer) var1;
            int changed = (Integer) var2;
            ComposableSingletons$AppBarKt singletons = ComposableSingletons$AppBarKt.INSTANCE;
            // A changed value of 2 with the composer allowed to skip is the case that takes the
            // else branch below.
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(-1609649717, changed, -1, "androidx.compose.material3.ComposableSingletons$AppBarKt.lambda$-1609649717.<anonymous> (AppBar.kt:434)");
               }

               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 22: {
            Composer composer = (Composer) var1;
            int changed = (Integer) var2;
            ComposableSingletons$AppBarKt singletons = ComposableSingletons$AppBarKt.INSTANCE;
            // Like its neighbours, this body has no side effects beyond tracing and the composer's
            // group handling.
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(-185842620, changed, -1, "androidx.compose.material3.ComposableSingletons$AppBarKt.lambda$-185842620.<anonymous> (AppBar.kt:605)");
               }

               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 23: {
            Composer composer = (Composer) var1;
            int changed = (Integer) var2;
            ComposableSingletons$AppBarKt singletons = ComposableSingletons$AppBarKt.INSTANCE;
            // The label here differs from case 24 only in its source position, which is how the
            // two are told apart in a trace.
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(-790317886, changed, -1, "androidx.compose.material3.ComposableSingletons$AppBarKt.lambda$-790317886.<anonymous> (AppBar.kt:626)");
               }

               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 24: {
            Composer composer = (Composer) var1;
            int changed = (Integer) var2;
            ComposableSingletons$AppBarKt singletons = ComposableSingletons$AppBarKt.INSTANCE;
            // traceEventEnd must follow traceEventStart within the same call, so the two guarded
            // blocks must stay in this order.
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(-1926007989, changed, -1, "androidx.compose.material3.ComposableSingletons$AppBarKt.lambda$-1926007989.<anonymous> (AppBar.kt:628)");
               }

               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 25: {
            Composer composer = (Composer) var1;
            int changed = (Integer) var2;
            ComposableSingletons$AppBarKt singletons = ComposableSingletons$AppBarKt.INSTANCE;
            // Only the numeric key and label set this case apart; the branch logic is identical to
            // the other composable cases.
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(-1230986050, changed, -1, "androidx.compose.material3.ComposableSingletons$AppBarKt.lambda$-1230986050.<anonymous> (AppBar.kt:701)");
               }

               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 26: {
            Composer composer = (Composer) var1;
            int changed = (Integer) var2;
            ComposableSingletons$AppBarKt singletons = ComposableSingletons$AppBarKt.INSTANCE;
            // This is the last case that uses the AppBar singleton holder; cases 27 and 28 use
            // another one.
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(-780193532, changed, -1, "androidx.compose.material3.ComposableSingletons$AppBarKt.lambda$-780193532.<anonymous> (AppBar.kt:795)");
               }

               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 27: {
            Composer composer = (Composer) var1;
            int changed = (Integer) var2;
            // Cases 27 and 28 use the AppBarState singleton holder instead of the AppBar one, with
            // unchanged control flow.
            ComposableSingletons$AppBarStateKt singletons = ComposableSingletons$AppBarStateKt.INSTANCE;
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(-667392416, changed, -1, "com.velnoren.sensi.util.compose.appbar.ComposableSingletons$AppBarStateKt.lambda$-667392416.<anonymous> (AppBarState.kt:6)");
               }

               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 28: {
            Composer composer = (Composer) var1;
            int changed = (Integer) var2;
            ComposableSingletons$AppBarStateKt singletons = ComposableSingletons$AppBarStateKt.INSTANCE;
            // Its trace key differs from case 27, so the two bodies appear as separate events in a
            // trace.
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(-9513329, changed, -1, "com.velnoren.sensi.util.compose.appbar.ComposableSingletons$AppBarStateKt.lambda$-9513329.<anonymous> (AppBarState.kt:7)");
               }

               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         default: {
            Composer composer = (Composer) var1;
            int changed = (Integer) var2;
            // Handles every id not listed above, including 29 and any negative value, running the
            // AppBarViewModel body with the same check, trace and skip shape.
            ComposableSingletons$AppBarViewModelKt singletons = ComposableSingletons$AppBarViewModelKt.INSTANCE;
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(1422271941, changed, -1, "com.velnoren.sensi.util.compose.appbar.ComposableSingletons$AppBarViewModelKt.lambda$1422271941.<anonymous> (AppBarViewModel.kt:14)");
               }

               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }
            } else {
               // Skipping here, as in the other composable cases, returns Unit without having
               // traced anything.
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
      }
   }
}
