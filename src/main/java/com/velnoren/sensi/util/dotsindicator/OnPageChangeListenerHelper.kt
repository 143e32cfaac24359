/*
 * Turns a pager's scroll position and offset into a pair of adjacent page indexes plus a fraction
 * and passes them to the subclass's onPageScrolled. It remembers the last pair so it can call
 * resetPosition on pages the pair has moved away from.
 */
package com.velnoren.sensi.util.dotsindicator

abstract class OnPageChangeListenerHelper {
    private var lastSelectedPosition = -1
    private var lastNextPosition = -1

    internal abstract val pageCount: Int

    internal abstract fun resetPosition(position: Int)

    internal abstract fun onPageScrolled(selectedPosition: Int, nextPosition: Int, positionOffset: Float)

    fun onPageScrolled(position: Int, positionOffset: Float) {
        val pagePosition = position + positionOffset

        val maxPosition = pageCount - 1.toFloat()
        val lastPageOffset = 0.0001f

        // Landing exactly on the last page would push the next index past the end. For example,
        // with 3 pages, position 2 and offset 0 become 1.9999, which gives the pair 1 and 2 with
        // an offset near 1.
        val pagerMaxPosition = if (pagePosition == maxPosition) {
            maxPosition - lastPageOffset
        } else {
            pagePosition
        }
        val nextPosition = pagerMaxPosition.toInt()

        val nextValidPosition = nextPosition + 1
        if (nextValidPosition > maxPosition || nextPosition < 0) {
            return
        }

        onPageScrolled(nextPosition, nextValidPosition, pagerMaxPosition % 1)

        // Resets happen only once a first valid scroll has been recorded.
        if (lastSelectedPosition != -1) {
            if (nextPosition > lastSelectedPosition) {
                for (previousPosition in lastSelectedPosition until nextPosition) {
                    resetPosition(previousPosition)
                }
            }

            if (nextValidPosition < lastNextPosition) {
                resetPosition(lastNextPosition)

                for (afterNextPosition in nextPosition + 2..lastNextPosition) {
                    resetPosition(afterNextPosition)
                }
            }
        }

        lastSelectedPosition = nextPosition
        lastNextPosition = nextValidPosition
    }
}
