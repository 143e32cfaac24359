/*
 * Binds the views of the sensi_firmware_item layout: a ConstraintLayout root with a description
 * label, an image and a checkmark image. The inflate overloads create the item, optionally add it
 * to a parent, and hand it to bind. bind looks up the three children in a fixed order and returns
 * a binding only when all exist; otherwise it reports the first missing id by resource name.
 */
package com.velnoren.sensi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoren.sensi.R;
import com.google.android.material.textview.MaterialTextView;

import unnamed.ThrowHelper;

/**
 * A view binding class which holds a reference to the views defined in the
 * sensi_firmware_item.xml layout file.
 */
public final class SensiFirmwareItemBinding implements ViewBinding {

    /**
     * The view given to bind, cast to ConstraintLayout when the binding is built.
     */
    public final ConstraintLayout root;
    @NonNull
    public final MaterialTextView firmwareDigitDescription;
    @NonNull
    public final ImageView firmwareDigitImage;
    @NonNull
    public final ImageView firmwareSelectedCheckmark;

    public SensiFirmwareItemBinding(ConstraintLayout root, MaterialTextView firmwareDigitDescription, ImageView firmwareDigitImage, ImageView firmwareSelectedCheckmark) {
        this.root = root;
        this.firmwareDigitDescription = firmwareDigitDescription;
        this.firmwareDigitImage = firmwareDigitImage;
        this.firmwareSelectedCheckmark = firmwareSelectedCheckmark;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static SensiFirmwareItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, so the item is created standalone and its root
        // gets no layout parameters from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SensiFirmwareItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true needs a non-null parent, because the view is added by the addView
        // below rather than by the inflater.
        View root = inflater.inflate(R.layout.sensi_firmware_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SensiFirmwareItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.firmware_digit_description;
            MaterialTextView firmwareDigitDescription = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (firmwareDigitDescription == null) {
                break missingId;
            }

            id = R.id.firmware_digit_image;
            ImageView firmwareDigitImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (firmwareDigitImage == null) {
                break missingId;
            }

            id = R.id.firmware_selected_checkmark;
            ImageView firmwareSelectedCheckmark = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (firmwareSelectedCheckmark == null) {
                break missingId;
            }

            // The root cast runs only after all three children are found, so a missing child is
            // reported before a root of the wrong type fails this cast.
            return new SensiFirmwareItemBinding((ConstraintLayout) rootView, firmwareDigitDescription, firmwareDigitImage, firmwareSelectedCheckmark);
        }
        // If only the checkmark is missing, id still holds R.id.firmware_selected_checkmark and
        // the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        ThrowHelper.throwNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
