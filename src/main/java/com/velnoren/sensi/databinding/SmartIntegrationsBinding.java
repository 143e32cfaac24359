/*
 * Binds the smart_integrations layout: a RelativeLayout root, a learn-more text and a
 * RecyclerView. inflate creates the tree and passes it to bind, and bind also accepts a tree
 * inflated elsewhere. The root is stored twice, as rootView and as smartIntegrations. The text and
 * list are looked up by id in that order, and the first missing one is reported by resource name
 * through ThrowHelper.fail.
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

import unnamed.ThrowHelper;

public final class SmartIntegrationsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Same instance as rootView; bind assigns both from its argument.
   */
  @NonNull
  public final RelativeLayout smartIntegrations;

  @NonNull
  public final TextView smartIntegrationsLearnMoreText;

  @NonNull
  public final RecyclerView smartIntegrationsRecyclerView;

  public SmartIntegrationsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout smartIntegrations,
      @NonNull TextView smartIntegrationsLearnMoreText,
      @NonNull RecyclerView smartIntegrationsRecyclerView) {
    this.rootView = rootView;
    this.smartIntegrations = smartIntegrations;
    this.smartIntegrationsLearnMoreText = smartIntegrationsLearnMoreText;
    this.smartIntegrationsRecyclerView = smartIntegrationsRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartIntegrationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartIntegrationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params and returns the new root; attaching is
    // manual, so parent cannot be null when attachToParent is true.
    View root = inflater.inflate(R.layout.smart_integrations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartIntegrationsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes first, so a root that is not a RelativeLayout fails with ClassCastException
      // before any lookup. The root is taken directly because findChildViewById searches only its
      // descendants.
      RelativeLayout smartIntegrations = (RelativeLayout) rootView;

      id = R.id.smart_integrations_learn_more_text;
      TextView smartIntegrationsLearnMoreText = ViewBindings.findChildViewById(rootView, id);
      if (smartIntegrationsLearnMoreText == null) {
        break missingId;
      }

      // Reached only when the learn-more text was found. If the RecyclerView alone is missing, id
      // is left at smart_integrations_recycler_view and the message names it.
      id = R.id.smart_integrations_recycler_view;
      RecyclerView smartIntegrationsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (smartIntegrationsRecyclerView == null) {
        break missingId;
      }

      return new SmartIntegrationsBinding((RelativeLayout) rootView, smartIntegrations,
          smartIntegrationsLearnMoreText, smartIntegrationsRecyclerView);
    }
    // getResourceName resolves the stored id to its package:type/entry name for the failure
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelper.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
