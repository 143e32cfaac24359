/*
 * Compose indicator lambdas for Material3 tab rows that draw a default indicator under the tab at
 * index, with kind selecting the variant. Kinds 0, 2 and 5 draw SecondaryIndicator from a
 * TabIndicatorScope, passing false to the offset. Kinds 4, 6 and the default draw
 * PrimaryIndicator, passing true to the offset and Dp.Unspecified as the second argument. Kinds 1
 * and 3 receive a TabPosition list and place the indicator from list.get(index). The scope-based
 * kinds may skip work when inputs are unchanged, the list-based ones run every time, and every
 * kind returns Unit.
 */
package unnamed;

import androidx.compose.material3.TabIndicatorScope;
import androidx.compose.material3.TabPosition;
import androidx.compose.material3.TabRowDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class TabRowIndicatorLambda implements Function3 {
    public final int kind;
    public final int index;

    /**
     * Arguments arrive as (index, kind), the opposite order to the fields.
     */
    public TabRowIndicatorLambda(int i, int i2) {
        this.kind = i2;
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                // Arguments are the indicator scope, the composer and the change flags, in that
                // order.
                TabIndicatorScope tabIndicatorScope = (TabIndicatorScope) obj;
                Composer composer = (Composer) obj2;
                // The flags are unboxed here, so a null third argument would throw
                // NullPointerException.
                int intValue = (Integer) obj3;
                // When neither bit of 6 is set, the composer is asked whether the scope changed,
                // and bit 8 picks changedInstance over changed. The answer is folded in as 4 for
                // changed or 2 for unchanged. Example: flags 0 with an unchanged scope become 2.
                if ((intValue & 6) == 0) {
                    boolean changed;
                    if ((intValue & 8) == 0) {
                        changed = composer.changed(tabIndicatorScope);
                    } else {
                        changed = composer.changedInstance(tabIndicatorScope);
                    }
                    intValue |= changed ? 4 : 2;
                }
                // shouldExecute receives whether the flags masked with 19 differ from 18, plus the
                // lowest bit. Example: 18 masks to 18, giving false, and with the lowest bit clear
                // the composer may skip. Flags of 2 mask to 2, which differs from 18, giving true.
                if (composer.shouldExecute((intValue & 19) != 18, intValue & 1)) {
                    // The trace call is made only while tracing is on, and each traceEventStart is
                    // matched by the traceEventEnd after the draw.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(407893741, intValue, -1, "androidx.compose.material3.SecondaryScrollableTabRow.<anonymous> (TabRow.kt:1231)");
                    }
                    // Offsets the indicator to tab index through the scope, passing false as the
                    // flag.
                    TabRowDefaults.INSTANCE.SecondaryIndicator_9IZ8Weo(tabIndicatorScope.tabIndicatorOffset(Modifier.Companion_2, index, false), 0.0f, 0L, composer, 3072, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // When skipped, the composer keeps this group's earlier output instead of
                    // drawing again.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                List list = (List) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = (Integer) obj3;
                // Kind 1 does no change check, so it draws on every call.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(906699528, intValue2, -1, "androidx.compose.material3.TabRow.<anonymous> (TabRow.kt:1342)");
                }
                // Example: with three tabs, index 3 fails this check and only an empty group is
                // emitted, so no indicator appears. The two branches use distinct group keys,
                // which keeps them apart in the composition.
                if (index < list.size()) {
                    composer2.startReplaceGroup(436390614);
                    // The offset comes from the TabPosition at index rather than from a scope.
                    TabRowDefaults.INSTANCE.SecondaryIndicator_9IZ8Weo(TabRowDefaults.INSTANCE.tabIndicatorOffset(Modifier.Companion_2, (TabPosition) list.get(index)), 0.0f, 0L, composer2, 3072, 6);
                    // Closes the group opened just above, and every startReplaceGroup here has a
                    // matching end.
                    composer2.endReplaceGroup();
                } else {
                    composer2.startReplaceGroup(436548218);
                    composer2.endReplaceGroup();
                }
                // Tracing is ended after both branches of the size check.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            // Kind 2 follows kind 0 step for step, differing only in trace key and label.
            case 2:
                TabIndicatorScope tabIndicatorScope2 = (TabIndicatorScope) obj;
                Composer composer3 = (Composer) obj2;
                int intValue3 = (Integer) obj3;
                if ((intValue3 & 6) == 0) {
                    boolean changed;
                    if ((intValue3 & 8) == 0) {
                        changed = composer3.changed(tabIndicatorScope2);
                    } else {
                        changed = composer3.changedInstance(tabIndicatorScope2);
                    }
                    intValue3 |= changed ? 4 : 2;
                }
                if (composer3.shouldExecute((intValue3 & 19) != 18, intValue3 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(959948692, intValue3, -1, "androidx.compose.material3.SecondaryTabRow.<anonymous> (TabRow.kt:207)");
                    }
                    TabRowDefaults.INSTANCE.SecondaryIndicator_9IZ8Weo(tabIndicatorScope2.tabIndicatorOffset(Modifier.Companion_2, index, false), 0.0f, 0L, composer3, 3072, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                List list2 = (List) obj;
                Composer composer4 = (Composer) obj2;
                int intValue4 = (Integer) obj3;
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-720441215, intValue4, -1, "androidx.compose.material3.ScrollableTabRow.<anonymous> (TabRow.kt:1409)");
                }
                // Requires 0 <= index < list.size(), as List.get throws IndexOutOfBoundsException
                // otherwise.
                TabRowDefaults.INSTANCE.SecondaryIndicator_9IZ8Weo(TabRowDefaults.INSTANCE.tabIndicatorOffset(Modifier.Companion_2, (TabPosition) list2.get(index)), 0.0f, 0L, composer4, 3072, 6);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            // Kind 4 uses the same skip logic as kind 0 but draws PrimaryIndicator.
            case 4:
                TabIndicatorScope tabIndicatorScope3 = (TabIndicatorScope) obj;
                Composer composer5 = (Composer) obj2;
                int intValue5 = (Integer) obj3;
                if ((intValue5 & 6) == 0) {
                    boolean changed;
                    if ((intValue5 & 8) == 0) {
                        changed = composer5.changed(tabIndicatorScope3);
                    } else {
                        changed = composer5.changedInstance(tabIndicatorScope3);
                    }
                    intValue5 |= changed ? 4 : 2;
                }
                if (composer5.shouldExecute((intValue5 & 19) != 18, intValue5 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(835301263, intValue5, -1, "androidx.compose.material3.PrimaryScrollableTabRow.<anonymous> (TabRow.kt:261)");
                    }
                    // Unlike the secondary calls, this one passes Dp.Unspecified and a null
                    // argument before the composer, and the offset flag is true.
                    TabRowDefaults.INSTANCE.PrimaryIndicator_10LGxhE(tabIndicatorScope3.tabIndicatorOffset(Modifier.Companion_2, index, true), Dp.Companion.getUnspecified_D9Ej5fM(), 0.0f, 0L, null, composer5, 196656, 28);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Kind 5 repeats kind 0 with its own trace key and label.
            case 5:
                TabIndicatorScope tabIndicatorScope4 = (TabIndicatorScope) obj;
                Composer composer6 = (Composer) obj2;
                int intValue6 = (Integer) obj3;
                if ((intValue6 & 6) == 0) {
                    boolean changed;
                    if ((intValue6 & 8) == 0) {
                        changed = composer6.changed(tabIndicatorScope4);
                    } else {
                        changed = composer6.changedInstance(tabIndicatorScope4);
                    }
                    intValue6 |= changed ? 4 : 2;
                }
                if (composer6.shouldExecute((intValue6 & 19) != 18, intValue6 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(610355265, intValue6, -1, "androidx.compose.material3.SecondaryScrollableTabRow.<anonymous> (TabRow.kt:332)");
                    }
                    TabRowDefaults.INSTANCE.SecondaryIndicator_9IZ8Weo(tabIndicatorScope4.tabIndicatorOffset(Modifier.Companion_2, index, false), 0.0f, 0L, composer6, 3072, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Kind 6 repeats kind 4 with its own trace key and label.
            case 6:
                TabIndicatorScope tabIndicatorScope5 = (TabIndicatorScope) obj;
                Composer composer7 = (Composer) obj2;
                int intValue7 = (Integer) obj3;
                if ((intValue7 & 6) == 0) {
                    boolean changed;
                    if ((intValue7 & 8) == 0) {
                        changed = composer7.changed(tabIndicatorScope5);
                    } else {
                        changed = composer7.changedInstance(tabIndicatorScope5);
                    }
                    intValue7 |= changed ? 4 : 2;
                }
                if (composer7.shouldExecute((intValue7 & 19) != 18, intValue7 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1872002465, intValue7, -1, "androidx.compose.material3.PrimaryScrollableTabRow.<anonymous> (TabRow.kt:1199)");
                    }
                    TabRowDefaults.INSTANCE.PrimaryIndicator_10LGxhE(tabIndicatorScope5.tabIndicatorOffset(Modifier.Companion_2, index, true), Dp.Companion.getUnspecified_D9Ej5fM(), 0.0f, 0L, null, composer7, 196656, 28);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer7.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Any other kind value, including unexpected ones, repeats kind 4 with its own trace
            // key and label.
            default:
                TabIndicatorScope tabIndicatorScope6 = (TabIndicatorScope) obj;
                Composer composer8 = (Composer) obj2;
                int intValue8 = (Integer) obj3;
                if ((intValue8 & 6) == 0) {
                    boolean changed;
                    if ((intValue8 & 8) == 0) {
                        changed = composer8.changed(tabIndicatorScope6);
                    } else {
                        changed = composer8.changedInstance(tabIndicatorScope6);
                    }
                    intValue8 |= changed ? 4 : 2;
                }
                if (composer8.shouldExecute((intValue8 & 19) != 18, intValue8 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1338273762, intValue8, -1, "androidx.compose.material3.PrimaryTabRow.<anonymous> (TabRow.kt:155)");
                    }
                    TabRowDefaults.INSTANCE.PrimaryIndicator_10LGxhE(tabIndicatorScope6.tabIndicatorOffset(Modifier.Companion_2, index, true), Dp.Companion.getUnspecified_D9Ej5fM(), 0.0f, 0L, null, composer8, 196656, 28);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer8.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
