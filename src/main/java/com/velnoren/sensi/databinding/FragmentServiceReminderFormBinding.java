package com.velnoren.sensi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoren.sensi.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.wang.avi.AVLoadingIndicatorView;

import unnamed.ThrowHelper;

// A view binding class for inflating and binding a layout resource to an Activity or Fragment for
// easy access to the views.
public final class FragmentServiceReminderFormBinding implements ViewBinding {

  // The parent layout of the form that contains the form frame.
  public final ScrollView rootView;

  // A field that represents the layout containing and styling "Based On".
  @NonNull
  public final TextInputLayout basedOnLayout;

  // A spinner to represent "Based On" options.
  @NonNull
  public final AutoCompleteTextView basedOnSpinner;

  // Closes the service reminder form.
  @NonNull
  public final ImageButton close;

  // A button that deletes a service reminder.
  @NonNull
  public final ImageButton delete;

  // A field that represents the layout containing and styling "Duration".
  @NonNull
  public final TextInputLayout durationLayout;
  
  // A spinner to represent "Duration" options.
  @NonNull
  public final AutoCompleteTextView durationSpinner;

  // The visual container of the service reminder form.
  @NonNull
  public final ConstraintLayout formFrame;

  // The scroll view for the form.
  @NonNull
  public final ScrollView formFrameScrollView;
  
  // A field that represents the layout containing and styling "Last Completed".
  @NonNull
  public final TextInputLayout lastCompletedLayout;

  // A text field that represents the "Last Completed" information.
  @NonNull
  public final TextInputEditText lastCompletedText;

  // A guideline marking the left edge of the fields within the form.
  @NonNull
  public final Guideline leftGuide;

  // Loading indicator view used for form loading processes.
  @NonNull
  public final AVLoadingIndicatorView loadingIndicator;

  // An editable text field that holds a custom name to identify a service reminder.
  @NonNull
  public final TextInputEditText nameInput;

  // A field that represents the layout containing and styling "Name".
  @NonNull
  public final TextInputLayout nameLayout;
  
  // An editable text field that holds notes about a service reminder.
  @NonNull
  public final TextInputEditText notesInput;

  // A field that represents the layout containing and styling "Notes".
  @NonNull
  public final TextInputLayout notesLayout;

  // A field that represents the layout containing and styling the service reminder type.
  @NonNull
  public final TextInputLayout reminderTypeLayout;

  // A spinner to represent all available reminder types.
  @NonNull
  public final AutoCompleteTextView reminderTypeSpinner;

  // A guideline marking the right edge of the fields within the form.
  @NonNull
  public final Guideline rightGuide;

  // A button to save service reminder information.
  @NonNull
  public final MaterialButton save;

  // A text view that shows the title of the form.
  @NonNull
  public final MaterialTextView title;

  // A guideline marking the top edge of the fields within the form.
  @NonNull
  public final Guideline topGuide;

  public FragmentServiceReminderFormBinding(@NonNull ScrollView rootView,
      @NonNull TextInputLayout basedOnLayout, @NonNull AutoCompleteTextView basedOnSpinner,
      @NonNull ImageButton close, @NonNull ImageButton delete,
      @NonNull TextInputLayout durationLayout, @NonNull AutoCompleteTextView durationSpinner,
      @NonNull ConstraintLayout formFrame, @NonNull ScrollView formFrameScrollView,
      @NonNull TextInputLayout lastCompletedLayout, @NonNull TextInputEditText lastCompletedText,
      @NonNull Guideline leftGuide, @NonNull AVLoadingIndicatorView loadingIndicator,
      @NonNull TextInputEditText nameInput, @NonNull TextInputLayout nameLayout,
      @NonNull TextInputEditText notesInput, @NonNull TextInputLayout notesLayout,
      @NonNull TextInputLayout reminderTypeLayout,
      @NonNull AutoCompleteTextView reminderTypeSpinner, @NonNull Guideline rightGuide,
      @NonNull MaterialButton save, @NonNull MaterialTextView title,
      @NonNull Guideline topGuide) {
    this.rootView = rootView;
    this.basedOnLayout = basedOnLayout;
    this.basedOnSpinner = basedOnSpinner;
    this.close = close;
    this.delete = delete;
    this.durationLayout = durationLayout;
    this.durationSpinner = durationSpinner;
    this.formFrame = formFrame;
    this.formFrameScrollView = formFrameScrollView;
    this.lastCompletedLayout = lastCompletedLayout;
    this.lastCompletedText = lastCompletedText;
    this.leftGuide = leftGuide;
    this.loadingIndicator = loadingIndicator;
    this.nameInput = nameInput;
    this.nameLayout = nameLayout;
    this.notesInput = notesInput;
    this.notesLayout = notesLayout;
    this.reminderTypeLayout = reminderTypeLayout;
    this.reminderTypeSpinner = reminderTypeSpinner;
    this.rightGuide = rightGuide;
    this.save = save;
    this.title = title;
    this.topGuide = topGuide;
  }

  /**
   * Returns the view that bind received. This is the same object that is held in
   * formFrameScrollView.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root's layout_* attributes have no parent LayoutParams to be built from.
   * They take no effect until the view is added somewhere with its own params.
   */
  @NonNull
  public static FragmentServiceReminderFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, or addView throws a NullPointerException.
   */
  @NonNull
  public static FragmentServiceReminderFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching. The parent still supplies LayoutParams, but inflate
    // then returns the new root rather than parent, and that root is what bind needs. Attaching
    // happens separately below.
    View root = inflater.inflate(R.layout.fragment_service_reminder_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceReminderFormBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so on a break it still holds the ID that was not
    // found. If several views are missing, only the first one in this order is reported.
    int id;
    // Each lookup is typed by its local variable. A view found under the right ID but of another
    // class fails with a ClassCastException at the assignment, not with the message below.
    missingId: {
      id = R.id.based_on_layout;
      // findChildViewById searches the children of rootView, not rootView itself. A root that is
      // not a ViewGroup yields null for the first lookup.
      TextInputLayout basedOnLayout = ViewBindings.findChildViewById(rootView, id);
      if (basedOnLayout == null) {
        break missingId;
      }

      id = R.id.based_on_spinner;
      AutoCompleteTextView basedOnSpinner = ViewBindings.findChildViewById(rootView, id);
      if (basedOnSpinner == null) {
        break missingId;
      }

      id = R.id.close;
      ImageButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageButton delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.duration_layout;
      TextInputLayout durationLayout = ViewBindings.findChildViewById(rootView, id);
      if (durationLayout == null) {
        break missingId;
      }

      id = R.id.duration_spinner;
      AutoCompleteTextView durationSpinner = ViewBindings.findChildViewById(rootView, id);
      if (durationSpinner == null) {
        break missingId;
      }

      id = R.id.form_frame;
      ConstraintLayout formFrame = ViewBindings.findChildViewById(rootView, id);
      if (formFrame == null) {
        break missingId;
      }

      // The scroll view is the root itself, so it is cast rather than looked up, because a child
      // search never matches the root's own ID. The cast throws ClassCastException if the layout
      // root is not a ScrollView.
      ScrollView formFrameScrollView = (ScrollView) rootView;

      id = R.id.last_completed_layout;
      TextInputLayout lastCompletedLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastCompletedLayout == null) {
        break missingId;
      }

      id = R.id.last_completed_text;
      TextInputEditText lastCompletedText = ViewBindings.findChildViewById(rootView, id);
      if (lastCompletedText == null) {
        break missingId;
      }

      id = R.id.left_guide;
      Guideline leftGuide = ViewBindings.findChildViewById(rootView, id);
      if (leftGuide == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      AVLoadingIndicatorView loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.name_input;
      TextInputEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.name_layout;
      TextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.notes_input;
      TextInputEditText notesInput = ViewBindings.findChildViewById(rootView, id);
      if (notesInput == null) {
        break missingId;
      }

      id = R.id.notes_layout;
      TextInputLayout notesLayout = ViewBindings.findChildViewById(rootView, id);
      if (notesLayout == null) {
        break missingId;
      }

      id = R.id.reminder_type_layout;
      TextInputLayout reminderTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (reminderTypeLayout == null) {
        break missingId;
      }

      id = R.id.reminder_type_spinner;
      AutoCompleteTextView reminderTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (reminderTypeSpinner == null) {
        break missingId;
      }

      id = R.id.right_guide;
      Guideline rightGuide = ViewBindings.findChildViewById(rootView, id);
      if (rightGuide == null) {
        break missingId;
      }

      id = R.id.save;
      MaterialButton save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_guide;
      Guideline topGuide = ViewBindings.findChildViewById(rootView, id);
      if (topGuide == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView and formFrameScrollView receive the
      // same object.
      return new FragmentServiceReminderFormBinding((ScrollView) rootView, basedOnLayout,
          basedOnSpinner, close, delete, durationLayout, durationSpinner, formFrame,
          formFrameScrollView, lastCompletedLayout, lastCompletedText, leftGuide, loadingIndicator,
          nameInput, nameLayout, notesInput, notesLayout, reminderTypeLayout, reminderTypeSpinner,
          rightGuide, save, title, topGuide);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message names
    // the view rather than a number.
    ThrowHelper.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
