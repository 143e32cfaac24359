/*
 * Binds the security-PIN dialog layout, a LinearLayout root holding one TextInputEditText, to
 * typed fields. inflate builds it from R.layout.dialog_security_pin_entry, and bind finds the PIN
 * field by ID before casting the root.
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
public final class DialogSecurityPinEntryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextInputEditText securityPinEditText;

  public DialogSecurityPinEntryBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText securityPinEditText) {
    this.rootView = rootView;
    this.securityPinEditText = securityPinEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSecurityPinEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSecurityPinEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_security_pin_entry, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSecurityPinEntryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only one view is required, so a failed lookup always reports security_pin_edit_text.
      id = R.id.security_pin_edit_text;
      TextInputEditText securityPinEditText = ViewBindings.findChildViewById(rootView, id);
      if (securityPinEditText == null) {
        break missingId;
      }

      // The root is cast after the lookup, so a root that is not a LinearLayout throws
      // ClassCastException even though the child was found.
      return new DialogSecurityPinEntryBinding((LinearLayout) rootView, securityPinEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The missing-view message goes to ThrowHelper.throwNullPointer. The return below exists
    // because the compiler does not treat that call as ending the method.
    ThrowHelper.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
