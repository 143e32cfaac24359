/*
 * Binds the ec_geofencing_status_bar layout, a ConstraintLayout root with an icon and a text view.
 * inflate builds the views and hands the root to bind. bind looks up the icon, then the text, and
 * builds the binding only if both exist; a missing view is reported by resource name through
 * ThrowHelper.fail.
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

public final class EcGeofencingStatusBarBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ecGeofencingIcon;

  @NonNull
  public final MaterialTextView ecGeofencingText;

  public EcGeofencingStatusBarBinding(ConstraintLayout rootView,
      ImageView ecGeofencingIcon, MaterialTextView ecGeofencingText) {
    this.rootView = rootView;
    this.ecGeofencingIcon = ecGeofencingIcon;
    this.ecGeofencingText = ecGeofencingText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EcGeofencingStatusBarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so nothing is attached and the root's layout params are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EcGeofencingStatusBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.ec_geofencing_status_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EcGeofencingStatusBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.ec_geofencing_icon;
      ImageView ecGeofencingIcon = ViewBindings.findChildViewById(rootView, id);
      if (ecGeofencingIcon == null) {
        break missingId;
      }

      // Reached only when the icon was found; if both views are missing, the reported ID is
      // ec_geofencing_icon.
      id = R.id.ec_geofencing_text;
      MaterialTextView ecGeofencingText = ViewBindings.findChildViewById(rootView, id);
      if (ecGeofencingText == null) {
        break missingId;
      }

      // The root cast raises ClassCastException for a root that is not a ConstraintLayout.
      return new EcGeofencingStatusBarBinding((ConstraintLayout) rootView, ecGeofencingIcon,
          ecGeofencingText);
    }
    ThrowHelper.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
