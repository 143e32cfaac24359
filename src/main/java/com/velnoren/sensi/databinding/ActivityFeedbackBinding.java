/*
 * Gives typed, final access to the views of the activity_feedback layout: a toolbar, four text
 * views, an AutoCompleteTextView, a text input, a checkbox and a button under a RelativeLayout
 * root. The inflate overloads build the tree and pass its root to bind. bind checks each required
 * child in turn and constructs the binding only when all nine are present; otherwise the first
 * missing id is resolved to a resource name for the failure message.
 */
package com.velnoren.sensi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoren.sensi.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import unnamed.ThrowHelper;

/**
 * Unlike the other two bindings, no field names the root a second time; rootView is the only
 * handle on the RelativeLayout.
 */
public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MaterialTextView androidVersionTextview;

  @NonNull
  public final MaterialTextView appNameTextview;

  @NonNull
  public final MaterialTextView appVersionTextview;

  @NonNull
  public final MaterialCheckBox checkboxAttachSystemLogs;

  @NonNull
  public final MaterialTextView deviceModelTextview;

  @NonNull
  public final TextInputEditText feedbackMessage;

  @NonNull
  public final MaterialToolbar sensiNavigationToolbar;

  @NonNull
  public final MaterialButton submitFeedback;

  @NonNull
  public final AutoCompleteTextView topicSpinner;

  public ActivityFeedbackBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialTextView androidVersionTextview,
      @NonNull MaterialTextView appNameTextview, @NonNull MaterialTextView appVersionTextview,
      @NonNull MaterialCheckBox checkboxAttachSystemLogs,
      @NonNull MaterialTextView deviceModelTextview, @NonNull TextInputEditText feedbackMessage,
      @NonNull MaterialToolbar sensiNavigationToolbar, @NonNull MaterialButton submitFeedback,
      @NonNull AutoCompleteTextView topicSpinner) {
    this.rootView = rootView;
    this.androidVersionTextview = androidVersionTextview;
    this.appNameTextview = appNameTextview;
    this.appVersionTextview = appVersionTextview;
    this.checkboxAttachSystemLogs = checkboxAttachSystemLogs;
    this.deviceModelTextview = deviceModelTextview;
    this.feedbackMessage = feedbackMessage;
    this.sensiNavigationToolbar = sensiNavigationToolbar;
    this.submitFeedback = submitFeedback;
    this.topicSpinner = topicSpinner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, giving a detached root without container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attachToParent is true, then adds the root explicitly, so parent
    // is still used for layout params; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike bind in the other two bindings, this method casts the root only when constructing, so a
   * non-RelativeLayout root with every child present throws ClassCastException at the end rather
   * than before the lookups.
   */
  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.android_version_textview;
      // An id found on a view of a mismatched type throws ClassCastException at the assignment,
      // because findChildViewById returns a generic type.
      MaterialTextView androidVersionTextview = ViewBindings.findChildViewById(rootView, id);
      if (androidVersionTextview == null) {
        break missingId;
      }

      id = R.id.app_name_textview;
      MaterialTextView appNameTextview = ViewBindings.findChildViewById(rootView, id);
      if (appNameTextview == null) {
        break missingId;
      }

      id = R.id.app_version_textview;
      MaterialTextView appVersionTextview = ViewBindings.findChildViewById(rootView, id);
      if (appVersionTextview == null) {
        break missingId;
      }

      id = R.id.checkbox_attach_system_logs;
      MaterialCheckBox checkboxAttachSystemLogs = ViewBindings.findChildViewById(rootView, id);
      if (checkboxAttachSystemLogs == null) {
        break missingId;
      }

      id = R.id.device_model_textview;
      MaterialTextView deviceModelTextview = ViewBindings.findChildViewById(rootView, id);
      if (deviceModelTextview == null) {
        break missingId;
      }

      id = R.id.feedback_message;
      TextInputEditText feedbackMessage = ViewBindings.findChildViewById(rootView, id);
      if (feedbackMessage == null) {
        break missingId;
      }

      id = R.id.sensi_navigation_toolbar;
      MaterialToolbar sensiNavigationToolbar = ViewBindings.findChildViewById(rootView, id);
      if (sensiNavigationToolbar == null) {
        break missingId;
      }

      id = R.id.submit_feedback;
      MaterialButton submitFeedback = ViewBindings.findChildViewById(rootView, id);
      if (submitFeedback == null) {
        break missingId;
      }

      id = R.id.topic_spinner;
      AutoCompleteTextView topicSpinner = ViewBindings.findChildViewById(rootView, id);
      if (topicSpinner == null) {
        break missingId;
      }

      return new ActivityFeedbackBinding((RelativeLayout) rootView, androidVersionTextview,
          appNameTextview, appVersionTextview, checkboxAttachSystemLogs, deviceModelTextview,
          feedbackMessage, sensiNavigationToolbar, submitFeedback, topicSpinner);
    }
    // Resolves the int id of the first failed lookup, in field-name order, to a name such as one
    // ending in :id/topic_spinner when only the spinner is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Hands the prefixed message to ThrowHelper.fail; the null return below is reached only if
    // fail returns.
    ThrowHelper.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
