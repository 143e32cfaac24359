/*
 * Binds the category header layout that has both a title and a summary, each found under a
 * framework id from android.R.id. inflate loads the layout, and bind resolves the summary, then
 * the title. If either is missing, bind calls ThrowHelper.fail with the first missing one's
 * resource name.
 */
package com.velnoren.sensi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoren.sensi.R;

import unnamed.ThrowHelper;

public final class CategoryWithDividerSummaryBinding implements ViewBinding {
  
  public final LinearLayout root;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView title;

  public CategoryWithDividerSummaryBinding(LinearLayout root, TextView summary, TextView title) {
    this.root = root;
    this.summary = summary;
    this.title = title;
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
  public static CategoryWithDividerSummaryBinding bind(@NonNull View view) {
	// id tracks the current lookup, so the failure message names whichever child was missing
	// first. For example, it gives android:id/summary when neither child is present.
	int id = android.R.id.summary;
	TextView summary = ViewBindings.findChildViewById(view, id);
	if (summary != null) {
		id = android.R.id.title;
		TextView title = ViewBindings.findChildViewById(view, id);
		if (title != null)
			return new CategoryWithDividerSummaryBinding((LinearLayout) view, summary, title);
	}
	ThrowHelper.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
	return null;
  }

  @NonNull
  public static CategoryWithDividerSummaryBinding inflate(@NonNull LayoutInflater inflater) {
	return inflate(inflater, null, false);
  }
  
  @NonNull
  public static CategoryWithDividerSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
	// Inflating detached and adding by hand keeps the layout root as the bound view; a true
	// attachToParent needs a non-null parent.
	View root = inflater.inflate(R.layout.category_with_divider_summary, parent, false);
	if (attachToParent) {
		parent.addView(root);
	}
	return bind(root);
  }
}
