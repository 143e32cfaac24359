/*
 * Binds the activity_other_network layout, whose root is a LinearLayout, to typed fields for its
 * fragment holder, two buttons, title text and title bar. inflate creates the tree unattached,
 * adds it to a parent only on request, and passes it to bind. bind resolves the five child ids in
 * order and builds the binding only when every one of them is found.
 */
package com.velnoren.sensi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoren.sensi.R;
import com.google.android.material.button.MaterialButton;

import unnamed.ThrowHelper;

public final class ActivityOtherNetworkBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentHolder;

  @NonNull
  public final MaterialButton otherCancelButton;

  @NonNull
  public final MaterialButton otherNetworkDoneButton;

  @NonNull
  public final TextView otherNetworkTitleBarText;

  @NonNull
  public final RelativeLayout titleBar;

  /**
   * Stores the references unchecked; bind is the path that guarantees they were all found under
   * one root.
   */
  public ActivityOtherNetworkBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentHolder, @NonNull MaterialButton otherCancelButton,
      @NonNull MaterialButton otherNetworkDoneButton, @NonNull TextView otherNetworkTitleBarText,
      @NonNull RelativeLayout titleBar) {
    this.rootView = rootView;
    this.fragmentHolder = fragmentHolder;
    this.otherCancelButton = otherCancelButton;
    this.otherNetworkDoneButton = otherNetworkDoneButton;
    this.otherNetworkTitleBarText = otherNetworkTitleBarText;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtherNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtherNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root rather than parent; attaching, when requested,
    // happens separately below.
    View root = inflater.inflate(R.layout.activity_other_network, parent, false);
    // If attachToParent is true while parent is null, this line throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtherNetworkBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    missingId: {
      // The first null in this chain ends the search; for example, with title_bar absent the first
      // four lookups succeed and id equals R.id.title_bar when the block exits.
      id = R.id.fragment_holder;
      FrameLayout fragmentHolder = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHolder == null) {
        break missingId;
      }

      id = R.id.other_cancel_button;
      MaterialButton otherCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (otherCancelButton == null) {
        break missingId;
      }

      id = R.id.other_network_done_button;
      MaterialButton otherNetworkDoneButton = ViewBindings.findChildViewById(rootView, id);
      if (otherNetworkDoneButton == null) {
        break missingId;
      }

      id = R.id.other_network_title_bar_text;
      TextView otherNetworkTitleBarText = ViewBindings.findChildViewById(rootView, id);
      if (otherNetworkTitleBarText == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Here the root is cast only for rootView and is not stored in a second field; a root that
      // is not a LinearLayout throws ClassCastException at this point, only after all five lookups
      // have succeeded.
      return new ActivityOtherNetworkBinding((LinearLayout) rootView, fragmentHolder,
          otherCancelButton, otherNetworkDoneButton, otherNetworkTitleBarText, titleBar);
    }
    // The failing id is turned into its resource name so the message shows the entry name instead
    // of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelper.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
