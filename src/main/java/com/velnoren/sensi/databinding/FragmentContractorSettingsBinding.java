/*
 * Binds the fragment_contractor_settings layout, whose root is a ScrollView, to typed references.
 * These are the company name, two address lines and photo, a phone field with its TextInputLayout,
 * three MaterialButtons, a button container, a loading indicator and a ConstraintLayout Group. The
 * inflate overloads inflate the layout and pass its root to bind, which can also be used on a root
 * inflated elsewhere. bind resolves all twelve children in field order and builds the binding only
 * when each one is found.
 */
package com.velnoren.sensi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoren.sensi.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.wang.avi.AVLoadingIndicatorView;

import unnamed.ThrowHelper;

public final class FragmentContractorSettingsBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final MaterialButton becomePartner;

  @NonNull
  public final MaterialTextView contractorCompanyAddress1;

  @NonNull
  public final MaterialTextView contractorCompanyAddress2;

  @NonNull
  public final MaterialTextView contractorCompanyName;

  @NonNull
  public final ImageView contractorCompanyPhoto;

  @NonNull
  public final LinearLayout mainButtonContainer;

  /**
   * The edit text and its wrapping TextInputLayout are bound separately. Code can then reach
   * wrapper-level features, such as error or hint text, without walking the view tree.
   */
  @NonNull
  public final TextInputEditText phoneNumber;

  @NonNull
  public final TextInputLayout phoneNumberLayout;

  /**
   * A loading indicator view from the com.wang.avi library.
   */
  @NonNull
  public final AVLoadingIndicatorView pulse;

  /**
   * A ConstraintLayout Group has no child views of its own; it applies its visibility to the views
   * it references, so changing it shows or hides that whole set together.
   */
  @NonNull
  public final Group registeredContractor;

  @NonNull
  public final MaterialButton removeContractorMode;

  @NonNull
  public final MaterialButton save;

  /**
   * Assigns each argument directly with no validation; bind is the route that guarantees every
   * reference came from a successful lookup.
   */
  public FragmentContractorSettingsBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton becomePartner,
      @NonNull MaterialTextView contractorCompanyAddress1,
      @NonNull MaterialTextView contractorCompanyAddress2,
      @NonNull MaterialTextView contractorCompanyName, @NonNull ImageView contractorCompanyPhoto,
      @NonNull LinearLayout mainButtonContainer, @NonNull TextInputEditText phoneNumber,
      @NonNull TextInputLayout phoneNumberLayout, @NonNull AVLoadingIndicatorView pulse,
      @NonNull Group registeredContractor, @NonNull MaterialButton removeContractorMode,
      @NonNull MaterialButton save) {
    this.rootView = rootView;
    this.becomePartner = becomePartner;
    this.contractorCompanyAddress1 = contractorCompanyAddress1;
    this.contractorCompanyAddress2 = contractorCompanyAddress2;
    this.contractorCompanyName = contractorCompanyName;
    this.contractorCompanyPhoto = contractorCompanyPhoto;
    this.mainButtonContainer = mainButtonContainer;
    this.phoneNumber = phoneNumber;
    this.phoneNumberLayout = phoneNumberLayout;
    this.pulse = pulse;
    this.registeredContractor = registeredContractor;
    this.removeContractorMode = removeContractorMode;
    this.save = save;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView root, typed narrowly so scroll-specific methods need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentContractorSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the inflated root carries no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContractorSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the ScrollView root itself rather than the parent.
    // Any given parent contributes only layout params for that root.
    View root = inflater.inflate(R.layout.fragment_contractor_settings, parent, false);
    if (attachToParent) {
      // Manual attaching means a true attachToParent must come with a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContractorSettingsBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing ID is reported.
    int id;
    // A break leaves id holding the ID whose lookup failed. If phone_number and save were both
    // absent, phone_number is named, because its lookup comes first and the walk stops there.
    missingId: {
      id = R.id.become_partner;
      MaterialButton becomePartner = ViewBindings.findChildViewById(rootView, id);
      if (becomePartner == null) {
        break missingId;
      }

      id = R.id.contractor_company_address_1;
      MaterialTextView contractorCompanyAddress1 = ViewBindings.findChildViewById(rootView, id);
      if (contractorCompanyAddress1 == null) {
        break missingId;
      }

      id = R.id.contractor_company_address_2;
      MaterialTextView contractorCompanyAddress2 = ViewBindings.findChildViewById(rootView, id);
      if (contractorCompanyAddress2 == null) {
        break missingId;
      }

      id = R.id.contractor_company_name;
      MaterialTextView contractorCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (contractorCompanyName == null) {
        break missingId;
      }

      id = R.id.contractor_company_photo;
      ImageView contractorCompanyPhoto = ViewBindings.findChildViewById(rootView, id);
      if (contractorCompanyPhoto == null) {
        break missingId;
      }

      id = R.id.main_button_container;
      LinearLayout mainButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainButtonContainer == null) {
        break missingId;
      }

      id = R.id.phone_number;
      TextInputEditText phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.phone_number_layout;
      TextInputLayout phoneNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberLayout == null) {
        break missingId;
      }

      id = R.id.pulse;
      AVLoadingIndicatorView pulse = ViewBindings.findChildViewById(rootView, id);
      if (pulse == null) {
        break missingId;
      }

      id = R.id.registered_contractor;
      Group registeredContractor = ViewBindings.findChildViewById(rootView, id);
      if (registeredContractor == null) {
        break missingId;
      }

      id = R.id.remove_contractor_mode;
      MaterialButton removeContractorMode = ViewBindings.findChildViewById(rootView, id);
      if (removeContractorMode == null) {
        break missingId;
      }

      id = R.id.save;
      MaterialButton save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The cast requires the layout root to be a
      // ScrollView; any other root type throws ClassCastException here.
      return new FragmentContractorSettingsBinding((ScrollView) rootView, becomePartner,
          contractorCompanyAddress1, contractorCompanyAddress2, contractorCompanyName,
          contractorCompanyPhoto, mainButtonContainer, phoneNumber, phoneNumberLayout, pulse,
          registeredContractor, removeContractorMode, save);
    }
    // Yields a name in package:type/entry form, e.g. "com.velnoren.sensi:id/phone_number_layout".
    String missingId = rootView.getResources().getResourceName(id);
    // The prefix is joined to the resource name of the one failing ID and handed to
    // ThrowHelper.throwNullPointer, so only the first absent view is ever reported.
    ThrowHelper.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
