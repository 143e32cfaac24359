/*
 * Binds the usage_reports_list_row_data layout, whose root is a HorizontalScrollView. The root
 * holds four groups (aux, cool, fan and heat), each with a LinearLayout, a description text and a
 * runtime text. inflate creates the tree and hands its root to bind. bind finds the twelve
 * children in a fixed order and passes them to the constructor, plus the root twice. The first
 * lookup that returns null stops the search, and that ID's resource name forms the missing-view
 * message.
 */
package com.velnoren.sensi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoren.sensi.R;
import com.google.android.material.textview.MaterialTextView;

import unnamed.ThrowHelper;

public final class UsageReportsListRowDataBinding implements ViewBinding {
  /**
   * Same object as rowDataScrollView when built by bind; getRoot returns it.
   */
  @NonNull
  public final HorizontalScrollView rootView;

  @NonNull
  public final MaterialTextView auxDescription;

  @NonNull
  public final LinearLayout auxLayout;

  @NonNull
  public final MaterialTextView auxRuntime;

  @NonNull
  public final MaterialTextView coolDescription;

  @NonNull
  public final LinearLayout coolLayout;

  @NonNull
  public final MaterialTextView coolRuntime;

  @NonNull
  public final MaterialTextView fanDescription;

  @NonNull
  public final LinearLayout fanLayout;

  @NonNull
  public final MaterialTextView fanRuntime;

  @NonNull
  public final MaterialTextView heatDescription;

  @NonNull
  public final LinearLayout heatLayout;

  @NonNull
  public final MaterialTextView heatRuntime;

  /**
   * Not looked up by ID: bind assigns the root itself here, because the child lookup only searches
   * beneath the root.
   */
  @NonNull
  public final HorizontalScrollView rowDataScrollView;

  /**
   * Takes the root and rowDataScrollView as separate arguments, although bind passes the same view
   * for both. Code calling this constructor directly decides whether the two fields match.
   */
  public UsageReportsListRowDataBinding(@NonNull HorizontalScrollView rootView,
      @NonNull MaterialTextView auxDescription, @NonNull LinearLayout auxLayout,
      @NonNull MaterialTextView auxRuntime, @NonNull MaterialTextView coolDescription,
      @NonNull LinearLayout coolLayout, @NonNull MaterialTextView coolRuntime,
      @NonNull MaterialTextView fanDescription, @NonNull LinearLayout fanLayout,
      @NonNull MaterialTextView fanRuntime, @NonNull MaterialTextView heatDescription,
      @NonNull LinearLayout heatLayout, @NonNull MaterialTextView heatRuntime,
      @NonNull HorizontalScrollView rowDataScrollView) {
    this.rootView = rootView;
    this.auxDescription = auxDescription;
    this.auxLayout = auxLayout;
    this.auxRuntime = auxRuntime;
    this.coolDescription = coolDescription;
    this.coolLayout = coolLayout;
    this.coolRuntime = coolRuntime;
    this.fanDescription = fanDescription;
    this.fanLayout = fanLayout;
    this.fanRuntime = fanRuntime;
    this.heatDescription = heatDescription;
    this.heatLayout = heatLayout;
    this.heatRuntime = heatRuntime;
    this.rowDataScrollView = rowDataScrollView;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static UsageReportsListRowDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UsageReportsListRowDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so bind gets the scroll-view root, not the parent. addView
    // attaches it afterward when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.usage_reports_list_row_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UsageReportsListRowDataBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup so that, after a break, the error path knows which view
    // was missing.
    int id;
    missingId: {
      // Lookups run group by group (aux, cool, fan, heat), and within each group as description,
      // layout, runtime. If aux_runtime and fan_layout are both absent, aux_runtime is reported
      // because it comes first.
      id = R.id.aux_description;
      MaterialTextView auxDescription = ViewBindings.findChildViewById(rootView, id);
      if (auxDescription == null) {
        break missingId;
      }

      id = R.id.aux_layout;
      LinearLayout auxLayout = ViewBindings.findChildViewById(rootView, id);
      if (auxLayout == null) {
        break missingId;
      }

      id = R.id.aux_runtime;
      MaterialTextView auxRuntime = ViewBindings.findChildViewById(rootView, id);
      if (auxRuntime == null) {
        break missingId;
      }

      id = R.id.cool_description;
      MaterialTextView coolDescription = ViewBindings.findChildViewById(rootView, id);
      if (coolDescription == null) {
        break missingId;
      }

      id = R.id.cool_layout;
      LinearLayout coolLayout = ViewBindings.findChildViewById(rootView, id);
      if (coolLayout == null) {
        break missingId;
      }

      id = R.id.cool_runtime;
      MaterialTextView coolRuntime = ViewBindings.findChildViewById(rootView, id);
      if (coolRuntime == null) {
        break missingId;
      }

      id = R.id.fan_description;
      MaterialTextView fanDescription = ViewBindings.findChildViewById(rootView, id);
      if (fanDescription == null) {
        break missingId;
      }

      id = R.id.fan_layout;
      LinearLayout fanLayout = ViewBindings.findChildViewById(rootView, id);
      if (fanLayout == null) {
        break missingId;
      }

      id = R.id.fan_runtime;
      MaterialTextView fanRuntime = ViewBindings.findChildViewById(rootView, id);
      if (fanRuntime == null) {
        break missingId;
      }

      id = R.id.heat_description;
      MaterialTextView heatDescription = ViewBindings.findChildViewById(rootView, id);
      if (heatDescription == null) {
        break missingId;
      }

      id = R.id.heat_layout;
      LinearLayout heatLayout = ViewBindings.findChildViewById(rootView, id);
      if (heatLayout == null) {
        break missingId;
      }

      id = R.id.heat_runtime;
      MaterialTextView heatRuntime = ViewBindings.findChildViewById(rootView, id);
      if (heatRuntime == null) {
        break missingId;
      }

      // The cast happens only after all twelve lookups succeed, so a root of another type throws
      // ClassCastException instead of reaching the missing-ID message.
      HorizontalScrollView rowDataScrollView = (HorizontalScrollView) rootView;

      return new UsageReportsListRowDataBinding((HorizontalScrollView) rootView, auxDescription,
          auxLayout, auxRuntime, coolDescription, coolLayout, coolRuntime, fanDescription,
          fanLayout, fanRuntime, heatDescription, heatLayout, heatRuntime, rowDataScrollView);
    }
    // getResourceName maps the int ID back to its package:id/name string, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelper.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
