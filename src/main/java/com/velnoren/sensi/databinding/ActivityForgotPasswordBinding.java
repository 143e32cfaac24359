/*
 * Gives typed, final access to the views of the activity_forgot_password layout: a FrameLayout
 * root holding two LinearLayout panels, an EditText, a label, a submit button, an image with two
 * text views, a logo, a service status banner and an included light progress indicator. The
 * inflate overloads create the tree and call bind. bind requires all eleven children, wraps the
 * include in its own binding and calls the constructor. Both panels are required at once, so every
 * field refers to a view that exists in the tree from the start.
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

import unnamed.ThrowHelper;

/**
 * Has no behaviour beyond getRoot and the factory methods; all its state is the final view
 * references set once in the constructor.
 */
public final class ActivityForgotPasswordBinding implements ViewBinding {
  /**
   * Same object as activityForgotPassword; bind passes the cast root for both.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout activityForgotPassword;

  /**
   * A nested binding created by BlockingProgressIndicatorLightBinding.bind, not the included View
   * itself.
   */
  @NonNull
  public final BlockingProgressIndicatorLightBinding blockingProgress;

  @NonNull
  public final LinearLayout collectEmailPanel;

  @NonNull
  public final LinearLayout emailSentPanel;

  @NonNull
  public final MaterialTextView forgotPasswordEmailSentAddress;

  @NonNull
  public final ImageView forgotPasswordEmailSentImage;

  @NonNull
  public final MaterialTextView forgotPasswordEmailSentText;

  @NonNull
  public final MaterialTextView forgotPasswordLabel;

  @NonNull
  public final MaterialButton forgotPasswordSubmitButton;

  @NonNull
  public final EditText forgotPasswordUsername;

  @NonNull
  public final ImageView sensiLogo;

  @NonNull
  public final ServiceStatusBannerLayout serviceStatusBanner;

  public ActivityForgotPasswordBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout activityForgotPassword,
      @NonNull BlockingProgressIndicatorLightBinding blockingProgress,
      @NonNull LinearLayout collectEmailPanel, @NonNull LinearLayout emailSentPanel,
      @NonNull MaterialTextView forgotPasswordEmailSentAddress,
      @NonNull ImageView forgotPasswordEmailSentImage,
      @NonNull MaterialTextView forgotPasswordEmailSentText,
      @NonNull MaterialTextView forgotPasswordLabel,
      @NonNull MaterialButton forgotPasswordSubmitButton,
      @NonNull EditText forgotPasswordUsername, @NonNull ImageView sensiLogo,
      @NonNull ServiceStatusBannerLayout serviceStatusBanner) {
    this.rootView = rootView;
    this.activityForgotPassword = activityForgotPassword;
    this.blockingProgress = blockingProgress;
    this.collectEmailPanel = collectEmailPanel;
    this.emailSentPanel = emailSentPanel;
    this.forgotPasswordEmailSentAddress = forgotPasswordEmailSentAddress;
    this.forgotPasswordEmailSentImage = forgotPasswordEmailSentImage;
    this.forgotPasswordEmailSentText = forgotPasswordEmailSentText;
    this.forgotPasswordLabel = forgotPasswordLabel;
    this.forgotPasswordSubmitButton = forgotPasswordSubmitButton;
    this.forgotPasswordUsername = forgotPasswordUsername;
    this.sensiLogo = sensiLogo;
    this.serviceStatusBanner = serviceStatusBanner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies layout params; attaching is done by
    // addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects rootView to be the FrameLayout root of this layout; it looks up eleven children below
   * it and returns a binding only if every lookup finds a view.
   */
  @NonNull
  public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // The root is cast rather than searched, so activityForgotPassword is the root itself, and a
      // root of another type throws ClassCastException before any lookup.
      FrameLayout activityForgotPassword = (FrameLayout) rootView;

      id = R.id.blocking_progress;
      View blockingProgress = ViewBindings.findChildViewById(rootView, id);
      if (blockingProgress == null) {
        break missingId;
      }
      // Wrapping happens only once the include is known to exist, so a missing include is reported
      // as blocking_progress through the break above.
      BlockingProgressIndicatorLightBinding binding_blockingProgress = BlockingProgressIndicatorLightBinding.bind(blockingProgress);

      id = R.id.collect_email_panel;
      LinearLayout collectEmailPanel = ViewBindings.findChildViewById(rootView, id);
      if (collectEmailPanel == null) {
        break missingId;
      }

      id = R.id.email_sent_panel;
      LinearLayout emailSentPanel = ViewBindings.findChildViewById(rootView, id);
      if (emailSentPanel == null) {
        break missingId;
      }

      id = R.id.forgot_password_email_sent_address;
      MaterialTextView forgotPasswordEmailSentAddress = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordEmailSentAddress == null) {
        break missingId;
      }

      id = R.id.forgot_password_email_sent_image;
      ImageView forgotPasswordEmailSentImage = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordEmailSentImage == null) {
        break missingId;
      }

      id = R.id.forgot_password_email_sent_text;
      MaterialTextView forgotPasswordEmailSentText = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordEmailSentText == null) {
        break missingId;
      }

      id = R.id.forgot_password_label;
      MaterialTextView forgotPasswordLabel = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordLabel == null) {
        break missingId;
      }

      id = R.id.forgot_password_submit_button;
      MaterialButton forgotPasswordSubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordSubmitButton == null) {
        break missingId;
      }

      id = R.id.forgot_password_username;
      EditText forgotPasswordUsername = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordUsername == null) {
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

      // Reached only when all eleven lookups succeeded; the root is passed twice, as rootView and
      // as activityForgotPassword.
      return new ActivityForgotPasswordBinding((FrameLayout) rootView, activityForgotPassword,
          binding_blockingProgress, collectEmailPanel, emailSentPanel,
          forgotPasswordEmailSentAddress, forgotPasswordEmailSentImage, forgotPasswordEmailSentText,
          forgotPasswordLabel, forgotPasswordSubmitButton, forgotPasswordUsername, sensiLogo,
          serviceStatusBanner);
    }
    // id is the first id whose lookup returned null, checked in field-name order; if both the logo
    // and the banner are absent, only the name ending in :id/sensi_logo is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // The null return after this call runs only if fail returns normally.
    ThrowHelper.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
