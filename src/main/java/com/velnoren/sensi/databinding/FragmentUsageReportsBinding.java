/*
 * Wraps the fragment_usage_reports layout in typed references. Three of its children are included
 * sub-layouts: for each, bind finds the include's root view and wraps it in that sub-layout's own
 * binding, and the resulting binding is stored instead of a raw view. The layout root itself is
 * kept twice, as rootView and as usageReportsLayout. inflate builds the layout and delegates to
 * bind, which fails on the first required ID it cannot find.
 */
package com.velnoren.sensi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoren.sensi.R;
import com.google.android.material.tabs.TabLayout;
import com.wang.avi.AVLoadingIndicatorView;

import unnamed.ThrowHelper;

public final class FragmentUsageReportsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A binding for an included layout rather than a view; its inner views are reached through this
   * object. errorLayout and noDataLayout work the same way.
   */
  @NonNull
  public final DataLayoutBinding dataAvailable;

  @NonNull
  public final ErrorLayoutBinding errorLayout;

  @NonNull
  public final Guideline guideLeft;

  @NonNull
  public final Guideline guideRight;

  @NonNull
  public final UsageReportsEmptyListBinding noDataLayout;

  @NonNull
  public final AVLoadingIndicatorView pulse;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Always the same object as rootView, because bind fills both from the one root.
   */
  @NonNull
  public final ConstraintLayout usageReportsLayout;

  public FragmentUsageReportsBinding(@NonNull ConstraintLayout rootView,
      @NonNull DataLayoutBinding dataAvailable, @NonNull ErrorLayoutBinding errorLayout,
      @NonNull Guideline guideLeft, @NonNull Guideline guideRight,
      @NonNull UsageReportsEmptyListBinding noDataLayout, @NonNull AVLoadingIndicatorView pulse,
      @NonNull TabLayout tabLayout, @NonNull ConstraintLayout usageReportsLayout) {
    this.rootView = rootView;
    this.dataAvailable = dataAvailable;
    this.errorLayout = errorLayout;
    this.guideLeft = guideLeft;
    this.guideRight = guideRight;
    this.noDataLayout = noDataLayout;
    this.pulse = pulse;
    this.tabLayout = tabLayout;
    this.usageReportsLayout = usageReportsLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUsageReportsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUsageReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself; the parent, when given,
    // only supplies layout params. With attachToParent true, parent must be non-null, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_usage_reports, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUsageReportsBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before looking it up, so a break carries the ID of the first missing
    // view to the message after the block.
    missingId: {
      id = R.id.data_available;
      View dataAvailable = ViewBindings.findChildViewById(rootView, id);
      if (dataAvailable == null) {
        break missingId;
      }
      // The include is wrapped only after its root was found, so its binding never receives null.
      // Later lookups run only if this call returns.
      DataLayoutBinding binding_dataAvailable = DataLayoutBinding.bind(dataAvailable);

      id = R.id.error_layout;
      View errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }
      ErrorLayoutBinding binding_errorLayout = ErrorLayoutBinding.bind(errorLayout);

      id = R.id.guide_left;
      Guideline guideLeft = ViewBindings.findChildViewById(rootView, id);
      if (guideLeft == null) {
        break missingId;
      }

      id = R.id.guide_right;
      Guideline guideRight = ViewBindings.findChildViewById(rootView, id);
      if (guideRight == null) {
        break missingId;
      }

      id = R.id.no_data_layout;
      View noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }
      UsageReportsEmptyListBinding binding_noDataLayout = UsageReportsEmptyListBinding.bind(noDataLayout);

      id = R.id.pulse;
      AVLoadingIndicatorView pulse = ViewBindings.findChildViewById(rootView, id);
      if (pulse == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The root needs no lookup: it is the usage_reports_layout view, so casting rootView yields
      // the same object passed as the first argument below.
      ConstraintLayout usageReportsLayout = (ConstraintLayout) rootView;

      // Both casts require rootView to be a ConstraintLayout; otherwise ClassCastException is
      // thrown before any binding is built.
      return new FragmentUsageReportsBinding((ConstraintLayout) rootView, binding_dataAvailable,
          binding_errorLayout, guideLeft, guideRight, binding_noDataLayout, pulse, tabLayout,
          usageReportsLayout);
    }
    // Only a break reaches here; getResourceName gives the "package:type/name" form of the missing
    // ID.
    ThrowHelper.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
