/*
 * Binds the views of the select_product_card_view layout, whose root is a Material card holding a
 * guideline, an arrow image, a product image and a name label. The inflate overloads create the
 * card, optionally attach it to a parent, and pass it to bind. bind looks up each child by id and
 * treats the root view itself as the card. It builds the binding only if every child is present,
 * and otherwise names the first missing one.
 */
package com.velnoren.sensi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoren.sensi.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import unnamed.ThrowHelper;

/**
 * A view binding class which holds a reference to the views defined in the
 * select_product_card_view.xml layout file.
 */
public final class SelectProductCardViewBinding implements ViewBinding {

    /**
     * Same object as productCardView, because bind passes the card for both.
     */
    public final MaterialCardView root;
    @NonNull
    public final Guideline imageTextBorderGuideline;
    @NonNull
    public final ImageView productArrow;
    @NonNull
    public final MaterialCardView productCardView;
    @NonNull
    public final ImageView productImage;
    @NonNull
    public final MaterialTextView productName;

    public SelectProductCardViewBinding(MaterialCardView root, Guideline imageTextBorderGuideline, ImageView productArrow, MaterialCardView productCardView, ImageView productImage, MaterialTextView productName) {
        this.root = root;
        this.imageTextBorderGuideline = imageTextBorderGuideline;
        this.productArrow = productArrow;
        this.productCardView = productCardView;
        this.productImage = productImage;
        this.productName = productName;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return root;
    }

    @NonNull
    public static SelectProductCardViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectProductCardViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the card out of parent until the addView below,
        // while a given parent still supplies layout parameters. attachToParent true therefore
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.select_product_card_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectProductCardViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.image_text_border_guideline;
            Guideline imageTextBorderGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (imageTextBorderGuideline == null) {
                break missingId;
            }

            id = R.id.product_arrow;
            ImageView productArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (productArrow == null) {
                break missingId;
            }

            // The card is the root view, not a child, so it needs no lookup. This cast runs only
            // after the guideline and arrow are found, so a missing one of those is reported
            // before a root of the wrong type would fail the cast.
            MaterialCardView productCardView = (MaterialCardView) rootView;

            id = R.id.product_image;
            ImageView productImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (productImage == null) {
                break missingId;
            }

            id = R.id.product_name;
            MaterialTextView productName = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (productName == null) {
                break missingId;
            }

            return new SelectProductCardViewBinding(productCardView, imageTextBorderGuideline, productArrow, productCardView, productImage, productName);
        }
        // For example, with the product image absent, id still holds R.id.product_image and the
        // message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        ThrowHelper.throwNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
