/*
 * Strips spaces from the zip code field as the user types and tells the listener after every edit.
 */
package com.velnoren.sensi.util;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Removes spaces from the watched zip code EditText and notifies the listener after each change.
 */
public class ZipcodeErrorWatcher implements TextWatcher {

    public interface ZipcodeErrorWatcherListener {

        void zipCodeAfterTextChangedFinished();

    }

    EditText editText;
    Context context;
    ZipcodeErrorWatcherListener listener;

    public ZipcodeErrorWatcher(EditText editText, Context context, ZipcodeErrorWatcherListener listener) {
        this.editText = editText;
        this.context = context;
        this.listener = listener;

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String newEdit = s.toString().replaceAll(" ", "");
        // The guard stops endless re-entry: setText fires afterTextChanged again, the inner pass
        // finds no spaces, so the listener runs once there and once more here, e.g. "12 345"
        // becomes "12345" with two callbacks.
        if (!s.toString().equals(newEdit)) {
            editText.setText(newEdit);
            // setText resets the cursor, so it is moved back to the end of the cleaned text.
            editText.setSelection(newEdit.length());
        }

        listener.zipCodeAfterTextChangedFinished();
    }
}
