/*
 * Binds the weather header layout to typed fields: the root layout, five guidelines, the high/low
 * temperature group with its two texts, the location and temperature texts, and the weather icon.
 * Both inflate overloads inflate the layout and pass the root to bind. bind looks up each required
 * child by id in a fixed order and builds the instance, or throws naming the first id it could not
 * find. All fields are final and set once in the constructor, and weatherView refers to the same
 * object as rootView.
 */
package com.velnoren.sensi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoren.sensi.R;

public final class FragmentWeatherHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Guideline bottomGuide;

  @NonNull
  public final Guideline leftGuide;

  @NonNull
  public final Guideline locationBottomGuide;

  @NonNull
  public final Guideline locationTopGuide;

  @NonNull
  public final Guideline topGuide;

  @NonNull
  public final ConstraintLayout weatherBannerHiLoTemp;

  @NonNull
  public final TextView weatherBannerHiTemp;

  @NonNull
  public final TextView weatherBannerLoTemp;

  @NonNull
  public final TextView weatherBannerLocation;

  @NonNull
  public final TextView weatherBannerTemperature;

  @NonNull
  public final ImageView weatherBannerWeatherIcon;

  /**
   * Same object as rootView, since bind fills it by casting the root rather than by a child
   * lookup.
   */
  @NonNull
  public final ConstraintLayout weatherView;

  /**
   * Stores the references without checking them; bind is the path that rejects null lookups before
   * calling this.
   */
  public FragmentWeatherHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomGuide, @NonNull Guideline leftGuide,
      @NonNull Guideline locationBottomGuide, @NonNull Guideline locationTopGuide,
      @NonNull Guideline topGuide, @NonNull ConstraintLayout weatherBannerHiLoTemp,
      @NonNull TextView weatherBannerHiTemp, @NonNull TextView weatherBannerLoTemp,
      @NonNull TextView weatherBannerLocation, @NonNull TextView weatherBannerTemperature,
      @NonNull ImageView weatherBannerWeatherIcon, @NonNull ConstraintLayout weatherView) {
    this.rootView = rootView;
    this.bottomGuide = bottomGuide;
    this.leftGuide = leftGuide;
    this.locationBottomGuide = locationBottomGuide;
    this.locationTopGuide = locationTopGuide;
    this.topGuide = topGuide;
    this.weatherBannerHiLoTemp = weatherBannerHiLoTemp;
    this.weatherBannerHiTemp = weatherBannerHiTemp;
    this.weatherBannerLoTemp = weatherBannerLoTemp;
    this.weatherBannerLocation = weatherBannerLocation;
    this.weatherBannerTemperature = weatherBannerTemperature;
    this.weatherBannerWeatherIcon = weatherBannerWeatherIcon;
    this.weatherView = weatherView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWeatherHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeatherHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent,
    // while attaching is left to the next step.
    View root = inflater.inflate(R.layout.fragment_weather_header, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeatherHeaderBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it still names the view that was
    // missing.
    int id;
    // Any break in this labeled block skips the return and falls through to the throw below.
    missingId: {
      id = R.id.bottom_guide;
      // Searches the root's child views for the id and yields null when none matches.
      Guideline bottomGuide = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuide == null) {
        break missingId;
      }

      id = R.id.left_guide;
      Guideline leftGuide = ViewBindings.findChildViewById(rootView, id);
      if (leftGuide == null) {
        break missingId;
      }

      id = R.id.location_bottom_guide;
      Guideline locationBottomGuide = ViewBindings.findChildViewById(rootView, id);
      if (locationBottomGuide == null) {
        break missingId;
      }

      id = R.id.location_top_guide;
      Guideline locationTopGuide = ViewBindings.findChildViewById(rootView, id);
      if (locationTopGuide == null) {
        break missingId;
      }

      id = R.id.top_guide;
      Guideline topGuide = ViewBindings.findChildViewById(rootView, id);
      if (topGuide == null) {
        break missingId;
      }

      id = R.id.weather_banner_hi_lo_temp;
      ConstraintLayout weatherBannerHiLoTemp = ViewBindings.findChildViewById(rootView, id);
      if (weatherBannerHiLoTemp == null) {
        break missingId;
      }

      id = R.id.weather_banner_hi_temp;
      TextView weatherBannerHiTemp = ViewBindings.findChildViewById(rootView, id);
      if (weatherBannerHiTemp == null) {
        break missingId;
      }

      id = R.id.weather_banner_lo_temp;
      TextView weatherBannerLoTemp = ViewBindings.findChildViewById(rootView, id);
      if (weatherBannerLoTemp == null) {
        break missingId;
      }

      id = R.id.weather_banner_location;
      TextView weatherBannerLocation = ViewBindings.findChildViewById(rootView, id);
      if (weatherBannerLocation == null) {
        break missingId;
      }

      id = R.id.weather_banner_temperature;
      TextView weatherBannerTemperature = ViewBindings.findChildViewById(rootView, id);
      if (weatherBannerTemperature == null) {
        break missingId;
      }

      id = R.id.weather_banner_weather_icon;
      ImageView weatherBannerWeatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (weatherBannerWeatherIcon == null) {
        break missingId;
      }

      // The root layout doubles as the weather view.
      ConstraintLayout weatherView = (ConstraintLayout) rootView;

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout, even
      // after every child was found.
      return new FragmentWeatherHeaderBinding((ConstraintLayout) rootView, bottomGuide, leftGuide,
          locationBottomGuide, locationTopGuide, topGuide, weatherBannerHiLoTemp,
          weatherBannerHiTemp, weatherBannerLoTemp, weatherBannerLocation, weatherBannerTemperature,
          weatherBannerWeatherIcon, weatherView);
    }
    // getResourceName turns the int id into its resource name so the message is readable; for
    // example, if bottom_guide is found but left_guide is not, id still holds R.id.left_guide, the
    // later lookups never run, and the message names left_guide.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
