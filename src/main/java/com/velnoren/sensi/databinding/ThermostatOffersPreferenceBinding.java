/*
 * Inflates or binds the thermostat_offers_preference layout and exposes its title and summary text
 * views. Both inflate overloads lead to bind. bind looks up the summary first and then the title,
 * and builds the binding only when both are found. Otherwise it passes the missing ID's resource
 * name to ThrowHelper.throwNullPointer.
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
import com.google.android.material.textview.MaterialTextView;

import unnamed.ThrowHelper;

/** Implementation of {@link ViewBinding} holding references to the views of the
 * thermostat_offers_preference layout. */
public final class ThermostatOffersPreferenceBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  @NonNull public final MaterialTextView thermostatOffersPreferenceSummary;

  @NonNull public final MaterialTextView thermostatOffersPreferenceTitle;

  /**
   * Stores the two text views and the root as given. bind only calls this once both lookups have
   * succeeded.
   */
  public ThermostatOffersPreferenceBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView thermostatOffersPreferenceSummary, @NonNull MaterialTextView thermostatOffersPreferenceTitle) {
    this.rootView = rootView;
    this.thermostatOffersPreferenceSummary = thermostatOffersPreferenceSummary;
    this.thermostatOffersPreferenceTitle = thermostatOffersPreferenceTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThermostatOffersPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThermostatOffersPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.thermostat_offers_preference, parent, false);
    if (attachToParent) {
      // A true flag with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThermostatOffersPreferenceBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so after a break it names the first missing view. If
    // the summary is missing, the title is never looked up.
    int id;
    missingId: {
      id = R.id.thermostat_offers_preference_summary;
      MaterialTextView thermostatOffersPreferenceSummary = ViewBindings.findChildViewById(rootView, id);
      if (thermostatOffersPreferenceSummary == null) {
        break missingId;
      }

      id = R.id.thermostat_offers_preference_title;
      MaterialTextView thermostatOffersPreferenceTitle = ViewBindings.findChildViewById(rootView, id);
      if (thermostatOffersPreferenceTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new ThermostatOffersPreferenceBinding((LinearLayout) rootView,
          thermostatOffersPreferenceSummary, thermostatOffersPreferenceTitle);
    }
    // For example, if thermostat_offers_preference_title is absent, the summary lookup has already
    // succeeded, and the message carries the title's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelper.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Only reached if the helper returns, in which case null is returned.
    return null;
  }
}
