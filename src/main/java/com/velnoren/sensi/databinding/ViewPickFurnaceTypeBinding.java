/*
 * Binds the view_pick_furnace_type layout, whose root is a LinearLayout, to typed fields for three
 * AppCompatRadioButtons and their RadioGroup. inflate creates the views from the layout resource
 * and always ends in bind. bind resolves every child id in turn and stops at the first one that is
 * absent. The finished binding only stores references, so callers read the radio buttons and group
 * straight from the public fields.
 */
package com.velnoren.sensi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoren.sensi.R;

import unnamed.ThrowHelper;

public final class ViewPickFurnaceTypeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatRadioButton boilerRadiantRadioButton;

  @NonNull
  public final AppCompatRadioButton electricRadioButton;

  @NonNull
  public final RadioGroup furnaceTypeRadioGroup;

  @NonNull
  public final AppCompatRadioButton gasRadioButton;

  public ViewPickFurnaceTypeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatRadioButton boilerRadiantRadioButton,
      @NonNull AppCompatRadioButton electricRadioButton,
      @NonNull RadioGroup furnaceTypeRadioGroup, @NonNull AppCompatRadioButton gasRadioButton) {
    this.rootView = rootView;
    this.boilerRadiantRadioButton = boilerRadiantRadioButton;
    this.electricRadioButton = electricRadioButton;
    this.furnaceTypeRadioGroup = furnaceTypeRadioGroup;
    this.gasRadioButton = gasRadioButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPickFurnaceTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPickFurnaceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the returned View is the inflated root, which bind needs. With
    // attachToRoot true the call would return parent instead. Any attaching happens in the next
    // step.
    View root = inflater.inflate(R.layout.view_pick_furnace_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPickFurnaceTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The four lookups run in the order boiler, electric, group, gas, and each one overwrites id
      // before it searches. The id left after a break is therefore the one that failed. For
      // example, if only gas_radio_button is missing, the first three lookups succeed and id ends
      // as R.id.gas_radio_button.
      id = R.id.boiler_radiant_radio_button;
      AppCompatRadioButton boilerRadiantRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (boilerRadiantRadioButton == null) {
        break missingId;
      }

      id = R.id.electric_radio_button;
      AppCompatRadioButton electricRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (electricRadioButton == null) {
        break missingId;
      }

      id = R.id.furnace_type_radio_group;
      RadioGroup furnaceTypeRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (furnaceTypeRadioGroup == null) {
        break missingId;
      }

      id = R.id.gas_radio_button;
      AppCompatRadioButton gasRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (gasRadioButton == null) {
        break missingId;
      }

      // Reached only when all four lookups returned a view. The cast requires the inflated root to
      // be a LinearLayout.
      return new ViewPickFurnaceTypeBinding((LinearLayout) rootView, boilerRadiantRadioButton,
          electricRadioButton, furnaceTypeRadioGroup, gasRadioButton);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry, so
    // the failure message names the layout entry, such as id/gas_radio_button, rather than a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelper.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
