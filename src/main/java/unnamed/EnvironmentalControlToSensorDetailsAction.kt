/*
 * Builds navigation directions that carry the icdId, sensorId and title strings and a temperature
 * scale. Each read of arguments builds a fresh Bundle, storing each value under a key equal to its
 * property name.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.velnoren.sensi.R
import com.velnoren.shared.util.TemperatureScale
import java.io.Serializable

data class ActionEnvironmentalControlFragmentToSensorDetailsFragment(
  val icdId: String,
  val sensorId: String,
  val title: String,
  val scale: TemperatureScale
) : NavDirections {
  override val actionId: Int = R.id.action_environmentalControlFragment_to_sensorDetailsFragment

  override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("icdId", this.icdId)
      result.putString("sensorId", this.sensorId)
      result.putString("title", this.title)
      // Parcelable is checked before Serializable, so a type implementing both is stored as a
      // Parcelable. A type implementing neither makes each read of arguments throw.
      if (Parcelable::class.java.isAssignableFrom(TemperatureScale::class.java)) {
        result.putParcelable("scale", this.scale as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(TemperatureScale::class.java)) {
        // Kotlin enum classes are Serializable, so an enum scale takes this branch.
        result.putSerializable("scale", this.scale as Serializable)
      } else {
        throw UnsupportedOperationException(TemperatureScale::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
}
