/*
 * Carries the scheduling screen's launch arguments and converts them to and from a Bundle or
 * SavedStateHandle under the same three keys. icdId and scale are required and non-null on both
 * read paths, while initialRoute may be absent or null.
 */
package com.velnoren.sensi.scheduling_v2

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class SchedulingActivityArgs(
  public val icdId: String,
  public val scale: String,
  public val initialRoute: String? = null
) : NavArgs {
  @Suppress("DEPRECATION")
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("icdId", this.icdId)
    result.putString("scale", this.scale)
    // initialRoute is written even when null, so the key is present and reading it back gives null
    // again.
    result.putString("initialRoute", this.initialRoute)
    return result
  }

  /**
   * Writes the same keys as toBundle, so fromSavedStateHandle accepts its output.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("icdId", this.icdId)
    result.set("scale", this.scale)
    result.set("initialRoute", this.initialRoute)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): SchedulingActivityArgs {
      // Set before any read so values in the bundle are unparcelled with this class's loader.
      bundle.setClassLoader(SchedulingActivityArgs::class.java.classLoader)
      // An absent key and a stored null both throw IllegalArgumentException, with different
      // messages to tell the cases apart.
      val __icdId : String?
      if (bundle.containsKey("icdId")) {
        __icdId = bundle.getString("icdId")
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
        throw IllegalArgumentException("Required argument \"scale\" is missing and does not have an android:defaultValue")
      }
      val __initialRoute : String?
      if (bundle.containsKey("initialRoute")) {
        __initialRoute = bundle.getString("initialRoute")
      } else {
        __initialRoute = null
      }
      return SchedulingActivityArgs(__icdId, __scale, __initialRoute)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SchedulingActivityArgs {
      // Mirrors fromBundle's rules for each key, so arguments from either source are validated the
      // same way.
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
        throw IllegalArgumentException("Required argument \"scale\" is missing and does not have an android:defaultValue")
      }
      val __initialRoute : String?
      if (savedStateHandle.contains("initialRoute")) {
        __initialRoute = savedStateHandle["initialRoute"]
      } else {
        __initialRoute = null
      }
      return SchedulingActivityArgs(__icdId, __scale, __initialRoute)
    }
  }
}
