/*
 * Gives typed access to the view_name_your_thermostat_main layout: a RelativeLayout root holding a
 * RecyclerView list, an AVLoadingIndicatorView and two TextViews. inflate creates the tree and
 * passes it to bind, which resolves the four children by id in order. A binding is built only when
 * all four are found; otherwise the first missing id is reported through ThrowHelper.fail.
 */
package com.velnoren.sensi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoren.sensi.R;
import com.wang.avi.AVLoadingIndicatorView;

import unnamed.ThrowHelper;

public final class ViewNameYourThermostatMainBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView nameListView;

  @NonNull
  public final AVLoadingIndicatorView pulse;

  @NonNull
  public final TextView thermostatNameDesc;

  @NonNull
  public final TextView thermostatNameListTitle;

  public ViewNameYourThermostatMainBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView nameListView, @NonNull AVLoadingIndicatorView pulse,
      @NonNull TextView thermostatNameDesc, @NonNull TextView thermostatNameListTitle) {
    this.rootView = rootView;
    this.nameListView = nameListView;
    this.pulse = pulse;
    this.thermostatNameDesc = thermostatNameDesc;
    this.thermostatNameListTitle = thermostatNameListTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNameYourThermostatMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNameYourThermostatMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so that attachToParent alone decides whether
    // parent.addView runs. That call needs a non-null parent.
    View root = inflater.inflate(R.layout.view_name_your_thermostat_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNameYourThermostatMainBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run as name_list_view, pulse, thermostat_name_desc, thermostat_name_list_title, and
    // each one sets id before searching. If the list and pulse resolve but thermostat_name_desc
    // does not, the block exits with id equal to R.id.thermostat_name_desc, and the title is never
    // looked up.
    missingId: {
      id = R.id.name_list_view;
      RecyclerView nameListView = ViewBindings.findChildViewById(rootView, id);
      if (nameListView == null) {
        break missingId;
      }

      id = R.id.pulse;
      AVLoadingIndicatorView pulse = ViewBindings.findChildViewById(rootView, id);
      if (pulse == null) {
        break missingId;
      }

      id = R.id.thermostat_name_desc;
      TextView thermostatNameDesc = ViewBindings.findChildViewById(rootView, id);
      if (thermostatNameDesc == null) {
        break missingId;
      }

      id = R.id.thermostat_name_list_title;
      TextView thermostatNameListTitle = ViewBindings.findChildViewById(rootView, id);
      if (thermostatNameListTitle == null) {
        break missingId;
      }

      // This line is only reached after all four lookups return non-null. The cast requires the
      // layout root to be a RelativeLayout.
      return new ViewNameYourThermostatMainBinding((RelativeLayout) rootView, nameListView, pulse,
          thermostatNameDesc, thermostatNameListTitle);
    }
    // getResourceName converts the failing id into its full resource name, so the message names
    // the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelper.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
