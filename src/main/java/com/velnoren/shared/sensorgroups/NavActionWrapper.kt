/*
 * Wraps one NavigationAction in a plain class, so instances compare by reference.
 */
package com.velnoren.shared.sensorgroups

class NavActionWrapper (
    val navAction: NavigationAction
)
