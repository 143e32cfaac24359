/*
 * Wraps R.layout.progress_card, whose root is a lone MaterialTextView. bind casts that root and
 * stores it as both root and progressText, so there are no child lookups and no missing-ID case.
 */
package com.velnoren.sensi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnoren.sensi.R;
import com.google.android.material.textview.MaterialTextView;

import unnamed.ThrowHelper;

public final class ProgressCardBinding implements ViewBinding {

  public final MaterialTextView root;

  /**
   * Same object as root, so text set here changes the layout's only view.
   */
  @NonNull
  public final MaterialTextView progressText;

  public ProgressCardBinding(MaterialTextView root,
      MaterialTextView progressText) {
    this.root = root;
    this.progressText = progressText;
  }

  @Override
  @NonNull
  public MaterialTextView getRoot() {
    return root;
  }

  @NonNull
  public static ProgressCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.progress_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressCardBinding bind(@NonNull View rootView) {
    // A null root is reported through ThrowHelper.fail with the parameter name; a non-null root
    // that is not a MaterialTextView fails the cast below instead.
    if (rootView == null) {
      ThrowHelper.fail("rootView");
      return null;
    }

    MaterialTextView progressText = (MaterialTextView) rootView;

    return new ProgressCardBinding((MaterialTextView) rootView, progressText);
  }
}
