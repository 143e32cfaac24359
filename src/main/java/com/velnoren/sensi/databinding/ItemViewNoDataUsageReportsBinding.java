/*
 * Wraps the item_view_no_data_usage_reports view tree in a holder with typed references to its
 * root ConstraintLayout, a left Guideline, a no-data summary text and a spacer view. Both inflate
 * overloads end in bind, which also accepts a view that is already inflated. bind looks up the
 * three children in a fixed order and builds the holder only when all are present. Otherwise it
 * reports the first missing id's resource name through ThrowHelper.fail.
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
import com.google.android.material.textview.MaterialTextView;

import unnamed.ThrowHelper;

public final class ItemViewNoDataUsageReportsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Required like the visible views, so binding fails if the layout lacks left_guide.
   */
  @NonNull
  public final Guideline leftGuide;

  @NonNull
  public final MaterialTextView noDataSummary;

  @NonNull
  public final View spacer;

  public ItemViewNoDataUsageReportsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline leftGuide, @NonNull MaterialTextView noDataSummary,
      @NonNull View spacer) {
    this.rootView = rootView;
    this.leftGuide = leftGuide;
    this.noDataSummary = noDataSummary;
    this.spacer = spacer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewNoDataUsageReportsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewNoDataUsageReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so layout params are built for it without
    // adding the view. Passing true for attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_view_no_data_usage_reports, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewNoDataUsageReportsBinding bind(@NonNull View rootView) {
    // Required child views are looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // Children are checked in this order: left_guide, no_data_summary, spacer.
      id = R.id.left_guide;
      Guideline leftGuide = ViewBindings.findChildViewById(rootView, id);
      if (leftGuide == null) {
        break missingId;
      }

      id = R.id.no_data_summary;
      MaterialTextView noDataSummary = ViewBindings.findChildViewById(rootView, id);
      if (noDataSummary == null) {
        break missingId;
      }

      id = R.id.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed. A root of another type throws a
      // ClassCastException here and is not reported as a missing id.
      return new ItemViewNoDataUsageReportsBinding((ConstraintLayout) rootView, leftGuide,
          noDataSummary, spacer);
    }
    // If left_guide is present but no_data_summary is missing, id still holds R.id.no_data_summary
    // and spacer is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelper.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if ThrowHelper.fail returns.
    return null;
  }
}
