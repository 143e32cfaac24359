/*
 * Binds the category header layout that carries a title. The title is looked up under the
 * framework id android.R.id.title rather than an app id, so the layout has to use that platform
 * id. inflate loads the layout, and bind resolves the title or calls ThrowHelper.fail with that
 * id's resource name.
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

public final class CategoryWithDividerBinding implements ViewBinding {
  
  public final LinearLayout root;

  @NonNull
  public final TextView title;

  public CategoryWithDividerBinding(LinearLayout root, TextView title) {
    this.root = root;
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
  public static CategoryWithDividerBinding bind(@NonNull View view) {
	// A single lookup needs no running id variable. The same framework id is reused for the
	// failure message.
	TextView title = ViewBindings.findChildViewById(view, android.R.id.title);
	if (title != null)
		return new CategoryWithDividerBinding((LinearLayout) view, title);
	ThrowHelper.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(android.R.id.title)));
	return null;
  }

  @NonNull
  public static CategoryWithDividerBinding inflate(@NonNull LayoutInflater inflater) {
	return inflate(inflater, null, false);
  }
  
  @NonNull
  public static CategoryWithDividerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
	// attachToRoot stays false so the returned view is the layout root; attaching afterwards needs
	// a non-null parent.
	View root = inflater.inflate(R.layout.category_with_divider, parent, false);
	if (attachToParent) {
		parent.addView(root);
	}
	return bind(root);
  }
}
