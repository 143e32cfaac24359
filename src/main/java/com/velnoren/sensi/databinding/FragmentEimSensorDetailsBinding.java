/*
 * Gives typed access to every view in the R.layout.fragment_eim_sensor_details layout, which shows
 * indoor and outdoor EIM details: ids, firmware versions, signal strength, defrost, with headers,
 * dividers and groups. Either inflate the layout through inflate, or pass an existing root to
 * bind; both end in bind. bind looks up each required child by id in a fixed order, builds the
 * binding only when every lookup succeeds, and otherwise reports the first id it could not find.
 * The resulting object holds only final references, so it never changes after bind returns.
 */
package com.velnoren.sensi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoren.sensi.R;
import com.google.android.material.textview.MaterialTextView;

import unnamed.ThrowHelper;

public final class FragmentEimSensorDetailsBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  /**
   * Not a separate view: bind fills this by casting the root itself, so it is always the same
   * object as rootView.
   */
  @NonNull
  public final ScrollView eimRootView;

  @NonNull
  public final View indoorEimDivider;

  /**
   * A ConstraintLayout Group, so changing its visibility changes the visibility of the views it
   * references in the layout; the binding itself never touches it.
   */
  @NonNull
  public final Group indoorEimGroup;

  @NonNull
  public final MaterialTextView indoorEimHeader;

  @NonNull
  public final MaterialTextView indoorEimIdLabel;

  @NonNull
  public final MaterialTextView indoorEimIdValue;

  @NonNull
  public final View indoorFirmwareDivider;

  @NonNull
  public final MaterialTextView indoorFirmwareVersionLabel;

  @NonNull
  public final MaterialTextView indoorFirmwareVersionValue;

  /**
   * Dividers are typed as plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View indoorSignalStrengthDivider;

  @NonNull
  public final MaterialTextView indoorSignalStrengthLabel;

  @NonNull
  public final MaterialTextView indoorSignalStrengthValue;

  @NonNull
  public final View outdoorDefrostDivider;

  @NonNull
  public final MaterialTextView outdoorDefrostLabel;

  @NonNull
  public final MaterialTextView outdoorDefrostValue;

  @NonNull
  public final Group outdoorEimGroup;

  @NonNull
  public final MaterialTextView outdoorEimHeader;

  @NonNull
  public final View outdoorEimIdDivider;

  @NonNull
  public final MaterialTextView outdoorEimIdLabel;

  @NonNull
  public final MaterialTextView outdoorEimIdValue;

  @NonNull
  public final View outdoorFirmwareDivider;

  @NonNull
  public final MaterialTextView outdoorFirmwareVersionLabel;

  @NonNull
  public final MaterialTextView outdoorFirmwareVersionValue;

  @NonNull
  public final View outdoorSignalStrengthDivider;

  @NonNull
  public final MaterialTextView outdoorSignalStrengthLabel;

  @NonNull
  public final MaterialTextView outdoorSignalStrengthValue;

  public FragmentEimSensorDetailsBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView eimRootView, @NonNull View indoorEimDivider, @NonNull Group indoorEimGroup,
      @NonNull MaterialTextView indoorEimHeader, @NonNull MaterialTextView indoorEimIdLabel,
      @NonNull MaterialTextView indoorEimIdValue, @NonNull View indoorFirmwareDivider,
      @NonNull MaterialTextView indoorFirmwareVersionLabel,
      @NonNull MaterialTextView indoorFirmwareVersionValue,
      @NonNull View indoorSignalStrengthDivider,
      @NonNull MaterialTextView indoorSignalStrengthLabel,
      @NonNull MaterialTextView indoorSignalStrengthValue, @NonNull View outdoorDefrostDivider,
      @NonNull MaterialTextView outdoorDefrostLabel, @NonNull MaterialTextView outdoorDefrostValue,
      @NonNull Group outdoorEimGroup, @NonNull MaterialTextView outdoorEimHeader,
      @NonNull View outdoorEimIdDivider, @NonNull MaterialTextView outdoorEimIdLabel,
      @NonNull MaterialTextView outdoorEimIdValue, @NonNull View outdoorFirmwareDivider,
      @NonNull MaterialTextView outdoorFirmwareVersionLabel,
      @NonNull MaterialTextView outdoorFirmwareVersionValue,
      @NonNull View outdoorSignalStrengthDivider,
      @NonNull MaterialTextView outdoorSignalStrengthLabel,
      @NonNull MaterialTextView outdoorSignalStrengthValue) {
    this.rootView = rootView;
    this.eimRootView = eimRootView;
    this.indoorEimDivider = indoorEimDivider;
    this.indoorEimGroup = indoorEimGroup;
    this.indoorEimHeader = indoorEimHeader;
    this.indoorEimIdLabel = indoorEimIdLabel;
    this.indoorEimIdValue = indoorEimIdValue;
    this.indoorFirmwareDivider = indoorFirmwareDivider;
    this.indoorFirmwareVersionLabel = indoorFirmwareVersionLabel;
    this.indoorFirmwareVersionValue = indoorFirmwareVersionValue;
    this.indoorSignalStrengthDivider = indoorSignalStrengthDivider;
    this.indoorSignalStrengthLabel = indoorSignalStrengthLabel;
    this.indoorSignalStrengthValue = indoorSignalStrengthValue;
    this.outdoorDefrostDivider = outdoorDefrostDivider;
    this.outdoorDefrostLabel = outdoorDefrostLabel;
    this.outdoorDefrostValue = outdoorDefrostValue;
    this.outdoorEimGroup = outdoorEimGroup;
    this.outdoorEimHeader = outdoorEimHeader;
    this.outdoorEimIdDivider = outdoorEimIdDivider;
    this.outdoorEimIdLabel = outdoorEimIdLabel;
    this.outdoorEimIdValue = outdoorEimIdValue;
    this.outdoorFirmwareDivider = outdoorFirmwareDivider;
    this.outdoorFirmwareVersionLabel = outdoorFirmwareVersionLabel;
    this.outdoorFirmwareVersionValue = outdoorFirmwareVersionValue;
    this.outdoorSignalStrengthDivider = outdoorSignalStrengthDivider;
    this.outdoorSignalStrengthLabel = outdoorSignalStrengthLabel;
    this.outdoorSignalStrengthValue = outdoorSignalStrengthValue;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent the root is inflated without a parent's layout params and is not attached
   * anywhere; the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentEimSensorDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEimSensorDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching is wanted. A non-null parent is still
    // used to build the root's layout params. If attachToRoot were true, inflate would return the
    // parent instead of the layout's root, and bind would then receive the wrong view.
    View root = inflater.inflate(R.layout.fragment_eim_sensor_details, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; a null parent makes this call fail.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a root from inflate or one inflated elsewhere, as long as it carries the same ids. It
   * checks 25 ids in a fixed order, all indoor ones before the outdoor ones.
   */
  @NonNull
  public static FragmentEimSensorDetailsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Each step sets id before its lookup, so when a lookup fails and breaks out, id still names
    // the view that was missing.
    missingId: {
      // The cast comes before any lookup, so a root that is not a ScrollView fails right here with
      // a ClassCastException, not with the missing-id message.
      ScrollView eimRootView = (ScrollView) rootView;
      id = R.id.indoor_eim_divider;
      // findChildViewById's result type is inferred from the variable, so a view with this id but
      // an incompatible class fails with a ClassCastException rather than being reported as
      // missing.
      View indoorEimDivider = ViewBindings.findChildViewById(rootView, id);
      if (indoorEimDivider == null) {
        break missingId;
      }

      id = R.id.indoor_eim_group;
      Group indoorEimGroup = ViewBindings.findChildViewById(rootView, id);
      if (indoorEimGroup == null) {
        break missingId;
      }

      id = R.id.indoor_eim_header;
      MaterialTextView indoorEimHeader = ViewBindings.findChildViewById(rootView, id);
      if (indoorEimHeader == null) {
        break missingId;
      }

      id = R.id.indoor_eim_id_label;
      MaterialTextView indoorEimIdLabel = ViewBindings.findChildViewById(rootView, id);
      if (indoorEimIdLabel == null) {
        break missingId;
      }

      id = R.id.indoor_eim_id_value;
      MaterialTextView indoorEimIdValue = ViewBindings.findChildViewById(rootView, id);
      if (indoorEimIdValue == null) {
        break missingId;
      }

      id = R.id.indoor_firmware_divider;
      View indoorFirmwareDivider = ViewBindings.findChildViewById(rootView, id);
      if (indoorFirmwareDivider == null) {
        break missingId;
      }

      id = R.id.indoor_firmware_version_label;
      MaterialTextView indoorFirmwareVersionLabel = ViewBindings.findChildViewById(rootView, id);
      if (indoorFirmwareVersionLabel == null) {
        break missingId;
      }

      id = R.id.indoor_firmware_version_value;
      MaterialTextView indoorFirmwareVersionValue = ViewBindings.findChildViewById(rootView, id);
      if (indoorFirmwareVersionValue == null) {
        break missingId;
      }

      id = R.id.indoor_signal_strength_divider;
      View indoorSignalStrengthDivider = ViewBindings.findChildViewById(rootView, id);
      if (indoorSignalStrengthDivider == null) {
        break missingId;
      }

      id = R.id.indoor_signal_strength_label;
      MaterialTextView indoorSignalStrengthLabel = ViewBindings.findChildViewById(rootView, id);
      if (indoorSignalStrengthLabel == null) {
        break missingId;
      }

      id = R.id.indoor_signal_strength_value;
      MaterialTextView indoorSignalStrengthValue = ViewBindings.findChildViewById(rootView, id);
      if (indoorSignalStrengthValue == null) {
        break missingId;
      }

      // The outdoor checks come only after all 11 indoor ones have succeeded. If indoor_eim_header
      // and outdoor_eim_header are both absent, only indoor_eim_header is reported, because the
      // block stops at the first null.
      id = R.id.outdoor_defrost_divider;
      View outdoorDefrostDivider = ViewBindings.findChildViewById(rootView, id);
      if (outdoorDefrostDivider == null) {
        break missingId;
      }

      id = R.id.outdoor_defrost_label;
      MaterialTextView outdoorDefrostLabel = ViewBindings.findChildViewById(rootView, id);
      if (outdoorDefrostLabel == null) {
        break missingId;
      }

      id = R.id.outdoor_defrost_value;
      MaterialTextView outdoorDefrostValue = ViewBindings.findChildViewById(rootView, id);
      if (outdoorDefrostValue == null) {
        break missingId;
      }

      id = R.id.outdoor_eim_group;
      Group outdoorEimGroup = ViewBindings.findChildViewById(rootView, id);
      if (outdoorEimGroup == null) {
        break missingId;
      }

      id = R.id.outdoor_eim_header;
      MaterialTextView outdoorEimHeader = ViewBindings.findChildViewById(rootView, id);
      if (outdoorEimHeader == null) {
        break missingId;
      }

      id = R.id.outdoor_eim_id_divider;
      View outdoorEimIdDivider = ViewBindings.findChildViewById(rootView, id);
      if (outdoorEimIdDivider == null) {
        break missingId;
      }

      id = R.id.outdoor_eim_id_label;
      MaterialTextView outdoorEimIdLabel = ViewBindings.findChildViewById(rootView, id);
      if (outdoorEimIdLabel == null) {
        break missingId;
      }

      id = R.id.outdoor_eim_id_value;
      MaterialTextView outdoorEimIdValue = ViewBindings.findChildViewById(rootView, id);
      if (outdoorEimIdValue == null) {
        break missingId;
      }

      id = R.id.outdoor_firmware_divider;
      View outdoorFirmwareDivider = ViewBindings.findChildViewById(rootView, id);
      if (outdoorFirmwareDivider == null) {
        break missingId;
      }

      id = R.id.outdoor_firmware_version_label;
      MaterialTextView outdoorFirmwareVersionLabel = ViewBindings.findChildViewById(rootView, id);
      if (outdoorFirmwareVersionLabel == null) {
        break missingId;
      }

      id = R.id.outdoor_firmware_version_value;
      MaterialTextView outdoorFirmwareVersionValue = ViewBindings.findChildViewById(rootView, id);
      if (outdoorFirmwareVersionValue == null) {
        break missingId;
      }

      id = R.id.outdoor_signal_strength_divider;
      View outdoorSignalStrengthDivider = ViewBindings.findChildViewById(rootView, id);
      if (outdoorSignalStrengthDivider == null) {
        break missingId;
      }

      id = R.id.outdoor_signal_strength_label;
      MaterialTextView outdoorSignalStrengthLabel = ViewBindings.findChildViewById(rootView, id);
      if (outdoorSignalStrengthLabel == null) {
        break missingId;
      }

      id = R.id.outdoor_signal_strength_value;
      MaterialTextView outdoorSignalStrengthValue = ViewBindings.findChildViewById(rootView, id);
      if (outdoorSignalStrengthValue == null) {
        break missingId;
      }

      // Reached only when all 25 lookups returned views. The root goes in twice, as rootView and
      // as eimRootView.
      return new FragmentEimSensorDetailsBinding((ScrollView) rootView, eimRootView,
          indoorEimDivider, indoorEimGroup, indoorEimHeader, indoorEimIdLabel, indoorEimIdValue,
          indoorFirmwareDivider, indoorFirmwareVersionLabel, indoorFirmwareVersionValue,
          indoorSignalStrengthDivider, indoorSignalStrengthLabel, indoorSignalStrengthValue,
          outdoorDefrostDivider, outdoorDefrostLabel, outdoorDefrostValue, outdoorEimGroup,
          outdoorEimHeader, outdoorEimIdDivider, outdoorEimIdLabel, outdoorEimIdValue,
          outdoorFirmwareDivider, outdoorFirmwareVersionLabel, outdoorFirmwareVersionValue,
          outdoorSignalStrengthDivider, outdoorSignalStrengthLabel, outdoorSignalStrengthValue);
    }
    // Turns the numeric id saved at the failed step into its full resource name, in
    // package:type/entry form. For example, if only outdoor_defrost_value is missing, id holds
    // R.id.outdoor_defrost_value here, and the message ends in that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelper.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if ThrowHelper.fail returns normally; the method then hands back null despite
    // its @NonNull mark.
    return null;
  }
}
