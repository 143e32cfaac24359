/*
 * Inflates or wraps the dr_banner layout and exposes its ConstraintLayout root plus four child
 * views as final fields. Both inflate overloads end in bind, which looks up each required child by
 * ID in a fixed order and builds the binding only when all are present; otherwise the first
 * missing ID is reported through ThrowHelper.fail. The root itself doubles as the drBanner field,
 * so it needs no lookup.
 */
package com.velnoren.sensi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoren.sensi.R;

import unnamed.ThrowHelper;

public final class DrBannerBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final Guideline dividerGuideline;

  /**
   * Same object as rootView; bind casts the root instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout drBanner;

  @NonNull
  public final ImageView drNotificationIcon;

  @NonNull
  public final TextView drNotificationSummary;

  @NonNull
  public final TextView drNotificationTitle;

  public DrBannerBinding(ConstraintLayout rootView,
      Guideline dividerGuideline, ConstraintLayout drBanner,
      ImageView drNotificationIcon, TextView drNotificationSummary,
      TextView drNotificationTitle) {
    this.rootView = rootView;
    this.dividerGuideline = dividerGuideline;
    this.drBanner = drBanner;
    this.drNotificationIcon = drNotificationIcon;
    this.drNotificationSummary = drNotificationSummary;
    this.drNotificationTitle = drNotificationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's layout_* attributes are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from parent without adding it. When attachToParent is true, parent must not be null, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dr_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // If both the icon and the title are absent, the icon is checked first, so its resource name
    // is the one reported.
    missingId: {
      id = R.id.divider_guideline;
      Guideline dividerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (dividerGuideline == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      ConstraintLayout drBanner = (ConstraintLayout) rootView;

      id = R.id.dr_notification_icon;
      ImageView drNotificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (drNotificationIcon == null) {
        break missingId;
      }

      id = R.id.dr_notification_summary;
      TextView drNotificationSummary = ViewBindings.findChildViewById(rootView, id);
      if (drNotificationSummary == null) {
        break missingId;
      }

      id = R.id.dr_notification_title;
      TextView drNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (drNotificationTitle == null) {
        break missingId;
      }

      return new DrBannerBinding((ConstraintLayout) rootView, dividerGuideline, drBanner,
          drNotificationIcon, drNotificationSummary, drNotificationTitle);
    }
    ThrowHelper.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
