/*
 * Binds the dashboard layout, whose top view is a RelativeLayout, to typed fields for the layout
 * itself and for the empty-list message views. inflate creates the tree from
 * R.layout.dashboard_layout and passes it to bind, which casts the root and then looks up the two
 * message views by ID.
 */
package com.velnoren.sensi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoren.sensi.R;

import unnamed.ThrowHelper;

/**
 * A view binding class to make accessing layout views easier.
 */
public final class DashboardLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout dashboardLayout;

  @NonNull
  public final LinearLayout emptyThermostatListMessage;

  @NonNull
  public final TextView emptyThermostatListMessageText;

  public DashboardLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout dashboardLayout,
      @NonNull LinearLayout emptyThermostatListMessage,
      @NonNull TextView emptyThermostatListMessageText) {
    this.rootView = rootView;
    this.dashboardLayout = dashboardLayout;
    this.emptyThermostatListMessage = emptyThermostatListMessage;
    this.emptyThermostatListMessageText = emptyThermostatListMessageText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dashboard_layout, parent, false);
    // A true flag needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException before any missing-ID check. The same object later fills both rootView
      // and dashboardLayout.
      RelativeLayout dashboardLayout = (RelativeLayout) rootView;

      // The message container is checked before its text, so if both are missing the error names
      // the container's ID.
      id = R.id.empty_thermostat_list_message;
      LinearLayout emptyThermostatListMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyThermostatListMessage == null) {
        break missingId;
      }

      id = R.id.empty_thermostat_list_message_text;
      TextView emptyThermostatListMessageText = ViewBindings.findChildViewById(rootView, id);
      if (emptyThermostatListMessageText == null) {
        break missingId;
      }

      return new DashboardLayoutBinding(dashboardLayout, dashboardLayout,
          emptyThermostatListMessage, emptyThermostatListMessageText);
    }
    // Reached only through a break above, with id holding the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelper.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
