/*
 * Binds the usage_reports_graph_row_data layout: a MaterialCardView root holding four plain View
 * bars (aux, cool, fan and heat), each paired with a Guideline. inflate creates the tree and
 * passes its root to bind. bind finds the eight children in a fixed order and returns a binding
 * only when all are present. Otherwise the first missing ID is turned into its resource name for
 * the error message. The binding only holds references; it sets no size or position on any view.
 */
package com.velnoren.sensi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoren.sensi.R;
import com.google.android.material.card.MaterialCardView;

import unnamed.ThrowHelper;

public final class UsageReportsGraphRowDataBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  /**
   * Typed as plain View, so the lookup accepts a view of any class under this ID.
   */
  @NonNull
  public final View auxBar;

  /**
   * Typed as the ConstraintLayout Guideline, so a different view class under this ID makes the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final Guideline auxEndGuideline;

  @NonNull
  public final View coolBar;

  @NonNull
  public final Guideline coolEndGuideline;

  @NonNull
  public final View fanBar;

  @NonNull
  public final Guideline fanEndGuideline;

  @NonNull
  public final View heatBar;

  @NonNull
  public final Guideline heatEndGuideline;

  public UsageReportsGraphRowDataBinding(@NonNull MaterialCardView rootView,
      @NonNull View auxBar, @NonNull Guideline auxEndGuideline, @NonNull View coolBar,
      @NonNull Guideline coolEndGuideline, @NonNull View fanBar, @NonNull Guideline fanEndGuideline,
      @NonNull View heatBar, @NonNull Guideline heatEndGuideline) {
    this.rootView = rootView;
    this.auxBar = auxBar;
    this.auxEndGuideline = auxEndGuideline;
    this.coolBar = coolBar;
    this.coolEndGuideline = coolEndGuideline;
    this.fanBar = fanBar;
    this.fanEndGuideline = fanEndGuideline;
    this.heatBar = heatBar;
    this.heatEndGuideline = heatEndGuideline;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static UsageReportsGraphRowDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UsageReportsGraphRowDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the card root rather than the parent.
    View root = inflater.inflate(R.layout.usage_reports_graph_row_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UsageReportsGraphRowDataBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each bar is looked up before its guideline, in aux, cool, fan, heat order. That order
      // decides which ID is reported when several are missing: with cool_bar and
      // heat_end_guideline both gone, cool_bar's name is reported.
      id = R.id.aux_bar;
      View auxBar = ViewBindings.findChildViewById(rootView, id);
      if (auxBar == null) {
        break missingId;
      }

      id = R.id.aux_end_guideline;
      Guideline auxEndGuideline = ViewBindings.findChildViewById(rootView, id);
      if (auxEndGuideline == null) {
        break missingId;
      }

      id = R.id.cool_bar;
      View coolBar = ViewBindings.findChildViewById(rootView, id);
      if (coolBar == null) {
        break missingId;
      }

      id = R.id.cool_end_guideline;
      Guideline coolEndGuideline = ViewBindings.findChildViewById(rootView, id);
      if (coolEndGuideline == null) {
        break missingId;
      }

      id = R.id.fan_bar;
      View fanBar = ViewBindings.findChildViewById(rootView, id);
      if (fanBar == null) {
        break missingId;
      }

      id = R.id.fan_end_guideline;
      Guideline fanEndGuideline = ViewBindings.findChildViewById(rootView, id);
      if (fanEndGuideline == null) {
        break missingId;
      }

      id = R.id.heat_bar;
      View heatBar = ViewBindings.findChildViewById(rootView, id);
      if (heatBar == null) {
        break missingId;
      }

      id = R.id.heat_end_guideline;
      Guideline heatEndGuideline = ViewBindings.findChildViewById(rootView, id);
      if (heatEndGuideline == null) {
        break missingId;
      }

      // The root cast comes after all eight lookups; a root that is not a MaterialCardView throws
      // ClassCastException here.
      return new UsageReportsGraphRowDataBinding((MaterialCardView) rootView, auxBar,
          auxEndGuideline, coolBar, coolEndGuideline, fanBar, fanEndGuideline, heatBar,
          heatEndGuideline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelper.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Java requires a return on this path, as the helper call above is not known to end the
    // method.
    return null;
  }
}
