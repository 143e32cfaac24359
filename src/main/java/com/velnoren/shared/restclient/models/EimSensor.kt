/*
 * Holds one sensor record decoded from JSON with kotlinx.serialization, mapping snake_case keys
 * and lowercase enum strings onto Kotlin properties and constants. The nested signal strength enum
 * also turns each level into a display color and a localized label.
 */
package com.velnoren.shared.restclient.models

import com.velnoren.shared.ColorDefinitions
import com.velnoren.shared.LocaleDefinitions
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EimSensor(
    val id: String,
    val type: Type,
    @SerialName("signal_strength_enum")
    val signalStrength: SignalStrength,
    @SerialName("firmware_version")
    val firmwareVersion: String,
    @SerialName("hp_defrost")
    val hpDefrost: Boolean? = null,
) {
    @Serializable
    enum class Type {
        @SerialName("indoor")
        Indoor,
        @SerialName("outdoor")
        Outdoor,
        @SerialName("undefined")
        Undefined
        ;
    }

    @Serializable
    enum class SignalStrength {
        @SerialName("poor")
        Poor,
        @SerialName("good")
        Good,
        @SerialName("weak")
        Weak,
        @SerialName("strong")
        Strong
        ;

        /**
         * Good and Strong both map to green, so only Poor and Weak stand out by color.
         */
        val color: ColorDefinitions
            get() {
                return when(this) {
                    Poor -> ColorDefinitions.WARNING_RED
                    Weak -> ColorDefinitions.CAUTION_YELLOW
                    Good -> ColorDefinitions.GOOD_GREEN
                    Strong -> ColorDefinitions.GOOD_GREEN
                }
            }

        val localizedValue: String
            get() = when(this) {
                Poor -> LocaleDefinitions.POOR.getLocalizedValue()
                Weak -> LocaleDefinitions.WEAK.getLocalizedValue()
                Good -> LocaleDefinitions.GOOD.getLocalizedValue()
                Strong -> LocaleDefinitions.STRONG.getLocalizedValue()
            }
    }

}
