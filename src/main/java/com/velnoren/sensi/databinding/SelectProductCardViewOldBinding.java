/*
 * Binds a product card layout whose root is a CardView to typed fields for an arrow icon, a
 * product image and a name text. The root card also fills productCardView. The inflate overloads
 * inflate the layout and hand its root to bind. bind resolves each child by id and throws naming
 * the first one missing.
 */
package com.velnoren.sensi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoren.sensi.R;

public final class SelectProductCardViewOldBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final AppCompatImageView productArrow;

  /**
   * Same object as rootView; bind fills it by casting the root.
   */
  @NonNull
  public final CardView productCardView;

  @NonNull
  public final AppCompatImageView productImage;

  @NonNull
  public final AppCompatTextView productName;

  public SelectProductCardViewOldBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView productArrow, @NonNull CardView productCardView,
      @NonNull AppCompatImageView productImage, @NonNull AppCompatTextView productName) {
    this.rootView = rootView;
    this.productArrow = productArrow;
    this.productCardView = productCardView;
    this.productImage = productImage;
    this.productName = productName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectProductCardViewOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectProductCardViewOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the view is added to parent afterwards, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.select_product_card_view_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectProductCardViewOldBinding bind(@NonNull View rootView) {
    int id;
    // productArrow is looked up before the root is cast, so a missing arrow is reported even if
    // the root is not a CardView.
    missingId: {
      id = R.id.product_arrow;
      AppCompatImageView productArrow = ViewBindings.findChildViewById(rootView, id);
      if (productArrow == null) {
        break missingId;
      }

      // The root card doubles as the product card view.
      CardView productCardView = (CardView) rootView;

      id = R.id.product_image;
      AppCompatImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.product_name;
      AppCompatTextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      // rootView and productCardView receive the same CardView reference.
      return new SelectProductCardViewOldBinding((CardView) rootView, productArrow, productCardView,
          productImage, productName);
    }
    // The id left from the failed step becomes a resource name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
