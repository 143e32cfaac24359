/*
 * Binds the views of the fan bottom sheet layout to typed final fields, so callers reach each
 * child without their own lookups. Either inflate overload loads the layout and hands its root to
 * bind. bind looks up the thirteen children by id in a fixed order and builds the binding only
 * when every one is found. The first missing child stops the search, and its resource name is
 * passed to ThrowHelper.fail. Once built, the binding holds only these view references and keeps
 * no other state.
 */
package com.velnoren.sensi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoren.sensi.R;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;

import unnamed.ThrowHelper;

public final class BottomSheetFanItemBinding implements ViewBinding {
  
  /**
   * Top-level view of the layout. bind fills it by casting the view it was given, so that view
   * must be a ConstraintLayout.
   */
  public final ConstraintLayout root;

  @NonNull
  public final BottomSheetDragHandleView bottomSheetDragHandle;

  @NonNull
  public final LinearLayout circulateFanLayout;

  @NonNull
  public final MaterialSwitch circulateFanSwitch;

  @NonNull
  public final MaterialTextView circulateSwitchLabel;

  @NonNull
  public final MaterialTextView circulatingFanPercentage;

  @NonNull
  public final Slider circulatingFanPreferenceSlider;

  @NonNull
  public final MaterialTextView circulatingSummary;

  @NonNull
  public final MaterialCardView fanAuto;

  @NonNull
  public final MaterialTextView fanModeBottomSheetTitle;

  @NonNull
  public final MaterialCardView fanOn;

  @NonNull
  public final MaterialCardView fanSmart;

  @NonNull
  public final RelativeLayout seekbarview;

  @NonNull
  public final RelativeLayout switchLayout;

  public BottomSheetFanItemBinding(ConstraintLayout root, BottomSheetDragHandleView bottomSheetDragHandle, LinearLayout circulateFanLayout, MaterialSwitch circulateFanSwitch, MaterialTextView circulateSwitchLabel, MaterialTextView circulatingFanPercentage, Slider circulatingFanPreferenceSlider, MaterialTextView circulatingSummary, MaterialCardView fanAuto, MaterialTextView fanModeBottomSheetTitle, MaterialCardView fanOn, MaterialCardView fanSmart, RelativeLayout seekbarview, RelativeLayout switchLayout) {
    this.root = root;
    this.bottomSheetDragHandle = bottomSheetDragHandle;
    this.circulateFanLayout = circulateFanLayout;
    this.circulateFanSwitch = circulateFanSwitch;
    this.circulateSwitchLabel = circulateSwitchLabel;
    this.circulatingFanPercentage = circulatingFanPercentage;
    this.circulatingFanPreferenceSlider = circulatingFanPreferenceSlider;
    this.circulatingSummary = circulatingSummary;
    this.fanAuto = fanAuto;
    this.fanModeBottomSheetTitle = fanModeBottomSheetTitle;
    this.fanOn = fanOn;
    this.fanSmart = fanSmart;
    this.seekbarview = seekbarview;
    this.switchLayout = switchLayout;
  }

  /**
   * Returns the root of this view binding
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
	return root;
  }	

  @NonNull
  public static BottomSheetFanItemBinding bind(@NonNull View view) {
	// id is reassigned before every lookup. When a lookup fails, id still holds that view's id, so
	// the message names the first missing child rather than the last one declared.
	int id = R.id.bottom_sheet_drag_handle;
	BottomSheetDragHandleView bottomSheetDragHandle = ViewBindings.findChildViewById(view, id);
	if (bottomSheetDragHandle != null) {
		id = R.id.circulate_fan_layout;
		LinearLayout circulateFanLayout = ViewBindings.findChildViewById(view, id);
		if (circulateFanLayout != null) {
			id = R.id.circulate_fan_switch;
			MaterialSwitch circulateFanSwitch = ViewBindings.findChildViewById(view, id);
			if (circulateFanSwitch != null) {
				id = R.id.circulate_switch_label;
				MaterialTextView circulateSwitchLabel = ViewBindings.findChildViewById(view, id);
				if (circulateSwitchLabel != null) {
					id = R.id.circulating_fan_percentage;
					MaterialTextView circulatingFanPercentage = ViewBindings.findChildViewById(view, id);
					if (circulatingFanPercentage != null) {
						id = R.id.circulating_fan_preference_slider;
						Slider circulatingFanPreferenceSlider = ViewBindings.findChildViewById(view, id);
						if (circulatingFanPreferenceSlider != null) {
							id = R.id.circulating_summary;
							MaterialTextView circulatingSummary = ViewBindings.findChildViewById(view, id);
							if (circulatingSummary != null) {
								id = R.id.fan_auto;
								MaterialCardView fanAuto = ViewBindings.findChildViewById(view, id);
								if (fanAuto != null) {
									id = R.id.fan_mode_bottom_sheet_title;
									MaterialTextView fanModeBottomSheetTitle = ViewBindings.findChildViewById(view, id);
									if (fanModeBottomSheetTitle != null) {
										id = R.id.fan_on;
										MaterialCardView fanOn = ViewBindings.findChildViewById(view, id);
										if (fanOn != null) {
											id = R.id.fan_smart;
											MaterialCardView fanSmart = ViewBindings.findChildViewById(view, id);
											if (fanSmart != null) {
												id = R.id.seekbarview;
												RelativeLayout seekbarview = ViewBindings.findChildViewById(view, id);
												if (seekbarview != null) {
													id = R.id.switchLayout;
													RelativeLayout switchLayout = ViewBindings.findChildViewById(view, id);
													if (switchLayout != null) {
														// Reached only when all thirteen lookups succeeded.
														// The cast assumes the bound view is the layout's
														// ConstraintLayout root and throws
														// ClassCastException otherwise.
														return new BottomSheetFanItemBinding((ConstraintLayout) view, bottomSheetDragHandle, circulateFanLayout, circulateFanSwitch, circulateSwitchLabel, circulatingFanPercentage, circulatingFanPreferenceSlider, circulatingSummary, fanAuto, fanModeBottomSheetTitle, fanOn, fanSmart, seekbarview, switchLayout);
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
	}
	// Example: if the slider is absent, id is still R.id.circulating_fan_preference_slider. The
	// message then ends with that resource's full name in package:type/entry form, and no later
	// lookups are attempted.
	ThrowHelper.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
	// Reached only if ThrowHelper.fail returns normally.
	return null;
  }

  @NonNull
  public static BottomSheetFanItemBinding inflate(@NonNull LayoutInflater inflater) {
	// Inflates with no parent, so the root gets no layout params from a container and stays
	// detached.
	return inflate(inflater, null, false);
  }
  
  @NonNull
  public static BottomSheetFanItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
	// attachToRoot is always false, so inflate returns the layout's own root rather than parent,
	// while a given parent still supplies its layout params. Attaching is then done by hand, which
	// needs a non-null parent whenever attachToParent is true.
	View root = inflater.inflate(R.layout.bottom_sheet_fan_item, parent, false);
	if (attachToParent) {
		parent.addView(root);
	}
	return bind(root);
  }
}
