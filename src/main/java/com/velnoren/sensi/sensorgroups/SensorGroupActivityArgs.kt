/*
 * Holds the activity's two launch arguments and converts them to and from a Bundle or a
 * SavedStateHandle under the keys "icdId" and "selectedGroupId". The two to-methods write those
 * keys, while fromBundle and fromSavedStateHandle read them back. A missing key or a null value is
 * rejected with IllegalArgumentException, so the key strings must stay identical on both sides.
 */
package com.velnoren.sensi.sensorgroups

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class SensorGroupActivityArgs(
    val icdId: String,
    val selectedGroupId: Int
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("icdId", this.icdId)
        result.putInt("selectedGroupId", this.selectedGroupId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("icdId", this.icdId)
        result.set("selectedGroupId", this.selectedGroupId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SensorGroupActivityArgs {
            // Set before reading so that any values in the bundle that need class loading are
            // resolved with this class's loader.
            bundle.setClassLoader(SensorGroupActivityArgs::class.java.classLoader)
            if (bundle.containsKey("icdId")) {
                // A present key can still map to null, so presence and non-null are checked
                // separately; requireNotNull throws IllegalArgumentException with this message.
                val icdId: String? = bundle.getString("icdId")
                requireNotNull(icdId) {
                    "Argument \"icdId\" is marked as non-null but was passed a null value."
                }
                if (bundle.containsKey("selectedGroupId")) {
                    // The containsKey check must come first, because getInt returns 0 for an
                    // absent key, which would otherwise pass silently as group id 0.
                    val selectedGroupId: Int = bundle.getInt("selectedGroupId")
                    return SensorGroupActivityArgs(icdId, selectedGroupId)
                } else {
                    throw IllegalArgumentException("Required argument \"selectedGroupId\" is missing and does not have an android:defaultValue")
                }
            } else {
                throw IllegalArgumentException("Required argument \"icdId\" is missing and does not have an android:defaultValue")
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                SensorGroupActivityArgs {
            val icdId : String?
            if (savedStateHandle.contains("icdId")) {
                icdId = savedStateHandle["icdId"]
                requireNotNull(icdId) {
                    "Argument \"icdId\" is marked as non-null but was passed a null value"
                }
            } else {
                throw IllegalArgumentException("Required argument \"icdId\" is missing and does not have an android:defaultValue")
            }

            // Values in the handle come back nullable, so this is declared Int? and null is
            // rejected explicitly; for example, a handle holding icdId "x" and a null
            // selectedGroupId throws here instead of building an args object.
            val selectedGroupId : Int?
            if (savedStateHandle.contains("selectedGroupId")) {
                selectedGroupId = savedStateHandle["selectedGroupId"]
                if (selectedGroupId == null) {
                    throw IllegalArgumentException("Argument \"selectedGroupId\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"selectedGroupId\" is missing and does not have an android:defaultValue")
            }

            return SensorGroupActivityArgs(icdId, selectedGroupId)
        }
    }
}
