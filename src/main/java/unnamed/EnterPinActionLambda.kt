/*
 * One Function0 runs one of three EnterPinFragment actions, and kind picks the action. Kind 0
 * locks the UI and either finishes at once for LEGACY devices or sends a secure-session request.
 * That request carries a kind-2 instance, so completing it leads back into onSecureSessionSuccess.
 * Kind 1 returns the indicator view, or null.
 */
package unnamed

import android.view.View

import com.velnoren.sensi.R
import com.velnoren.sensi.install.fragments.connection.EnterPinFragment
import com.velnoren.shared.wirepicker.configuration.SensiType
import com.wang.avi.AVLoadingIndicatorView

import timber.log.Timber

class EnterPinActionLambda(
    val fragment: EnterPinFragment,
    val kind: Int,
) : Function0<Any?> {

    /**
     * Actions of [EnterPinFragment], selected by [kind]: start the secure session,
     * look up the loading indicator, or continue once the session is set up.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // Show the loading state and disable input, then branch on SensiType
                fragment.loadingIndicatorLazy.value?.visibility = View.VISIBLE
                fragment.installationActivity.enableNextButton(false)
                fragment.pinEditText?.isEnabled = false

                // Both values are read before the branch, but only the non-legacy branch sends a
                // request.
                val emersonThermostat = fragment.installationActivity.emersonThermostat
                val sensiType = fragment.sensiType

                Timber.d("EnterPinFragment.createSecureSession")
                if (sensiType == SensiType.LEGACY) {
                    fragment.onSecureSessionSuccess()
                } else {
                    // pin stays null when the field or its text is absent.
                    var pin: String? = null
                    val pinEditTextText = fragment.pinEditText
                    if (pinEditTextText != null) {
                        val editable = pinEditTextText.text
                        if (editable != null) {
                            pin = editable.toString()
                        }
                    }
                    // The PIN is sent without dashes
                    val pinWithoutDashes = pin!!.replace(
                        "-",
                        "",
                        false
                    )
                    // The request gets the dash-free PIN, CaseDispatchFunction(fragment, 20), and
                    // a kind-2 instance that calls onSecureSessionSuccess.
                    emersonThermostat.sendSecureSessionRequest(
                        pinWithoutDashes,
                        CaseDispatchFunction(fragment, 20),
                        EnterPinActionLambda(fragment, 2)
                    )
                }
                // Kind 0 returns false on both paths.
                return false
            }

            // The result is null when the fragment has no view.
            1 -> {
                // loading indicator getter
                return fragment.view?.findViewById<AVLoadingIndicatorView>(R.id.activity_indicator_enterpin)
            }

            else -> {
                // onSecureSessionSuccess delegate
                fragment.onSecureSessionSuccess()
                // Returns Unit because invoke must return Any?.
                return Unit
            }
        }
    }
}
