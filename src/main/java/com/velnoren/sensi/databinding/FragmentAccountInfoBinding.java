/*
 * Binds the account-info layout to typed fields. inflate builds the tree from
 * R.layout.fragment_account_info and hands its root to bind. bind looks up each required child by
 * id, stops at the first one it cannot find, and otherwise passes every view to the constructor.
 * The result holds only final references, so it shows the tree as it was at bind time and does not
 * follow later view replacements. Callers reach the views through the public fields and the top of
 * the tree through getRoot.
 */
package com.velnoren.sensi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoren.sensi.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import unnamed.ThrowHelper;

public final class FragmentAccountInfoBinding implements ViewBinding {
  /**
   * Wraps the included progress layout in its own binding class instead of exposing a plain View,
   * so the views inside it are reached through this field.
   */
  @NonNull
  public final BlockingProgressIndicatorDarkBinding blockingProgress;

  /**
   * Same object as personalInfoFragmentBaseLayout, because bind passes the root into both fields;
   * getRoot returns this one.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton changePassword;

  @NonNull
  public final MaterialTextView email;

  /**
   * The group and spacer views are typed as plain View, so without a cast only View methods, such
   * as visibility, are available on them.
   */
  @NonNull
  public final View emailGroup;

  @NonNull
  public final MaterialTextView emailLabel;

  @NonNull
  public final View emailSpacer;

  @NonNull
  public final MaterialTextView firstName;

  @NonNull
  public final View firstNameGroup;

  @NonNull
  public final MaterialTextView firstNameLabel;

  @NonNull
  public final View firstNameSpacer;

  @NonNull
  public final MaterialTextView lastName;

  @NonNull
  public final View lastNameGroup;

  @NonNull
  public final MaterialTextView lastNameLabel;

  @NonNull
  public final View lastNameSpacer;

  /**
   * The guidelines are looked up like any other child and must be present, or bind reports
   * left_guide or right_guide as missing.
   */
  @NonNull
  public final Guideline leftGuide;

  /**
   * Not a separate child: bind fills it with the root itself, so changes made through it apply to
   * the whole layout.
   */
  @NonNull
  public final ConstraintLayout personalInfoFragmentBaseLayout;

  @NonNull
  public final MaterialTextView phoneNumber;

  @NonNull
  public final View phoneNumberGroup;

  @NonNull
  public final MaterialTextView phoneNumberLabel;

  @NonNull
  public final View phoneNumberSpacer;

  @NonNull
  public final Guideline rightGuide;

  /**
   * Stores the references as given, with no checks; bind is what ensures none is null, so calling
   * this directly moves that duty to the caller.
   */
  public FragmentAccountInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull BlockingProgressIndicatorDarkBinding blockingProgress,
      @NonNull MaterialButton changePassword, @NonNull MaterialTextView email,
      @NonNull View emailGroup, @NonNull MaterialTextView emailLabel, @NonNull View emailSpacer,
      @NonNull MaterialTextView firstName, @NonNull View firstNameGroup,
      @NonNull MaterialTextView firstNameLabel, @NonNull View firstNameSpacer,
      @NonNull MaterialTextView lastName, @NonNull View lastNameGroup,
      @NonNull MaterialTextView lastNameLabel, @NonNull View lastNameSpacer,
      @NonNull Guideline leftGuide, @NonNull ConstraintLayout personalInfoFragmentBaseLayout,
      @NonNull MaterialTextView phoneNumber, @NonNull View phoneNumberGroup,
      @NonNull MaterialTextView phoneNumberLabel, @NonNull View phoneNumberSpacer,
      @NonNull Guideline rightGuide) {
    this.rootView = rootView;
    this.blockingProgress = blockingProgress;
    this.changePassword = changePassword;
    this.email = email;
    this.emailGroup = emailGroup;
    this.emailLabel = emailLabel;
    this.emailSpacer = emailSpacer;
    this.firstName = firstName;
    this.firstNameGroup = firstNameGroup;
    this.firstNameLabel = firstNameLabel;
    this.firstNameSpacer = firstNameSpacer;
    this.lastName = lastName;
    this.lastNameGroup = lastNameGroup;
    this.lastNameLabel = lastNameLabel;
    this.lastNameSpacer = lastNameSpacer;
    this.leftGuide = leftGuide;
    this.personalInfoFragmentBaseLayout = personalInfoFragmentBaseLayout;
    this.phoneNumber = phoneNumber;
    this.phoneNumberGroup = phoneNumberGroup;
    this.phoneNumberLabel = phoneNumberLabel;
    this.phoneNumberSpacer = phoneNumberSpacer;
    this.rightGuide = rightGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Part of the ViewBinding contract; it gives callers the top of the tree so they can place it
    // in a hierarchy.
    return rootView;
  }

  @NonNull
  public static FragmentAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML root's layout params are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the inflater return the layout's own root instead of
    // parent, which bind needs. parent still supplies layout params, and the explicit addView
    // below does any attaching.
    View root = inflater.inflate(R.layout.fragment_account_info, parent, false);
    // A true attachToParent needs a non-null parent, or the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountInfoBinding bind(@NonNull View rootView) {
    // Holds the id being searched for, so when a lookup fails it still names that view after the
    // labeled block is left.
    int id;
    missingId: {
      id = R.id.blocking_progress;
      // Lookups run in a fixed order and stop at the first null, so if several views are absent
      // only the first of them is reported; here that would be blocking_progress.
      View blockingProgress = ViewBindings.findChildViewById(rootView, id);
      if (blockingProgress == null) {
        break missingId;
      }
      // The found view becomes the root of the nested binding, and its bind runs before any of the
      // later lookups.
      BlockingProgressIndicatorDarkBinding binding_blockingProgress = BlockingProgressIndicatorDarkBinding.bind(blockingProgress);

      id = R.id.change_password;
      MaterialButton changePassword = ViewBindings.findChildViewById(rootView, id);
      if (changePassword == null) {
        break missingId;
      }

      id = R.id.email;
      // Each assignment to a typed local carries a checked cast, so a view with this id but of
      // another class raises ClassCastException instead of being reported missing.
      MaterialTextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_group;
      View emailGroup = ViewBindings.findChildViewById(rootView, id);
      if (emailGroup == null) {
        break missingId;
      }

      id = R.id.email_label;
      MaterialTextView emailLabel = ViewBindings.findChildViewById(rootView, id);
      if (emailLabel == null) {
        break missingId;
      }

      id = R.id.email_spacer;
      View emailSpacer = ViewBindings.findChildViewById(rootView, id);
      if (emailSpacer == null) {
        break missingId;
      }

      id = R.id.first_name;
      MaterialTextView firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.first_name_group;
      View firstNameGroup = ViewBindings.findChildViewById(rootView, id);
      if (firstNameGroup == null) {
        break missingId;
      }

      id = R.id.first_name_label;
      MaterialTextView firstNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstNameLabel == null) {
        break missingId;
      }

      id = R.id.first_name_spacer;
      View firstNameSpacer = ViewBindings.findChildViewById(rootView, id);
      if (firstNameSpacer == null) {
        break missingId;
      }

      id = R.id.last_name;
      MaterialTextView lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.last_name_group;
      View lastNameGroup = ViewBindings.findChildViewById(rootView, id);
      if (lastNameGroup == null) {
        break missingId;
      }

      id = R.id.last_name_label;
      MaterialTextView lastNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (lastNameLabel == null) {
        break missingId;
      }

      id = R.id.last_name_spacer;
      View lastNameSpacer = ViewBindings.findChildViewById(rootView, id);
      if (lastNameSpacer == null) {
        break missingId;
      }

      id = R.id.left_guide;
      Guideline leftGuide = ViewBindings.findChildViewById(rootView, id);
      if (leftGuide == null) {
        break missingId;
      }

      // The root is reused, not looked up. If it is not a ConstraintLayout, this cast throws
      // ClassCastException here, before the phone lookups run.
      ConstraintLayout personalInfoFragmentBaseLayout = (ConstraintLayout) rootView;

      id = R.id.phone_number;
      MaterialTextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.phone_number_group;
      View phoneNumberGroup = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberGroup == null) {
        break missingId;
      }

      id = R.id.phone_number_label;
      MaterialTextView phoneNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberLabel == null) {
        break missingId;
      }

      id = R.id.phone_number_spacer;
      View phoneNumberSpacer = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberSpacer == null) {
        break missingId;
      }

      id = R.id.right_guide;
      Guideline rightGuide = ViewBindings.findChildViewById(rootView, id);
      if (rightGuide == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again for rootView, so both
      // layout fields hold the same object.
      return new FragmentAccountInfoBinding((ConstraintLayout) rootView, binding_blockingProgress,
          changePassword, email, emailGroup, emailLabel, emailSpacer, firstName, firstNameGroup,
          firstNameLabel, firstNameSpacer, lastName, lastNameGroup, lastNameLabel, lastNameSpacer,
          leftGuide, personalInfoFragmentBaseLayout, phoneNumber, phoneNumberGroup,
          phoneNumberLabel, phoneNumberSpacer, rightGuide);
    }
    // Only a break from the block above lands here. id still holds the failing id, and
    // getResourceName turns it into a readable name such as com.velnoren.sensi:id/email.
    ThrowHelper.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    // Java requires a return on this path, because the compiler treats ThrowHelper.fail as an
    // ordinary call that may come back.
    return null;
  }
}
