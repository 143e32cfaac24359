/*
 * Wraps the item_view_contractor_mode view tree, whose root is a MaterialCardView, and keeps typed
 * references to the card, the contractor text and the dashboard arrow image. Both inflate
 * overloads end in bind, and a view that is already inflated can also be passed straight to bind.
 * bind looks up the two required children in turn and builds the holder only when both are found.
 * Otherwise it reports the resource name of the first missing id through ThrowHelper.fail.
 */
package com.velnoren.sensi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoren.sensi.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import unnamed.ThrowHelper;

public final class ItemViewContractorModeBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  /**
   * Holds the same object as rootView, because bind casts the root view itself instead of looking
   * up a child.
   */
  @NonNull
  public final MaterialCardView contractorCard;

  @NonNull
  public final MaterialTextView contractorText;

  @NonNull
  public final ImageView dashboardCardViewArrow;

  public ItemViewContractorModeBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView contractorCard, @NonNull MaterialTextView contractorText,
      @NonNull ImageView dashboardCardViewArrow) {
    this.rootView = rootView;
    this.contractorCard = contractorCard;
    this.contractorText = contractorText;
    this.dashboardCardViewArrow = dashboardCardViewArrow;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewContractorModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewContractorModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so layout params are built for it without
    // adding the view. The view is added only when attachToParent is true, and that case needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_view_contractor_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewContractorModeBinding bind(@NonNull View rootView) {
    // Required child views are looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // A root that is not a MaterialCardView fails this cast with a ClassCastException before any
      // child is looked up.
      MaterialCardView contractorCard = (MaterialCardView) rootView;

      id = R.id.contractor_text;
      MaterialTextView contractorText = ViewBindings.findChildViewById(rootView, id);
      if (contractorText == null) {
        break missingId;
      }

      id = R.id.dashboard_card_view_arrow;
      ImageView dashboardCardViewArrow = ViewBindings.findChildViewById(rootView, id);
      if (dashboardCardViewArrow == null) {
        break missingId;
      }

      return new ItemViewContractorModeBinding((MaterialCardView) rootView, contractorCard,
          contractorText, dashboardCardViewArrow);
    }
    // id holds whichever lookup failed. If contractor_text is missing, the search stops there and
    // dashboard_card_view_arrow is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelper.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if ThrowHelper.fail returns.
    return null;
  }
}
