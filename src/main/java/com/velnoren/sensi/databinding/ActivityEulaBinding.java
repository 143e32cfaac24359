/*
 * Gives typed, final access to the views of the activity_eula layout: a RelativeLayout root
 * holding a web view, two buttons, two switches with labels, two ImageViews, two toggle rows, a
 * segmented control, a service status banner and an included dark progress indicator. Either
 * inflate overload builds the tree from R.layout.activity_eula and hands its root to bind. bind
 * looks up every required child, wraps the progress include in its own binding and passes all
 * references to the constructor. A missing child stops the lookups, and its resource name goes
 * into a failure message instead of a binding being returned.
 */
package com.velnoren.sensi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoren.sensi.R;
import com.velnoren.sensi.servicestatus.ServiceStatusBannerLayout;
import com.velnoren.sensi.views.SegmentedControl;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textview.MaterialTextView;

import unnamed.ThrowHelper;

/**
 * Keeps no state besides the view references fixed in the constructor, so one instance stays tied
 * to one inflated tree for as long as it is held.
 */
public final class ActivityEulaBinding implements ViewBinding {
  /**
   * Same object as activityEula, since bind passes the cast root for both; getRoot returns it.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityEula;

  @NonNull
  public final ImageView alertsHelpLink;

  @NonNull
  public final MaterialTextView alertsSwitchLabel;

  @NonNull
  public final RelativeLayout alertsSwitchToggleEula;

  /**
   * Holds the nested binding built from the child with id blocking_progress, not that View itself.
   */
  @NonNull
  public final BlockingProgressIndicatorDarkBinding blockingProgress;

  @NonNull
  public final LinearLayout buttonLayoutEula;

  @NonNull
  public final SegmentedControl countrySwitch;

  @NonNull
  public final MaterialButton eulaAgreeButton;

  @NonNull
  public final MaterialSwitch eulaAlertsSwitch;

  @NonNull
  public final MaterialButton eulaCancelButton;

  @NonNull
  public final MaterialSwitch eulaOfferSwitch;

  @NonNull
  public final MaterialTextView label;

  @NonNull
  public final ImageView offerHelpLink;

  @NonNull
  public final MaterialTextView offerSwitchLabel;

  @NonNull
  public final RelativeLayout offersSwitchToggleEula;

  @NonNull
  public final ServiceStatusBannerLayout serviceStatusBanner;

  @NonNull
  public final RelativeLayout userAgreementLayoutText;

  @NonNull
  public final WebView webView;

  public ActivityEulaBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityEula, @NonNull ImageView alertsHelpLink,
      @NonNull MaterialTextView alertsSwitchLabel, @NonNull RelativeLayout alertsSwitchToggleEula,
      @NonNull BlockingProgressIndicatorDarkBinding blockingProgress,
      @NonNull LinearLayout buttonLayoutEula, @NonNull SegmentedControl countrySwitch,
      @NonNull MaterialButton eulaAgreeButton, @NonNull MaterialSwitch eulaAlertsSwitch,
      @NonNull MaterialButton eulaCancelButton, @NonNull MaterialSwitch eulaOfferSwitch,
      @NonNull MaterialTextView label, @NonNull ImageView offerHelpLink,
      @NonNull MaterialTextView offerSwitchLabel,
      @NonNull RelativeLayout offersSwitchToggleEula,
      @NonNull ServiceStatusBannerLayout serviceStatusBanner,
      @NonNull RelativeLayout userAgreementLayoutText, @NonNull WebView webView) {
    this.rootView = rootView;
    this.activityEula = activityEula;
    this.alertsHelpLink = alertsHelpLink;
    this.alertsSwitchLabel = alertsSwitchLabel;
    this.alertsSwitchToggleEula = alertsSwitchToggleEula;
    this.blockingProgress = blockingProgress;
    this.buttonLayoutEula = buttonLayoutEula;
    this.countrySwitch = countrySwitch;
    this.eulaAgreeButton = eulaAgreeButton;
    this.eulaAlertsSwitch = eulaAlertsSwitch;
    this.eulaCancelButton = eulaCancelButton;
    this.eulaOfferSwitch = eulaOfferSwitch;
    this.label = label;
    this.offerHelpLink = offerHelpLink;
    this.offerSwitchLabel = offerSwitchLabel;
    this.offersSwitchToggleEula = offersSwitchToggleEula;
    this.serviceStatusBanner = serviceStatusBanner;
    this.userAgreementLayoutText = userAgreementLayoutText;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEulaBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is not attached, so
    // the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEulaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that LayoutInflater can still build layout params from a
    // non-null parent while the explicit addView does the attaching; when attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_eula, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be the root of an activity_eula tree, because every child is searched
   * below it; a binding is built only if all seventeen child lookups succeed.
   */
  @NonNull
  public static ActivityEulaBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // The root is the activity_eula RelativeLayout itself, so it is cast rather than searched; a
      // root of another type throws ClassCastException before any child lookup.
      RelativeLayout activityEula = (RelativeLayout) rootView;

      id = R.id.alerts_help_link;
      // findChildViewById is generic, so a child carrying this id but of another view type throws
      // ClassCastException at this assignment instead of taking the break.
      ImageView alertsHelpLink = ViewBindings.findChildViewById(rootView, id);
      if (alertsHelpLink == null) {
        break missingId;
      }

      id = R.id.alerts_switch_label;
      MaterialTextView alertsSwitchLabel = ViewBindings.findChildViewById(rootView, id);
      if (alertsSwitchLabel == null) {
        break missingId;
      }

      id = R.id.alertsSwitchToggleEula;
      RelativeLayout alertsSwitchToggleEula = ViewBindings.findChildViewById(rootView, id);
      if (alertsSwitchToggleEula == null) {
        break missingId;
      }

      id = R.id.blocking_progress;
      View blockingProgress = ViewBindings.findChildViewById(rootView, id);
      if (blockingProgress == null) {
        break missingId;
      }
      // The include is wrapped only after it was found, so a missing include is reported under
      // blocking_progress through the break above and the nested bind is never called with null.
      BlockingProgressIndicatorDarkBinding binding_blockingProgress = BlockingProgressIndicatorDarkBinding.bind(blockingProgress);

      id = R.id.buttonLayoutEula;
      LinearLayout buttonLayoutEula = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayoutEula == null) {
        break missingId;
      }

      id = R.id.countrySwitch;
      SegmentedControl countrySwitch = ViewBindings.findChildViewById(rootView, id);
      if (countrySwitch == null) {
        break missingId;
      }

      id = R.id.eula_agree_button;
      MaterialButton eulaAgreeButton = ViewBindings.findChildViewById(rootView, id);
      if (eulaAgreeButton == null) {
        break missingId;
      }

      id = R.id.eula_alerts_switch;
      MaterialSwitch eulaAlertsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (eulaAlertsSwitch == null) {
        break missingId;
      }

      id = R.id.eula_cancel_button;
      MaterialButton eulaCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (eulaCancelButton == null) {
        break missingId;
      }

      id = R.id.eula_offer_switch;
      MaterialSwitch eulaOfferSwitch = ViewBindings.findChildViewById(rootView, id);
      if (eulaOfferSwitch == null) {
        break missingId;
      }

      id = R.id.label;
      MaterialTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.offer_help_link;
      ImageView offerHelpLink = ViewBindings.findChildViewById(rootView, id);
      if (offerHelpLink == null) {
        break missingId;
      }

      id = R.id.offer_switch_label;
      MaterialTextView offerSwitchLabel = ViewBindings.findChildViewById(rootView, id);
      if (offerSwitchLabel == null) {
        break missingId;
      }

      id = R.id.offersSwitchToggleEula;
      RelativeLayout offersSwitchToggleEula = ViewBindings.findChildViewById(rootView, id);
      if (offersSwitchToggleEula == null) {
        break missingId;
      }

      id = R.id.service_status_banner;
      ServiceStatusBannerLayout serviceStatusBanner = ViewBindings.findChildViewById(rootView, id);
      if (serviceStatusBanner == null) {
        break missingId;
      }

      id = R.id.userAgreementLayoutText;
      RelativeLayout userAgreementLayoutText = ViewBindings.findChildViewById(rootView, id);
      if (userAgreementLayoutText == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // rootView goes in twice, once as the root and once as activityEula; its cast cannot fail
      // here because the same cast already succeeded at the top of the block.
      return new ActivityEulaBinding((RelativeLayout) rootView, activityEula, alertsHelpLink,
          alertsSwitchLabel, alertsSwitchToggleEula, binding_blockingProgress, buttonLayoutEula,
          countrySwitch, eulaAgreeButton, eulaAlertsSwitch, eulaCancelButton, eulaOfferSwitch,
          label, offerHelpLink, offerSwitchLabel, offersSwitchToggleEula, serviceStatusBanner,
          userAgreementLayoutText, webView);
    }
    // id still holds the first id whose lookup returned null, and lookups run in field-name order,
    // so with both label and webView absent only label is named; getResourceName yields the
    // package:type/entry form, ending here in :id/label.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that name; the null return after it is reached
    // only if fail returns normally.
    ThrowHelper.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
