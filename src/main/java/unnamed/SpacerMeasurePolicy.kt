/*
 * Stacks the non-Spacer children in the upper and lower halves of the available height, each
 * capped at half the height. The Spacer child sits just above the midline.
 */
package unnamed

import androidx.compose.material3.tokens.TimePickerTokens
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.layoutId

/**
 * 使用 LayoutId Spacer 的测量策略
 */
val SpacerMeasurePolicy =
    MeasurePolicy { measurables, constraints ->
        val spacerMeasurable = measurables.first { it.layoutId == "Spacer"  }
        // The Spacer's height is capped at the outline-width token in pixels. first throws if no
        // child has the Spacer id.
        val spacerPlaceable = spacerMeasurable.measure(
            constraints.copy(
                minHeight = 0,
                maxHeight = TimePickerTokens.PeriodSelectorOutlineWidth.roundToPx()
            )
        )

        // Each child may be at most half as tall as maxHeight, so two of them fill the height.
        // With maxHeight 100 they are placed at y 0 and 50.
        val placeables = measurables
            .filter { it.layoutId != "Spacer"  }
            .map { measurable ->
                measurable.measure(
                    constraints.copy(
                        minHeight = 0,
                        maxHeight = constraints.maxHeight / 2
                    )
                )
            }

        layout(constraints.maxWidth, constraints.maxHeight) {
            placeables.forEachIndexed { index, placeable ->
                placeable.placeRelative(0, index * (constraints.maxHeight / 2))
            }
            // The Spacer's bottom meets the midline: with maxHeight 100 and a spacer 2 pixels
            // tall, y is 48.
            spacerPlaceable.placeRelative(0, constraints.maxHeight / 2 - spacerPlaceable.height)
        }
    }
