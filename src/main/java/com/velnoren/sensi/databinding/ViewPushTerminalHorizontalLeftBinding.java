/*
 * Wraps the view_push_terminal_horizontal_left layout, whose root is a ConstraintLayout, in a
 * binding with one ImageView and two MaterialTextViews. inflate builds the view tree and hands it
 * to bind. bind checks each required child by id and builds the binding only if all three are
 * found; otherwise it reports the name of the missing id. The same three ids are also bound by the
 * right-hand variant in this package.
 */
package com.velnoren.sensi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoren.sensi.R;
import com.google.android.material.textview.MaterialTextView;

import unnamed.ThrowHelper;

public final class ViewPushTerminalHorizontalLeftBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView terminalImage;

  @NonNull
  public final MaterialTextView terminalLabel;

  @NonNull
  public final MaterialTextView wireLabel;

  public ViewPushTerminalHorizontalLeftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView terminalImage, @NonNull MaterialTextView terminalLabel,
      @NonNull MaterialTextView wireLabel) {
    this.rootView = rootView;
    this.terminalImage = terminalImage;
    this.terminalLabel = terminalLabel;
    this.wireLabel = wireLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPushTerminalHorizontalLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPushTerminalHorizontalLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given parent only for layout params and attachToRoot false, so it returns
    // the new root. Adding it to parent is left to the attachToParent branch, which dereferences
    // parent.
    View root = inflater.inflate(R.layout.view_push_terminal_horizontal_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPushTerminalHorizontalLeftBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup writes its id first so that a break leaves id naming the view that was absent.
      // For example, if wire_label is missing, id is R.id.wire_label when control leaves the
      // block.
      id = R.id.terminal_image;
      ImageView terminalImage = ViewBindings.findChildViewById(rootView, id);
      if (terminalImage == null) {
        break missingId;
      }

      id = R.id.terminal_label;
      MaterialTextView terminalLabel = ViewBindings.findChildViewById(rootView, id);
      if (terminalLabel == null) {
        break missingId;
      }

      id = R.id.wire_label;
      MaterialTextView wireLabel = ViewBindings.findChildViewById(rootView, id);
      if (wireLabel == null) {
        break missingId;
      }

      // All three children were found. The cast throws ClassCastException if the layout root is
      // not a ConstraintLayout.
      return new ViewPushTerminalHorizontalLeftBinding((ConstraintLayout) rootView, terminalImage,
          terminalLabel, wireLabel);
    }
    // The resource name, not the integer id, goes into the message, so it reads like Missing
    // required view with ID: package:id/wire_label.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelper.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
