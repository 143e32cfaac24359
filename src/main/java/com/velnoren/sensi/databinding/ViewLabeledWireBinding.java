/*
 * Gives typed access to the view_labeled_wire layout: a ConstraintLayout root holding two
 * TextViewNoPadding texts, one ImageView and eight Guidelines. The inflate overloads create the
 * tree from the layout resource and pass it to bind. bind resolves all eleven children by id in a
 * fixed order and builds a binding only when every one is found. The first absent id stops the
 * search and is reported through ThrowHelper.fail. Every field is final and set once in the
 * constructor, so a binding stays tied to the single view tree it was built from.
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
import com.velnoren.sensi.dashboard.TextViewNoPadding;

import unnamed.ThrowHelper;

public final class ViewLabeledWireBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextViewNoPadding labelText;

  @NonNull
  public final Guideline labelTextBottomGuideline;

  @NonNull
  public final Guideline labelTextLeftGuideline;

  @NonNull
  public final Guideline labelTextRightGuideline;

  @NonNull
  public final Guideline labelTextTopGuideline;

  @NonNull
  public final TextViewNoPadding terminalText;

  @NonNull
  public final Guideline terminalTextBottomGuideline;

  @NonNull
  public final Guideline terminalTextLeftGuideline;

  @NonNull
  public final Guideline terminalTextRightGuideline;

  @NonNull
  public final Guideline terminalTextTopGuideline;

  @NonNull
  public final ImageView terminalWithLabel;

  /**
   * The constructor takes every view ready-made and checks nothing. bind is the path that confirms
   * each child exists before calling it.
   */
  public ViewLabeledWireBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewNoPadding labelText, @NonNull Guideline labelTextBottomGuideline,
      @NonNull Guideline labelTextLeftGuideline, @NonNull Guideline labelTextRightGuideline,
      @NonNull Guideline labelTextTopGuideline, @NonNull TextViewNoPadding terminalText,
      @NonNull Guideline terminalTextBottomGuideline, @NonNull Guideline terminalTextLeftGuideline,
      @NonNull Guideline terminalTextRightGuideline, @NonNull Guideline terminalTextTopGuideline,
      @NonNull ImageView terminalWithLabel) {
    this.rootView = rootView;
    this.labelText = labelText;
    this.labelTextBottomGuideline = labelTextBottomGuideline;
    this.labelTextLeftGuideline = labelTextLeftGuideline;
    this.labelTextRightGuideline = labelTextRightGuideline;
    this.labelTextTopGuideline = labelTextTopGuideline;
    this.terminalText = terminalText;
    this.terminalTextBottomGuideline = terminalTextBottomGuideline;
    this.terminalTextLeftGuideline = terminalTextLeftGuideline;
    this.terminalTextRightGuideline = terminalTextRightGuideline;
    this.terminalTextTopGuideline = terminalTextTopGuideline;
    this.terminalWithLabel = terminalWithLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLabeledWireBinding inflate(@NonNull LayoutInflater inflater) {
    // This shortcut passes no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLabeledWireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The resource is always inflated detached, and parent only supplies layout params. Attaching
    // is done separately, so bind sees the same tree either way. attachToParent set to true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.view_labeled_wire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLabeledWireBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before searching, so after a break id names exactly the view that was
    // not found. Lookups run in field order and stop at the first miss. For example, if label_text
    // and label_text_bottom_guideline resolve but label_text_left_guideline does not, the block
    // exits with id set to that guideline, and the remaining eight lookups never run.
    missingId: {
      id = R.id.label_text;
      TextViewNoPadding labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.label_text_bottom_guideline;
      Guideline labelTextBottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (labelTextBottomGuideline == null) {
        break missingId;
      }

      id = R.id.label_text_left_guideline;
      Guideline labelTextLeftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (labelTextLeftGuideline == null) {
        break missingId;
      }

      id = R.id.label_text_right_guideline;
      Guideline labelTextRightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (labelTextRightGuideline == null) {
        break missingId;
      }

      id = R.id.label_text_top_guideline;
      Guideline labelTextTopGuideline = ViewBindings.findChildViewById(rootView, id);
      if (labelTextTopGuideline == null) {
        break missingId;
      }

      id = R.id.terminal_text;
      TextViewNoPadding terminalText = ViewBindings.findChildViewById(rootView, id);
      if (terminalText == null) {
        break missingId;
      }

      id = R.id.terminal_text_bottom_guideline;
      Guideline terminalTextBottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (terminalTextBottomGuideline == null) {
        break missingId;
      }

      id = R.id.terminal_text_left_guideline;
      Guideline terminalTextLeftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (terminalTextLeftGuideline == null) {
        break missingId;
      }

      id = R.id.terminal_text_right_guideline;
      Guideline terminalTextRightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (terminalTextRightGuideline == null) {
        break missingId;
      }

      id = R.id.terminal_text_top_guideline;
      Guideline terminalTextTopGuideline = ViewBindings.findChildViewById(rootView, id);
      if (terminalTextTopGuideline == null) {
        break missingId;
      }

      id = R.id.terminal_with_label;
      ImageView terminalWithLabel = ViewBindings.findChildViewById(rootView, id);
      if (terminalWithLabel == null) {
        break missingId;
      }

      // This line is reached only when all eleven lookups succeeded. The cast requires the
      // inflated root to be a ConstraintLayout, otherwise it throws ClassCastException.
      return new ViewLabeledWireBinding((ConstraintLayout) rootView, labelText,
          labelTextBottomGuideline, labelTextLeftGuideline, labelTextRightGuideline,
          labelTextTopGuideline, terminalText, terminalTextBottomGuideline,
          terminalTextLeftGuideline, terminalTextRightGuideline, terminalTextTopGuideline,
          terminalWithLabel);
    }
    // The error path builds the message from the resource name of whichever id failed, in
    // package:id/name form, rather than from the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelper.fail("Missing required view with ID: ".concat(missingId));
    // The compiler requires a return statement because it cannot tell whether fail returns. This
    // line runs only if fail returns normally, which would hand callers a null despite the
    // @NonNull annotation.
    return null;
  }
}
