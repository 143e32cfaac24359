/*
 * Wraps the fragment_locate_me layout, whose root is a LinearLayout, exposing two MaterialButtons,
 * a nested LinearLayout and an AVLoadingIndicatorView. Both inflate methods end in bind. bind
 * looks up those four children in order and returns a binding only if each lookup succeeds.
 * Otherwise the first missing ID's resource name goes to ThrowHelper.fail.
 */
package com.velnoren.sensi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoren.sensi.R;
import com.google.android.material.button.MaterialButton;
import com.wang.avi.AVLoadingIndicatorView;

import unnamed.ThrowHelper;

public final class FragmentLocateMeBinding implements ViewBinding {
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton locateMeButton;

  /**
   * Typed LinearLayout, so the view with ID locate_me_progress_spinner must be a LinearLayout, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout locateMeProgressSpinner;

  @NonNull
  public final MaterialButton noThankLocationLink;

  /**
   * Comes from the com.wang.avi library; bind requires the matching view to be this class or a
   * subclass.
   */
  @NonNull
  public final AVLoadingIndicatorView pulseAnimationProgressBar;

  public FragmentLocateMeBinding(LinearLayout rootView,
      MaterialButton locateMeButton, LinearLayout locateMeProgressSpinner,
      MaterialButton noThankLocationLink,
      AVLoadingIndicatorView pulseAnimationProgressBar) {
    this.rootView = rootView;
    this.locateMeButton = locateMeButton;
    this.locateMeProgressSpinner = locateMeProgressSpinner;
    this.noThankLocationLink = noThankLocationLink;
    this.pulseAnimationProgressBar = pulseAnimationProgressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocateMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocateMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root; attaching happens only
    // through addView below when requested.
    View root = inflater.inflate(R.layout.fragment_locate_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocateMeBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its ID kept for the error message.
    int id;
    // The order of the four lookups decides which ID is reported: if the button and the spinner
    // container are both absent, the message names locate_me_button.
    missingId: {
      id = R.id.locate_me_button;
      MaterialButton locateMeButton = ViewBindings.findChildViewById(rootView, id);
      if (locateMeButton == null) {
        break missingId;
      }

      id = R.id.locate_me_progress_spinner;
      LinearLayout locateMeProgressSpinner = ViewBindings.findChildViewById(rootView, id);
      if (locateMeProgressSpinner == null) {
        break missingId;
      }

      id = R.id.no_thank_location_link;
      MaterialButton noThankLocationLink = ViewBindings.findChildViewById(rootView, id);
      if (noThankLocationLink == null) {
        break missingId;
      }

      id = R.id.pulse_animation_progress_bar;
      AVLoadingIndicatorView pulseAnimationProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (pulseAnimationProgressBar == null) {
        break missingId;
      }

      // Reached only when all four children were found; the root cast throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new FragmentLocateMeBinding((LinearLayout) rootView, locateMeButton,
          locateMeProgressSpinner, noThankLocationLink, pulseAnimationProgressBar);
    }
    ThrowHelper.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
