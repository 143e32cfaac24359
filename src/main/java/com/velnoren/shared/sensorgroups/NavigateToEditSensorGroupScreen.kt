/*
 * The only NavigationAction shown; a data-free singleton compared by identity.
 */
package com.velnoren.shared.sensorgroups

object NavigateToEditSensorGroupScreen : NavigationAction()
