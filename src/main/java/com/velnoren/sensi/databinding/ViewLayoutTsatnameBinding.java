/*
 * Binds the view_layout_tsatname layout, whose RelativeLayout root holds the ImageView tsatcheck
 * and the TextView tsatlabel. inflate builds the tree and hands it to bind. bind checks tsatcheck
 * first and tsatlabel second, returning a binding only when both exist and otherwise reporting the
 * first missing id.
 */
package com.velnoren.sensi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoren.sensi.R;

import unnamed.ThrowHelper;

public final class ViewLayoutTsatnameBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView tsatcheck;

  @NonNull
  public final TextView tsatlabel;

  public ViewLayoutTsatnameBinding(@NonNull RelativeLayout rootView, @NonNull ImageView tsatcheck,
      @NonNull TextView tsatlabel) {
    this.rootView = rootView;
    this.tsatcheck = tsatcheck;
    this.tsatlabel = tsatlabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLayoutTsatnameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLayoutTsatnameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so attaching stays under this method's control. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_layout_tsatname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLayoutTsatnameBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so if tsatcheck is found but tsatlabel is not, the break
    // leaves id set to R.id.tsatlabel for the error message.
    missingId: {
      id = R.id.tsatcheck;
      ImageView tsatcheck = ViewBindings.findChildViewById(rootView, id);
      if (tsatcheck == null) {
        break missingId;
      }

      id = R.id.tsatlabel;
      TextView tsatlabel = ViewBindings.findChildViewById(rootView, id);
      if (tsatlabel == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new ViewLayoutTsatnameBinding((RelativeLayout) rootView, tsatcheck, tsatlabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelper.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
