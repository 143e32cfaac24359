/*
 * Gives typed access to the views of the online_thermostat layout, whose ConstraintLayout root
 * holds text views, a keypad-lockout image, three guidelines, a schedule projection view, a bottom
 * navigation bar and a setpoint control. The inflate overloads create the tree and pass its root
 * to bind. bind looks up twelve children in alphabetical order of their ids and wraps the
 * geofencing status subtree in its own EcGeofencingStatusBarBinding. It builds the object only
 * when every lookup succeeds, and reports the first missing id by name through ThrowHelper.fail.
 */
package com.velnoren.sensi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoren.sensi.R;
import com.velnoren.sensi.environmentalcontrols.SetpointLimitTemperatureControl;
import com.velnoren.sensi.environmentalcontrols.scheduleprojection.ScheduleProjectionView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.textview.MaterialTextView;

import unnamed.ThrowHelper;

public final class OnlineThermostatBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind sets it by casting the view it was given.
   */
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView ecMainTemperature;

  /**
   * Holds the nested binding object built from the view found under geofencing_status, not that
   * view itself.
   */
  @NonNull
  public final EcGeofencingStatusBarBinding geofencingStatus;

  @NonNull
  public final MaterialTextView humidity;

  @NonNull
  public final ImageView keypadLockout;

  /**
   * The three Guideline fields are checked like any other child; a layout lacking one of them
   * fails bind just as a missing text view would.
   */
  @NonNull
  public final Guideline leftGuide;

  @NonNull
  public final MaterialTextView overcooling;

  @NonNull
  public final Guideline rightGuide;

  @NonNull
  public final ScheduleProjectionView scheduleProjection;

  @NonNull
  public final MaterialTextView sensors;

  @NonNull
  public final BottomNavigationView tabbar;

  @NonNull
  public final Guideline tempControlGuide;

  @NonNull
  public final SetpointLimitTemperatureControl temperatureControl;

  public OnlineThermostatBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView ecMainTemperature, @NonNull EcGeofencingStatusBarBinding geofencingStatus,
      @NonNull MaterialTextView humidity, @NonNull ImageView keypadLockout,
      @NonNull Guideline leftGuide, @NonNull MaterialTextView overcooling,
      @NonNull Guideline rightGuide, @NonNull ScheduleProjectionView scheduleProjection,
      @NonNull MaterialTextView sensors, @NonNull BottomNavigationView tabbar,
      @NonNull Guideline tempControlGuide,
      @NonNull SetpointLimitTemperatureControl temperatureControl) {
    this.rootView = rootView;
    this.ecMainTemperature = ecMainTemperature;
    this.geofencingStatus = geofencingStatus;
    this.humidity = humidity;
    this.keypadLockout = keypadLockout;
    this.leftGuide = leftGuide;
    this.overcooling = overcooling;
    this.rightGuide = rightGuide;
    this.scheduleProjection = scheduleProjection;
    this.sensors = sensors;
    this.tabbar = tabbar;
    this.tempControlGuide = tempControlGuide;
    this.temperatureControl = temperatureControl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineThermostatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineThermostatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but not attaching gives the root layout params derived from parent;
    // attaching, if requested, is done by addView.
    View root = inflater.inflate(R.layout.online_thermostat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineThermostatBinding bind(@NonNull View rootView) {
    // id holds the id of the first required view that is missing
    int id;
    missingId: {
      id = R.id.ec_main_temperature;
      // findChildViewById is generic and the assignment casts its result, so a view of the wrong
      // class under this id throws ClassCastException instead of being treated as missing.
      MaterialTextView ecMainTemperature = ViewBindings.findChildViewById(rootView, id);
      if (ecMainTemperature == null) {
        break missingId;
      }

      id = R.id.geofencing_status;
      View geofencingStatus = ViewBindings.findChildViewById(rootView, id);
      if (geofencingStatus == null) {
        break missingId;
      }
      // The nested bind runs before humidity and the remaining ids are checked, so any failure
      // inside EcGeofencingStatusBarBinding.bind comes before the later lookups.
      EcGeofencingStatusBarBinding binding_geofencingStatus = EcGeofencingStatusBarBinding.bind(geofencingStatus);

      id = R.id.humidity;
      MaterialTextView humidity = ViewBindings.findChildViewById(rootView, id);
      if (humidity == null) {
        break missingId;
      }

      id = R.id.keypad_lockout;
      ImageView keypadLockout = ViewBindings.findChildViewById(rootView, id);
      if (keypadLockout == null) {
        break missingId;
      }

      id = R.id.left_guide;
      Guideline leftGuide = ViewBindings.findChildViewById(rootView, id);
      if (leftGuide == null) {
        break missingId;
      }

      id = R.id.overcooling;
      MaterialTextView overcooling = ViewBindings.findChildViewById(rootView, id);
      if (overcooling == null) {
        break missingId;
      }

      id = R.id.right_guide;
      Guideline rightGuide = ViewBindings.findChildViewById(rootView, id);
      if (rightGuide == null) {
        break missingId;
      }

      id = R.id.schedule_projection;
      ScheduleProjectionView scheduleProjection = ViewBindings.findChildViewById(rootView, id);
      if (scheduleProjection == null) {
        break missingId;
      }

      id = R.id.sensors;
      MaterialTextView sensors = ViewBindings.findChildViewById(rootView, id);
      if (sensors == null) {
        break missingId;
      }

      id = R.id.tabbar;
      BottomNavigationView tabbar = ViewBindings.findChildViewById(rootView, id);
      if (tabbar == null) {
        break missingId;
      }

      id = R.id.temp_control_guide;
      Guideline tempControlGuide = ViewBindings.findChildViewById(rootView, id);
      if (tempControlGuide == null) {
        break missingId;
      }

      id = R.id.temperature_control;
      SetpointLimitTemperatureControl temperatureControl = ViewBindings.findChildViewById(rootView, id);
      if (temperatureControl == null) {
        break missingId;
      }

      // Only here is rootView cast; a root that is not a ConstraintLayout passes all twelve
      // lookups and then throws ClassCastException.
      return new OnlineThermostatBinding((ConstraintLayout) rootView, ecMainTemperature,
          binding_geofencingStatus, humidity, keypadLockout, leftGuide, overcooling, rightGuide,
          scheduleProjection, sensors, tabbar, tempControlGuide, temperatureControl);
    }
    // With both humidity and tabbar absent, the block breaks at humidity, so only that name
    // appears; once humidity is present, rebinding then reports tabbar.
    ThrowHelper.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    // Only reached if ThrowHelper.fail returns.
    return null;
  }
}
