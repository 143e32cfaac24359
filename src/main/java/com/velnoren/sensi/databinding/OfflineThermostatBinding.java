/*
 * Gives typed access to the views of the offline_thermostat layout, whose root is a ScrollView.
 * The inflate overloads build that tree and pass its root to bind. bind looks up eight required
 * children in a fixed order: four OfflineCard views, a help button, two text views and a warning
 * image. Only when all are present does it cast the root and call the constructor; otherwise the
 * first missing id is reported by name through ThrowHelper.fail. The cards are held as OfflineCard
 * views directly, with no nested binding objects.
 */
package com.velnoren.sensi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoren.sensi.R;
import com.velnoren.sensi.environmentalcontrols.OfflineCard;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import unnamed.ThrowHelper;

public final class OfflineThermostatBinding implements ViewBinding {
  public final ScrollView rootView;

  @NonNull
  public final OfflineCard constantPowerNeededCard;

  @NonNull
  public final MaterialButton ecHelpButton;

  @NonNull
  public final MaterialTextView ecStillNotWorkingText;

  @NonNull
  public final ImageView ecWarningImage;

  @NonNull
  public final MaterialTextView ecWarningText;

  @NonNull
  public final OfflineCard lowWifiSignalCard;

  @NonNull
  public final OfflineCard reestablishConnectionCard;

  @NonNull
  public final OfflineCard replaceBatteriesCard;

  public OfflineThermostatBinding(@NonNull ScrollView rootView,
      @NonNull OfflineCard constantPowerNeededCard, @NonNull MaterialButton ecHelpButton,
      @NonNull MaterialTextView ecStillNotWorkingText, @NonNull ImageView ecWarningImage,
      @NonNull MaterialTextView ecWarningText, @NonNull OfflineCard lowWifiSignalCard,
      @NonNull OfflineCard reestablishConnectionCard, @NonNull OfflineCard replaceBatteriesCard) {
    this.rootView = rootView;
    this.constantPowerNeededCard = constantPowerNeededCard;
    this.ecHelpButton = ecHelpButton;
    this.ecStillNotWorkingText = ecStillNotWorkingText;
    this.ecWarningImage = ecWarningImage;
    this.ecWarningText = ecWarningText;
    this.lowWifiSignalCard = lowWifiSignalCard;
    this.reestablishConnectionCard = reestablishConnectionCard;
    this.replaceBatteriesCard = replaceBatteriesCard;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineThermostatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflineThermostatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false gives the root layout params from parent while
    // leaving the attach decision to the check below.
    View root = inflater.inflate(R.layout.offline_thermostat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineThermostatBinding bind(@NonNull View rootView) {
    // id holds the id of the first required view that is missing
    int id;
    // Lookups run in alphabetical order of the id names, which fixes which view is named when
    // several are missing.
    missingId: {
      id = R.id.constant_power_needed_card;
      // findChildViewById is generic, so assigning its result to an OfflineCard local casts it; a
      // view of another class under this id throws ClassCastException here rather than being
      // treated as missing.
      OfflineCard constantPowerNeededCard = ViewBindings.findChildViewById(rootView, id);
      if (constantPowerNeededCard == null) {
        break missingId;
      }

      id = R.id.ec_help_button;
      MaterialButton ecHelpButton = ViewBindings.findChildViewById(rootView, id);
      if (ecHelpButton == null) {
        break missingId;
      }

      id = R.id.ec_still_not_working_text;
      MaterialTextView ecStillNotWorkingText = ViewBindings.findChildViewById(rootView, id);
      if (ecStillNotWorkingText == null) {
        break missingId;
      }

      id = R.id.ec_warning_image;
      ImageView ecWarningImage = ViewBindings.findChildViewById(rootView, id);
      if (ecWarningImage == null) {
        break missingId;
      }

      id = R.id.ec_warning_text;
      MaterialTextView ecWarningText = ViewBindings.findChildViewById(rootView, id);
      if (ecWarningText == null) {
        break missingId;
      }

      id = R.id.low_wifi_signal_card;
      OfflineCard lowWifiSignalCard = ViewBindings.findChildViewById(rootView, id);
      if (lowWifiSignalCard == null) {
        break missingId;
      }

      id = R.id.reestablish_connection_card;
      OfflineCard reestablishConnectionCard = ViewBindings.findChildViewById(rootView, id);
      if (reestablishConnectionCard == null) {
        break missingId;
      }

      id = R.id.replace_batteries_card;
      OfflineCard replaceBatteriesCard = ViewBindings.findChildViewById(rootView, id);
      if (replaceBatteriesCard == null) {
        break missingId;
      }

      // The ScrollView cast happens only after all eight lookups pass, so a missing child is
      // reported before a wrong root type is noticed.
      return new OfflineThermostatBinding((ScrollView) rootView, constantPowerNeededCard,
          ecHelpButton, ecStillNotWorkingText, ecWarningImage, ecWarningText, lowWifiSignalCard,
          reestablishConnectionCard, replaceBatteriesCard);
    }
    // For example, if both ec_help_button and replace_batteries_card are absent, id still holds
    // ec_help_button because the block stopped at the first failure.
    ThrowHelper.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    // Only reached if ThrowHelper.fail returns.
    return null;
  }
}
