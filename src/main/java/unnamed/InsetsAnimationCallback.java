/*
 * Fades edge protections in step with system bar inset animations. onStart records which sides
 * each system bar animation moves, as bits 1, 2, 4 and 8 for left, top, right and bottom.
 * onPrepare and onEnd raise and lower a pending counter on every group the host holds, and a group
 * is dispatched when its count drops from positive to zero. onProgress combines the recorded sides
 * with each animation's alpha, shows the matching protections, rescales them against the current
 * visible insets and applies the alpha to their views. All four callbacks ignore animations that
 * involve no system bars.
 */
package unnamed;

import android.graphics.RectF;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsAnimationCompat.BoundsCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsCompat.Type;
import androidx.core.view.insets.Protection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class InsetsAnimationCallback extends WindowInsetsAnimationCompat.Callback {

    /**
     * Owner of the animation groups; every callback reads its items list.
     */
    public final AnimatedInsetsHolder host;
    // Animation -> bit mask of the sides (1 left, 2 top, 4 right, 8 bottom) it moves
    public final HashMap typeMasks;

    public InsetsAnimationCallback(AnimatedInsetsHolder host) {
        // Dispatch mode 0 is DISPATCH_MODE_STOP, so the animation is not passed on to child views.
        super(0);
        this.host = host;
        this.typeMasks = new HashMap();
    }

    @Override
    public final void onEnd(WindowInsetsAnimationCompat animation) {
        ArrayList hostItems = this.host.items;
        int typeMask = animation.getTypeMask();
        if ((Type.systemBars() & typeMask) != 0) {
            // Removed here so the map holds only animations that are still running; entries are
            // added in onStart.
            typeMasks.remove(animation);
            for (int i = hostItems.size() - 1; i >= 0; i--) {
                AnimationGroup item = (AnimationGroup) hostItems.get(i);
                // Read before the decrement, so dispatch happens only on the step from 1 to 0; for
                // example, two overlapping bar animations raise the count to 2, and the group
                // dispatches only after the second one ends.
                boolean wasPending = item.pendingCount > 0;
                item.pendingCount = item.pendingCount - 1;
                if (wasPending && item.pendingCount == 0) {
                    item.dispatch();
                }
            }

        }
    }

    @Override
    public final void onPrepare(WindowInsetsAnimationCompat animation) {
        ArrayList items = this.host.items;
        int typeMask = animation.getTypeMask();
        if ((Type.systemBars() & typeMask) != 0) {
            for (int index = items.size() - 1; index >= 0; index--) {
                AnimationGroup group = (AnimationGroup) items.get(index);
                // Each system bar animation adds one pending count, matched by one decrement in
                // onEnd.
                ++group.pendingCount;
            }
        }
    }

    @Override
    public final WindowInsetsCompat onProgress(WindowInsetsCompat insets, List animations) {
        ArrayList items = this.host.items;
        // Each side starts fully opaque at 1, and only sides moved by a running animation take
        // that animation's alpha.
        RectF rectF = new RectF(1.0F, 1.0F, 1.0F, 1.0F);
        int mask = 0;
        int index = animations.size() - 1;

        WindowInsetsAnimationCompat animation;
        Integer typeMask;
        float alpha;
        // If several animations move the same side, index 0 is processed last, so its alpha wins.
        for (; index >= 0; index--) {
            animation = (WindowInsetsAnimationCompat) animations.get(index);
            typeMask = (Integer)this.typeMasks.get((Object) animation);
            if (typeMask != null) {
                alpha = animation.getAlpha();
                int typeMask1 = typeMask.intValue();
                if ((typeMask.intValue() & 1) != 0) {
                    rectF.left = alpha;
                }
                if ((typeMask1 & 2) != 0) {
                    rectF.top = alpha;
                }
                if ((typeMask1 & 4) != 0) {
                    rectF.right = alpha;
                }
                if ((typeMask1 & 8) != 0) {
                    rectF.bottom = alpha;
                }
                // Union of all moved sides; protections on other sides are left untouched below.
                mask |= typeMask1;
            }
        }

        float pixelHeight;
        int side;
        float pixelWidth;
        // Takes the smaller of the system bar and tappable insets on each side; for example, a 48
        // bottom bar inset and a 0 tappable inset give 0.
        Insets visibleInsets = Insets.min(
                insets.getInsets(Type.systemBars()),
                insets.getInsets(Type.tappableElement())
        );

        for (index = items.size() - 1; index >= 0; index--) {
            AnimationGroup item = (AnimationGroup) items.get(index);
            Insets insets1 = item.insets;
            ArrayList protections = item.protections;

            for (int index1 = protections.size() - 1; index1 >= 0; index1--) {
                Protection protection = (Protection) protections.get(index1);
                side = protection.getSide();
                ProtectionState state = protection.b;
                // The protection's side is tested against the mask, so a protection with side 8
                // reacts only while some animation moves the bottom edge.
                if ((side & mask) != 0) {
                    // Shown on first movement; nothing here hides it again.
                    if (!state.visible) {
                        state.visible = true;
                        SettingsHolder setting = state.settings;
                        if (setting != null) {
                            ((View) setting.view).setVisibility(0);
                        }
                    }

                    // The four branches differ only in which inset and which rect side they read;
                    // a side value other than 1, 2, 4 or 8 is made visible but gets no scaling or
                    // alpha.
                    if (side != 1) {
                        if (side != 2) {
                            if (side != 4) {
                                if (side == 8) {
                                    int inset = insets1.bottom;
                                    // Scale is the visible inset over the group's inset, so 24
                                    // visible of a 48 inset gives 0.5; skipped when the group's
                                    // inset is 0 to avoid dividing by zero.
                                    if (inset > 0) {
                                        pixelHeight = (float) visibleInsets.bottom;
                                        protection.g = pixelHeight / (float) inset;
                                        protection.c();
                                    }

                                    // Final alpha is the animation fraction times protection.f, so
                                    // 0.5 times 0.8 gives 0.4; the view is updated only when this
                                    // differs from the stored alpha.
                                    protection.e = rectF.bottom;
                                    pixelHeight = protection.e * protection.f;
                                    if (state.alpha != pixelHeight) {
                                        state.alpha = pixelHeight;
                                        SettingsHolder holder = state.settings;
                                        if (holder != null) {
                                            ((View) holder.view).setAlpha(pixelHeight);
                                        }
                                    }
                                }
                            } else {
                                int inset = insets1.right;
                                // Same scaling and alpha steps as the bottom branch, using right
                                // insets.
                                if (inset > 0) {
                                    pixelWidth = (float) visibleInsets.right;
                                    protection.g = pixelWidth / (float) inset;
                                    protection.c();
                                }

                                protection.e = rectF.right;
                                pixelWidth = protection.e * protection.f;
                                if (state.alpha != pixelWidth) {
                                    state.alpha = pixelWidth;
                                    SettingsHolder holder = state.settings;
                                    if (holder != null) {
                                        ((View) holder.view).setAlpha(pixelWidth);
                                    }
                                }
                            }
                        } else {
                            int inset = insets1.top;
                            // Same scaling and alpha steps as the bottom branch, using top insets.
                            if (inset > 0) {
                                pixelWidth = (float) visibleInsets.top;
                                protection.g = pixelWidth / (float) inset;
                                protection.c();
                            }

                            protection.e = rectF.top;
                            pixelWidth = protection.e * protection.f;
                            if (state.alpha != pixelWidth) {
                                state.alpha = pixelWidth;
                                SettingsHolder settings = state.settings;
                                if (settings != null) {
                                    ((View) settings.view).setAlpha(pixelWidth);
                                }
                            }
                        }
                    } else {
                        int inset = insets1.left;
                        // Same scaling and alpha steps as the bottom branch, using left insets.
                        if (inset > 0) {
                            pixelHeight = (float) visibleInsets.left;
                            protection.g = pixelHeight / (float) inset;
                            protection.c();
                        }

                        protection.e = rectF.left;
                        pixelHeight = protection.e * protection.f;
                        if (state.alpha != pixelHeight) {
                            state.alpha = pixelHeight;
                            SettingsHolder holder = state.settings;
                            if (holder != null) {
                                ((View) holder.view).setAlpha(pixelHeight);
                            }
                        }
                    }
                }
            }
        }
        // Insets are passed on unchanged; this callback only adjusts protection views.
        return insets;
    }

    @Override
    public final BoundsCompat onStart(
            WindowInsetsAnimationCompat animation,
            BoundsCompat bounds
    ) {
        int typeMask = animation.getTypeMask();
        if ((Type.systemBars() & typeMask) != 0) {
            Insets upperBound = bounds.getUpperBound();
            Insets lowerBound = bounds.getLowerBound();
            boolean leftChanged = upperBound.left != lowerBound.left;
            boolean topChanged = upperBound.top != lowerBound.top;
            boolean rightChanged = upperBound.right != lowerBound.right;
            boolean bottomChanged = upperBound.bottom != lowerBound.bottom;
            // For example, an upper bottom of 48 and a lower bottom of 0, with the other sides
            // equal, give mask 8.
            int mask = (leftChanged ? 1 : 0) | (topChanged ? 2 : 0) | (rightChanged ? 4 : 0) | (bottomChanged ? 8 : 0);
            // Keyed by the animation object, so onProgress can find each running animation's
            // sides.
            this.typeMasks.put(animation, mask);
        }

        return bounds;
    }
}
