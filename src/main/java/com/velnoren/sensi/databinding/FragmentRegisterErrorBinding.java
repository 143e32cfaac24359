/*
 * Holds typed references to the views of the registration error screen: a RelativeLayout root with
 * a button container, a spacer, two buttons and a details text. Both inflate overloads inflate the
 * layout without attaching it, optionally add it to the parent, and pass it to bind. bind looks up
 * the five children in order and, if one is absent, passes the resource name of the first missing
 * ID to ThrowHelper.fail rather than building the binding.
 */
package com.velnoren.sensi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoren.sensi.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import unnamed.ThrowHelper;

public final class FragmentRegisterErrorBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it by casting the given root, so the layout's top element must
   * be a RelativeLayout.
   */
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout buttonLayout;

  /**
   * A Space is bound even though it draws nothing, which means removing it from the XML makes bind
   * fail.
   */
  @NonNull
  public final Space emptyspace;

  @NonNull
  public final MaterialButton errorButton1;

  @NonNull
  public final MaterialButton errorButton2;

  @NonNull
  public final MaterialTextView errorDetails;

  public FragmentRegisterErrorBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout buttonLayout, @NonNull Space emptyspace,
      @NonNull MaterialButton errorButton1, @NonNull MaterialButton errorButton2,
      @NonNull MaterialTextView errorDetails) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.emptyspace = emptyspace;
    this.errorButton1 = errorButton1;
    this.errorButton2 = errorButton2;
    this.errorDetails = errorDetails;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root while still using parent
    // for layout params; with true it would return the parent and bind would search the wrong
    // view.
    View root = inflater.inflate(R.layout.fragment_register_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterErrorBinding bind(@NonNull View rootView) {
    // Look up each required child view; stop at the first one that is missing.
    int id;
    // A failed lookup breaks out of this labeled block with id set to the missing view's ID,
    // skipping construction; the first missing view in this order is the one reported.
    missingId: {
      id = R.id.button_layout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.emptyspace;
      Space emptyspace = ViewBindings.findChildViewById(rootView, id);
      if (emptyspace == null) {
        break missingId;
      }

      id = R.id.error_button_1;
      MaterialButton errorButton1 = ViewBindings.findChildViewById(rootView, id);
      if (errorButton1 == null) {
        break missingId;
      }

      id = R.id.error_button_2;
      MaterialButton errorButton2 = ViewBindings.findChildViewById(rootView, id);
      if (errorButton2 == null) {
        break missingId;
      }

      id = R.id.error_details;
      MaterialTextView errorDetails = ViewBindings.findChildViewById(rootView, id);
      if (errorDetails == null) {
        break missingId;
      }

      return new FragmentRegisterErrorBinding((RelativeLayout) rootView, buttonLayout,
          emptyspace, errorButton1, errorButton2, errorDetails);
    }
    // getResourceName gives the package:type/entry form; for example, a missing error_details view
    // produces a message ending in ":id/error_details".
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelper.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
