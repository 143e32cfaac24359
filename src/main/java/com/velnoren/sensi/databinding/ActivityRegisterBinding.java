/*
 * Wraps the registration screen's inflated view tree in one object whose final fields hold the
 * frame root, eight form controls, the logo, the label, the scroll view, the status banner, the
 * progress indicator and the spinner container. Both inflate overloads end in bind, which looks up
 * each view beneath the root by resource id and hands them all to the constructor in one call.
 * bind either returns an instance with every field set or takes its error path at the first id it
 * cannot find, so a half-filled binding is never returned.
 */
package com.velnoren.sensi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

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

public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * This is the view getRoot returns, and the one a caller attaches or sets as content.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * This is the same FrameLayout object as rootView, since bind passes the one root view for both.
   */
  @NonNull
  public final FrameLayout activityRegisterRoot;

  @NonNull
  public final EditText createAccountEmail;

  @NonNull
  public final EditText createAccountFirstName;

  @NonNull
  public final EditText createAccountLastName;

  @NonNull
  public final EditText createAccountPassword;

  @NonNull
  public final EditText createAccountPhoneNumber;

  @NonNull
  public final MaterialButton createAccountRegisterButton;

  @NonNull
  public final EditText createAccountVerifyEmail;

  @NonNull
  public final EditText createAccountVerifyPassword;

  @NonNull
  public final AVLoadingIndicatorView pulseAnimationProgressBar;

  @NonNull
  public final ScrollView registerScrollView;

  @NonNull
  public final ImageView sensiLogo;

  @NonNull
  public final MaterialTextView sensiRegisterLabel;

  @NonNull
  public final ServiceStatusBannerLayout serviceStatusBanner;

  @NonNull
  public final LinearLayout spinner;

  public ActivityRegisterBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout activityRegisterRoot, @NonNull EditText createAccountEmail,
      @NonNull EditText createAccountFirstName, @NonNull EditText createAccountLastName,
      @NonNull EditText createAccountPassword, @NonNull EditText createAccountPhoneNumber,
      @NonNull MaterialButton createAccountRegisterButton,
      @NonNull EditText createAccountVerifyEmail,
      @NonNull EditText createAccountVerifyPassword,
      @NonNull AVLoadingIndicatorView pulseAnimationProgressBar,
      @NonNull ScrollView registerScrollView, @NonNull ImageView sensiLogo,
      @NonNull MaterialTextView sensiRegisterLabel,
      @NonNull ServiceStatusBannerLayout serviceStatusBanner, @NonNull LinearLayout spinner) {
    this.rootView = rootView;
    this.activityRegisterRoot = activityRegisterRoot;
    this.createAccountEmail = createAccountEmail;
    this.createAccountFirstName = createAccountFirstName;
    this.createAccountLastName = createAccountLastName;
    this.createAccountPassword = createAccountPassword;
    this.createAccountPhoneNumber = createAccountPhoneNumber;
    this.createAccountRegisterButton = createAccountRegisterButton;
    this.createAccountVerifyEmail = createAccountVerifyEmail;
    this.createAccountVerifyPassword = createAccountVerifyPassword;
    this.pulseAnimationProgressBar = pulseAnimationProgressBar;
    this.registerScrollView = registerScrollView;
    this.sensiLogo = sensiLogo;
    this.sensiRegisterLabel = sensiRegisterLabel;
    this.serviceStatusBanner = serviceStatusBanner;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params for the
    // root from parent without adding it, and attaching is then done by hand just below. If
    // attachToParent is true, parent must be non-null, or parent.addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach, so the same tree is searched whether or not it was
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // id always holds the last resource id tried, so after a break it names the view that was
    // missing.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the return and falls
    // through to the error path below.
    missingId: {
      // The cast throws ClassCastException if the layout root is not a FrameLayout, and it does so
      // before any lookup runs.
      FrameLayout activityRegisterRoot = (FrameLayout) rootView;

      // Lookups run in this fixed order and stop at the first miss. For example, if the email
      // field exists but the first-name field does not, id is R.id.create_account_first_name when
      // the block is left, and later views are never searched.
      id = R.id.create_account_email;
      EditText createAccountEmail = ViewBindings.findChildViewById(rootView, id);
      if (createAccountEmail == null) {
        break missingId;
      }

      id = R.id.create_account_first_name;
      EditText createAccountFirstName = ViewBindings.findChildViewById(rootView, id);
      if (createAccountFirstName == null) {
        break missingId;
      }

      id = R.id.create_account_last_name;
      EditText createAccountLastName = ViewBindings.findChildViewById(rootView, id);
      if (createAccountLastName == null) {
        break missingId;
      }

      id = R.id.create_account_password;
      EditText createAccountPassword = ViewBindings.findChildViewById(rootView, id);
      if (createAccountPassword == null) {
        break missingId;
      }

      id = R.id.create_account_phone_number;
      EditText createAccountPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (createAccountPhoneNumber == null) {
        break missingId;
      }

      id = R.id.create_account_register_button;
      MaterialButton createAccountRegisterButton = ViewBindings.findChildViewById(rootView, id);
      if (createAccountRegisterButton == null) {
        break missingId;
      }

      id = R.id.create_account_verify_email;
      EditText createAccountVerifyEmail = ViewBindings.findChildViewById(rootView, id);
      if (createAccountVerifyEmail == null) {
        break missingId;
      }

      id = R.id.create_account_verify_password;
      EditText createAccountVerifyPassword = ViewBindings.findChildViewById(rootView, id);
      if (createAccountVerifyPassword == null) {
        break missingId;
      }

      id = R.id.pulse_animation_progress_bar;
      AVLoadingIndicatorView pulseAnimationProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (pulseAnimationProgressBar == null) {
        break missingId;
      }

      id = R.id.register_scroll_view;
      ScrollView registerScrollView = ViewBindings.findChildViewById(rootView, id);
      if (registerScrollView == null) {
        break missingId;
      }

      id = R.id.sensi_logo;
      ImageView sensiLogo = ViewBindings.findChildViewById(rootView, id);
      if (sensiLogo == null) {
        break missingId;
      }

      id = R.id.sensi_register_label;
      MaterialTextView sensiRegisterLabel = ViewBindings.findChildViewById(rootView, id);
      if (sensiRegisterLabel == null) {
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

      // This is reached only when all fourteen lookups have found a view, so every argument is
      // non-null.
      return new ActivityRegisterBinding((FrameLayout) rootView, activityRegisterRoot,
          createAccountEmail, createAccountFirstName, createAccountLastName, createAccountPassword,
          createAccountPhoneNumber, createAccountRegisterButton, createAccountVerifyEmail,
          createAccountVerifyPassword, pulseAnimationProgressBar, registerScrollView, sensiLogo,
          sensiRegisterLabel, serviceStatusBanner, spinner);
    }
    // getResourceName turns the int id into its full package:type/entry name, such as
    // com.velnoren.sensi:id/create_account_first_name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelper.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // The message goes to ThrowHelper.throwNullPointer, and this return is reached only if that
    // call comes back normally.
    return null;
  }
}
