/*
 * Binds the setpoint_limit_temperature_control_card_view layout, which exposes the same seven
 * controls as the plain temperature control: circles, guideline, heat and cool setpoint texts, and
 * up and down buttons. inflate does not create a root of its own. It adds the layout's views into
 * the caller's parent and binds that parent, so rootView and getRoot are the caller's container.
 * bind can also be used on an existing view whose descendants carry these ids; the first id not
 * found is reported by resource name through ThrowHelper.fail.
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

public final class SetpointLimitTemperatureControlCardViewBinding implements ViewBinding {
  /**
   * This is the view passed to bind, which after inflate is the caller's parent, hence the general
   * View type.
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

  public SetpointLimitTemperatureControlCardViewBinding(@NonNull View rootView,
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
  public static SetpointLimitTemperatureControlCardViewBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // This guards against a null passed despite the annotation, before inflate would attach views
    // to it.
    if (parent == null) {
      ThrowHelper.fail("parent");
      return null;
    }
    // With a non-null parent, this overload attaches the inflated views to parent and returns
    // parent, which is why parent, not the returned value, is what gets bound.
    inflater.inflate(R.layout.setpoint_limit_temperature_control_card_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SetpointLimitTemperatureControlCardViewBinding bind(@NonNull View rootView) {
    int id;
    // Ids are tried from auto_bottom_circle through temp_up_button. With a layout that has every
    // view except temp_down_button, six lookups run, the sixth returns null, and id stays at
    // temp_down_button for the message below.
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

      // rootView is passed through uncast, so binding never fails on the root's type, only on a
      // missing child.
      return new SetpointLimitTemperatureControlCardViewBinding(rootView, autoBottomCircle,
          autoTopCircle, centerOnMe, coolSetpoint, heatSetpoint, tempDownButton, tempUpButton);
    }
    // The message carries the readable resource name of the failing id rather than its integer
    // value.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelper.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
