/*
 * Holds the sensors list screen's two navigation arguments, a non-null icdId string and a
 * TemperatureScale, and converts them to and from a Bundle or a SavedStateHandle under the keys
 * "icdId" and "scale". Both factories throw IllegalArgumentException when a key is missing or
 * holds null, and UnsupportedOperationException when TemperatureScale is neither Parcelable nor
 * Serializable. The writers use the same keys, so a round trip yields an equal instance.
 */
package com.velnoren.sensi.sensors

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.velnoren.shared.util.TemperatureScale
import java.io.Serializable

@StabilityInferred(parameters = 1)
data class SensorsListFragmentArgs(
    val icdId: String,
    val scale: TemperatureScale
                                  ): NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SensorsListFragmentArgs {
            // Sets the class loader so a parcelled or serialized scale can be rebuilt with the
            // app's classes.
            bundle.classLoader = SensorsListFragmentArgs::class.java.classLoader
            val __icdId : String?
            if (bundle.containsKey("icdId")) {
                __icdId = bundle.getString("icdId")
                if (__icdId == null) {
                    throw IllegalArgumentException("Argument \"icdId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"icdId\" is missing and does not have an android:defaultValue")
            }
            val __scale : TemperatureScale?
            if (bundle.containsKey("scale")) {
                // The check is on the class, not the value, so it gives the same result on every
                // call; any enum passes through Serializable, since every Java enum implements it.
                if (Parcelable::class.java.isAssignableFrom(TemperatureScale::class.java)
                    || Serializable::class.java.isAssignableFrom(TemperatureScale::class.java)) {
                    // A stored value of another type fails this cast with ClassCastException.
                    __scale = bundle.get("scale") as TemperatureScale?
                    if (__scale == null) {
                        throw IllegalArgumentException("Argument \"scale\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(TemperatureScale::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"scale\" is missing and does not have an android:defaultValue")
            }
            return SensorsListFragmentArgs(
                __icdId, __scale
                                          )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SensorsListFragmentArgs {
            // Same checks as fromBundle; no class loader step because values are read from the
            // handle's own store.
            val __icdId : String?
            if (savedStateHandle.contains("icdId")) {
                // The value's type is taken from the declared String?, so a non-string value fails
                // on assignment.
                __icdId = savedStateHandle["icdId"]
                if (__icdId == null) {
                    throw IllegalArgumentException("Argument \"icdId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"icdId\" is missing and does not have an android:defaultValue")
            }
            val __scale : TemperatureScale?
            if (savedStateHandle.contains("scale")) {
                if (Parcelable::class.java.isAssignableFrom(TemperatureScale::class.java)
                    || Serializable::class.java.isAssignableFrom(TemperatureScale::class.java)) {
                    __scale = savedStateHandle["scale"]
                    if (__scale == null) {
                        throw IllegalArgumentException("Argument \"scale\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(TemperatureScale::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"scale\" is missing and does not have an android:defaultValue")
            }
            return SensorsListFragmentArgs(
                __icdId, __scale
                                          )
        }
    }


    /**
     * The casts are only reached after isAssignableFrom has confirmed them.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("icdId", this.icdId)
        // Parcelable is tried first, so a type implementing both is stored with putParcelable.
        if (Parcelable::class.java.isAssignableFrom(TemperatureScale::class.java)) {
            result.putParcelable("scale", this.scale as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TemperatureScale::class.java)) {
            result.putSerializable("scale", this.scale as Serializable)
        } else {
            throw UnsupportedOperationException(TemperatureScale::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // Mirrors toBundle with the same keys and order of checks.
        result["icdId"] = this.icdId
        if (Parcelable::class.java.isAssignableFrom(TemperatureScale::class.java)) {
            result["scale"] = this.scale as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(TemperatureScale::class.java)) {
            result["scale"] = this.scale as Serializable
        } else {
            throw UnsupportedOperationException(TemperatureScale::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }
}
