/*
 * Binds one wire label row from `install_label_wires_matching`: an `ImageView` and two `TextView`s
 * under a `RelativeLayout` root. `inflate` builds the row detached, optionally adds it to
 * `parent`, and calls `bind`. `bind` finds `wire_image`, `wire_terminal_text` and `wire_text` in
 * that order and builds the binding. It stops at the first ID not found and reports its resource
 * name. The fields and lookup order match `InstallLabelWiresNotMatchingBinding`, which reads a
 * different layout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoren.sensi.R;

import unnamed.ThrowHelper;

public final class InstallLabelWiresMatchingBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView wireImage;

  @NonNull
  public final TextView wireTerminalText;

  @NonNull
  public final TextView wireText;

  public InstallLabelWiresMatchingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView wireImage, @NonNull TextView wireTerminalText,
      @NonNull TextView wireText) {
    this.rootView = rootView;
    this.wireImage = wireImage;
    this.wireTerminalText = wireTerminalText;
    this.wireText = wireText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InstallLabelWiresMatchingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InstallLabelWiresMatchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false gives the row layout params from `parent` without adding it.
    // Only `attachToParent` true adds it below, and that case requires a non-null `parent`.
    View root = inflater.inflate(R.layout.install_label_wires_matching, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstallLabelWiresMatchingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The three IDs are shared with the not-matching layout, so each layout must define all
      // three for its own `bind` to succeed.
      id = R.id.wire_image;
      ImageView wireImage = ViewBindings.findChildViewById(rootView, id);
      if (wireImage == null) {
        break missingId;
      }

      id = R.id.wire_terminal_text;
      TextView wireTerminalText = ViewBindings.findChildViewById(rootView, id);
      if (wireTerminalText == null) {
        break missingId;
      }

      id = R.id.wire_text;
      TextView wireText = ViewBindings.findChildViewById(rootView, id);
      if (wireText == null) {
        break missingId;
      }

      // The cast requires the row root to be a `RelativeLayout`; any other type throws a
      // `ClassCastException`.
      return new InstallLabelWiresMatchingBinding((RelativeLayout) rootView, wireImage,
          wireTerminalText, wireText);
    }
    // `id` still holds the ID whose lookup failed, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelper.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
