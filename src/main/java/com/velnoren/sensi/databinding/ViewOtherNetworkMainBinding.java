/*
 * Gives typed access to the view_other_network_main layout: a LinearLayout root with a
 * network-name EditText and two RelativeLayout rows, each paired with a TextView. inflate creates
 * the tree and passes it to bind. bind resolves the five children by id in a fixed order and
 * builds a binding only when every one exists. The first missing id is turned into its resource
 * name and reported through ThrowHelper.fail.
 */
package com.velnoren.sensi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoren.sensi.R;

import unnamed.ThrowHelper;

public final class ViewOtherNetworkMainBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout cipherLayout;

  @NonNull
  public final TextView cipherTextView;

  @NonNull
  public final EditText networkNameEdittext;

  @NonNull
  public final RelativeLayout securityLayout;

  @NonNull
  public final TextView securityTextView;

  public ViewOtherNetworkMainBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout cipherLayout, @NonNull TextView cipherTextView,
      @NonNull EditText networkNameEdittext, @NonNull RelativeLayout securityLayout,
      @NonNull TextView securityTextView) {
    this.rootView = rootView;
    this.cipherLayout = cipherLayout;
    this.cipherTextView = cipherTextView;
    this.networkNameEdittext = networkNameEdittext;
    this.securityLayout = securityLayout;
    this.securityTextView = securityTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOtherNetworkMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOtherNetworkMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params during inflation. Attaching is a separate addView when
    // attachToParent is true, so that case requires a non-null parent.
    View root = inflater.inflate(R.layout.view_other_network_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOtherNetworkMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of lookups is cipher_layout, cipher_text_view, network_name_edittext,
      // security_layout, security_text_view. id is set before each search, so if the first three
      // resolve and security_layout does not, the break leaves id at R.id.security_layout, and
      // security_text_view is skipped.
      id = R.id.cipher_layout;
      RelativeLayout cipherLayout = ViewBindings.findChildViewById(rootView, id);
      if (cipherLayout == null) {
        break missingId;
      }

      id = R.id.cipher_text_view;
      TextView cipherTextView = ViewBindings.findChildViewById(rootView, id);
      if (cipherTextView == null) {
        break missingId;
      }

      id = R.id.network_name_edittext;
      EditText networkNameEdittext = ViewBindings.findChildViewById(rootView, id);
      if (networkNameEdittext == null) {
        break missingId;
      }

      id = R.id.security_layout;
      RelativeLayout securityLayout = ViewBindings.findChildViewById(rootView, id);
      if (securityLayout == null) {
        break missingId;
      }

      id = R.id.security_text_view;
      TextView securityTextView = ViewBindings.findChildViewById(rootView, id);
      if (securityTextView == null) {
        break missingId;
      }

      // This line runs only when all five views were found. The cast requires the layout root to
      // be a LinearLayout.
      return new ViewOtherNetworkMainBinding((LinearLayout) rootView, cipherLayout, cipherTextView,
          networkNameEdittext, securityLayout, securityTextView);
    }
    // The failing id is converted to its package:id/name form so the message identifies the view
    // by name.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelper.fail("Missing required view with ID: ".concat(missingId));
    // The compiler needs this return because it cannot tell whether fail returns. If fail does
    // return, callers receive null despite the @NonNull annotation.
    return null;
  }
}
