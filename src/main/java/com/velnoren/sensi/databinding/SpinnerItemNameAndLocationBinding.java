/*
 * Wraps a layout whose root is itself a single TextView, so the binding has no child lookups. The
 * inflate overloads inflate the layout and pass the root to bind, which checks it for null and
 * casts it.
 */
package com.velnoren.sensi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnoren.sensi.R;

public final class SpinnerItemNameAndLocationBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public SpinnerItemNameAndLocationBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerItemNameAndLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerItemNameAndLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params; the view is attached to it afterwards, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.spinner_item_name_and_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerItemNameAndLocationBinding bind(@NonNull View rootView) {
    // Throws with the message "rootView" rather than failing later on the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root view is not a TextView.
    return new SpinnerItemNameAndLocationBinding((TextView) rootView);
  }
}
