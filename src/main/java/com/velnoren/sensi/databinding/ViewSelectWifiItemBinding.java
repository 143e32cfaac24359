/*
 * Binds one Wi-Fi list row layout, view_select_wifi_item, to typed fields: a name label and three
 * icons for signal power, security and selection. inflate builds the row and hands its root to
 * bind. bind looks up each required child by id and either returns a binding holding them all or
 * reports the first id it could not find. The root must be a RelativeLayout and also serves as
 * wifiItemRoot, so both fields hold the same view.
 */
package com.velnoren.sensi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoren.sensi.R;

import unnamed.ThrowHelper;

public final class ViewSelectWifiItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Same object as rootView, because bind casts the root itself instead of looking up a child.
   */
  @NonNull
  public final RelativeLayout wifiItemRoot;

  @NonNull
  public final TextView wifiName;

  @NonNull
  public final ImageView wifiPower;

  @NonNull
  public final ImageView wifiSecurity;

  @NonNull
  public final ImageView wifiSelected;

  public ViewSelectWifiItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout wifiItemRoot, @NonNull TextView wifiName,
      @NonNull ImageView wifiPower, @NonNull ImageView wifiSecurity,
      @NonNull ImageView wifiSelected) {
    this.rootView = rootView;
    this.wifiItemRoot = wifiItemRoot;
    this.wifiName = wifiName;
    this.wifiPower = wifiPower;
    this.wifiSecurity = wifiSecurity;
    this.wifiSelected = wifiSelected;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectWifiItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectWifiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params without adding the view.
    // It is added explicitly below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_select_wifi_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectWifiItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so breaking out leaves id naming the first
    // missing view in check order. For example, if wifi_power is absent, wifi_security and
    // wifi_selected are never checked.
    missingId: {
      RelativeLayout wifiItemRoot = (RelativeLayout) rootView;
      id = R.id.wifi_name;
      TextView wifiName = ViewBindings.findChildViewById(rootView, id);
      if (wifiName == null) {
        break missingId;
      }

      id = R.id.wifi_power;
      ImageView wifiPower = ViewBindings.findChildViewById(rootView, id);
      if (wifiPower == null) {
        break missingId;
      }

      id = R.id.wifi_security;
      ImageView wifiSecurity = ViewBindings.findChildViewById(rootView, id);
      if (wifiSecurity == null) {
        break missingId;
      }

      id = R.id.wifi_selected;
      ImageView wifiSelected = ViewBindings.findChildViewById(rootView, id);
      if (wifiSelected == null) {
        break missingId;
      }

      return new ViewSelectWifiItemBinding((RelativeLayout) rootView, wifiItemRoot, wifiName,
          wifiPower, wifiSecurity, wifiSelected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelper.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
