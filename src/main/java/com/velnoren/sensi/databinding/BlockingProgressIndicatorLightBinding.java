/*
 * Binds the light blocking progress layout: a LinearLayout root that is also exposed as
 * pulseLinearLayout, and an AVLoadingIndicatorView found by id. Both inflate overloads funnel into
 * bind, which either builds the full binding or takes the missing-id error path.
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

public final class BlockingProgressIndicatorLightBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AVLoadingIndicatorView pulseAnimationProgressBar;

  @NonNull
  public final LinearLayout pulseLinearLayout;

  /**
   * The parameters take pulseLinearLayout before the indicator, unlike the field declaration
   * order, so callers must follow the parameters.
   */
  public BlockingProgressIndicatorLightBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout pulseLinearLayout,
      @NonNull AVLoadingIndicatorView pulseAnimationProgressBar) {
    this.rootView = rootView;
    this.pulseAnimationProgressBar = pulseAnimationProgressBar;
    this.pulseLinearLayout = pulseLinearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockingProgressIndicatorLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockingProgressIndicatorLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params without attaching, and a later addView needs parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.blocking_progress_indicator_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockingProgressIndicatorLightBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Here the lookup runs before the root is cast, unlike the dark variant, so a missing
      // indicator is reported even if the root has the wrong type.
      id = R.id.pulse_animation_progress_bar;
      AVLoadingIndicatorView pulseAnimationProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (pulseAnimationProgressBar == null) {
        break missingId;
      }

      // pulseLinearLayout and rootView are the same object.
      LinearLayout pulseLinearLayout = (LinearLayout) rootView;

      return new BlockingProgressIndicatorLightBinding((LinearLayout) rootView,
          pulseLinearLayout, pulseAnimationProgressBar);
    }
    // getResourceName gives the full package:type/entry name of R.id.pulse_animation_progress_bar,
    // the only id this method checks.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelper.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
