/*
 * Wraps the view_enter_pin layout, whose ConstraintLayout root holds an AVLoadingIndicatorView, a
 * TextView, an ImageView, a RelativeLayout and the securitypin EditText. The inflate overloads
 * create the tree and pass its root to bind. bind checks the five ids in a fixed order and
 * constructs the binding only when every one resolves. Otherwise, it sends the first missing id's
 * resource name to ThrowHelper.fail.
 */
package com.velnoren.sensi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoren.sensi.R;
import com.wang.avi.AVLoadingIndicatorView;

import unnamed.ThrowHelper;

public final class ViewEnterPinBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Loading indicator found at activity_indicator_enterpin. Its type comes from the com.wang.avi
   * library, so that library must be on the classpath for this class to load.
   */
  @NonNull
  public final AVLoadingIndicatorView activityIndicatorEnterpin;

  @NonNull
  public final TextView addedSecurityPinText;

  @NonNull
  public final ImageView enterPinImage;

  @NonNull
  public final RelativeLayout securityPinLayout;

  @NonNull
  public final EditText securitypin;

  /**
   * EditText is a subclass of TextView, so securitypin could be passed as addedSecurityPinText
   * without a compile error. The other parameters have unrelated types, so mixing them up would
   * not compile.
   */
  public ViewEnterPinBinding(@NonNull ConstraintLayout rootView,
      @NonNull AVLoadingIndicatorView activityIndicatorEnterpin,
      @NonNull TextView addedSecurityPinText, @NonNull ImageView enterPinImage,
      @NonNull RelativeLayout securityPinLayout, @NonNull EditText securitypin) {
    this.rootView = rootView;
    this.activityIndicatorEnterpin = activityIndicatorEnterpin;
    this.addedSecurityPinText = addedSecurityPinText;
    this.enterPinImage = enterPinImage;
    this.securityPinLayout = securityPinLayout;
    this.securitypin = securitypin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEnterPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEnterPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies layout parameters only. attachToRoot stays false, and the
    // manual addView below handles attachment.
    View root = inflater.inflate(R.layout.view_enter_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEnterPinBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null. If enter_pin_image is absent, for example, id holds
    // R.id.enter_pin_image when the block exits, and the two later views are never searched.
    missingId: {
      id = R.id.activity_indicator_enterpin;
      AVLoadingIndicatorView activityIndicatorEnterpin = ViewBindings.findChildViewById(rootView, id);
      if (activityIndicatorEnterpin == null) {
        break missingId;
      }

      id = R.id.added_security_pin_text;
      TextView addedSecurityPinText = ViewBindings.findChildViewById(rootView, id);
      if (addedSecurityPinText == null) {
        break missingId;
      }

      id = R.id.enter_pin_image;
      ImageView enterPinImage = ViewBindings.findChildViewById(rootView, id);
      if (enterPinImage == null) {
        break missingId;
      }

      id = R.id.security_pin_layout;
      RelativeLayout securityPinLayout = ViewBindings.findChildViewById(rootView, id);
      if (securityPinLayout == null) {
        break missingId;
      }

      id = R.id.securitypin;
      EditText securitypin = ViewBindings.findChildViewById(rootView, id);
      if (securitypin == null) {
        break missingId;
      }

      // The cast requires the root view to be a ConstraintLayout.
      return new ViewEnterPinBinding((ConstraintLayout) rootView, activityIndicatorEnterpin,
          addedSecurityPinText, enterPinImage, securityPinLayout, securitypin);
    }
    // Resolves the id to its full resource name, such as com.velnoren.sensi:id/enter_pin_image,
    // for the failure message.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelper.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
