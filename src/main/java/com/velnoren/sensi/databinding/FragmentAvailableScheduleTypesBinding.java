/*
 * Binds a layout with a ConstraintLayout root to typed references for its children. There are
 * three sets of five views, prefixed auto, cool and heat, each with a click area, a divider, a
 * Group, a name text and a schedules text. There is also an error text, two Guidelines and an
 * included progress layout. inflate inflates without attaching, adds the root to the parent only
 * on request, then calls bind. bind resolves every child by ID in a fixed order, wraps the
 * included view in its own binding, and throws a NullPointerException that names the first ID it
 * cannot find.
 */
package com.velnoren.sensi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoren.sensi.R;

public final class FragmentAvailableScheduleTypesBinding implements ViewBinding {
  /**
   * Holds the same object as availableScheduleTypesFragmentRoot, because bind stores the root in
   * both.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View autoClickArea;

  @NonNull
  public final View autoDivider;

  /**
   * A ConstraintLayout Group; changing its visibility applies to every view it references. bind
   * requires it like any other child.
   */
  @NonNull
  public final Group autoGroup;

  @NonNull
  public final AppCompatTextView autoName;

  @NonNull
  public final AppCompatTextView autoSchedules;

  @NonNull
  public final ConstraintLayout availableScheduleTypesFragmentRoot;

  /**
   * Holds a nested binding for the included layout rather than the raw view found under
   * R.id.blocking_progress.
   */
  @NonNull
  public final BlockingProgressIndicatorDarkBinding blockingProgress;

  @NonNull
  public final View coolClickArea;

  @NonNull
  public final View coolDivider;

  @NonNull
  public final Group coolGroup;

  @NonNull
  public final AppCompatTextView coolName;

  @NonNull
  public final AppCompatTextView coolSchedules;

  @NonNull
  public final AppCompatTextView errorView;

  @NonNull
  public final View heatClickArea;

  @NonNull
  public final View heatDivider;

  @NonNull
  public final Group heatGroup;

  @NonNull
  public final AppCompatTextView heatName;

  @NonNull
  public final AppCompatTextView heatSchedules;

  /**
   * Guidelines only position other views, but bind still requires them, so removing one from the
   * layout makes bind throw.
   */
  @NonNull
  public final Guideline leftGuide;

  @NonNull
  public final Guideline rightGuide;

  public FragmentAvailableScheduleTypesBinding(@NonNull ConstraintLayout rootView,
      @NonNull View autoClickArea, @NonNull View autoDivider, @NonNull Group autoGroup,
      @NonNull AppCompatTextView autoName, @NonNull AppCompatTextView autoSchedules,
      @NonNull ConstraintLayout availableScheduleTypesFragmentRoot,
      @NonNull BlockingProgressIndicatorDarkBinding blockingProgress, @NonNull View coolClickArea,
      @NonNull View coolDivider, @NonNull Group coolGroup, @NonNull AppCompatTextView coolName,
      @NonNull AppCompatTextView coolSchedules, @NonNull AppCompatTextView errorView,
      @NonNull View heatClickArea, @NonNull View heatDivider, @NonNull Group heatGroup,
      @NonNull AppCompatTextView heatName, @NonNull AppCompatTextView heatSchedules,
      @NonNull Guideline leftGuide, @NonNull Guideline rightGuide) {
    this.rootView = rootView;
    this.autoClickArea = autoClickArea;
    this.autoDivider = autoDivider;
    this.autoGroup = autoGroup;
    this.autoName = autoName;
    this.autoSchedules = autoSchedules;
    this.availableScheduleTypesFragmentRoot = availableScheduleTypesFragmentRoot;
    this.blockingProgress = blockingProgress;
    this.coolClickArea = coolClickArea;
    this.coolDivider = coolDivider;
    this.coolGroup = coolGroup;
    this.coolName = coolName;
    this.coolSchedules = coolSchedules;
    this.errorView = errorView;
    this.heatClickArea = heatClickArea;
    this.heatDivider = heatDivider;
    this.heatGroup = heatGroup;
    this.heatName = heatName;
    this.heatSchedules = heatSchedules;
    this.leftGuide = leftGuide;
    this.rightGuide = rightGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAvailableScheduleTypesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result is detached and has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAvailableScheduleTypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays false in this call, so the root is added at most once, by addView below. A
    // null parent together with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_available_schedule_types, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAvailableScheduleTypesBinding bind(@NonNull View rootView) {
    // Always set to the ID of the lookup in progress, so a break leaves it naming the missing
    // view.
    int id;
    missingId: {
      id = R.id.auto_click_area;
      View autoClickArea = ViewBindings.findChildViewById(rootView, id);
      if (autoClickArea == null) {
        break missingId;
      }

      id = R.id.auto_divider;
      View autoDivider = ViewBindings.findChildViewById(rootView, id);
      if (autoDivider == null) {
        break missingId;
      }

      id = R.id.auto_group;
      Group autoGroup = ViewBindings.findChildViewById(rootView, id);
      if (autoGroup == null) {
        break missingId;
      }

      id = R.id.auto_name;
      AppCompatTextView autoName = ViewBindings.findChildViewById(rootView, id);
      if (autoName == null) {
        break missingId;
      }

      id = R.id.auto_schedules;
      AppCompatTextView autoSchedules = ViewBindings.findChildViewById(rootView, id);
      if (autoSchedules == null) {
        break missingId;
      }

      // The root cast happens here, before the remaining lookups. A root that is not a
      // ConstraintLayout throws a ClassCastException even if later children are missing.
      ConstraintLayout availableScheduleTypesFragmentRoot = (ConstraintLayout) rootView;

      id = R.id.blocking_progress;
      // The include is found as a plain View and typed only through the nested binding below.
      View blockingProgress = ViewBindings.findChildViewById(rootView, id);
      if (blockingProgress == null) {
        break missingId;
      }
      // Binding the include right after its lookup means any exception from that bind surfaces
      // before the cool, error, heat and guide lookups run.
      BlockingProgressIndicatorDarkBinding binding_blockingProgress = BlockingProgressIndicatorDarkBinding.bind(blockingProgress);

      id = R.id.cool_click_area;
      View coolClickArea = ViewBindings.findChildViewById(rootView, id);
      if (coolClickArea == null) {
        break missingId;
      }

      id = R.id.cool_divider;
      View coolDivider = ViewBindings.findChildViewById(rootView, id);
      if (coolDivider == null) {
        break missingId;
      }

      id = R.id.cool_group;
      Group coolGroup = ViewBindings.findChildViewById(rootView, id);
      if (coolGroup == null) {
        break missingId;
      }

      id = R.id.cool_name;
      AppCompatTextView coolName = ViewBindings.findChildViewById(rootView, id);
      if (coolName == null) {
        break missingId;
      }

      id = R.id.cool_schedules;
      AppCompatTextView coolSchedules = ViewBindings.findChildViewById(rootView, id);
      if (coolSchedules == null) {
        break missingId;
      }

      id = R.id.error_view;
      AppCompatTextView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.heat_click_area;
      View heatClickArea = ViewBindings.findChildViewById(rootView, id);
      if (heatClickArea == null) {
        break missingId;
      }

      id = R.id.heat_divider;
      View heatDivider = ViewBindings.findChildViewById(rootView, id);
      if (heatDivider == null) {
        break missingId;
      }

      id = R.id.heat_group;
      Group heatGroup = ViewBindings.findChildViewById(rootView, id);
      if (heatGroup == null) {
        break missingId;
      }

      id = R.id.heat_name;
      AppCompatTextView heatName = ViewBindings.findChildViewById(rootView, id);
      if (heatName == null) {
        break missingId;
      }

      id = R.id.heat_schedules;
      AppCompatTextView heatSchedules = ViewBindings.findChildViewById(rootView, id);
      if (heatSchedules == null) {
        break missingId;
      }

      id = R.id.left_guide;
      Guideline leftGuide = ViewBindings.findChildViewById(rootView, id);
      if (leftGuide == null) {
        break missingId;
      }

      id = R.id.right_guide;
      Guideline rightGuide = ViewBindings.findChildViewById(rootView, id);
      if (rightGuide == null) {
        break missingId;
      }

      // The root is cast again here; it is the same object already stored in
      // availableScheduleTypesFragmentRoot.
      return new FragmentAvailableScheduleTypesBinding((ConstraintLayout) rootView, autoClickArea,
          autoDivider, autoGroup, autoName, autoSchedules, availableScheduleTypesFragmentRoot,
          binding_blockingProgress, coolClickArea, coolDivider, coolGroup, coolName, coolSchedules,
          errorView, heatClickArea, heatDivider, heatGroup, heatName, heatSchedules, leftGuide,
          rightGuide);
    }
    // For example, if only right_guide is missing, the first eighteen lookups succeed and id ends
    // at R.id.right_guide. The message then reads Missing required view with ID: followed by a
    // full resource name of the form package:id/right_guide.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
