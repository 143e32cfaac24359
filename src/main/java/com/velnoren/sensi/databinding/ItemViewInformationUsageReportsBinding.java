/*
 * Wraps the item_view_information_usage_reports view tree in a holder with typed references to a
 * help link text, a left Guideline, a spacer view and a summary text. Both inflate overloads end
 * in bind, which also accepts a view that is already inflated. bind looks up all four children in
 * a fixed order and stops at the first id that is not found. It then passes that id's resource
 * name in a message to ThrowHelper.fail. The root is cast to ConstraintLayout only after every
 * child has been found.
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

public final class ItemViewInformationUsageReportsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView helpLink;

  /**
   * A Guideline counts as a required child too, so a layout without left_guide fails to bind even
   * though the guideline draws nothing.
   */
  @NonNull
  public final Guideline leftGuide;

  @NonNull
  public final View spacer;

  @NonNull
  public final MaterialTextView summary;

  public ItemViewInformationUsageReportsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView helpLink, @NonNull Guideline leftGuide, @NonNull View spacer,
      @NonNull MaterialTextView summary) {
    this.rootView = rootView;
    this.helpLink = helpLink;
    this.leftGuide = leftGuide;
    this.spacer = spacer;
    this.summary = summary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewInformationUsageReportsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewInformationUsageReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so layout params are built for it without
    // adding the view. Passing true for attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_view_information_usage_reports, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewInformationUsageReportsBinding bind(@NonNull View rootView) {
    // Required child views are looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // Children are checked in this order: help_link, left_guide, spacer, summary.
      id = R.id.help_link;
      MaterialTextView helpLink = ViewBindings.findChildViewById(rootView, id);
      if (helpLink == null) {
        break missingId;
      }

      id = R.id.left_guide;
      Guideline leftGuide = ViewBindings.findChildViewById(rootView, id);
      if (leftGuide == null) {
        break missingId;
      }

      id = R.id.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.summary;
      MaterialTextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed. A root that is not a
      // ConstraintLayout therefore fails here with a ClassCastException rather than being reported
      // as a missing id.
      return new ItemViewInformationUsageReportsBinding((ConstraintLayout) rootView, helpLink,
          leftGuide, spacer, summary);
    }
    // If help_link and left_guide are found but spacer is not, id still holds R.id.spacer and
    // summary is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelper.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if ThrowHelper.fail returns.
    return null;
  }
}
