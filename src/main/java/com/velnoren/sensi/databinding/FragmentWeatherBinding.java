/*
 * Wraps the fragment_weather layout in typed references, one per required child. Both inflate
 * overloads build the layout and pass its root to bind, which resolves the children in a fixed
 * order. The root is stored twice, as rootView and as weatherView. If any child is absent, bind
 * reports the first missing ID instead of returning a binding.
 */
package com.velnoren.sensi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoren.sensi.R;
import com.velnoren.sensi.dashboard.TextViewNoPadding;
import com.google.android.material.textview.MaterialTextView;

import unnamed.ThrowHelper;

public final class FragmentWeatherBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Held as a plain View, so no widget-specific methods are available through it without a cast.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final MaterialTextView highLowTextView;

  /**
   * A Guideline positions other views and draws nothing; leftGuideline and rightGuideline are kept
   * so callers can reach them.
   */
  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final MaterialTextView locationTextView;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final ImageView weatherIconImageView;

  @NonNull
  public final TextViewNoPadding weatherTempTextView;

  /**
   * The same object as rootView; bind assigns both from the one root.
   */
  @NonNull
  public final ConstraintLayout weatherView;

  /**
   * Stores what it is given without checking it; bind is the path that guarantees every argument
   * came from one layout.
   */
  public FragmentWeatherBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerView,
      @NonNull MaterialTextView highLowTextView, @NonNull Guideline leftGuideline,
      @NonNull MaterialTextView locationTextView, @NonNull Guideline rightGuideline,
      @NonNull ImageView weatherIconImageView, @NonNull TextViewNoPadding weatherTempTextView,
      @NonNull ConstraintLayout weatherView) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.highLowTextView = highLowTextView;
    this.leftGuideline = leftGuideline;
    this.locationTextView = locationTextView;
    this.rightGuideline = rightGuideline;
    this.weatherIconImageView = weatherIconImageView;
    this.weatherTempTextView = weatherTempTextView;
    this.weatherView = weatherView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent and false returns a detached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; the parent only lends
    // layout params. attachToParent true with a null parent fails at parent.addView with
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeatherBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first writes its ID into id. On a null result, break jumps past the return with
    // id still naming that view, so the message below names exactly what is missing.
    missingId: {
      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.high_low_text_view;
      MaterialTextView highLowTextView = ViewBindings.findChildViewById(rootView, id);
      if (highLowTextView == null) {
        break missingId;
      }

      id = R.id.left_guideline;
      Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = R.id.location_text_view;
      MaterialTextView locationTextView = ViewBindings.findChildViewById(rootView, id);
      if (locationTextView == null) {
        break missingId;
      }

      id = R.id.right_guideline;
      Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightGuideline == null) {
        break missingId;
      }

      id = R.id.weather_icon_image_view;
      ImageView weatherIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (weatherIconImageView == null) {
        break missingId;
      }

      id = R.id.weather_temp_text_view;
      // The declared type must match the view in the layout; a different class there fails at this
      // assignment with ClassCastException rather than at the null check.
      TextViewNoPadding weatherTempTextView = ViewBindings.findChildViewById(rootView, id);
      if (weatherTempTextView == null) {
        break missingId;
      }

      // The root itself is weather_view, so it is taken by casting rather than looked up among the
      // children.
      ConstraintLayout weatherView = (ConstraintLayout) rootView;

      return new FragmentWeatherBinding((ConstraintLayout) rootView, dividerView, highLowTextView,
          leftGuideline, locationTextView, rightGuideline, weatherIconImageView, weatherTempTextView,
          weatherView);
    }
    // Runs only after a break; getResourceName renders the numeric ID as "package:type/name".
    ThrowHelper.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
