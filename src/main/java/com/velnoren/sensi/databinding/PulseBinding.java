/*
 * Binds R.layout.pulse, a RelativeLayout root holding an AVLoadingIndicatorView and two text views
 * for title and message. bind looks up the indicator, message and title by ID and reuses the root
 * itself as pulseBlockingBackground, so root and that field are one object. A missing ID is
 * reported through ThrowHelper.fail.
 */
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

public final class PulseBinding implements ViewBinding {

  public final RelativeLayout root;

  @NonNull
  public final AVLoadingIndicatorView pulseAnimationProgressBar;

  /**
   * Not looked up by ID; it is the cast root, so any change made through root is also seen here.
   */
  @NonNull
  public final RelativeLayout pulseBlockingBackground;

  @NonNull
  public final TextView pulseMessage;

  @NonNull
  public final TextView pulseTitle;

  public PulseBinding(RelativeLayout root,
      AVLoadingIndicatorView pulseAnimationProgressBar,
      RelativeLayout pulseBlockingBackground, TextView pulseMessage,
      TextView pulseTitle) {
    this.root = root;
    this.pulseAnimationProgressBar = pulseAnimationProgressBar;
    this.pulseBlockingBackground = pulseBlockingBackground;
    this.pulseMessage = pulseMessage;
    this.pulseTitle = pulseTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static PulseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PulseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.pulse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PulseBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run progress bar, message, then title; the background needs no lookup, because
    // findChildViewById searches only below the root and could never return the root itself.
    missingId: {
      id = R.id.pulse_animation_progress_bar;
      AVLoadingIndicatorView pulseAnimationProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (pulseAnimationProgressBar == null) {
        break missingId;
      }

      // The root view doubles as the blocking background.
      RelativeLayout pulseBlockingBackground = (RelativeLayout) rootView;

      id = R.id.pulse_message;
      TextView pulseMessage = ViewBindings.findChildViewById(rootView, id);
      if (pulseMessage == null) {
        break missingId;
      }

      id = R.id.pulse_title;
      TextView pulseTitle = ViewBindings.findChildViewById(rootView, id);
      if (pulseTitle == null) {
        break missingId;
      }

      // The same RelativeLayout fills both the root slot and the blocking-background slot; a root
      // of another type has already failed the cast, which happens after the progress-bar lookup.
      return new PulseBinding(pulseBlockingBackground, pulseAnimationProgressBar,
          pulseBlockingBackground, pulseMessage, pulseTitle);
    }
    // id holds the ID of the first null lookup; it is never the background's, since that step has
    // no lookup.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelper.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
