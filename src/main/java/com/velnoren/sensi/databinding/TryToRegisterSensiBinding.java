/*
 * Binds the views of the try_to_register_sensi layout into one object. inflate builds the view
 * tree from the layout resource, adds it to a parent if asked, and hands the root to bind. bind
 * looks up each required child by ID and passes them all to the constructor. The lookups run in a
 * fixed order inside a labeled block, and the first one that comes back null exits the block with
 * its ID still in id. That ID's resource name then builds a missing-view message. Every field is
 * final and set once in the constructor.
 */
package com.velnoren.sensi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoren.sensi.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import unnamed.ThrowHelper;

/**
 * Holds a LinearLayout root and sixteen descendant views found under it. The fields are public and
 * final, so callers read them directly and cannot swap a view after binding.
 */
public final class TryToRegisterSensiBinding implements ViewBinding {
  /**
   * The inflated layout root, returned by getRoot. bind casts the view it is given to
   * LinearLayout, so a root of any other type fails at that cast.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView countryLabel;

  @NonNull
  public final TextInputLayout inputLayoutAddress1;

  @NonNull
  public final TextInputLayout inputLayoutAddress2;

  @NonNull
  public final TextInputLayout inputLayoutCity;

  @NonNull
  public final TextInputLayout inputLayoutPostalCode;

  @NonNull
  public final TextInputLayout inputLayoutState;

  @NonNull
  public final ScrollView installContentContainer;

  @NonNull
  public final TextInputEditText installRegisterThermostatAddress1;

  @NonNull
  public final TextInputEditText installRegisterThermostatAddress2;

  @NonNull
  public final TextInputEditText installRegisterThermostatCity;

  @NonNull
  public final Spinner installRegisterThermostatCountry;

  @NonNull
  public final TextInputEditText installRegisterThermostatPostalcode;

  @NonNull
  public final TextInputEditText installRegisterThermostatState;

  @NonNull
  public final Spinner installRegisterThermostatTimezone;

  @NonNull
  public final MaterialTextView thermostatNameTextview;

  @NonNull
  public final TextView timezoneLabel;

  public TryToRegisterSensiBinding(@NonNull LinearLayout rootView,
      @NonNull TextView countryLabel, @NonNull TextInputLayout inputLayoutAddress1,
      @NonNull TextInputLayout inputLayoutAddress2, @NonNull TextInputLayout inputLayoutCity,
      @NonNull TextInputLayout inputLayoutPostalCode, @NonNull TextInputLayout inputLayoutState,
      @NonNull ScrollView installContentContainer,
      @NonNull TextInputEditText installRegisterThermostatAddress1,
      @NonNull TextInputEditText installRegisterThermostatAddress2,
      @NonNull TextInputEditText installRegisterThermostatCity,
      @NonNull Spinner installRegisterThermostatCountry,
      @NonNull TextInputEditText installRegisterThermostatPostalcode,
      @NonNull TextInputEditText installRegisterThermostatState,
      @NonNull Spinner installRegisterThermostatTimezone,
      @NonNull MaterialTextView thermostatNameTextview, @NonNull TextView timezoneLabel) {
    this.rootView = rootView;
    this.countryLabel = countryLabel;
    this.inputLayoutAddress1 = inputLayoutAddress1;
    this.inputLayoutAddress2 = inputLayoutAddress2;
    this.inputLayoutCity = inputLayoutCity;
    this.inputLayoutPostalCode = inputLayoutPostalCode;
    this.inputLayoutState = inputLayoutState;
    this.installContentContainer = installContentContainer;
    this.installRegisterThermostatAddress1 = installRegisterThermostatAddress1;
    this.installRegisterThermostatAddress2 = installRegisterThermostatAddress2;
    this.installRegisterThermostatCity = installRegisterThermostatCity;
    this.installRegisterThermostatCountry = installRegisterThermostatCountry;
    this.installRegisterThermostatPostalcode = installRegisterThermostatPostalcode;
    this.installRegisterThermostatState = installRegisterThermostatState;
    this.installRegisterThermostatTimezone = installRegisterThermostatTimezone;
    this.thermostatNameTextview = thermostatNameTextview;
    this.timezoneLabel = timezoneLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TryToRegisterSensiBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the LayoutParams declared on the layout root in XML are not created
    // for it. Use the three-argument form when the view will go into a known container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TryToRegisterSensiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because inflating with true returns the parent
    // instead of the new layout root, and bind needs the layout root. A non-null parent still
    // supplies LayoutParams for the root.
    View root = inflater.inflate(R.layout.try_to_register_sensi, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true; with a null parent this
      // call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TryToRegisterSensiBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed.
    int id;
    // Each step assigns id and then searches the root's children and their descendants, so the
    // first null breaks out and skips every later lookup. If input_layout_state is absent, the
    // first five lookups succeed, id is set to input_layout_state, and control jumps to the error
    // path with that ID.
    missingId: {
      id = R.id.country_label;
      TextView countryLabel = ViewBindings.findChildViewById(rootView, id);
      if (countryLabel == null) {
        break missingId;
      }

      id = R.id.input_layout_address_1;
      TextInputLayout inputLayoutAddress1 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutAddress1 == null) {
        break missingId;
      }

      id = R.id.input_layout_address_2;
      TextInputLayout inputLayoutAddress2 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutAddress2 == null) {
        break missingId;
      }

      id = R.id.input_layout_city;
      TextInputLayout inputLayoutCity = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutCity == null) {
        break missingId;
      }

      id = R.id.input_layout_postal_code;
      TextInputLayout inputLayoutPostalCode = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutPostalCode == null) {
        break missingId;
      }

      id = R.id.input_layout_state;
      TextInputLayout inputLayoutState = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutState == null) {
        break missingId;
      }

      // The scroll container is found as a descendant like the other views, not taken from the
      // root, because the root is the LinearLayout.
      id = R.id.install_content_container;
      ScrollView installContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (installContentContainer == null) {
        break missingId;
      }

      id = R.id.install_register_thermostat_address1;
      TextInputEditText installRegisterThermostatAddress1 = ViewBindings.findChildViewById(rootView, id);
      if (installRegisterThermostatAddress1 == null) {
        break missingId;
      }

      id = R.id.install_register_thermostat_address2;
      TextInputEditText installRegisterThermostatAddress2 = ViewBindings.findChildViewById(rootView, id);
      if (installRegisterThermostatAddress2 == null) {
        break missingId;
      }

      id = R.id.install_register_thermostat_city;
      TextInputEditText installRegisterThermostatCity = ViewBindings.findChildViewById(rootView, id);
      if (installRegisterThermostatCity == null) {
        break missingId;
      }

      // The generic lookup's result type comes from the variable. A view of another class under
      // this ID therefore throws ClassCastException at the assignment instead of taking the null
      // path.
      id = R.id.install_register_thermostat_country;
      Spinner installRegisterThermostatCountry = ViewBindings.findChildViewById(rootView, id);
      if (installRegisterThermostatCountry == null) {
        break missingId;
      }

      id = R.id.install_register_thermostat_postalcode;
      TextInputEditText installRegisterThermostatPostalcode = ViewBindings.findChildViewById(rootView, id);
      if (installRegisterThermostatPostalcode == null) {
        break missingId;
      }

      id = R.id.install_register_thermostat_state;
      TextInputEditText installRegisterThermostatState = ViewBindings.findChildViewById(rootView, id);
      if (installRegisterThermostatState == null) {
        break missingId;
      }

      id = R.id.install_register_thermostat_timezone;
      Spinner installRegisterThermostatTimezone = ViewBindings.findChildViewById(rootView, id);
      if (installRegisterThermostatTimezone == null) {
        break missingId;
      }

      id = R.id.thermostat_name_textview;
      MaterialTextView thermostatNameTextview = ViewBindings.findChildViewById(rootView, id);
      if (thermostatNameTextview == null) {
        break missingId;
      }

      id = R.id.timezone_label;
      TextView timezoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (timezoneLabel == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed; the cast assumes the layout's root element
      // is a LinearLayout.
      return new TryToRegisterSensiBinding((LinearLayout) rootView, countryLabel,
          inputLayoutAddress1, inputLayoutAddress2, inputLayoutCity, inputLayoutPostalCode,
          inputLayoutState, installContentContainer, installRegisterThermostatAddress1,
          installRegisterThermostatAddress2, installRegisterThermostatCity,
          installRegisterThermostatCountry, installRegisterThermostatPostalcode,
          installRegisterThermostatState, installRegisterThermostatTimezone,
          thermostatNameTextview, timezoneLabel);
    }
    // getResourceName turns the saved int ID back into its package:id/name string, so the message
    // names the missing view instead of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelper.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Java requires a return statement on this path, because an ordinary method call is not known
    // to end the method.
    return null;
  }
}
