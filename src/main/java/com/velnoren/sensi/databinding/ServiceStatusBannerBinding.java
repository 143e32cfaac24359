/*
 * Holds typed references to the button, message and title inside the service_status_banner layout,
 * whose root is a ConstraintLayout. inflate creates the tree from that layout and delegates to
 * bind, and bind can also take a tree inflated some other way. bind resolves the three children in
 * a fixed order: button, message, then title. It returns a binding only when all three are
 * present; otherwise it reports the first absent one by resource name through ThrowHelper.fail.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import unnamed.ThrowHelper;

public final class ServiceStatusBannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton serviceStatusBannerButton;

  @NonNull
  public final MaterialTextView serviceStatusBannerMessage;

  @NonNull
  public final MaterialTextView serviceStatusBannerTitle;

  public ServiceStatusBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton serviceStatusBannerButton,
      @NonNull MaterialTextView serviceStatusBannerMessage,
      @NonNull MaterialTextView serviceStatusBannerTitle) {
    this.rootView = rootView;
    this.serviceStatusBannerButton = serviceStatusBannerButton;
    this.serviceStatusBannerMessage = serviceStatusBannerMessage;
    this.serviceStatusBannerTitle = serviceStatusBannerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceStatusBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceStatusBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the inflater can build layout params; the root is added by hand
    // below, so attachToParent true with a null parent cannot succeed.
    View root = inflater.inflate(R.layout.service_status_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceStatusBannerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before testing the result, so after a break id names exactly the view
    // that was missing. For example, a layout lacking only the message stops at the second check,
    // reports service_status_banner_message, and never reaches the title lookup.
    missingId: {
      id = R.id.service_status_banner_button;
      MaterialButton serviceStatusBannerButton = ViewBindings.findChildViewById(rootView, id);
      if (serviceStatusBannerButton == null) {
        break missingId;
      }

      id = R.id.service_status_banner_message;
      MaterialTextView serviceStatusBannerMessage = ViewBindings.findChildViewById(rootView, id);
      if (serviceStatusBannerMessage == null) {
        break missingId;
      }

      id = R.id.service_status_banner_title;
      MaterialTextView serviceStatusBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (serviceStatusBannerTitle == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout, so bind needs a ConstraintLayout root holding these
      // ids; a root of any other type throws ClassCastException.
      return new ServiceStatusBannerBinding((ConstraintLayout) rootView, serviceStatusBannerButton,
          serviceStatusBannerMessage, serviceStatusBannerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelper.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
