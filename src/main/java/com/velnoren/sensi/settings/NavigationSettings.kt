package com.velnoren.sensi.settings

import androidx.navigation.NavDestination

/**
 * The navigation components' settings for one destination.
 */
data class NavigationSettings(
    val bottomNavigationVisibility: NavigationComponentVisibility = NavigationComponentVisibility.VISIBLE
)

const val BOTTOM_NAVIGATION_VISIBILITY = "bottomNavigationVisibility"

/**
 * A destination sets them in the navigation graph through a string argument named
 * "bottomNavigationVisibility" whose default value is a NavigationComponentVisibility name. A
 * destination without it, or with an unknown name, shows the bottom navigation.
 */
fun NavDestination.navigationSettings(): NavigationSettings {
    val name = arguments[BOTTOM_NAVIGATION_VISIBILITY]?.defaultValue as? String
    return NavigationSettings(
        NavigationComponentVisibility.entries.firstOrNull { it.name == name }
            ?: NavigationComponentVisibility.VISIBLE
    )
}
