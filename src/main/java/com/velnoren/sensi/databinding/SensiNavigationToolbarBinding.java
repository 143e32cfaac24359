/*
 * Holds typed references into the sensi_navigation_toolbar layout. inflate builds the view tree
 * and passes its root to bind, which finds the logo by id under that root and pairs it with the
 * root cast to MaterialToolbar. bind can also be called directly on a tree inflated elsewhere. If
 * the logo is absent, bind passes the missing id's resource name to ThrowHelper.fail instead of
 * building the object.
 */
package com.velnoren.sensi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoren.sensi.R;
import com.google.android.material.appbar.MaterialToolbar;

import unnamed.ThrowHelper;

public final class SensiNavigationToolbarBinding implements ViewBinding {
  @NonNull
  public final MaterialToolbar rootView;

  @NonNull
  public final ImageView actionBarLogo;

  public SensiNavigationToolbarBinding(@NonNull MaterialToolbar rootView,
      @NonNull ImageView actionBarLogo) {
    this.rootView = rootView;
    this.actionBarLogo = actionBarLogo;
  }

  @Override
  @NonNull
  public MaterialToolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static SensiNavigationToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SensiNavigationToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from the parent
    // while still returning the new root rather than the parent. Attaching is done by hand below,
    // so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.sensi_navigation_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SensiNavigationToolbarBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup jump straight to the error path, with id still
    // holding the id that was not found.
    missingId: {
      id = R.id.action_bar_logo;
      ImageView actionBarLogo = ViewBindings.findChildViewById(rootView, id);
      if (actionBarLogo == null) {
        break missingId;
      }

      // The cast assumes the root is a MaterialToolbar; any other root type throws
      // ClassCastException here.
      return new SensiNavigationToolbarBinding((MaterialToolbar) rootView, actionBarLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelper.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
