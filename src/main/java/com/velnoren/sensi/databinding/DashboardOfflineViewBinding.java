/*
 * Binds the offline overlay layout to typed fields for its warning image, help link and offline
 * text. It can be inflated on its own from R.layout.dashboard_offline_view.
 * DashboardCardViewBinding.bind also calls bind on the overlay child it finds, so the same lookups
 * run in both cases.
 */
package com.velnoren.sensi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoren.sensi.R;
import com.google.android.material.textview.MaterialTextView;

import unnamed.ThrowHelper;

/**
 * A view binding class to make accessing layout views easier.
 */
public final class DashboardOfflineViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ecWarningImage;

  @NonNull
  public final MaterialTextView helpLink;

  @NonNull
  public final MaterialTextView offlineTextView;

  public DashboardOfflineViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ecWarningImage, @NonNull MaterialTextView helpLink,
      @NonNull MaterialTextView offlineTextView) {
    this.rootView = rootView;
    this.ecWarningImage = ecWarningImage;
    this.helpLink = helpLink;
    this.offlineTextView = offlineTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardOfflineViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardOfflineViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here; attaching happens below when asked, and
    // in that case parent must not be null.
    View root = inflater.inflate(R.layout.dashboard_offline_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardOfflineViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order image, link, text; the first one that returns null leaves the block
    // with id set to its ID.
    missingId: {
      id = R.id.ec_warning_image;
      ImageView ecWarningImage = ViewBindings.findChildViewById(rootView, id);
      if (ecWarningImage == null) {
        break missingId;
      }

      id = R.id.help_link;
      MaterialTextView helpLink = ViewBindings.findChildViewById(rootView, id);
      if (helpLink == null) {
        break missingId;
      }

      id = R.id.offline_text_view;
      MaterialTextView offlineTextView = ViewBindings.findChildViewById(rootView, id);
      if (offlineTextView == null) {
        break missingId;
      }

      // The root is cast only after all three children are found, so a root that is not a
      // ConstraintLayout but has all three children fails with ClassCastException rather than the
      // missing-ID message.
      return new DashboardOfflineViewBinding((ConstraintLayout) rootView, ecWarningImage, helpLink,
          offlineTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelper.fail("Missing required view with ID: ".concat(missingId));
    // Needed because the compiler does not treat the helper call as ending the method.
    return null;
  }
}
