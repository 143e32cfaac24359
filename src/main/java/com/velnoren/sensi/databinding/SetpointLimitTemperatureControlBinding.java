/*
 * Binds the setpoint_limit_temperature_control layout: two circle images, a guideline, the heat
 * and cool setpoint texts, and the up and down buttons. Unlike bindings that own their root,
 * inflate here adds the layout's views straight into a parent supplied by the caller and then
 * binds that parent. As a result getRoot returns the caller's container, and the root field is
 * typed only as View. bind checks the seven children in field order and builds the binding only
 * when every one is found; the first missing id is reported by resource name through
 * ThrowHelper.fail.
 */
package com.velnoren.sensi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoren.sensi.R;
import com.google.android.material.textview.MaterialTextView;

import unnamed.ThrowHelper;

public final class SetpointLimitTemperatureControlBinding implements ViewBinding {
  /**
   * Typed as View because it is whatever view bind received, which for inflate is the caller's
   * parent.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView autoBottomCircle;

  @NonNull
  public final ImageView autoTopCircle;

  @NonNull
  public final Guideline centerOnMe;

  @NonNull
  public final MaterialTextView coolSetpoint;

  @NonNull
  public final MaterialTextView heatSetpoint;

  @NonNull
  public final ImageButton tempDownButton;

  @NonNull
  public final ImageButton tempUpButton;

  public SetpointLimitTemperatureControlBinding(@NonNull View rootView,
      @NonNull ImageView autoBottomCircle, @NonNull ImageView autoTopCircle,
      @NonNull Guideline centerOnMe, @NonNull MaterialTextView coolSetpoint,
      @NonNull MaterialTextView heatSetpoint, @NonNull ImageButton tempDownButton,
      @NonNull ImageButton tempUpButton) {
    this.rootView = rootView;
    this.autoBottomCircle = autoBottomCircle;
    this.autoTopCircle = autoTopCircle;
    this.centerOnMe = centerOnMe;
    this.coolSetpoint = coolSetpoint;
    this.heatSetpoint = heatSetpoint;
    this.tempDownButton = tempDownButton;
    this.tempUpButton = tempUpButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SetpointLimitTemperatureControlBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so a null from an unchecked caller is caught here
    // before the inflater uses it.
    if (parent == null) {
      ThrowHelper.fail("parent");
      return null;
    }
    // The two-argument inflate attaches the new views to parent and returns parent, so
    // bind(parent) below finds them as children of the container.
    inflater.inflate(R.layout.setpoint_limit_temperature_control, parent);
    return bind(parent);
  }

  @NonNull
  public static SetpointLimitTemperatureControlBinding bind(@NonNull View rootView) {
    int id;
    // findChildViewById searches beneath rootView, not rootView itself, which fits here because
    // every target is a child added to the parent.
    missingId: {
      id = R.id.auto_bottom_circle;
      ImageView autoBottomCircle = ViewBindings.findChildViewById(rootView, id);
      if (autoBottomCircle == null) {
        break missingId;
      }

      id = R.id.auto_top_circle;
      ImageView autoTopCircle = ViewBindings.findChildViewById(rootView, id);
      if (autoTopCircle == null) {
        break missingId;
      }

      id = R.id.center_on_me;
      Guideline centerOnMe = ViewBindings.findChildViewById(rootView, id);
      if (centerOnMe == null) {
        break missingId;
      }

      id = R.id.cool_setpoint;
      MaterialTextView coolSetpoint = ViewBindings.findChildViewById(rootView, id);
      if (coolSetpoint == null) {
        break missingId;
      }

      id = R.id.heat_setpoint;
      MaterialTextView heatSetpoint = ViewBindings.findChildViewById(rootView, id);
      if (heatSetpoint == null) {
        break missingId;
      }

      id = R.id.temp_down_button;
      ImageButton tempDownButton = ViewBindings.findChildViewById(rootView, id);
      if (tempDownButton == null) {
        break missingId;
      }

      id = R.id.temp_up_button;
      ImageButton tempUpButton = ViewBindings.findChildViewById(rootView, id);
      if (tempUpButton == null) {
        break missingId;
      }

      // No cast is needed because rootView is kept as a plain View, so any view whose descendants
      // carry all seven ids can be bound.
      return new SetpointLimitTemperatureControlBinding(rootView, autoBottomCircle, autoTopCircle,
          centerOnMe, coolSetpoint, heatSetpoint, tempDownButton, tempUpButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelper.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
