/*
 * Holds typed references to the views of an inflated card layout with a LinearLayout root: two
 * buttons, an info button, a title text and a CardView. Both inflate overloads inflate the layout
 * and pass the new root to bind. bind finds each required child once, in a fixed order, and throws
 * as soon as one is missing.
 */
package com.velnoren.sensi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoren.sensi.R;

public final class EnergyProgramCardViewBinding implements ViewBinding {
  /**
   * Holds the same object as energyProgramCardViewLayout, because bind stores the cast root in
   * both fields.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button dontShowAgainButton;

  @NonNull
  public final AppCompatButton energyProgramCardInfoButton;

  @NonNull
  public final TextView energyProgramCardTitleText;

  @NonNull
  public final CardView energyProgramCardView;

  @NonNull
  public final LinearLayout energyProgramCardViewLayout;

  @NonNull
  public final Button skipForNowButton;

  public EnergyProgramCardViewBinding(@NonNull LinearLayout rootView,
      @NonNull Button dontShowAgainButton, @NonNull AppCompatButton energyProgramCardInfoButton,
      @NonNull TextView energyProgramCardTitleText, @NonNull CardView energyProgramCardView,
      @NonNull LinearLayout energyProgramCardViewLayout, @NonNull Button skipForNowButton) {
    this.rootView = rootView;
    this.dontShowAgainButton = dontShowAgainButton;
    this.energyProgramCardInfoButton = energyProgramCardInfoButton;
    this.energyProgramCardTitleText = energyProgramCardTitleText;
    this.energyProgramCardView = energyProgramCardView;
    this.energyProgramCardViewLayout = energyProgramCardViewLayout;
    this.skipForNowButton = skipForNowButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnergyProgramCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnergyProgramCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that layout params can be built for the root. Attaching is left
    // to addView below, so parent must be non-null whenever attachToParent is true, or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.energy_program_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnergyProgramCardViewBinding bind(@NonNull View rootView) {
    // Holds the ID of the latest lookup, so after a break it names the view that was not found.
    // Only the first missing view in lookup order is reported.
    int id;
    missingId: {
      id = R.id.dont_show_again_button;
      Button dontShowAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (dontShowAgainButton == null) {
        break missingId;
      }

      id = R.id.energy_program_card_info_button;
      AppCompatButton energyProgramCardInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (energyProgramCardInfoButton == null) {
        break missingId;
      }

      id = R.id.energy_program_card_title_text;
      TextView energyProgramCardTitleText = ViewBindings.findChildViewById(rootView, id);
      if (energyProgramCardTitleText == null) {
        break missingId;
      }

      id = R.id.energy_program_card_view;
      CardView energyProgramCardView = ViewBindings.findChildViewById(rootView, id);
      if (energyProgramCardView == null) {
        break missingId;
      }

      // The root itself fills this field. The cast throws a ClassCastException for a root that is
      // not a LinearLayout, and it does so before the skip button is looked up.
      LinearLayout energyProgramCardViewLayout = (LinearLayout) rootView;

      id = R.id.skip_for_now_button;
      Button skipForNowButton = ViewBindings.findChildViewById(rootView, id);
      if (skipForNowButton == null) {
        break missingId;
      }

      return new EnergyProgramCardViewBinding((LinearLayout) rootView, dontShowAgainButton,
          energyProgramCardInfoButton, energyProgramCardTitleText, energyProgramCardView,
          energyProgramCardViewLayout, skipForNowButton);
    }
    // This line is reached only through a break. For example, if the title text is absent, the
    // first two lookups succeed and id stays at R.id.energy_program_card_title_text. The message
    // then ends with that ID's full resource name, of the form
    // package:id/energy_program_card_title_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
