/*
 * Binds the layout that holds the edit-schedule add-group button. The inflate overloads funnel
 * into bind, which finds the single required button by id and builds the binding around the root.
 * If the button is missing, binding fails with a NullPointerException naming its resource id.
 */
package com.velnoren.sensi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoren.sensi.R;

public final class EditScheduleAddGroupButtonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton addDaygroup;

  public EditScheduleAddGroupButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton addDaygroup) {
    this.rootView = rootView;
    this.addDaygroup = addDaygroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditScheduleAddGroupButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditScheduleAddGroupButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation, so bind gets the layout root itself; with
    // attachToParent true, a null parent throws.
    View root = inflater.inflate(R.layout.edit_schedule_add_group_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditScheduleAddGroupButtonBinding bind(@NonNull View rootView) {
    // The last looked-up id names the missing view when the lookup fails.
    int id;
    missingId: {
      id = R.id.add_daygroup;
      AppCompatButton addDaygroup = ViewBindings.findChildViewById(rootView, id);
      if (addDaygroup == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, or a ClassCastException is
      // thrown.
      return new EditScheduleAddGroupButtonBinding((ConstraintLayout) rootView, addDaygroup);
    }
    // Reached only through the break, when the button lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
