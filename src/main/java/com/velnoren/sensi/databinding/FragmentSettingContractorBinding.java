/*
 * Binds the contractor settings layout to typed view fields. Either inflate method builds the view
 * tree from R.layout.fragment_setting_contractor and hands its root to bind. bind looks up every
 * required child by ID and passes them all to the constructor. If any ID has no matching view,
 * bind stops at the first missing one and reports its resource name through ThrowHelper. The
 * resulting object keeps final references to the root ConstraintLayout and fifteen child views, so
 * callers reach views through fields instead of repeated lookups.
 */
package com.velnoren.sensi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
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
public final class FragmentSettingContractorBinding implements ViewBinding {

  // The parent view of the layout (an entire fragment).
  public final ConstraintLayout rootView;

  // A view that represents the phone input's loading overlay.
  @NonNull
  public final View phoneInputLoadingOverlay;

  // Loading indicator for the contractor screen.
  @NonNull
  public final AVLoadingIndicatorView pulse;

  // A text view that shows the contractor's address.
  @NonNull
  public final MaterialTextView settingsContractorAddress;

  // A button that represents an action to call a contractor.
  @NonNull
  public final MaterialButton settingsContractorCallButton;

  // A view that prompts the user to enter contractor information.
  @NonNull
  public final MaterialTextView settingsContractorEnterInfo;

  // An image view for the contractor.
  @NonNull
  public final ImageView settingsContractorImageView;

  // A layout presenting the contractor's information and controls.
  @NonNull
  public final LinearLayout settingsContractorInfoPresenter;

  // A view that notifies the user that the contractor's information was not found.
  @NonNull
  public final MaterialTextView settingsContractorNotFound;

  // A text view that displays the contractor's phone number.
  @NonNull
  public final MaterialTextView settingsContractorPhone;

  // A text field that holds the contractor's editable phone information.
  @NonNull
  public final TextInputEditText settingsContractorPhoneEditText;

  // A view for holding the phone text field.
  @NonNull
  public final FrameLayout settingsContractorPhoneInputContainer;

  // A layout widget for styling the contractor's editable phone information.
  @NonNull
  public final TextInputLayout settingsContractorPhoneInputLayout;

  // A button to remove a contractor.
  @NonNull
  public final MaterialButton settingsContractorRemove;

  // A button to save contractor information.
  @NonNull
  public final MaterialButton settingsContractorSaveButton;

  // A section title for the contractor section.
  @NonNull
  public final MaterialTextView settingsContractorTitle;

  /**
   * Stores the given references without checking them. Going through bind guarantees that every
   * child argument is a non-null view found under rootView.
   */
  public FragmentSettingContractorBinding(@NonNull ConstraintLayout rootView,
      @NonNull View phoneInputLoadingOverlay, @NonNull AVLoadingIndicatorView pulse,
      @NonNull MaterialTextView settingsContractorAddress,
      @NonNull MaterialButton settingsContractorCallButton,
      @NonNull MaterialTextView settingsContractorEnterInfo,
      @NonNull ImageView settingsContractorImageView,
      @NonNull LinearLayout settingsContractorInfoPresenter,
      @NonNull MaterialTextView settingsContractorNotFound,
      @NonNull MaterialTextView settingsContractorPhone,
      @NonNull TextInputEditText settingsContractorPhoneEditText,
      @NonNull FrameLayout settingsContractorPhoneInputContainer,
      @NonNull TextInputLayout settingsContractorPhoneInputLayout,
      @NonNull MaterialButton settingsContractorRemove,
      @NonNull MaterialButton settingsContractorSaveButton,
      @NonNull MaterialTextView settingsContractorTitle) {
    // The root is kept apart from the child fields because getRoot returns it as the view that
    // represents the whole layout.
    this.rootView = rootView;
    this.phoneInputLoadingOverlay = phoneInputLoadingOverlay;
    this.pulse = pulse;
    this.settingsContractorAddress = settingsContractorAddress;
    this.settingsContractorCallButton = settingsContractorCallButton;
    this.settingsContractorEnterInfo = settingsContractorEnterInfo;
    this.settingsContractorImageView = settingsContractorImageView;
    this.settingsContractorInfoPresenter = settingsContractorInfoPresenter;
    this.settingsContractorNotFound = settingsContractorNotFound;
    this.settingsContractorPhone = settingsContractorPhone;
    this.settingsContractorPhoneEditText = settingsContractorPhoneEditText;
    this.settingsContractorPhoneInputContainer = settingsContractorPhoneInputContainer;
    this.settingsContractorPhoneInputLayout = settingsContractorPhoneInputLayout;
    this.settingsContractorRemove = settingsContractorRemove;
    this.settingsContractorSaveButton = settingsContractorSaveButton;
    this.settingsContractorTitle = settingsContractorTitle;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers get the concrete root type
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and attachToParent false, so the inflated tree stays detached and its root
   * layout params are not resolved against any container.
   */
  @NonNull
  public static FragmentSettingContractorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingContractorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so that LayoutInflater returns the layout's own
    // root rather than the parent. A non-null parent still supplies the layout params for that
    // root.
    View root = inflater.inflate(R.layout.fragment_setting_contractor, parent, false);
    // Attaching is done by hand after inflation. parent must be non-null whenever attachToParent
    // is true, or this call throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so the returned fields refer to the same views that are
    // now in the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSettingContractorBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the
    // lookup that failed. The error message uses that ID.
    int id;
    // Each null lookup breaks out of this block and skips the constructor call. Lookups run in a
    // fixed order, so only the first missing view is reported. For example, if both pulse and
    // settings_contractor_title are absent, the message names pulse.
    missingId: {
      id = R.id.phone_input_loading_overlay;
      // findChildViewById searches the descendants of rootView. Its generic result is cast to the
      // declared field type on assignment, so a view of the wrong class at this ID would throw a
      // ClassCastException. This field is a plain View, so any view type is accepted here.
      View phoneInputLoadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (phoneInputLoadingOverlay == null) {
        break missingId;
      }

      id = R.id.pulse;
      AVLoadingIndicatorView pulse = ViewBindings.findChildViewById(rootView, id);
      if (pulse == null) {
        break missingId;
      }

      id = R.id.settings_contractor_address;
      MaterialTextView settingsContractorAddress = ViewBindings.findChildViewById(rootView, id);
      if (settingsContractorAddress == null) {
        break missingId;
      }

      id = R.id.settings_contractor_call_button;
      MaterialButton settingsContractorCallButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsContractorCallButton == null) {
        break missingId;
      }

      id = R.id.settings_contractor_enter_info;
      MaterialTextView settingsContractorEnterInfo = ViewBindings.findChildViewById(rootView, id);
      if (settingsContractorEnterInfo == null) {
        break missingId;
      }

      id = R.id.settings_contractor_image_view;
      ImageView settingsContractorImageView = ViewBindings.findChildViewById(rootView, id);
      if (settingsContractorImageView == null) {
        break missingId;
      }

      id = R.id.settings_contractor_info_presenter;
      LinearLayout settingsContractorInfoPresenter = ViewBindings.findChildViewById(rootView, id);
      if (settingsContractorInfoPresenter == null) {
        break missingId;
      }

      id = R.id.settings_contractor_not_found;
      MaterialTextView settingsContractorNotFound = ViewBindings.findChildViewById(rootView, id);
      if (settingsContractorNotFound == null) {
        break missingId;
      }

      id = R.id.settings_contractor_phone;
      MaterialTextView settingsContractorPhone = ViewBindings.findChildViewById(rootView, id);
      if (settingsContractorPhone == null) {
        break missingId;
      }

      id = R.id.settings_contractor_phone_edit_text;
      // The edit text and its TextInputLayout and FrameLayout wrappers are looked up by their own
      // IDs instead of through one another. This means each must carry its ID in the layout file,
      // not just be nested.
      TextInputEditText settingsContractorPhoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (settingsContractorPhoneEditText == null) {
        break missingId;
      }

      id = R.id.settings_contractor_phone_input_container;
      FrameLayout settingsContractorPhoneInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingsContractorPhoneInputContainer == null) {
        break missingId;
      }

      id = R.id.settings_contractor_phone_input_layout;
      TextInputLayout settingsContractorPhoneInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingsContractorPhoneInputLayout == null) {
        break missingId;
      }

      id = R.id.settings_contractor_remove;
      MaterialButton settingsContractorRemove = ViewBindings.findChildViewById(rootView, id);
      if (settingsContractorRemove == null) {
        break missingId;
      }

      id = R.id.settings_contractor_save_button;
      MaterialButton settingsContractorSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsContractorSaveButton == null) {
        break missingId;
      }

      id = R.id.settings_contractor_title;
      MaterialTextView settingsContractorTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsContractorTitle == null) {
        break missingId;
      }

      // The root itself gets no null or type check. A root that is not a ConstraintLayout fails
      // here with a ClassCastException, not with the missing-view message.
      return new FragmentSettingContractorBinding((ConstraintLayout) rootView,
          phoneInputLoadingOverlay, pulse, settingsContractorAddress, settingsContractorCallButton,
          settingsContractorEnterInfo, settingsContractorImageView, settingsContractorInfoPresenter,
          settingsContractorNotFound, settingsContractorPhone, settingsContractorPhoneEditText,
          settingsContractorPhoneInputContainer, settingsContractorPhoneInputLayout,
          settingsContractorRemove, settingsContractorSaveButton, settingsContractorTitle);
    }
    // Reached only through a break. getResourceName turns the numeric ID into the
    // package:type/entry form, so the message names the view, such as one ending in id/pulse.
    ThrowHelper.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    // Java requires a return statement after the fail call, because the compiler cannot tell
    // whether that call returns.
    return null;
  }
}
