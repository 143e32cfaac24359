/*
 * Wraps the install_path_basic_layout view tree in a holder with typed references to its root
 * ConstraintLayout, the instruction text and the main image. Both inflate overloads end in bind,
 * and a view that is already inflated can also be passed straight to bind. bind looks up each
 * required child by id and builds the holder only when every lookup succeeds. Otherwise it turns
 * the first missing id into its resource name and passes an error message to ThrowHelper.fail.
 */
package com.velnoren.sensi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoren.sensi.R;
import com.google.android.material.textview.MaterialTextView;

import unnamed.ThrowHelper;

public final class InstallPathBasicLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, because bind casts the root view itself instead of looking
   * up a child.
   */
  @NonNull
  public final ConstraintLayout installBasicMainLayout;

  @NonNull
  public final MaterialTextView instructionText;

  @NonNull
  public final ImageView mainImage;

  public InstallPathBasicLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout installBasicMainLayout,
      @NonNull MaterialTextView instructionText, @NonNull ImageView mainImage) {
    this.rootView = rootView;
    this.installBasicMainLayout = installBasicMainLayout;
    this.instructionText = instructionText;
    this.mainImage = mainImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InstallPathBasicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InstallPathBasicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params for
    // that parent without adding the view, which is added below only on request. A true
    // attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.install_path_basic_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstallPathBasicLayoutBinding bind(@NonNull View rootView) {
    // Required child views are looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // The root itself serves as this layout, so a root of another type fails this cast with a
      // ClassCastException before any lookup runs.
      ConstraintLayout installBasicMainLayout = (ConstraintLayout) rootView;

      id = R.id.instruction_text;
      MaterialTextView instructionText = ViewBindings.findChildViewById(rootView, id);
      if (instructionText == null) {
        break missingId;
      }

      id = R.id.main_image;
      ImageView mainImage = ViewBindings.findChildViewById(rootView, id);
      if (mainImage == null) {
        break missingId;
      }

      return new InstallPathBasicLayoutBinding((ConstraintLayout) rootView, installBasicMainLayout,
          instructionText, mainImage);
    }
    // id still holds the last id tried. If instruction_text is found but main_image is not, the
    // message carries main_image's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelper.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if ThrowHelper.fail returns.
    return null;
  }
}
