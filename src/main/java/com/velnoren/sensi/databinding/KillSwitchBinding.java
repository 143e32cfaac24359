/*
 * Gives typed, final references to the views of the kill_switch layout: three buttons, two text
 * views, an image, a spacer and five guidelines under a ConstraintLayout root. Both inflate
 * overloads inflate the layout and pass its root to bind. bind checks twelve child ids in a fixed
 * order and hands the views it finds to the constructor. The killSwitchLayout field is not looked
 * up: bind fills it with the root itself, so in a bound instance it and rootView are the same
 * object. If an id is absent, bind stops there and passes that id's resource name to
 * ThrowHelper.fail.
 */
package com.velnoren.sensi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoren.sensi.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import unnamed.ThrowHelper;

public final class KillSwitchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton appStoreButton;

  @NonNull
  public final Guideline bottomMargin;

  @NonNull
  public final ImageView copelandLogoImageView;

  @NonNull
  public final MaterialButton dismissButton;

  @NonNull
  public final MaterialButton howToUpdateAndroidButton;

  @NonNull
  public final MaterialTextView killSwitchDetailText;

  /**
   * Set by bind to the same ConstraintLayout as rootView, with no lookup of its own, so it can
   * never be the view named in a missing-id failure.
   */
  @NonNull
  public final ConstraintLayout killSwitchLayout;

  @NonNull
  public final MaterialTextView killSwitchTitleText;

  @NonNull
  public final Guideline logoLeftGuideline;

  @NonNull
  public final Guideline logoRightGuideline;

  @NonNull
  public final Guideline mainLeftGuideline;

  @NonNull
  public final Guideline mainRightGuideline;

  @NonNull
  public final Space spacer;

  /**
   * Assigns each argument unchanged; nothing here ties killSwitchLayout to rootView, so only bind
   * makes them match.
   */
  public KillSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton appStoreButton, @NonNull Guideline bottomMargin,
      @NonNull ImageView copelandLogoImageView, @NonNull MaterialButton dismissButton,
      @NonNull MaterialButton howToUpdateAndroidButton,
      @NonNull MaterialTextView killSwitchDetailText, @NonNull ConstraintLayout killSwitchLayout,
      @NonNull MaterialTextView killSwitchTitleText, @NonNull Guideline logoLeftGuideline,
      @NonNull Guideline logoRightGuideline, @NonNull Guideline mainLeftGuideline,
      @NonNull Guideline mainRightGuideline, @NonNull Space spacer) {
    this.rootView = rootView;
    this.appStoreButton = appStoreButton;
    this.bottomMargin = bottomMargin;
    this.copelandLogoImageView = copelandLogoImageView;
    this.dismissButton = dismissButton;
    this.howToUpdateAndroidButton = howToUpdateAndroidButton;
    this.killSwitchDetailText = killSwitchDetailText;
    this.killSwitchLayout = killSwitchLayout;
    this.killSwitchTitleText = killSwitchTitleText;
    this.logoLeftGuideline = logoLeftGuideline;
    this.logoRightGuideline = logoRightGuideline;
    this.mainLeftGuideline = mainLeftGuideline;
    this.mainRightGuideline = mainRightGuideline;
    this.spacer = spacer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KillSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KillSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies the root's layout params here; with attachToParent true it must not be
    // null, since addView is then called on it directly.
    View root = inflater.inflate(R.layout.kill_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KillSwitchBinding bind(@NonNull View rootView) {
    // Holds the id being checked so the failure path can name it; a missing R.id.dismiss_button,
    // for example, leaves id at that value and the message names dismiss_button.
    int id;
    missingId: {
      id = R.id.app_store_button;
      // Each lookup is typed by the variable it is assigned to; a view with the right id but
      // another class throws ClassCastException here, not the missing-id message.
      MaterialButton appStoreButton = ViewBindings.findChildViewById(rootView, id);
      if (appStoreButton == null) {
        break missingId;
      }

      id = R.id.bottom_margin;
      Guideline bottomMargin = ViewBindings.findChildViewById(rootView, id);
      if (bottomMargin == null) {
        break missingId;
      }

      id = R.id.copeland_logo_image_view;
      ImageView copelandLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (copelandLogoImageView == null) {
        break missingId;
      }

      id = R.id.dismiss_button;
      MaterialButton dismissButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      id = R.id.how_to_update_android_button;
      MaterialButton howToUpdateAndroidButton = ViewBindings.findChildViewById(rootView, id);
      if (howToUpdateAndroidButton == null) {
        break missingId;
      }

      id = R.id.kill_switch_detail_text;
      MaterialTextView killSwitchDetailText = ViewBindings.findChildViewById(rootView, id);
      if (killSwitchDetailText == null) {
        break missingId;
      }

      // The root view doubles as the kill switch layout.
      ConstraintLayout killSwitchLayout = (ConstraintLayout) rootView;

      id = R.id.kill_switch_title_text;
      MaterialTextView killSwitchTitleText = ViewBindings.findChildViewById(rootView, id);
      if (killSwitchTitleText == null) {
        break missingId;
      }

      id = R.id.logo_left_guideline;
      Guideline logoLeftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (logoLeftGuideline == null) {
        break missingId;
      }

      id = R.id.logo_right_guideline;
      Guideline logoRightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (logoRightGuideline == null) {
        break missingId;
      }

      id = R.id.main_left_guideline;
      Guideline mainLeftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (mainLeftGuideline == null) {
        break missingId;
      }

      id = R.id.main_right_guideline;
      Guideline mainRightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (mainRightGuideline == null) {
        break missingId;
      }

      id = R.id.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      // The root is cast once earlier for killSwitchLayout, after the first six lookups, so a
      // ViewGroup root that is not a ConstraintLayout fails at that earlier cast before reaching
      // this one.
      return new KillSwitchBinding((ConstraintLayout) rootView, appStoreButton, bottomMargin,
          copelandLogoImageView, dismissButton, howToUpdateAndroidButton, killSwitchDetailText,
          killSwitchLayout, killSwitchTitleText, logoLeftGuideline, logoRightGuideline,
          mainLeftGuideline, mainRightGuideline, spacer);
    }
    // Turns the last assigned id into its full resource name for the message; this line runs only
    // when a lookup broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelper.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
