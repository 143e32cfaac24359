/*
 * Binds the schedule name field layout, which holds a text input and a TextInputLayout. The
 * inflate overloads create the view tree and pass its root to bind. bind resolves both children in
 * order and fails with a NullPointerException naming the first id it cannot find.
 */
package com.velnoren.sensi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoren.sensi.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class EditScheduleNameFieldBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText scheduleName;

  @NonNull
  public final TextInputLayout scheduleNameError;

  public EditScheduleNameFieldBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText scheduleName, @NonNull TextInputLayout scheduleNameError) {
    this.rootView = rootView;
    this.scheduleName = scheduleName;
    this.scheduleNameError = scheduleNameError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditScheduleNameFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditScheduleNameFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so that bind always gets the layout's own root. A null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.edit_schedule_name_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditScheduleNameFieldBinding bind(@NonNull View rootView) {
    // The last looked-up id names the missing view when a lookup fails.
    int id;
    missingId: {
      id = R.id.schedule_name;
      TextInputEditText scheduleName = ViewBindings.findChildViewById(rootView, id);
      if (scheduleName == null) {
        break missingId;
      }

      // This lookup runs only after schedule_name was found. If both views are absent, the message
      // names schedule_name, not this id.
      id = R.id.schedule_name_error;
      TextInputLayout scheduleNameError = ViewBindings.findChildViewById(rootView, id);
      if (scheduleNameError == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, or a ClassCastException is
      // thrown.
      return new EditScheduleNameFieldBinding((ConstraintLayout) rootView, scheduleName,
          scheduleNameError);
    }
    // Reached only through a break, so id holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
