/*
 * Gives typed access to the views of the navigation_activity_core resource, whose RelativeLayout
 * root is also exposed as navigationActivityCore. The inflate overloads create the tree and hand
 * its root to bind. bind checks the container, toolbar and banner in that order, wraps the toolbar
 * subtree in SensiNavigationToolbarBinding, and constructs the object only when all three are
 * found. A missing id is reported by name through ThrowHelper.fail.
 */
package com.velnoren.sensi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoren.sensi.R;
import com.velnoren.sensi.servicestatus.ServiceStatusBannerLayout;

import unnamed.ThrowHelper;

public final class NavigationActivityCoreBinding implements ViewBinding {
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout navigationActivityCore;

  @NonNull
  public final FrameLayout sensiNavigationActivityContainer;

  @NonNull
  public final SensiNavigationToolbarBinding sensiNavigationToolbar;

  @NonNull
  public final ServiceStatusBannerLayout serviceStatusBanner;

  public NavigationActivityCoreBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout navigationActivityCore,
      @NonNull FrameLayout sensiNavigationActivityContainer,
      @NonNull SensiNavigationToolbarBinding sensiNavigationToolbar,
      @NonNull ServiceStatusBannerLayout serviceStatusBanner) {
    this.rootView = rootView;
    this.navigationActivityCore = navigationActivityCore;
    this.sensiNavigationActivityContainer = sensiNavigationActivityContainer;
    this.sensiNavigationToolbar = sensiNavigationToolbar;
    this.serviceStatusBanner = serviceStatusBanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationActivityCoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationActivityCoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to parent;
    // attachment happens only through the explicit addView.
    View root = inflater.inflate(R.layout.navigation_activity_core, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationActivityCoreBinding bind(@NonNull View rootView) {
    // id holds the id of the first required view that is missing
    int id;
    missingId: {
      // The cast comes first, so a root that is not a RelativeLayout throws ClassCastException
      // before any child lookup; the root is not searched for because findChildViewById only looks
      // below it.
      RelativeLayout navigationActivityCore = (RelativeLayout) rootView;

      id = R.id.sensi_navigation_activity_container;
      FrameLayout sensiNavigationActivityContainer = ViewBindings.findChildViewById(rootView, id);
      if (sensiNavigationActivityContainer == null) {
        break missingId;
      }

      id = R.id.sensi_navigation_toolbar;
      View sensiNavigationToolbar = ViewBindings.findChildViewById(rootView, id);
      if (sensiNavigationToolbar == null) {
        break missingId;
      }
      // Binding the toolbar here means its own child lookups run before the banner's presence is
      // checked.
      SensiNavigationToolbarBinding binding_sensiNavigationToolbar = SensiNavigationToolbarBinding.bind(sensiNavigationToolbar);

      id = R.id.service_status_banner;
      ServiceStatusBannerLayout serviceStatusBanner = ViewBindings.findChildViewById(rootView, id);
      if (serviceStatusBanner == null) {
        break missingId;
      }

      return new NavigationActivityCoreBinding((RelativeLayout) rootView, navigationActivityCore,
          sensiNavigationActivityContainer, binding_sensiNavigationToolbar, serviceStatusBanner);
    }
    // id still holds the lookup that failed; if both container and banner are absent, the
    // container's resource name is the one reported.
    ThrowHelper.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
