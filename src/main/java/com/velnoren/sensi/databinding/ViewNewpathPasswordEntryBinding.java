/*
 * Gives typed access to the view_newpath_password_entry layout: a LinearLayout root with a
 * hide-password TextView, an error banner card and its text, two EditText fields and a subtitle
 * TextView. inflate builds the tree and passes it to bind, which resolves these six children by id
 * in order. The root itself is not searched for; it is cast and stored twice, as rootView and
 * viewNewpathPasswordEntryRoot. Any missing child stops binding, and its id is reported through
 * ThrowHelper.fail.
 */
package com.velnoren.sensi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoren.sensi.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import unnamed.ThrowHelper;

public final class ViewNewpathPasswordEntryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView hidePasswordLink;

  @NonNull
  public final MaterialCardView passwordErrorMessageBanner;

  @NonNull
  public final MaterialTextView passwordErrorMessageBannerText;

  @NonNull
  public final EditText passwordField1;

  @NonNull
  public final EditText passwordField2;

  @NonNull
  public final TextView passwordSubtitleText;

  /**
   * This field holds the same object as rootView. bind fills it by casting the root instead of
   * searching the children.
   */
  @NonNull
  public final LinearLayout viewNewpathPasswordEntryRoot;

  public ViewNewpathPasswordEntryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView hidePasswordLink, @NonNull MaterialCardView passwordErrorMessageBanner,
      @NonNull MaterialTextView passwordErrorMessageBannerText, @NonNull EditText passwordField1,
      @NonNull EditText passwordField2, @NonNull TextView passwordSubtitleText,
      @NonNull LinearLayout viewNewpathPasswordEntryRoot) {
    this.rootView = rootView;
    this.hidePasswordLink = hidePasswordLink;
    this.passwordErrorMessageBanner = passwordErrorMessageBanner;
    this.passwordErrorMessageBannerText = passwordErrorMessageBannerText;
    // passwordField1 and passwordField2 are independent EditTexts; nothing here links or compares
    // their contents.
    this.passwordField1 = passwordField1;
    this.passwordField2 = passwordField2;
    this.passwordSubtitleText = passwordSubtitleText;
    this.viewNewpathPasswordEntryRoot = viewNewpathPasswordEntryRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNewpathPasswordEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNewpathPasswordEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, and parent is used only for layout params. When
    // attachToParent is true the root is added explicitly, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.view_newpath_password_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNewpathPasswordEntryBinding bind(@NonNull View rootView) {
    int id;
    // The six lookups run in field order and set id before each search. If the banner card is
    // found but password_error_message_banner_text is not, id still holds that text's id at the
    // break, and the password fields and subtitle are never searched.
    missingId: {
      id = R.id.hide_password_link;
      TextView hidePasswordLink = ViewBindings.findChildViewById(rootView, id);
      if (hidePasswordLink == null) {
        break missingId;
      }

      id = R.id.password_error_message_banner;
      MaterialCardView passwordErrorMessageBanner = ViewBindings.findChildViewById(rootView, id);
      if (passwordErrorMessageBanner == null) {
        break missingId;
      }

      id = R.id.password_error_message_banner_text;
      MaterialTextView passwordErrorMessageBannerText =
          ViewBindings.findChildViewById(rootView, id);
      if (passwordErrorMessageBannerText == null) {
        break missingId;
      }

      id = R.id.password_field_1;
      EditText passwordField1 = ViewBindings.findChildViewById(rootView, id);
      if (passwordField1 == null) {
        break missingId;
      }

      id = R.id.password_field_2;
      EditText passwordField2 = ViewBindings.findChildViewById(rootView, id);
      if (passwordField2 == null) {
        break missingId;
      }

      id = R.id.password_subtitle_text;
      TextView passwordSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (passwordSubtitleText == null) {
        break missingId;
      }

      // The root layout is also exposed as viewNewpathPasswordEntryRoot
      LinearLayout viewNewpathPasswordEntryRoot = (LinearLayout) rootView;

      // Both root fields receive one LinearLayout, and the earlier cast already requires the
      // layout root to have that type.
      return new ViewNewpathPasswordEntryBinding((LinearLayout) rootView, hidePasswordLink,
          passwordErrorMessageBanner, passwordErrorMessageBannerText, passwordField1,
          passwordField2, passwordSubtitleText, viewNewpathPasswordEntryRoot);
    }
    // This line is reached only via a break. The message carries the full resource name of the
    // first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelper.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
