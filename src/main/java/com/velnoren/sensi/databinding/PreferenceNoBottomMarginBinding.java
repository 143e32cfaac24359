/*
 * Binds the preference row layout R.layout.preference_no_bottom_margin. inflate builds the view
 * tree and hands it to bind, which looks up five required children by ID: four are framework IDs
 * from android.R and icon_frame comes from the app's own R. bind either returns a binding with
 * every field filled or passes a message naming the first missing ID to ThrowHelper.fail.
 */
package com.velnoren.sensi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoren.sensi.R;

import unnamed.ThrowHelper;

public final class PreferenceNoBottomMarginBinding implements ViewBinding {

  public final LinearLayout root;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final FrameLayout iconFrame;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout widgetFrame;

  public PreferenceNoBottomMarginBinding(LinearLayout root, ImageView icon,
      FrameLayout iconFrame, TextView summary, TextView title,
      LinearLayout widgetFrame) {
    this.root = root;
    this.icon = icon;
    this.iconFrame = iconFrame;
    this.summary = summary;
    this.title = title;
    this.widgetFrame = widgetFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PreferenceNoBottomMarginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreferenceNoBottomMarginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root gets layout params suited to it; attaching
    // stays false here and is done by addView below, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.preference_no_bottom_margin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreferenceNoBottomMarginBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID just tried,
    // so the error names the first missing view in lookup order; reaching the return inside means
    // all five were found.
    missingId: {
      id = android.R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_frame;
      FrameLayout iconFrame = ViewBindings.findChildViewById(rootView, id);
      if (iconFrame == null) {
        break missingId;
      }

      id = android.R.id.summary;
      TextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = android.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = android.R.id.widget_frame;
      LinearLayout widgetFrame = ViewBindings.findChildViewById(rootView, id);
      if (widgetFrame == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a LinearLayout.
      return new PreferenceNoBottomMarginBinding((LinearLayout) rootView, icon, iconFrame, summary,
          title, widgetFrame);
    }
    // getResourceName yields the package:type/entry form, so a missing icon reports 'Missing
    // required view with ID: android:id/icon'.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelper.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
