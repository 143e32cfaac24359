/*
 * Converts the four arguments for editing a schedule to and from a Bundle or a SavedStateHandle,
 * using the fixed keys "icdId", "scale", "mode" and "scheduleParcel". toBundle pairs with
 * fromBundle, and toSavedStateHandle pairs with fromSavedStateHandle, so each reader expects
 * exactly the keys its writer stores. The readers throw IllegalArgumentException when icdId, mode
 * or scheduleParcel is missing or null, but fall back to "f" when scale is absent. ScheduleType
 * and ScheduleParcel values are stored as Parcelable if their class implements it, otherwise as
 * Serializable, and UnsupportedOperationException is thrown if the class implements neither.
 */
package com.velnoren.sensi.scheduling

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.velnoren.sensi.api.data.ScheduleType
import java.io.Serializable

/**
 * Pass details of the schedule being edited to the Activity in the form of this class properties.
 * Also this class includes functions to convert values to [Bundle] and [SavedStateHandle] which
 * hold the same data in a common key-value format.
 */
data class EditScheduleActivityArgs(
        val icdId: String,
        val mode: ScheduleType,
        val scheduleParcel: ScheduleParcel,
        val scale: String = "f"
) : NavArgs {
    /**
     * The two strings are written directly. For each object, Parcelable is tested before
     * Serializable, so a type that implements both is always stored with putParcelable.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("icdId", this.icdId)
        result.putString("scale", this.scale)
        // The test is on the declared class, not on the instance, so every call takes the same
        // branch.
        if (Parcelable::class.java.isAssignableFrom(ScheduleType::class.java)) {
            result.putParcelable("mode", this.mode as Parcelable)
        } else {
            if (!Serializable::class.java.isAssignableFrom(ScheduleType::class.java)) {
                // Throwing here means no bundle is produced without a mode entry, since fromBundle
                // would otherwise reject it later as missing.
                throw UnsupportedOperationException(ScheduleType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }

            result.putSerializable("mode", this.mode as Serializable)
        }

        // Same Parcelable-then-Serializable choice as for mode, applied to the schedule data.
        if (Parcelable::class.java.isAssignableFrom(ScheduleParcel::class.java)) {
            result.putParcelable("scheduleParcel", this.scheduleParcel as Parcelable)
        } else {
            if (!Serializable::class.java.isAssignableFrom(ScheduleParcel::class.java)) {
                throw UnsupportedOperationException(ScheduleParcel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }

            result.putSerializable("scheduleParcel", this.scheduleParcel as Serializable)
        }

        return result
    }

    /**
     * Mirrors toBundle key for key, so fromSavedStateHandle reads the same names and gets the same
     * default and null rules.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result: SavedStateHandle = SavedStateHandle()
        result.set("icdId", this.icdId)
        result.set("scale", this.scale)
        if (Parcelable::class.java.isAssignableFrom(ScheduleType::class.java)) {
            result.set("mode", this.mode as Parcelable)
        } else {
            if (!Serializable::class.java.isAssignableFrom(ScheduleType::class.java)) {
                throw UnsupportedOperationException(ScheduleType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }

            result.set("mode", this.mode as Serializable)
        }

        if (Parcelable::class.java.isAssignableFrom(ScheduleParcel::class.java)) {
            result.set("scheduleParcel", this.scheduleParcel as Parcelable)
        } else {
            if (!Serializable::class.java.isAssignableFrom(ScheduleParcel::class.java)) {
                throw UnsupportedOperationException(ScheduleParcel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }

            result.set("scheduleParcel", this.scheduleParcel as Serializable)
        }

        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditScheduleActivityArgs {
            // Setting the class loader lets Parcelable values such as ScheduleParcel be
            // unmarshalled with the app's classes; otherwise reading a custom Parcelable from a
            // parcelled bundle can fail with ClassNotFoundException.
            bundle.setClassLoader(EditScheduleActivityArgs::class.java.getClassLoader())
            val __icdId: String?
            if (bundle.containsKey("icdId")) {
                __icdId = bundle.getString("icdId")
                if (__icdId == null) {
                    throw IllegalArgumentException("Argument \"icdId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"icdId\" is missing and does not have an android:defaultValue")
            }
            val `__scale`: String?
            if (bundle.containsKey("scale")) {
                `__scale` = bundle.getString("scale")
                if (`__scale` == null) {
                    throw IllegalArgumentException("Argument \"scale\" is marked as non-null but was passed a null value.")
                }
            } else {
                `__scale` = "f"
            }

            val modeClass: Class<ScheduleType>
            val __mode: ScheduleType?
            if (bundle.containsKey("mode")) {
                modeClass = ScheduleType::class.java
                // An enum ScheduleType passes this check because Java enums are Serializable.
                if (!Parcelable::class.java.isAssignableFrom(modeClass) && !Serializable::class.java.isAssignableFrom(modeClass)) {
                    throw UnsupportedOperationException(ScheduleType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // bundle.get returns whatever putParcelable or putSerializable stored, so one cast
                // covers both write paths; a value of any other type makes the cast throw
                // ClassCastException.
                __mode = bundle.get("mode") as ScheduleType?
                if (__mode == null) {
                    throw IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"mode\" is missing and does not have an android:defaultValue")
            }

            val parcelClass: Class<ScheduleParcel>
            val __scheduleParcel: ScheduleParcel?
            if (bundle.containsKey("scheduleParcel")) {
                parcelClass = ScheduleParcel::class.java
                // The same type check as for mode, repeated for the schedule data before it is
                // read.
                if (!Parcelable::class.java.isAssignableFrom(parcelClass) && !Serializable::class.java.isAssignableFrom(parcelClass)) {
                    throw UnsupportedOperationException(ScheduleParcel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                __scheduleParcel = bundle.get("scheduleParcel") as ScheduleParcel?
                if (__scheduleParcel == null) {
                    throw IllegalArgumentException("Argument \"scheduleParcel\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"scheduleParcel\" is missing and does not have an android:defaultValue")
            }

            // The constructor takes scale last, so the order here differs from the order in which
            // the keys are read.
            return EditScheduleActivityArgs(__icdId, __mode, __scheduleParcel, `__scale`)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EditScheduleActivityArgs {
            val __icdId: String?
            if (savedStateHandle.contains("icdId")) {
                __icdId = savedStateHandle.get<String>("icdId")
                if (__icdId == null) {
                    throw IllegalArgumentException("Argument \"icdId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"icdId\" is missing and does not have an android:defaultValue")
            }

            val `__scale`: String?
            if (savedStateHandle.contains("scale")) {
                `__scale` = savedStateHandle.get<String>("scale")
                if (`__scale` == null) {
                    throw IllegalArgumentException("Argument \"scale\" is marked as non-null but was passed a null value")
                }
            } else {
                // A handle with no "scale" entry yields "f", matching the constructor default.
                `__scale` = "f"
            }

            val modeClass: Class<ScheduleType>
            val __mode: ScheduleType?
            if (savedStateHandle.contains("mode")) {
                modeClass = ScheduleType::class.java
                if (!Parcelable::class.java.isAssignableFrom(modeClass) && !Serializable::class.java.isAssignableFrom(modeClass)) {
                    throw UnsupportedOperationException(ScheduleType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // The handle returns the stored object itself, so both the Parcelable and the
                // Serializable write paths come back through this one typed get.
                __mode = savedStateHandle.get<ScheduleType>("mode")
                if (__mode == null) {
                    throw IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"mode\" is missing and does not have an android:defaultValue")
            }

            val parcelClass: Class<ScheduleParcel>
            val __scheduleParcel: ScheduleParcel?
            if (savedStateHandle.contains("scheduleParcel")) {
                parcelClass = ScheduleParcel::class.java
                if (!Parcelable::class.java.isAssignableFrom(parcelClass) && !Serializable::class.java.isAssignableFrom(parcelClass)) {
                    throw UnsupportedOperationException(ScheduleParcel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                __scheduleParcel = savedStateHandle.get<ScheduleParcel>("scheduleParcel")
                if (__scheduleParcel == null) {
                    throw IllegalArgumentException("Argument \"scheduleParcel\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"scheduleParcel\" is missing and does not have an android:defaultValue")
            }

            // Constructor order puts scale last, as in fromBundle.
            return EditScheduleActivityArgs(__icdId, __mode, __scheduleParcel, `__scale`)
        }
    }
}
