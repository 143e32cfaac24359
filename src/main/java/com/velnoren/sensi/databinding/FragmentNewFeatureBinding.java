/*
 * Binds the fragment_new_feature layout: a ConstraintLayout root with a title, two paragraph text
 * views and two buttons. inflate creates the view tree and passes its root to bind. bind records
 * the root under a second field, then resolves the five children in order. It hands the resource
 * name of the first absent child to ThrowHelper.fail.
 */
package com.velnoren.sensi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoren.sensi.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import unnamed.ThrowHelper;

public final class FragmentNewFeatureBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView; bind fills both from the one root view it receives.
   */
  @NonNull
  public final ConstraintLayout fragmentNewFeature;

  @NonNull
  public final MaterialButton okayButton;

  @NonNull
  public final MaterialTextView paragraph1;

  @NonNull
  public final MaterialTextView paragraph2;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final MaterialButton urlButton;

  public FragmentNewFeatureBinding(ConstraintLayout rootView,
      ConstraintLayout fragmentNewFeature, MaterialButton okayButton,
      MaterialTextView paragraph1, MaterialTextView paragraph2,
      MaterialTextView title, MaterialButton urlButton) {
    this.rootView = rootView;
    this.fragmentNewFeature = fragmentNewFeature;
    this.okayButton = okayButton;
    this.paragraph1 = paragraph1;
    this.paragraph2 = paragraph2;
    this.title = title;
    this.urlButton = urlButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as the layout root, while a non-null parent
    // still supplies its layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_new_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewFeatureBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its ID kept for the error message.
    int id;
    missingId: {
      // Taken from the root itself instead of looked up, since findChildViewById searches only
      // below the root; it needs no null check, and the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      ConstraintLayout fragmentNewFeature = (ConstraintLayout) rootView;

      id = R.id.okay_button;
      MaterialButton okayButton = ViewBindings.findChildViewById(rootView, id);
      if (okayButton == null) {
        break missingId;
      }

      // Lookups run in the order okay_button, paragraph1, paragraph2, title, url_button; with
      // paragraph1 and title both missing, id still holds paragraph1 when the block is left, so
      // only that name appears in the message.
      id = R.id.paragraph1;
      MaterialTextView paragraph1 = ViewBindings.findChildViewById(rootView, id);
      if (paragraph1 == null) {
        break missingId;
      }

      id = R.id.paragraph2;
      MaterialTextView paragraph2 = ViewBindings.findChildViewById(rootView, id);
      if (paragraph2 == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.url_button;
      MaterialButton urlButton = ViewBindings.findChildViewById(rootView, id);
      if (urlButton == null) {
        break missingId;
      }

      return new FragmentNewFeatureBinding((ConstraintLayout) rootView, fragmentNewFeature,
          okayButton, paragraph1, paragraph2, title, urlButton);
    }
    // getResourceName converts the stored integer ID into its resource name for a readable
    // message.
    ThrowHelper.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
