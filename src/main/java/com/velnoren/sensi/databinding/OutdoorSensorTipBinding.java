/*
 * Gives typed access to the close icon, title and message of the outdoor_sensor_tip layout, whose
 * root is a LinearLayout. The inflate overloads build the tree and pass its root to bind. bind
 * looks up the three children in a fixed order, constructs the binding only when all are present,
 * and reports the first missing id by name through ThrowHelper.fail.
 */
package com.velnoren.sensi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoren.sensi.R;
import com.google.android.material.textview.MaterialTextView;

import unnamed.ThrowHelper;

public final class OutdoorSensorTipBinding implements ViewBinding {
  public final LinearLayout rootView;

  @NonNull
  public final ImageView outdoorTipCloseAction;

  @NonNull
  public final MaterialTextView outdoorTipMessage;

  @NonNull
  public final MaterialTextView outdoorTipTitle;

  public OutdoorSensorTipBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView outdoorTipCloseAction, @NonNull MaterialTextView outdoorTipMessage,
      @NonNull MaterialTextView outdoorTipTitle) {
    this.rootView = rootView;
    this.outdoorTipCloseAction = outdoorTipCloseAction;
    this.outdoorTipMessage = outdoorTipMessage;
    this.outdoorTipTitle = outdoorTipTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OutdoorSensorTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutdoorSensorTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to parent;
    // addView attaches it only on request.
    View root = inflater.inflate(R.layout.outdoor_sensor_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OutdoorSensorTipBinding bind(@NonNull View rootView) {
    // id holds the id of the first required view that is missing
    int id;
    missingId: {
      // The close icon is checked first, so when several children are missing its id is the one
      // named.
      id = R.id.outdoor_tip_close_action;
      ImageView outdoorTipCloseAction = ViewBindings.findChildViewById(rootView, id);
      if (outdoorTipCloseAction == null) {
        break missingId;
      }

      id = R.id.outdoor_tip_message;
      MaterialTextView outdoorTipMessage = ViewBindings.findChildViewById(rootView, id);
      if (outdoorTipMessage == null) {
        break missingId;
      }

      id = R.id.outdoor_tip_title;
      MaterialTextView outdoorTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (outdoorTipTitle == null) {
        break missingId;
      }

      // The LinearLayout cast follows the lookups, so a root of another type throws
      // ClassCastException only after all three children are found.
      return new OutdoorSensorTipBinding((LinearLayout) rootView, outdoorTipCloseAction,
          outdoorTipMessage, outdoorTipTitle);
    }
    // If outdoor_tip_title alone is absent, both earlier lookups succeed and id ends as that
    // value, whose full resource name forms the message.
    ThrowHelper.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
