/*
 * Binds a layout with a LinearLayout root to typed references for three bullet text views, one
 * more text view and a nested LinearLayout. Both inflate overloads inflate the layout without
 * attaching it, add it to the parent only when asked, and then call bind. bind looks up each child
 * by ID in field order and throws a NullPointerException that names the first one it cannot find.
 */
package com.velnoren.sensi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoren.sensi.R;

public final class ForgetSensiNetworkBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView bulletPoint1;

  @NonNull
  public final TextView bulletPoint2;

  @NonNull
  public final TextView bulletPoint3;

  @NonNull
  public final TextView installButtonPrevious;

  @NonNull
  public final LinearLayout launchSettings;

  public ForgetSensiNetworkBinding(@NonNull LinearLayout rootView, @NonNull TextView bulletPoint1,
      @NonNull TextView bulletPoint2, @NonNull TextView bulletPoint3,
      @NonNull TextView installButtonPrevious, @NonNull LinearLayout launchSettings) {
    this.rootView = rootView;
    this.bulletPoint1 = bulletPoint1;
    this.bulletPoint2 = bulletPoint2;
    this.bulletPoint3 = bulletPoint3;
    this.installButtonPrevious = installButtonPrevious;
    this.launchSettings = launchSettings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForgetSensiNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForgetSensiNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. When attachToParent is true, parent
    // must be non-null for addView to succeed.
    View root = inflater.inflate(R.layout.forget_sensi_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForgetSensiNetworkBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id still set to the ID just searched,
    // which skips the constructor. The code after the block turns that ID into its resource name
    // for the message.
    missingId: {
      id = R.id.bullet_point_1;
      TextView bulletPoint1 = ViewBindings.findChildViewById(rootView, id);
      if (bulletPoint1 == null) {
        break missingId;
      }

      id = R.id.bullet_point_2;
      TextView bulletPoint2 = ViewBindings.findChildViewById(rootView, id);
      if (bulletPoint2 == null) {
        break missingId;
      }

      id = R.id.bullet_point_3;
      TextView bulletPoint3 = ViewBindings.findChildViewById(rootView, id);
      if (bulletPoint3 == null) {
        break missingId;
      }

      id = R.id.install_button_previous;
      TextView installButtonPrevious = ViewBindings.findChildViewById(rootView, id);
      if (installButtonPrevious == null) {
        break missingId;
      }

      // This LinearLayout is a child found under the root, not the root LinearLayout itself.
      id = R.id.launch_settings;
      LinearLayout launchSettings = ViewBindings.findChildViewById(rootView, id);
      if (launchSettings == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed. A root that is not a LinearLayout
      // but has every child present therefore fails with a ClassCastException, not the
      // missing-view exception.
      return new ForgetSensiNetworkBinding((LinearLayout) rootView, bulletPoint1, bulletPoint2,
          bulletPoint3, installButtonPrevious, launchSettings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
