/*
 * Binds the small R.layout.fragment_firmware layout: an image, a horizontal guideline and a setup
 * message text. inflate creates the views and passes the root to bind. bind checks the three ids
 * in order and reports the first one that is missing.
 */
package com.velnoren.sensi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoren.sensi.R;
import com.google.android.material.textview.MaterialTextView;

import unnamed.ThrowHelper;

public final class FragmentFirmwareBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView firmwareImage;

  /**
   * A Guideline only positions other views in the ConstraintLayout and is not drawn.
   */
  @NonNull
  public final Guideline guideHorizontal;

  @NonNull
  public final MaterialTextView setupMessage;

  public FragmentFirmwareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView firmwareImage, @NonNull Guideline guideHorizontal,
      @NonNull MaterialTextView setupMessage) {
    this.rootView = rootView;
    this.firmwareImage = firmwareImage;
    this.guideHorizontal = guideHorizontal;
    this.setupMessage = setupMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFirmwareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFirmwareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView does the attaching, so bind gets the
    // layout's root and not the parent.
    View root = inflater.inflate(R.layout.fragment_firmware, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFirmwareBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.firmware_image;
      ImageView firmwareImage = ViewBindings.findChildViewById(rootView, id);
      if (firmwareImage == null) {
        break missingId;
      }

      id = R.id.guide_horizontal;
      Guideline guideHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (guideHorizontal == null) {
        break missingId;
      }

      id = R.id.setup_message;
      MaterialTextView setupMessage = ViewBindings.findChildViewById(rootView, id);
      if (setupMessage == null) {
        break missingId;
      }

      // The root is cast only here, after all three lookups have succeeded.
      return new FragmentFirmwareBinding((ConstraintLayout) rootView, firmwareImage,
          guideHorizontal, setupMessage);
    }
    // The message names the first missing id. If both image and message are absent, only
    // firmware_image is reported.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelper.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
