/*
 * Declares the typed view holder for the sensor-details screen. It has one final field per view of
 * R.layout.fragment_sensor_details and static entry points that inflate or attach that layout. The
 * overloads without a component fill in DataBindingUtil's default component, then funnel into
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. Subclass constructors, as in
 * FragmentSensorDetailsBindingImpl, supply the views. Every field is assigned once in the
 * constructor, so an instance keeps the same view objects for its whole life.
 */
package com.velnoren.sensi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velnoren.sensi.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Abstract so that a subclass can cast mapped views into these fields and supply the rebinding
 * logic.
 */
public abstract class FragmentSensorDetailsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView batteryLabel;

  @NonNull
  public final MaterialTextView batteryValue;

  /**
   * A nested binding over the progress indicator's own views, not a plain View.
   */
  @NonNull
  public final BlockingProgressIndicatorDarkBinding blockingProgress;

  @NonNull
  public final MaterialTextView firmwareLabel;

  @NonNull
  public final MaterialTextView firmwareValue;

  @NonNull
  public final View humidityDivider;

  /**
   * A ConstraintLayout Group, so setting its visibility shows or hides every view it references at
   * once.
   */
  @NonNull
  public final Group humidityGroup;

  @NonNull
  public final MaterialTextView humidityLabel;

  @NonNull
  public final MaterialTextView humidityValue;

  @NonNull
  public final ScrollView sensorDetails;

  @NonNull
  public final MaterialTextView sensorError;

  @NonNull
  public final ImageView sensorErrorArrow;

  @NonNull
  public final View sensorErrorClickArea;

  @NonNull
  public final View sensorErrorDivider;

  /**
   * Toggles the referenced error-row views together, in the same way humidityGroup does for its
   * views.
   */
  @NonNull
  public final Group sensorErrorGroup;

  @NonNull
  public final MaterialTextView sensorErrorHeader;

  @NonNull
  public final ImageView sensorErrorIcon;

  @NonNull
  public final MaterialTextView sensorIdLabel;

  @NonNull
  public final MaterialTextView sensorIdValue;

  @NonNull
  public final MaterialTextView sensorInfoHeader;

  /**
   * The editable text field inside sensorNameLayout; read or watch this one for the typed name,
   * not the layout wrapper.
   */
  @NonNull
  public final TextInputEditText sensorName;

  @NonNull
  public final View sensorNameDivider;

  @NonNull
  public final TextInputLayout sensorNameLayout;

  @NonNull
  public final MaterialTextView signalLabel;

  @NonNull
  public final MaterialTextView signalValue;

  @NonNull
  public final MaterialTextView temperatureLabel;

  @NonNull
  public final MaterialTextView temperatureValue;

  /**
   * _localFieldCount is the number of observable slots passed on to ViewDataBinding. The view
   * arguments are taken in alphabetical field order, and callers must keep to that order, since
   * views of the same type would be accepted in the wrong position.
   */
  public FragmentSensorDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView batteryLabel, MaterialTextView batteryValue,
      BlockingProgressIndicatorDarkBinding blockingProgress, MaterialTextView firmwareLabel,
      MaterialTextView firmwareValue, View humidityDivider, Group humidityGroup,
      MaterialTextView humidityLabel, MaterialTextView humidityValue, ScrollView sensorDetails,
      MaterialTextView sensorError, ImageView sensorErrorArrow, View sensorErrorClickArea,
      View sensorErrorDivider, Group sensorErrorGroup, MaterialTextView sensorErrorHeader,
      ImageView sensorErrorIcon, MaterialTextView sensorIdLabel, MaterialTextView sensorIdValue,
      MaterialTextView sensorInfoHeader, TextInputEditText sensorName, View sensorNameDivider,
      TextInputLayout sensorNameLayout, MaterialTextView signalLabel,
      MaterialTextView signalValue, MaterialTextView temperatureLabel,
      MaterialTextView temperatureValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.batteryLabel = batteryLabel;
    this.batteryValue = batteryValue;
    this.blockingProgress = blockingProgress;
    this.firmwareLabel = firmwareLabel;
    this.firmwareValue = firmwareValue;
    this.humidityDivider = humidityDivider;
    this.humidityGroup = humidityGroup;
    this.humidityLabel = humidityLabel;
    this.humidityValue = humidityValue;
    this.sensorDetails = sensorDetails;
    this.sensorError = sensorError;
    this.sensorErrorArrow = sensorErrorArrow;
    this.sensorErrorClickArea = sensorErrorClickArea;
    this.sensorErrorDivider = sensorErrorDivider;
    this.sensorErrorGroup = sensorErrorGroup;
    this.sensorErrorHeader = sensorErrorHeader;
    this.sensorErrorIcon = sensorErrorIcon;
    this.sensorIdLabel = sensorIdLabel;
    this.sensorIdValue = sensorIdValue;
    this.sensorInfoHeader = sensorInfoHeader;
    this.sensorName = sensorName;
    this.sensorNameDivider = sensorNameDivider;
    this.sensorNameLayout = sensorNameLayout;
    this.signalLabel = signalLabel;
    this.signalValue = signalValue;
    this.temperatureLabel = temperatureLabel;
    this.temperatureValue = temperatureValue;
  }

  @NonNull
  public static FragmentSensorDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated two-argument overload with the default component, which inflates
    // with a null root and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSensorDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSensorDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater's meaning. With attachToRoot false, root only
    // supplies layout params and the view is not added to it.
    return ViewDataBinding.<FragmentSensorDetailsBinding>inflateInternal(inflater, R.layout.fragment_sensor_details, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSensorDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: with a null root, the top view gets no parent layout params.
    return ViewDataBinding.<FragmentSensorDetailsBinding>inflateInternal(inflater, R.layout.fragment_sensor_details, null, false, component);
  }

  public static FragmentSensorDetailsBinding bind(@NonNull View view) {
    // Uses the default component; the view must already be the root of an inflated
    // fragment_sensor_details tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSensorDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the binding built for that layout is created over the existing view.
    return (FragmentSensorDetailsBinding)bind(component, view, R.layout.fragment_sensor_details);
  }
}
