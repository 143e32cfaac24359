/*
 * Program status; JSON values must match these constant names exactly.
 */
package com.velnoren.sensi.api.events

enum class ProgramStatus {
    ENROLLED,
    ELIGIBLE,
}
