/*
 * Binds the wiring photo screen layout, view_wiring_photo, to typed fields: a photo area with a
 * camera ImageView, a bottom area with a take-photo button, and an explanatory text. Callers
 * either inflate the layout, which then calls bind, or call bind on an already inflated view. bind
 * resolves five required children and returns a binding only when every one is found. The root
 * must be a LinearLayout, since bind casts it to that type for rootView and getRoot.
 */
package com.velnoren.sensi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoren.sensi.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import unnamed.ThrowHelper;

public final class ViewWiringPhotoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomArea;

  @NonNull
  public final ImageView cameraView;

  @NonNull
  public final FrameLayout photoArea;

  @NonNull
  public final MaterialButton takePhotoButton;

  @NonNull
  public final MaterialTextView wiringPhotoText;

  public ViewWiringPhotoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottomArea,
      @NonNull ImageView cameraView, @NonNull FrameLayout photoArea,
      @NonNull MaterialButton takePhotoButton, @NonNull MaterialTextView wiringPhotoText) {
    this.rootView = rootView;
    this.bottomArea = bottomArea;
    this.cameraView = cameraView;
    this.photoArea = photoArea;
    this.takePhotoButton = takePhotoButton;
    this.wiringPhotoText = wiringPhotoText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWiringPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWiringPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params (attachToRoot false). When attachToParent is
    // true the root is added to parent here, before binding, so parent must not be null then.
    View root = inflater.inflate(R.layout.view_wiring_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWiringPhotoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order bottom_area, camera_view, photo_area, take_photo_button,
    // wiring_photo_text. The first one that is absent breaks out with id still holding its value,
    // so only that view is named in the error.
    missingId: {
      id = R.id.bottom_area;
      LinearLayout bottomArea = ViewBindings.findChildViewById(rootView, id);
      if (bottomArea == null) {
        break missingId;
      }

      id = R.id.camera_view;
      ImageView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.photo_area;
      FrameLayout photoArea = ViewBindings.findChildViewById(rootView, id);
      if (photoArea == null) {
        break missingId;
      }

      id = R.id.take_photo_button;
      MaterialButton takePhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoButton == null) {
        break missingId;
      }

      id = R.id.wiring_photo_text;
      MaterialTextView wiringPhotoText = ViewBindings.findChildViewById(rootView, id);
      if (wiringPhotoText == null) {
        break missingId;
      }

      return new ViewWiringPhotoBinding((LinearLayout) rootView, bottomArea, cameraView, photoArea,
          takePhotoButton, wiringPhotoText);
    }
    // The message carries the full resource name built by getResourceName, in the form
    // package:id/entry, for example ending in id/camera_view when that view is the one absent.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelper.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
