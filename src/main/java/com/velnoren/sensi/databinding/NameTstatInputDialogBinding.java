/*
 * Binds the name_tstat_input_dialog layout, a LinearLayout holding a single EditText, and exposes
 * both through final fields. inflate creates the layout and passes its root to bind, which finds
 * the EditText by id. If it is absent, that id's resource name goes to ThrowHelper.fail and the
 * constructor is not called.
 */
package com.velnoren.sensi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoren.sensi.R;

import unnamed.ThrowHelper;

public final class NameTstatInputDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText themostatNameDialogEdittext;

  public NameTstatInputDialogBinding(@NonNull LinearLayout rootView,
      @NonNull EditText themostatNameDialogEdittext) {
    this.rootView = rootView;
    this.themostatNameDialogEdittext = themostatNameDialogEdittext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NameTstatInputDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NameTstatInputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params; attaching happens through addView, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.name_tstat_input_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NameTstatInputDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, any failure message names this id.
      id = R.id.themostat_name_dialog_edittext;
      EditText themostatNameDialogEdittext = ViewBindings.findChildViewById(rootView, id);
      if (themostatNameDialogEdittext == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after the lookup
      // succeeds.
      return new NameTstatInputDialogBinding((LinearLayout) rootView, themostatNameDialogEdittext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelper.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
