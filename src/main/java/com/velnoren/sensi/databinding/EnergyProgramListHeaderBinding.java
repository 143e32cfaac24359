/*
 * Binds the energy_program_list_header layout, a LinearLayout root with one header TextView.
 * inflate creates the views, and bind finds the header by ID. It builds the binding only when the
 * header is present; otherwise it reports the header's resource name through ThrowHelper.fail.
 */
package com.velnoren.sensi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoren.sensi.R;

import unnamed.ThrowHelper;

public final class EnergyProgramListHeaderBinding implements ViewBinding {
  public final LinearLayout rootView;

  @NonNull
  public final TextView energyProgramHeader;

  public EnergyProgramListHeaderBinding(LinearLayout rootView,
      TextView energyProgramHeader) {
    this.rootView = rootView;
    this.energyProgramHeader = energyProgramHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnergyProgramListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the view is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnergyProgramListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.energy_program_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnergyProgramListHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.energy_program_header;
      TextView energyProgramHeader = ViewBindings.findChildViewById(rootView, id);
      if (energyProgramHeader == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new EnergyProgramListHeaderBinding((LinearLayout) rootView, energyProgramHeader);
    }
    ThrowHelper.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
