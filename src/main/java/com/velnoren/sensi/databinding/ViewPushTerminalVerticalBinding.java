/*
 * Binds the view_push_terminal_vertical layout, rooted in a ConstraintLayout, to an ImageView
 * field and two MaterialTextView fields. Unlike the horizontal variants, it looks up the image
 * under R.id.terminal, not terminal_image. inflate creates the tree and calls bind, which resolves
 * each id in order and reports the resource name of the first one that is missing.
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

public final class ViewPushTerminalVerticalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView terminal;

  @NonNull
  public final MaterialTextView terminalLabel;

  @NonNull
  public final MaterialTextView wireLabel;

  public ViewPushTerminalVerticalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView terminal, @NonNull MaterialTextView terminalLabel,
      @NonNull MaterialTextView wireLabel) {
    this.rootView = rootView;
    this.terminal = terminal;
    this.terminalLabel = terminalLabel;
    this.wireLabel = wireLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPushTerminalVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPushTerminalVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root rather than parent because attachToRoot is false. attachToParent
    // then controls whether the root is added to parent, which must be non-null in that case.
    View root = inflater.inflate(R.layout.view_push_terminal_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPushTerminalVerticalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated ahead of every lookup, so on a break it holds the id of the view that was
      // not found. For example, if this layout used terminal_image instead of terminal, the first
      // lookup would fail and the message would name id/terminal.
      id = R.id.terminal;
      ImageView terminal = ViewBindings.findChildViewById(rootView, id);
      if (terminal == null) {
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

      // Built only after all three lookups succeed. The cast requires a ConstraintLayout root.
      return new ViewPushTerminalVerticalBinding((ConstraintLayout) rootView, terminal,
          terminalLabel, wireLabel);
    }
    // getResourceName yields a name such as package:id/terminal_label, which gives the message a
    // readable id instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelper.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
