/*
 * Wraps the empty layout, whose LinearLayout root has no child views bound, so bind only checks
 * that a root was supplied and casts it.
 */
package com.velnoren.sensi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnoren.sensi.R;

import unnamed.ThrowHelper;

public final class EmptyBinding implements ViewBinding {
  public final LinearLayout rootView;

  public EmptyBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent supplies layout params only; it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyBinding bind(@NonNull View rootView) {
    // A null root is reported through ThrowHelper.fail with the message "rootView" before the cast
    // is tried.
    if (rootView == null) {
      ThrowHelper.fail("rootView");
      return null;
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new EmptyBinding((LinearLayout) rootView);
  }
}
