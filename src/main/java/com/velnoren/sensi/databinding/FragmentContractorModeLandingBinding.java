/*
 * Binds the fragment_contractor_mode_landing layout to a title text and three entries:
 * compatibility checker, contractor support and thermostat registration. Each entry is made of a
 * MaterialCardView, an arrow ImageView and a MaterialTextView. Both inflate overloads end in bind,
 * which looks up each child by ID under the given root. Only when all ten children are present
 * does bind build the object through the constructor, so it never constructs a binding with a
 * missing child.
 */
package com.velnoren.sensi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoren.sensi.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import unnamed.ThrowHelper;

public final class FragmentContractorModeLandingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Each entry's card, arrow and text are separate fields. A listener or state change can be
   * applied to the card as a whole, or to its arrow or label alone.
   */
  @NonNull
  public final MaterialCardView compatibilityChecker;

  @NonNull
  public final ImageView compatibilityCheckerArrow;

  @NonNull
  public final MaterialTextView compatibilityCheckerText;

  @NonNull
  public final MaterialTextView contractorModeTitle;

  @NonNull
  public final MaterialCardView contractorSupport;

  @NonNull
  public final ImageView contractorSupportArrow;

  @NonNull
  public final MaterialTextView contractorSupportText;

  @NonNull
  public final MaterialCardView registerThermostat;

  @NonNull
  public final ImageView registerThermostatArrow;

  @NonNull
  public final MaterialTextView registerThermostatText;

  public FragmentContractorModeLandingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView compatibilityChecker,
      @NonNull ImageView compatibilityCheckerArrow,
      @NonNull MaterialTextView compatibilityCheckerText,
      @NonNull MaterialTextView contractorModeTitle, @NonNull MaterialCardView contractorSupport,
      @NonNull ImageView contractorSupportArrow,
      @NonNull MaterialTextView contractorSupportText,
      @NonNull MaterialCardView registerThermostat,
      @NonNull ImageView registerThermostatArrow,
      @NonNull MaterialTextView registerThermostatText) {
    this.rootView = rootView;
    this.compatibilityChecker = compatibilityChecker;
    this.compatibilityCheckerArrow = compatibilityCheckerArrow;
    this.compatibilityCheckerText = compatibilityCheckerText;
    this.contractorModeTitle = contractorModeTitle;
    this.contractorSupport = contractorSupport;
    this.contractorSupportArrow = contractorSupportArrow;
    this.contractorSupportText = contractorSupportText;
    this.registerThermostat = registerThermostat;
    this.registerThermostatArrow = registerThermostatArrow;
    this.registerThermostatText = registerThermostatText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind cast from the inflated root, typed narrowly so no
    // cast is needed.
    return rootView;
  }

  @NonNull
  public static FragmentContractorModeLandingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root carries no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContractorModeLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the returned view the layout root itself. A non-null
    // parent then only provides layout params, and bind runs against the correct root.
    View root = inflater.inflate(R.layout.fragment_contractor_mode_landing, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation, which requires parent to be non-null whenever
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContractorModeLandingBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing ID is reported.
    int id;
    // Lookups run in field order: card, then arrow, then text for each entry. For example, if
    // compatibility_checker_arrow and register_thermostat_text are both absent, the failure names
    // compatibility_checker_arrow because the walk stops there.
    missingId: {
      id = R.id.compatibility_checker;
      MaterialCardView compatibilityChecker = ViewBindings.findChildViewById(rootView, id);
      if (compatibilityChecker == null) {
        break missingId;
      }

      id = R.id.compatibility_checker_arrow;
      ImageView compatibilityCheckerArrow = ViewBindings.findChildViewById(rootView, id);
      if (compatibilityCheckerArrow == null) {
        break missingId;
      }

      id = R.id.compatibility_checker_text;
      MaterialTextView compatibilityCheckerText = ViewBindings.findChildViewById(rootView, id);
      if (compatibilityCheckerText == null) {
        break missingId;
      }

      id = R.id.contractor_mode_title;
      MaterialTextView contractorModeTitle = ViewBindings.findChildViewById(rootView, id);
      if (contractorModeTitle == null) {
        break missingId;
      }

      id = R.id.contractor_support;
      MaterialCardView contractorSupport = ViewBindings.findChildViewById(rootView, id);
      if (contractorSupport == null) {
        break missingId;
      }

      id = R.id.contractor_support_arrow;
      ImageView contractorSupportArrow = ViewBindings.findChildViewById(rootView, id);
      if (contractorSupportArrow == null) {
        break missingId;
      }

      id = R.id.contractor_support_text;
      MaterialTextView contractorSupportText = ViewBindings.findChildViewById(rootView, id);
      if (contractorSupportText == null) {
        break missingId;
      }

      id = R.id.register_thermostat;
      MaterialCardView registerThermostat = ViewBindings.findChildViewById(rootView, id);
      if (registerThermostat == null) {
        break missingId;
      }

      id = R.id.register_thermostat_arrow;
      ImageView registerThermostatArrow = ViewBindings.findChildViewById(rootView, id);
      if (registerThermostatArrow == null) {
        break missingId;
      }

      id = R.id.register_thermostat_text;
      MaterialTextView registerThermostatText = ViewBindings.findChildViewById(rootView, id);
      if (registerThermostatText == null) {
        break missingId;
      }

      // Every lookup succeeded at this point. The cast assumes the layout root is a
      // ConstraintLayout and throws ClassCastException if the layout's root element is changed to
      // another type.
      return new FragmentContractorModeLandingBinding((ConstraintLayout) rootView,
          compatibilityChecker, compatibilityCheckerArrow, compatibilityCheckerText,
          contractorModeTitle, contractorSupport, contractorSupportArrow, contractorSupportText,
          registerThermostat, registerThermostatArrow, registerThermostatText);
    }
    // The message carries the full resource name, e.g. "com.velnoren.sensi:id/contractor_support".
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is built as the fixed prefix followed by the resource name of the single ID held
    // in id, then passed to ThrowHelper.throwNullPointer.
    ThrowHelper.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
