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
 * Binding for the fragment_connect_wires layout (the terminal block in two columns). Every child view is required, and bind() fails on
 * the first one it cannot find.
 */
public final class FragmentConnectWiresBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView leftTerminal1;

  @NonNull
  public final ImageView leftTerminal2;

  @NonNull
  public final ImageView leftTerminal3;

  @NonNull
  public final ImageView leftTerminal4;

  @NonNull
  public final ImageView leftTerminal5;

  @NonNull
  public final ImageView leftTerminal6;

  @NonNull
  public final ImageView leftTerminal7;

  @NonNull
  public final ImageView rightTerminal1;

  @NonNull
  public final ImageView rightTerminal2;

  @NonNull
  public final ImageView rightTerminal3;

  @NonNull
  public final ImageView rightTerminal4;

  @NonNull
  public final ImageView rightTerminal5;

  @NonNull
  public final ImageView rightTerminal6;

  @NonNull
  public final ImageView rightTerminal7;

  @NonNull
  public final TextView instructionText;

  public FragmentConnectWiresBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView leftTerminal1, @NonNull ImageView leftTerminal2, @NonNull ImageView leftTerminal3, @NonNull ImageView leftTerminal4, @NonNull ImageView leftTerminal5, @NonNull ImageView leftTerminal6, @NonNull ImageView leftTerminal7, @NonNull ImageView rightTerminal1, @NonNull ImageView rightTerminal2, @NonNull ImageView rightTerminal3, @NonNull ImageView rightTerminal4, @NonNull ImageView rightTerminal5, @NonNull ImageView rightTerminal6, @NonNull ImageView rightTerminal7, @NonNull TextView instructionText) {
    this.rootView = rootView;
    this.leftTerminal1 = leftTerminal1;
    this.leftTerminal2 = leftTerminal2;
    this.leftTerminal3 = leftTerminal3;
    this.leftTerminal4 = leftTerminal4;
    this.leftTerminal5 = leftTerminal5;
    this.leftTerminal6 = leftTerminal6;
    this.leftTerminal7 = leftTerminal7;
    this.rightTerminal1 = rightTerminal1;
    this.rightTerminal2 = rightTerminal2;
    this.rightTerminal3 = rightTerminal3;
    this.rightTerminal4 = rightTerminal4;
    this.rightTerminal5 = rightTerminal5;
    this.rightTerminal6 = rightTerminal6;
    this.rightTerminal7 = rightTerminal7;
    this.instructionText = instructionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConnectWiresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConnectWiresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_connect_wires, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConnectWiresBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.left_terminal_1;
      ImageView leftTerminal1 = ViewBindings.findChildViewById(rootView, id);
      if (leftTerminal1 == null) {
        break missingId;
      }

      id = R.id.left_terminal_2;
      ImageView leftTerminal2 = ViewBindings.findChildViewById(rootView, id);
      if (leftTerminal2 == null) {
        break missingId;
      }

      id = R.id.left_terminal_3;
      ImageView leftTerminal3 = ViewBindings.findChildViewById(rootView, id);
      if (leftTerminal3 == null) {
        break missingId;
      }

      id = R.id.left_terminal_4;
      ImageView leftTerminal4 = ViewBindings.findChildViewById(rootView, id);
      if (leftTerminal4 == null) {
        break missingId;
      }

      id = R.id.left_terminal_5;
      ImageView leftTerminal5 = ViewBindings.findChildViewById(rootView, id);
      if (leftTerminal5 == null) {
        break missingId;
      }

      id = R.id.left_terminal_6;
      ImageView leftTerminal6 = ViewBindings.findChildViewById(rootView, id);
      if (leftTerminal6 == null) {
        break missingId;
      }

      id = R.id.left_terminal_7;
      ImageView leftTerminal7 = ViewBindings.findChildViewById(rootView, id);
      if (leftTerminal7 == null) {
        break missingId;
      }

      id = R.id.right_terminal_1;
      ImageView rightTerminal1 = ViewBindings.findChildViewById(rootView, id);
      if (rightTerminal1 == null) {
        break missingId;
      }

      id = R.id.right_terminal_2;
      ImageView rightTerminal2 = ViewBindings.findChildViewById(rootView, id);
      if (rightTerminal2 == null) {
        break missingId;
      }

      id = R.id.right_terminal_3;
      ImageView rightTerminal3 = ViewBindings.findChildViewById(rootView, id);
      if (rightTerminal3 == null) {
        break missingId;
      }

      id = R.id.right_terminal_4;
      ImageView rightTerminal4 = ViewBindings.findChildViewById(rootView, id);
      if (rightTerminal4 == null) {
        break missingId;
      }

      id = R.id.right_terminal_5;
      ImageView rightTerminal5 = ViewBindings.findChildViewById(rootView, id);
      if (rightTerminal5 == null) {
        break missingId;
      }

      id = R.id.right_terminal_6;
      ImageView rightTerminal6 = ViewBindings.findChildViewById(rootView, id);
      if (rightTerminal6 == null) {
        break missingId;
      }

      id = R.id.right_terminal_7;
      ImageView rightTerminal7 = ViewBindings.findChildViewById(rootView, id);
      if (rightTerminal7 == null) {
        break missingId;
      }

      id = R.id.instruction_text;
      TextView instructionText = ViewBindings.findChildViewById(rootView, id);
      if (instructionText == null) {
        break missingId;
      }

      return new FragmentConnectWiresBinding((ConstraintLayout) rootView, leftTerminal1, leftTerminal2, leftTerminal3, leftTerminal4, leftTerminal5, leftTerminal6, leftTerminal7, rightTerminal1, rightTerminal2, rightTerminal3, rightTerminal4, rightTerminal5, rightTerminal6, rightTerminal7, instructionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelper.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
