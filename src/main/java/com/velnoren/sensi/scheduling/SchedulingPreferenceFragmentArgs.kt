/*
 * Carries the two navigation arguments of the scheduling preference screen and converts them to
 * and from a Bundle or a SavedStateHandle under the keys "icdId" and "scale". icdId is required
 * and must be non-null when read back. scale falls back to "f" when its key is absent but still
 * rejects an explicit null. Writing and reading use the same keys, so a round trip gives an equal
 * object.
 */
package com.velnoren.sensi.scheduling

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class SchedulingPreferenceFragmentArgs(
  public val icdId: String,
  public val scale: String = "f",
) : NavArgs {
  /**
   * Both fields are written, including a defaulted scale, so fromBundle always finds the scale
   * key.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("icdId", this.icdId)
    result.putString("scale", this.scale)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("icdId", this.icdId)
    result.set("scale", this.scale)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): SchedulingPreferenceFragmentArgs {
      bundle.classLoader = SchedulingPreferenceFragmentArgs::class.java.classLoader
      val __icdId : String?
      if (bundle.containsKey("icdId")) {
        __icdId = bundle.getString("icdId")
        if (__icdId == null) {
          throw IllegalArgumentException("Argument \"icdId\" is marked as non-null but was passed a null value.")
        }
      } else {
        // A missing icdId key throws here, while a key that is present with a null value throws in
        // the branch above.
        throw IllegalArgumentException("Required argument \"icdId\" is missing and does not have an android:defaultValue")
      }
      val __scale : String?
      if (bundle.containsKey("scale")) {
        __scale = bundle.getString("scale")
        if (__scale == null) {
          throw IllegalArgumentException("Argument \"scale\" is marked as non-null but was passed a null value.")
        }
      } else {
        // Used only when the key is absent; for example, a bundle holding just icdId gives scale
        // "f".
        __scale = "f"
      }
      return SchedulingPreferenceFragmentArgs(__icdId, __scale)
    }

    /**
     * Applies the same rules as fromBundle, reading from a SavedStateHandle instead.
     */
    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        SchedulingPreferenceFragmentArgs {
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
      return SchedulingPreferenceFragmentArgs(__icdId, __scale)
    }
  }
}
