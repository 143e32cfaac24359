/*
 * Routes a click to one of many screen-specific handlers, chosen by an integer kind and acting on
 * an untyped target object. onClick switches on kind, casts target to the type that branch expects
 * and runs its logic, such as logging analytics, toggling password visibility, submitting forms,
 * navigating or changing media player track settings. Kind and target must be paired correctly at
 * construction, because a mismatch fails with a ClassCastException only at click time. Any kind
 * outside 0 to 25, negatives included, falls through to the camera-permission branch.
 */
package unnamed

import android.content.Intent
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.media3.common.util.Assertions
import androidx.media3.common.util.Util
import androidx.media3.ui.PlayerControlView
import androidx.navigation.NavDirections
import androidx.navigation.Navigation
import com.velnoren.sensi.R
import com.velnoren.sensi.accountinformation.changepassword.ChangePasswordActivity
import com.velnoren.sensi.dashboard.CardViewAdapter
import com.velnoren.sensi.dashboard.NewFeatureDialogFragment
import com.velnoren.sensi.dashboard.adapters.SpotlightCardAdapter
import com.velnoren.sensi.environmentalcontrols.scheduleprojection.ScheduleProjectionView
import com.velnoren.sensi.eula.EulaActivity
import com.velnoren.sensi.feedback.FeedbackActivity
import com.velnoren.sensi.install.fragments.connection.NetworkPasswordFragment
import com.velnoren.sensi.install.fragments.connection.ProvisioningErrorActivity
import com.velnoren.sensi.install.fragments.connection.ScanQrCodeFragment
import com.velnoren.sensi.install.fragments.connection.SendingConfigurationFragment
import com.velnoren.sensi.install.fragments.installation.WiringPhotoFragment
import com.velnoren.sensi.register.RegisterActivity
import com.velnoren.sensi.servicereminders.InfoEvent
import com.velnoren.sensi.servicereminders.ServiceReminderCreateFormFragment
import com.velnoren.sensi.servicereminders.ServiceRemindersAdapter
import com.velnoren.sensi.servicereminders.ServiceRemindersFragment
import com.velnoren.sensi.servicestatus.ServiceStatusBannerLayout
import com.velnoren.sensi.servicestatus.ServiceStatusBannerState
import com.velnoren.sensi.usagereports.UsageReportsAdapter
import com.velnoren.sensi.util.PhoneNumberFormatter
import com.velnoren.sensi.util.extensions.dismissKeyboard
import com.velnoren.sensi.util.extensions.visible
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * Click listener that runs the handler selected by [kind] against [target].
 */
class ClickDispatcher(@JvmField val target: Any, @JvmField val kind: Int) : View.OnClickListener {

    /**
     * The clicked view matters only to the navigation, overflow-button and info-event branches;
     * every other branch ignores it.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val adapter = target as CardViewAdapter
                adapter.listener.contractorModeClicked()
                adapter.analyticsWrapper.value.addEvent("Contractor Mode Tapped")
            }
            1 -> {
                val activity = target as ChangePasswordActivity
                // Dismissing the keyboard and logging the event happen on every press, even when
                // validation then fails.
                activity.dismissKeyboard()
                activity.analyticsWrapper.value.addEvent("ChangePassword Save Button Pressed")
                // The confirmation dialog appears only when the form has no validation errors, and
                // its confirm action is a DialogConfirmAction built from this activity and 0.
                if (!activity.hasValidationErrors()) {
                    val title = activity.getString(R.string.change_password_successfully_title)
                    val message = activity.getString(R.string.password_confirmation)
                    val positive = activity.getString(R.string.dialog_yes)
                    val negative = activity.getString(R.string.dialog_no)
                    ChangePasswordActivity.showConfirmationDialog(
                        activity, title, message, positive, negative, DialogConfirmAction(activity, 0)
                    )
                }
            }
            2 -> {
                val field = target as ClearableEditField
                val editText = field.editText
                // A field without an edit text ignores the click; otherwise the text is cleared
                // first and the icon refreshed afterwards, so the icon matches the now empty
                // field.
                if (editText != null) {
                    editText.text?.clear()
                    field.refreshIconState()
                }
            }
            3 -> { (target as PopupStateHolder).togglePopup() }
            4 -> {
                val activity = target as FeedbackActivity
                val viewModel = activity.viewModel
                // A missing subject field submits an empty subject.
                val subject = activity.subjectInput?.text?.toString() ?: ""
                viewModel.submitButtonPressed(subject, activity.messageInput?.text.toString())
            }
            5 -> {
                val directions = target as NavDirections
                // The controller is looked up from the clicked view's hierarchy, so the button
                // must sit inside a navigation host or the lookup throws.
                Navigation.findNavController(view).navigate(directions)
            }
            6 -> {
                val fragment = target as NetworkPasswordFragment
                // 129 = text password input, 1 = plain text input
                if (fragment.hidePasswordLink.text.toString() == fragment.resources.getString(R.string.hide_password_link_text)) {
                    fragment.passwordField1.inputType = 129
                    fragment.passwordField2.inputType = 129
                    fragment.hidePasswordLink.text = fragment.resources.getString(R.string.show_password_link_text)
                } else {
                    fragment.passwordField1.inputType = 1
                    fragment.passwordField2.inputType = 1
                    fragment.hidePasswordLink.text = fragment.resources.getString(R.string.hide_password_link_text)
                }
                // Moves each cursor to the end of its text after the input type change; a
                // five-character entry puts the cursor at position 5.
                fragment.passwordField1.setSelection(fragment.passwordField1.length())
                fragment.passwordField2.setSelection(fragment.passwordField2.length())
            }
            7 -> { (target as NewFeatureDialogFragment).dismiss() }
            8 -> {
                val toggle = target as PasswordVisibilityToggle
                val editText = toggle.editText
                if (editText != null) {
                    // The selection end is read before the transformation is swapped and restored
                    // afterwards; -1 means there was no selection, so nothing is restored.
                    val selectionEnd = editText.selectionEnd
                    // A password transformation means the text is hidden, so removing it reveals
                    // the text; any other transformation, or none, gets the password one.
                    if (editText.transformationMethod is PasswordTransformationMethod) {
                        editText.transformationMethod = null
                    } else {
                        editText.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (selectionEnd >= 0) {
                        editText.setSelection(selectionEnd)
                    }
                    // The icon refresh runs after the swap so it reflects the new visibility.
                    toggle.refreshIconState()
                }
            }
            9 -> {
                val controlView = target as PlayerControlView
                // Each click calls updateIsFullscreen with the negation of r0.
                controlView.updateIsFullscreen(!controlView.r0)
            }
            10 -> {
                val controlView = (target as androidx.media3.ui.c).f
                val player = controlView.o0
                // 29 = set track selection parameters command, track type 1 = audio
                if (player != null && player.isCommandAvailable(29)) {
                    val parameters = controlView.o0.trackSelectionParameters
                    // Audio overrides are cleared and the audio track type re-enabled in one
                    // rebuilt parameter set, which is then applied to the player.
                    Util.castNonNull(controlView.o0).setTrackSelectionParameters(
                        parameters.buildUpon().clearOverridesOfType(1).setTrackTypeDisabled(1, false).build()
                    )
                    // Index 1 of controlView.f.e is set to the automatic track selection label
                    // before p is dismissed.
                    controlView.f.e[1] = controlView.resources
                        .getString(androidx.media3.ui.R.string.exo_track_selection_auto)
                    controlView.p.dismiss()
                }
            }
            11 -> {
                val holder = target as androidx.media3.ui.f
                val controlView = holder.w
                val position = holder.bindingAdapterPosition
                val anchor = controlView.E
                // The adapter position picks the action: 0 and 1 call c with g or n and the
                // anchor, which must be non-null or checkNotNull throws, and any other position
                // dismisses p.
                if (position == 0) {
                    controlView.c(controlView.g, Assertions.checkNotNull(anchor))
                } else if (position == 1) {
                    controlView.c(controlView.n, Assertions.checkNotNull(anchor))
                } else {
                    controlView.p.dismiss()
                }
            }
            12 -> {
                val controlView = (target as androidx.media3.ui.i).f
                val player = controlView.o0
                // 29 = set track selection parameters command, track type 3 = text
                if (player != null && player.isCommandAvailable(29)) {
                    val parameters = controlView.o0.trackSelectionParameters
                    // Text overrides are cleared, the ignored flags set to -3 and the preferred
                    // text language and role flags reset to null and 0 in one rebuilt parameter
                    // set.
                    controlView.o0.setTrackSelectionParameters(
                        parameters.buildUpon().clearOverridesOfType(3)
                            .setIgnoredTextSelectionFlags(-3).setPreferredTextLanguage(null)
                            .setPreferredTextRoleFlags(0).build()
                    )
                    controlView.p.dismiss()
                }
            }
            13 -> {
                val controller = target as androidx.media3.ui.k
                // g runs on every click before the id check; ids other than the two overflow
                // buttons start nothing.
                controller.g()
                if (view.id == androidx.media3.ui.R.id.exo_overflow_show) {
                    controller.q.start()
                } else if (view.id == androidx.media3.ui.R.id.exo_overflow_hide) {
                    controller.r.start()
                }
            }
            14 -> { (target as ProvisioningErrorActivity).finish() }
            15 -> {
                val activity = target as RegisterActivity
                activity.analyticsWrapper.value.addEvent("RegisterActivity Create Account Button Pressed")
                // Every input is copied into the model before validation, and the phone number is
                // stripped of formatting first.
                activity.registerModel().firstName = activity.firstNameInput?.text.toString()
                activity.registerModel().lastName = activity.lastNameInput?.text.toString()
                val phoneNumber = PhoneNumberFormatter.removePhoneNumberFormatting(
                    activity.phoneNumberInput?.text.toString()
                )
                activity.registerModel().phoneNumber = phoneNumber
                activity.registerModel().email = activity.emailInput?.text.toString()
                activity.registerModel().emailConfirmation = activity.emailConfirmationInput?.text.toString()
                activity.registerModel().password = activity.passwordInput?.text.toString()
                activity.registerModel().passwordConfirmation = activity.passwordConfirmationInput?.text.toString()
                // The EULA screen opens only for a valid registration; 1002 is the request code
                // its result comes back with.
                if (activity.registerModel().isValidRegistration()) {
                    activity.startActivityForResult(EulaActivity.createIntent(activity, true), 1002)
                }
            }
            16 -> { (target as ScanQrCodeFragment).restartScan() }
            17 -> { ScheduleProjectionView.onScheduleClick(target as ScheduleProjectionView) }
            18 -> {
                val fragment = target as SendingConfigurationFragment
                // When the fragment is detached its activity is null and the click does nothing;
                // otherwise the system internet connectivity panel opens.
                fragment.activity?.startActivity(Intent("android.settings.panel.action.INTERNET_CONNECTIVITY"))
            }
            19 -> {
                val fragment = target as ServiceReminderCreateFormFragment
                var subscription: Disposable? = null
                // Loading is flagged as soon as the validation is subscribed, before results
                // arrive. Results come back on the main thread, where success calls
                // processReminderSubmitted, an error with a message is forwarded to
                // emitViewErrorReminder, and an error with a null message is dropped.
                subscription = fragment.viewModel
                    .validateCreateServiceReminder(
                        fragment.nameInput?.text?.toString(),
                        fragment.reminderTypeSpinner?.text?.toString(),
                        fragment.basedOnSpinner?.text?.toString(),
                        fragment.durationSpinner?.text?.toString(),
                        fragment.notesText?.text?.toString()
                    )
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally { subscription = null }
                    .doOnSubscribe { fragment.viewModel.isLoading.value = true }
                    .subscribe(
                        { fragment.processReminderSubmitted() },
                        { error: Throwable -> error.message?.let { fragment.viewModel.emitViewErrorReminder(it) } }
                    )
            }
            // Emits an InfoEvent carrying the clicked view's id, so subscribers can tell which
            // control was tapped.
            20 -> { (target as ServiceRemindersAdapter).infoEventSubject.onNext(InfoEvent(view.id)) }
            21 -> {
                val fragment = target as ServiceRemindersFragment
                // A refresh is requested before the loading group is shown; a null group leaves
                // only the refresh.
                fragment.viewModel.refresh()
                fragment.loadingGroup?.visible()
            }
            22 -> {
                val layout = target as ServiceStatusBannerLayout
                layout.visible(false)
                // The dismissal is recorded on the shared singleton state rather than on this
                // layout, so other code reading that state sees it.
                ServiceStatusBannerState.getInstance().wasServiceStatusBannerDismissed = true
            }
            23 -> {
                val dialog = target as com.google.android.material.sidesheet.a
                // Nothing happens unless o is true and the dialog is showing.
                if (dialog.o && dialog.isShowing) {
                    // Read the theme's close-on-touch-outside flag once and cache it
                    if (!dialog.q) {
                        val array = dialog.context
                            .obtainStyledAttributes(intArrayOf(android.R.attr.windowCloseOnTouchOutside))
                        // A theme without the attribute defaults to true, so the dialog cancels;
                        // the TypedArray must be recycled once read.
                        dialog.p = array.getBoolean(0, true)
                        array.recycle()
                        dialog.q = true
                    }
                    if (dialog.p) {
                        dialog.cancel()
                    }
                }
            }
            24 -> { (target as SpotlightCardAdapter).listener.toggleSpotlightCards(0) }
            25 -> {
                val adapter = target as UsageReportsAdapter
                // Emits a pair of the report type's name and the fixed action string learn_more.
                adapter.clickSubject.onNext(Pair(adapter.reportType.name, "learn_more"))
            }
            else -> {
                // Reached for every kind not matched above, so the target must be a
                // WiringPhotoFragment.
                val fragment = target as WiringPhotoFragment
                val activity = fragment.activity
                if (activity != null) {
                    // Requests the camera permission with request code 112, which the permission
                    // result callback receives; a detached fragment skips the request.
                    ActivityCompat.requestPermissions(activity, arrayOf("android.permission.CAMERA"), 112)
                }
            }
        }
    }
}
