/*
 * Binds R.layout.fragment_connect_room_sensor to typed fields: an image, two text views, a
 * LinearLayout and a button. inflate turns the layout into a view tree and hands the root to bind,
 * which resolves each id in turn under that root. Only when all five resolve does it build the
 * binding around the root ConstraintLayout. The first failure ends the search and is reported by
 * resource name.
 */
package com.velnoren.sensi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoren.sensi.R;
import com.google.android.material.button.MaterialButton;

import unnamed.ThrowHelper;

public final class FragmentConnectRoomSensorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView connectSensorImage;

  @NonNull
  public final TextView connectSensorInstructions;

  /**
   * Typed as a plain TextView rather than MaterialTextView, so only the TextView API is available
   * without a cast.
   */
  @NonNull
  public final TextView learnMoreLink;

  /**
   * Exposed as a LinearLayout, so callers can reach its container API, such as adding or removing
   * children, directly.
   */
  @NonNull
  public final LinearLayout sensorButtonLayout;

  @NonNull
  public final MaterialButton sensorCompleteButton;

  public FragmentConnectRoomSensorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView connectSensorImage, @NonNull TextView connectSensorInstructions,
      @NonNull TextView learnMoreLink, @NonNull LinearLayout sensorButtonLayout,
      @NonNull MaterialButton sensorCompleteButton) {
    this.rootView = rootView;
    this.connectSensorImage = connectSensorImage;
    this.connectSensorInstructions = connectSensorInstructions;
    this.learnMoreLink = learnMoreLink;
    this.sensorButtonLayout = sensorButtonLayout;
    this.sensorCompleteButton = sensorCompleteButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConnectRoomSensorBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent, so there are no container layout params and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConnectRoomSensorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view equal to the inflated root; attaching to a non-null
    // parent is left to addView below.
    View root = inflater.inflate(R.layout.fragment_connect_room_sensor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConnectRoomSensorBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the failure path after it can still read the last id
    // tried.
    int id;
    missingId: {
      id = R.id.connect_sensor_image;
      ImageView connectSensorImage = ViewBindings.findChildViewById(rootView, id);
      if (connectSensorImage == null) {
        break missingId;
      }

      id = R.id.connect_sensor_instructions;
      TextView connectSensorInstructions = ViewBindings.findChildViewById(rootView, id);
      if (connectSensorInstructions == null) {
        break missingId;
      }

      id = R.id.learn_more_link;
      TextView learnMoreLink = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreLink == null) {
        break missingId;
      }

      id = R.id.sensor_button_layout;
      // Order matters only for reporting. If sensor_button_layout and sensor_complete_button are
      // both missing, the message names sensor_button_layout, because it is checked first.
      LinearLayout sensorButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (sensorButtonLayout == null) {
        break missingId;
      }

      id = R.id.sensor_complete_button;
      MaterialButton sensorCompleteButton = ViewBindings.findChildViewById(rootView, id);
      if (sensorCompleteButton == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws even after the lookups succeed.
      return new FragmentConnectRoomSensorBinding((ConstraintLayout) rootView, connectSensorImage,
          connectSensorInstructions, learnMoreLink, sensorButtonLayout, sensorCompleteButton);
    }
    // Builds the message from the resource name of the id left by the failed lookup.
    ThrowHelper.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
