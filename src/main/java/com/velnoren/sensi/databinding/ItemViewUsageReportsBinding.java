/*
 * Gives typed, final references to the views of the item_view_usage_reports layout, so callers
 * reach each one without searching the tree again. The inflate overloads create the layout and
 * pass its root to bind. bind looks up nine child ids in a fixed order, wraps the five included
 * sub-layouts in their own binding classes, and hands everything to the constructor. If any lookup
 * returns null, bind stops at that id and passes its resource name to ThrowHelper.fail, and the
 * constructor is not called.
 */
package com.velnoren.sensi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoren.sensi.R;
import com.google.android.material.textview.MaterialTextView;

import unnamed.ThrowHelper;

public final class ItemViewUsageReportsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Wraps the child found under R.id.graphical; the views inside it are reached through this
   * nested binding, which bind builds with UsageReportsGraphRowDataBinding.bind.
   */
  @NonNull
  public final UsageReportsGraphRowDataBinding graphical;

  @NonNull
  public final ItemViewInformationUsageReportsBinding insufficientData;

  @NonNull
  public final ItemViewNoDataUsageReportsBinding noData;

  @NonNull
  public final MaterialTextView numericDate;

  @NonNull
  public final UsageReportPillBinding pill;

  @NonNull
  public final Guideline pillRightGuideline;

  @NonNull
  public final MaterialTextView rowHeader;

  @NonNull
  public final MaterialTextView textDate;

  @NonNull
  public final UsageReportsListRowDataBinding textual;

  /**
   * Stores each argument as given; bind calls this only after every lookup has returned non-null,
   * while a direct call gets no such checks.
   */
  public ItemViewUsageReportsBinding(@NonNull ConstraintLayout rootView,
      @NonNull UsageReportsGraphRowDataBinding graphical,
      @NonNull ItemViewInformationUsageReportsBinding insufficientData,
      @NonNull ItemViewNoDataUsageReportsBinding noData,
      @NonNull MaterialTextView numericDate, @NonNull UsageReportPillBinding pill,
      @NonNull Guideline pillRightGuideline, @NonNull MaterialTextView rowHeader,
      @NonNull MaterialTextView textDate, @NonNull UsageReportsListRowDataBinding textual) {
    this.rootView = rootView;
    this.graphical = graphical;
    this.insufficientData = insufficientData;
    this.noData = noData;
    this.numericDate = numericDate;
    this.pill = pill;
    this.pillRightGuideline = pillRightGuideline;
    this.rowHeader = rowHeader;
    this.textDate = textDate;
    this.textual = textual;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewUsageReportsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewUsageReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build the root's layout params
    // from parent, and the explicit addView does the attaching; with attachToParent true, parent
    // must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_view_usage_reports, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewUsageReportsBinding bind(@NonNull View rootView) {
    // id holds the id most recently looked up, so after a break it names the missing view; for
    // example, if R.id.graphical is found but R.id.insufficient_data is not, the failure path
    // reports insufficient_data.
    int id;
    // Every failed lookup breaks out of this labelled block and skips the constructor, so the code
    // after the block runs only on failure.
    missingId: {
      id = R.id.graphical;
      View graphical = ViewBindings.findChildViewById(rootView, id);
      if (graphical == null) {
        break missingId;
      }
      UsageReportsGraphRowDataBinding binding_graphical = UsageReportsGraphRowDataBinding.bind(graphical);

      id = R.id.insufficient_data;
      View insufficientData = ViewBindings.findChildViewById(rootView, id);
      if (insufficientData == null) {
        break missingId;
      }
      ItemViewInformationUsageReportsBinding binding_insufficientData = ItemViewInformationUsageReportsBinding.bind(insufficientData);

      id = R.id.no_data;
      View noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }
      ItemViewNoDataUsageReportsBinding binding_noData = ItemViewNoDataUsageReportsBinding.bind(noData);

      id = R.id.numeric_date;
      // The generic result is assigned to MaterialTextView, so a view with this id but of another
      // class throws ClassCastException instead of taking the missing-id path.
      MaterialTextView numericDate = ViewBindings.findChildViewById(rootView, id);
      if (numericDate == null) {
        break missingId;
      }

      id = R.id.pill;
      View pill = ViewBindings.findChildViewById(rootView, id);
      if (pill == null) {
        break missingId;
      }
      UsageReportPillBinding binding_pill = UsageReportPillBinding.bind(pill);

      id = R.id.pill_right_guideline;
      Guideline pillRightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (pillRightGuideline == null) {
        break missingId;
      }

      id = R.id.row_header;
      MaterialTextView rowHeader = ViewBindings.findChildViewById(rootView, id);
      if (rowHeader == null) {
        break missingId;
      }

      id = R.id.text_date;
      MaterialTextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.textual;
      View textual = ViewBindings.findChildViewById(rootView, id);
      if (textual == null) {
        break missingId;
      }
      UsageReportsListRowDataBinding binding_textual = UsageReportsListRowDataBinding.bind(textual);

      // The root is never looked up, only cast, so a root that is not a ConstraintLayout throws
      // ClassCastException here even after all nine lookups succeed.
      return new ItemViewUsageReportsBinding((ConstraintLayout) rootView, binding_graphical,
          binding_insufficientData, binding_noData, numericDate, binding_pill, pillRightGuideline,
          rowHeader, textDate, binding_textual);
    }
    // getResourceName turns the id into package:type/name form, for example
    // "com.velnoren.sensi:id/pill". The return below is reached only if ThrowHelper.fail returns.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelper.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
