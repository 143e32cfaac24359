/*
 * Holds the navigation arguments for the schedules list screen and moves them to and from a Bundle
 * or a SavedStateHandle under the keys "title", "icdId", "scale" and "mode". Title, icdId and mode
 * are required. Scale defaults to "f" only when its key is absent, and a key that is present but
 * holds null throws IllegalArgumentException. Mode is stored as Parcelable or as Serializable,
 * depending on which one ScheduleType implements at runtime. If it implements neither, every
 * method throws UnsupportedOperationException.
 */
package com.velnoren.sensi.scheduling

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.velnoren.sensi.api.data.ScheduleType
import java.io.Serializable

data class SchedulesListFragmentArgs(
  val title: String,
  val icdId: String,
  val mode: ScheduleType,
  val scale: String = "f"
) : NavArgs {
  /**
   * Writes the same keys that fromBundle reads, so a round trip gives back an equal object.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("title", this.title)
    result.putString("icdId", this.icdId)
    result.putString("scale", this.scale)
    // Parcelable is checked first, so a type that implements both is stored as Parcelable. An
    // enum, being Serializable, takes the second branch.
    if (Parcelable::class.java.isAssignableFrom(ScheduleType::class.java)) {
      result.putParcelable("mode", this.mode as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ScheduleType::class.java)) {
      result.putSerializable("mode", this.mode as Serializable)
    } else {
      throw UnsupportedOperationException(ScheduleType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Uses the same keys and the same mode dispatch as toBundle, so fromSavedStateHandle can rebuild
   * the object.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("title", this.title)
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

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SchedulesListFragmentArgs {
      // Sets the bundle's class loader to the app's own, so a Parcelable or Serializable mode of
      // an app class can be read back.
      bundle.classLoader = SchedulesListFragmentArgs::class.java.classLoader
      val __title : String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val __icdId : String?
      if (bundle.containsKey("icdId")) {
        __icdId = bundle.getString("icdId")
        if (__icdId == null) {
          throw IllegalArgumentException("Argument \"icdId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"icdId\" is missing and does not have an android:defaultValue")
      }
      // For example, a bundle with title, icdId and mode but no "scale" key gives scale "f". A
      // "scale" key that holds null throws instead.
      val __scale : String?
      if (bundle.containsKey("scale")) {
        __scale = bundle.getString("scale")
        if (__scale == null) {
          throw IllegalArgumentException("Argument \"scale\" is marked as non-null but was passed a null value.")
        }
      } else {
        __scale = "f"
      }
      val __mode : ScheduleType?
      if (bundle.containsKey("mode")) {
        // This only checks that ScheduleType can be stored. A value of another type under "mode"
        // fails in the cast with ClassCastException.
        if (Parcelable::class.java.isAssignableFrom(ScheduleType::class.java) ||
            Serializable::class.java.isAssignableFrom(ScheduleType::class.java)) {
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
      // In the constructor, mode comes before scale, which differs from the order of the checks
      // above.
      return SchedulesListFragmentArgs(__title, __icdId, __mode, __scale)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SchedulesListFragmentArgs {
      val __title : String?
      if (savedStateHandle.contains("title")) {
        __title = savedStateHandle["title"]
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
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
        // Matches the constructor default, so a missing key and an omitted argument agree.
        __scale = "f"
      }
      val __mode : ScheduleType?
      if (savedStateHandle.contains("mode")) {
        if (Parcelable::class.java.isAssignableFrom(ScheduleType::class.java) ||
            Serializable::class.java.isAssignableFrom(ScheduleType::class.java)) {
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
      // Gives an object equal to the one passed to toSavedStateHandle when the handle came from
      // that method.
      return SchedulesListFragmentArgs(__title, __icdId, __mode, __scale)
    }
  }
}
