/*
 * Binds the wire picker layout to typed fields. `inflate` builds the view tree from
 * `R.layout.fragment_wire_picker` and passes it to `bind`, and `bind` can also wrap a tree that
 * was inflated elsewhere. `bind` looks up five `Guideline` views and twenty `WirePickerToggle`
 * views by ID, then hands them all to the constructor. The first lookup that comes back null stops
 * `bind` and reports that ID's resource name, so a binding returned by `bind` always holds every
 * view. All fields are final and set once, and callers read the views straight from them.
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
import com.velnoren.sensi.install.view.WirePickerToggle;

import unnamed.ThrowHelper;

public final class FragmentWirePickerBinding implements ViewBinding {
  /**
   * Root of the bound tree: the same object `bind` was given, cast to `ConstraintLayout`.
   * `getRoot` returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The guideline fields are looked up first in `bind`, in the order 0, 100, 25, 50, 75. A layout
   * missing several of them therefore reports `guideline0` before the others.
   */
  @NonNull
  public final Guideline guideline0;

  @NonNull
  public final Guideline guideline100;

  @NonNull
  public final Guideline guideline25;

  @NonNull
  public final Guideline guideline50;

  @NonNull
  public final Guideline guideline75;

  /**
   * Twenty `WirePickerToggle` fields follow, one per `wire_*` ID. Each field name is its ID in
   * camel case; for example, `R.id.wire_other` becomes `wireOther`.
   */
  @NonNull
  public final WirePickerToggle wireAux;

  @NonNull
  public final WirePickerToggle wireB;

  @NonNull
  public final WirePickerToggle wireC;

  @NonNull
  public final WirePickerToggle wireE;

  @NonNull
  public final WirePickerToggle wireG;

  @NonNull
  public final WirePickerToggle wireL;

  @NonNull
  public final WirePickerToggle wireO;

  @NonNull
  public final WirePickerToggle wireOb;

  @NonNull
  public final WirePickerToggle wireOther;

  @NonNull
  public final WirePickerToggle wireR;

  @NonNull
  public final WirePickerToggle wireRc;

  @NonNull
  public final WirePickerToggle wireRh;

  @NonNull
  public final WirePickerToggle wireW;

  @NonNull
  public final WirePickerToggle wireW1;

  @NonNull
  public final WirePickerToggle wireW2;

  @NonNull
  public final WirePickerToggle wireWe;

  @NonNull
  public final WirePickerToggle wireX;

  @NonNull
  public final WirePickerToggle wireY;

  @NonNull
  public final WirePickerToggle wireY1;

  @NonNull
  public final WirePickerToggle wireY2;

  public FragmentWirePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline0, @NonNull Guideline guideline100, @NonNull Guideline guideline25,
      @NonNull Guideline guideline50, @NonNull Guideline guideline75,
      @NonNull WirePickerToggle wireAux, @NonNull WirePickerToggle wireB,
      @NonNull WirePickerToggle wireC, @NonNull WirePickerToggle wireE,
      @NonNull WirePickerToggle wireG, @NonNull WirePickerToggle wireL,
      @NonNull WirePickerToggle wireO, @NonNull WirePickerToggle wireOb,
      @NonNull WirePickerToggle wireOther, @NonNull WirePickerToggle wireR,
      @NonNull WirePickerToggle wireRc, @NonNull WirePickerToggle wireRh,
      @NonNull WirePickerToggle wireW, @NonNull WirePickerToggle wireW1,
      @NonNull WirePickerToggle wireW2, @NonNull WirePickerToggle wireWe,
      @NonNull WirePickerToggle wireX, @NonNull WirePickerToggle wireY,
      @NonNull WirePickerToggle wireY1, @NonNull WirePickerToggle wireY2) {
    this.rootView = rootView;
    this.guideline0 = guideline0;
    this.guideline100 = guideline100;
    this.guideline25 = guideline25;
    this.guideline50 = guideline50;
    this.guideline75 = guideline75;
    this.wireAux = wireAux;
    this.wireB = wireB;
    this.wireC = wireC;
    this.wireE = wireE;
    this.wireG = wireG;
    this.wireL = wireL;
    this.wireO = wireO;
    this.wireOb = wireOb;
    this.wireOther = wireOther;
    this.wireR = wireR;
    this.wireRc = wireRc;
    this.wireRh = wireRh;
    this.wireW = wireW;
    this.wireW1 = wireW1;
    this.wireW2 = wireW2;
    this.wireWe = wireWe;
    this.wireX = wireX;
    this.wireY = wireY;
    this.wireY1 = wireY1;
    this.wireY2 = wireY2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root gets no layout params from a parent and stays detached until
   * the caller adds it somewhere.
   */
  @NonNull
  public static FragmentWirePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWirePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving `parent` with attach false lets the inflater build layout params from `parent`, while
    // leaving the attach decision to the next step. If `attachToParent` is true and `parent` is
    // null, `parent.addView` throws a `NullPointerException`.
    View root = inflater.inflate(R.layout.fragment_wire_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // `bind` runs after the attach step, so a missing ID is only reported once the root has
    // already been added to `parent`.
    return bind(root);
  }

  @NonNull
  public static FragmentWirePickerBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return, and `id` still
    // holds the ID that failed. The error therefore names the first missing view in lookup order.
    // For example, if `guideline0` is found but `guideline100` is absent, the message ends with
    // the resource name of `R.id.guideline100`.
    missingId: {
      id = R.id.guideline0;
      // `findChildViewById` searches the children of `rootView`, so `rootView` itself is never
      // matched, even if it carries one of these IDs.
      Guideline guideline0 = ViewBindings.findChildViewById(rootView, id);
      if (guideline0 == null) {
        break missingId;
      }

      id = R.id.guideline100;
      Guideline guideline100 = ViewBindings.findChildViewById(rootView, id);
      if (guideline100 == null) {
        break missingId;
      }

      id = R.id.guideline25;
      Guideline guideline25 = ViewBindings.findChildViewById(rootView, id);
      if (guideline25 == null) {
        break missingId;
      }

      id = R.id.guideline50;
      Guideline guideline50 = ViewBindings.findChildViewById(rootView, id);
      if (guideline50 == null) {
        break missingId;
      }

      id = R.id.guideline75;
      Guideline guideline75 = ViewBindings.findChildViewById(rootView, id);
      if (guideline75 == null) {
        break missingId;
      }

      // The toggles are checked after the guidelines, in alphabetical order of their IDs, from
      // `wire_aux` through `wire_y2`.
      id = R.id.wire_aux;
      WirePickerToggle wireAux = ViewBindings.findChildViewById(rootView, id);
      if (wireAux == null) {
        break missingId;
      }

      id = R.id.wire_b;
      WirePickerToggle wireB = ViewBindings.findChildViewById(rootView, id);
      if (wireB == null) {
        break missingId;
      }

      id = R.id.wire_c;
      WirePickerToggle wireC = ViewBindings.findChildViewById(rootView, id);
      if (wireC == null) {
        break missingId;
      }

      id = R.id.wire_e;
      WirePickerToggle wireE = ViewBindings.findChildViewById(rootView, id);
      if (wireE == null) {
        break missingId;
      }

      id = R.id.wire_g;
      WirePickerToggle wireG = ViewBindings.findChildViewById(rootView, id);
      if (wireG == null) {
        break missingId;
      }

      id = R.id.wire_l;
      WirePickerToggle wireL = ViewBindings.findChildViewById(rootView, id);
      if (wireL == null) {
        break missingId;
      }

      id = R.id.wire_o;
      WirePickerToggle wireO = ViewBindings.findChildViewById(rootView, id);
      if (wireO == null) {
        break missingId;
      }

      id = R.id.wire_ob;
      WirePickerToggle wireOb = ViewBindings.findChildViewById(rootView, id);
      if (wireOb == null) {
        break missingId;
      }

      id = R.id.wire_other;
      WirePickerToggle wireOther = ViewBindings.findChildViewById(rootView, id);
      if (wireOther == null) {
        break missingId;
      }

      id = R.id.wire_r;
      WirePickerToggle wireR = ViewBindings.findChildViewById(rootView, id);
      if (wireR == null) {
        break missingId;
      }

      id = R.id.wire_rc;
      WirePickerToggle wireRc = ViewBindings.findChildViewById(rootView, id);
      if (wireRc == null) {
        break missingId;
      }

      id = R.id.wire_rh;
      WirePickerToggle wireRh = ViewBindings.findChildViewById(rootView, id);
      if (wireRh == null) {
        break missingId;
      }

      id = R.id.wire_w;
      WirePickerToggle wireW = ViewBindings.findChildViewById(rootView, id);
      if (wireW == null) {
        break missingId;
      }

      id = R.id.wire_w1;
      WirePickerToggle wireW1 = ViewBindings.findChildViewById(rootView, id);
      if (wireW1 == null) {
        break missingId;
      }

      id = R.id.wire_w2;
      WirePickerToggle wireW2 = ViewBindings.findChildViewById(rootView, id);
      if (wireW2 == null) {
        break missingId;
      }

      id = R.id.wire_we;
      WirePickerToggle wireWe = ViewBindings.findChildViewById(rootView, id);
      if (wireWe == null) {
        break missingId;
      }

      id = R.id.wire_x;
      WirePickerToggle wireX = ViewBindings.findChildViewById(rootView, id);
      if (wireX == null) {
        break missingId;
      }

      id = R.id.wire_y;
      WirePickerToggle wireY = ViewBindings.findChildViewById(rootView, id);
      if (wireY == null) {
        break missingId;
      }

      id = R.id.wire_y1;
      WirePickerToggle wireY1 = ViewBindings.findChildViewById(rootView, id);
      if (wireY1 == null) {
        break missingId;
      }

      id = R.id.wire_y2;
      WirePickerToggle wireY2 = ViewBindings.findChildViewById(rootView, id);
      if (wireY2 == null) {
        break missingId;
      }

      // Reached only when all 25 lookups succeeded. The cast requires `rootView` to be a
      // `ConstraintLayout` and throws a `ClassCastException` otherwise.
      return new FragmentWirePickerBinding((ConstraintLayout) rootView, guideline0, guideline100,
          guideline25, guideline50, guideline75, wireAux, wireB, wireC, wireE, wireG, wireL, wireO,
          wireOb, wireOther, wireR, wireRc, wireRh, wireW, wireW1, wireW2, wireWe, wireX, wireY,
          wireY1, wireY2);
    }
    // `getResourceName` turns the int ID into its full resource name for the message, which
    // requires `id` to exist in the resources of `rootView`.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelper.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
