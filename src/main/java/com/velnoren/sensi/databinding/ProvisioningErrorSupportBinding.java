/*
 * Binds R.layout.provisioning_error_support, a LinearLayout screen made of a toolbar, a cancel
 * button, two guidelines, a ScrollView and many MaterialTextView headers and texts. inflate builds
 * the tree and calls bind, which finds nineteen required views by app ID one at a time and only
 * then calls the twenty-argument constructor. If any lookup returns null, bind stops at that ID
 * and passes its resource name to ThrowHelper.fail. Every field is final and set once, so a
 * binding keeps pointing at the views from a single inflation.
 */
package com.velnoren.sensi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoren.sensi.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import unnamed.ThrowHelper;

public final class ProvisioningErrorSupportBinding implements ViewBinding {

  /**
   * bind casts the passed view to LinearLayout only after all nineteen lookups succeed, so a root
   * of another type surfaces as ClassCastException rather than as a missing-ID message.
   */
  public final LinearLayout root;

  @NonNull
  public final MaterialButton cancelButton;

  /**
   * Guideline is a ConstraintLayout helper view that draws nothing, yet bind still requires it, so
   * removing it from the layout makes bind fail.
   */
  @NonNull
  public final Guideline leftGuide;

  @NonNull
  public final MaterialTextView provisioningErrorMessage;

  @NonNull
  public final ScrollView provisioningErrorScrollView;

  @NonNull
  public final MaterialTextView provisioningErrorTitle;

  /**
   * The toolbar and toolbarTitle are looked up separately from the root, so toolbarTitle is found
   * wherever it sits in the tree, inside the toolbar or not.
   */
  @NonNull
  public final MaterialToolbar provisioningErrorToolbar;

  @NonNull
  public final MaterialTextView rebootThermostatHeader;

  @NonNull
  public final MaterialTextView rebootThermostatText;

  /**
   * Five header and text pairs are bound; the home-router pair also has this bullets view.
   */
  @NonNull
  public final MaterialTextView rebootYourHomeRouterBullets;

  @NonNull
  public final MaterialTextView rebootYourHomeRouterHeader;

  @NonNull
  public final MaterialTextView rebootYourHomeRouterText;

  @NonNull
  public final MaterialTextView rebootYourPhoneHeader;

  @NonNull
  public final MaterialTextView rebootYourPhoneText;

  @NonNull
  public final Guideline rightGuide;

  @NonNull
  public final MaterialTextView routerSettingsHeader;

  @NonNull
  public final MaterialTextView routerSettingsText;

  @NonNull
  public final MaterialTextView toolbarTitle;

  @NonNull
  public final MaterialTextView turnOffMobileDataHeader;

  @NonNull
  public final MaterialTextView turnOffMobileDataText;

  /**
   * Stores the views as given, with no checks; only bind guarantees they are non-null, so code
   * building a binding directly must supply every view itself.
   */
  public ProvisioningErrorSupportBinding(LinearLayout root,
      MaterialButton cancelButton, Guideline leftGuide,
      MaterialTextView provisioningErrorMessage,
      ScrollView provisioningErrorScrollView,
      MaterialTextView provisioningErrorTitle,
      MaterialToolbar provisioningErrorToolbar,
      MaterialTextView rebootThermostatHeader,
      MaterialTextView rebootThermostatText,
      MaterialTextView rebootYourHomeRouterBullets,
      MaterialTextView rebootYourHomeRouterHeader,
      MaterialTextView rebootYourHomeRouterText,
      MaterialTextView rebootYourPhoneHeader,
      MaterialTextView rebootYourPhoneText, Guideline rightGuide,
      MaterialTextView routerSettingsHeader, MaterialTextView routerSettingsText,
      MaterialTextView toolbarTitle,
      MaterialTextView turnOffMobileDataHeader,
      MaterialTextView turnOffMobileDataText) {
    this.root = root;
    this.cancelButton = cancelButton;
    this.leftGuide = leftGuide;
    this.provisioningErrorMessage = provisioningErrorMessage;
    this.provisioningErrorScrollView = provisioningErrorScrollView;
    this.provisioningErrorTitle = provisioningErrorTitle;
    this.provisioningErrorToolbar = provisioningErrorToolbar;
    this.rebootThermostatHeader = rebootThermostatHeader;
    this.rebootThermostatText = rebootThermostatText;
    this.rebootYourHomeRouterBullets = rebootYourHomeRouterBullets;
    this.rebootYourHomeRouterHeader = rebootYourHomeRouterHeader;
    this.rebootYourHomeRouterText = rebootYourHomeRouterText;
    this.rebootYourPhoneHeader = rebootYourPhoneHeader;
    this.rebootYourPhoneText = rebootYourPhoneText;
    this.rightGuide = rightGuide;
    this.routerSettingsHeader = routerSettingsHeader;
    this.routerSettingsText = routerSettingsText;
    this.toolbarTitle = toolbarTitle;
    this.turnOffMobileDataHeader = turnOffMobileDataHeader;
    this.turnOffMobileDataText = turnOffMobileDataText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProvisioningErrorSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProvisioningErrorSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params and attachToRoot stays false; addView attaches
    // instead, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.provisioning_error_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProvisioningErrorSupportBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical order of field names, not layout order, and each null breaks out
    // with id still set, so the reported ID is the alphabetically first missing view. For example,
    // if both cancel_button and toolbar_title were absent, only cancel_button would be named.
    missingId: {
      id = R.id.cancel_button;
      // findChildViewById searches the descendants of rootView and not rootView itself, so an ID
      // placed on the root LinearLayout would satisfy none of these lookups.
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.left_guide;
      // If a view with a matching ID has a different type, the assignment to the declared type
      // throws ClassCastException instead of reaching the missing-ID path.
      Guideline leftGuide = ViewBindings.findChildViewById(rootView, id);
      if (leftGuide == null) {
        break missingId;
      }

      id = R.id.provisioning_error_message;
      MaterialTextView provisioningErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (provisioningErrorMessage == null) {
        break missingId;
      }

      id = R.id.provisioning_error_scroll_view;
      // Views nested inside this ScrollView are still found by the later lookups, because each
      // child's search recurses through its own subtree.
      ScrollView provisioningErrorScrollView = ViewBindings.findChildViewById(rootView, id);
      if (provisioningErrorScrollView == null) {
        break missingId;
      }

      id = R.id.provisioning_error_title;
      MaterialTextView provisioningErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (provisioningErrorTitle == null) {
        break missingId;
      }

      id = R.id.provisioning_error_toolbar;
      MaterialToolbar provisioningErrorToolbar = ViewBindings.findChildViewById(rootView, id);
      if (provisioningErrorToolbar == null) {
        break missingId;
      }

      id = R.id.reboot_thermostat_header;
      MaterialTextView rebootThermostatHeader = ViewBindings.findChildViewById(rootView, id);
      if (rebootThermostatHeader == null) {
        break missingId;
      }

      id = R.id.reboot_thermostat_text;
      MaterialTextView rebootThermostatText = ViewBindings.findChildViewById(rootView, id);
      if (rebootThermostatText == null) {
        break missingId;
      }

      id = R.id.reboot_your_home_router_bullets;
      MaterialTextView rebootYourHomeRouterBullets = ViewBindings.findChildViewById(rootView, id);
      if (rebootYourHomeRouterBullets == null) {
        break missingId;
      }

      id = R.id.reboot_your_home_router_header;
      MaterialTextView rebootYourHomeRouterHeader = ViewBindings.findChildViewById(rootView, id);
      if (rebootYourHomeRouterHeader == null) {
        break missingId;
      }

      id = R.id.reboot_your_home_router_text;
      MaterialTextView rebootYourHomeRouterText = ViewBindings.findChildViewById(rootView, id);
      if (rebootYourHomeRouterText == null) {
        break missingId;
      }

      id = R.id.reboot_your_phone_header;
      MaterialTextView rebootYourPhoneHeader = ViewBindings.findChildViewById(rootView, id);
      if (rebootYourPhoneHeader == null) {
        break missingId;
      }

      id = R.id.reboot_your_phone_text;
      MaterialTextView rebootYourPhoneText = ViewBindings.findChildViewById(rootView, id);
      if (rebootYourPhoneText == null) {
        break missingId;
      }

      id = R.id.right_guide;
      Guideline rightGuide = ViewBindings.findChildViewById(rootView, id);
      if (rightGuide == null) {
        break missingId;
      }

      id = R.id.router_settings_header;
      MaterialTextView routerSettingsHeader = ViewBindings.findChildViewById(rootView, id);
      if (routerSettingsHeader == null) {
        break missingId;
      }

      id = R.id.router_settings_text;
      MaterialTextView routerSettingsText = ViewBindings.findChildViewById(rootView, id);
      if (routerSettingsText == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      MaterialTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.turn_off_mobile_data_header;
      MaterialTextView turnOffMobileDataHeader = ViewBindings.findChildViewById(rootView, id);
      if (turnOffMobileDataHeader == null) {
        break missingId;
      }

      id = R.id.turn_off_mobile_data_text;
      MaterialTextView turnOffMobileDataText = ViewBindings.findChildViewById(rootView, id);
      if (turnOffMobileDataText == null) {
        break missingId;
      }

      // All nineteen checks have passed here. The argument order must match the constructor's; the
      // compiler catches type mismatches but not two swapped MaterialTextView or Guideline
      // arguments.
      return new ProvisioningErrorSupportBinding((LinearLayout) rootView, cancelButton, leftGuide,
          provisioningErrorMessage, provisioningErrorScrollView, provisioningErrorTitle,
          provisioningErrorToolbar, rebootThermostatHeader, rebootThermostatText,
          rebootYourHomeRouterBullets, rebootYourHomeRouterHeader, rebootYourHomeRouterText,
          rebootYourPhoneHeader, rebootYourPhoneText, rightGuide, routerSettingsHeader,
          routerSettingsText, toolbarTitle, turnOffMobileDataHeader, turnOffMobileDataText);
    }
    // getResourceName returns the package:type/entry form, so the message ends with the missing
    // view's entry, such as id/cancel_button after the resource package.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelper.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if ThrowHelper.fail returns normally.
    return null;
  }
}
