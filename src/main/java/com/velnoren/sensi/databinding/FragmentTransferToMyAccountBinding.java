/*
 * Wraps the fragment_transfer_to_my_account layout in an object with one typed field per required
 * view, so callers skip repeated lookups. Both inflate overloads build the layout and pass its
 * root to bind. bind looks up each required child by ID and either builds the holder or reports
 * the first ID it could not find. The constructor only stores what bind resolved.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoren.sensi.R;
import com.wang.avi.AVLoadingIndicatorView;

import unnamed.ThrowHelper;

public final class FragmentTransferToMyAccountBinding implements ViewBinding {
  /**
   * The layout's root; getRoot returns this same object.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AVLoadingIndicatorView activityIndicatorEnterpin;

  @NonNull
  public final EditText codeEditText;

  @NonNull
  public final ImageView enterCodeImage;

  @NonNull
  public final RelativeLayout securityPinLayout;

  @NonNull
  public final TextView summary;

  /**
   * Stores the references as given and checks nothing, so a caller outside bind must pass views
   * taken from one inflated layout.
   */
  public FragmentTransferToMyAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull AVLoadingIndicatorView activityIndicatorEnterpin, @NonNull EditText codeEditText,
      @NonNull ImageView enterCodeImage, @NonNull RelativeLayout securityPinLayout,
      @NonNull TextView summary) {
    this.rootView = rootView;
    this.activityIndicatorEnterpin = activityIndicatorEnterpin;
    this.codeEditText = codeEditText;
    this.enterCodeImage = enterCodeImage;
    this.securityPinLayout = securityPinLayout;
    this.summary = summary;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransferToMyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached root whose layout params come from no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransferToMyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root rather than the
    // parent, while a non-null parent still supplies layout params; attaching then happens
    // explicitly. If attachToParent is true with a null parent, parent.addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_transfer_to_my_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransferToMyAccountBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves the block with id naming the view just
    // missed. Lookups run in a fixed order, so only the first missing view is reported.
    missingId: {
      id = R.id.activity_indicator_enterpin;
      AVLoadingIndicatorView activityIndicatorEnterpin = ViewBindings.findChildViewById(rootView, id);
      if (activityIndicatorEnterpin == null) {
        break missingId;
      }

      id = R.id.code_edit_text;
      EditText codeEditText = ViewBindings.findChildViewById(rootView, id);
      if (codeEditText == null) {
        break missingId;
      }

      id = R.id.enter_code_image;
      ImageView enterCodeImage = ViewBindings.findChildViewById(rootView, id);
      if (enterCodeImage == null) {
        break missingId;
      }

      id = R.id.security_pin_layout;
      RelativeLayout securityPinLayout = ViewBindings.findChildViewById(rootView, id);
      if (securityPinLayout == null) {
        break missingId;
      }

      id = R.id.summary;
      TextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      // The cast requires rootView to be the layout's RelativeLayout root; any other view type
      // throws ClassCastException.
      return new FragmentTransferToMyAccountBinding((RelativeLayout) rootView,
          activityIndicatorEnterpin, codeEditText, enterCodeImage, securityPinLayout, summary);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // "package:type/name" form for the message.
    ThrowHelper.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
