/*
 * A sealed root, so its subtypes are limited to this module.
 */
package com.velnoren.shared.sensorgroups

sealed class NavigationAction {
}
