/*
 * Holds typed references to the views of the view_other_network_security_item layout: a
 * RelativeLayout root, one MaterialTextView and one ImageView. Both inflate overloads build the
 * layout from its resource and pass the root to bind. bind looks up each child by id, in a fixed
 * order, and either returns a binding that holds all three views or reports the resource name of
 * the first id it could not find.
 */
package com.velnoren.sensi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoren.sensi.R;
import com.google.android.material.textview.MaterialTextView;

import unnamed.ThrowHelper;

public final class ViewOtherNetworkSecurityItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MaterialTextView securityName;

  @NonNull
  public final ImageView selectionView;

  public ViewOtherNetworkSecurityItemBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialTextView securityName, @NonNull ImageView selectionView) {
    this.rootView = rootView;
    this.securityName = securityName;
    this.selectionView = selectionView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOtherNetworkSecurityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOtherNetworkSecurityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the layout root rather than parent,
    // while parent can still supply layout params. Attaching is done separately below, so a call
    // with attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_other_network_security_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOtherNetworkSecurityItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each lookup so that, after a break, it still names the view that was
      // not found. For example, if security_name is present but selection_view is absent, the
      // message names selection_view.
      id = R.id.security_name;
      MaterialTextView securityName = ViewBindings.findChildViewById(rootView, id);
      if (securityName == null) {
        break missingId;
      }

      id = R.id.selection_view;
      ImageView selectionView = ViewBindings.findChildViewById(rootView, id);
      if (selectionView == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout, or it throws ClassCastException.
      return new ViewOtherNetworkSecurityItemBinding((RelativeLayout) rootView, securityName,
          selectionView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelper.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
