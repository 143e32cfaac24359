/*
 * Holds typed references to the views of the view_connect_wires_color_touch layout, so callers can
 * reach them without their own findViewById calls. Both inflate overloads build the view tree from
 * that layout and hand its root to bind. bind looks up each required child by id in a fixed order,
 * and it calls the constructor only after every lookup has succeeded. If any id is not found under
 * the root, bind stops at the first one and sends that id's resource name to ThrowHelper.fail
 * rather than building a partly filled binding. All fields are final and are set once in the
 * constructor, so one binding refers to one inflated tree.
 */
package com.velnoren.sensi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoren.sensi.R;

import unnamed.ThrowHelper;

public final class ViewConnectWiresColorTouchBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot. bind casts the view it is given to LinearLayout,
   * so the layout's root must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Image found at color_touch_terminal_block. Unlike the wire views, it has no label or container
   * view alongside it.
   */
  @NonNull
  public final ImageView colorTouchTerminalBlock;

  /**
   * Each of the ten wires, from C through Y2, is held as three views found by their own ids: an
   * ImageView (wire_c), a TextView label (wire_c_label) and a RelativeLayout container
   * (wire_c_layout), and likewise for the others.
   */
  @NonNull
  public final ImageView wireC;

  @NonNull
  public final TextView wireCLabel;

  @NonNull
  public final RelativeLayout wireCLayout;

  @NonNull
  public final ImageView wireG;

  @NonNull
  public final TextView wireGLabel;

  @NonNull
  public final RelativeLayout wireGLayout;

  @NonNull
  public final ImageView wireL;

  @NonNull
  public final TextView wireLLabel;

  @NonNull
  public final RelativeLayout wireLLayout;

  @NonNull
  public final ImageView wireOb;

  @NonNull
  public final TextView wireObLabel;

  @NonNull
  public final RelativeLayout wireObLayout;

  @NonNull
  public final ImageView wireRc;

  @NonNull
  public final TextView wireRcLabel;

  @NonNull
  public final RelativeLayout wireRcLayout;

  @NonNull
  public final ImageView wireRh;

  @NonNull
  public final TextView wireRhLabel;

  @NonNull
  public final RelativeLayout wireRhLayout;

  @NonNull
  public final ImageView wireW2;

  @NonNull
  public final TextView wireW2Label;

  @NonNull
  public final RelativeLayout wireW2Layout;

  @NonNull
  public final ImageView wireWe;

  @NonNull
  public final TextView wireWeLabel;

  @NonNull
  public final RelativeLayout wireWeLayout;

  /**
   * Fields are in alphabetical order by name, so the Y2 views fall between wireY and wireYLabel.
   * The constructor parameters follow the same order.
   */
  @NonNull
  public final ImageView wireY;

  @NonNull
  public final ImageView wireY2;

  @NonNull
  public final TextView wireY2Label;

  @NonNull
  public final RelativeLayout wireY2Layout;

  @NonNull
  public final TextView wireYLabel;

  @NonNull
  public final RelativeLayout wireYLayout;

  /**
   * Container found by the id wires, held separately from rootView. bind requires it just like
   * each individual wire view.
   */
  @NonNull
  public final LinearLayout wires;

  /**
   * Takes all 33 views by position. Eleven of them are ImageViews and ten are TextView labels, so
   * swapping two arguments of the same type would compile but store the wrong views. Callers must
   * match the field order exactly.
   */
  public ViewConnectWiresColorTouchBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView colorTouchTerminalBlock, @NonNull ImageView wireC,
      @NonNull TextView wireCLabel, @NonNull RelativeLayout wireCLayout, @NonNull ImageView wireG,
      @NonNull TextView wireGLabel, @NonNull RelativeLayout wireGLayout, @NonNull ImageView wireL,
      @NonNull TextView wireLLabel, @NonNull RelativeLayout wireLLayout, @NonNull ImageView wireOb,
      @NonNull TextView wireObLabel, @NonNull RelativeLayout wireObLayout,
      @NonNull ImageView wireRc, @NonNull TextView wireRcLabel,
      @NonNull RelativeLayout wireRcLayout, @NonNull ImageView wireRh,
      @NonNull TextView wireRhLabel, @NonNull RelativeLayout wireRhLayout,
      @NonNull ImageView wireW2, @NonNull TextView wireW2Label,
      @NonNull RelativeLayout wireW2Layout, @NonNull ImageView wireWe,
      @NonNull TextView wireWeLabel, @NonNull RelativeLayout wireWeLayout,
      @NonNull ImageView wireY, @NonNull ImageView wireY2, @NonNull TextView wireY2Label,
      @NonNull RelativeLayout wireY2Layout, @NonNull TextView wireYLabel,
      @NonNull RelativeLayout wireYLayout, @NonNull LinearLayout wires) {
    this.rootView = rootView;
    this.colorTouchTerminalBlock = colorTouchTerminalBlock;
    this.wireC = wireC;
    this.wireCLabel = wireCLabel;
    this.wireCLayout = wireCLayout;
    this.wireG = wireG;
    this.wireGLabel = wireGLabel;
    this.wireGLayout = wireGLayout;
    this.wireL = wireL;
    this.wireLLabel = wireLLabel;
    this.wireLLayout = wireLLayout;
    this.wireOb = wireOb;
    this.wireObLabel = wireObLabel;
    this.wireObLayout = wireObLayout;
    this.wireRc = wireRc;
    this.wireRcLabel = wireRcLabel;
    this.wireRcLayout = wireRcLayout;
    this.wireRh = wireRh;
    this.wireRhLabel = wireRhLabel;
    this.wireRhLayout = wireRhLayout;
    this.wireW2 = wireW2;
    this.wireW2Label = wireW2Label;
    this.wireW2Layout = wireW2Layout;
    this.wireWe = wireWe;
    this.wireWeLabel = wireWeLabel;
    this.wireWeLayout = wireWeLayout;
    this.wireY = wireY;
    this.wireY2 = wireY2;
    this.wireY2Label = wireY2Label;
    this.wireY2Layout = wireY2Layout;
    this.wireYLabel = wireYLabel;
    this.wireYLayout = wireYLayout;
    this.wires = wires;
  }

  /**
   * Returns the same root instance given at construction, typed as LinearLayout rather than View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a parent and is not
   * attached anywhere.
   */
  @NonNull
  public static ViewConnectWiresColorTouchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater is never asked to attach, so parent only supplies layout parameters for the
   * root. When attachToParent is true, the root is added to parent afterwards and before bind
   * runs, so the returned binding's root is already in the hierarchy.
   */
  @NonNull
  public static ViewConnectWiresColorTouchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_connect_wires_color_touch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewConnectWiresColorTouchBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after any break, it still holds the id of
    // the lookup that failed, and the error path can name it.
    int id;
    missingId: {
      // Lookups run in the order below, and the first null ends the block. For example, if wire_c
      // is present but wire_c_label is not, id stays R.id.wire_c_label and only that name is
      // reported, even if later views are missing too.
      id = R.id.color_touch_terminal_block;
      ImageView colorTouchTerminalBlock = ViewBindings.findChildViewById(rootView, id);
      if (colorTouchTerminalBlock == null) {
        break missingId;
      }

      id = R.id.wire_c;
      ImageView wireC = ViewBindings.findChildViewById(rootView, id);
      if (wireC == null) {
        break missingId;
      }

      id = R.id.wire_c_label;
      TextView wireCLabel = ViewBindings.findChildViewById(rootView, id);
      if (wireCLabel == null) {
        break missingId;
      }

      id = R.id.wire_c_layout;
      RelativeLayout wireCLayout = ViewBindings.findChildViewById(rootView, id);
      if (wireCLayout == null) {
        break missingId;
      }

      id = R.id.wire_g;
      ImageView wireG = ViewBindings.findChildViewById(rootView, id);
      if (wireG == null) {
        break missingId;
      }

      id = R.id.wire_g_label;
      TextView wireGLabel = ViewBindings.findChildViewById(rootView, id);
      if (wireGLabel == null) {
        break missingId;
      }

      id = R.id.wire_g_layout;
      RelativeLayout wireGLayout = ViewBindings.findChildViewById(rootView, id);
      if (wireGLayout == null) {
        break missingId;
      }

      id = R.id.wire_l;
      ImageView wireL = ViewBindings.findChildViewById(rootView, id);
      if (wireL == null) {
        break missingId;
      }

      id = R.id.wire_l_label;
      TextView wireLLabel = ViewBindings.findChildViewById(rootView, id);
      if (wireLLabel == null) {
        break missingId;
      }

      id = R.id.wire_l_layout;
      RelativeLayout wireLLayout = ViewBindings.findChildViewById(rootView, id);
      if (wireLLayout == null) {
        break missingId;
      }

      id = R.id.wire_ob;
      ImageView wireOb = ViewBindings.findChildViewById(rootView, id);
      if (wireOb == null) {
        break missingId;
      }

      id = R.id.wire_ob_label;
      TextView wireObLabel = ViewBindings.findChildViewById(rootView, id);
      if (wireObLabel == null) {
        break missingId;
      }

      id = R.id.wire_ob_layout;
      RelativeLayout wireObLayout = ViewBindings.findChildViewById(rootView, id);
      if (wireObLayout == null) {
        break missingId;
      }

      id = R.id.wire_rc;
      ImageView wireRc = ViewBindings.findChildViewById(rootView, id);
      if (wireRc == null) {
        break missingId;
      }

      id = R.id.wire_rc_label;
      TextView wireRcLabel = ViewBindings.findChildViewById(rootView, id);
      if (wireRcLabel == null) {
        break missingId;
      }

      id = R.id.wire_rc_layout;
      RelativeLayout wireRcLayout = ViewBindings.findChildViewById(rootView, id);
      if (wireRcLayout == null) {
        break missingId;
      }

      id = R.id.wire_rh;
      ImageView wireRh = ViewBindings.findChildViewById(rootView, id);
      if (wireRh == null) {
        break missingId;
      }

      id = R.id.wire_rh_label;
      TextView wireRhLabel = ViewBindings.findChildViewById(rootView, id);
      if (wireRhLabel == null) {
        break missingId;
      }

      id = R.id.wire_rh_layout;
      RelativeLayout wireRhLayout = ViewBindings.findChildViewById(rootView, id);
      if (wireRhLayout == null) {
        break missingId;
      }

      id = R.id.wire_w2;
      ImageView wireW2 = ViewBindings.findChildViewById(rootView, id);
      if (wireW2 == null) {
        break missingId;
      }

      id = R.id.wire_w2_label;
      TextView wireW2Label = ViewBindings.findChildViewById(rootView, id);
      if (wireW2Label == null) {
        break missingId;
      }

      id = R.id.wire_w2_layout;
      RelativeLayout wireW2Layout = ViewBindings.findChildViewById(rootView, id);
      if (wireW2Layout == null) {
        break missingId;
      }

      id = R.id.wire_we;
      ImageView wireWe = ViewBindings.findChildViewById(rootView, id);
      if (wireWe == null) {
        break missingId;
      }

      id = R.id.wire_we_label;
      TextView wireWeLabel = ViewBindings.findChildViewById(rootView, id);
      if (wireWeLabel == null) {
        break missingId;
      }

      id = R.id.wire_we_layout;
      RelativeLayout wireWeLayout = ViewBindings.findChildViewById(rootView, id);
      if (wireWeLayout == null) {
        break missingId;
      }

      id = R.id.wire_y;
      ImageView wireY = ViewBindings.findChildViewById(rootView, id);
      if (wireY == null) {
        break missingId;
      }

      id = R.id.wire_y2;
      ImageView wireY2 = ViewBindings.findChildViewById(rootView, id);
      if (wireY2 == null) {
        break missingId;
      }

      id = R.id.wire_y2_label;
      TextView wireY2Label = ViewBindings.findChildViewById(rootView, id);
      if (wireY2Label == null) {
        break missingId;
      }

      id = R.id.wire_y2_layout;
      RelativeLayout wireY2Layout = ViewBindings.findChildViewById(rootView, id);
      if (wireY2Layout == null) {
        break missingId;
      }

      id = R.id.wire_y_label;
      TextView wireYLabel = ViewBindings.findChildViewById(rootView, id);
      if (wireYLabel == null) {
        break missingId;
      }

      id = R.id.wire_y_layout;
      RelativeLayout wireYLayout = ViewBindings.findChildViewById(rootView, id);
      if (wireYLayout == null) {
        break missingId;
      }

      id = R.id.wires;
      LinearLayout wires = ViewBindings.findChildViewById(rootView, id);
      if (wires == null) {
        break missingId;
      }

      // Reached only when all 32 lookups succeeded. The cast assumes the root view is a
      // LinearLayout and throws ClassCastException otherwise.
      return new ViewConnectWiresColorTouchBinding((LinearLayout) rootView,
          colorTouchTerminalBlock, wireC, wireCLabel, wireCLayout, wireG, wireGLabel, wireGLayout,
          wireL, wireLLabel, wireLLayout, wireOb, wireObLabel, wireObLayout, wireRc, wireRcLabel,
          wireRcLayout, wireRh, wireRhLabel, wireRhLayout, wireW2, wireW2Label, wireW2Layout,
          wireWe, wireWeLabel, wireWeLayout, wireY, wireY2, wireY2Label, wireY2Layout, wireYLabel,
          wireYLayout, wires);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form, such as
    // com.velnoren.sensi:id/wire_c_label, so the message names the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelper.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if ThrowHelper.fail returns normally.
    return null;
  }
}
