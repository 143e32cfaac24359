package unnamed

import androidx.core.os.BufferFillPolicy
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * A [BufferFillPolicy] for the given policy value.
 */
class BufferFillPolicyImpl(value: Int, marker: DefaultConstructorMarker?) : BufferFillPolicy(value, marker)
