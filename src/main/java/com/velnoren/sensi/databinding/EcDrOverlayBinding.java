/*
 * Binds the ec_dr_overlay layout, whose ConstraintLayout root holds three text labels, two buttons
 * (an OK button and a learn-more link) and four guidelines. Inflation through either overload ends
 * in bind. bind checks nine child IDs one by one and returns a binding only when all are found;
 * otherwise it passes the missing view's resource name to ThrowHelper.fail. The root is also
 * exposed as drOverlayRoot. Unlike the mandatory overlay binding, this one carries drOkButton in
 * place of a contact label.
 */
package com.velnoren.sensi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

public final class EcDrOverlayBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView drInfoLabel;

  @NonNull
  public final MaterialButton drOkButton;

  /**
   * Refers to the same view as rootView.
   */
  @NonNull
  public final ConstraintLayout drOverlayRoot;

  @NonNull
  public final MaterialTextView drStatusLabel;

  @NonNull
  public final MaterialTextView dutyCycleLabel;

  @NonNull
  public final MaterialButton learnMoreLink;

  @NonNull
  public final Guideline leftShowcaseGuide;

  @NonNull
  public final Guideline messageLeftGuide;

  @NonNull
  public final Guideline messageRightGuide;

  @NonNull
  public final Guideline rightShowcaseGuide;

  /**
   * No null checks here; the fields are non-null only because bind calls this after every lookup
   * has succeeded.
   */
  public EcDrOverlayBinding(ConstraintLayout rootView,
      MaterialTextView drInfoLabel, MaterialButton drOkButton,
      ConstraintLayout drOverlayRoot, MaterialTextView drStatusLabel,
      MaterialTextView dutyCycleLabel, MaterialButton learnMoreLink,
      Guideline leftShowcaseGuide, Guideline messageLeftGuide,
      Guideline messageRightGuide, Guideline rightShowcaseGuide) {
    this.rootView = rootView;
    this.drInfoLabel = drInfoLabel;
    this.drOkButton = drOkButton;
    this.drOverlayRoot = drOverlayRoot;
    this.drStatusLabel = drStatusLabel;
    this.dutyCycleLabel = dutyCycleLabel;
    this.learnMoreLink = learnMoreLink;
    this.leftShowcaseGuide = leftShowcaseGuide;
    this.messageLeftGuide = messageLeftGuide;
    this.messageRightGuide = messageRightGuide;
    this.rightShowcaseGuide = rightShowcaseGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EcDrOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, so no container resolves the
    // root's layout_* attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EcDrOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the view is attached separately. When attachToParent
    // is true, parent must not be null.
    View root = inflater.inflate(R.layout.ec_dr_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EcDrOverlayBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // id is reassigned before each lookup, so a break leaves it holding the first ID in this order
    // that was not found. For example, it holds dr_ok_button when the info label exists but the
    // button does not.
    missingId: {
      id = R.id.dr_info_label;
      MaterialTextView drInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (drInfoLabel == null) {
        break missingId;
      }

      id = R.id.dr_ok_button;
      MaterialButton drOkButton = ViewBindings.findChildViewById(rootView, id);
      if (drOkButton == null) {
        break missingId;
      }

      // Cast without lookup; throws ClassCastException if the inflated root is some other
      // ViewGroup.
      ConstraintLayout drOverlayRoot = (ConstraintLayout) rootView;

      id = R.id.dr_status_label;
      MaterialTextView drStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (drStatusLabel == null) {
        break missingId;
      }

      id = R.id.duty_cycle_label;
      MaterialTextView dutyCycleLabel = ViewBindings.findChildViewById(rootView, id);
      if (dutyCycleLabel == null) {
        break missingId;
      }

      id = R.id.learn_more_link;
      MaterialButton learnMoreLink = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreLink == null) {
        break missingId;
      }

      id = R.id.left_showcase_guide;
      Guideline leftShowcaseGuide = ViewBindings.findChildViewById(rootView, id);
      if (leftShowcaseGuide == null) {
        break missingId;
      }

      id = R.id.message_left_guide;
      Guideline messageLeftGuide = ViewBindings.findChildViewById(rootView, id);
      if (messageLeftGuide == null) {
        break missingId;
      }

      id = R.id.message_right_guide;
      Guideline messageRightGuide = ViewBindings.findChildViewById(rootView, id);
      if (messageRightGuide == null) {
        break missingId;
      }

      id = R.id.right_showcase_guide;
      Guideline rightShowcaseGuide = ViewBindings.findChildViewById(rootView, id);
      if (rightShowcaseGuide == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as drOverlayRoot.
      return new EcDrOverlayBinding((ConstraintLayout) rootView, drInfoLabel, drOkButton,
          (ConstraintLayout) rootView, drStatusLabel, dutyCycleLabel, learnMoreLink,
          leftShowcaseGuide, messageLeftGuide, messageRightGuide, rightShowcaseGuide);
    }
    ThrowHelper.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
