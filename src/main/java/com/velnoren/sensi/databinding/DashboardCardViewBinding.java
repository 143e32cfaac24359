/*
 * Wraps the dashboard card layout so callers reach its views through typed final fields instead of
 * repeated ID lookups. inflate builds the view tree from R.layout.dashboard_card_view and hands it
 * to bind. bind looks up each required child by ID in a fixed order and, once all are found,
 * passes them to the constructor. The offline overlay is not kept as a raw view: bind wraps it in
 * a nested DashboardOfflineViewBinding, so its own children are resolved at the same time. A
 * lookup that returns null ends the search and reports the resource name of that ID.
 */
package com.velnoren.sensi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoren.sensi.R;
import com.velnoren.sensi.dashboard.TextViewNoPadding;
import com.velnoren.sensi.environmentalcontrols.CardViewSetpointLimitTemperatureControl;
import com.velnoren.sensi.environmentalcontrols.DemandResponseBannerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import unnamed.ThrowHelper;

/**
 * A view binding class to make accessing layout views easier.
 */
public final class DashboardCardViewBinding implements ViewBinding {
  /**
   * The card at the top of the inflated tree; bind stores this same object in dashboardCardView
   * too, so both fields refer to one view.
   */
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final LinearLayout containerForMainTempNegativeAlignment;

  @NonNull
  public final ConstraintLayout dashboardCardBackground;

  @NonNull
  public final MaterialButton dashboardCardDeviceName;

  @NonNull
  public final View dashboardCardMainClickableArea;

  @NonNull
  public final TextViewNoPadding dashboardCardMainTempText;

  @NonNull
  public final ImageView dashboardCardModeIcon;

  @NonNull
  public final MaterialTextView dashboardCardModeText;

  /**
   * Nested binding built over the overlay child, giving access to its warning image, help link and
   * offline text without a second lookup pass by the caller.
   */
  @NonNull
  public final DashboardOfflineViewBinding dashboardCardOfflineOverlay;

  @NonNull
  public final CardViewSetpointLimitTemperatureControl dashboardCardTemperatureControlView;

  /**
   * Not a separate child: bind fills it by casting the root, so it is the same object as rootView.
   */
  @NonNull
  public final MaterialCardView dashboardCardView;

  @NonNull
  public final DemandResponseBannerView drBanner;

  @NonNull
  public final Group geofencingGroup;

  @NonNull
  public final ImageView geofencingIcon;

  @NonNull
  public final MaterialTextView geofencingText;

  @NonNull
  public final Space spaceForMinimumAccessibilitySize;

  /**
   * Only stores references and does no lookups or checks, so a caller that skips bind must supply
   * views that already belong to one card tree.
   */
  public DashboardCardViewBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayout containerForMainTempNegativeAlignment,
      @NonNull ConstraintLayout dashboardCardBackground,
      @NonNull MaterialButton dashboardCardDeviceName,
      @NonNull View dashboardCardMainClickableArea,
      @NonNull TextViewNoPadding dashboardCardMainTempText,
      @NonNull ImageView dashboardCardModeIcon, @NonNull MaterialTextView dashboardCardModeText,
      @NonNull DashboardOfflineViewBinding dashboardCardOfflineOverlay,
      @NonNull CardViewSetpointLimitTemperatureControl dashboardCardTemperatureControlView,
      @NonNull MaterialCardView dashboardCardView, @NonNull DemandResponseBannerView drBanner,
      @NonNull Group geofencingGroup, @NonNull ImageView geofencingIcon,
      @NonNull MaterialTextView geofencingText,
      @NonNull Space spaceForMinimumAccessibilitySize) {
    this.rootView = rootView;
    this.containerForMainTempNegativeAlignment = containerForMainTempNegativeAlignment;
    this.dashboardCardBackground = dashboardCardBackground;
    this.dashboardCardDeviceName = dashboardCardDeviceName;
    this.dashboardCardMainClickableArea = dashboardCardMainClickableArea;
    this.dashboardCardMainTempText = dashboardCardMainTempText;
    this.dashboardCardModeIcon = dashboardCardModeIcon;
    this.dashboardCardModeText = dashboardCardModeText;
    this.dashboardCardOfflineOverlay = dashboardCardOfflineOverlay;
    this.dashboardCardTemperatureControlView = dashboardCardTemperatureControlView;
    this.dashboardCardView = dashboardCardView;
    this.drBanner = drBanner;
    this.geofencingGroup = geofencingGroup;
    this.geofencingIcon = geofencingIcon;
    this.geofencingText = geofencingText;
    this.spaceForMinimumAccessibilitySize = spaceForMinimumAccessibilitySize;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params for the root, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; a non-null parent only supplies layout params for the
    // root, and attaching is done below when requested.
    View root = inflater.inflate(R.layout.dashboard_card_view, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardCardViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id before searching, so a null result that breaks out of this
    // block leaves id naming the first missing view in this order. For example, if the background
    // is absent, the message names dashboard_card_background even when later views are also
    // absent.
    missingId: {
      id = R.id.container_for_main_temp_negative_alignment;
      // ViewBindings.findChildViewById searches the views beneath rootView, not rootView itself.
      LinearLayout containerForMainTempNegativeAlignment = ViewBindings.findChildViewById(rootView, id);
      if (containerForMainTempNegativeAlignment == null) {
        break missingId;
      }

      id = R.id.dashboard_card_background;
      ConstraintLayout dashboardCardBackground = ViewBindings.findChildViewById(rootView, id);
      if (dashboardCardBackground == null) {
        break missingId;
      }

      id = R.id.dashboard_card_device_name;
      MaterialButton dashboardCardDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (dashboardCardDeviceName == null) {
        break missingId;
      }

      id = R.id.dashboard_card_main_clickable_area;
      View dashboardCardMainClickableArea = ViewBindings.findChildViewById(rootView, id);
      if (dashboardCardMainClickableArea == null) {
        break missingId;
      }

      id = R.id.dashboard_card_main_temp_text;
      TextViewNoPadding dashboardCardMainTempText = ViewBindings.findChildViewById(rootView, id);
      if (dashboardCardMainTempText == null) {
        break missingId;
      }

      id = R.id.dashboard_card_mode_icon;
      ImageView dashboardCardModeIcon = ViewBindings.findChildViewById(rootView, id);
      if (dashboardCardModeIcon == null) {
        break missingId;
      }

      id = R.id.dashboard_card_mode_text;
      MaterialTextView dashboardCardModeText = ViewBindings.findChildViewById(rootView, id);
      if (dashboardCardModeText == null) {
        break missingId;
      }

      id = R.id.dashboard_card_offline_overlay;
      View dashboardCardOfflineOverlay = ViewBindings.findChildViewById(rootView, id);
      if (dashboardCardOfflineOverlay == null) {
        break missingId;
      }
      // Binding the overlay here means a missing child inside it fails within
      // DashboardOfflineViewBinding.bind and reports that child's ID, not one of this layout's
      // IDs.
      DashboardOfflineViewBinding binding_dashboardCardOfflineOverlay = DashboardOfflineViewBinding.bind(dashboardCardOfflineOverlay);

      id = R.id.dashboard_card_temperature_control_view;
      CardViewSetpointLimitTemperatureControl dashboardCardTemperatureControlView = ViewBindings.findChildViewById(rootView, id);
      if (dashboardCardTemperatureControlView == null) {
        break missingId;
      }

      // The root itself is the card. This cast throws ClassCastException if the top view is not a
      // MaterialCardView, and it runs only after the earlier lookups have succeeded.
      MaterialCardView dashboardCardView = (MaterialCardView) rootView;

      id = R.id.dr_banner;
      DemandResponseBannerView drBanner = ViewBindings.findChildViewById(rootView, id);
      if (drBanner == null) {
        break missingId;
      }

      id = R.id.geofencing_group;
      Group geofencingGroup = ViewBindings.findChildViewById(rootView, id);
      if (geofencingGroup == null) {
        break missingId;
      }

      id = R.id.geofencing_icon;
      ImageView geofencingIcon = ViewBindings.findChildViewById(rootView, id);
      if (geofencingIcon == null) {
        break missingId;
      }

      id = R.id.geofencing_text;
      MaterialTextView geofencingText = ViewBindings.findChildViewById(rootView, id);
      if (geofencingText == null) {
        break missingId;
      }

      id = R.id.space_for_minimum_accessibility_size;
      Space spaceForMinimumAccessibilitySize = ViewBindings.findChildViewById(rootView, id);
      if (spaceForMinimumAccessibilitySize == null) {
        break missingId;
      }

      // dashboardCardView is passed twice, once as the root and once as the named card field.
      return new DashboardCardViewBinding(dashboardCardView,
          containerForMainTempNegativeAlignment, dashboardCardBackground, dashboardCardDeviceName,
          dashboardCardMainClickableArea, dashboardCardMainTempText, dashboardCardModeIcon,
          dashboardCardModeText, binding_dashboardCardOfflineOverlay,
          dashboardCardTemperatureControlView, dashboardCardView, drBanner, geofencingGroup,
          geofencingIcon, geofencingText, spaceForMinimumAccessibilitySize);
    }
    // getResourceName returns the full package:type/entry name for the ID, so the failure message
    // points at the exact layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelper.fail("Missing required view with ID: ".concat(missingId));
    // The compiler requires a return statement here because it does not treat the helper call as
    // ending the method.
    return null;
  }
}
