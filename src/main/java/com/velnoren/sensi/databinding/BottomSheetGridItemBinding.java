/*
 * Binds the grid item layout's card and label to typed fields. inflate loads the layout and passes
 * it to bind, which looks up both children by id and builds the binding only when both exist.
 * Otherwise it passes the resource name of the first missing id to ThrowHelper.fail.
 */
package com.velnoren.sensi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoren.sensi.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import unnamed.ThrowHelper;

public final class BottomSheetGridItemBinding implements ViewBinding {
  
  /**
   * The bound view itself, cast from bind's argument, so the layout root must be a LinearLayout.
   */
  public final LinearLayout root;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final MaterialTextView gridItemLabel;

  public BottomSheetGridItemBinding(LinearLayout root, MaterialCardView cardView, MaterialTextView gridItemLabel) {
    this.root = root;
    this.cardView = cardView;
    this.gridItemLabel = gridItemLabel;
  }

  /**
   * Returns the root of this view binding
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
	return root;
  }	

  @NonNull
  public static BottomSheetGridItemBinding bind(@NonNull View view) {
	// The card is looked up first, so if both children are missing the failure message names
	// card_view, not grid_item_label.
	int id = R.id.card_view;
	MaterialCardView cardView = ViewBindings.findChildViewById(view, id);
	if (cardView != null) {
		id = R.id.grid_item_label;
		MaterialTextView gridItemLabel = ViewBindings.findChildViewById(view, id);
		if (gridItemLabel != null) {
			return new BottomSheetGridItemBinding((LinearLayout) view, cardView, gridItemLabel);
		}
	}
	ThrowHelper.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
	return null;
  }

  @NonNull
  public static BottomSheetGridItemBinding inflate(@NonNull LayoutInflater inflater) {
	return inflate(inflater, null, false);
  }
  
  @NonNull
  public static BottomSheetGridItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
	// Passing parent with attachToRoot false yields layout params from parent while keeping the
	// new view as the returned root. A true attachToParent requires a non-null parent.
	View root = inflater.inflate(R.layout.bottom_sheet_grid_item, parent, false);
	if (attachToParent) {
		parent.addView(root);
	}
	return bind(root);
  }
}
