/*
 * Binds the energy_program_fragment layout: a RelativeLayout root containing a card, a message
 * text view and a RecyclerView. Both inflate overloads end in bind, which finds the card, the text
 * and the RecyclerView by ID in that order. It creates the binding only when all three exist;
 * otherwise the resource name of the first missing one goes to ThrowHelper.fail.
 * energyProgramLayout is not looked up but is the root itself.
 */
package com.velnoren.sensi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoren.sensi.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import unnamed.ThrowHelper;

public final class EnergyProgramFragmentBinding implements ViewBinding {
  public final RelativeLayout rootView;

  @NonNull
  public final MaterialCardView energyProgramDescriptionMessageContainer;

  @NonNull
  public final MaterialTextView energyProgramDescriptionMessageText;

  /**
   * Holds the same object as rootView.
   */
  @NonNull
  public final RelativeLayout energyProgramLayout;

  @NonNull
  public final RecyclerView energyProgramRecyclerView;

  /**
   * Keeps the references as passed; bind supplies the cast root twice, as rootView and as
   * energyProgramLayout.
   */
  public EnergyProgramFragmentBinding(RelativeLayout rootView,
      MaterialCardView energyProgramDescriptionMessageContainer,
      MaterialTextView energyProgramDescriptionMessageText,
      RelativeLayout energyProgramLayout, RecyclerView energyProgramRecyclerView) {
    this.rootView = rootView;
    this.energyProgramDescriptionMessageContainer = energyProgramDescriptionMessageContainer;
    this.energyProgramDescriptionMessageText = energyProgramDescriptionMessageText;
    this.energyProgramLayout = energyProgramLayout;
    this.energyProgramRecyclerView = energyProgramRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnergyProgramFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent container, leaving the result unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnergyProgramFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params to the inflater. Attaching happens through addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.energy_program_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnergyProgramFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.energy_program_description_message_container;
      // findChildViewById searches below rootView and yields null when no view has the ID.
      MaterialCardView energyProgramDescriptionMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (energyProgramDescriptionMessageContainer == null) {
        break missingId;
      }

      id = R.id.energy_program_description_message_text;
      MaterialTextView energyProgramDescriptionMessageText = ViewBindings.findChildViewById(rootView, id);
      if (energyProgramDescriptionMessageText == null) {
        break missingId;
      }

      // Cast of the root; a root that is not a RelativeLayout throws ClassCastException.
      RelativeLayout energyProgramLayout = (RelativeLayout) rootView;

      id = R.id.energy_program_recycler_view;
      RecyclerView energyProgramRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (energyProgramRecyclerView == null) {
        break missingId;
      }

      return new EnergyProgramFragmentBinding((RelativeLayout) rootView,
          energyProgramDescriptionMessageContainer, energyProgramDescriptionMessageText,
          energyProgramLayout, energyProgramRecyclerView);
    }
    // If the card is present but the RecyclerView is absent, id still holds
    // energy_program_recycler_view here, so that name appears in the message.
    ThrowHelper.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
