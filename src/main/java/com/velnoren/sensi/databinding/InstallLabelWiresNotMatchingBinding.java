/*
 * Binds one wire label row from `install_label_wires_not_matching`, with the same shape as the
 * matching row: an `ImageView` and two `TextView`s under a `RelativeLayout`. `inflate` builds the
 * row detached, adds it to `parent` only when asked, then calls `bind`. `bind` looks up
 * `wire_image`, `wire_terminal_text` and `wire_text` in order. It builds the binding, or reports
 * the resource name of the first missing one. Only the layout resource differs from
 * `InstallLabelWiresMatchingBinding`, so code can fill either row through the same field names.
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

public final class InstallLabelWiresNotMatchingBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView wireImage;

  @NonNull
  public final TextView wireTerminalText;

  @NonNull
  public final TextView wireText;

  public InstallLabelWiresNotMatchingBinding(@NonNull RelativeLayout rootView,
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
  public static InstallLabelWiresNotMatchingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InstallLabelWiresNotMatchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Reads the not-matching layout; attach stays false here so the `attachToParent` flag alone
    // decides whether `parent.addView` runs, which needs a non-null `parent`.
    View root = inflater.inflate(R.layout.install_label_wires_not_matching, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstallLabelWiresNotMatchingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is image, terminal text, then text, so with several IDs missing, the image is
      // reported first.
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
      return new InstallLabelWiresNotMatchingBinding((RelativeLayout) rootView, wireImage,
          wireTerminalText, wireText);
    }
    // `getResourceName` turns the failed int ID into its full resource name for the
    // `ThrowHelper.fail` message.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelper.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
