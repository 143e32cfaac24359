/*
 * Binds the views of the reconnect-to-Wi-Fi fragment layout to typed final fields, so callers can
 * reach them without repeated lookups. A caller either inflates the layout through one of the two
 * inflate overloads, which both end in bind, or passes an already inflated root straight to bind.
 * bind fetches fourteen children by ID in a fixed order. If any child is absent, it builds a
 * message from the resource name of the first missing ID and hands it to ThrowHelper.fail instead
 * of constructing the object. The root ConstraintLayout is stored twice, as rootView and as
 * reconnectToWifiParent, so both fields refer to one view.
 */
package com.velnoren.sensi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoren.sensi.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.wang.avi.AVLoadingIndicatorView;

import unnamed.ThrowHelper;

public final class FragmentReconnectToSensiWifiBinding implements ViewBinding {
  /**
   * Returned by getRoot as the view the fragment displays; when built by bind it is the same
   * object as reconnectToWifiParent.
   */
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView bulletPoint1;

  @NonNull
  public final MaterialTextView bulletPoint2;

  @NonNull
  public final MaterialTextView bulletPoint3;

  @NonNull
  public final MaterialTextView bulletPointText1;

  @NonNull
  public final MaterialTextView bulletPointText2;

  @NonNull
  public final MaterialTextView bulletPointText3;

  @NonNull
  public final MaterialButton connectedToSensiWifi;

  @NonNull
  public final MaterialTextView installHeaderText;

  @NonNull
  public final MaterialTextView installWarningText;

  /**
   * ConstraintLayout Group widgets set the visibility of every view they reference at once; which
   * views offline and online cover is set in the layout XML, not here.
   */
  @NonNull
  public final Group offline;

  @NonNull
  public final Group online;

  /**
   * Animated indicator from the AVLoadingIndicatorView library; this class only holds the
   * reference and neither starts nor stops the animation.
   */
  @NonNull
  public final AVLoadingIndicatorView pulseAnimationProgressBar;

  @NonNull
  public final ConstraintLayout reconnectToWifiParent;

  @NonNull
  public final ImageView sensiNetworkImage;

  @NonNull
  public final MaterialTextView title;

  /**
   * Stores the views as given without checking them; bind is the path that guarantees each
   * argument was actually found in the hierarchy.
   */
  public FragmentReconnectToSensiWifiBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView bulletPoint1, @NonNull MaterialTextView bulletPoint2,
      @NonNull MaterialTextView bulletPoint3, @NonNull MaterialTextView bulletPointText1,
      @NonNull MaterialTextView bulletPointText2, @NonNull MaterialTextView bulletPointText3,
      @NonNull MaterialButton connectedToSensiWifi, @NonNull MaterialTextView installHeaderText,
      @NonNull MaterialTextView installWarningText, @NonNull Group offline, @NonNull Group online,
      @NonNull AVLoadingIndicatorView pulseAnimationProgressBar,
      @NonNull ConstraintLayout reconnectToWifiParent, @NonNull ImageView sensiNetworkImage,
      @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.bulletPoint1 = bulletPoint1;
    this.bulletPoint2 = bulletPoint2;
    this.bulletPoint3 = bulletPoint3;
    this.bulletPointText1 = bulletPointText1;
    this.bulletPointText2 = bulletPointText2;
    this.bulletPointText3 = bulletPointText3;
    this.connectedToSensiWifi = connectedToSensiWifi;
    this.installHeaderText = installHeaderText;
    this.installWarningText = installWarningText;
    this.offline = offline;
    this.online = online;
    this.pulseAnimationProgressBar = pulseAnimationProgressBar;
    this.reconnectToWifiParent = reconnectToWifiParent;
    this.sensiNetworkImage = sensiNetworkImage;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the result is detached and any layout_* attributes on the XML root
   * have no container to resolve against.
   */
  @NonNull
  public static FragmentReconnectToSensiWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReconnectToSensiWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // while still returning the layout's own root, not the parent, so bind receives the right
    // view; attaching happens only through the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_reconnect_to_sensi_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root, whether freshly inflated or obtained elsewhere, and casts it to
   * ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  public static FragmentReconnectToSensiWifiBinding bind(@NonNull View rootView) {
    // Look up each required child view; stop at the first one that is missing.
    int id;
    // Each failed lookup breaks out of this labeled block past the constructor call, with id still
    // holding the ID that was not found, so only the first missing view in this order is reported.
    missingId: {
      id = R.id.bullet_point_1;
      MaterialTextView bulletPoint1 = ViewBindings.findChildViewById(rootView, id);
      if (bulletPoint1 == null) {
        break missingId;
      }

      id = R.id.bullet_point_2;
      MaterialTextView bulletPoint2 = ViewBindings.findChildViewById(rootView, id);
      if (bulletPoint2 == null) {
        break missingId;
      }

      id = R.id.bullet_point_3;
      MaterialTextView bulletPoint3 = ViewBindings.findChildViewById(rootView, id);
      if (bulletPoint3 == null) {
        break missingId;
      }

      id = R.id.bullet_point_text_1;
      MaterialTextView bulletPointText1 = ViewBindings.findChildViewById(rootView, id);
      if (bulletPointText1 == null) {
        break missingId;
      }

      id = R.id.bullet_point_text_2;
      MaterialTextView bulletPointText2 = ViewBindings.findChildViewById(rootView, id);
      if (bulletPointText2 == null) {
        break missingId;
      }

      id = R.id.bullet_point_text_3;
      MaterialTextView bulletPointText3 = ViewBindings.findChildViewById(rootView, id);
      if (bulletPointText3 == null) {
        break missingId;
      }

      id = R.id.connected_to_sensi_wifi;
      MaterialButton connectedToSensiWifi = ViewBindings.findChildViewById(rootView, id);
      if (connectedToSensiWifi == null) {
        break missingId;
      }

      id = R.id.install_header_text;
      MaterialTextView installHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (installHeaderText == null) {
        break missingId;
      }

      id = R.id.install_warning_text;
      MaterialTextView installWarningText = ViewBindings.findChildViewById(rootView, id);
      if (installWarningText == null) {
        break missingId;
      }

      id = R.id.offline;
      Group offline = ViewBindings.findChildViewById(rootView, id);
      if (offline == null) {
        break missingId;
      }

      id = R.id.online;
      Group online = ViewBindings.findChildViewById(rootView, id);
      if (online == null) {
        break missingId;
      }

      id = R.id.pulse_animation_progress_bar;
      AVLoadingIndicatorView pulseAnimationProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (pulseAnimationProgressBar == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the parent field is taken by casting
      // the root itself; it needs no null check because rootView is non-null.
      final ConstraintLayout reconnectToWifiParent = (ConstraintLayout) rootView;

      id = R.id.sensi_network_image;
      ImageView sensiNetworkImage = ViewBindings.findChildViewById(rootView, id);
      if (sensiNetworkImage == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentReconnectToSensiWifiBinding((ConstraintLayout) rootView,
          bulletPoint1, bulletPoint2, bulletPoint3, bulletPointText1, bulletPointText2,
          bulletPointText3, connectedToSensiWifi, installHeaderText, installWarningText, offline,
          online, pulseAnimationProgressBar, reconnectToWifiParent, sensiNetworkImage, title);
    }
    // getResourceName returns the package:type/entry form, so a missing title view yields a
    // message ending in ":id/title".
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelper.fail("Missing required view with ID: ".concat(missingId));
    // Gives this path a return value; it is reached only if ThrowHelper.fail returns normally.
    return null;
  }
}
