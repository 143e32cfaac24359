/*
 * Gives typed access to the view_label_wires_box layout: a LinearLayout root and a child
 * LinearLayout with id wires_box. Both inflate overloads build the tree and hand it to bind, which
 * either returns a binding holding both views or reports the missing child id.
 */
package com.velnoren.sensi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoren.sensi.R;

import unnamed.ThrowHelper;

public final class ViewLabelWiresBoxBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout wiresBox;

  public ViewLabelWiresBoxBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout wiresBox) {
    this.rootView = rootView;
    this.wiresBox = wiresBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLabelWiresBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLabelWiresBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, with parent used only to build layout params.
    // Attaching happens on the next lines, so passing attachToParent as true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_label_wires_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLabelWiresBoxBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.wires_box;
      LinearLayout wiresBox = ViewBindings.findChildViewById(rootView, id);
      if (wiresBox == null) {
        break missingId;
      }

      return new ViewLabelWiresBoxBinding((LinearLayout) rootView, wiresBox);
    }
    // This line is reached only through the break, and id still holds the lookup that failed.
    // getResourceName turns that id into a full package:id/wires_box style name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelper.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
