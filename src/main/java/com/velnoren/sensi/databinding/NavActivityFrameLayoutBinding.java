/*
 * Gives typed access to the views of the nav_activity_frame_layout resource. Both inflate
 * overloads build the tree and pass its root to bind. bind finds each required child in a fixed
 * order and wraps the pulse and toolbar subtrees in their own binding objects. It constructs this
 * object only once every lookup has succeeded, and passes the first id that cannot be found, as a
 * resource name, to ThrowHelper.fail.
 */
package com.velnoren.sensi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoren.sensi.R;
import com.velnoren.sensi.servicestatus.ServiceStatusBannerLayout;

import unnamed.ThrowHelper;

public final class NavActivityFrameLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores the same object here and in navActivityFrameLayout, since the
   * layout's root is both.
   */
  public final ConstraintLayout rootView;

  @NonNull
  public final PulseBinding blockingPulse;

  @NonNull
  public final FrameLayout bottomNavLayout;

  @NonNull
  public final ConstraintLayout navActivityFrameLayout;

  @NonNull
  public final SensiNavigationToolbarBinding sensiNavigationToolbar;

  @NonNull
  public final ServiceStatusBannerLayout serviceStatusBanner;

  public NavActivityFrameLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull PulseBinding blockingPulse, @NonNull FrameLayout bottomNavLayout,
      @NonNull ConstraintLayout navActivityFrameLayout,
      @NonNull SensiNavigationToolbarBinding sensiNavigationToolbar,
      @NonNull ServiceStatusBannerLayout serviceStatusBanner) {
    this.rootView = rootView;
    this.blockingPulse = blockingPulse;
    this.bottomNavLayout = bottomNavLayout;
    this.navActivityFrameLayout = navActivityFrameLayout;
    this.sensiNavigationToolbar = sensiNavigationToolbar;
    this.serviceStatusBanner = serviceStatusBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavActivityFrameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavActivityFrameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from parent without adding it; the addView below attaches it only when asked.
    View root = inflater.inflate(R.layout.nav_activity_frame_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavActivityFrameLayoutBinding bind(@NonNull View rootView) {
    // id holds the id of the first required view that is missing
    int id;
    missingId: {
      id = R.id.blocking_pulse;
      View blockingPulse = ViewBindings.findChildViewById(rootView, id);
      if (blockingPulse == null) {
        break missingId;
      }
      // The nested binding is built before later ids are checked, so any failure inside
      // PulseBinding.bind comes before a missing toolbar or banner is reported.
      PulseBinding binding_blockingPulse = PulseBinding.bind(blockingPulse);

      id = R.id.bottom_nav_layout;
      FrameLayout bottomNavLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavLayout == null) {
        break missingId;
      }

      // The root is cast rather than searched for because findChildViewById looks only below
      // rootView; a root of another type throws ClassCastException here.
      ConstraintLayout navActivityFrameLayout = (ConstraintLayout) rootView;

      id = R.id.sensi_navigation_toolbar;
      View sensiNavigationToolbar = ViewBindings.findChildViewById(rootView, id);
      if (sensiNavigationToolbar == null) {
        break missingId;
      }
      SensiNavigationToolbarBinding binding_sensiNavigationToolbar = SensiNavigationToolbarBinding.bind(sensiNavigationToolbar);

      id = R.id.service_status_banner;
      ServiceStatusBannerLayout serviceStatusBanner = ViewBindings.findChildViewById(rootView, id);
      if (serviceStatusBanner == null) {
        break missingId;
      }

      return new NavActivityFrameLayoutBinding((ConstraintLayout) rootView, binding_blockingPulse,
          bottomNavLayout, navActivityFrameLayout, binding_sensiNavigationToolbar,
          serviceStatusBanner);
    }
    // Reached only through a break, with id still naming the failed lookup; for example a missing
    // bottom_nav_layout puts its full package:type/entry name in the message.
    ThrowHelper.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
