/*
 * Suspends while it animates the state's animatable to full or zero alpha using
 * focusAnimationSpec.
 */
package unnamed

/**
 * 两个标志均未设置时将透明度动画到 1，否则动画到 0
 */
internal suspend fun AlphaAnimationState.animateAlpha() {
    if (!isHidden && !isDismissed) {
        animatable.animateTo(1f, focusAnimationSpec)
    } else {
        animatable.animateTo(0f, focusAnimationSpec)
    }
}
