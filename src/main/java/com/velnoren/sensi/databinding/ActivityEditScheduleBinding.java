/*
 * Binds the edit-schedule activity layout to typed fields. inflate builds the view tree from the
 * layout resource, optionally attaches it to a parent, then hands the root to bind. bind looks up
 * the one required child by id and wraps it in its own nested binding. A missing child stops
 * binding with a NullPointerException that names the resource, so a layout edit that drops the id
 * fails on first inflate rather than later.
 */
package com.velnoren.sensi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoren.sensi.R;

public final class ActivityEditScheduleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BlockingProgressIndicatorDarkBinding blockingProgress;

  public ActivityEditScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull BlockingProgressIndicatorDarkBinding blockingProgress) {
    this.rootView = rootView;
    this.blockingProgress = blockingProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards means bind always receives the
    // layout's own root, not the parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_edit_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditScheduleBinding bind(@NonNull View rootView) {
    // The last looked-up id names the missing view when the lookup fails.
    int id;
    missingId: {
      id = R.id.blocking_progress;
      View blockingProgress = ViewBindings.findChildViewById(rootView, id);
      if (blockingProgress == null) {
        break missingId;
      }
      // The found view is the root of an included layout, so its own binding class resolves the
      // children inside it.
      BlockingProgressIndicatorDarkBinding binding_blockingProgress = BlockingProgressIndicatorDarkBinding.bind(blockingProgress);

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityEditScheduleBinding((ConstraintLayout) rootView, binding_blockingProgress
      );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
