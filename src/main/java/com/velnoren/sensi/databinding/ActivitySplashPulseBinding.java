/*
 * Binds the splash layout, whose LinearLayout root holds one AVLoadingIndicatorView that is looked
 * up by id. inflate builds the tree and passes it to bind, which either returns a binding with
 * both references set or goes to its error path naming the missing id.
 */
package com.velnoren.sensi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoren.sensi.R;
import com.wang.avi.AVLoadingIndicatorView;

import unnamed.ThrowHelper;

public final class ActivitySplashPulseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AVLoadingIndicatorView pulseProgress;

  public ActivitySplashPulseBinding(@NonNull LinearLayout rootView,
      @NonNull AVLoadingIndicatorView pulseProgress) {
    this.rootView = rootView;
    this.pulseProgress = pulseProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashPulseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashPulseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here and attaching is done separately, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash_pulse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashPulseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pulse_progress;
      // If pulse_progress is absent, the labeled block is left and id still holds
      // R.id.pulse_progress for the message below.
      AVLoadingIndicatorView pulseProgress = ViewBindings.findChildViewById(rootView, id);
      if (pulseProgress == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds, so a root of another type throws
      // ClassCastException here rather than taking the missing-id path.
      return new ActivitySplashPulseBinding((LinearLayout) rootView, pulseProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelper.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
