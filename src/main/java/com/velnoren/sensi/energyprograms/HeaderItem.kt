/*
 * A list item carrying one thermostat name, shown as a section header.
 */
package com.velnoren.sensi.energyprograms

class HeaderItem(val thermostatName: String) : ListItem() {
    override val type: Int = TYPE_HEADER
}
