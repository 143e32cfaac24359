/*
 * RxJava Action that, when run, pops the back stack of the stored fragment's NavController and
 * discards the boolean result.
 */
package unnamed;

import androidx.navigation.fragment.FragmentKt;

import com.velnoren.sensi.servicereminders.ServiceReminderUpdateFormFragment;

import io.reactivex.functions.Action;

public final class PopBackStackAction implements Action{
    public final int variant;
    public final ServiceReminderUpdateFormFragment fragment;

    public PopBackStackAction(ServiceReminderUpdateFormFragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (this.variant) {
            // The NavController is looked up on every run, so the fragment must still be inside a
            // navigation host at that moment.
            case 0 -> FragmentKt.findNavController(this.fragment).popBackStack();
            default -> FragmentKt.findNavController(this.fragment).popBackStack();
        }
    }
}
