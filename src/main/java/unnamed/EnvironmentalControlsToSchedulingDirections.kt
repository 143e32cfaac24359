/*
 * Wraps the three scheduling arguments as a navigation action with a fixed action id and hands
 * them to the navigation library as a Bundle under fixed string keys. Equality, hashing and text
 * form use exactly these three values, so two instances with equal arguments count as the same
 * request.
 */
package unnamed

import android.os.Bundle

import androidx.navigation.NavDirections

import com.velnoren.sensi.R

class EnvironmentalControlsToSchedulingDirections(
    val icdId: String,
    val scale: String,
    val initialRoute: String?
) : NavDirections {

    override val actionId: Int = R.id.action_environmental_controls_to_scheduling

    /**
     * A new Bundle is built on every read, so changes made to a returned Bundle never reach the
     * fields; a null initialRoute goes in as null.
     */
    override val arguments: Bundle
        get() = Bundle().apply {
            putString("icdId", icdId)
            putString("scale", scale)
            putString("initialRoute", initialRoute)
        }

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is EnvironmentalControlsToSchedulingDirections -> false
            icdId != other.icdId -> false
            scale != other.scale -> false
            initialRoute != other.initialRoute -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        return (icdId.hashCode() * 31 + scale.hashCode()) * 31 + (initialRoute?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "ActionEnvironmentalControlsToScheduling(icdId=$icdId, scale=$scale, initialRoute=$initialRoute)"
    }
}
