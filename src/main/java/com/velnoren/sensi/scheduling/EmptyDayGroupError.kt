package com.velnoren.sensi.scheduling

/**
 * Group must have at least one day
 */
class EmptyDayGroupError : Throwable() {
}
