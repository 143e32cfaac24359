/*
 * Binds the views of the schedule_projection_hold layout, which is inflated straight into a
 * caller-supplied parent rather than into a standalone root. inflate adds the layout's views to
 * the parent and then binds against the parent itself, so the parent becomes the binding's root.
 * bind looks up seven required children by id in a fixed order and returns a binding only if all
 * of them exist; the first absent one is reported by resource name.
 */
package com.velnoren.sensi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnoren.sensi.R;
import com.velnoren.sensi.dashboard.TextViewNoPadding;
import com.google.android.material.textview.MaterialTextView;
import com.wang.avi.AVLoadingIndicatorView;

import unnamed.ThrowHelper;

/**
 * Holds typed references to the seven views bind finds, plus the view they were found under.
 */
public final class ScheduleProjectionHoldBinding implements ViewBinding {

    @NonNull
    public final TextViewNoPadding currentTime;
    @NonNull
    public final ImageView holdCancel;
    @NonNull
    public final View holdClick;
    @NonNull
    public final AVLoadingIndicatorView holdProgress;
    @NonNull
    public final MaterialTextView holdSetpoint;
    @NonNull
    public final Barrier iconBarrier;
    @NonNull
    public final View nowLine;
    /**
     * Whatever view was passed to bind; after inflate this is the caller's parent, not a view
     * created here.
     */
    public final View root;

    public ScheduleProjectionHoldBinding(View root, TextViewNoPadding currentTime, ImageView holdCancel,
            View holdClick, AVLoadingIndicatorView holdProgress, MaterialTextView holdSetpoint,
            Barrier iconBarrier, View nowLine) {
        this.root = root;
        this.currentTime = currentTime;
        this.holdCancel = holdCancel;
        this.holdClick = holdClick;
        this.holdProgress = holdProgress;
        this.holdSetpoint = holdSetpoint;
        this.iconBarrier = iconBarrier;
        this.nowLine = nowLine;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ScheduleProjectionHoldBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Run-time check for callers that pass null despite the annotation. The parent is required
        // because the layout's views are attached to it.
        if (parent == null) {
            ThrowHelper.throwNullPointer("parent");
            return null;
        }
        // The two-argument inflate attaches to a non-null root, so the layout's top-level views
        // become children of parent, and bind searches for them there.
        inflater.inflate(R.layout.schedule_projection_hold, parent);
        return bind(parent);
    }

    @NonNull
    public static ScheduleProjectionHoldBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in this order and stop at the first absent view, so only that one is
            // named even if later views are also missing.
            id = R.id.current_time;
            TextViewNoPadding currentTime = (TextViewNoPadding) ViewBindings.findChildViewById(rootView, id);
            if (currentTime == null) {
                break missingId;
            }

            id = R.id.hold_cancel;
            ImageView holdCancel = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (holdCancel == null) {
                break missingId;
            }

            id = R.id.hold_click;
            View holdClick = ViewBindings.findChildViewById(rootView, id);
            if (holdClick == null) {
                break missingId;
            }

            id = R.id.hold_progress;
            AVLoadingIndicatorView holdProgress = (AVLoadingIndicatorView) ViewBindings.findChildViewById(rootView, id);
            if (holdProgress == null) {
                break missingId;
            }

            id = R.id.hold_setpoint;
            MaterialTextView holdSetpoint = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (holdSetpoint == null) {
                break missingId;
            }

            id = R.id.icon_barrier;
            Barrier iconBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
            if (iconBarrier == null) {
                break missingId;
            }

            id = R.id.now_line;
            View nowLine = ViewBindings.findChildViewById(rootView, id);
            if (nowLine == null) {
                break missingId;
            }

            // Constructor arguments are positional, so their order must match the parameter list
            // exactly.
            return new ScheduleProjectionHoldBinding(rootView, currentTime, holdCancel, holdClick,
                    holdProgress, holdSetpoint, iconBarrier, nowLine);
        }
        // id holds whichever lookup failed, for example R.id.now_line when only the last view is
        // absent, and getResourceName turns it into the name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        ThrowHelper.throwNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
