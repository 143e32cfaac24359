/*
 * Carries the navigation arguments for the available schedule types screen: a required icdId and a
 * scale that defaults to "f". toBundle and toSavedStateHandle write both values under the keys
 * "icdId" and "scale", and fromBundle and fromSavedStateHandle read them back from those same
 * keys, so the key strings must match across all four methods. Reading throws
 * IllegalArgumentException when icdId is absent or when either key holds null.
 */
package com.velnoren.sensi.scheduling

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AvailableScheduleTypesFragmentArgs(
  val icdId: String,
  val scale: String = "f"
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("icdId", this.icdId)
    result.putString("scale", this.scale)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("icdId", this.icdId)
    result.set("scale", this.scale)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AvailableScheduleTypesFragmentArgs {
      // Sets the class loader before any read, so the Bundle can unpack its stored values with
      // this app's classes.
      bundle.classLoader = AvailableScheduleTypesFragmentArgs::class.java.classLoader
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
        // Only an absent scale key falls back to "f"; a key that is present but holds null still
        // throws, just as icdId does.
        if (__scale == null) {
          throw IllegalArgumentException("Argument \"scale\" is marked as non-null but was passed a null value.")
        }
      } else {
        __scale = "f"
      }
      return AvailableScheduleTypesFragmentArgs(
          __icdId, __scale
        )
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        AvailableScheduleTypesFragmentArgs {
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
      return AvailableScheduleTypesFragmentArgs(
          __icdId, __scale
        )
    }
  }
}
