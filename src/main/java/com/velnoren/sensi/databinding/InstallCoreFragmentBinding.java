/*
 * Binds the install core layout: a `LinearLayout` root with two `LinearLayout` descendants,
 * `bottom_stack` and `install_content_container`. `inflate` creates the tree detached, adds it to
 * `parent` when asked, then calls `bind`. `bind` looks up both containers and builds the binding.
 * The first ID not found is reported by its resource name through `ThrowHelper.fail`.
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

public final class InstallCoreFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomStack;

  @NonNull
  public final LinearLayout installContentContainer;

  public InstallCoreFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomStack, @NonNull LinearLayout installContentContainer) {
    this.rootView = rootView;
    this.bottomStack = bottomStack;
    this.installContentContainer = installContentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InstallCoreFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InstallCoreFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing `parent` with attach false applies the parent's layout params while keeping
    // attachment under the flag's control. `attachToParent` true with a null `parent` throws a
    // `NullPointerException` on `addView`.
    View root = inflater.inflate(R.layout.install_core_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstallCoreFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // `bottom_stack` is looked up before `install_content_container`, so if both are absent, the
      // message names `bottom_stack`.
      id = R.id.bottom_stack;
      LinearLayout bottomStack = ViewBindings.findChildViewById(rootView, id);
      if (bottomStack == null) {
        break missingId;
      }

      id = R.id.install_content_container;
      LinearLayout installContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (installContentContainer == null) {
        break missingId;
      }

      // The root must itself be a `LinearLayout`, or this cast throws a `ClassCastException`.
      return new InstallCoreFragmentBinding((LinearLayout) rootView, bottomStack,
          installContentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelper.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
