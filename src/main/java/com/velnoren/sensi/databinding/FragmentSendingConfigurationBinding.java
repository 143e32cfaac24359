package com.velnoren.sensi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoren.sensi.R;
import com.wang.avi.AVLoadingIndicatorView;

import unnamed.ThrowHelper;

/**
 * Binds the "sending configuration" screen: a RelativeLayout root with a warning text and an
 * animated progress indicator. Both inflate overloads inflate the layout without attaching it, add
 * it to the parent only on request, and then call bind. bind finds the two children in order and,
 * if one is absent, passes the resource name of the first missing ID to ThrowHelper.fail.
 */
public final class FragmentSendingConfigurationBinding implements ViewBinding {
  public final RelativeLayout rootView;

  /**
   * Bound as a plain TextView, unlike the MaterialTextView fields with the same ID in the
   * reconnect binding, so the view in this layout need only be some TextView.
   */
  @NonNull
  public final TextView installWarningText;

  /**
   * Holds the indicator from the AVLoadingIndicatorView library; starting or stopping its
   * animation is left to whoever uses this binding.
   */
  @NonNull
  public final AVLoadingIndicatorView pulseAnimationProgressBar;

  public FragmentSendingConfigurationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView installWarningText,
      @NonNull AVLoadingIndicatorView pulseAnimationProgressBar) {
    this.rootView = rootView;
    this.installWarningText = installWarningText;
    this.pulseAnimationProgressBar = pulseAnimationProgressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSendingConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSendingConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching returns the layout root for bind while still
    // letting parent supply layout params.
    View root = inflater.inflate(R.layout.fragment_sending_configuration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSendingConfigurationBinding bind(@NonNull View rootView) {
    // Look up each required child view; stop at the first one that is missing.
    int id;
    // The first lookup that returns null breaks out of this block with id left at that view's ID,
    // so the warning text is checked before the indicator.
    missingId: {
      id = R.id.install_warning_text;
      TextView installWarningText = ViewBindings.findChildViewById(rootView, id);
      if (installWarningText == null) {
        break missingId;
      }

      id = R.id.pulse_animation_progress_bar;
      AVLoadingIndicatorView pulseAnimationProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (pulseAnimationProgressBar == null) {
        break missingId;
      }

      return new FragmentSendingConfigurationBinding((RelativeLayout) rootView, installWarningText,
          pulseAnimationProgressBar);
    }
    // For example, a missing indicator gives a message ending in
    // ":id/pulse_animation_progress_bar".
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelper.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
