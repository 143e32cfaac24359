package com.velnoren.sensi.settings

/**
 * How a destination wants a navigation component, such as the bottom navigation frame, shown.
 * VISIBLE and NO_ANIMATION show it, HIDDEN hides it, and USE_PREVIOUS leaves it as the previous
 * destination left it.
 */
enum class NavigationComponentVisibility {
    VISIBLE,
    NO_ANIMATION,
    HIDDEN,
    USE_PREVIOUS
}
