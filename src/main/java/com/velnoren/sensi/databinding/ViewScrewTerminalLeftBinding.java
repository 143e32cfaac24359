/*
 * Holds references to the view_screw_terminal_left layout: a ConstraintLayout root, an ImageView,
 * two MaterialTextViews and two Guidelines around the terminal label. inflate builds the layout
 * and then calls bind. bind looks up the five children in a fixed order and returns a binding only
 * when every one is found; otherwise it reports the resource name of the first missing id. The
 * Guidelines are ConstraintLayout helper views, so they are bound like any other child and fail
 * the same way when they are missing.
 */
package com.velnoren.sensi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoren.sensi.R;
import com.google.android.material.textview.MaterialTextView;

import unnamed.ThrowHelper;

public final class ViewScrewTerminalLeftBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView terminalImage;

  @NonNull
  public final MaterialTextView terminalLabel;

  @NonNull
  public final Guideline terminalLabelGuidelineEnd;

  @NonNull
  public final Guideline terminalLabelGuidelineStart;

  @NonNull
  public final MaterialTextView wireLabel;

  public ViewScrewTerminalLeftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView terminalImage, @NonNull MaterialTextView terminalLabel,
      @NonNull Guideline terminalLabelGuidelineEnd,
      @NonNull Guideline terminalLabelGuidelineStart, @NonNull MaterialTextView wireLabel) {
    this.rootView = rootView;
    this.terminalImage = terminalImage;
    this.terminalLabel = terminalLabel;
    this.terminalLabelGuidelineEnd = terminalLabelGuidelineEnd;
    this.terminalLabelGuidelineStart = terminalLabelGuidelineStart;
    this.wireLabel = wireLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewScrewTerminalLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewScrewTerminalLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the new root, which bind needs as its search root.
    // parent only supplies layout params here. If attachToParent is true, the next step adds the
    // root to parent, so parent must not be null.
    View root = inflater.inflate(R.layout.view_screw_terminal_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewScrewTerminalLeftBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each of the five lookups stores its id before searching, so after a break id names the
      // first absent view. For example, if terminal_label_guideline_end is missing, the image and
      // label lookups succeed, the third breaks, and the message names that guideline.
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

      // The Guideline lookups are typed by their assignment targets. A view with this id that is
      // not a Guideline would cause a ClassCastException instead of a null result.
      id = R.id.terminal_label_guideline_end;
      Guideline terminalLabelGuidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (terminalLabelGuidelineEnd == null) {
        break missingId;
      }

      id = R.id.terminal_label_guideline_start;
      Guideline terminalLabelGuidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (terminalLabelGuidelineStart == null) {
        break missingId;
      }

      id = R.id.wire_label;
      MaterialTextView wireLabel = ViewBindings.findChildViewById(rootView, id);
      if (wireLabel == null) {
        break missingId;
      }

      // Reached only when all five children exist. The cast requires a ConstraintLayout root.
      return new ViewScrewTerminalLeftBinding((ConstraintLayout) rootView, terminalImage,
          terminalLabel, terminalLabelGuidelineEnd, terminalLabelGuidelineStart, wireLabel);
    }
    // The id is turned into its package:id/entry name, so a missing guideline shows up as, for
    // example, id/terminal_label_guideline_start.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelper.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
