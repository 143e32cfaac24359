/*
 * Binds the view_screw_terminal_right layout, whose root is a ConstraintLayout, to an ImageView,
 * two MaterialTextViews and a start and end Guideline. It uses the same five ids as the left-hand
 * screw terminal binding, against a different layout resource. Both inflate overloads end in bind.
 * bind checks each id in order and either constructs the binding or reports the first id it could
 * not resolve.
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

public final class ViewScrewTerminalRightBinding implements ViewBinding {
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

  public ViewScrewTerminalRightBinding(@NonNull ConstraintLayout rootView,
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
  public static ViewScrewTerminalRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewScrewTerminalRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent but returns
    // the root itself. Attachment then depends on attachToParent, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_screw_terminal_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewScrewTerminalRightBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id always holds the id of the lookup under way, so a break hands the error path the
      // correct id. For example, if only wire_label is absent, four lookups succeed and the fifth
      // leaves id as R.id.wire_label.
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

      // The end guideline is looked up before the start guideline. When both are missing, the
      // message names terminal_label_guideline_end.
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

      // All five views were found. The cast throws ClassCastException unless the layout root is a
      // ConstraintLayout.
      return new ViewScrewTerminalRightBinding((ConstraintLayout) rootView, terminalImage,
          terminalLabel, terminalLabelGuidelineEnd, terminalLabelGuidelineStart, wireLabel);
    }
    // The resource name gives the message text such as package:id/terminal_label rather than a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelper.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
