package com.velnoren.sensi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoren.sensi.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import unnamed.ThrowHelper;

// A view binding class for inflating and binding a layout resource to an Activity or Fragment for
// easy access to the views.
public final class FragmentServiceRemindersBinding implements ViewBinding {

  // The parent layout of the Service Reminders landing page that houses the data and error views.
  public final ConstraintLayout rootView;

  // The recycler view that houses all the service reminder items.
  @NonNull
  public final RecyclerView dataAvailable;

  // A group for the views that appear when an error occurs on the service reminder landing page.
  @NonNull
  public final Group errorGroup;

  // A text view that provides an error message when an error occurs.
  @NonNull
  public final MaterialTextView errorMessage;

  // A text view shown when no service reminders are available.
  @NonNull
  public final MaterialTextView noDataAvailable;

  // The parent layout container of the service reminders landing page.
  @NonNull
  public final ConstraintLayout serviceReminderLayout;

  // A button that lets the user try again, usually displayed after an error message.
  @NonNull
  public final MaterialButton tryAgainButton;

  public FragmentServiceRemindersBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView dataAvailable, @NonNull Group errorGroup,
      @NonNull MaterialTextView errorMessage, @NonNull MaterialTextView noDataAvailable,
      @NonNull ConstraintLayout serviceReminderLayout, @NonNull MaterialButton tryAgainButton) {
    this.rootView = rootView;
    this.dataAvailable = dataAvailable;
    this.errorGroup = errorGroup;
    this.errorMessage = errorMessage;
    this.noDataAvailable = noDataAvailable;
    this.serviceReminderLayout = serviceReminderLayout;
    this.tryAgainButton = tryAgainButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceRemindersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceRemindersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the new root instead of parent, while the parent still shapes
    // its LayoutParams.
    View root = inflater.inflate(R.layout.fragment_service_reminders, parent, false);
    // parent must be non-null here, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceRemindersBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so the message names the first missing
    // view in this order.
    int id;
    missingId: {
      id = R.id.data_available;
      RecyclerView dataAvailable = ViewBindings.findChildViewById(rootView, id);
      if (dataAvailable == null) {
        break missingId;
      }

      id = R.id.error_group;
      Group errorGroup = ViewBindings.findChildViewById(rootView, id);
      if (errorGroup == null) {
        break missingId;
      }

      id = R.id.error_message;
      MaterialTextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.no_data_available;
      MaterialTextView noDataAvailable = ViewBindings.findChildViewById(rootView, id);
      if (noDataAvailable == null) {
        break missingId;
      }

      // The layout container is the root itself, so it is cast rather than found as a child, and
      // it throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout serviceReminderLayout = (ConstraintLayout) rootView;

      id = R.id.try_again_button;
      MaterialButton tryAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainButton == null) {
        break missingId;
      }

      // serviceReminderLayout and rootView are the same object.
      return new FragmentServiceRemindersBinding((ConstraintLayout) rootView, dataAvailable,
          errorGroup, errorMessage, noDataAvailable, serviceReminderLayout, tryAgainButton);
    }
    ThrowHelper.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
