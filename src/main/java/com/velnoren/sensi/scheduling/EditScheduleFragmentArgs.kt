/*
 * Carries the three navigation arguments for the schedule-editing screen and converts them to and
 * from a Bundle or a SavedStateHandle under the keys "icdId", "scale" and "mode". toBundle and
 * toSavedStateHandle write all three, and fromBundle and fromSavedStateHandle read them back under
 * the same rules. icdId and mode are required, while scale falls back to "f" only when its key is
 * absent. mode is stored as Parcelable when ScheduleType implements it, otherwise as Serializable,
 * and every conversion throws UnsupportedOperationException if it implements neither.
 */
package com.velnoren.sensi.scheduling

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.velnoren.sensi.api.data.ScheduleType
import java.io.Serializable

/**
 * Passes in icdId required on certain screens involving scheduling.
 * Scale is optional and defaults to "f".
 */
public data class EditScheduleFragmentArgs(
  public val icdId: String,
  public val mode: ScheduleType,
  public val scale: String = "f"
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("icdId", this.icdId)
    result.putString("scale", this.scale)
    // Parcelable is tested first, so a type implementing both interfaces is always written with
    // putParcelable. The cast cannot fail because the check is on the declared type itself.
    if (Parcelable::class.java.isAssignableFrom(ScheduleType::class.java)) {
      result.putParcelable("mode", this.mode as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ScheduleType::class.java)) {
      result.putSerializable("mode", this.mode as Serializable)
    } else {
      // The check depends only on the class, not the value, so if it fails here it fails for every
      // instance and in all four conversion methods.
      throw UnsupportedOperationException(ScheduleType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("icdId", this.icdId)
    result.set("scale", this.scale)
    if (Parcelable::class.java.isAssignableFrom(ScheduleType::class.java)) {
      result.set("mode", this.mode as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ScheduleType::class.java)) {
      result.set("mode", this.mode as Serializable)
    } else {
      throw UnsupportedOperationException(ScheduleType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): EditScheduleFragmentArgs {
      // The class loader is set before any read so that a Parcelable stored under "mode" can be
      // unmarshalled into the app's own class.
      bundle.setClassLoader(EditScheduleFragmentArgs::class.java.classLoader)
      val __icdId : String?
      if (bundle.containsKey("icdId")) {
        __icdId = bundle.getString("icdId")
        // A key that is present but holds null is rejected separately from a missing key; both
        // cases throw IllegalArgumentException.
        if (__icdId == null) {
          throw IllegalArgumentException("Argument \"icdId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"icdId\" is missing and does not have an android:defaultValue")
      }
      val __scale : String?
      if (bundle.containsKey("scale")) {
        __scale = bundle.getString("scale")
        if (__scale == null) {
          throw IllegalArgumentException("Argument \"scale\" is marked as non-null but was passed a null value.")
        }
      } else {
        // The default applies only when the key is absent. For example, a bundle holding just
        // icdId and mode yields scale "f", but an explicit null "scale" throws above instead of
        // falling back.
        __scale = "f"
      }
      val __mode : ScheduleType?
      if (bundle.containsKey("mode")) {
        if (Parcelable::class.java.isAssignableFrom(ScheduleType::class.java) ||
            Serializable::class.java.isAssignableFrom(ScheduleType::class.java)) {
          // bundle.get returns an untyped value. Casting to the nullable ScheduleType lets a null
          // reach the explicit check below, while a value of another type throws
          // ClassCastException here.
          __mode = bundle.get("mode") as ScheduleType?
        } else {
          throw UnsupportedOperationException(ScheduleType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__mode == null) {
          throw IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"mode\" is missing and does not have an android:defaultValue")
      }
      return EditScheduleFragmentArgs(__icdId, __mode, __scale)
    }

    /**
     * Applies the same required, default and null rules as fromBundle, reading from the handle
     * instead of a bundle.
     */
    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EditScheduleFragmentArgs {
      val __icdId : String?
      if (savedStateHandle.contains("icdId")) {
        __icdId = savedStateHandle["icdId"]
        if (__icdId == null) {
          throw IllegalArgumentException("Argument \"icdId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"icdId\" is missing and does not have an android:defaultValue")
      }
      val __scale : String?
      if (savedStateHandle.contains("scale")) {
        __scale = savedStateHandle["scale"]
        if (__scale == null) {
          throw IllegalArgumentException("Argument \"scale\" is marked as non-null but was passed a null value")
        }
      } else {
        __scale = "f"
      }
      val __mode : ScheduleType?
      if (savedStateHandle.contains("mode")) {
        if (Parcelable::class.java.isAssignableFrom(ScheduleType::class.java) ||
            Serializable::class.java.isAssignableFrom(ScheduleType::class.java)) {
          // The stored value is read as ScheduleType? because that is the declared type of __mode.
          __mode = savedStateHandle["mode"]
        } else {
          throw UnsupportedOperationException(ScheduleType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__mode == null) {
          throw IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"mode\" is missing and does not have an android:defaultValue")
      }
      return EditScheduleFragmentArgs(__icdId, __mode, __scale)
    }
  }
}
