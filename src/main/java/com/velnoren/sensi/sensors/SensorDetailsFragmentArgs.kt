/*
 * Holds the four required navigation arguments of a sensor details fragment and converts them to
 * and from a Bundle or a SavedStateHandle. toBundle is read back by fromBundle, and
 * toSavedStateHandle by fromSavedStateHandle, so the key strings icdId, sensorId, title and scale
 * must match on both sides. The three strings are stored as plain strings. TemperatureScale is
 * stored as Parcelable or Serializable, chosen at runtime by checking which interface its class
 * implements. The readers throw IllegalArgumentException when any key is absent or holds null,
 * since no argument has a default.
 */
package com.velnoren.sensi.sensors

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.velnoren.shared.util.TemperatureScale
import java.io.Serializable
import kotlin.jvm.JvmStatic

/**
 * Every property is non-null and has no default value, so all four keys must be present and
 * non-null whenever the arguments are rebuilt.
 */
data class SensorDetailsFragmentArgs(
    val icdId: String,
    val sensorId: String,
    val title: String,
    val scale: TemperatureScale
) : NavArgs {
    /**
     * Writes each property under a key equal to its name, which is what fromBundle looks up.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("icdId", this.icdId)
        result.putString("sensorId", this.sensorId)
        result.putString("title", this.title)
        // Parcelable is tested first, so a scale class implementing both interfaces is stored as
        // Parcelable; an enum is java.io.Serializable and takes the second branch.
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

    /**
     * Builds a new handle using the same keys and the same scale encoding as toBundle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["icdId"] = this.icdId
        result["sensorId"] = this.sensorId
        result["title"] = this.title
        // Same order of checks as in toBundle, so the scale is stored the same way in both
        // containers.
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

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SensorDetailsFragmentArgs {
            // Gives the bundle this class's loader before any read, so a Parcelable scale value
            // can be unmarshalled with a loader that knows the app's classes.
            bundle.classLoader = SensorDetailsFragmentArgs::class.java.classLoader
            val __icdId : String
            // containsKey separates a missing key from a key that is present but null, so each
            // case gets its own message; an empty string passes both checks.
            if (bundle.containsKey("icdId")) {
                __icdId = bundle.getString("icdId")
                        ?:
                        throw IllegalArgumentException("Argument \"icdId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"icdId\" is missing and does not have an android:defaultValue")
            }
            val __sensorId : String
            if (bundle.containsKey("sensorId")) {
                __sensorId = bundle.getString("sensorId")
                        ?:
                        throw IllegalArgumentException("Argument \"sensorId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"sensorId\" is missing and does not have an android:defaultValue")
            }
            val __title : String
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
                        ?:
                        throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            // Declared nullable so the explicit null check below can report a clear error; after
            // that check it smart casts to non-null for the constructor.
            val __scale : TemperatureScale?
            if (bundle.containsKey("scale")) {
                if (Parcelable::class.java.isAssignableFrom(TemperatureScale::class.java) ||
                        Serializable::class.java.isAssignableFrom(TemperatureScale::class.java)) {
                    // bundle.get returns Any?, so a value of some other type stored under scale
                    // fails this cast with ClassCastException rather than
                    // IllegalArgumentException.
                    @Suppress("UNCHECKED_CAST")
                    __scale = bundle.get("scale") as TemperatureScale?
                } else {
                    throw UnsupportedOperationException(TemperatureScale::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Reached when the key exists but maps to null, for example after a
                // putSerializable with null.
                if(__scale == null) {
                    throw IllegalArgumentException("Argument \"scale\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"scale\" is missing and does not have an android:defaultValue")
            }
            // Reached only when all four keys held non-null values.
            return SensorDetailsFragmentArgs(__icdId, __sensorId, __title, __scale)
        }

        /**
         * Mirrors fromBundle key for key, but reads through the handle's generic get, whose type
         * parameter is inferred from each local; no class loader step is made here.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SensorDetailsFragmentArgs {
            val __icdId : String?
            if (savedStateHandle.contains("icdId")) {
                // The handle's get returns a nullable value, so each local is nullable and is
                // smart cast to non-null once its null check passes.
                __icdId = savedStateHandle["icdId"]
                if (__icdId == null) {
                    throw IllegalArgumentException("Argument \"icdId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"icdId\" is missing and does not have an android:defaultValue")
            }
            val __sensorId : String?
            if (savedStateHandle.contains("sensorId")) {
                __sensorId = savedStateHandle["sensorId"]
                if (__sensorId == null) {
                    throw IllegalArgumentException("Argument \"sensorId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"sensorId\" is missing and does not have an android:defaultValue")
            }
            val __title : String?
            if (savedStateHandle.contains("title")) {
                __title = savedStateHandle["title"]
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val __scale : TemperatureScale?
            if (savedStateHandle.contains("scale")) {
                if (Parcelable::class.java.isAssignableFrom(TemperatureScale::class.java) ||
                        Serializable::class.java.isAssignableFrom(TemperatureScale::class.java)) {
                    // Unlike fromBundle, there is no explicit cast here; the type comes from the
                    // declared TemperatureScale? local.
                    __scale = savedStateHandle["scale"]
                } else {
                    throw UnsupportedOperationException(TemperatureScale::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if(__scale == null) {
                    throw IllegalArgumentException("Argument \"scale\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"scale\" is missing and does not have an android:defaultValue")
            }
            // The order of arguments here must match the constructor: icdId, sensorId, title,
            // scale.
            return SensorDetailsFragmentArgs(__icdId, __sensorId, __title, __scale)
        }
    }
}
