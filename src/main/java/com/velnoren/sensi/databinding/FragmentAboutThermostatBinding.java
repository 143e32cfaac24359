/*
 * Binds the views of the fragment_about_thermostat layout to typed final fields, so callers can
 * reach each label, value, divider, button and layout helper without doing their own lookups.
 * Callers either inflate the layout through one of the inflate overloads, which always end in
 * bind, or pass an already inflated root straight to bind. bind treats the root as a ScrollView
 * and looks up each required child by ID in a fixed order. Only when every lookup succeeds does it
 * hand them all to the constructor. The first lookup that comes back empty stops the search, and
 * that view's resource name is reported through ThrowHelper.fail.
 */
package com.velnoren.sensi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoren.sensi.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import unnamed.ThrowHelper;

/**
 * Holds one reference per required view. All fields are final and set once in the constructor, so
 * an instance stays tied to the single view tree it was built from. To use a different tree, call
 * bind again on that tree's root.
 */
public final class FragmentAboutThermostatBinding implements ViewBinding {
  /**
   * The layout's root view. It is returned by getRoot and is the same object that bind also stores
   * in aboutRoot.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final MaterialTextView appInfo;

  @NonNull
  public final MaterialTextView appVersion;

  @NonNull
  public final View appVersionDivider;

  @NonNull
  public final MaterialTextView appVersionTitle;

  /**
   * A ConstraintLayout Group helper, not a container. It has an ID of its own like the other
   * views, so bind requires it to be present just as strictly.
   */
  @NonNull
  public final Group batteryGroup;

  @NonNull
  public final MaterialTextView batteryLevel;

  /**
   * Each divider field is typed as a plain View because bind never casts it. Any view class placed
   * under these IDs in the layout therefore binds without a ClassCastException.
   */
  @NonNull
  public final View batteryLevelDivider;

  @NonNull
  public final MaterialTextView batteryLevelMessage;

  @NonNull
  public final MaterialTextView batteryLevelTitle;

  @NonNull
  public final MaterialTextView currentRuntime;

  @NonNull
  public final View currentRuntimeDivider;

  @NonNull
  public final MaterialTextView currentRuntimeTitle;

  @NonNull
  public final MaterialTextView hardwareInfo;

  @NonNull
  public final MaterialTextView hvacInfo;

  @NonNull
  public final MaterialTextView indoorConfig;

  @NonNull
  public final View indoorConfigDivider;

  @NonNull
  public final MaterialTextView indoorConfigTitle;

  @NonNull
  public final MaterialTextView indoorStages;

  @NonNull
  public final View indoorStagesDivider;

  @NonNull
  public final MaterialTextView indoorStagesTitle;

  @NonNull
  public final MaterialButton learnHowToChangeBatteries;

  /**
   * Always refers to the same ScrollView as rootView. bind derives both from the one root
   * argument, so the two fields are interchangeable.
   */
  @NonNull
  public final ScrollView aboutRoot;

  @NonNull
  public final MaterialTextView macAddress;

  @NonNull
  public final View macAddressDivider;

  @NonNull
  public final MaterialTextView macAddressTitle;

  @NonNull
  public final MaterialTextView model;

  @NonNull
  public final View modelDivider;

  @NonNull
  public final MaterialTextView modelTitle;

  @NonNull
  public final MaterialTextView outdoorConfig;

  @NonNull
  public final View outdoorConfigDivider;

  @NonNull
  public final MaterialTextView outdoorConfigTitle;

  @NonNull
  public final MaterialTextView outdoorStages;

  @NonNull
  public final View outdoorStagesDivider;

  @NonNull
  public final MaterialTextView outdoorStagesTitle;

  @NonNull
  public final MaterialButton removeThermostat;

  /**
   * A ConstraintLayout Guideline that is looked up and required like the visible views, even
   * though it only positions other views.
   */
  @NonNull
  public final Guideline rightGuide;

  @NonNull
  public final MaterialTextView status;

  @NonNull
  public final MaterialTextView version;

  @NonNull
  public final View versionDivider;

  @NonNull
  public final MaterialTextView versionTitle;

  @NonNull
  public final MaterialTextView weatherData;

  @NonNull
  public final View weatherDataDivider;

  @NonNull
  public final MaterialTextView weatherDataTitle;

  @NonNull
  public final MaterialTextView wifiStrength;

  @NonNull
  public final View wifiStrengthDivider;

  @NonNull
  public final MaterialTextView wifiStrengthTitle;

  /**
   * Stores the references without checking them. Non-null values depend on bind having found every
   * view first. Many neighbouring parameters share the MaterialTextView or View type, so arguments
   * passed in the wrong order would still compile and silently bind the wrong widget to a field.
   */
  public FragmentAboutThermostatBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView aboutRoot,
      @NonNull MaterialTextView appInfo, @NonNull MaterialTextView appVersion,
      @NonNull View appVersionDivider, @NonNull MaterialTextView appVersionTitle,
      @NonNull Group batteryGroup, @NonNull MaterialTextView batteryLevel,
      @NonNull View batteryLevelDivider, @NonNull MaterialTextView batteryLevelMessage,
      @NonNull MaterialTextView batteryLevelTitle, @NonNull MaterialTextView currentRuntime,
      @NonNull View currentRuntimeDivider, @NonNull MaterialTextView currentRuntimeTitle,
      @NonNull MaterialTextView hardwareInfo, @NonNull MaterialTextView hvacInfo,
      @NonNull MaterialTextView indoorConfig, @NonNull View indoorConfigDivider,
      @NonNull MaterialTextView indoorConfigTitle, @NonNull MaterialTextView indoorStages,
      @NonNull View indoorStagesDivider, @NonNull MaterialTextView indoorStagesTitle,
      @NonNull MaterialButton learnHowToChangeBatteries,
      @NonNull MaterialTextView macAddress, @NonNull View macAddressDivider,
      @NonNull MaterialTextView macAddressTitle, @NonNull MaterialTextView model,
      @NonNull View modelDivider, @NonNull MaterialTextView modelTitle,
      @NonNull MaterialTextView outdoorConfig, @NonNull View outdoorConfigDivider,
      @NonNull MaterialTextView outdoorConfigTitle, @NonNull MaterialTextView outdoorStages,
      @NonNull View outdoorStagesDivider, @NonNull MaterialTextView outdoorStagesTitle,
      @NonNull MaterialButton removeThermostat, @NonNull Guideline rightGuide,
      @NonNull MaterialTextView status, @NonNull MaterialTextView version,
      @NonNull View versionDivider, @NonNull MaterialTextView versionTitle,
      @NonNull MaterialTextView weatherData, @NonNull View weatherDataDivider,
      @NonNull MaterialTextView weatherDataTitle, @NonNull MaterialTextView wifiStrength,
      @NonNull View wifiStrengthDivider, @NonNull MaterialTextView wifiStrengthTitle) {
    this.rootView = rootView;
    this.appInfo = appInfo;
    this.appVersion = appVersion;
    this.appVersionDivider = appVersionDivider;
    this.appVersionTitle = appVersionTitle;
    this.batteryGroup = batteryGroup;
    this.batteryLevel = batteryLevel;
    this.batteryLevelDivider = batteryLevelDivider;
    this.batteryLevelMessage = batteryLevelMessage;
    this.batteryLevelTitle = batteryLevelTitle;
    this.currentRuntime = currentRuntime;
    this.currentRuntimeDivider = currentRuntimeDivider;
    this.currentRuntimeTitle = currentRuntimeTitle;
    this.hardwareInfo = hardwareInfo;
    this.hvacInfo = hvacInfo;
    this.indoorConfig = indoorConfig;
    this.indoorConfigDivider = indoorConfigDivider;
    this.indoorConfigTitle = indoorConfigTitle;
    this.indoorStages = indoorStages;
    this.indoorStagesDivider = indoorStagesDivider;
    this.indoorStagesTitle = indoorStagesTitle;
    this.learnHowToChangeBatteries = learnHowToChangeBatteries;
    // aboutRoot is the second constructor parameter but is assigned here, in field-declaration
    // order. Callers must follow the parameter order, not this assignment order.
    this.aboutRoot = aboutRoot;
    this.macAddress = macAddress;
    this.macAddressDivider = macAddressDivider;
    this.macAddressTitle = macAddressTitle;
    this.model = model;
    this.modelDivider = modelDivider;
    this.modelTitle = modelTitle;
    this.outdoorConfig = outdoorConfig;
    this.outdoorConfigDivider = outdoorConfigDivider;
    this.outdoorConfigTitle = outdoorConfigTitle;
    this.outdoorStages = outdoorStages;
    this.outdoorStagesDivider = outdoorStagesDivider;
    this.outdoorStagesTitle = outdoorStagesTitle;
    this.removeThermostat = removeThermostat;
    this.rightGuide = rightGuide;
    this.status = status;
    this.version = version;
    this.versionDivider = versionDivider;
    this.versionTitle = versionTitle;
    this.weatherData = weatherData;
    this.weatherDataDivider = weatherDataDivider;
    this.weatherDataTitle = weatherDataTitle;
    this.wifiStrength = wifiStrength;
    this.wifiStrengthDivider = wifiStrengthDivider;
    this.wifiStrengthTitle = wifiStrengthTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView that the whole layout is built on, which is what the ViewBinding
    // interface requires a fragment to display.
    return rootView;
  }

  @NonNull
  public static FragmentAboutThermostatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching. The caller must add the returned root to a view
    // tree itself.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * new root. A null parent with true fails at that addView call.
   */
  @NonNull
  public static FragmentAboutThermostatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so the call returns the layout's own root rather than
    // the parent. bind needs that root. A non-null parent still lets the inflater derive layout
    // params for the root.
    View root = inflater.inflate(R.layout.fragment_about_thermostat, parent, false);
    // Attaching is done here by hand, after inflation, so that the attach request is still
    // honoured even though the inflater itself was told not to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path goes through bind, so a layout missing any required ID fails right at
    // inflation instead of later, when a field is first used.
    return bind(root);
  }

  /**
   * Accepts a root that was inflated elsewhere. The root must be the layout's ScrollView, or the
   * cast below throws a ClassCastException before any child lookup runs.
   */
  @NonNull
  public static FragmentAboutThermostatBinding bind(@NonNull View rootView) {
    ScrollView aboutRoot = (ScrollView) rootView;
    // Declared outside the labelled block so that, after a break, it still holds the ID of the
    // lookup that failed.
    int id;
    // Each lookup sets id first and breaks out of this block on null. Falling out of the block
    // therefore means some view was missing, and reaching the return inside means none were.
    missingId: {
      id = R.id.app_info;
      // ViewBindings.findChildViewById searches only below the given root and returns null when
      // nothing has this ID. A view that has the ID but a different class gets past the null check
      // and instead throws a ClassCastException at this cast.
      MaterialTextView appInfo = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (appInfo == null) {
        break missingId;
      }

      id = R.id.app_version;
      MaterialTextView appVersion = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.app_version_divider;
      View appVersionDivider = ViewBindings.findChildViewById(rootView, id);
      if (appVersionDivider == null) {
        break missingId;
      }

      id = R.id.app_version_title;
      MaterialTextView appVersionTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (appVersionTitle == null) {
        break missingId;
      }

      id = R.id.battery_group;
      // Lookups run in alphabetical order of ID. If several views are missing, only the first in
      // this order is reported. For example, if both battery_group and wifi_strength are absent,
      // the failure names battery_group.
      Group batteryGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (batteryGroup == null) {
        break missingId;
      }

      id = R.id.battery_level;
      MaterialTextView batteryLevel = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (batteryLevel == null) {
        break missingId;
      }

      id = R.id.battery_level_divider;
      View batteryLevelDivider = ViewBindings.findChildViewById(rootView, id);
      if (batteryLevelDivider == null) {
        break missingId;
      }

      id = R.id.battery_level_message;
      MaterialTextView batteryLevelMessage = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (batteryLevelMessage == null) {
        break missingId;
      }

      id = R.id.battery_level_title;
      MaterialTextView batteryLevelTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (batteryLevelTitle == null) {
        break missingId;
      }

      id = R.id.current_runtime;
      MaterialTextView currentRuntime = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (currentRuntime == null) {
        break missingId;
      }

      id = R.id.current_runtime_divider;
      View currentRuntimeDivider = ViewBindings.findChildViewById(rootView, id);
      if (currentRuntimeDivider == null) {
        break missingId;
      }

      id = R.id.current_runtime_title;
      MaterialTextView currentRuntimeTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (currentRuntimeTitle == null) {
        break missingId;
      }

      id = R.id.hardware_info;
      MaterialTextView hardwareInfo = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (hardwareInfo == null) {
        break missingId;
      }

      id = R.id.hvac_info;
      MaterialTextView hvacInfo = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (hvacInfo == null) {
        break missingId;
      }

      id = R.id.indoor_config;
      MaterialTextView indoorConfig = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (indoorConfig == null) {
        break missingId;
      }

      id = R.id.indoor_config_divider;
      View indoorConfigDivider = ViewBindings.findChildViewById(rootView, id);
      if (indoorConfigDivider == null) {
        break missingId;
      }

      id = R.id.indoor_config_title;
      MaterialTextView indoorConfigTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (indoorConfigTitle == null) {
        break missingId;
      }

      id = R.id.indoor_stages;
      MaterialTextView indoorStages = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (indoorStages == null) {
        break missingId;
      }

      id = R.id.indoor_stages_divider;
      View indoorStagesDivider = ViewBindings.findChildViewById(rootView, id);
      if (indoorStagesDivider == null) {
        break missingId;
      }

      id = R.id.indoor_stages_title;
      MaterialTextView indoorStagesTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (indoorStagesTitle == null) {
        break missingId;
      }

      id = R.id.learn_how_to_change_batteries;
      // One of only two lookups cast to MaterialButton. The other is remove_thermostat. Changing
      // either widget's class in the layout requires changing its cast and field type together.
      MaterialButton learnHowToChangeBatteries = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (learnHowToChangeBatteries == null) {
        break missingId;
      }

      id = R.id.mac_address;
      MaterialTextView macAddress = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (macAddress == null) {
        break missingId;
      }

      id = R.id.mac_address_divider;
      View macAddressDivider = ViewBindings.findChildViewById(rootView, id);
      if (macAddressDivider == null) {
        break missingId;
      }

      id = R.id.mac_address_title;
      MaterialTextView macAddressTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (macAddressTitle == null) {
        break missingId;
      }

      id = R.id.model;
      MaterialTextView model = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (model == null) {
        break missingId;
      }

      id = R.id.model_divider;
      View modelDivider = ViewBindings.findChildViewById(rootView, id);
      if (modelDivider == null) {
        break missingId;
      }

      id = R.id.model_title;
      MaterialTextView modelTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (modelTitle == null) {
        break missingId;
      }

      id = R.id.outdoor_config;
      MaterialTextView outdoorConfig = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (outdoorConfig == null) {
        break missingId;
      }

      id = R.id.outdoor_config_divider;
      View outdoorConfigDivider = ViewBindings.findChildViewById(rootView, id);
      if (outdoorConfigDivider == null) {
        break missingId;
      }

      id = R.id.outdoor_config_title;
      MaterialTextView outdoorConfigTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (outdoorConfigTitle == null) {
        break missingId;
      }

      id = R.id.outdoor_stages;
      MaterialTextView outdoorStages = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (outdoorStages == null) {
        break missingId;
      }

      id = R.id.outdoor_stages_divider;
      View outdoorStagesDivider = ViewBindings.findChildViewById(rootView, id);
      if (outdoorStagesDivider == null) {
        break missingId;
      }

      id = R.id.outdoor_stages_title;
      MaterialTextView outdoorStagesTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (outdoorStagesTitle == null) {
        break missingId;
      }

      id = R.id.remove_thermostat;
      MaterialButton removeThermostat = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (removeThermostat == null) {
        break missingId;
      }

      id = R.id.right_guide;
      // The Guideline must carry this ID in the layout even if nothing in code changes it, because
      // bind treats its absence as a missing view.
      Guideline rightGuide = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (rightGuide == null) {
        break missingId;
      }

      id = R.id.status;
      MaterialTextView status = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.version;
      MaterialTextView version = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      id = R.id.version_divider;
      View versionDivider = ViewBindings.findChildViewById(rootView, id);
      if (versionDivider == null) {
        break missingId;
      }

      id = R.id.version_title;
      MaterialTextView versionTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (versionTitle == null) {
        break missingId;
      }

      id = R.id.weather_data;
      MaterialTextView weatherData = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (weatherData == null) {
        break missingId;
      }

      id = R.id.weather_data_divider;
      View weatherDataDivider = ViewBindings.findChildViewById(rootView, id);
      if (weatherDataDivider == null) {
        break missingId;
      }

      id = R.id.weather_data_title;
      MaterialTextView weatherDataTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (weatherDataTitle == null) {
        break missingId;
      }

      id = R.id.wifi_strength;
      MaterialTextView wifiStrength = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (wifiStrength == null) {
        break missingId;
      }

      id = R.id.wifi_strength_divider;
      View wifiStrengthDivider = ViewBindings.findChildViewById(rootView, id);
      if (wifiStrengthDivider == null) {
        break missingId;
      }

      id = R.id.wifi_strength_title;
      MaterialTextView wifiStrengthTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (wifiStrengthTitle == null) {
        break missingId;
      }

      // Reached only after all lookups above succeeded, so every argument is non-null. The root is
      // passed twice, once as the root and once as aboutRoot, which is why the two fields always
      // match.
      return new FragmentAboutThermostatBinding((ScrollView) rootView, aboutRoot, appInfo, appVersion,
          appVersionDivider, appVersionTitle, batteryGroup, batteryLevel, batteryLevelDivider,
          batteryLevelMessage, batteryLevelTitle, currentRuntime, currentRuntimeDivider,
          currentRuntimeTitle, hardwareInfo, hvacInfo, indoorConfig, indoorConfigDivider,
          indoorConfigTitle, indoorStages, indoorStagesDivider, indoorStagesTitle,
          learnHowToChangeBatteries, macAddress, macAddressDivider, macAddressTitle,
          model, modelDivider, modelTitle, outdoorConfig, outdoorConfigDivider, outdoorConfigTitle,
          outdoorStages, outdoorStagesDivider, outdoorStagesTitle, removeThermostat, rightGuide,
          status, version, versionDivider, versionTitle, weatherData, weatherDataDivider,
          weatherDataTitle, wifiStrength, wifiStrengthDivider, wifiStrengthTitle);
    }
    // Converts the numeric ID left over from the failed lookup into its full resource name. For
    // example, a missing R.id.model yields a name ending in id/model, which is more useful in the
    // message than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is built by concatenating the fixed prefix with the resource name, so the
    // missing view can be found in the layout by name.
    ThrowHelper.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if ThrowHelper.fail returns normally. In that case bind hands back null even
    // though it is annotated @NonNull.
    return null;
  }
}
