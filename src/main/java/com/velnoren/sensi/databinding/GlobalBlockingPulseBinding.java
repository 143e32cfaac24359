/*
 * Binds a blocking loading overlay made of a `Group`, an `AVLoadingIndicatorView` and a background
 * `View`. Unlike the other bindings here, `inflate` adds the layout's views straight into the
 * given `parent` and then binds that parent. As a result, `rootView` is the caller's own container
 * rather than a newly inflated root. `bind` finds the three views by ID and reports the first
 * missing one by its resource name.
 */
package com.velnoren.sensi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoren.sensi.R;
import com.wang.avi.AVLoadingIndicatorView;

import unnamed.ThrowHelper;

public final class GlobalBlockingPulseBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final Group loadingGroup;

  @NonNull
  public final AVLoadingIndicatorView loadingIndicator;

  @NonNull
  public final View loadingIndicatorBg;

  public GlobalBlockingPulseBinding(@NonNull View rootView, @NonNull Group loadingGroup,
      @NonNull AVLoadingIndicatorView loadingIndicator, @NonNull View loadingIndicatorBg) {
    this.rootView = rootView;
    this.loadingGroup = loadingGroup;
    this.loadingIndicator = loadingIndicator;
    this.loadingIndicatorBg = loadingIndicatorBg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalBlockingPulseBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // `parent` is required because the layout is inflated into it and it becomes the root. A null
    // `parent` is reported through `ThrowHelper.fail` with the message "parent" before the
    // inflater is reached.
    if (parent == null) {
      ThrowHelper.fail("parent");
      return null;
    }
    // The two-argument `inflate` attaches the result to `parent`, so the views are already under
    // `parent` when `bind` searches it. There is no overload that inflates without a parent.
    inflater.inflate(R.layout.global_blocking_pulse, parent);
    return bind(parent);
  }

  @NonNull
  public static GlobalBlockingPulseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is group, indicator, then background, and the first one missing is the one
      // reported.
      id = R.id.loading_group;
      Group loadingGroup = ViewBindings.findChildViewById(rootView, id);
      if (loadingGroup == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      AVLoadingIndicatorView loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.loading_indicator_bg;
      View loadingIndicatorBg = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicatorBg == null) {
        break missingId;
      }

      // There is no cast here: `rootView` stays a plain `View`, so any container type passed to
      // `inflate` or `bind` works.
      return new GlobalBlockingPulseBinding(rootView, loadingGroup, loadingIndicator,
          loadingIndicatorBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelper.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
