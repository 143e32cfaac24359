/*
 * Binds the smart_integration layout, a LinearLayout holding a logo image and a title text.
 * inflate builds the tree and delegates to bind, which can also take an existing tree. The root
 * itself also fills the smartIntegration field, so only the logo and title are looked up, in that
 * order. The first one missing is reported by resource name through ThrowHelper.fail.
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

public final class SmartIntegrationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, since bind fills both from the one root.
   */
  @NonNull
  public final LinearLayout smartIntegration;

  @NonNull
  public final ImageView smartIntegrationLogo;

  @NonNull
  public final TextView smartIntegrationTitle;

  public SmartIntegrationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout smartIntegration, @NonNull ImageView smartIntegrationLogo,
      @NonNull TextView smartIntegrationTitle) {
    this.rootView = rootView;
    this.smartIntegration = smartIntegration;
    this.smartIntegrationLogo = smartIntegrationLogo;
    this.smartIntegrationTitle = smartIntegrationTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartIntegrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartIntegrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent but returns
    // the root itself; attachToParent true then requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.smart_integration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartIntegrationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException here rather than reaching the missing-view message. findChildViewById
      // only looks below the root, so this field comes from the root directly.
      LinearLayout smartIntegration = (LinearLayout) rootView;

      id = R.id.smart_integration_logo;
      ImageView smartIntegrationLogo = ViewBindings.findChildViewById(rootView, id);
      if (smartIntegrationLogo == null) {
        break missingId;
      }

      // Reached only after the logo was found; if the title alone is missing, id stays at
      // smart_integration_title for the message.
      id = R.id.smart_integration_title;
      TextView smartIntegrationTitle = ViewBindings.findChildViewById(rootView, id);
      if (smartIntegrationTitle == null) {
        break missingId;
      }

      return new SmartIntegrationBinding((LinearLayout) rootView, smartIntegration,
          smartIntegrationLogo, smartIntegrationTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelper.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
