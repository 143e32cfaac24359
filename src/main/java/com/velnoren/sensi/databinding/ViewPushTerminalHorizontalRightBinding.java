/*
 * Gives typed access to the views of the view_push_terminal_horizontal_right layout: a
 * ConstraintLayout root, an ImageView and two MaterialTextViews. It looks up the same three ids as
 * the left-hand binding, but against its own layout resource. Control runs from inflate to bind,
 * which either returns the filled binding or reports the first id that it failed to find.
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

public final class ViewPushTerminalHorizontalRightBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView terminalImage;

  @NonNull
  public final MaterialTextView terminalLabel;

  @NonNull
  public final MaterialTextView wireLabel;

  public ViewPushTerminalHorizontalRightBinding(@NonNull ConstraintLayout rootView,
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
  public static ViewPushTerminalHorizontalRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPushTerminalHorizontalRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself. parent is still passed so
    // the root receives layout params that match it. The attach step below needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_push_terminal_horizontal_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPushTerminalHorizontalRightBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The block is labelled so that any failed lookup can jump past the constructor call to the
      // error path. Because id is set before each search, it identifies the failing view. If
      // terminal_image is absent, for example, the block exits at the first check and the later
      // lookups never run.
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

      // Runs only when none of the three lookups returned null. The root must be a
      // ConstraintLayout for the cast to succeed.
      return new ViewPushTerminalHorizontalRightBinding((ConstraintLayout) rootView, terminalImage,
          terminalLabel, wireLabel);
    }
    // Converts the failing id into its package:id/entry resource name for the message passed to
    // ThrowHelper.fail.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelper.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
