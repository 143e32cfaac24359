/*
 * Declares the typed holder for the sensors list screen. It exposes three lists, three header
 * texts, the scroll container, and two nested bindings: aggregateStats and blockingProgress. The
 * static inflate and bind methods all target R.layout.fragment_sensors_list and fill in
 * DataBindingUtil's default component the same way on every overload. The constructor assigns each
 * field once.
 */
package com.velnoren.sensi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velnoren.sensi.R;
import com.google.android.material.textview.MaterialTextView;

public abstract class FragmentSensorsListBinding extends ViewDataBinding {
  /**
   * In FragmentSensorsListBindingImpl this child is invalidated, executed and given the lifecycle
   * owner along with the parent.
   */
  @NonNull
  public final AggregateStatsBinding aggregateStats;

  /**
   * A nested binding over the progress indicator's views, not a plain View.
   */
  @NonNull
  public final BlockingProgressIndicatorDarkBinding blockingProgress;

  @NonNull
  public final MaterialTextView sensorErrorHeader;

  @NonNull
  public final RecyclerView sensorErrorList;

  @NonNull
  public final MaterialTextView sensorHeader;

  @NonNull
  public final RecyclerView sensorList;

  @NonNull
  public final NestedScrollView sensorsMainLayout;

  @NonNull
  public final RecyclerView thermostatAdapter;

  @NonNull
  public final MaterialTextView thermostatHeader;

  /**
   * FragmentSensorsListBindingImpl passes 1 for _localFieldCount, the slot it uses to observe
   * aggregateStats.
   */
  public FragmentSensorsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AggregateStatsBinding aggregateStats, BlockingProgressIndicatorDarkBinding blockingProgress,
      MaterialTextView sensorErrorHeader, RecyclerView sensorErrorList,
      MaterialTextView sensorHeader, RecyclerView sensorList, NestedScrollView sensorsMainLayout,
      RecyclerView thermostatAdapter, MaterialTextView thermostatHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aggregateStats = aggregateStats;
    this.blockingProgress = blockingProgress;
    this.sensorErrorHeader = sensorErrorHeader;
    this.sensorErrorList = sensorErrorList;
    this.sensorHeader = sensorHeader;
    this.sensorList = sensorList;
    this.sensorsMainLayout = sensorsMainLayout;
    this.thermostatAdapter = thermostatAdapter;
    this.thermostatHeader = thermostatHeader;
  }

  @NonNull
  public static FragmentSensorsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the deprecated two-argument overload, so the result is inflated with a null
    // root and not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSensorsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component; root and attachToRoot keep LayoutInflater's meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSensorsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSensorsListBinding>inflateInternal(inflater, R.layout.fragment_sensors_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSensorsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root, the top view gets no parent layout params.
    return ViewDataBinding.<FragmentSensorsListBinding>inflateInternal(inflater, R.layout.fragment_sensors_list, null, false, component);
  }

  public static FragmentSensorsListBinding bind(@NonNull View view) {
    // The view must be the root of an inflated fragment_sensors_list tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSensorsListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding is built over the existing view.
    return (FragmentSensorsListBinding)bind(component, view, R.layout.fragment_sensors_list);
  }
}
