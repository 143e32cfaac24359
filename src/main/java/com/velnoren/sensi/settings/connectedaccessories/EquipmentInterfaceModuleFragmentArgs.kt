/*
 * Converts the pair of nullable indoor and outdoor EimDetailsParcelize values to and from the
 * Bundle and SavedStateHandle forms used for navigation arguments. When writing, the code checks
 * at run time which interface EimDetailsParcelize implements and stores each value as Parcelable
 * or Serializable, throwing if it implements neither. When reading, both keys must be present,
 * though either may map to null. This lets toBundle/fromBundle and
 * toSavedStateHandle/fromSavedStateHandle round-trip each other.
 */
package com.velnoren.sensi.settings.connectedaccessories

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import kotlin.jvm.JvmStatic

/**
 * Both properties are nullable but not optional: the reading methods throw when a key is absent,
 * so a null value must still be written under its key.
 */
data class EquipmentInterfaceModuleFragmentArgs(

    val indoorEim: EimDetailsParcelize?
,
    val outdoorEim: EimDetailsParcelize?
)
 : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The Parcelable check comes first, so a type implementing both interfaces is stored with
        // putParcelable, and the same test is repeated for each property.
        if (Parcelable::class.java.isAssignableFrom(EimDetailsParcelize::class.java)) {
            // A null indoorEim passes the nullable cast and is stored as a null entry, which keeps
            // the key present for fromBundle.
            result.putParcelable("indoorEim", this.indoorEim as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(EimDetailsParcelize::class.java)) {
            result.putSerializable("indoorEim", this.indoorEim as Serializable?)
        } else {
            // Reached only if EimDetailsParcelize implements neither interface; the exception is
            // thrown before the outdoor value is written, so no partial Bundle is returned.
            throw UnsupportedOperationException(EimDetailsParcelize::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(EimDetailsParcelize::class.java)) {
            result.putParcelable("outdoorEim", this.outdoorEim as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(EimDetailsParcelize::class.java)) {
            result.putSerializable("outdoorEim", this.outdoorEim as Serializable?)
        } else {
            throw UnsupportedOperationException(EimDetailsParcelize::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(EimDetailsParcelize::class.java)) {
            result.set("indoorEim", this.indoorEim as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(EimDetailsParcelize::class.java)) {
            result.set("indoorEim", this.indoorEim as Serializable?)
        } else {
            throw UnsupportedOperationException(EimDetailsParcelize::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(EimDetailsParcelize::class.java)) {
            result.set("outdoorEim", this.outdoorEim as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(EimDetailsParcelize::class.java)) {
            result.set("outdoorEim", this.outdoorEim as Serializable?)
        } else {
            throw UnsupportedOperationException(EimDetailsParcelize::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EquipmentInterfaceModuleFragmentArgs {
            // Sets the class loader so that stored EimDetailsParcelize values can be unmarshalled
            // when the Bundle came through a Parcel.
            bundle.setClassLoader(EquipmentInterfaceModuleFragmentArgs::class.java.classLoader)
            val __indoorEim : EimDetailsParcelize?
            if (bundle.containsKey("indoorEim")) {
                // The interface check only rejects an unsupported type; either kind of stored
                // value is read back with the same get and cast.
                if (Parcelable::class.java.isAssignableFrom(EimDetailsParcelize::class.java) ||
                        Serializable::class.java.isAssignableFrom(EimDetailsParcelize::class.java)) {
                    __indoorEim = bundle.get("indoorEim") as EimDetailsParcelize?
                } else {
                    throw UnsupportedOperationException(EimDetailsParcelize::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // Only an absent key fails here: a Bundle from toBundle with indoorEim set to null
                // still contains the key and yields a null indoorEim.
                throw IllegalArgumentException("Required argument \"indoorEim\" is missing and does not have an android:defaultValue")
            }
            val __outdoorEim : EimDetailsParcelize?
            if (bundle.containsKey("outdoorEim")) {
                if (Parcelable::class.java.isAssignableFrom(EimDetailsParcelize::class.java) ||
                        Serializable::class.java.isAssignableFrom(EimDetailsParcelize::class.java)) {
                    __outdoorEim = bundle.get("outdoorEim") as EimDetailsParcelize?
                } else {
                    throw UnsupportedOperationException(EimDetailsParcelize::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"outdoorEim\" is missing and does not have an android:defaultValue")
            }
            return EquipmentInterfaceModuleFragmentArgs(__indoorEim, __outdoorEim)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                EquipmentInterfaceModuleFragmentArgs {
            // Unlike fromBundle, this sets no class loader and reads values straight from the
            // handle, with the same presence rules.
            val __indoorEim : EimDetailsParcelize?
            if (savedStateHandle.contains("indoorEim")) {
                if (Parcelable::class.java.isAssignableFrom(EimDetailsParcelize::class.java) ||
                        Serializable::class.java.isAssignableFrom(EimDetailsParcelize::class.java)) {
                    __indoorEim = savedStateHandle.get<EimDetailsParcelize?>("indoorEim")
                } else {
                    throw UnsupportedOperationException(EimDetailsParcelize::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"indoorEim\" is missing and does not have an android:defaultValue")
            }
            val __outdoorEim : EimDetailsParcelize?
            if (savedStateHandle.contains("outdoorEim")) {
                if (Parcelable::class.java.isAssignableFrom(EimDetailsParcelize::class.java) ||
                        Serializable::class.java.isAssignableFrom(EimDetailsParcelize::class.java)) {
                    __outdoorEim = savedStateHandle.get<EimDetailsParcelize?>("outdoorEim")
                } else {
                    throw UnsupportedOperationException(EimDetailsParcelize::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"outdoorEim\" is missing and does not have an android:defaultValue")
            }
            return EquipmentInterfaceModuleFragmentArgs(__indoorEim, __outdoorEim)
        }
    }
}
