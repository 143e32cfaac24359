/*
 * Program enrollment states, each carrying the label text shown for it.
 */
package com.velnoren.sensi.energyprograms

enum class ProgramStatus(val displayText: String) {
    ENROLLED("Enrolled"),
    ELIGIBLE("Learn More")
}
