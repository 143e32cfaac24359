/*
 * Binds the mode_bottom_sheet layout: a LinearLayout root containing a bottom sheet drag handle, a
 * title text and a ListView. inflate creates the layout and passes the root to bind, which finds
 * the three children by id in that order. The first absent one is reported by resource name
 * through ThrowHelper.fail; otherwise the constructor stores all three.
 */
package com.velnoren.sensi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoren.sensi.R;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.textview.MaterialTextView;

import unnamed.ThrowHelper;

public final class ModeBottomSheetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BottomSheetDragHandleView bottomSheetDragHandle;

  @NonNull
  public final MaterialTextView modeBottomSheetTitle;

  /**
   * Exposed as found; this binding sets no adapter on the list, so filling it is left to the
   * caller.
   */
  @NonNull
  public final ListView modeLayout;

  public ModeBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull BottomSheetDragHandleView bottomSheetDragHandle,
      @NonNull MaterialTextView modeBottomSheetTitle, @NonNull ListView modeLayout) {
    this.rootView = rootView;
    this.bottomSheetDragHandle = bottomSheetDragHandle;
    this.modeBottomSheetTitle = modeBottomSheetTitle;
    this.modeLayout = modeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModeBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModeBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root's layout params come from parent when one is given; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.mode_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModeBottomSheetBinding bind(@NonNull View rootView) {
    // After a break, id is the first missing one in check order: drag handle, then title, then
    // list.
    int id;
    missingId: {
      id = R.id.bottom_sheet_drag_handle;
      BottomSheetDragHandleView bottomSheetDragHandle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetDragHandle == null) {
        break missingId;
      }

      id = R.id.mode_bottom_sheet_title;
      MaterialTextView modeBottomSheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (modeBottomSheetTitle == null) {
        break missingId;
      }

      id = R.id.mode_layout;
      ListView modeLayout = ViewBindings.findChildViewById(rootView, id);
      if (modeLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even though every
      // child was found.
      return new ModeBottomSheetBinding((LinearLayout) rootView, bottomSheetDragHandle,
          modeBottomSheetTitle, modeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelper.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
