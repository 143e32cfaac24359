/*
 * Base for click events on a day-group card, identified by its index.
 */
package com.velnoren.sensi.scheduling

sealed class DayGroupClickEvent(val cardIndex: Int)
