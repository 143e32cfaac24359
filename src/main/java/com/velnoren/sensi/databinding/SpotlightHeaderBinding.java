/*
 * Inflates or binds the spotlight_header layout, exposing its header text, card count text and
 * chevron image. bind looks up the three children by ID in order and uses the root itself as
 * spotlightHeader. If a child is missing, bind passes its resource name to ThrowHelper.fail.
 */
package com.velnoren.sensi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoren.sensi.R;

import unnamed.ThrowHelper;

/** Implementation of {@link ViewBinding} holding references to the views of the
 * spotlight_header layout. */
public final class SpotlightHeaderBinding implements ViewBinding {
  /**
   * The root LinearLayout that getRoot returns. It is the same object as spotlightHeader.
   */
  @NonNull public final LinearLayout rootView;

  @NonNull public final TextView spotlightCardCountTextView;

  @NonNull public final ImageView spotlightChevronDownImageView;

  /** Root spotlight header layout. */
  @NonNull public final LinearLayout spotlightHeader;

  @NonNull public final TextView spotlightHeaderTextView;

  public SpotlightHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView spotlightCardCountTextView,
      @NonNull ImageView spotlightChevronDownImageView,
      @NonNull LinearLayout spotlightHeader, @NonNull TextView spotlightHeaderTextView) {
    this.rootView = rootView;
    this.spotlightCardCountTextView = spotlightCardCountTextView;
    this.spotlightChevronDownImageView = spotlightChevronDownImageView;
    this.spotlightHeader = spotlightHeader;
    this.spotlightHeaderTextView = spotlightHeaderTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpotlightHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpotlightHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind receives the header root rather than the parent.
    View root = inflater.inflate(R.layout.spotlight_header, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpotlightHeaderBinding bind(@NonNull View rootView) {
    // Holds the last ID tried, so the error path can name the child that was missing.
    int id;
    missingId: {
      id = R.id.spotlight_card_count_text_view;
      TextView spotlightCardCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (spotlightCardCountTextView == null) {
        break missingId;
      }

      id = R.id.spotlight_chevron_down_image_view;
      ImageView spotlightChevronDownImageView = ViewBindings.findChildViewById(rootView, id);
      if (spotlightChevronDownImageView == null) {
        break missingId;
      }

      // The header field is the root, so it is cast rather than looked up, and a root that is not
      // a LinearLayout throws a ClassCastException here. It sits between the child lookups, but it
      // cannot cause a break.
      LinearLayout spotlightHeader = (LinearLayout) rootView;

      id = R.id.spotlight_header_text_view;
      TextView spotlightHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (spotlightHeaderTextView == null) {
        break missingId;
      }

      // Only reached when the count text, chevron and header text were all found.
      return new SpotlightHeaderBinding((LinearLayout) rootView, spotlightCardCountTextView,
          spotlightChevronDownImageView, spotlightHeader, spotlightHeaderTextView);
    }
    // For example, if spotlight_header_text_view is missing, id still holds that ID after the two
    // earlier lookups succeeded, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelper.fail("Missing required view with ID: ".concat(missingId));
    // Only reached if the helper returns, in which case null is returned.
    return null;
  }
}
