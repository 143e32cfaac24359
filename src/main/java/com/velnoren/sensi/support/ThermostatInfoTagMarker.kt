/*
 * Declares an annotation with no members, used to mark the info DSL entry point.
 */
package com.velnoren.sensi.support

annotation class ThermostatInfoTagMarker
