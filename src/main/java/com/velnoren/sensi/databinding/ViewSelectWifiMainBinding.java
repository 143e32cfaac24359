/*
 * Binds the Wi-Fi selection screen layout, view_select_wifi_main, to typed fields: an instructions
 * label, a pulsing loading indicator, a scan button and the LinearLayout that holds the network
 * rows. inflate builds the layout and passes its root to bind. bind resolves the four required
 * children in a fixed order and returns a binding only when all are present. The root view must be
 * a RelativeLayout, since bind casts it without checking.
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
import com.google.android.material.button.MaterialButton;
import com.wang.avi.AVLoadingIndicatorView;

import unnamed.ThrowHelper;

public final class ViewSelectWifiMainBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView instructions;

  @NonNull
  public final AVLoadingIndicatorView pulseAnimationProgressBar;

  @NonNull
  public final MaterialButton scanButton;

  @NonNull
  public final LinearLayout wifiContainer;

  public ViewSelectWifiMainBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView instructions,
      @NonNull AVLoadingIndicatorView pulseAnimationProgressBar,
      @NonNull MaterialButton scanButton,
      @NonNull LinearLayout wifiContainer) {
    this.rootView = rootView;
    this.instructions = instructions;
    this.pulseAnimationProgressBar = pulseAnimationProgressBar;
    this.scanButton = scanButton;
    this.wifiContainer = wifiContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectWifiMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectWifiMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater only borrows parent's layout params. Adding to
    // parent happens below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_select_wifi_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectWifiMainBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so at the first null the labelled block is left with id
    // naming that view. Views after it are not searched; for example, a missing
    // pulse_animation_progress_bar stops the search before scan_button.
    missingId: {
      id = R.id.instructions;
      TextView instructions = ViewBindings.findChildViewById(rootView, id);
      if (instructions == null) {
        break missingId;
      }

      id = R.id.pulse_animation_progress_bar;
      AVLoadingIndicatorView pulseAnimationProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (pulseAnimationProgressBar == null) {
        break missingId;
      }

      id = R.id.scan_button;
      MaterialButton scanButton = ViewBindings.findChildViewById(rootView, id);
      if (scanButton == null) {
        break missingId;
      }

      id = R.id.wifi_container;
      LinearLayout wifiContainer = ViewBindings.findChildViewById(rootView, id);
      if (wifiContainer == null) {
        break missingId;
      }

      return new ViewSelectWifiMainBinding((RelativeLayout) rootView, instructions,
          pulseAnimationProgressBar, scanButton, wifiContainer);
    }
    // getResourceName gives the full package:type/entry name, which is placed in the message
    // passed to ThrowHelper.fail.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelper.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
