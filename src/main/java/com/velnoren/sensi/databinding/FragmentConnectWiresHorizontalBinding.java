package com.velnoren.sensi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoren.sensi.R;

import unnamed.ThrowHelper;

/**
 * Binding for the fragment_connect_wires_horizontal layout (the terminal block in one row). Every child view is required, and bind() fails on
 * the first one it cannot find.
 */
public final class FragmentConnectWiresHorizontalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView terminal1;

  @NonNull
  public final ImageView terminal2;

  @NonNull
  public final ImageView terminal3;

  @NonNull
  public final ImageView terminal4;

  @NonNull
  public final ImageView terminal5;

  @NonNull
  public final ImageView terminal6;

  @NonNull
  public final ImageView terminal7;

  @NonNull
  public final ImageView terminal8;

  @NonNull
  public final ImageView terminal9;

  @NonNull
  public final ImageView terminal10;

  public FragmentConnectWiresHorizontalBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView terminal1, @NonNull ImageView terminal2, @NonNull ImageView terminal3, @NonNull ImageView terminal4, @NonNull ImageView terminal5, @NonNull ImageView terminal6, @NonNull ImageView terminal7, @NonNull ImageView terminal8, @NonNull ImageView terminal9, @NonNull ImageView terminal10) {
    this.rootView = rootView;
    this.terminal1 = terminal1;
    this.terminal2 = terminal2;
    this.terminal3 = terminal3;
    this.terminal4 = terminal4;
    this.terminal5 = terminal5;
    this.terminal6 = terminal6;
    this.terminal7 = terminal7;
    this.terminal8 = terminal8;
    this.terminal9 = terminal9;
    this.terminal10 = terminal10;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConnectWiresHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConnectWiresHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_connect_wires_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConnectWiresHorizontalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.terminal_1;
      ImageView terminal1 = ViewBindings.findChildViewById(rootView, id);
      if (terminal1 == null) {
        break missingId;
      }

      id = R.id.terminal_2;
      ImageView terminal2 = ViewBindings.findChildViewById(rootView, id);
      if (terminal2 == null) {
        break missingId;
      }

      id = R.id.terminal_3;
      ImageView terminal3 = ViewBindings.findChildViewById(rootView, id);
      if (terminal3 == null) {
        break missingId;
      }

      id = R.id.terminal_4;
      ImageView terminal4 = ViewBindings.findChildViewById(rootView, id);
      if (terminal4 == null) {
        break missingId;
      }

      id = R.id.terminal_5;
      ImageView terminal5 = ViewBindings.findChildViewById(rootView, id);
      if (terminal5 == null) {
        break missingId;
      }

      id = R.id.terminal_6;
      ImageView terminal6 = ViewBindings.findChildViewById(rootView, id);
      if (terminal6 == null) {
        break missingId;
      }

      id = R.id.terminal_7;
      ImageView terminal7 = ViewBindings.findChildViewById(rootView, id);
      if (terminal7 == null) {
        break missingId;
      }

      id = R.id.terminal_8;
      ImageView terminal8 = ViewBindings.findChildViewById(rootView, id);
      if (terminal8 == null) {
        break missingId;
      }

      id = R.id.terminal_9;
      ImageView terminal9 = ViewBindings.findChildViewById(rootView, id);
      if (terminal9 == null) {
        break missingId;
      }

      id = R.id.terminal_10;
      ImageView terminal10 = ViewBindings.findChildViewById(rootView, id);
      if (terminal10 == null) {
        break missingId;
      }

      return new FragmentConnectWiresHorizontalBinding((ConstraintLayout) rootView, terminal1, terminal2, terminal3, terminal4, terminal5, terminal6, terminal7, terminal8, terminal9, terminal10);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelper.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
