/*
 * Binds the name_and_location_fragment layout, a ScrollView form holding text input fields for a
 * name and an address, six TextInputLayout views, and country and timezone spinners with labels.
 * Both inflate overloads build the view tree and hand its root to bind. bind looks up sixteen ids
 * in a fixed order and passes the results to the constructor. Edit texts and TextInputLayout views
 * are separate fields, so each kind is reached directly without going through the other. If an id
 * is missing, bind reports the first such id by resource name through ThrowHelper.fail.
 */
package com.velnoren.sensi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import unnamed.ThrowHelper;

public final class NameAndLocationFragmentBinding implements ViewBinding {
  /**
   * The inflated root; bind casts it to ScrollView, so the layout's top element must be a
   * ScrollView or binding throws ClassCastException.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final TextInputEditText address1;

  @NonNull
  public final TextInputEditText address2;

  @NonNull
  public final TextInputEditText city;

  /**
   * A Spinner rather than a text field, so its value comes from its selection, not from typed
   * text; no adapter is set on it here.
   */
  @NonNull
  public final Spinner country;

  @NonNull
  public final TextView countryLabel;

  @NonNull
  public final TextInputLayout inputLayoutAddress1;

  @NonNull
  public final TextInputLayout inputLayoutAddress2;

  @NonNull
  public final TextInputLayout inputLayoutCity;

  @NonNull
  public final TextInputLayout inputLayoutName;

  @NonNull
  public final TextInputLayout inputLayoutPostalCode;

  @NonNull
  public final TextInputLayout inputLayoutState;

  @NonNull
  public final TextInputEditText postalCode;

  @NonNull
  public final TextInputEditText state;

  @NonNull
  public final TextInputEditText thermostatName;

  @NonNull
  public final TextView timezoneLabel;

  @NonNull
  public final Spinner timezoneSpinner;

  /**
   * Copies all sixteen views plus the root into final fields without checks; bind calls it only
   * once every lookup has returned non-null.
   */
  public NameAndLocationFragmentBinding(@NonNull ScrollView rootView,
      @NonNull TextInputEditText address1, @NonNull TextInputEditText address2,
      @NonNull TextInputEditText city, @NonNull Spinner country, @NonNull TextView countryLabel,
      @NonNull TextInputLayout inputLayoutAddress1, @NonNull TextInputLayout inputLayoutAddress2,
      @NonNull TextInputLayout inputLayoutCity, @NonNull TextInputLayout inputLayoutName,
      @NonNull TextInputLayout inputLayoutPostalCode, @NonNull TextInputLayout inputLayoutState,
      @NonNull TextInputEditText postalCode, @NonNull TextInputEditText state,
      @NonNull TextInputEditText thermostatName, @NonNull TextView timezoneLabel,
      @NonNull Spinner timezoneSpinner) {
    this.rootView = rootView;
    this.address1 = address1;
    this.address2 = address2;
    this.city = city;
    this.country = country;
    this.countryLabel = countryLabel;
    this.inputLayoutAddress1 = inputLayoutAddress1;
    this.inputLayoutAddress2 = inputLayoutAddress2;
    this.inputLayoutCity = inputLayoutCity;
    this.inputLayoutName = inputLayoutName;
    this.inputLayoutPostalCode = inputLayoutPostalCode;
    this.inputLayoutState = inputLayoutState;
    this.postalCode = postalCode;
    this.state = state;
    this.thermostatName = thermostatName;
    this.timezoneLabel = timezoneLabel;
    this.timezoneSpinner = timezoneSpinner;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static NameAndLocationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NameAndLocationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so attaching happens only through the addView below, and
    // only when attachToParent is true and parent is non-null.
    View root = inflater.inflate(R.layout.name_and_location_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NameAndLocationFragmentBinding bind(@NonNull View rootView) {
    // Records each id before its lookup, so on failure it names the first missing view; if
    // address_1 and address_2 are found but city is not, the message names city.
    int id;
    missingId: {
      // findChildViewById returns null for an absent id, which triggers the break; a view of the
      // wrong class throws ClassCastException here instead.
      id = R.id.address_1;
      TextInputEditText address1 = ViewBindings.findChildViewById(rootView, id);
      if (address1 == null) {
        break missingId;
      }

      id = R.id.address_2;
      TextInputEditText address2 = ViewBindings.findChildViewById(rootView, id);
      if (address2 == null) {
        break missingId;
      }

      id = R.id.city;
      TextInputEditText city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.country;
      Spinner country = ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }

      id = R.id.country_label;
      TextView countryLabel = ViewBindings.findChildViewById(rootView, id);
      if (countryLabel == null) {
        break missingId;
      }

      // The TextInputLayout containers are looked up on their own ids, separately from the edit
      // texts above, so each one must exist in the layout even where its edit text was already
      // found.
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

      id = R.id.input_layout_name;
      TextInputLayout inputLayoutName = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutName == null) {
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

      id = R.id.postal_code;
      TextInputEditText postalCode = ViewBindings.findChildViewById(rootView, id);
      if (postalCode == null) {
        break missingId;
      }

      id = R.id.state;
      TextInputEditText state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.thermostat_name;
      TextInputEditText thermostatName = ViewBindings.findChildViewById(rootView, id);
      if (thermostatName == null) {
        break missingId;
      }

      id = R.id.timezone_label;
      TextView timezoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (timezoneLabel == null) {
        break missingId;
      }

      id = R.id.timezoneSpinner;
      Spinner timezoneSpinner = ViewBindings.findChildViewById(rootView, id);
      if (timezoneSpinner == null) {
        break missingId;
      }

      // Only reached when all sixteen lookups succeeded; the argument order must match the
      // constructor's parameter order, since several arguments share a type and a swap would still
      // compile.
      return new NameAndLocationFragmentBinding((ScrollView) rootView, address1, address2, city,
          country, countryLabel, inputLayoutAddress1, inputLayoutAddress2, inputLayoutCity,
          inputLayoutName, inputLayoutPostalCode, inputLayoutState, postalCode, state,
          thermostatName, timezoneLabel, timezoneSpinner);
    }
    // Resolves the id left by the failed lookup into its full resource name for the failure
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelper.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
