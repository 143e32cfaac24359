/*
 * Binds the views of the activity_login layout to typed final fields. inflate creates the tree
 * without attaching it, adds it to a parent only on request, and passes it to bind. bind looks up
 * each required child id in turn before calling the constructor. The first id with no matching
 * view stops the lookups and is reported by its resource name through ThrowHelper.fail.
 */
package com.velnoren.sensi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoren.sensi.R;
import com.velnoren.sensi.servicestatus.ServiceStatusBannerLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.wang.avi.AVLoadingIndicatorView;

import unnamed.ThrowHelper;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MaterialButton createAccountButton;

  @NonNull
  public final MaterialButton loginButton;

  @NonNull
  public final MaterialTextView loginForgotPasswordLink;

  @NonNull
  public final EditText loginPassword;

  /**
   * Refers to the same FrameLayout as rootView, because bind takes the root itself rather than
   * searching for a child.
   */
  @NonNull
  public final FrameLayout loginRoot;

  @NonNull
  public final EditText loginUsername;

  @NonNull
  public final AVLoadingIndicatorView pulseAnimationProgressBar;

  @NonNull
  public final ImageView sensiLogo;

  @NonNull
  public final ServiceStatusBannerLayout serviceStatusBanner;

  @NonNull
  public final LinearLayout spinner;

  @NonNull
  public final FrameLayout spinnerWrapper;

  /**
   * Accepts the references without checking them; only bind ensures that they all come from one
   * tree.
   */
  public ActivityLoginBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton createAccountButton, @NonNull MaterialButton loginButton,
      @NonNull MaterialTextView loginForgotPasswordLink, @NonNull EditText loginPassword,
      @NonNull FrameLayout loginRoot, @NonNull EditText loginUsername,
      @NonNull AVLoadingIndicatorView pulseAnimationProgressBar, @NonNull ImageView sensiLogo,
      @NonNull ServiceStatusBannerLayout serviceStatusBanner, @NonNull LinearLayout spinner,
      @NonNull FrameLayout spinnerWrapper) {
    this.rootView = rootView;
    this.createAccountButton = createAccountButton;
    this.loginButton = loginButton;
    this.loginForgotPasswordLink = loginForgotPasswordLink;
    this.loginPassword = loginPassword;
    this.loginRoot = loginRoot;
    this.loginUsername = loginUsername;
    this.pulseAnimationProgressBar = pulseAnimationProgressBar;
    this.sensiLogo = sensiLogo;
    this.serviceStatusBanner = serviceStatusBanner;
    this.spinner = spinner;
    this.spinnerWrapper = spinnerWrapper;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the login root itself; parent only supplies layout
    // params at this point.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // Passing true with a null parent fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Kept outside the block so its value survives the break and names the view that failed.
    int id;
    // The order of the lookups decides which id is reported: if both login_button and spinner are
    // missing, the message names login_button, because the break at the first null skips the rest.
    missingId: {
      id = R.id.create_account_button;
      MaterialButton createAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (createAccountButton == null) {
        break missingId;
      }

      id = R.id.login_button;
      MaterialButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.login_forgot_password_link;
      MaterialTextView loginForgotPasswordLink = ViewBindings.findChildViewById(rootView, id);
      if (loginForgotPasswordLink == null) {
        break missingId;
      }

      id = R.id.login_password;
      EditText loginPassword = ViewBindings.findChildViewById(rootView, id);
      if (loginPassword == null) {
        break missingId;
      }

      // The root is cast here without a lookup, between two lookups, and this step cannot break
      // out; a root that is not a FrameLayout throws ClassCastException at this point, after four
      // children were already found.
      FrameLayout loginRoot = (FrameLayout) rootView;

      id = R.id.login_username;
      EditText loginUsername = ViewBindings.findChildViewById(rootView, id);
      if (loginUsername == null) {
        break missingId;
      }

      id = R.id.pulse_animation_progress_bar;
      AVLoadingIndicatorView pulseAnimationProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (pulseAnimationProgressBar == null) {
        break missingId;
      }

      id = R.id.sensi_logo;
      ImageView sensiLogo = ViewBindings.findChildViewById(rootView, id);
      if (sensiLogo == null) {
        break missingId;
      }

      id = R.id.service_status_banner;
      ServiceStatusBannerLayout serviceStatusBanner = ViewBindings.findChildViewById(rootView, id);
      if (serviceStatusBanner == null) {
        break missingId;
      }

      id = R.id.spinner;
      LinearLayout spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.spinner_wrapper;
      FrameLayout spinnerWrapper = ViewBindings.findChildViewById(rootView, id);
      if (spinnerWrapper == null) {
        break missingId;
      }

      // This cast repeats the one made for loginRoot, so rootView and loginRoot hold the same
      // object.
      return new ActivityLoginBinding((FrameLayout) rootView, createAccountButton, loginButton,
          loginForgotPasswordLink, loginPassword, loginRoot, loginUsername,
          pulseAnimationProgressBar, sensiLogo, serviceStatusBanner, spinner, spinnerWrapper);
    }
    // getResourceName returns a package:type/entry form, so for example a missing sensi_logo
    // produces a message ending in id/sensi_logo.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelper.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
