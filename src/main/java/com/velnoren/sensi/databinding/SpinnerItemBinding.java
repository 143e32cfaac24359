/*
 * Inflates spinner_item, whose root is itself the text view, so the binding holds only that view.
 * There are no child lookups that could fail.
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

/** Implementation of {@link ViewBinding} holding a reference to the root view of the
 * spinner_item layout. */
public final class SpinnerItemBinding implements ViewBinding {
  @NonNull public final MaterialTextView rootView;

  public SpinnerItemBinding(@NonNull MaterialTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach here, so the inflated text view, not the parent, is passed to
    // bind.
    View root = inflater.inflate(R.layout.spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerItemBinding bind(@NonNull View rootView) {
    // Explicit null guard, because this binding has no child lookups that would otherwise reach
    // the view.
    if (rootView == null) {
      ThrowHelper.throwNullPointer("rootView");
      return null;
    }

    // The layout root must be a MaterialTextView, or this cast throws a ClassCastException.
    return new SpinnerItemBinding((MaterialTextView) rootView);
  }
}
