// CombinedContext and DisplayMode.value are internal to their libraries.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import androidx.compose.foundation.draganddrop.DragAndDropSourceDefaults
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.material3.DrawerState
import androidx.compose.material3.FloatingToolbarState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.unit.IntRect
import com.velnoren.sensi.thermostat.IThermostatInfo
import com.velnoren.sensi.thermostat.LastRunningMode
import com.velnoren.sensi.thermostat.Thermostat
import java.io.IOException
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CopyableThreadContextElement
import org.kodein.di.BindingsMap
import org.kodein.di.description
import org.kodein.di.fullDescription

// Divider with all default arguments; invoked below through its compiled (Composer, Int) form.
private val horizontalDivider: @Composable () -> Unit = { HorizontalDivider() }

/**
 * Function2 whose behaviour is fixed by caseIndex when it is built; invoke switches on it, so each
 * index acts as a separate two-argument lambda, and callers must pass arguments of the types that
 * index casts to, or the cast throws ClassCastException.
 */
class LambdaDispatcher2(val caseIndex: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when(caseIndex) {
            0 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // The first argument is false only when the low two bits of changed equal 2,
                // letting the composer decide whether to skip; e.g. changed = 0 gives true, while
                // changed = 2 gives false and may lead to skipToGroupEnd.
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    // Start and end are each guarded by the same check, so a trace event is opened
                    // and closed only while tracing is on.
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -463596174,
                            changed,
                            -1,
                            "androidx.compose.material3.ComposableSingletons\$TabRowKt.lambda\$-463596174.<anonymous> (TabRow.kt:211)"
                        )
                    }
                    (horizontalDivider as (Composer, Int) -> Unit)(composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Taken when the composer skips this group, keeping its earlier content
                    // instead of running the body.
                    composer.skipToGroupEnd()
                }
            }

            // Cases 1 to 7 repeat case 0 step for step, differing only in the trace key and label.
            1 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -773954579,
                            changed,
                            -1,
                            "androidx.compose.material3.ComposableSingletons\$TabRowKt.lambda\$-773954579.<anonymous> (TabRow.kt:266)"
                        )
                    }
                    (horizontalDivider as (Composer, Int) -> Unit)(composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            2 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            303717663,
                            changed,
                            -1,
                            "androidx.compose.material3.ComposableSingletons\$TabRowKt.lambda\$303717663.<anonymous> (TabRow.kt:336)"
                        )
                    }
                    (horizontalDivider as (Composer, Int) -> Unit)(composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            3 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            2075817209,
                            changed,
                            -1,
                            "androidx.compose.material3.ComposableSingletons\$TabRowKt.lambda\$2075817209.<anonymous> (TabRow.kt:833)"
                        )
                    }
                    (horizontalDivider as (Composer, Int) -> Unit)(composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            4 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -306947391,
                            changed,
                            -1,
                            "androidx.compose.material3.ComposableSingletons\$TabRowKt.lambda\$-306947391.<anonymous> (TabRow.kt:1204)"
                        )
                    }
                    (horizontalDivider as (Composer, Int) -> Unit)(composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            5 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1187266255,
                            changed,
                            -1,
                            "androidx.compose.material3.ComposableSingletons\$TabRowKt.lambda\$1187266255.<anonymous> (TabRow.kt:1235)"
                        )
                    }
                    (horizontalDivider as (Composer, Int) -> Unit)(composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            6 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1132537920,
                            changed,
                            -1,
                            "androidx.compose.material3.ComposableSingletons\$TabRowKt.lambda\$-1132537920.<anonymous> (TabRow.kt:1348)"
                        )
                    }
                    (horizontalDivider as (Composer, Int) -> Unit)(composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            7 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -358046007,
                            changed,
                            -1,
                            "androidx.compose.material3.ComposableSingletons\$TabRowKt.lambda\$-358046007.<anonymous> (TabRow.kt:1413)"
                        )
                    }
                    (horizontalDivider as (Composer, Int) -> Unit)(composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            8 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // Same skip and trace steps as the cases above, but nothing is emitted between
                // start and end, so this body adds no content.
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            2011757776,
                            changed,
                            -1,
                            "androidx.compose.material3.ComposableSingletons\$WideNavigationRail_androidKt.lambda\$2011757776.<anonymous> (WideNavigationRail.android.kt:185)"
                        )
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            9 -> {
                // Returns the first argument as is; the second is ignored.
                val env = p1
                env
            }

            10 -> {
                val env = p1
                val kctx = p2
                // Wraps both arguments, in order, in a TrackedLambda created with 0 as its first
                // value.
                TrackedLambda(0, env, kctx)
            }

            11 -> {
                // Fold step that adds one element to an accumulated context, replacing any element
                // with the same key and keeping any continuation interceptor last.
                val acc = p1 as CoroutineContext
                val element = p2 as CoroutineContext.Element
                val minusKey = acc.minusKey(element.key)
                // The accumulator held nothing but an element with this key, so the element alone
                // is the result.
                if (minusKey === EmptyCoroutineContext) {
                    element
                } else {
                    // An interceptor found in the rest is taken out and put back at the right end;
                    // e.g. acc = Job + Dispatcher and element = Name gives ((Job, Name),
                    // Dispatcher).
                    val interceptor = minusKey[ContinuationInterceptor.Key] as ContinuationInterceptor?
                    if (interceptor == null) {
                        // Without an interceptor the element is simply appended to the right of
                        // what remains.
                        CombinedContext(
                            minusKey,
                            element
                        )
                    } else {
                        val left = minusKey.minusKey(ContinuationInterceptor.Key)
                        // Only the interceptor remained, e.g. acc = Dispatcher and element = Name,
                        // so the result is (Name, Dispatcher).
                        if (left === EmptyCoroutineContext) {
                            CombinedContext(element, interceptor)
                        } else {
                            CombinedContext(
                                CombinedContext(
                                    left,
                                    element
                                ),
                                interceptor
                            )
                        }
                    }
                }
            }

            12 -> {
                val accIsCnp = p1 as Boolean
                val elem = p2 as CoroutineContext.Element
                // Fold step that becomes true once any element is copyable and then stays true;
                // starting from false, a context with no copyable element yields false.
                accIsCnp || elem is CopyableThreadContextElement<*>
            }

            13 -> {
                // Fold step that builds a child context: copyable elements are added through
                // copyForChild, all others as they are, and plus replaces any earlier element with
                // the same key.
                val acc = p1 as CoroutineContext
                val element = p2 as CoroutineContext.Element
                if (element is CopyableThreadContextElement<*>) {
                    acc.plus(element.copyForChild())
                } else {
                    acc.plus(element)
                }
            }

            14 -> {
                val results = p1 as BindingsMap
                val processed = p2 as Boolean
                // The flag is passed straight through to fullDescription.
                results.fullDescription(processed)
            }

            15 -> {
                val results = p1 as BindingsMap
                val processed = p2 as Boolean
                // Same as case 14 but calls description.
                results.description(processed)
            }

            16 -> {
                // Packs five values in a fixed order (selected date, displayed month, first and
                // last year, display mode); p1 is unused and only the position tells the values
                // apart.
                listOf(
                    (p2 as PagerState2Placeholder).selectedDateMillis,
                    p2.displayedMonthMillis,
                    p2.yearRange.first,
                    p2.yearRange.last,
                    p2.displayMode.value
                )
            }

            17 -> {
                // Same pattern with six values: selection start, selection end, displayed month,
                // first and last year, display mode.
                listOf(
                    (p2 as DateRangePickerState2Placeholder).selectedStartDateMillis,
                    p2.selectedEndDateMillis,
                    p2.displayedMonthMillis,
                    p2.yearRange.first,
                    p2.yearRange.last,
                    p2.displayMode.value
                )
            }

            18 -> {
                // The offset fraction is clamped to [-0.5, 0.5], so 0.7 is stored as 0.5 and -0.8
                // as -0.5, between current page and page count.
                listOf(
                    (p2 as PagerStateFractionPlaceholder).currentPage,
                    p2.currentPageOffsetFraction.coerceIn(-0.5f, 0.5f),
                    p2.pageCount
                )
            }

            19 -> {
                // Pairs the two arguments; the casts are the only checks.
                Pair(
                    p1 as Thermostat,
                    p2 as IThermostatInfo
                )
            }

            20 ->
                DragAndDropSourceDefaults.a.a.a.d(
                    p1 as PointerInputChange, p2 as Offset
                )

            21 -> {
                (p2 as DrawerState).currentValue
            }

            22 -> {
                // Both arguments are cast, so wrong types throw, and the result is Unit in every
                // case.
                val dims1 = p1 as IntRect
                val dims2 = p2 as IntRect
                Unit
            }

            23 -> {
                // Three float state values followed by the extra saved value, in that order.
                listOf(
                    (p2 as ColorComponents).firstFloatState.floatValue,
                    p2.secondFloatState.floatValue,
                    p2.thirdFloatState.floatValue,
                    p2.extraSavedValue
                )
            }

            24 -> {
                val previous = p1 as LastRunningMode
                // Keeps the previous mode whenever the new one is UNKNOWN, e.g. (previous M, new
                // UNKNOWN) gives M; any other new value replaces the previous one.
                when (p2 as LastRunningMode) {
                    LastRunningMode.UNKNOWN -> previous
                    else -> p2
                }
            }

            25 -> {
                // Same as case 22: cast both rectangles and return Unit.
                val dims1 = p1 as IntRect
                val dims2 = p2 as IntRect
                Unit
            }
            // Rethrows the second argument; anything that is not an IOException fails the cast
            // instead.
            26 -> throw p2 as IOException
            27 -> {
                // Offset limit, offset and content offset, in that order.
                listOf(
                    (p2 as FloatingToolbarState).offsetLimit,
                    p2.offset,
                    p2.contentOffset
                )
            }

            28 -> {
                // Structural equality through equals, so two nulls compare equal.
                p1 == p2
            }

            else -> {
                // Any other index, negative ones included, yields a span of one cell.
                GridItemSpan(1)
            }
        }
    }

}
