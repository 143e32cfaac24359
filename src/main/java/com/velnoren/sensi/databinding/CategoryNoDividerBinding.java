/*
 * Wraps the category header layout that has no required children, so binding only casts the root
 * view to LinearLayout. inflate loads the layout and passes it to bind.
 */
package com.velnoren.sensi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnoren.sensi.R;

import unnamed.ThrowHelper;

public final class CategoryNoDividerBinding implements ViewBinding {
  
  public final LinearLayout root;

  public CategoryNoDividerBinding(LinearLayout root) {
    this.root = root;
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
  public static CategoryNoDividerBinding bind(@NonNull View view) {
	// No child lookup happens here. The only check is for a null view, which is reported to
	// ThrowHelper.fail with the text rootView instead of a resource name.
	if (view != null) {
		return new CategoryNoDividerBinding((LinearLayout) view);
	}
	ThrowHelper.fail("rootView");
	return null;
  }

  @NonNull
  public static CategoryNoDividerBinding inflate(@NonNull LayoutInflater inflater) {
	return inflate(inflater, null, false);
  }
  
  @NonNull
  public static CategoryNoDividerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
	// The inflated root is added to parent only after inflation, so parent must be non-null when
	// attachToParent is true.
	View root = inflater.inflate(R.layout.category_no_divider, parent, false);
	if (attachToParent) {
		parent.addView(root);
	}
	return bind(root);
  }
}
