package com.velnoren.sensi.util

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Replaces the bottom padding from the layout with the inset rather than adding to it. Each helper
 * replaces the view's previous insets listener, so only the last one applied to a view takes
 * effect.
 */
fun View.setNavigationBarPadding() {
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, windowInsets ->
        // Get the insets from the windowInsets for the system bars
        val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())

        // Update the padding based on the calculated insets
        view.setPadding(
            view.paddingLeft,  // Preserve left padding
            view.paddingTop,   // Preserve top padding
            view.paddingRight, // Preserve right padding
            insets.bottom      // Apply bottom inset padding (e.g., navigation bar height)
        )

        // Return the original insets for other children
        windowInsets
    }
}

/**
 * Left and right insets, such as a side navigation bar in landscape, are ignored here and in the
 * other helpers.
 */
fun View.setStatusBarPadding() {
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, windowInsets ->
        // Get the insets from the windowInsets for the system bars
        val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())

        // Update the padding based on the calculated insets
        view.setPadding(
            view.paddingLeft,  // Preserve left padding
            insets.top,        // Apply top inset padding
            view.paddingRight, // Preserve right padding
            view.paddingBottom // Preserve Bottom padding
        )

        // Return the original insets for other children
        windowInsets
    }
}

/**
 * Use this instead of applying both helpers above to one view, because the second would replace
 * the first's listener.
 */
fun View.setSystemBarsPadding() {
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, windowInsets ->
        // Get the insets from the windowInsets for the system bars
        val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())

        // Update the padding based on the calculated insets
        view.setPadding(
            view.paddingLeft,                 // Preserve left padding
            insets.top,             // Apply top inset padding
            view.paddingRight,                // Preserve right padding
            insets.bottom           // Apply bottom inset padding (e.g., navigation bar height)
        )

        // Return the original insets for other children
        windowInsets
    }
}
