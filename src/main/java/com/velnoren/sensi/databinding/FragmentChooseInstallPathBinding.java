/*
 * Binds R.layout.fragment_choose_install_path, a header text, an image and three buttons, to typed
 * fields. inflate builds the tree without attaching it, optionally adds it to a parent, and passes
 * the root to bind. bind checks the five ids in order and builds the binding only if all are
 * found; otherwise it reports the first missing id by resource name.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import unnamed.ThrowHelper;

public final class FragmentChooseInstallPathBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView installHeaderText;

  @NonNull
  public final MaterialButton installOption;

  @NonNull
  public final MaterialButton previousOption;

  @NonNull
  public final ImageView sensiImageView;

  @NonNull
  public final MaterialButton wifiOption;

  public FragmentChooseInstallPathBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView installHeaderText, @NonNull MaterialButton installOption,
      @NonNull MaterialButton previousOption, @NonNull ImageView sensiImageView,
      @NonNull MaterialButton wifiOption) {
    this.rootView = rootView;
    this.installHeaderText = installHeaderText;
    this.installOption = installOption;
    this.previousOption = previousOption;
    this.sensiImageView = sensiImageView;
    this.wifiOption = wifiOption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseInstallPathBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseInstallPathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root, not parent. Attaching, when
    // requested, is done by addView below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_choose_install_path, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseInstallPathBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this block early and skips the constructor call, while id keeps the value
    // from the lookup that failed.
    missingId: {
      id = R.id.install_header_text;
      MaterialTextView installHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (installHeaderText == null) {
        break missingId;
      }

      id = R.id.install_option;
      MaterialButton installOption = ViewBindings.findChildViewById(rootView, id);
      if (installOption == null) {
        break missingId;
      }

      id = R.id.previous_option;
      MaterialButton previousOption = ViewBindings.findChildViewById(rootView, id);
      if (previousOption == null) {
        break missingId;
      }

      id = R.id.sensi_image_view;
      // The generic lookup is assigned to an ImageView, so a view with this id but of another
      // class fails with ClassCastException rather than being reported missing.
      ImageView sensiImageView = ViewBindings.findChildViewById(rootView, id);
      if (sensiImageView == null) {
        break missingId;
      }

      id = R.id.wifi_option;
      MaterialButton wifiOption = ViewBindings.findChildViewById(rootView, id);
      if (wifiOption == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws here,
      // even after all the children were found.
      return new FragmentChooseInstallPathBinding((ConstraintLayout) rootView, installHeaderText,
          installOption, previousOption, sensiImageView, wifiOption);
    }
    // Example: if previous_option is absent, id equals R.id.previous_option, and the message ends
    // with that id's full resource name.
    ThrowHelper.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
