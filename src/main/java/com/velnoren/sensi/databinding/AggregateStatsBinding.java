/*
 * Declares typed fields for the aggregate_stats layout on top of the data-binding base class: two
 * labels, two stat values and two pending placeholders, for temperature and humidity. Every
 * inflate and bind overload resolves to ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.aggregate_stats, and the data-binding library uses that layout id to build the
 * concrete subclass. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). The constructor sets the fields once, from views the
 * subclass has already located.
 */
package com.velnoren.sensi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velnoren.sensi.R;
import com.google.android.material.textview.MaterialTextView;

public abstract class AggregateStatsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView humidityLabel;

  @NonNull
  public final MaterialTextView humidityStat;

  @NonNull
  public final MaterialTextView humidityStatPending;

  @NonNull
  public final MaterialTextView temperatureLabel;

  @NonNull
  public final MaterialTextView temperatureStat;

  @NonNull
  public final MaterialTextView temperatureStatPending;

  public AggregateStatsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView humidityLabel, MaterialTextView humidityStat,
      MaterialTextView humidityStatPending, MaterialTextView temperatureLabel,
      MaterialTextView temperatureStat, MaterialTextView temperatureStatPending) {
    // _localFieldCount tells the base class how many observed fields to track, and the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.humidityLabel = humidityLabel;
    this.humidityStat = humidityStat;
    this.humidityStatPending = humidityStatPending;
    this.temperatureLabel = temperatureLabel;
    this.temperatureStat = temperatureStat;
    this.temperatureStatPending = temperatureStatPending;
  }

  @NonNull
  public static AggregateStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This supplies the default component so callers need not pass one, then defers to the
    // deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AggregateStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit component is passed through unchanged, and the annotation allows it to be null.
    return ViewDataBinding.<AggregateStatsBinding>inflateInternal(inflater, R.layout.aggregate_stats, root, attachToRoot, component);
  }

  @NonNull
  public static AggregateStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AggregateStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root is neither attached nor given layout
    // params from a container.
    return ViewDataBinding.<AggregateStatsBinding>inflateInternal(inflater, R.layout.aggregate_stats, null, false, component);
  }

  public static AggregateStatsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AggregateStatsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from aggregate_stats, because the layout id
    // decides which binding class is built.
    return (AggregateStatsBinding)bind(component, view, R.layout.aggregate_stats);
  }
}
