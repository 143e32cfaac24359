/*
 * Carries the arguments for the setpoint-event edit screen and converts them to and from a Bundle
 * or a SavedStateHandle under the keys "icdId" and "isDeletable". Both from-methods require the
 * "icdId" key to be present and throw IllegalArgumentException when it is absent, although its
 * stored value may be null. A missing "isDeletable" falls back to false.
 */
package com.velnoren.sensi.scheduling

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class EditSetpointEventFragmentArgs(
    val icdId: String?,
    val isDeletable: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isDeletable", this.isDeletable)
        result.putString("icdId", this.icdId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("isDeletable", this.isDeletable)
        result.set("icdId", this.icdId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditSetpointEventFragmentArgs {
            // Sets the class loader on the bundle before any value is read from it.
            bundle.setClassLoader(EditSetpointEventFragmentArgs::class.java.classLoader)
            val __isDeletable : Boolean
            // When the key is absent, isDeletable falls back to false, which matches the
            // constructor default.
            if (bundle.containsKey("isDeletable")) {
                __isDeletable = bundle.getBoolean("isDeletable")
            } else {
                __isDeletable = false
            }
            // Only the presence of the key is checked here, so a bundle holding a null "icdId"
            // still produces args with a null icdId.
            if (bundle.containsKey("icdId")) {
                val icdId : String?
                icdId = bundle.getString("icdId")
                return EditSetpointEventFragmentArgs(icdId, __isDeletable)
            } else {
                throw IllegalArgumentException("Required argument \"icdId\" is missing and does not have an android:defaultValue")
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                EditSetpointEventFragmentArgs {
            val __isDeletable : Boolean?
            if (savedStateHandle.contains("isDeletable")) {
                __isDeletable = savedStateHandle["isDeletable"]
                // A SavedStateHandle can hold an explicit null under a key. That is rejected here
                // because the argument is a non-null Boolean, whereas an absent key defaults to
                // false.
                if (__isDeletable == null) {
                    throw IllegalArgumentException("Argument \"isDeletable\" of type boolean does not support null values")
                }
            } else {
                __isDeletable = false
            }
            // This mirrors fromBundle: a missing "icdId" key throws, but a stored null is
            // accepted.
            if (savedStateHandle.contains("icdId")) {
                val icdId : String?
                icdId = savedStateHandle["icdId"]
                return EditSetpointEventFragmentArgs(icdId, __isDeletable)
            } else {
                throw IllegalArgumentException("Required argument \"icdId\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
