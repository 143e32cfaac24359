/*
 * Holds typed references to the registration success screen: a LinearLayout root with an image, a
 * title and a subtitle text. inflate builds the layout, adds it to a parent only when asked, and
 * calls bind. bind finds the three children in a fixed order and, at the first one that is absent,
 * sends a message naming its resource ID to ThrowHelper.fail instead of constructing the binding.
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
import com.google.android.material.textview.MaterialTextView;

import unnamed.ThrowHelper;

public final class FragmentRegisterSuccessBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the supplied root to LinearLayout, so the XML root must be
   * that type.
   */
  public final LinearLayout rootView;

  @NonNull
  public final ImageView installSuccessImage;

  @NonNull
  public final MaterialTextView installThermostatSubtitleText;

  @NonNull
  public final MaterialTextView installTitle;

  public FragmentRegisterSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView installSuccessImage,
      @NonNull MaterialTextView installThermostatSubtitleText,
      @NonNull MaterialTextView installTitle) {
    this.rootView = rootView;
    this.installSuccessImage = installSuccessImage;
    this.installThermostatSubtitleText = installThermostatSubtitleText;
    this.installTitle = installTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned view is detached and root layout attributes are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false keeps the returned view the layout root
    // that bind expects, while addView below does the attaching only on request.
    View root = inflater.inflate(R.layout.fragment_register_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterSuccessBinding bind(@NonNull View rootView) {
    // Look up each required child view; stop at the first one that is missing.
    int id;
    // The first null lookup breaks out of this labeled block, leaving id at the missing ID for the
    // message built after it.
    missingId: {
      id = R.id.install_success_image;
      ImageView installSuccessImage = ViewBindings.findChildViewById(rootView, id);
      if (installSuccessImage == null) {
        break missingId;
      }

      id = R.id.install_thermostat_subtitle_text;
      MaterialTextView installThermostatSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (installThermostatSubtitleText == null) {
        break missingId;
      }

      id = R.id.install_title;
      MaterialTextView installTitle = ViewBindings.findChildViewById(rootView, id);
      if (installTitle == null) {
        break missingId;
      }

      return new FragmentRegisterSuccessBinding((LinearLayout) rootView, installSuccessImage,
          installThermostatSubtitleText, installTitle);
    }
    // The message uses the full resource name, for example one ending in ":id/install_title" when
    // that text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelper.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
