/*
 * Packs five unrelated callbacks into one Function1. Each constructor fixes kind and stores two
 * objects plus two ints, which invoke reads later. Kinds 0, 3 and 4 run as placement blocks: 0
 * lays out two placeables in a row, 3 records the node's distance to the root edges as insets and
 * then places a fixed-size child, and 4 positions a placeable from ruler values. Kind 2 fills
 * key-to-index maps for one lazy-layout interval, and kind 1 syncs the fan-mode sheet's controls
 * and listeners with a FanModeViewModel. minBound and maxBound mean a height and width (0), a
 * width and height (3, 4), or a range (1, 2).
 */
package unnamed

import androidx.collection.MutableObjectIntMap
import androidx.compose.foundation.layout.InsetsValues
import androidx.compose.foundation.lazy.layout.IntervalList
import androidx.compose.foundation.lazy.layout.LazyLayoutIntervalContent
import androidx.compose.foundation.lazy.layout.NearestRangeKeyIndexMap
import androidx.compose.foundation.lazy.layout.getDefaultLazyLayoutKey
import androidx.compose.ui.Alignment
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.RectRulers
import androidx.compose.ui.layout.findRootCoordinates
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.unit.Constraints

import com.velnoren.sensi.api.models.FanMode
import com.velnoren.sensi.environmentalcontrols.fanmode.FanModeBottomSheet
import com.velnoren.sensi.environmentalcontrols.fanmode.`FanModeBottomSheet$onViewCreated$1$1$6$3`
import com.velnoren.sensi.thermostat.FanModeViewModel
import com.velnoren.sensi.thermostat.Thermostat
import com.velnoren.sensi.util.extensions.enableWithAlpha
import com.velnoren.sensi.util.extensions.visible

class ScaledAlignmentLambda : Function1<Any?, Unit> {
    /**
     * Set once by the constructor; picks the invoke branch, with kind 4 handled by else.
     */
    val kind: Int
    val target: Any
    val source: Any?
    val minBound: Int
    val maxBound: Int

    /**
     * Kind 3: b and c become the fixed width and height the Measurable is measured at.
     */
    constructor(d: InsetsNode, e: Measurable, b: Int, c: Int) {
        kind = 3
        target = d
        source = e
        minBound = b
        maxBound = c
    }

    /**
     * Kind 0: b is the row height both placeables are centered in, and c is the width the second
     * one is right-aligned to.
     */
    constructor(d: Placeable, b: Int, e: Placeable, c: Int) {
        kind = 0
        target = d
        minBound = b
        source = e
        maxBound = c
    }

    /**
     * Kind 2: b and c bound the indices written, inclusive at both ends.
     */
    constructor(b: Int, c: Int, d: MutableObjectIntMap<Any>, e: NearestRangeKeyIndexMap) {
        kind = 2
        minBound = b
        maxBound = c
        target = d
        source = e
    }

    /**
     * Kind 4: b and c are the width and height that the ruler values are clamped to.
     */
    constructor(e: RectRulers, b: Int, c: Int, d: Placeable) {
        kind = 4
        source = e
        minBound = b
        maxBound = c
        target = d
    }

    /**
     * Kind 1: b and c bound the slider value.
     */
    constructor(d: FanModeBottomSheet, b: Int, c: Int, e: Thermostat) {
        kind = 1
        target = d
        minBound = b
        maxBound = c
        source = e
    }

    override fun invoke(obj: Any?) {
        when (kind) {
            0 -> {
                obj as Placeable.PlacementScope
                val target = target as Placeable
                val source = source as Placeable
                val verticalAlignment = Alignment.Companion.CenterVertically
                // Both children are centered in height minBound, so a 20-pixel-tall target in 48
                // gets y 14.
                obj.run { target.placeRelative(0, verticalAlignment.align(target.height, minBound)) }
                // The source sits flush with the right edge: a width of 30 in maxBound 200 starts
                // at x 170. placeRelative mirrors these x positions in right-to-left layouts.
                obj.run { source.placeRelative(maxBound - source.width, verticalAlignment.align(source.height, minBound)) }

                return Unit
            }
            1 -> {
                val fanModeBottomSheet = target as FanModeBottomSheet
                val thermostat = source as Thermostat
                obj as FanModeViewModel
                // ON locks the circulation controls and selects the on card, while AUTO unlocks
                // them and selects the auto card; any other mode leaves all four untouched.
                if (obj.fanMode == FanMode.ON) {
                    fanModeBottomSheet.circulateFanSwitch?.isEnabled = false
                    fanModeBottomSheet.circulatingFanSlider?.isEnabled = false
                    fanModeBottomSheet.fanOnCard?.isSelected = true
                    fanModeBottomSheet.fanAutoCard?.isSelected = false
                } else if (obj.fanMode == FanMode.AUTO) {
                    fanModeBottomSheet.circulateFanSwitch?.isEnabled = true
                    fanModeBottomSheet.circulatingFanSlider?.isEnabled = true
                    fanModeBottomSheet.fanOnCard?.isSelected = false
                    fanModeBottomSheet.fanAutoCard?.isSelected = true
                }


                // The layout is shown only when the view model has a circulating-fan item; without
                // one it is hidden, and the switch, slider and text keep their old state.
                fanModeBottomSheet.circulateFanLayout?.run {
                    val circulatingFanSetting = obj.circulatingFan.item
                    val circulatingFanSettingEnabled =
                        circulatingFanSetting?.let {

                            //set switch
                            fanModeBottomSheet.circulateFanSwitch?.isChecked = it.enabled

                            // The slider value is clamped into minBound..maxBound, so with bounds
                            // 10 and 100 a percent of 5 shows as 10.
                            fanModeBottomSheet.circulatingFanSlider?.run {

                                //set percent value
                                value = it.percent.coerceAtLeast(minBound.toFloat())
                                    .coerceAtMost(maxBound.toFloat())

                                // This runs after the mode block above, so in AUTO a disabled
                                // setting still leaves the slider disabled.
                                isEnabled = it.enabled && obj.fanMode == FanMode.AUTO
                            }

                            fanModeBottomSheet.circulatingFanPercentage?.run {
                                //set circulting fan percentage text

                                text =
                                    fanModeBottomSheet.circulateFanPercentageText(it.percent)

                                enableWithAlpha(it.enabled)
                            }
                            true
                        } ?: false
                    visible(circulatingFanSettingEnabled)
                }

                //handlers
                fanModeBottomSheet.circulatingFanSlider?.clearOnChangeListeners()
                // Clearing before adding means each run leaves only the one change listener and
                // the one touch listener added below.
                fanModeBottomSheet.circulatingFanSlider?.clearOnSliderTouchListeners()
                fanModeBottomSheet.circulatingFanSlider?.addOnChangeListener(
                    SliderChangeListener(fanModeBottomSheet, 2)
                )
                fanModeBottomSheet.circulatingFanSlider?.addOnSliderTouchListener(
                    `FanModeBottomSheet$onViewCreated$1$1$6$3`(thermostat)
                )
                fanModeBottomSheet.circulateFanSwitch?.setOnCheckedChangeListener(
                    CheckedChangeListener(0, fanModeBottomSheet, thermostat)
                )



                return Unit
            }
            2 -> {
                val keys = target as MutableObjectIntMap<Any>
                val map = source as NearestRangeKeyIndexMap
                val interval = obj as IntervalList.Interval
                val invoke = (interval.value as LazyLayoutIntervalContent.Interval).key
                // The inclusive range is the interval's indices cut to minBound..maxBound: an
                // interval starting at 10 with size 5, under bounds 12 and 20, gives 12..14.
                val intRange = Math.max(minBound, interval.startIndex)..
                        Math.min(maxBound, (interval.startIndex + interval.size) - 1)
                var c: Int;
                // An interval lying wholly outside the bounds gives an empty range and writes
                // nothing.
                if (intRange.start <= intRange.last) {
                    c = intRange.start
                    while (true) {
                        // The interval's own key function receives the index local to the
                        // interval; without one, the default key is built from the global index c.
                        var keyToIndexMap = invoke?.invoke(c - interval.startIndex)
                            ?: getDefaultLazyLayoutKey(c)
                        // A key that is seen again overwrites its earlier index in keys.
                        keys.set(keyToIndexMap, c)
                        map.b[c - map.c] = keyToIndexMap
                        // Breaking at the last index instead of testing after c++ means c never
                        // steps past last, so a last of Int.MAX_VALUE cannot overflow.
                        if (c == intRange.last) {
                            break
                        }
                        c++
                    }
                }
                return Unit
            }
            3 -> {
                obj as Placeable.PlacementScope
                val insetsNode = target as InsetsNode
                val snapshotObserver = insetsNode.v
                val source = source as Measurable
                // Check if coordinates have changed since the last set of insets were applied,
                // and apply the updated insets if they have.
                val coordinates: LayoutCoordinates? = obj.coordinates
                // Without coordinates the held insets stay as they are, and only the child is
                // placed.
                if (coordinates != null) {
                    val left: Int
                    val top: Int
                    val right: Int
                    val bottom: Int

                    val topLeft = coordinates.positionInRoot()
                    val currentSize = coordinates.size
                    val localBottomRightInRoot =
                        coordinates.localToRoot(Offset(currentSize.width.toFloat(), currentSize.height.toFloat()))
                    val rootSize = coordinates.findRootCoordinates().size
                    // Each side is the gap between the node and the root edge: in a root 1080
                    // wide, a node at x 40 that is 1000 wide gives left 40 and right 1080 - 1040 =
                    // 40.
                    left = Math.round(topLeft.x)
                    top = Math.round(topLeft.y)
                    right = rootSize.width - Math.round(localBottomRightInRoot.x)
                    bottom = rootSize.height - Math.round(localBottomRightInRoot.y)

                    val insetsValues = snapshotObserver.value
                    // Writing and invalidating only when a side differs keeps an unchanged
                    // position from triggering invalidation on every placement.
                    if (
                        insetsValues.left != left ||
                        insetsValues.top != top ||
                        insetsValues.right != right ||
                        insetsValues.bottom != bottom
                    ) {
                        snapshotObserver.value = InsetsValues(left, top, right, bottom)
                        insetsNode.insetsInvalidated()
                    }
                }

                // The child is always measured to exactly minBound by maxBound and placed at the
                // origin, whether or not the insets changed.
                obj.run {
                    source.measure(Constraints.fixed(minBound, maxBound)).place(0, 0)
                }


                return Unit
            }
            else -> {
                obj as Placeable.PlacementScope
                val rectRulers = source as RectRulers
                val placeable = target as Placeable
                // Each ruler value is rounded and clamped, left and right into 0..minBound and top
                // and bottom into 0..maxBound; a ruler with no value yields its default, which is
                // 0 for left and top and the full size for right and bottom.
                var roundToInt = MathUtils.roundToInt(obj.run { rectRulers.left.current(0.0f) })
                if (roundToInt < 0) {
                    roundToInt = 0
                }
                if (roundToInt > minBound) {
                    roundToInt = minBound
                }
                var roundToInt2 = MathUtils.roundToInt(obj.run { rectRulers.top.current(0.0f) })
                if (roundToInt2 < 0) {
                    roundToInt2 = 0
                }
                if (roundToInt2 > maxBound) {
                    roundToInt2 = maxBound
                }
                var roundToInt3 = MathUtils.roundToInt(obj.run { rectRulers.right.current(minBound.toFloat()) })
                if (roundToInt3 < 0) {
                    roundToInt3 = 0
                }
                if (roundToInt3 > minBound) {
                    roundToInt3 = minBound
                }
                var roundToInt4 = MathUtils.roundToInt(obj.run { rectRulers.bottom.current(maxBound.toFloat()) })
                if (roundToInt4 < 0) {
                    roundToInt4 = 0
                }
                if (roundToInt4 > maxBound) {
                    roundToInt4 = maxBound
                }
                // The offset is half the difference between opposite insets, truncated by integer
                // division: width 100 with left 20 and right 100 gives x (20 + 100 - 100) / 2 =
                // 10, and unset rulers give 0, 0.
                obj.run { placeable.place((roundToInt + roundToInt3 - minBound) / 2, (roundToInt2 + roundToInt4 - maxBound) / 2) }
                return Unit
            }
        }
    }
}
