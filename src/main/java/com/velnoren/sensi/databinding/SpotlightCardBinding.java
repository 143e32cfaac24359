/*
 * Inflates the spotlight_card layout, or binds one that already exists, and exposes the card's
 * title, body, expiration date, icon, divider and two buttons. Both inflate overloads lead to
 * bind. bind looks up each child by ID in a fixed order and stops at the first one that is
 * missing. The card view field and rootView are the same LinearLayout, so only the children can be
 * missing. A missing child's resource name is passed to ThrowHelper.fail.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import unnamed.ThrowHelper;

/** Implementation of {@link ViewBinding} holding references to the views of the
 * spotlight_card layout. */
public final class SpotlightCardBinding implements ViewBinding {
  /**
   * The root LinearLayout that getRoot returns. It is the same object as spotlightCardView.
   */
  @NonNull public final LinearLayout rootView;

  @NonNull public final MaterialTextView spotlightBody;

  /** Root of card layout. */
  @NonNull public final LinearLayout spotlightCardView;

  @NonNull public final View spotlightDivider;

  @NonNull public final MaterialTextView spotlightExpirationDate;

  /** Spotlight-item icon. */
  @NonNull public final ImageView spotlightIcon;

  /** Spotlight item info button. */
  @NonNull public final MaterialButton spotlightInfoButton;

  @NonNull public final MaterialButton spotlightOverflowButton;

  /** Spotlight item title. */
  @NonNull public final MaterialTextView spotlightTitle;

  /**
   * Stores the references without checks. bind only calls this with non-null views, and it passes
   * the root twice: once as rootView and once as spotlightCardView.
   */
  public SpotlightCardBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView spotlightBody, @NonNull LinearLayout spotlightCardView,
      @NonNull View spotlightDivider, @NonNull MaterialTextView spotlightExpirationDate,
      @NonNull ImageView spotlightIcon, @NonNull MaterialButton spotlightInfoButton,
      @NonNull MaterialButton spotlightOverflowButton, @NonNull MaterialTextView spotlightTitle) {
    this.rootView = rootView;
    this.spotlightBody = spotlightBody;
    this.spotlightCardView = spotlightCardView;
    this.spotlightDivider = spotlightDivider;
    this.spotlightExpirationDate = spotlightExpirationDate;
    this.spotlightIcon = spotlightIcon;
    this.spotlightInfoButton = spotlightInfoButton;
    this.spotlightOverflowButton = spotlightOverflowButton;
    this.spotlightTitle = spotlightTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpotlightCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpotlightCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout root rather than the parent reaches bind. The
    // parent still supplies layout params when it is non-null.
    View root = inflater.inflate(R.layout.spotlight_card, parent, false);
    if (attachToParent) {
      // A true flag with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpotlightCardBinding bind(@NonNull View rootView) {
    // id tracks the most recent lookup, so after a break it identifies the missing child.
    int id;
    missingId: {
      id = R.id.spotlight_body;
      MaterialTextView spotlightBody = ViewBindings.findChildViewById(rootView, id);
      if (spotlightBody == null) {
        break missingId;
      }

      // The card view is the root itself, so it is cast rather than looked up and has no
      // missing-ID case. A root that is not a LinearLayout fails here with a ClassCastException.
      LinearLayout spotlightCardView = (LinearLayout) rootView;

      id = R.id.spotlight_divider;
      View spotlightDivider = ViewBindings.findChildViewById(rootView, id);
      if (spotlightDivider == null) {
        break missingId;
      }

      id = R.id.spotlight_expiration_date;
      MaterialTextView spotlightExpirationDate = ViewBindings.findChildViewById(rootView, id);
      if (spotlightExpirationDate == null) {
        break missingId;
      }

      id = R.id.spotlight_icon;
      ImageView spotlightIcon = ViewBindings.findChildViewById(rootView, id);
      if (spotlightIcon == null) {
        break missingId;
      }

      id = R.id.spotlight_info_button;
      MaterialButton spotlightInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (spotlightInfoButton == null) {
        break missingId;
      }

      id = R.id.spotlight_overflow_button;
      MaterialButton spotlightOverflowButton = ViewBindings.findChildViewById(rootView, id);
      if (spotlightOverflowButton == null) {
        break missingId;
      }

      id = R.id.spotlight_title;
      MaterialTextView spotlightTitle = ViewBindings.findChildViewById(rootView, id);
      if (spotlightTitle == null) {
        break missingId;
      }

      // Reached only when all six child lookups succeeded. The same root is passed as both
      // rootView and spotlightCardView.
      return new SpotlightCardBinding((LinearLayout) rootView, spotlightBody, spotlightCardView,
          spotlightDivider, spotlightExpirationDate, spotlightIcon, spotlightInfoButton,
          spotlightOverflowButton, spotlightTitle);
    }
    // For example, if spotlight_icon is absent, body, divider and expiration date were found, id
    // holds the icon's ID, and the message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelper.fail("Missing required view with ID: ".concat(missingId));
    // Only reached if ThrowHelper.fail returns, in which case null is returned.
    return null;
  }
}
