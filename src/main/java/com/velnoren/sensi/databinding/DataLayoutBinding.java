/*
 * Binds a layout whose single view is a RecyclerView; there are no children to look up, so bind
 * only checks and casts the root.
 */
package com.velnoren.sensi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velnoren.sensi.R;

import unnamed.ThrowHelper;

/**
 * A view binding class to make accessing layout views easier.
 */
public final class DataLayoutBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  public DataLayoutBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static DataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.data_layout, parent, false);
    // addView needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataLayoutBinding bind(@NonNull View rootView) {
    // Despite the annotation, a null root is checked explicitly and reported through ThrowHelper
    // with the parameter name.
    if (rootView == null) {
      ThrowHelper.throwNullPointer("rootView");
      return null;
    }

    // The root is the list itself: a root of any other type throws ClassCastException, and this
    // same object fills both fields.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new DataLayoutBinding(recyclerView, recyclerView);
  }
}
