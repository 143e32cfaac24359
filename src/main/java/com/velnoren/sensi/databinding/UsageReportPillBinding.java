/*
 * Binds the usage_report_pill layout, whose root is itself a MaterialCardView holding one required
 * MaterialTextView. inflate creates the tree and passes its root to bind. bind looks up the text
 * by ID and reports that ID's resource name if the text is absent.
 */
package com.velnoren.sensi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoren.sensi.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import unnamed.ThrowHelper;

public final class UsageReportPillBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  /**
   * Same object as rootView. bind gets it by casting the root, because the child lookup searches
   * only beneath the root and never matches the root itself.
   */
  @NonNull
  public final MaterialCardView asOfTimeCard;

  @NonNull
  public final MaterialTextView asOfTimeText;

  public UsageReportPillBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView asOfTimeCard, @NonNull MaterialTextView asOfTimeText) {
    this.rootView = rootView;
    this.asOfTimeCard = asOfTimeCard;
    this.asOfTimeText = asOfTimeText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static UsageReportPillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UsageReportPillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, reaches bind; addView attaches it
    // afterward when asked.
    View root = inflater.inflate(R.layout.usage_report_pill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UsageReportPillBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type throws ClassCastException
      // instead of producing a missing-ID message.
      MaterialCardView asOfTimeCard = (MaterialCardView) rootView;

      id = R.id.as_of_time_text;
      MaterialTextView asOfTimeText = ViewBindings.findChildViewById(rootView, id);
      if (asOfTimeText == null) {
        break missingId;
      }

      return new UsageReportPillBinding((MaterialCardView) rootView, asOfTimeCard, asOfTimeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelper.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
