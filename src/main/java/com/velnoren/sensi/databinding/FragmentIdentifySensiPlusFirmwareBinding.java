/*
 * Binds the R.layout.fragment_identify_sensi_plus_firmware layout, made of an explanation text, a
 * firmware RecyclerView, a top divider and a guideline. Both inflate overloads end in bind. bind
 * looks up the four ids in a fixed order and constructs the binding only when all are found;
 * otherwise it reports the first missing id by resource name.
 */
package com.velnoren.sensi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoren.sensi.R;
import com.google.android.material.textview.MaterialTextView;

import unnamed.ThrowHelper;

public final class FragmentIdentifySensiPlusFirmwareBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView explanationText;

  /**
   * The binding only finds this RecyclerView; it sets no adapter or layout manager, so that must
   * be done on this reference before items can show.
   */
  @NonNull
  public final RecyclerView firmwareRecyclerView;

  @NonNull
  public final View firmwareTopDivider;

  @NonNull
  public final Guideline recyclerViewGuideline;

  public FragmentIdentifySensiPlusFirmwareBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView explanationText, @NonNull RecyclerView firmwareRecyclerView,
      @NonNull View firmwareTopDivider, @NonNull Guideline recyclerViewGuideline) {
    this.rootView = rootView;
    this.explanationText = explanationText;
    this.firmwareRecyclerView = firmwareRecyclerView;
    this.firmwareTopDivider = firmwareTopDivider;
    this.recyclerViewGuideline = recyclerViewGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIdentifySensiPlusFirmwareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIdentifySensiPlusFirmwareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root; a true attachToParent
    // needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.fragment_identify_sensi_plus_firmware, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIdentifySensiPlusFirmwareBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // id is updated before each lookup, so at a break it names the view that was not found.
    missingId: {
      id = R.id.explanation_text;
      MaterialTextView explanationText = ViewBindings.findChildViewById(rootView, id);
      if (explanationText == null) {
        break missingId;
      }

      id = R.id.firmware_recycler_view;
      RecyclerView firmwareRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (firmwareRecyclerView == null) {
        break missingId;
      }

      id = R.id.firmware_top_divider;
      // Typed as plain View, so any view class with this id is accepted.
      View firmwareTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (firmwareTopDivider == null) {
        break missingId;
      }

      id = R.id.recycler_view_guideline;
      Guideline recyclerViewGuideline = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewGuideline == null) {
        break missingId;
      }

      // The root cast happens only after all four lookups succeed; a root that is not a
      // ConstraintLayout fails here with a ClassCastException.
      return new FragmentIdentifySensiPlusFirmwareBinding((ConstraintLayout) rootView,
          explanationText, firmwareRecyclerView, firmwareTopDivider, recyclerViewGuideline);
    }
    // Uses the id left by the failed step. If explanation_text and recycler_view_guideline are
    // both missing, only explanation_text is named.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelper.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
