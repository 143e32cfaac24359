/*
 * Back action shared by two navigation hosts: it pops the NavHostController's back stack when it
 * can and otherwise calls onNavigateBack, so leaving the first screen of a graph hands control
 * back to the caller.
 */
package unnamed;

import androidx.navigation.NavHostController;

import com.velnoren.sensi.deleteaccount.composables.DeleteAccountNavHostKt;
import com.velnoren.sensi.scheduling_v2.SchedulingNavHostKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class NavigateUpAction implements Function0 {

    public final int which;
    public final NavHostController navController;
    public final Function0 onNavigateBack;
    public NavigateUpAction(NavHostController navController, Function0 onNavigateBack, int which) {
        this.which = which;
        this.navController = navController;
        this.onNavigateBack = onNavigateBack;
    }

    @Override
    public final Object invoke() {
        Unit unit;
        switch (which) {
            case 0:
                KProperty[] deleteAccountProperties = DeleteAccountNavHostKt.delegatedProperties;
                // Case 0 tries navigateUp first and calls onNavigateBack only when nothing could
                // be popped.
                if(!navController.navigateUp()) {
                    onNavigateBack.invoke();
                }
                unit = Unit.INSTANCE;
                break;
            default:
                KProperty[] schedulingProperties = SchedulingNavHostKt.delegatedProperties;
                // This case decides before navigating. With no previous entry it calls
                // onNavigateBack without touching the controller; otherwise it navigates up and
                // ignores the returned flag.
                if (navController.getPreviousBackStackEntry() == null) {
                    onNavigateBack.invoke();
                } else {
                    navController.navigateUp();
                }
                unit = Unit.INSTANCE;
        }
        return unit;
    }
}
