/*
 * Wraps the fragment_wifi_status layout in typed references to its RelativeLayout root and five
 * required children. Both inflate overloads build the layout and call bind. bind looks up the
 * children in a fixed order and constructs the holder only when all five are found. Otherwise it
 * stops at the first missing one and reports its resource name.
 */
package com.velnoren.sensi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoren.sensi.R;

import unnamed.ThrowHelper;

public final class FragmentWifiStatusBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * bottomContainer and the three option layouts are all LinearLayouts, so each can hold further
   * views that callers reach through these references.
   */
  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final LinearLayout connectedOption;

  @NonNull
  public final TextView helpTextView;

  @NonNull
  public final LinearLayout notConnectedOption;

  @NonNull
  public final LinearLayout onlineOption;

  /**
   * Assigns the arguments directly with no checks, so a caller other than bind must supply views
   * from the same inflated layout.
   */
  public FragmentWifiStatusBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomContainer, @NonNull LinearLayout connectedOption,
      @NonNull TextView helpTextView, @NonNull LinearLayout notConnectedOption,
      @NonNull LinearLayout onlineOption) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.connectedOption = connectedOption;
    this.helpTextView = helpTextView;
    this.notConnectedOption = notConnectedOption;
    this.onlineOption = onlineOption;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWifiStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, returning a detached root with no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWifiStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so inflate returns the layout root; attaching is done
    // separately, and a null parent with attachToParent true throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.fragment_wifi_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWifiStatusBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break exits with the ID of the first missing view for
    // the message after the block.
    missingId: {
      id = R.id.bottom_container;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.connected_option;
      LinearLayout connectedOption = ViewBindings.findChildViewById(rootView, id);
      if (connectedOption == null) {
        break missingId;
      }

      id = R.id.help_text_view;
      TextView helpTextView = ViewBindings.findChildViewById(rootView, id);
      if (helpTextView == null) {
        break missingId;
      }

      id = R.id.not_connected_option;
      LinearLayout notConnectedOption = ViewBindings.findChildViewById(rootView, id);
      if (notConnectedOption == null) {
        break missingId;
      }

      id = R.id.online_option;
      LinearLayout onlineOption = ViewBindings.findChildViewById(rootView, id);
      if (onlineOption == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other type throws
      // ClassCastException.
      return new FragmentWifiStatusBinding((RelativeLayout) rootView, bottomContainer,
          connectedOption, helpTextView, notConnectedOption, onlineOption);
    }
    // Only a break reaches this line; getResourceName gives the missing ID as "package:type/name".
    ThrowHelper.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
