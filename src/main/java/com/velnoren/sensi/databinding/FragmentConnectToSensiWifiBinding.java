/*
 * Binds R.layout.fragment_connect_to_sensi_wifi to fourteen typed child fields plus its root.
 * inflate creates the tree unattached, optionally adds it to a parent, and then calls bind. bind
 * looks up each of the fourteen ids in a fixed order and leaves its labeled block at the first one
 * not found. Otherwise it builds the binding with the root cast to ConstraintLayout. The fields
 * are declared in a different order from the constructor and the lookups, but the constructor
 * assigns each field exactly once.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoren.sensi.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import unnamed.ThrowHelper;

public final class FragmentConnectToSensiWifiBinding implements ViewBinding {
  @NonNull
  public final MaterialButton bannerDismissButton;

  @NonNull
  public final TextView bannerTextView;

  /**
   * Eight numbered MaterialTextView fields follow, four bulletPoint and four bulletPointText, each
   * looked up under its own id; a layout that drops any of the eight fails bind.
   */
  @NonNull
  public final MaterialTextView bulletPoint1;

  @NonNull
  public final MaterialTextView bulletPoint2;

  @NonNull
  public final MaterialTextView bulletPoint3;

  @NonNull
  public final MaterialTextView bulletPoint4;

  @NonNull
  public final MaterialTextView bulletPointText1;

  @NonNull
  public final MaterialTextView bulletPointText2;

  @NonNull
  public final MaterialTextView bulletPointText3;

  @NonNull
  public final MaterialTextView bulletPointText4;

  /**
   * Typed as RelativeLayout, so the view with id floating_header must be of that class, or the
   * lookup's cast fails.
   */
  @NonNull
  public final RelativeLayout floatingHeader;

  @NonNull
  public final MaterialTextView nowConnected;

  @NonNull
  public final ImageView sensiNetworkImage;

  @NonNull
  public final MaterialButton temporaryNextConnectedToSensiWifi;

  /**
   * Declared last but set first by the constructor; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Many parameters share the type MaterialTextView, so two swapped arguments in bind would still
   * compile and bind the wrong views; the call must follow this parameter order exactly.
   */
  public FragmentConnectToSensiWifiBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton bannerDismissButton, @NonNull TextView bannerTextView,
      @NonNull MaterialTextView bulletPoint1, @NonNull MaterialTextView bulletPoint2,
      @NonNull MaterialTextView bulletPoint3, @NonNull MaterialTextView bulletPoint4,
      @NonNull MaterialTextView bulletPointText1, @NonNull MaterialTextView bulletPointText2,
      @NonNull MaterialTextView bulletPointText3, @NonNull MaterialTextView bulletPointText4,
      @NonNull RelativeLayout floatingHeader, @NonNull MaterialTextView nowConnected,
      @NonNull ImageView sensiNetworkImage,
      @NonNull MaterialButton temporaryNextConnectedToSensiWifi) {
    this.rootView = rootView;
    this.bannerDismissButton = bannerDismissButton;
    this.bannerTextView = bannerTextView;
    this.bulletPoint1 = bulletPoint1;
    this.bulletPoint2 = bulletPoint2;
    this.bulletPoint3 = bulletPoint3;
    this.bulletPoint4 = bulletPoint4;
    this.bulletPointText1 = bulletPointText1;
    this.bulletPointText2 = bulletPointText2;
    this.bulletPointText3 = bulletPointText3;
    this.bulletPointText4 = bulletPointText4;
    this.floatingHeader = floatingHeader;
    this.nowConnected = nowConnected;
    this.sensiNetworkImage = sensiNetworkImage;
    this.temporaryNextConnectedToSensiWifi = temporaryNextConnectedToSensiWifi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConnectToSensiWifiBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params of the XML root are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConnectToSensiWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the call returns the inflated root; a true attachToParent then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_connect_to_sensi_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConnectToSensiWifiBinding bind(@NonNull View rootView) {
    // Keeps the last id tried so the failure path can report it.
    int id;
    missingId: {
      id = R.id.banner_dismiss_button;
      // The first lookup that returns null ends the search. For example, if both bullet_point_2
      // and now_connected are missing, only bullet_point_2 is reported, because it is tried first.
      MaterialButton bannerDismissButton = ViewBindings.findChildViewById(rootView, id);
      if (bannerDismissButton == null) {
        break missingId;
      }

      id = R.id.banner_text_view;
      TextView bannerTextView = ViewBindings.findChildViewById(rootView, id);
      if (bannerTextView == null) {
        break missingId;
      }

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

      id = R.id.bullet_point_4;
      MaterialTextView bulletPoint4 = ViewBindings.findChildViewById(rootView, id);
      if (bulletPoint4 == null) {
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

      id = R.id.bullet_point_text_4;
      MaterialTextView bulletPointText4 = ViewBindings.findChildViewById(rootView, id);
      if (bulletPointText4 == null) {
        break missingId;
      }

      id = R.id.floating_header;
      RelativeLayout floatingHeader = ViewBindings.findChildViewById(rootView, id);
      if (floatingHeader == null) {
        break missingId;
      }

      id = R.id.now_connected;
      MaterialTextView nowConnected = ViewBindings.findChildViewById(rootView, id);
      if (nowConnected == null) {
        break missingId;
      }

      id = R.id.sensi_network_image;
      ImageView sensiNetworkImage = ViewBindings.findChildViewById(rootView, id);
      if (sensiNetworkImage == null) {
        break missingId;
      }

      id = R.id.temporary_next_connected_to_sensi_wifi;
      // The last required id; passing this check means all fourteen children exist.
      MaterialButton temporaryNextConnectedToSensiWifi = ViewBindings.findChildViewById(rootView, id);
      if (temporaryNextConnectedToSensiWifi == null) {
        break missingId;
      }

      // Arguments follow the constructor's order exactly; the root cast throws ClassCastException
      // if the layout's root is not a ConstraintLayout.
      return new FragmentConnectToSensiWifiBinding((ConstraintLayout) rootView,
          bannerDismissButton, bannerTextView, bulletPoint1, bulletPoint2, bulletPoint3,
          bulletPoint4, bulletPointText1, bulletPointText2, bulletPointText3, bulletPointText4,
          floatingHeader, nowConnected, sensiNetworkImage, temporaryNextConnectedToSensiWifi);
    }
    // Reached only by a break; the message is the fixed prefix joined with the full resource name
    // of the failing id.
    ThrowHelper.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    // A return is still needed here, because the compiler treats ThrowHelper.fail as a call that
    // may come back.
    return null;
  }
}
