/*
 * A property delegate that keeps a serializable value in a SavedStateRegistry. The first get or
 * set registers a provider under the given key or a derived one. A first get also restores the
 * saved value or falls back to the factory, and later accesses touch only the in-memory value.
 */
package unnamed

import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.internal.canonicalName
import androidx.savedstate.serialization.SavedStateConfiguration
import androidx.savedstate.serialization.decodeFromSavedState
import androidx.savedstate.serialization.encodeToSavedState
import kotlinx.serialization.KSerializer
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class SavedStateProperty<T : Any>(
    private val registry: SavedStateRegistry,
    private val serializer: KSerializer<T>,
    private val key: String?,
    private val configuration: SavedStateConfiguration,
    private val defaultValueFactory: () -> T
) : ReadWriteProperty<Any?, T> {
    /**
     * Holds the live value; once it is initialized, the provider counts as registered, so each
     * delegate registers only once.
     */
    private lateinit var cachedValue: T

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        if (!::cachedValue.isInitialized) {
            val key = key ?: thisRef.keyFor(property)

            // The provider reads cachedValue at save time, so it encodes whatever was assigned
            // last.
            registry.registerSavedStateProvider(key) {
                encodeToSavedState(
                    serializer = serializer,
                    value = cachedValue,
                    configuration = configuration
                )
            }

            cachedValue = registry.consumeRestoredStateForKey(key)?.let {
                decodeFromSavedState(
                    deserializer = serializer,
                    savedState = it,
                    configuration = configuration
                )
            } ?: defaultValueFactory()
        }

        return cachedValue
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        // A first set registers the provider but never consumes restored state, so a value saved
        // earlier under this key is left unread and replaced.
        if (!::cachedValue.isInitialized) {
            val key = key ?: thisRef.keyFor(property)

            registry.registerSavedStateProvider(key) {
                encodeToSavedState(
                    serializer = serializer,
                    value = cachedValue,
                    configuration = configuration
                )
            }
        }

        cachedValue = value
    }

    // Default key: the owner's canonical class name, a dot, then the property name.
    private fun Any?.keyFor(property: KProperty<*>): String = buildString {
        // With a null owner the key is just the property name, such as count.
        if (this@keyFor != null) {
            append(this@keyFor::class.canonicalName)
            append(".")
        }

        append(property.name)
    }
}
