/*
 * Binds the fragment_outdoor_sensor layout, a ConstraintLayout root holding a click area, a
 * divider, an info icon, two guidelines, a name text view and a TextViewNoPadding for the
 * temperature. bind walks the seven child IDs in order, taking the root itself as outdoorSensor
 * partway through. It builds the binding only once each lookup has returned a view. inflate
 * supplies bind with a freshly inflated, optionally parent-attached root. A missing child ends
 * bind with its resource name passed to ThrowHelper.fail.
 */
package com.velnoren.sensi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoren.sensi.R;
import com.velnoren.sensi.dashboard.TextViewNoPadding;
import com.google.android.material.textview.MaterialTextView;

import unnamed.ThrowHelper;

public final class FragmentOutdoorSensorBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final View clickArea;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final MaterialTextView nameTextView;

  /**
   * Same object as rootView; bind assigns both from the bound root.
   */
  @NonNull
  public final ConstraintLayout outdoorSensor;

  /**
   * Typed as the app's TextViewNoPadding, so the view with ID outdoor_temp_text_view must be that
   * class or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final TextViewNoPadding outdoorTempTextView;

  @NonNull
  public final Guideline rightGuideline;

  public FragmentOutdoorSensorBinding(ConstraintLayout rootView,
      View clickArea, View dividerView, ImageView infoIcon,
      Guideline leftGuideline, MaterialTextView nameTextView,
      ConstraintLayout outdoorSensor, TextViewNoPadding outdoorTempTextView,
      Guideline rightGuideline) {
    this.rootView = rootView;
    this.clickArea = clickArea;
    this.dividerView = dividerView;
    this.infoIcon = infoIcon;
    this.leftGuideline = leftGuideline;
    this.nameTextView = nameTextView;
    this.outdoorSensor = outdoorSensor;
    this.outdoorTempTextView = outdoorTempTextView;
    this.rightGuideline = rightGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOutdoorSensorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOutdoorSensorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root rather than the parent; the
    // parent, if any, still provides layout params.
    View root = inflater.inflate(R.layout.fragment_outdoor_sensor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOutdoorSensorBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its ID kept for the error message.
    int id;
    // id is updated before every lookup, so if click_area is present but divider_view and
    // info_icon are both missing, the break leaves id on divider_view and that name alone is
    // reported.
    missingId: {
      id = R.id.click_area;
      View clickArea = ViewBindings.findChildViewById(rootView, id);
      if (clickArea == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.info_icon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.left_guideline;
      Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = R.id.name_text_view;
      MaterialTextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      // No lookup or null check is needed here because the value is the root passed in;
      // findChildViewById would not match the root itself anyway.
      ConstraintLayout outdoorSensor = (ConstraintLayout) rootView;

      id = R.id.outdoor_temp_text_view;
      TextViewNoPadding outdoorTempTextView = ViewBindings.findChildViewById(rootView, id);
      if (outdoorTempTextView == null) {
        break missingId;
      }

      id = R.id.right_guideline;
      Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightGuideline == null) {
        break missingId;
      }

      // Each of the seven child lookups succeeded by this point; the root cast throws
      // ClassCastException for any root that is not a ConstraintLayout.
      return new FragmentOutdoorSensorBinding((ConstraintLayout) rootView, clickArea, dividerView,
          infoIcon, leftGuideline, nameTextView, outdoorSensor, outdoorTempTextView,
          rightGuideline);
    }
    // The stored ID is converted with getResourceName so the message names the missing view rather
    // than a raw integer.
    ThrowHelper.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
