/*
 * Declares the item_sensor view holder on top of data binding's ViewDataBinding, with final fields
 * for the battery and left icons, the title and description texts, the info button and a clickable
 * select area. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.item_sensor. Both bind overloads go through ViewDataBinding.bind with that same layout
 * id, so the library knows which layout the view belongs to. The overloads that take no component
 * argument supply DataBindingUtil.getDefaultComponent() and delegate to the ones that do.
 */
package com.velnoren.sensi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velnoren.sensi.R;
import com.google.android.material.textview.MaterialTextView;

public abstract class ItemSensorBinding extends ViewDataBinding {
  @NonNull
  public final ImageView battery;

  @NonNull
  public final MaterialTextView description;

  @NonNull
  public final ImageButton info;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final View selectClickArea;

  @NonNull
  public final MaterialTextView title;

  /**
   * _bindingComponent, _root and _localFieldCount go unchanged to ViewDataBinding, and the view
   * arguments are stored exactly as given.
   */
  public ItemSensorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView battery, MaterialTextView description, ImageButton info, ImageView leftIcon,
      View selectClickArea, MaterialTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.battery = battery;
    this.description = description;
    this.info = info;
    this.leftIcon = leftIcon;
    this.selectClickArea = selectClickArea;
    this.title = title;
  }

  @NonNull
  public static ItemSensorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSensorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSensorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are forwarded unchanged, so whether and how the view is attached is
    // left to inflateInternal.
    return ViewDataBinding.<ItemSensorBinding>inflateInternal(inflater, R.layout.item_sensor, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemSensorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ItemSensorBinding>inflateInternal(inflater, R.layout.item_sensor, null, false, component);
  }

  public static ItemSensorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSensorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding the library returns for item_sensor is an
    // ItemSensorBinding.
    return (ItemSensorBinding)bind(component, view, R.layout.item_sensor);
  }
}
