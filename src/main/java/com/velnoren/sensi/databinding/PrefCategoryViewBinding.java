/*
 * Wraps R.layout.pref_category_view, whose root is itself the only bound view. inflate creates the
 * view and passes it to bind, which casts that root to TextView and stores the one object as both
 * root and title.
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

import unnamed.ThrowHelper;

/**
 * Preference category layout.
 */
public final class PrefCategoryViewBinding implements ViewBinding {

  public final TextView root;

  /**
   * Same object as root, because bind passes the one cast view into both constructor slots; text
   * set through title changes the root.
   */
  @NonNull
  public final TextView title;

  public PrefCategoryViewBinding(TextView root, TextView title) {
    this.root = root;
    this.title = title;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static PrefCategoryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrefCategoryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pref_category_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrefCategoryViewBinding bind(@NonNull View rootView) {
    // A null root is passed to ThrowHelper.fail with the parameter name, and null is returned only
    // if that call comes back.
    if (rootView == null) {
      ThrowHelper.fail("rootView");
      return null;
    }

    TextView title = (TextView) rootView;

    return new PrefCategoryViewBinding((TextView) rootView, title);
  }
}
