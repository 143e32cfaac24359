/*
 * An ActiveSavingsEvent subtype with no members; its type alone tells it apart.
 */
package com.velnoren.sensi.thermostat

class NoEvent : ActiveSavingsEvent() {
}
