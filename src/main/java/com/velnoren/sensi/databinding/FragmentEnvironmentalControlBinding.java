/*
 * Binds the R.layout.fragment_environmental_control layout. It pairs plain child views with three
 * nested bindings built from included layouts (offline, online and the outdoor sensor tip). bind
 * resolves each id in order, stops at the first one it cannot find, and reports that id. The
 * inflate overloads only inflate the layout and then delegate to bind.
 */
package com.velnoren.sensi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.velnoren.sensi.R;
import com.velnoren.sensi.environmentalcontrols.DemandResponseBannerView;
import com.velnoren.sensi.util.dotsindicator.DotsIndicator;

import unnamed.ThrowHelper;

public final class FragmentEnvironmentalControlBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout demandResponseOverlay;

  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final DemandResponseBannerView ecDrBanner;

  @NonNull
  public final ConstraintLayout ecRoot;

  /**
   * Holds a nested binding, not a view; its own fields reach the views inside the included layout.
   */
  @NonNull
  public final OfflineThermostatBinding offline;

  @NonNull
  public final OnlineThermostatBinding online;

  @NonNull
  public final OutdoorSensorTipBinding outdoorSensorTip;

  @NonNull
  public final ViewPager2 swipeableViewPager;

  @NonNull
  public final Group thermostatOnlineGroup;

  /**
   * Stores the references unchecked; bind is the path that makes them all non-null.
   */
  public FragmentEnvironmentalControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout demandResponseOverlay, @NonNull DotsIndicator dotsIndicator,
      @NonNull DemandResponseBannerView ecDrBanner, @NonNull ConstraintLayout ecRoot,
      @NonNull OfflineThermostatBinding offline, @NonNull OnlineThermostatBinding online,
      @NonNull OutdoorSensorTipBinding outdoorSensorTip, @NonNull ViewPager2 swipeableViewPager,
      @NonNull Group thermostatOnlineGroup) {
    this.rootView = rootView;
    this.demandResponseOverlay = demandResponseOverlay;
    this.dotsIndicator = dotsIndicator;
    this.ecDrBanner = ecDrBanner;
    this.ecRoot = ecRoot;
    this.offline = offline;
    this.online = online;
    this.outdoorSensorTip = outdoorSensorTip;
    this.swipeableViewPager = swipeableViewPager;
    this.thermostatOnlineGroup = thermostatOnlineGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnvironmentalControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnvironmentalControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView, not by the inflater, so inflate returns the layout's root and
    // bind receives it. With a true attachToParent, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_environmental_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnvironmentalControlBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.demand_response_overlay;
      LinearLayout demandResponseOverlay = ViewBindings.findChildViewById(rootView, id);
      if (demandResponseOverlay == null) {
        break missingId;
      }

      id = R.id.dots_indicator;
      DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.ec_dr_banner;
      DemandResponseBannerView ecDrBanner = ViewBindings.findChildViewById(rootView, id);
      if (ecDrBanner == null) {
        break missingId;
      }

      // Unlike the other fields, ecRoot is the root itself. The cast runs after three lookups, so
      // a missing demand_response_overlay is reported before a wrong root type could surface.
      ConstraintLayout ecRoot = (ConstraintLayout) rootView;

      id = R.id.offline;
      View offline = ViewBindings.findChildViewById(rootView, id);
      if (offline == null) {
        break missingId;
      }
      // The found view is handed to OfflineThermostatBinding.bind at once, so that nested layout
      // is resolved before any later id here is checked.
      OfflineThermostatBinding binding_offline = OfflineThermostatBinding.bind(offline);

      id = R.id.online;
      View online = ViewBindings.findChildViewById(rootView, id);
      if (online == null) {
        break missingId;
      }
      OnlineThermostatBinding binding_online = OnlineThermostatBinding.bind(online);

      id = R.id.outdoor_sensor_tip;
      View outdoorSensorTip = ViewBindings.findChildViewById(rootView, id);
      if (outdoorSensorTip == null) {
        break missingId;
      }
      OutdoorSensorTipBinding binding_outdoorSensorTip = OutdoorSensorTipBinding.bind(outdoorSensorTip);

      id = R.id.swipeable_view_pager;
      ViewPager2 swipeableViewPager = ViewBindings.findChildViewById(rootView, id);
      if (swipeableViewPager == null) {
        break missingId;
      }

      id = R.id.thermostat_online_group;
      Group thermostatOnlineGroup = ViewBindings.findChildViewById(rootView, id);
      if (thermostatOnlineGroup == null) {
        break missingId;
      }

      return new FragmentEnvironmentalControlBinding((ConstraintLayout) rootView,
          demandResponseOverlay, dotsIndicator, ecDrBanner, ecRoot, binding_offline, binding_online,
          binding_outdoorSensorTip, swipeableViewPager, thermostatOnlineGroup);
    }
    // Only reached by a break; id holds the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelper.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if ThrowHelper.fail returns normally.
    return null;
  }
}
