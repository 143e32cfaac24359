/*
 * Shows an error naming the field while a text field is empty and clears it once the field has
 * text; only afterTextChanged acts.
 */
package com.velnoren.sensi.settings.nameandlocation

import android.text.Editable
import android.text.TextWatcher
import com.velnoren.sensi.R
import com.google.android.material.textfield.TextInputEditText

internal class EmptyTextErrorWatcher(
    private val editText: TextInputEditText,
    private val fieldName: String,
) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        // A null Editable becomes the string "null", which is not empty, so it clears the error.
        editText.error = if (s.toString().isEmpty()) {
            editText.resources.getString(R.string.error_blank_name_and_location_field, fieldName)
        } else {
            null
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
}
