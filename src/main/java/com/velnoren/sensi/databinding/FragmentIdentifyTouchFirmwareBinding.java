/*
 * Holds direct references to the views of the fragment_identify_touch_firmware layout, which has a
 * ScrollView root. The one-argument inflate delegates to the three-argument inflate. That method
 * inflates the layout and passes the root to bind. bind looks up the five children in a fixed
 * order and builds the binding only when each one is found. Otherwise it passes the missing view's
 * resource name to ThrowHelper.fail.
 */
package com.velnoren.sensi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoren.sensi.R;
import com.google.android.material.textview.MaterialTextView;

import unnamed.ThrowHelper;

public final class FragmentIdentifyTouchFirmwareBinding implements ViewBinding {
  /**
   * Kept as the concrete ScrollView so getRoot can return it without a cast; bind supplies it by
   * casting the view it receives.
   */
  public final ScrollView rootView;

  @NonNull
  public final View bottomSpacer;

  @NonNull
  public final MaterialTextView newFirmware;

  @NonNull
  public final MaterialTextView oldFirmware;

  @NonNull
  public final View spacer;

  @NonNull
  public final View topSpacer;

  public FragmentIdentifyTouchFirmwareBinding(ScrollView rootView,
      View bottomSpacer, MaterialTextView newFirmware,
      MaterialTextView oldFirmware, View spacer, View topSpacer) {
    this.rootView = rootView;
    this.bottomSpacer = bottomSpacer;
    this.newFirmware = newFirmware;
    this.oldFirmware = oldFirmware;
    this.spacer = spacer;
    this.topSpacer = topSpacer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIdentifyTouchFirmwareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIdentifyTouchFirmwareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // left to the next step so the returned view is always the layout root itself, not the parent.
    View root = inflater.inflate(R.layout.fragment_identify_touch_firmware, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIdentifyTouchFirmwareBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its ID kept for the error message.
    int id;
    // id is set before each lookup, so after a break it names the first view missing in this
    // order; with both new_firmware and spacer absent, the message reports new_firmware only.
    missingId: {
      id = R.id.bottom_spacer;
      View bottomSpacer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpacer == null) {
        break missingId;
      }

      id = R.id.new_firmware;
      MaterialTextView newFirmware = ViewBindings.findChildViewById(rootView, id);
      if (newFirmware == null) {
        break missingId;
      }

      id = R.id.old_firmware;
      MaterialTextView oldFirmware = ViewBindings.findChildViewById(rootView, id);
      if (oldFirmware == null) {
        break missingId;
      }

      id = R.id.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.top_spacer;
      View topSpacer = ViewBindings.findChildViewById(rootView, id);
      if (topSpacer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a view that is not a ScrollView, even
      // when all five children were found.
      return new FragmentIdentifyTouchFirmwareBinding((ScrollView) rootView, bottomSpacer,
          newFirmware, oldFirmware, spacer, topSpacer);
    }
    ThrowHelper.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
