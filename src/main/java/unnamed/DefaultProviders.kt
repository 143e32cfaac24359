/*
 * Returns a value chosen by the kind index each time it is invoked with no arguments. The values
 * are Unit or null placeholders, kotlinx.serialization serializers, Compose mutable states, float
 * constants, a reminder type list, thread-check messages and a helper object. Cases that call a
 * constructor or builder create a new object on every call.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue

import com.velnoren.sensi.api.DemandResponseEventStatus
import com.velnoren.sensi.api.configuration.ReminderTypes
import com.velnoren.sensi.api.models.DehumidificationMode
import com.velnoren.sensi.api.serializers.LowercaseStringSerializer
import com.velnoren.sensi.api.serializers.SecondsLongToDateTimeSerializer
import com.velnoren.sensi.scheduling.SetpointTimeUtil
import com.velnoren.shared.restclient.models.EimSensor

import kotlinx.coroutines.debug.internal.DebugProbesImpl
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

/**
 * Default value providers, selected by [kind].
 */
class DefaultProviders (private val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> Unit
            1 -> null
            2 -> null
            // Kind 3 throws instead of returning, so a caller that reaches it gets the exception
            // built by ExceptionHelpers.newException.
            3 -> throw ExceptionHelpers.newException("Unexpected call to default provider")
            4 -> ReminderTypes(listOf("HVAC Maintenance", "Air Filter", "UV Bulb", "Humidifier Pad", "Other"))
            5 -> Unit
            6 -> ListSerializer(EimSensor.serializer())
            7 -> Unit
            8 -> LowercaseStringSerializer()
            9 -> MapSerializer(String.serializer(), String.serializer())
            10 -> ListSerializer(String.serializer())
            // Kinds 11 to 13 read the current thread's name at call time. A call from a thread
            // named main yields a message ending "was called on main."
            11 -> "Must be called on a background thread, was called on " + Thread.currentThread().name + "."
            12 -> "Must not be called on a main thread, was called on " + Thread.currentThread().name + "."
            13 -> "Must be called on a blocking thread, was called on " + Thread.currentThread().name + "."
            // Kinds 14, 15, 21, 22, 24 and 25 each return a new state holder, so two calls with
            // the same kind never share state.
            14 -> mutableStateOf(TextFieldValue())
            15 -> mutableStateOf(false)
            16 -> 0.0f
            17 -> 0.0f
            18 -> Unit
            19 -> SetpointTimeUtil()
            20 -> {
                // Kind 20 returns Unit only after runWeakRefQueueCleaningLoopUntilInterrupted
                // returns, so the caller waits for as long as that call runs.
                DebugProbesImpl.k.runWeakRefQueueCleaningLoopUntilInterrupted()
                Unit
            }
            21 -> mutableStateOf(false)
            22 -> mutableStateOf(false)
            23 -> 1.0f
            24 -> mutableStateOf(false)
            25 -> mutableStateOf(false)
            26 -> DehumidificationMode.createSerializer()
            27 -> DemandResponseEventStatus.serializer()
            28 -> SecondsLongToDateTimeSerializer()
            else -> SecondsLongToDateTimeSerializer()
        }
    }
}
