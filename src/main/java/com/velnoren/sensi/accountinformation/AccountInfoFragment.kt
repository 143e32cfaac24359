/*
 * Shows the signed-in user's account profile (first name, last name, email and phone) and handles
 * each result that a view model emits. onViewCreated sets click listeners on the profile groups
 * and the change-password button, binds the text views, gets the view model and subscribes to its
 * stream on the main thread. Each emitted item goes to showViewData, which fills the text views,
 * shows a message dialog for an invalid entry, or shows a password dialog. That dialog's OK button
 * stays disabled until RequestPasswordTextWatcher sees enough characters. The subscription lives
 * in a CompositeDisposable that is cleared when the view is destroyed.
 */
package com.velnoren.sensi.accountinformation

import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.velnoren.sensi.R
import com.velnoren.sensi.accountinformation.changepassword.ChangePasswordActivity
import com.velnoren.sensi.util.extensions.visible
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textview.MaterialTextView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber
import unnamed.AccountInfoClickListener
import unnamed.GroupClickListener

class AccountInfoFragment : Fragment() {
    lateinit var firstNameView: MaterialTextView
    lateinit var lastNameView: MaterialTextView
    lateinit var emailView: MaterialTextView
    lateinit var phoneNumberView: MaterialTextView
    lateinit var passwordField: TextInputEditText
    lateinit var blockingProgress: View
    lateinit var viewModel: AccountInfoFragmentViewModel
    /**
     * Starts at 14 and is replaced in onViewCreated by the phone_number_format_length integer
     * resource, so the default only holds before the view exists.
     */
    var phoneNumberFormatLength = 14
    val maxNameLength = 40
    val maxEmailLength = 80
    /**
     * RequestPasswordTextWatcher reads this to decide when the password dialog's OK button is
     * enabled.
     */
    val minPasswordLength = 8
    /**
     * Both destroy callbacks share this. clear() disposes the current subscriptions but leaves the
     * composite usable, so a recreated view can add a new one in onViewCreated.
     */
    val disposables = CompositeDisposable()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_account_info, container, false)
    }

    override fun onDestroyView() {
        // Stops results from reaching text views that are about to be discarded.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // The composite is usually already empty after onDestroyView, and clearing it again then
        // does nothing.
        disposables.clear()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        phoneNumberFormatLength =
            view.context.resources.getInteger(R.integer.phone_number_format_length)

        // Each profile group opens its own edit dialog, selected by index
        view.findViewById<View>(R.id.first_name_group)?.setOnClickListener(GroupClickListener(this, 0))

        view.findViewById<View>(R.id.last_name_group)?.setOnClickListener(GroupClickListener(this, 1))

        view.findViewById<View>(R.id.email_group)?.setOnClickListener(GroupClickListener(this, 2))

        view.findViewById<View>(R.id.phone_number_group)?.setOnClickListener(GroupClickListener(this, 3))

        view.findViewById<MaterialButton>(R.id.change_password)?.setOnClickListener {
            startActivity(Intent(view.context, ChangePasswordActivity::class.java))
        }

        firstNameView = view.findViewById(R.id.first_name)
        lastNameView = view.findViewById(R.id.last_name)
        emailView = view.findViewById(R.id.email)
        phoneNumberView = view.findViewById(R.id.phone_number)
        blockingProgress = view.findViewById(R.id.blocking_progress)

        // Scoped to this fragment, so the same view model instance is returned across
        // configuration changes for the fragment's lifetime.
        viewModel = ViewModelProvider(this)[AccountInfoFragmentViewModel::class.java]

        // Results are observed on the main thread so the handlers can touch views. The
        // subscription stays in disposables until onDestroyView clears it.
        disposables.addAll(
            *arrayOf(
                viewModel.getAccountInfoObservable()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(::showViewData) { Timber.e(it) }
            )
        )
    }

    /**
     * Every result first hides the blocking progress through visible(false) and is then handled by
     * its concrete type. Because when is used as a statement, a subtype not listed here is
     * ignored.
     */
    private fun showViewData(data: AccountInfoViewData) {
        blockingProgress.visible(false)
        when (data) {
            is AccountInfo -> {
                firstNameView.text = data.firstName
                lastNameView.text = data.lastName
                emailView.text = data.email
                phoneNumberView.text = data.phoneNumber
            }
            is InvalidDataEntry -> activity?.let { activity ->
                val builder = MaterialAlertDialogBuilder(activity)
                // A zero title means the dialog has no title
                if (data.title != 0) {
                    builder.setTitle(data.title)
                }
                builder.setMessage(data.message)
                // With a null listener the OK button only dismisses the dialog.
                builder.setPositiveButton(android.R.string.ok, null)
                builder.show()
            }
            is RequestPassword -> activity?.let { activity ->
                val dialog = MaterialAlertDialogBuilder(activity)
                    .setTitle(data.title).setMessage(data.message)
                    .setPositiveButton(R.string.ok_label, AccountInfoClickListener(this, 4))
                    .setNegativeButton(R.string.cancel_label, null)
                    .setView(R.layout.dialog_account_info_edit).create()
                // An AlertDialog's views exist only after show().
                dialog.show()
                // The dialog_account_info_edit layout must contain dialog_edit, otherwise !!
                // throws here.
                val field = dialog.findViewById<TextInputEditText>(R.id.dialog_edit)!!
                // Masks the typed characters as a password.
                field.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                field.addTextChangedListener(RequestPasswordTextWatcher(dialog, this))
                // passwordField is lateinit and set only here, so reading it before a
                // RequestPassword result has been shown throws.
                passwordField = field
                // Enabled once a password has been typed
                dialog.getButton(AlertDialog.BUTTON_POSITIVE)?.isEnabled = false
            }
        }
    }

}
