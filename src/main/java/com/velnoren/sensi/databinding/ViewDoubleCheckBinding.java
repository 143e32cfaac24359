/*
 * Holds references to the six required child views of the view_double_check layout: two
 * image-and-text pairs and the two LinearLayout containers rcAndRh and rcOrRh. inflate builds the
 * tree from the layout and hands the root to bind. bind resolves each id in order and builds the
 * binding only when all six are found. At the first missing id, it stops and sends that id's
 * resource name to ThrowHelper.fail.
 */
package com.velnoren.sensi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoren.sensi.R;
import com.google.android.material.textview.MaterialTextView;

import unnamed.ThrowHelper;

public final class ViewDoubleCheckBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView oneWireImage;

  /**
   * Typed as MaterialTextView rather than plain TextView. If the view at one_wire_text were of
   * another class, the assignment in bind would throw ClassCastException.
   */
  @NonNull
  public final MaterialTextView oneWireText;

  /**
   * rcAndRh and rcOrRh are separate LinearLayout containers found at rc_and_rh and rc_or_rh. bind
   * requires both of them.
   */
  @NonNull
  public final LinearLayout rcAndRh;

  @NonNull
  public final LinearLayout rcOrRh;

  @NonNull
  public final ImageView twoWireImage;

  @NonNull
  public final MaterialTextView twoWireText;

  public ViewDoubleCheckBinding(@NonNull LinearLayout rootView, @NonNull ImageView oneWireImage,
      @NonNull MaterialTextView oneWireText, @NonNull LinearLayout rcAndRh,
      @NonNull LinearLayout rcOrRh, @NonNull ImageView twoWireImage,
      @NonNull MaterialTextView twoWireText) {
    this.rootView = rootView;
    this.oneWireImage = oneWireImage;
    this.oneWireText = oneWireText;
    this.rcAndRh = rcAndRh;
    this.rcOrRh = rcOrRh;
    this.twoWireImage = twoWireImage;
    this.twoWireText = twoWireText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDoubleCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDoubleCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent give the root its layout parameters.
    // Adding the root to parent is done by hand below.
    View root = inflater.inflate(R.layout.view_double_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDoubleCheckBinding bind(@NonNull View rootView) {
    int id;
    // A break from any null check below skips the constructor and lands on the error path with id
    // still set to the failed lookup. For example, a missing rc_or_rh view means the message names
    // rc_or_rh, and the two_wire lookups never run.
    missingId: {
      id = R.id.one_wire_image;
      ImageView oneWireImage = ViewBindings.findChildViewById(rootView, id);
      if (oneWireImage == null) {
        break missingId;
      }

      id = R.id.one_wire_text;
      MaterialTextView oneWireText = ViewBindings.findChildViewById(rootView, id);
      if (oneWireText == null) {
        break missingId;
      }

      id = R.id.rc_and_rh;
      LinearLayout rcAndRh = ViewBindings.findChildViewById(rootView, id);
      if (rcAndRh == null) {
        break missingId;
      }

      id = R.id.rc_or_rh;
      LinearLayout rcOrRh = ViewBindings.findChildViewById(rootView, id);
      if (rcOrRh == null) {
        break missingId;
      }

      id = R.id.two_wire_image;
      ImageView twoWireImage = ViewBindings.findChildViewById(rootView, id);
      if (twoWireImage == null) {
        break missingId;
      }

      id = R.id.two_wire_text;
      MaterialTextView twoWireText = ViewBindings.findChildViewById(rootView, id);
      if (twoWireText == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ViewDoubleCheckBinding((LinearLayout) rootView, oneWireImage, oneWireText,
          rcAndRh, rcOrRh, twoWireImage, twoWireText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelper.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
