package unnamed

import android.text.InputFilter
import android.text.InputType
import android.view.View
import com.velnoren.sensi.R
import com.velnoren.sensi.accountinformation.AccountInfoFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText

/**
 * A profile row of AccountInfoFragment: opens its edit dialog filled with the shown value (0 first
 * name, 1 last name, 2 email, 3 phone number). OK hands the text to the view model through
 * AccountInfoClickListener, whose modes are 1 first name, 2 last name, 3 email, 0 phone number.
 */
class GroupClickListener(private val fragment: AccountInfoFragment, private val group: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val (title, shown, maxLength) = when (group) {
            0 -> Triple(R.string.account_info_first_name, fragment.firstNameView, fragment.maxNameLength)
            1 -> Triple(R.string.account_info_last_name, fragment.lastNameView, fragment.maxNameLength)
            2 -> Triple(R.string.email, fragment.emailView, fragment.maxEmailLength)
            else -> Triple(R.string.phone_number, fragment.phoneNumberView, fragment.phoneNumberFormatLength)
        }
        val dialog = MaterialAlertDialogBuilder(view.context)
            .setTitle(title)
            .setView(R.layout.dialog_account_info_edit)
            .setPositiveButton(R.string.ok_label, AccountInfoClickListener(fragment, listOf(1, 2, 3, 0)[group]))
            .setNegativeButton(R.string.cancel_label, null)
            .show()
        fragment.passwordField = dialog.findViewById<TextInputEditText>(R.id.dialog_edit)!!.apply {
            inputType = when (group) {
                2 -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                3 -> InputType.TYPE_CLASS_PHONE
                else -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS
            }
            filters = arrayOf(InputFilter.LengthFilter(maxLength))
            setText(shown.text)
        }
    }
}
