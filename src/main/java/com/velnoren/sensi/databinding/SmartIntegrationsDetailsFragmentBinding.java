/*
 * Builds the smart_integrations_details_fragment layout, or wraps a view that is already inflated,
 * and exposes its fifteen views as final fields. Both inflate overloads lead to bind. bind looks
 * up each required child by ID in a fixed order and stops at the first one that is missing. It
 * builds the binding only once every lookup has succeeded, so a constructed instance never holds a
 * null view. If a child is missing, bind passes a message naming that ID to
 * ThrowHelper.throwNullPointer.
 */
package com.velnoren.sensi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoren.sensi.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import unnamed.ThrowHelper;

/** Implementation of {@link ViewBinding} holding references to the views of the
 * smart_integrations_details_fragment layout. */
public final class SmartIntegrationsDetailsFragmentBinding implements ViewBinding {
  /**
   * Root of the layout and the value getRoot returns. bind fills it by casting the view it is
   * given, so that view must be a RelativeLayout.
   */
  @NonNull public final RelativeLayout rootView;

  /**
   * Holds a nested binding built around the included progress view, not the view itself. Callers
   * reach that view's own children through it.
   */
  @NonNull public final BlockingProgressIndicatorDarkBinding blockingProgress;

  @NonNull public final ImageView blurredBackgroundImage;

  @NonNull public final MaterialTextView detailedExplanationText;

  @NonNull public final MaterialButton getStartedButton;

  @NonNull public final ImageView integrationAppIcon;

  @NonNull public final MaterialTextView integrationAppName;

  @NonNull public final Guideline leftGuideline;

  @NonNull public final MaterialTextView linkedStatusText;

  @NonNull public final Guideline rightGuideline;

  @NonNull public final ConstraintLayout smartIntegrationImageView;

  @NonNull public final MaterialButton subLowerButton;

  @NonNull public final MaterialButton subUpperButton;

  @NonNull public final Guideline topGuideline;

  @NonNull public final MaterialButton unlinkButton;

  /**
   * Stores the references as given, without checks. bind only calls this after every lookup has
   * returned non-null.
   */
  public SmartIntegrationsDetailsFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull BlockingProgressIndicatorDarkBinding blockingProgress,
      @NonNull ImageView blurredBackgroundImage,
      @NonNull MaterialTextView detailedExplanationText,
      @NonNull MaterialButton getStartedButton, @NonNull ImageView integrationAppIcon,
      @NonNull MaterialTextView integrationAppName, @NonNull Guideline leftGuideline,
      @NonNull MaterialTextView linkedStatusText, @NonNull Guideline rightGuideline,
      @NonNull ConstraintLayout smartIntegrationImageView,
      @NonNull MaterialButton subLowerButton, @NonNull MaterialButton subUpperButton,
      @NonNull Guideline topGuideline, @NonNull MaterialButton unlinkButton) {
    this.rootView = rootView;
    this.blockingProgress = blockingProgress;
    this.blurredBackgroundImage = blurredBackgroundImage;
    this.detailedExplanationText = detailedExplanationText;
    this.getStartedButton = getStartedButton;
    this.integrationAppIcon = integrationAppIcon;
    this.integrationAppName = integrationAppName;
    this.leftGuideline = leftGuideline;
    this.linkedStatusText = linkedStatusText;
    this.rightGuideline = rightGuideline;
    this.smartIntegrationImageView = smartIntegrationImageView;
    this.subLowerButton = subLowerButton;
    this.subUpperButton = subUpperButton;
    this.topGuideline = topGuideline;
    this.unlinkButton = unlinkButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartIntegrationsDetailsFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to resolve the layout root's layout_
    // attributes against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartIntegrationsDetailsFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that the inflater only uses parent to build layout params and returns the
    // inflated root itself rather than the parent. bind must receive that root.
    View root = inflater.inflate(R.layout.smart_integrations_details_fragment, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation, keeps the returned view as the layout root. A true flag
      // with a null parent fails at this call with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartIntegrationsDetailsFragmentBinding bind(@NonNull View rootView) {
    // id always holds the ID last looked up. On a break it names the first view that could not be
    // found.
    int id;
    // Any missing view leaves this labeled block through break. Control then falls to the error
    // path below and skips the constructor.
    missingId: {
      id = R.id.blocking_progress;
      View blockingProgress = ViewBindings.findChildViewById(rootView, id);
      if (blockingProgress == null) {
        break missingId;
      }
      // The included view is found like any other child and then wrapped in its own binding type.
      BlockingProgressIndicatorDarkBinding binding_blockingProgress = BlockingProgressIndicatorDarkBinding.bind(blockingProgress);

      id = R.id.blurred_background_image;
      ImageView blurredBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (blurredBackgroundImage == null) {
        break missingId;
      }

      id = R.id.detailed_explanation_text;
      MaterialTextView detailedExplanationText = ViewBindings.findChildViewById(rootView, id);
      if (detailedExplanationText == null) {
        break missingId;
      }

      id = R.id.get_started_button;
      MaterialButton getStartedButton = ViewBindings.findChildViewById(rootView, id);
      if (getStartedButton == null) {
        break missingId;
      }

      id = R.id.integration_app_icon;
      ImageView integrationAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (integrationAppIcon == null) {
        break missingId;
      }

      id = R.id.integration_app_name;
      MaterialTextView integrationAppName = ViewBindings.findChildViewById(rootView, id);
      if (integrationAppName == null) {
        break missingId;
      }

      id = R.id.left_guideline;
      Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = R.id.linked_status_text;
      MaterialTextView linkedStatusText = ViewBindings.findChildViewById(rootView, id);
      if (linkedStatusText == null) {
        break missingId;
      }

      id = R.id.right_guideline;
      Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightGuideline == null) {
        break missingId;
      }

      id = R.id.smart_integration_image_view;
      ConstraintLayout smartIntegrationImageView = ViewBindings.findChildViewById(rootView, id);
      if (smartIntegrationImageView == null) {
        break missingId;
      }

      id = R.id.sub_lower_button;
      MaterialButton subLowerButton = ViewBindings.findChildViewById(rootView, id);
      if (subLowerButton == null) {
        break missingId;
      }

      id = R.id.sub_upper_button;
      MaterialButton subUpperButton = ViewBindings.findChildViewById(rootView, id);
      if (subUpperButton == null) {
        break missingId;
      }

      id = R.id.top_guideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = R.id.unlink_button;
      MaterialButton unlinkButton = ViewBindings.findChildViewById(rootView, id);
      if (unlinkButton == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view. The cast fails with a
      // ClassCastException if the root is not a RelativeLayout.
      return new SmartIntegrationsDetailsFragmentBinding((RelativeLayout) rootView,
          binding_blockingProgress, blurredBackgroundImage, detailedExplanationText, getStartedButton,
          integrationAppIcon, integrationAppName, leftGuideline, linkedStatusText, rightGuideline,
          smartIntegrationImageView, subLowerButton, subUpperButton, topGuideline, unlinkButton);
    }
    // For example, if blurred_background_image is absent, blocking_progress has already been
    // found, id still holds the blurred image's ID, and the message carries that resource's full
    // name. Lookups after the missing one never run.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelper.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Only reached if the helper call returns normally. Callers then receive null despite the
    // NonNull annotation.
    return null;
  }
}
