/*
 * Holds typed references to the title and summary text views of the service_reminder_preferences
 * layout, together with its LinearLayout root. Both inflate overloads lead into bind, and bind
 * also works on any tree that is already inflated. It looks up the summary first, then the title,
 * and builds the binding only when both are found. On the first missing view it stops and reports
 * that view's resource name through ThrowHelper.fail.
 */
package com.velnoren.sensi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoren.sensi.R;
import com.google.android.material.textview.MaterialTextView;

import unnamed.ThrowHelper;

public final class ServiceReminderPreferencesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialTextView serviceReminderPreferenceSummary;

  @NonNull
  public final MaterialTextView serviceReminderPreferenceTitle;

  public ServiceReminderPreferencesBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView serviceReminderPreferenceSummary,
      @NonNull MaterialTextView serviceReminderPreferenceTitle) {
    this.rootView = rootView;
    this.serviceReminderPreferenceSummary = serviceReminderPreferenceSummary;
    this.serviceReminderPreferenceTitle = serviceReminderPreferenceTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceReminderPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceReminderPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for its layout params. Attaching happens below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.service_reminder_preferences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceReminderPreferencesBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and the first null decides the message. If the summary is found
    // but the title is not, id is left at service_reminder_preference_title and that name is what
    // gets reported.
    missingId: {
      id = R.id.service_reminder_preference_summary;
      MaterialTextView serviceReminderPreferenceSummary = ViewBindings.findChildViewById(rootView, id);
      if (serviceReminderPreferenceSummary == null) {
        break missingId;
      }

      id = R.id.service_reminder_preference_title;
      MaterialTextView serviceReminderPreferenceTitle = ViewBindings.findChildViewById(rootView, id);
      if (serviceReminderPreferenceTitle == null) {
        break missingId;
      }

      return new ServiceReminderPreferencesBinding((LinearLayout) rootView,
          serviceReminderPreferenceSummary, serviceReminderPreferenceTitle);
    }
    // getResourceName turns the int id into a readable name of the form package:type/entry, so the
    // message names the view rather than showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelper.fail("Missing required view with ID: ".concat(missingId));
    // A non-void method must end in a return, so this line is required even though the fail call
    // comes first.
    return null;
  }
}
