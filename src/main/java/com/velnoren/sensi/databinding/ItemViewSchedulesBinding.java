/*
 * Binds a schedule list item layout to typed fields: a click area, a divider, a left icon, an
 * options button and the schedule name text. The inflate overloads inflate the layout and pass its
 * root to bind. bind resolves each child by id in order and throws naming the first one absent.
 * The root must be a ConstraintLayout.
 */
package com.velnoren.sensi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoren.sensi.R;

public final class ItemViewSchedulesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed only as View, so callers can use it for clicks and visibility but get no widget-specific
   * API.
   */
  @NonNull
  public final View activeClickArea;

  @NonNull
  public final View itemDivider;

  @NonNull
  public final AppCompatImageView leftIcon;

  @NonNull
  public final AppCompatButton options;

  @NonNull
  public final AppCompatTextView scheduleName;

  public ItemViewSchedulesBinding(@NonNull ConstraintLayout rootView,
      @NonNull View activeClickArea, @NonNull View itemDivider,
      @NonNull AppCompatImageView leftIcon, @NonNull AppCompatButton options,
      @NonNull AppCompatTextView scheduleName) {
    this.rootView = rootView;
    this.activeClickArea = activeClickArea;
    this.itemDivider = itemDivider;
    this.leftIcon = leftIcon;
    this.options = options;
    this.scheduleName = scheduleName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewSchedulesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the item is inflated detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewSchedulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so layout params can be built from it; attaching is done by addView
    // when asked.
    View root = inflater.inflate(R.layout.item_view_schedules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewSchedulesBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and a break jumps to the throw, so the message names the first
    // missing id.
    missingId: {
      id = R.id.active_click_area;
      View activeClickArea = ViewBindings.findChildViewById(rootView, id);
      if (activeClickArea == null) {
        break missingId;
      }

      id = R.id.item_divider;
      View itemDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemDivider == null) {
        break missingId;
      }

      id = R.id.left_icon;
      AppCompatImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.options;
      AppCompatButton options = ViewBindings.findChildViewById(rootView, id);
      if (options == null) {
        break missingId;
      }

      id = R.id.schedule_name;
      AppCompatTextView scheduleName = ViewBindings.findChildViewById(rootView, id);
      if (scheduleName == null) {
        break missingId;
      }

      // The root is cast only after all five children are found; a root of another type throws
      // ClassCastException here.
      return new ItemViewSchedulesBinding((ConstraintLayout) rootView, activeClickArea, itemDivider,
          leftIcon, options, scheduleName);
    }
    // Converts the id left over from the failed lookup into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
