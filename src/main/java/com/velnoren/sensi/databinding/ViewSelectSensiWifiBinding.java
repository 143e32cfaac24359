/*
 * Collects typed references to the view_select_sensi_wifi layout: a RelativeLayout root, three
 * TextViews, an AVLoadingIndicatorView and a RecyclerView. inflate builds the tree from the
 * resource and passes the root to bind. bind resolves all five children by id, in a fixed order,
 * and builds the binding only if every one is found. Otherwise it reports the resource name of the
 * first id that is missing. The binding itself holds no state beyond these final view references.
 */
package com.velnoren.sensi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoren.sensi.R;
import com.wang.avi.AVLoadingIndicatorView;

import unnamed.ThrowHelper;

public final class ViewSelectSensiWifiBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView networkListTitle;

  @NonNull
  public final TextView noNetworksNotification;

  @NonNull
  public final AVLoadingIndicatorView pulseAnimationProgressBar;

  @NonNull
  public final TextView sensiWifiScanButton;

  @NonNull
  public final RecyclerView wifiRecyclerView;

  public ViewSelectSensiWifiBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView networkListTitle, @NonNull TextView noNetworksNotification,
      @NonNull AVLoadingIndicatorView pulseAnimationProgressBar,
      @NonNull TextView sensiWifiScanButton, @NonNull RecyclerView wifiRecyclerView) {
    this.rootView = rootView;
    this.networkListTitle = networkListTitle;
    this.noNetworksNotification = noNetworksNotification;
    this.pulseAnimationProgressBar = pulseAnimationProgressBar;
    this.sensiWifiScanButton = sensiWifiScanButton;
    this.wifiRecyclerView = wifiRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectSensiWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectSensiWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the inflated root, not parent, so bind searches
    // the right tree. The separate addView step dereferences parent, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.view_select_sensi_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectSensiWifiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run in the order title, notification, indicator, scan button, recycler, and
      // each one updates id first. The id left after a break is therefore the first missing view.
      // For example, if both the indicator and the recycler are absent, the message names
      // pulse_animation_progress_bar.
      id = R.id.network_list_title;
      TextView networkListTitle = ViewBindings.findChildViewById(rootView, id);
      if (networkListTitle == null) {
        break missingId;
      }

      id = R.id.no_networks_notification;
      TextView noNetworksNotification = ViewBindings.findChildViewById(rootView, id);
      if (noNetworksNotification == null) {
        break missingId;
      }

      id = R.id.pulse_animation_progress_bar;
      // The indicator is found by id like the other children. A view with this id of another type
      // would throw ClassCastException at this assignment instead of returning null.
      AVLoadingIndicatorView pulseAnimationProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (pulseAnimationProgressBar == null) {
        break missingId;
      }

      id = R.id.sensi_wifi_scan_button;
      TextView sensiWifiScanButton = ViewBindings.findChildViewById(rootView, id);
      if (sensiWifiScanButton == null) {
        break missingId;
      }

      id = R.id.wifi_recycler_view;
      RecyclerView wifiRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (wifiRecyclerView == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed. The cast requires the layout root to be a
      // RelativeLayout.
      return new ViewSelectSensiWifiBinding((RelativeLayout) rootView, networkListTitle,
          noNetworksNotification, pulseAnimationProgressBar, sensiWifiScanButton, wifiRecyclerView);
    }
    // getResourceName turns the failing id into a package:id/entry string, such as
    // id/wifi_recycler_view, which is appended to the message passed to ThrowHelper.fail.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelper.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
