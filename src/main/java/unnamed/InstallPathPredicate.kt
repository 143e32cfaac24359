/*
 * Maps an integer selector to one of many unrelated single-argument functions: checks on an
 * install navigation model, character tests, a Retrofit response check, JSON serializer setup and
 * lazy grid helpers. The selector is fixed at construction, so an instance always runs the same
 * branch. The argument is cast to the type that branch expects, and a mismatched argument throws
 * ClassCastException. Results may be Booleans, a type value, strings, grid objects, Unit or null,
 * so callers must know which selector they built.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.ui.layout.Placeable

import com.velnoren.emersonthermostat.steps.InstallationType
import com.velnoren.sensi.SensiApplication
import com.velnoren.sensi.install.models.InstallPathNavigationModel
import com.velnoren.sensi.util.SupportedServices
import com.velnoren.shared.wirepicker.configuration.SensiType

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.defer
import kotlinx.serialization.json.internal.printQuoted

import retrofit2.Response

/**
 * Lambda bodies chosen by [selector]: install path predicates, character matchers,
 * serialization setup and lazy grid defaults.
 */
class InstallPathPredicate(@JvmField val selector: Int) : (Any?) -> Any? {

    /**
     * Each call runs only the branch for selector; any selector above 28 or below 0 falls through
     * to the last branch.
     */
    override fun invoke(argument: Any?): Any? {
        return when (selector) {
            0 -> {
                val model = argument as InstallPathNavigationModel
                // True for every state except ONLINE_AFTER_WIFI_REVERT.
                model.state != InstallPathNavigationModel.State.ONLINE_AFTER_WIFI_REVERT
            }
            1 -> {
                val model = argument as InstallPathNavigationModel
                val sensiType = model.installPathNavModule.emersonThermostat.sensiType
                // A null thermostat type counts as not Bluetooth capable.
                sensiType?.isBluetoothCapable ?: false
            }
            2 -> {
                val model = argument as InstallPathNavigationModel
                // True for both FULL and WIRES_AND_CONNECT; branch 8 accepts only the latter and
                // branch 9 only CONNECT.
                model.installationType == InstallationType.FULL ||
                    model.installationType == InstallationType.WIRES_AND_CONNECT
            }
            3 -> {
                val model = argument as InstallPathNavigationModel
                // Returns the type itself, possibly null, rather than a Boolean.
                model.installPathNavModule.emersonThermostat.sensiType
            }
            4 -> {
                val model = argument as InstallPathNavigationModel
                // A missing type is grouped with LEGACY, so both yield true.
                model.installPathNavModule.emersonThermostat.sensiType == null ||
                    model.installPathNavModule.emersonThermostat.sensiType == SensiType.LEGACY
            }
            5 -> {
                val model = argument as InstallPathNavigationModel
                model.installPathNavModule.emersonThermostat.sensiType == SensiType.EVO
            }
            6 -> {
                val model = argument as InstallPathNavigationModel
                model.installPathNavModule.emersonThermostat.sensiType == SensiType.COLOR_TOUCH
            }
            7 -> {
                val model = argument as InstallPathNavigationModel
                model.installPathNavModule.emersonThermostat.sensiType == SensiType.LITE
            }
            8 -> {
                val model = argument as InstallPathNavigationModel
                model.installationType == InstallationType.WIRES_AND_CONNECT
            }
            9 -> {
                val model = argument as InstallPathNavigationModel
                model.installationType == InstallationType.CONNECT
            }
            10 -> {
                // Only the cast can fail here; any model passes.
                argument as InstallPathNavigationModel
                true
            }
            11 -> {
                val model = argument as InstallPathNavigationModel
                model.state != InstallPathNavigationModel.State.ALREADY_REGISTERED
            }
            12 -> {
                val model = argument as InstallPathNavigationModel
                val supportedServices: SupportedServices = model.supportedServices
                // Comparing with true makes a null answer count as unsupported, and network
                // location is checked only when GPS is not supported.
                supportedServices.supportsGPS(SensiApplication.applicationInstance) == true ||
                    model.supportedServices.supportsNetworkLocation(SensiApplication.applicationInstance) == true
            }
            // Branches 13 to 18 each test a single character, e.g. 'T' and 't' both pass branch 15
            // and '5' passes branch 18, while 'a' fails both.
            13 -> (argument as Char) == '-'
            14 -> (argument as Char) == '-'
            15 -> {
                val charValue = argument as Char
                charValue == 'T' || charValue == 't'
            }
            16 -> (argument as Char) == ':'
            17 -> (argument as Char) == ':'
            18 -> {
                val charValue = argument as Char
                charValue in '0'..'9'
            }
            19 -> {
                val response = argument as Response<*>
                // Retrofit treats codes 200 to 299 as successful, so a 404 response yields false.
                response.isSuccessful
            }
            20 -> {
                val builder = argument as ClassSerialDescriptorBuilder
                // Registers one element per JsonElement subtype; defer postpones building each
                // descriptor until first use, so descriptors that refer back to JsonElement do not
                // recurse while this one is still being built.
                builder.element("JsonPrimitive", defer(DeferredDescriptorLambda(28)))
                builder.element("JsonNull", defer(DeferredDescriptorLambda(29)))
                builder.element("JsonLiteral", defer(JsonDescriptorLambda(0)))
                builder.element("JsonObject", defer(JsonDescriptorLambda(1)))
                builder.element("JsonArray", defer(JsonDescriptorLambda(2)))
                Unit
            }
            21 -> {
                val builder = argument as JsonBuilder
                // Lets decoding skip JSON fields that the target class does not declare instead of
                // failing.
                builder.ignoreUnknownKeys = true
                Unit
            }
            22 -> {
                val entry = argument as Map.Entry<*, *>
                val key = entry.key as String
                val value = entry.value as JsonElement
                val builder = StringBuilder()
                // Writes one object member as JSON text, e.g. key id with value 5 becomes "id":5;
                // printQuoted adds the quotes and escapes the key.
                builder.printQuoted(key)
                builder.append(':').append(value).toString()
            }
            // Makes the item span the whole line of the grid.
            23 -> GridItemSpan((argument as LazyGridItemSpanScope).maxLineSpan)
            24 -> {
                argument as Placeable.PlacementScope
                Unit
            }
            25 -> {
                val list = argument as List<*>
                // Rebuilds grid state from a saved pair of first visible item index then its
                // scroll offset, so [3, 120] restores index 3 scrolled by 120 pixels; reading
                // through Number accepts Int or Long entries.
                LazyGridState((list[0] as Number).toInt(), (list[1] as Number).toInt())
            }
            26 -> {
                argument as Int
                // Any index maps to an empty list.
                emptyList<Any>()
            }
            27 -> {
                argument as Int
                -1
            }
            28 -> {
                argument as Placeable.PlacementScope
                Unit
            }
            else -> {
                // After the Int cast, null is returned for every remaining selector.
                argument as Int
                null
            }
        }
    }
}
