/*
 * Wraps the view_main_holder layout, whose LinearLayout root is its only bound view. bind
 * therefore does no child lookups; it only guards against a null root and casts it.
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

public final class ViewMainHolderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ViewMainHolderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMainHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMainHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The root is added by hand when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_main_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMainHolderBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so a null can still arrive here. It is sent to
    // ThrowHelper.fail with the parameter name instead of being wrapped into a binding with a null
    // root.
    if (rootView == null) {
      ThrowHelper.fail("rootView");
      return null;
    }

    // Casting a non-null root that is not a LinearLayout throws ClassCastException.
    return new ViewMainHolderBinding((LinearLayout) rootView);
  }
}
