/*
 * Binds the fragment_contractor_mode_barcode layout to typed references: a camera PreviewView,
 * status and instruction texts, a torch button, a zoom Slider with two icons, a zoom container and
 * two Guidelines. Both inflate overloads inflate the layout and pass its root to bind, and bind
 * can also be called on a root that is already inflated. bind finds every child by ID before it
 * calls the constructor. A returned binding therefore holds all eleven references, with rootView
 * as the ConstraintLayout root.
 */
package com.velnoren.sensi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoren.sensi.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;

import unnamed.ThrowHelper;

public final class FragmentContractorModeBarcodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView barcodeStatus;

  @NonNull
  public final MaterialTextView instructions;

  @NonNull
  public final Guideline leftGuide;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final Guideline rightGuide;

  @NonNull
  public final MaterialButton torchControl;

  /**
   * Typed as a plain View, so only View methods such as visibility are available here without a
   * cast.
   */
  @NonNull
  public final View zoomContainer;

  @NonNull
  public final Slider zoomControl;

  @NonNull
  public final ImageView zoomMax;

  @NonNull
  public final ImageView zoomMin;

  /**
   * Stores the views as given and checks none of them for null; bind is the path that ensures each
   * one was actually found.
   */
  public FragmentContractorModeBarcodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView barcodeStatus, @NonNull MaterialTextView instructions,
      @NonNull Guideline leftGuide, @NonNull PreviewView previewView,
      @NonNull Guideline rightGuide, @NonNull MaterialButton torchControl,
      @NonNull View zoomContainer, @NonNull Slider zoomControl, @NonNull ImageView zoomMax,
      @NonNull ImageView zoomMin) {
    this.rootView = rootView;
    this.barcodeStatus = barcodeStatus;
    this.instructions = instructions;
    this.leftGuide = leftGuide;
    this.previewView = previewView;
    this.rightGuide = rightGuide;
    this.torchControl = torchControl;
    this.zoomContainer = zoomContainer;
    this.zoomControl = zoomControl;
    this.zoomMax = zoomMax;
    this.zoomMin = zoomMin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrows the ViewBinding return type to ConstraintLayout, so callers need no cast to use
    // layout-specific methods.
    return rootView;
  }

  @NonNull
  public static FragmentContractorModeBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a parent and is never
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContractorModeBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent. A given parent only supplies layout params, and attaching happens separately so that
    // bind always receives the layout root.
    View root = inflater.inflate(R.layout.fragment_contractor_mode_barcode, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContractorModeBarcodeBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing ID is reported.
    int id;
    // Any break skips the return and falls to the error path with id still set to the ID that
    // failed. For example, if both barcode_status and zoom_min are absent, the walk stops at
    // barcode_status and only that one is named.
    missingId: {
      id = R.id.barcode_status;
      MaterialTextView barcodeStatus = ViewBindings.findChildViewById(rootView, id);
      if (barcodeStatus == null) {
        break missingId;
      }

      id = R.id.instructions;
      MaterialTextView instructions = ViewBindings.findChildViewById(rootView, id);
      if (instructions == null) {
        break missingId;
      }

      id = R.id.left_guide;
      Guideline leftGuide = ViewBindings.findChildViewById(rootView, id);
      if (leftGuide == null) {
        break missingId;
      }

      id = R.id.preview_view;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.right_guide;
      Guideline rightGuide = ViewBindings.findChildViewById(rootView, id);
      if (rightGuide == null) {
        break missingId;
      }

      id = R.id.torch_control;
      MaterialButton torchControl = ViewBindings.findChildViewById(rootView, id);
      if (torchControl == null) {
        break missingId;
      }

      id = R.id.zoom_container;
      View zoomContainer = ViewBindings.findChildViewById(rootView, id);
      if (zoomContainer == null) {
        break missingId;
      }

      id = R.id.zoom_control;
      Slider zoomControl = ViewBindings.findChildViewById(rootView, id);
      if (zoomControl == null) {
        break missingId;
      }

      id = R.id.zoom_max;
      ImageView zoomMax = ViewBindings.findChildViewById(rootView, id);
      if (zoomMax == null) {
        break missingId;
      }

      id = R.id.zoom_min;
      ImageView zoomMin = ViewBindings.findChildViewById(rootView, id);
      if (zoomMin == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view. The cast requires the root to be a
      // ConstraintLayout and throws ClassCastException for any other root type.
      return new FragmentContractorModeBarcodeBinding((ConstraintLayout) rootView, barcodeStatus,
          instructions, leftGuide, previewView, rightGuide, torchControl, zoomContainer, zoomControl,
          zoomMax, zoomMin);
    }
    // getResourceName gives the package:type/entry form, e.g. "com.velnoren.sensi:id/zoom_control".
    String missingId = rootView.getResources().getResourceName(id);
    // The fixed prefix is joined to the resource name and handed to ThrowHelper.throwNullPointer,
    // so the message identifies exactly one absent view.
    ThrowHelper.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
