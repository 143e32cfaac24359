/*
 * Holds typed references to the QR-code scanning screen: a ConstraintLayout root holding a camera
 * preview surface, an instruction text and a security-PIN button. The inflate overloads inflate
 * the layout, attach it only on request, and hand it to bind. bind looks up the three children by
 * ID in order and reports the first one missing through ThrowHelper.fail instead of building the
 * binding.
 */
package com.velnoren.sensi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoren.sensi.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import unnamed.ThrowHelper;

public final class FragmentScanQrCodeBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given root to ConstraintLayout.
   */
  public final ConstraintLayout rootView;

  /**
   * CameraX PreviewView only displays frames supplied to it; nothing in this class starts a camera
   * or connects one to the preview.
   */
  @NonNull
  public final PreviewView scannerPreview;

  @NonNull
  public final MaterialTextView scanningInstructions;

  @NonNull
  public final MaterialButton securityPinButton;

  public FragmentScanQrCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull PreviewView scannerPreview, @NonNull MaterialTextView scanningInstructions,
      @NonNull MaterialButton securityPinButton) {
    this.rootView = rootView;
    this.scannerPreview = scannerPreview;
    this.scanningInstructions = scanningInstructions;
    this.securityPinButton = securityPinButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root rather than the parent,
    // which bind requires; parent is still used to build layout params.
    View root = inflater.inflate(R.layout.fragment_scan_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanQrCodeBinding bind(@NonNull View rootView) {
    // Look up each required child view; stop at the first one that is missing.
    int id;
    // Each null result breaks out here with id naming the view that was not found, so the
    // constructor runs only when all three exist.
    missingId: {
      id = R.id.scanner_preview;
      PreviewView scannerPreview = ViewBindings.findChildViewById(rootView, id);
      if (scannerPreview == null) {
        break missingId;
      }

      id = R.id.scanning_instructions;
      MaterialTextView scanningInstructions = ViewBindings.findChildViewById(rootView, id);
      if (scanningInstructions == null) {
        break missingId;
      }

      id = R.id.security_pin_button;
      MaterialButton securityPinButton = ViewBindings.findChildViewById(rootView, id);
      if (securityPinButton == null) {
        break missingId;
      }

      return new FragmentScanQrCodeBinding((ConstraintLayout) rootView, scannerPreview,
          scanningInstructions, securityPinButton);
    }
    // The resource name comes in package:type/entry form, for example ending in
    // ":id/scanner_preview" if the preview is absent.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelper.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
