/*
 * Wraps the view_main_holder_padded layout, whose LinearLayout root is the only view exposed. With
 * no children to resolve, bind reduces to a null guard plus a cast of the root.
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

public final class ViewMainHolderPaddedBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ViewMainHolderPaddedBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMainHolderPaddedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMainHolderPaddedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; parent only contributes layout params. The explicit addView below
    // runs when attachToParent is true and then depends on parent being non-null.
    View root = inflater.inflate(R.layout.view_main_holder_padded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMainHolderPaddedBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null at runtime. A null root is reported by parameter name
    // through ThrowHelper.fail rather than stored.
    if (rootView == null) {
      ThrowHelper.fail("rootView");
      return null;
    }

    // Any root that is not a LinearLayout makes this cast throw ClassCastException.
    return new ViewMainHolderPaddedBinding((LinearLayout) rootView);
  }
}
