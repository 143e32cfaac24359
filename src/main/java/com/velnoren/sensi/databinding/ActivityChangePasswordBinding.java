/*
 * Holds typed references to the views of the change-password layout, whose root is a
 * ConstraintLayout. inflate builds the layout, attaching it to a parent afterwards only when
 * asked, and passes the root to bind. bind looks up each required child by id in a fixed order,
 * stops at the first missing one and reports that id's resource name; when all are found it
 * constructs the binding.
 */
package com.velnoren.sensi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoren.sensi.R;
import com.velnoren.sensi.servicestatus.ServiceStatusBannerLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.wang.avi.AVLoadingIndicatorView;

import unnamed.ThrowHelper;

/**
 * Every field is final and set once in the constructor, so a binding always refers to the views
 * found when bind ran.
 */
public final class ActivityChangePasswordBinding implements ViewBinding {
  /**
   * Returned by getRoot; changePasswordRoot refers to the same view, since bind passes the root
   * for both.
   */
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText changePasswordExistingPassword;

  @NonNull
  public final LinearLayout changePasswordLayout;

  @NonNull
  public final EditText changePasswordNewPassword;

  /**
   * Not looked up by id: bind casts the root view itself into this field.
   */
  @NonNull
  public final ConstraintLayout changePasswordRoot;

  @NonNull
  public final MaterialTextView changePasswordTextview;

  @NonNull
  public final EditText changePasswordVerifyPassword;

  @NonNull
  public final TextInputLayout inputLayoutExistingPassword;

  @NonNull
  public final TextInputLayout inputLayoutNewPassword;

  @NonNull
  public final TextInputLayout inputLayoutVerifyPassword;

  @NonNull
  public final LinearLayout networkIndicator;

  @NonNull
  public final AVLoadingIndicatorView pulseAnimationProgressBar;

  @NonNull
  public final MaterialButton savePasswordButton;

  @NonNull
  public final MaterialToolbar sensiNavigationToolbar;

  @NonNull
  public final ServiceStatusBannerLayout serviceStatusBanner;

  /**
   * Stores each argument as given without checks; bind only reaches this call after every lookup
   * has returned a view.
   */
  public ActivityChangePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText changePasswordExistingPassword, @NonNull LinearLayout changePasswordLayout,
      @NonNull EditText changePasswordNewPassword, @NonNull ConstraintLayout changePasswordRoot,
      @NonNull MaterialTextView changePasswordTextview,
      @NonNull EditText changePasswordVerifyPassword,
      @NonNull TextInputLayout inputLayoutExistingPassword,
      @NonNull TextInputLayout inputLayoutNewPassword,
      @NonNull TextInputLayout inputLayoutVerifyPassword,
      @NonNull LinearLayout networkIndicator,
      @NonNull AVLoadingIndicatorView pulseAnimationProgressBar,
      @NonNull MaterialButton savePasswordButton, @NonNull MaterialToolbar sensiNavigationToolbar,
      @NonNull ServiceStatusBannerLayout serviceStatusBanner) {
    this.rootView = rootView;
    this.changePasswordExistingPassword = changePasswordExistingPassword;
    this.changePasswordLayout = changePasswordLayout;
    this.changePasswordNewPassword = changePasswordNewPassword;
    this.changePasswordRoot = changePasswordRoot;
    this.changePasswordTextview = changePasswordTextview;
    this.changePasswordVerifyPassword = changePasswordVerifyPassword;
    this.inputLayoutExistingPassword = inputLayoutExistingPassword;
    this.inputLayoutNewPassword = inputLayoutNewPassword;
    this.inputLayoutVerifyPassword = inputLayoutVerifyPassword;
    this.networkIndicator = networkIndicator;
    this.pulseAnimationProgressBar = pulseAnimationProgressBar;
    this.savePasswordButton = savePasswordButton;
    this.sensiNavigationToolbar = sensiNavigationToolbar;
    this.serviceStatusBanner = serviceStatusBanner;
  }

  /**
   * Satisfies ViewBinding while exposing the root as its concrete ConstraintLayout type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout params on the root XML element are not resolved against any
   * container.
   */
  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null or addView throws NullPointerException.
   */
  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the inflater returns the layout's own root
    // rather than the parent; passing parent still lets it build matching layout params. The root
    // is then added by hand when attaching.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only when every required child is present. A missing view's id is passed to
   * ThrowHelper.fail, and a root that is not a ConstraintLayout throws ClassCastException.
   */
  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order, so the reported id is the earliest missing view in this
      // sequence, which need not be the only one missing.
      id = R.id.change_password_existing_password;
      EditText changePasswordExistingPassword = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordExistingPassword == null) {
        break missingId;
      }

      id = R.id.change_password_layout;
      LinearLayout changePasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordLayout == null) {
        break missingId;
      }

      id = R.id.change_password_new_password;
      EditText changePasswordNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordNewPassword == null) {
        break missingId;
      }

      // The root is cast without a check, so a root of any other type throws ClassCastException
      // here, before the remaining lookups run.
      ConstraintLayout changePasswordRoot = (ConstraintLayout) rootView;

      id = R.id.change_password_textview;
      MaterialTextView changePasswordTextview = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordTextview == null) {
        break missingId;
      }

      id = R.id.change_password_verify_password;
      EditText changePasswordVerifyPassword = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordVerifyPassword == null) {
        break missingId;
      }

      id = R.id.input_layout_existing_password;
      TextInputLayout inputLayoutExistingPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutExistingPassword == null) {
        break missingId;
      }

      id = R.id.input_layout_new_password;
      TextInputLayout inputLayoutNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutNewPassword == null) {
        break missingId;
      }

      id = R.id.input_layout_verify_password;
      TextInputLayout inputLayoutVerifyPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutVerifyPassword == null) {
        break missingId;
      }

      id = R.id.network_indicator;
      LinearLayout networkIndicator = ViewBindings.findChildViewById(rootView, id);
      if (networkIndicator == null) {
        break missingId;
      }

      id = R.id.pulse_animation_progress_bar;
      AVLoadingIndicatorView pulseAnimationProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (pulseAnimationProgressBar == null) {
        break missingId;
      }

      id = R.id.save_password_button;
      MaterialButton savePasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (savePasswordButton == null) {
        break missingId;
      }

      id = R.id.sensi_navigation_toolbar;
      MaterialToolbar sensiNavigationToolbar = ViewBindings.findChildViewById(rootView, id);
      if (sensiNavigationToolbar == null) {
        break missingId;
      }

      id = R.id.service_status_banner;
      ServiceStatusBannerLayout serviceStatusBanner = ViewBindings.findChildViewById(rootView, id);
      if (serviceStatusBanner == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so all arguments are non-null.
      return new ActivityChangePasswordBinding((ConstraintLayout) rootView,
          changePasswordExistingPassword, changePasswordLayout, changePasswordNewPassword,
          changePasswordRoot, changePasswordTextview, changePasswordVerifyPassword,
          inputLayoutExistingPassword, inputLayoutNewPassword, inputLayoutVerifyPassword,
          networkIndicator, pulseAnimationProgressBar, savePasswordButton, sensiNavigationToolbar,
          serviceStatusBanner);
    }
    // id still holds the last id assigned, the one whose lookup returned null; getResourceName
    // turns it into a readable package:type/entry name.
    String missingId = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
    ThrowHelper.fail(missingId);
    // Reached only if ThrowHelper.fail returns normally, in which case the caller gets null.
    return null;
  }
}
