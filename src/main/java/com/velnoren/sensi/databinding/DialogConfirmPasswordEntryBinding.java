/*
 * Binds the confirm-password dialog layout, a LinearLayout root with a single TextInputEditText
 * for the password, to typed fields. inflate builds the tree from
 * R.layout.dialog_confirm_password_entry, and bind resolves the text field by ID and then casts
 * the root.
 */
package com.velnoren.sensi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoren.sensi.R;
import com.google.android.material.textfield.TextInputEditText;

import unnamed.ThrowHelper;

/**
 * A view binding class to make accessing layout views easier.
 */
public final class DialogConfirmPasswordEntryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextInputEditText confirmPasswordEditText;

  public DialogConfirmPasswordEntryBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText confirmPasswordEditText) {
    this.rootView = rootView;
    this.confirmPasswordEditText = confirmPasswordEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmPasswordEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmPasswordEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. The root is added below only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_confirm_password_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmPasswordEntryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set first so that, if the field is absent, the code after the block can name
      // confirm_password_edit_text in its message.
      id = R.id.confirm_password_edit_text;
      TextInputEditText confirmPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordEditText == null) {
        break missingId;
      }

      return new DialogConfirmPasswordEntryBinding((LinearLayout) rootView,
          confirmPasswordEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name from getResourceName, in package:type/entry form.
    ThrowHelper.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
