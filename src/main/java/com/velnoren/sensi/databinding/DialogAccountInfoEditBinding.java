/*
 * Binds the account-info edit dialog layout, a LinearLayout root holding one TextInputEditText, to
 * typed fields. inflate builds the tree, and bind finds the text field by ID before casting the
 * root.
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
public final class DialogAccountInfoEditBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextInputEditText dialogEdit;

  public DialogAccountInfoEditBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText dialogEdit) {
    this.rootView = rootView;
    this.dialogEdit = dialogEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAccountInfoEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAccountInfoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_account_info_edit, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAccountInfoEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With one required view, id can only name dialog_edit when the block is left.
      id = R.id.dialog_edit;
      TextInputEditText dialogEdit = ViewBindings.findChildViewById(rootView, id);
      if (dialogEdit == null) {
        break missingId;
      }

      // The cast runs after the lookup, so a root of the wrong type surfaces as ClassCastException
      // only when the text field exists.
      return new DialogAccountInfoEditBinding((LinearLayout) rootView, dialogEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Here the missing-view message goes to ThrowHelper.throwNullPointer rather than
    // ThrowHelper.fail, which some sibling bindings use.
    ThrowHelper.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
