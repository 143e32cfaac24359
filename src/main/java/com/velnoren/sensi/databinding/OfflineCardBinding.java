/*
 * Gives typed access to the button, image and two text views of the offline_card layout once they
 * sit inside a container. inflate adds the layout's views straight into the given parent and then
 * binds that parent, so the binding's root is the caller's container rather than a new view. bind
 * finds the four children in a fixed order and reports the first absent one through
 * ThrowHelper.fail.
 */
package com.velnoren.sensi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoren.sensi.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import unnamed.ThrowHelper;

public final class OfflineCardBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever container was passed in; no cast is applied
   * to it.
   */
  public final View rootView;

  @NonNull
  public final MaterialButton connectionButton;

  @NonNull
  public final ImageView connectionImage;

  @NonNull
  public final MaterialTextView connectionMessage;

  @NonNull
  public final MaterialTextView connectionTitle;

  public OfflineCardBinding(@NonNull View rootView, @NonNull MaterialButton connectionButton,
      @NonNull ImageView connectionImage, @NonNull MaterialTextView connectionMessage,
      @NonNull MaterialTextView connectionTitle) {
    this.rootView = rootView;
    this.connectionButton = connectionButton;
    this.connectionImage = connectionImage;
    this.connectionMessage = connectionMessage;
    this.connectionTitle = connectionTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      // A null parent has nowhere to receive the inflated views, so it is reported before
      // inflating.
      ThrowHelper.fail("parent");
      return null;
    }
    // With a non-null root and no attach flag, LayoutInflater adds the inflated views to parent,
    // which is why bind searches parent itself.
    inflater.inflate(R.layout.offline_card, parent);
    return bind(parent);
  }

  @NonNull
  public static OfflineCardBinding bind(@NonNull View rootView) {
    // id holds the id of the first required view that is missing
    int id;
    missingId: {
      id = R.id.connection_button;
      MaterialButton connectionButton = ViewBindings.findChildViewById(rootView, id);
      if (connectionButton == null) {
        break missingId;
      }

      id = R.id.connection_image;
      ImageView connectionImage = ViewBindings.findChildViewById(rootView, id);
      if (connectionImage == null) {
        break missingId;
      }

      id = R.id.connection_message;
      MaterialTextView connectionMessage = ViewBindings.findChildViewById(rootView, id);
      if (connectionMessage == null) {
        break missingId;
      }

      id = R.id.connection_title;
      MaterialTextView connectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (connectionTitle == null) {
        break missingId;
      }

      return new OfflineCardBinding(rootView, connectionButton, connectionImage, connectionMessage,
          connectionTitle);
    }
    // If, say, connection_message is missing, id still equals that value and its full resource
    // name ends up in the message.
    ThrowHelper.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
