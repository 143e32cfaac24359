/*
 * Binds R.layout.preference_slider_material3, whose LinearLayout root holds a Material Slider, a
 * MaterialTextView for the value and a MaterialTextView title. inflate creates the view tree and
 * defers to bind, which must find all three children before it builds the binding. The fields are
 * final, so one binding keeps pointing at the views from a single inflation.
 */
package com.velnoren.sensi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoren.sensi.R;
import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;

import unnamed.ThrowHelper;

public final class PreferenceSliderMaterial3Binding implements ViewBinding {

  public final LinearLayout root;

  @NonNull
  public final Slider preferenceSlider;

  @NonNull
  public final MaterialTextView preferenceSliderValue;

  @NonNull
  public final MaterialTextView title;

  public PreferenceSliderMaterial3Binding(LinearLayout root,
      Slider preferenceSlider, MaterialTextView preferenceSliderValue,
      MaterialTextView title) {
    this.root = root;
    this.preferenceSlider = preferenceSlider;
    this.preferenceSliderValue = preferenceSliderValue;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PreferenceSliderMaterial3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreferenceSliderMaterial3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are generated for it; attaching is left to
    // the addView below rather than to the inflater.
    View root = inflater.inflate(R.layout.preference_slider_material3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreferenceSliderMaterial3Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run slider, value text, then title; the first that returns null exits this block,
    // and its ID is the one reported.
    missingId: {
      id = R.id.preference_slider;
      Slider preferenceSlider = ViewBindings.findChildViewById(rootView, id);
      if (preferenceSlider == null) {
        break missingId;
      }

      id = R.id.preference_slider_value;
      MaterialTextView preferenceSliderValue = ViewBindings.findChildViewById(rootView, id);
      if (preferenceSliderValue == null) {
        break missingId;
      }

      // The title uses the framework ID android.R.id.title but is assigned as a MaterialTextView,
      // so a view with that ID of another type throws ClassCastException here rather than reaching
      // the missing-ID path.
      id = android.R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new PreferenceSliderMaterial3Binding((LinearLayout) rootView, preferenceSlider,
          preferenceSliderValue, title);
    }
    // With the title absent, the message becomes 'Missing required view with ID:
    // android:id/title'.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelper.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
