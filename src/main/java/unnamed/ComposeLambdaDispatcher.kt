/*
 * Implements one three-argument function object whose behaviour is fixed at construction by an
 * integer kind. Kinds 0 to 12 are composable bodies that receive a scope or data value, a Composer
 * and a changed-flags Int. Each either emits a single Text, Icon or Snackbar, or skips its group
 * when the flags report nothing to redraw. Kinds 13 to 18 cast their arguments and then return
 * Unit, build a DualSurfaceProcessor, or rethrow a supplied exception. Kinds 19 to 22 and the
 * fallback handle slider layout, tab animation specs, IME nested scrolling, and choosing the start
 * or end window inset for a layout direction.
 */
package unnamed

import androidx.camera.core.DynamicRange
import androidx.camera.core.LayoutSettings
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.foundation.gestures.DragGestureDetectorKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsConnection_androidKt
import androidx.compose.foundation.layout.WindowInsetsHolder
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.material3.`ComposableSingletons$SnackbarHostKt`
import androidx.compose.material3.IconKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MotionSchemeKt
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.SliderKt
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarKt
import androidx.compose.material3.TabKt
import androidx.compose.material3.TextKt
import androidx.compose.material3.tokens.MotionSchemeKeyTokens
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.composer.RememberManager
import androidx.compose.runtime.composer.gapbuffer.SlotWriter
import androidx.compose.runtime.composer.linkbuffer.SlotTableEditor
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.nestedscroll.NestedScrollModifierKt
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.semantics.SemanticsModifierKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

import com.velnoren.sensi.R
import com.velnoren.sensi.deleteaccount.composables.`ComposableSingletons$SelectDeletionReasonScreenKt`
import com.velnoren.sensi.scheduling_v2.`ComposableSingletons$SchedulingNavHostKt`
import com.velnoren.sensi.scheduling_v2.composables.`ComposableSingletons$EditEventScreenKt`
import com.velnoren.sensi.scheduling_v2.composables.`ComposableSingletons$EditScheduleScreenKt`
import com.velnoren.sensi.scheduling_v2.composables.`ComposableSingletons$GeofenceAlertDialogStateManagerKt`
import com.velnoren.sensi.scheduling_v2.composables.`ComposableSingletons$ScheduleSelectionScreenKt`
import com.velnoren.shared.LocaleDefinitions

import java.nio.file.Path

/**
 * Three-argument lambda whose body is chosen by [kind]: composable button contents,
 * layout and window-inset helpers, and a few no-op callbacks.
 */
class ComposeLambdaDispatcher(@JvmField val kind: Int) :
    Function3<Any?, Any?, Any?, Any?> {

    /**
     * Every branch first casts p1, p2 and p3 to the types its kind expects, so wrong argument
     * types throw ClassCastException before any other work runs. Composable kinds and the no-op
     * kinds return Unit. Kinds 14, 19, 20, 21, 22 and the fallback return a real value, so callers
     * of those kinds must use the result. Any kind outside 0 to 22, negative values included,
     * falls through to the final branch.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
        // Kind 0 shows the cancel label as button content; the RowScope is received but not read.
        0 -> {
            val scope = p1 as RowScope
            val composer = p2 as Composer
            val changed = p3 as Int
            `ComposableSingletons$EditEventScreenKt`
            // Skip test, worked: with changed = 16, 16 and 0x11 is 16, so the first argument is
            // false and shouldExecute may return false. With changed = 17 the masked value is 17,
            // not 16, so the body runs. When shouldExecute returns false, the else branch must
            // call skipToGroupEnd.
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                // Trace start and end are each guarded by the same check, so no trace event is
                // opened when tracing is off.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(
                        2046017750, changed, -1,
                        "com.velnoren.sensi.scheduling_v2.composables.ComposableSingletons\$EditEventScreenKt.lambda\$2046017750.<anonymous> (EditEventScreen.kt:182)"
                    )
                }
                // Only the resolved string and the composer carry real values here; every other
                // Text argument is left at its default.
                TextKt.Text_Nvy7gAk(
                    StringResources_androidKt.stringResource(R.string.cancel_label, composer, 0),
                    null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, null, composer, 0, 0, 262142
                )
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            } else {
                // Moves the composer past this group's stored content when the body is skipped, so
                // the next group reads its own slots rather than this one's.
                composer.skipToGroupEnd()
            }
            Unit
        }

        // Kind 1 draws the remove icon with the accessibility description "Decrement"; it uses the
        // same skip rule as kind 0.
        1 -> {
            val scope = p1 as RowScope
            val composer = p2 as Composer
            val changed = p3 as Int
            `ComposableSingletons$EditEventScreenKt`
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(
                        -451003108, changed, -1,
                        "com.velnoren.sensi.scheduling_v2.composables.ComposableSingletons\$EditEventScreenKt.lambda\$-451003108.<anonymous> (EditEventScreen.kt:298)"
                    )
                }
                // The painter is resolved through the composer on each run of the body, then
                // handed to Icon along with the composer and its flags.
                IconKt.Icon_ww6aTOc_3(
                    PainterResources_androidKt.painterResource(R.drawable.ic_remove, composer, 0),
                    "Decrement", null, 0L, composer, Painter.`$stable` or 0x30, 12
                )
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        // Kind 2 mirrors kind 1, drawing the add icon with the description "Increment".
        2 -> {
            val scope = p1 as RowScope
            val composer = p2 as Composer
            val changed = p3 as Int
            `ComposableSingletons$EditEventScreenKt`
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(
                        -1989728315, changed, -1,
                        "com.velnoren.sensi.scheduling_v2.composables.ComposableSingletons\$EditEventScreenKt.lambda\$-1989728315.<anonymous> (EditEventScreen.kt:314)"
                    )
                }
                IconKt.Icon_ww6aTOc_3(
                    PainterResources_androidKt.painterResource(R.drawable.ic_add, composer, 0),
                    "Increment", null, 0L, composer, Painter.`$stable` or 0x30, 12
                )
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        // Kind 3 shows the add-event label with a semantics modifier whose property block is
        // remembered.
        3 -> {
            val scope = p1 as RowScope
            val composer = p2 as Composer
            val changed = p3 as Int
            `ComposableSingletons$EditScheduleScreenKt`
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(
                        2027250647, changed, -1,
                        "com.velnoren.sensi.scheduling_v2.composables.ComposableSingletons\$EditScheduleScreenKt.lambda\$2027250647.<anonymous> (EditScheduleScreen.kt:259)"
                    )
                }
                // The label is read before the modifier is built, so both are ready before Text is
                // emitted.
                val text = StringResources_androidKt.stringResource(R.string.add_event, composer, 0)
                val companion = Modifier.Companion
                // The semantics block is created only on the first composition at this position.
                // rememberedValue returns Composer.Empty when the slot has never been written, so
                // a SemanticsPropertiesLambda(3) is stored. Later recompositions pass that same
                // instance instead of a new one.
                var remembered = composer.rememberedValue()
                if (remembered === Composer.Empty) {
                    remembered = SemanticsPropertiesLambda(3)
                    composer.updateRememberedValue(remembered)
                }
                // The remembered slot is typed Any?, so the stored block is cast back to a
                // semantics function before it reaches the modifier.
                @Suppress("UNCHECKED_CAST")
                TextKt.Text_Nvy7gAk(
                    text,
                    SemanticsModifierKt.`semantics$default`(
                        companion, false,
                        remembered as (SemanticsPropertyReceiver) -> Unit, 1, null
                    ),
                    0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 0, 0, 262140
                )
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        // Kind 4 shows the add-new-day-group label across the full width. The text is
        // start-aligned, in the theme's bodyLargeEmphasized style and onPrimaryContainer colour.
        4 -> {
            val scope = p1 as RowScope
            val composer = p2 as Composer
            val changed = p3 as Int
            `ComposableSingletons$EditScheduleScreenKt`
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(
                        1798060140, changed, -1,
                        "com.velnoren.sensi.scheduling_v2.composables.ComposableSingletons\$EditScheduleScreenKt.lambda\$1798060140.<anonymous> (EditScheduleScreen.kt:283)"
                    )
                }
                val start = TextAlign.Companion.getStart_e0LSkKk()
                val modifier = SizeKt.`fillMaxWidth$default`(Modifier.Companion, 0.0f, 1, null)
                val text = StringResources_androidKt.stringResource(R.string.add_new_day_group, composer, 0)
                // Colour and typography are both read from MaterialTheme through the composer with
                // the same stability flag, so a theme change reaches this text when it recomposes.
                val theme = MaterialTheme
                val stable = MaterialTheme.`$stable`
                val bodyLargeEmphasized: TextStyle = theme.getTypography(composer, stable).bodyLargeEmphasized
                TextKt.Text_Nvy7gAk(
                    text, modifier,
                    theme.getColorScheme(composer, stable).getOnPrimaryContainer_0d7_KjU(), null, 0L, null,
                    null, null, 0L, null, TextAlign.box_impl(start), 0L, 0, false, 0, 0, null,
                    bodyLargeEmphasized, composer, 48, 0, 130040
                )
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        // Kind 5 shows the ok label with default styling.
        5 -> {
            val scope = p1 as RowScope
            val composer = p2 as Composer
            val changed = p3 as Int
            `ComposableSingletons$GeofenceAlertDialogStateManagerKt`
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(
                        -635028657, changed, -1,
                        "com.velnoren.sensi.scheduling_v2.composables.ComposableSingletons\$GeofenceAlertDialogStateManagerKt.lambda\$-635028657.<anonymous> (GeofenceAlertDialogStateManager.kt:153)"
                    )
                }
                TextKt.Text_Nvy7gAk(
                    StringResources_androidKt.stringResource(R.string.ok_label, composer, 0),
                    null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, null, composer, 0, 0, 262142
                )
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        // Kind 6 shows the delete label with default styling.
        6 -> {
            val scope = p1 as RowScope
            val composer = p2 as Composer
            val changed = p3 as Int
            `ComposableSingletons$ScheduleSelectionScreenKt`
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(
                        -313476733, changed, -1,
                        "com.velnoren.sensi.scheduling_v2.composables.ComposableSingletons\$ScheduleSelectionScreenKt.lambda\$-313476733.<anonymous> (ScheduleSelectionScreen.kt:306)"
                    )
                }
                TextKt.Text_Nvy7gAk(
                    StringResources_androidKt.stringResource(R.string.delete, composer, 0),
                    null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, null, composer, 0, 0, 262142
                )
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        // Kind 7 shows the dismiss label with default styling.
        7 -> {
            val scope = p1 as RowScope
            val composer = p2 as Composer
            val changed = p3 as Int
            `ComposableSingletons$ScheduleSelectionScreenKt`
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(
                        1580857153, changed, -1,
                        "com.velnoren.sensi.scheduling_v2.composables.ComposableSingletons\$ScheduleSelectionScreenKt.lambda\$1580857153.<anonymous> (ScheduleSelectionScreen.kt:311)"
                    )
                }
                TextKt.Text_Nvy7gAk(
                    StringResources_androidKt.stringResource(R.string.dismiss_label, composer, 0),
                    null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, null, composer, 0, 0, 262142
                )
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        // Kind 8 shows the ok label like kind 5, but under its own trace key.
        8 -> {
            val scope = p1 as RowScope
            val composer = p2 as Composer
            val changed = p3 as Int
            `ComposableSingletons$ScheduleSelectionScreenKt`
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(
                        -1410532485, changed, -1,
                        "com.velnoren.sensi.scheduling_v2.composables.ComposableSingletons\$ScheduleSelectionScreenKt.lambda\$-1410532485.<anonymous> (ScheduleSelectionScreen.kt:339)"
                    )
                }
                TextKt.Text_Nvy7gAk(
                    StringResources_androidKt.stringResource(R.string.ok_label, composer, 0),
                    null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, null, composer, 0, 0, 262142
                )
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        // Kind 9 shows the done label with default styling.
        9 -> {
            val scope = p1 as RowScope
            val composer = p2 as Composer
            val changed = p3 as Int
            `ComposableSingletons$SchedulingNavHostKt`
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(
                        902141489, changed, -1,
                        "com.velnoren.sensi.scheduling_v2.ComposableSingletons\$SchedulingNavHostKt.lambda\$902141489.<anonymous> (SchedulingNavHost.kt:413)"
                    )
                }
                TextKt.Text_Nvy7gAk(
                    StringResources_androidKt.stringResource(R.string.done_label, composer, 0),
                    null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, null, composer, 0, 0, 262142
                )
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        // Kind 10 shows the save label with default styling.
        10 -> {
            val scope = p1 as RowScope
            val composer = p2 as Composer
            val changed = p3 as Int
            `ComposableSingletons$SchedulingNavHostKt`
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(
                        -774881838, changed, -1,
                        "com.velnoren.sensi.scheduling_v2.ComposableSingletons\$SchedulingNavHostKt.lambda\$-774881838.<anonymous> (SchedulingNavHost.kt:296)"
                    )
                }
                TextKt.Text_Nvy7gAk(
                    StringResources_androidKt.stringResource(R.string.save, composer, 0),
                    null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, null, composer, 0, 0, 262142
                )
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        // Kind 11 shows the continue text from LocaleDefinitions rather than a string resource,
        // centred vertically in the Row. Unlike kinds 0 to 10 it reads the scope, so it must learn
        // whether the scope changed.
        11 -> {
            val scope = p1 as RowScope
            val composer = p2 as Composer
            var changed = p3 as Int
            `ComposableSingletons$SelectDeletionReasonScreenKt`
            // When the caller has not stated whether the scope changed (both bits in mask 6
            // clear), the composer is asked. It records 4 if the scope changed and 2 if it did
            // not.
            if ((changed and 6) == 0) {
                changed = changed or (if (composer.changed(scope)) 4 else 2)
            }
            // Worked example: a caller passes 16 and the scope is unchanged, so changed becomes
            // 18. 18 and 0x13 is 18, so the group may be skipped. If the scope changed, changed
            // becomes 20; 20 and 0x13 is 16, not 18, so the body runs.
            if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(
                        2003437344, changed, -1,
                        "com.velnoren.sensi.deleteaccount.composables.ComposableSingletons\$SelectDeletionReasonScreenKt.lambda\$2003437344.<anonymous> (SelectDeletionReasonScreen.kt:205)"
                    )
                }
                // align comes from RowScope, so this modifier positions the text only within the
                // Row that supplied the scope.
                val modifier = scope.align(Modifier.Companion, Alignment.CenterVertically)
                TextKt.Text_Nvy7gAk(
                    LocaleDefinitions.CONTINUE.localizedValue, modifier, 0L, null, 0L,
                    null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0,
                    262140
                )
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        // Kind 12 renders a Material Snackbar for the given SnackbarData. It follows kind 11's
        // changed-check pattern, with the data in place of the scope.
        12 -> {
            val data = p1 as SnackbarData
            val composer = p2 as Composer
            var changed = p3 as Int
            `ComposableSingletons$SnackbarHostKt`
            if ((changed and 6) == 0) {
                changed = changed or (if (composer.changed(data)) 4 else 2)
            }
            if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(
                        -1548712596, changed, -1,
                        "androidx.compose.material3.ComposableSingletons\$SnackbarHostKt.lambda\$-1548712596.<anonymous> (SnackbarHost.kt:219)"
                    )
                }
                // Only the data's change bits are forwarded. For changed = 18 the value passed is
                // 18 and 0xe, which is 2, the unchanged marker recorded above.
                SnackbarKt.Snackbar_sDKtq54(
                    data, null, false, null, 0L, 0L, 0L, 0L, 0L, composer,
                    changed and 0xe, 510
                )
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        // Kind 13 takes a pointer change, the previous change and an offset, and returns Unit
        // without using them beyond the casts.
        13 -> {
            val change = p1 as PointerInputChange
            val previousChange = p2 as PointerInputChange
            val offset = p3 as Offset
            DragGestureDetectorKt.a
            Unit
        }

        // Kind 14 builds a new DualSurfaceProcessor from a dynamic range and two layout settings
        // on every call. Nothing is cached, so each invocation returns a separate instance.
        14 -> {
            DualSurfaceProcessor(
                p1 as DynamicRange,
                p2 as LayoutSettings,
                p3 as LayoutSettings
            )
        }

        // Kinds 15 and 16 cast an applier, a slot editor or writer, and a remember manager, then
        // return Unit, leaving all three untouched.
        15 -> {
            val applier = p1 as Applier<*>
            val editor = p2 as SlotTableEditor
            val manager = p3 as RememberManager
            Unit
        }

        16 -> {
            val applier = p1 as Applier<*>
            val writer = p2 as SlotWriter
            val manager = p3 as RememberManager
            Unit
        }

        // Kind 17 rethrows the exception given as p3; the source and target paths are only cast.
        // If p1 or p2 is not a Path, or p3 is not an Exception, a ClassCastException is thrown
        // instead. A null p3 fails its non-null cast with a NullPointerException.
        17 -> {
            val source = p1 as Path
            val target = p2 as Path
            val exception = p3 as Exception
            throw exception
        }

        // Kind 18 behaves exactly like kind 17.
        18 -> {
            val source = p1 as Path
            val target = p2 as Path
            val exception = p3 as Exception
            throw exception
        }

        // Kind 19 is a measure block that lays out one child at its own measured size. It also
        // exposes a corner-size alignment line at half the child's height.
        19 -> {
            val scope = p1 as MeasureScope
            val measurable = p2 as Measurable
            val constraints = p3 as Constraints
            SliderDefaults
            // The child is measured with the incoming constraints unchanged, so the reported width
            // and height always equal the child's.
            val placeable = measurable.measure_BRTryo0(constraints.unbox_impl())
            // Integer division rounds down: a height of 48 gives 24, and 49 also gives 24.
            val halfHeight = placeable.height / 2
            // The alignment-line map lets a parent read the half-height value under
            // SliderKt.getCornerSizeAlignmentLine(). Placement is handed to a PlaceableLambda
            // built with the measured placeable and kind 22.
            scope.layout(
                placeable.width, placeable.height,
                mapOf(SliderKt.getCornerSizeAlignmentLine() to halfHeight),
                PlaceableLambda(placeable, 22)
            )
        }

        // Kind 20 picks the animation spec for a Boolean transition segment and returns it to the
        // caller.
        20 -> {
            @Suppress("UNCHECKED_CAST")
            val segment = p1 as Transition.Segment<Boolean>
            val composer = p2 as Composer
            val changed = p3 as Int
            TabKt.a
            // The outer replace group wraps the whole choice and is closed only after the trace
            // event ends, keeping start and end calls balanced.
            composer.startReplaceGroup(1058649156)
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    1058649156, changed, -1,
                    "androidx.compose.material3.TabTransition.<anonymous> (Tab.kt:280)"
                )
            }
            val spec: FiniteAnimationSpec<*>
            // The false-to-true segment uses the DefaultEffects motion token. Every other segment
            // uses FastEffects, including true to false and segments that stay at one value.
            if (segment.isTransitioningTo(false, true)) {
                // Each branch opens its own replace group with a distinct key. Switching branches
                // then replaces the stored group rather than reusing the other branch's slots.
                composer.startReplaceGroup(272207019)
                spec = MotionSchemeKt.value(MotionSchemeKeyTokens.DefaultEffects, composer, 6)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(272326989)
                spec = MotionSchemeKt.value(MotionSchemeKeyTokens.FastEffects, composer, 6)
                composer.endReplaceGroup()
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
            composer.endReplaceGroup()
            spec
        }

        // Kind 21 wraps the given modifier with nested scrolling tied to the bottom side of the
        // IME insets, and returns the new modifier.
        21 -> {
            val modifier = p1 as Modifier
            val composer = p2 as Composer
            val changed = p3 as Int
            WindowInsetsConnection_androidKt.a
            composer.startReplaceGroup(-369978792)
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    -369978792, changed, -1,
                    "androidx.compose.foundation.layout.imeNestedScroll.<anonymous> (WindowInsetsConnection.android.kt:76)"
                )
            }
            // The insets connection comes from a remember call, so it is held in this replace
            // group's slots. The null argument leaves nestedScroll's dispatcher at its default.
            val nestedModifier = NestedScrollModifierKt.`nestedScroll$default`(
                modifier,
                WindowInsetsConnection_androidKt.rememberWindowInsetsConnection_VRgvIgI(
                    WindowInsetsHolder.Companion.current(composer, 6).ime,
                    WindowInsetsSides.Companion.getBottom_JoeWqyM(), composer, 48
                ),
                null, 2, null
            )
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
            composer.endReplaceGroup()
            nestedModifier
        }

        // Kind 22 returns the start-side inset: the left inset for left-to-right layouts, the
        // right inset otherwise. With a left inset of 10 and a right inset of 30, it gives 10 in
        // Ltr and 30 in Rtl.
        22 -> {
            val insets = p1 as WindowInsets
            val direction = p2 as LayoutDirection
            val density = p3 as Density
            if (direction == LayoutDirection.Ltr) insets.getLeft(density, direction)
            else insets.getRight(density, direction)
        }

        else -> {
            // The fallback returns the end-side inset, mirroring kind 22: with left 10 and right
            // 30 it gives 30 in Ltr and 10 in Rtl. This branch handles every kind not matched
            // above.
            val insets = p1 as WindowInsets
            val direction = p2 as LayoutDirection
            val density = p3 as Density
            if (direction == LayoutDirection.Rtl) insets.getLeft(density, direction)
            else insets.getRight(density, direction)
        }
    }
}
