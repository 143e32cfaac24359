/*
 * Provides a predicate over navigation destinations that returns true when the captured
 * NavControllerImpl's backStackMap holds no key equal to the destination's id.
 */
package unnamed;

import androidx.navigation.NavDestination;
import androidx.navigation.internal.NavControllerImpl;

import kotlin.jvm.functions.Function1;

public final class BackStackPredicate implements Function1 {
    public final int mode;
    public final NavControllerImpl controller;

    public BackStackPredicate(NavControllerImpl navControllerImpl, int mode) {
        this.mode = mode;
        this.controller = navControllerImpl;
    }

    /**
     * The argument is cast to NavDestination, so any other type throws ClassCastException. Mode 0
     * and every other mode run the same containment check, so the mode never changes the result.
     */
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                NavDestination navDestination = (NavDestination) obj;
                NavControllerImpl.Companion companion = NavControllerImpl.Companion;
                return Boolean.valueOf(!this.controller.backStackMap.containsKey(navDestination.getId()));
            default:
                NavDestination otherDestination = (NavDestination) obj;
                NavControllerImpl.Companion otherCompanion = NavControllerImpl.Companion;
                return Boolean.valueOf(!this.controller.backStackMap.containsKey(otherDestination.getId()));
        }
    }
}
