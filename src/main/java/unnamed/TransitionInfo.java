/*
 * Groups a transition's animator, name, target view, captured values and window id in public
 * mutable fields.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;
import android.view.WindowId;

import androidx.transition.Transition;
import androidx.transition.TransitionValues;

public final class TransitionInfo {
    public Animator animator;
    public String name;
    public Transition transition;
    public View view;
    public TransitionValues values;
    public WindowId windowId;
}
