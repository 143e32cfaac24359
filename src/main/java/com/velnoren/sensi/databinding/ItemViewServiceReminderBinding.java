/*
 * Wraps the item_view_service_reminder view tree, a MaterialCardView root, in a holder with typed
 * references to its eleven required children. These are the call-contractor and mark-complete
 * buttons, the next-service info button, a ServiceReminderProgressIndicator and seven text views
 * for the reminder's name, type, notes, last-completed label and value, and next-service title and
 * date. Both inflate overloads end in bind, which also accepts a view that is already inflated.
 * bind checks the ids one at a time, stops at the first one that is not found and passes its
 * resource name to ThrowHelper.fail. The holder is built and the root cast only when all eleven
 * lookups succeed.
 */
package com.velnoren.sensi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoren.sensi.R;
import com.velnoren.sensi.servicereminders.ServiceReminderProgressIndicator;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import unnamed.ThrowHelper;

public final class ItemViewServiceReminderBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  /**
   * One of two MaterialButton fields, with markCompleteButton. Each refers to the child found
   * under its own id in bind.
   */
  @NonNull
  public final MaterialButton callContractorButton;

  @NonNull
  public final MaterialTextView lastCompletedLabel;

  @NonNull
  public final MaterialTextView lastCompletedText;

  @NonNull
  public final MaterialButton markCompleteButton;

  @NonNull
  public final MaterialTextView nextServiceDate;

  /**
   * An ImageButton, unlike the two MaterialButton fields, so code using it cannot rely on
   * MaterialButton methods.
   */
  @NonNull
  public final ImageButton nextServiceInfoButton;

  @NonNull
  public final MaterialTextView nextServiceTitle;

  @NonNull
  public final MaterialTextView notes;

  /**
   * Typed as this app's ServiceReminderProgressIndicator. The lookup in bind returns the view
   * under progress_indicator as that type.
   */
  @NonNull
  public final ServiceReminderProgressIndicator progressIndicator;

  @NonNull
  public final MaterialTextView reminderName;

  @NonNull
  public final MaterialTextView reminderType;

  public ItemViewServiceReminderBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton callContractorButton, @NonNull MaterialTextView lastCompletedLabel,
      @NonNull MaterialTextView lastCompletedText, @NonNull MaterialButton markCompleteButton,
      @NonNull MaterialTextView nextServiceDate, @NonNull ImageButton nextServiceInfoButton,
      @NonNull MaterialTextView nextServiceTitle, @NonNull MaterialTextView notes,
      @NonNull ServiceReminderProgressIndicator progressIndicator,
      @NonNull MaterialTextView reminderName, @NonNull MaterialTextView reminderType) {
    // Each field is assigned once here and never changes, so a holder always refers to the views
    // it was built with.
    this.rootView = rootView;
    this.callContractorButton = callContractorButton;
    this.lastCompletedLabel = lastCompletedLabel;
    this.lastCompletedText = lastCompletedText;
    this.markCompleteButton = markCompleteButton;
    this.nextServiceDate = nextServiceDate;
    this.nextServiceInfoButton = nextServiceInfoButton;
    this.nextServiceTitle = nextServiceTitle;
    this.notes = notes;
    this.progressIndicator = progressIndicator;
    this.reminderName = reminderName;
    this.reminderType = reminderType;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewServiceReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewServiceReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so layout params are built for it without
    // adding the view. The view is added only when attachToParent is true, and that case needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_view_service_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewServiceReminderBinding bind(@NonNull View rootView) {
    // Required child views are looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // The ids are checked in alphabetical order of their names, from call_contractor_button to
      // reminder_type, so any failure names the alphabetically first missing id.
      id = R.id.call_contractor_button;
      MaterialButton callContractorButton = ViewBindings.findChildViewById(rootView, id);
      if (callContractorButton == null) {
        break missingId;
      }

      id = R.id.last_completed_label;
      MaterialTextView lastCompletedLabel = ViewBindings.findChildViewById(rootView, id);
      if (lastCompletedLabel == null) {
        break missingId;
      }

      id = R.id.last_completed_text;
      MaterialTextView lastCompletedText = ViewBindings.findChildViewById(rootView, id);
      if (lastCompletedText == null) {
        break missingId;
      }

      id = R.id.mark_complete_button;
      MaterialButton markCompleteButton = ViewBindings.findChildViewById(rootView, id);
      if (markCompleteButton == null) {
        break missingId;
      }

      id = R.id.next_service_date;
      MaterialTextView nextServiceDate = ViewBindings.findChildViewById(rootView, id);
      if (nextServiceDate == null) {
        break missingId;
      }

      id = R.id.next_service_info_button;
      ImageButton nextServiceInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (nextServiceInfoButton == null) {
        break missingId;
      }

      id = R.id.next_service_title;
      MaterialTextView nextServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (nextServiceTitle == null) {
        break missingId;
      }

      id = R.id.notes;
      MaterialTextView notes = ViewBindings.findChildViewById(rootView, id);
      if (notes == null) {
        break missingId;
      }

      id = R.id.progress_indicator;
      // The lookup returns the found view as a ServiceReminderProgressIndicator, so a view of
      // another class under progress_indicator does not fit this type.
      ServiceReminderProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.reminder_name;
      MaterialTextView reminderName = ViewBindings.findChildViewById(rootView, id);
      if (reminderName == null) {
        break missingId;
      }

      id = R.id.reminder_type;
      MaterialTextView reminderType = ViewBindings.findChildViewById(rootView, id);
      if (reminderType == null) {
        break missingId;
      }

      // The root is cast only after all eleven children are found. A root that is not a
      // MaterialCardView throws a ClassCastException here instead of producing a missing-id
      // message.
      return new ItemViewServiceReminderBinding((MaterialCardView) rootView, callContractorButton,
          lastCompletedLabel, lastCompletedText, markCompleteButton, nextServiceDate,
          nextServiceInfoButton, nextServiceTitle, notes, progressIndicator, reminderName,
          reminderType);
    }
    // id holds the failed lookup. If every view up to notes is found but progress_indicator is
    // missing, that id's resource name is reported and reminder_name and reminder_type are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelper.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if ThrowHelper.fail returns.
    return null;
  }
}
