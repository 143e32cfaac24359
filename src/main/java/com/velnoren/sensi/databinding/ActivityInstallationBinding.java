/*
 * Holds typed references to the views of the activity_installation layout so callers can reach
 * them without doing their own id lookups. inflate builds the view tree from
 * R.layout.activity_installation and adds it to a parent only when asked, then hands the root to
 * bind. bind looks up each required child id in a fixed order and calls the constructor only when
 * all of them are found. The resulting fields are final and point into that one view tree, whose
 * root getRoot returns.
 */
package com.velnoren.sensi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoren.sensi.R;
import com.velnoren.sensi.servicestatus.ServiceStatusBannerLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.wang.avi.AVLoadingIndicatorView;

import unnamed.ThrowHelper;

/**
 * Implementing ViewBinding lets generic code get the layout's root through getRoot without knowing
 * this class.
 */
public final class ActivityInstallationBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts whatever view it is given to RelativeLayout, so a root of
   * any other type throws ClassCastException before any binding exists.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout activityIndicator;

  /**
   * Same object as rootView: bind assigns the root itself here instead of searching for a child
   * with an id.
   */
  @NonNull
  public final RelativeLayout activityInstallation;

  @NonNull
  public final FrameLayout fragment;

  /**
   * A ViewStub, so this field refers to the stub object itself and not to any layout the stub may
   * later inflate.
   */
  @NonNull
  public final ViewStub headerView;

  @NonNull
  public final LinearProgressIndicator installBannerProgressBar;

  @NonNull
  public final FrameLayout installBannerProgressBarContainer;

  @NonNull
  public final MaterialButton installButtonNext;

  @NonNull
  public final MaterialButton installButtonPrevious;

  @NonNull
  public final MaterialButton installCancelButton;

  @NonNull
  public final MaterialTextView installThermostatSubtitleText;

  @NonNull
  public final MaterialTextView installThermostatTitleBarText;

  @NonNull
  public final RelativeLayout installTitleBar;

  @NonNull
  public final MaterialCardView messageBannerContainer;

  @NonNull
  public final MaterialTextView messageBannerLink;

  @NonNull
  public final MaterialTextView messageBannerText;

  @NonNull
  public final LinearLayout navigationButtonContainer;

  @NonNull
  public final AVLoadingIndicatorView pulseAnimationProgressBar;

  /**
   * A custom view type, so the view found under service_status_banner must be a
   * ServiceStatusBannerLayout or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ServiceStatusBannerLayout serviceStatusBanner;

  /**
   * Stores the references exactly as given, with no checks; only bind guarantees that every
   * argument was found in the same tree, so direct callers must keep that rule themselves.
   */
  public ActivityInstallationBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout activityIndicator, @NonNull RelativeLayout activityInstallation,
      @NonNull FrameLayout fragment, @NonNull ViewStub headerView,
      @NonNull LinearProgressIndicator installBannerProgressBar,
      @NonNull FrameLayout installBannerProgressBarContainer,
      @NonNull MaterialButton installButtonNext, @NonNull MaterialButton installButtonPrevious,
      @NonNull MaterialButton installCancelButton,
      @NonNull MaterialTextView installThermostatSubtitleText,
      @NonNull MaterialTextView installThermostatTitleBarText,
      @NonNull RelativeLayout installTitleBar, @NonNull MaterialCardView messageBannerContainer,
      @NonNull MaterialTextView messageBannerLink, @NonNull MaterialTextView messageBannerText,
      @NonNull LinearLayout navigationButtonContainer,
      @NonNull AVLoadingIndicatorView pulseAnimationProgressBar,
      @NonNull ServiceStatusBannerLayout serviceStatusBanner) {
    this.rootView = rootView;
    this.activityIndicator = activityIndicator;
    this.activityInstallation = activityInstallation;
    this.fragment = fragment;
    this.headerView = headerView;
    this.installBannerProgressBar = installBannerProgressBar;
    this.installBannerProgressBarContainer = installBannerProgressBarContainer;
    this.installButtonNext = installButtonNext;
    this.installButtonPrevious = installButtonPrevious;
    this.installCancelButton = installCancelButton;
    this.installThermostatSubtitleText = installThermostatSubtitleText;
    this.installThermostatTitleBarText = installThermostatTitleBarText;
    this.installTitleBar = installTitleBar;
    this.messageBannerContainer = messageBannerContainer;
    this.messageBannerLink = messageBannerLink;
    this.messageBannerText = messageBannerText;
    this.navigationButtonContainer = navigationButtonContainer;
    this.pulseAnimationProgressBar = pulseAnimationProgressBar;
    this.serviceStatusBanner = serviceStatusBanner;
  }

  /**
   * The return type is narrowed from View to RelativeLayout, so callers get the concrete root type
   * without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInstallationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to build layout params from, so the layout
    // root's own layout attributes are not turned into params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInstallationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than
    // parent; parent still lets the root's layout params be generated, and attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.activity_installation, parent, false);
    // Passing true together with a null parent reaches parent.addView and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Turns an already inflated tree into a binding; rootView must be a RelativeLayout that contains
   * every id looked up below.
   */
  @NonNull
  public static ActivityInstallationBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id that
    // failed, which the error message below needs.
    int id;
    // Each lookup leaves this block at its first null, so later ids are never searched and only
    // the first missing view in this order is reported.
    missingId: {
      id = R.id.activity_indicator;
      // findChildViewById returns null when no view with that id is found under rootView; a view
      // of the wrong class instead fails at this assignment with ClassCastException.
      LinearLayout activityIndicator = ViewBindings.findChildViewById(rootView, id);
      if (activityIndicator == null) {
        break missingId;
      }

      // No lookup happens here, so this step can never break out; it only casts the root, which is
      // why activityInstallation and rootView end up identical.
      RelativeLayout activityInstallation = (RelativeLayout) rootView;

      id = R.id.fragment;
      FrameLayout fragment = ViewBindings.findChildViewById(rootView, id);
      if (fragment == null) {
        break missingId;
      }

      id = R.id.header_view;
      ViewStub headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.install_banner_progress_bar;
      LinearProgressIndicator installBannerProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (installBannerProgressBar == null) {
        break missingId;
      }

      id = R.id.install_banner_progress_bar_container;
      FrameLayout installBannerProgressBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (installBannerProgressBarContainer == null) {
        break missingId;
      }

      id = R.id.install_button_next;
      MaterialButton installButtonNext = ViewBindings.findChildViewById(rootView, id);
      if (installButtonNext == null) {
        break missingId;
      }

      id = R.id.install_button_previous;
      MaterialButton installButtonPrevious = ViewBindings.findChildViewById(rootView, id);
      if (installButtonPrevious == null) {
        break missingId;
      }

      id = R.id.install_cancel_button;
      MaterialButton installCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (installCancelButton == null) {
        break missingId;
      }

      id = R.id.install_thermostat_subtitle_text;
      MaterialTextView installThermostatSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (installThermostatSubtitleText == null) {
        break missingId;
      }

      id = R.id.install_thermostat_title_bar_text;
      MaterialTextView installThermostatTitleBarText = ViewBindings.findChildViewById(rootView, id);
      if (installThermostatTitleBarText == null) {
        break missingId;
      }

      id = R.id.install_title_bar;
      RelativeLayout installTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (installTitleBar == null) {
        break missingId;
      }

      id = R.id.message_banner_container;
      MaterialCardView messageBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageBannerContainer == null) {
        break missingId;
      }

      id = R.id.message_banner_link;
      MaterialTextView messageBannerLink = ViewBindings.findChildViewById(rootView, id);
      if (messageBannerLink == null) {
        break missingId;
      }

      id = R.id.message_banner_text;
      MaterialTextView messageBannerText = ViewBindings.findChildViewById(rootView, id);
      if (messageBannerText == null) {
        break missingId;
      }

      id = R.id.navigation_button_container;
      LinearLayout navigationButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (navigationButtonContainer == null) {
        break missingId;
      }

      id = R.id.pulse_animation_progress_bar;
      AVLoadingIndicatorView pulseAnimationProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (pulseAnimationProgressBar == null) {
        break missingId;
      }

      id = R.id.service_status_banner;
      ServiceStatusBannerLayout serviceStatusBanner = ViewBindings.findChildViewById(rootView, id);
      if (serviceStatusBanner == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field; both casts act on the same object, so
      // the two RelativeLayout fields hold one reference.
      return new ActivityInstallationBinding((RelativeLayout) rootView, activityIndicator,
          activityInstallation, fragment, headerView, installBannerProgressBar,
          installBannerProgressBarContainer, installButtonNext, installButtonPrevious,
          installCancelButton, installThermostatSubtitleText, installThermostatTitleBarText,
          installTitleBar, messageBannerContainer, messageBannerLink, messageBannerText,
          navigationButtonContainer, pulseAnimationProgressBar, serviceStatusBanner);
    }
    // Example: if install_cancel_button is absent, id still equals R.id.install_cancel_button, and
    // getResourceName gives a name of the form package:id/install_cancel_button, which is appended
    // to the message passed to ThrowHelper.fail.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelper.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
