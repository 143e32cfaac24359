/*
 * Binds the fragment_label_wires layout into final fields: a ConstraintLayout root holding three
 * text views, four guidelines and a RecyclerView. inflate inflates the layout without attaching
 * it, optionally adds it to the parent, then calls bind. bind resolves the eight children one by
 * one and, only when all are present, wraps them with the cast root in a new binding. Any absent
 * child stops the lookup at once, and its resource name is passed to ThrowHelper.fail.
 */
package com.velnoren.sensi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoren.sensi.R;
import com.google.android.material.textview.MaterialTextView;

import unnamed.ThrowHelper;

public final class FragmentLabelWiresBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView description;

  @NonNull
  public final Guideline headerGuideline;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final Guideline middleGuideline;

  @NonNull
  public final MaterialTextView oldThermostatLabel;

  /**
   * Exposed as the bare RecyclerView; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final MaterialTextView wiresLabel;

  public FragmentLabelWiresBinding(ConstraintLayout rootView,
      MaterialTextView description, Guideline headerGuideline,
      Guideline leftGuideline, Guideline middleGuideline,
      MaterialTextView oldThermostatLabel, RecyclerView recyclerView,
      Guideline rightGuideline, MaterialTextView wiresLabel) {
    this.rootView = rootView;
    this.description = description;
    this.headerGuideline = headerGuideline;
    this.leftGuideline = leftGuideline;
    this.middleGuideline = middleGuideline;
    this.oldThermostatLabel = oldThermostatLabel;
    this.recyclerView = recyclerView;
    this.rightGuideline = rightGuideline;
    this.wiresLabel = wiresLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLabelWiresBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no layout params from a parent for the root, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLabelWiresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the layout root, which bind
    // needs; the parent, when given, still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_label_wires, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLabelWiresBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its ID kept for the error message.
    int id;
    // Each step stores its ID before searching, so a break leaves id on the failing view; with
    // left_guideline and wires_label both missing, the lookup stops at left_guideline and only
    // that name is reported.
    missingId: {
      id = R.id.description;
      // findChildViewById searches only beneath the root, so an ID carried by the root view itself
      // would not be found here.
      MaterialTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.header_guideline;
      Guideline headerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (headerGuideline == null) {
        break missingId;
      }

      id = R.id.left_guideline;
      Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = R.id.middle_guideline;
      Guideline middleGuideline = ViewBindings.findChildViewById(rootView, id);
      if (middleGuideline == null) {
        break missingId;
      }

      id = R.id.old_thermostat_label;
      MaterialTextView oldThermostatLabel = ViewBindings.findChildViewById(rootView, id);
      if (oldThermostatLabel == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.right_guideline;
      Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightGuideline == null) {
        break missingId;
      }

      id = R.id.wires_label;
      MaterialTextView wiresLabel = ViewBindings.findChildViewById(rootView, id);
      if (wiresLabel == null) {
        break missingId;
      }

      // All eight lookups succeeded by this point; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new FragmentLabelWiresBinding((ConstraintLayout) rootView, description,
          headerGuideline, leftGuideline, middleGuideline, oldThermostatLabel, recyclerView,
          rightGuideline, wiresLabel);
    }
    // getResourceName turns the integer ID into its full resource name, so the message names the
    // view instead of showing a number.
    ThrowHelper.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
