/*
 * Binds the dark blocking progress layout: a LinearLayout root that is also exposed as
 * pulseBlockingBg, plus one AVLoadingIndicatorView found by id. Each inflate overload ends in
 * bind, which returns a complete binding or reaches its error path naming the missing id.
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

public final class BlockingProgressIndicatorDarkBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * This is the same object as rootView, because bind passes the root for both.
   */
  @NonNull
  public final LinearLayout pulseBlockingBg;

  @NonNull
  public final AVLoadingIndicatorView pulseIndicator;

  public BlockingProgressIndicatorDarkBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout pulseBlockingBg,
      @NonNull AVLoadingIndicatorView pulseIndicator) {
    this.rootView = rootView;
    this.pulseBlockingBg = pulseBlockingBg;
    this.pulseIndicator = pulseIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockingProgressIndicatorDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockingProgressIndicatorDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here and attaching happens by hand below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.blocking_progress_indicator_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockingProgressIndicatorDarkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before the lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when the indicator is also missing.
      LinearLayout pulseBlockingBg = (LinearLayout) rootView;

      id = R.id.pulse_indicator;
      // If pulse_indicator is not found, the block is left with id still set to it.
      AVLoadingIndicatorView pulseIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pulseIndicator == null) {
        break missingId;
      }

      return new BlockingProgressIndicatorDarkBinding((LinearLayout) rootView, pulseBlockingBg,
          pulseIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The trailing null return is reached only if ThrowHelper.throwNullPointer returns normally.
    ThrowHelper.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
