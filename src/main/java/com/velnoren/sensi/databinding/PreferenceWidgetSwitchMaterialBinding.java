/*
 * Wraps R.layout.preference_widget_switch_material, whose root is a single MaterialSwitch. bind
 * does no child lookups and casts the root, so root and switchWidget are the same object.
 */
package com.velnoren.sensi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnoren.sensi.R;
import com.google.android.material.materialswitch.MaterialSwitch;

import unnamed.ThrowHelper;

public final class PreferenceWidgetSwitchMaterialBinding implements ViewBinding {

  public final MaterialSwitch root;

  @NonNull
  public final MaterialSwitch switchWidget;

  public PreferenceWidgetSwitchMaterialBinding(MaterialSwitch root,
      MaterialSwitch switchWidget) {
    this.root = root;
    this.switchWidget = switchWidget;
  }

  @Override
  @NonNull
  public MaterialSwitch getRoot() {
    return root;
  }

  @NonNull
  public static PreferenceWidgetSwitchMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreferenceWidgetSwitchMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build suitable layout params; attaching waits for addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.preference_widget_switch_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreferenceWidgetSwitchMaterialBinding bind(@NonNull View rootView) {
    // A null root goes to ThrowHelper.fail with the name 'rootView', and null comes back only if
    // fail returns.
    if (rootView == null) {
      ThrowHelper.fail("rootView");
      return null;
    }

    // A root of any other type makes this cast throw ClassCastException before the binding is
    // built.
    MaterialSwitch switchWidget = (MaterialSwitch) rootView;

    return new PreferenceWidgetSwitchMaterialBinding((MaterialSwitch) rootView, switchWidget);
  }
}
