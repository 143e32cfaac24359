/*
 * Binds a schedule event cell whose views are inflated straight into a caller-supplied parent: a
 * click area, a divider, two guidelines, and the setpoint and time texts. Unlike the other
 * bindings, inflate attaches the layout to parent and then binds parent itself, so the binding's
 * root is that parent. bind looks up each child in order and throws naming the first missing id.
 */
package com.velnoren.sensi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoren.sensi.R;

public final class ScheduleEventCellBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever parent inflate was given, not a fixed root widget.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final View clickArea;

  @NonNull
  public final View divider;

  @NonNull
  public final Guideline leftGuide;

  @NonNull
  public final Guideline rightGuide;

  @NonNull
  public final AppCompatTextView setpoint;

  @NonNull
  public final AppCompatTextView time;

  public ScheduleEventCellBinding(@NonNull View rootView, @NonNull View clickArea,
      @NonNull View divider, @NonNull Guideline leftGuide, @NonNull Guideline rightGuide,
      @NonNull AppCompatTextView setpoint, @NonNull AppCompatTextView time) {
    this.rootView = rootView;
    this.clickArea = clickArea;
    this.divider = divider;
    this.leftGuide = leftGuide;
    this.rightGuide = rightGuide;
    this.setpoint = setpoint;
    this.time = time;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleEventCellBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front with the message "parent", since the layout cannot be placed
    // without one.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the layout's views directly to
    // parent.
    inflater.inflate(R.layout.schedule_event_cell, parent);
    // Binds parent rather than the inflated view, so the lookups search the parent's children for
    // the cell's views.
    return bind(parent);
  }

  @NonNull
  public static ScheduleEventCellBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.click_area;
      View clickArea = ViewBindings.findChildViewById(rootView, id);
      if (clickArea == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.left_guide;
      Guideline leftGuide = ViewBindings.findChildViewById(rootView, id);
      if (leftGuide == null) {
        break missingId;
      }

      id = R.id.right_guide;
      Guideline rightGuide = ViewBindings.findChildViewById(rootView, id);
      if (rightGuide == null) {
        break missingId;
      }

      id = R.id.setpoint;
      AppCompatTextView setpoint = ViewBindings.findChildViewById(rootView, id);
      if (setpoint == null) {
        break missingId;
      }

      id = R.id.time;
      AppCompatTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // No cast is needed here, because the root field is a plain View.
      return new ScheduleEventCellBinding(rootView, clickArea, divider, leftGuide, rightGuide,
          setpoint, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
