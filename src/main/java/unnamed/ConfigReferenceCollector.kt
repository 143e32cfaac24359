/*
 * Collects SessionConfigs from a flow and passes each value, together with the held
 * AtomicReference, to a setter helper on SettingsCacheImpl. equals and hashCode are both derived
 * from a function reference to that AtomicReference's set method, so two collectors built on the
 * same reference compare equal.
 */
package unnamed

import com.google.firebase.sessions.settings.SessionConfigs
import com.google.firebase.sessions.settings.SettingsCacheImpl

import java.util.concurrent.atomic.AtomicReference

import kotlin.jvm.internal.AdaptedFunctionReference
import kotlin.jvm.internal.FunctionAdapter

import kotlinx.coroutines.flow.FlowCollector

class ConfigReferenceCollector(val reference: AtomicReference<Any>) :
    kotlinx.coroutines.flow.FlowCollector<com.google.firebase.sessions.settings.SessionConfigs>,
    kotlin.jvm.internal.FunctionAdapter {

    override suspend fun emit(value: SessionConfigs): Unit {
        SettingsCacheImpl.a.`invokeSuspend$set`(
            reference,
            value
        )
        return Unit
    }

    override fun equals(other: Any?): Boolean {
        return other is FlowCollector<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate

    }

    /**
     * A new reference is built on each access, so equality rests on matching receiver and
     * signature rather than on identity.
     */
    override val functionDelegate: kotlin.Function<*>
        get() = AdaptedFunctionReference(2, reference, AtomicReference::class.java, "set", "set(Ljava/lang/Object;)V", 4)

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
