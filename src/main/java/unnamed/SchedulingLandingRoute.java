/*
 * Composes the scheduling landing destination inside a navigation host. Each call sets up the
 * shared app bar view model with three composable pieces, resolves three lazily created services,
 * and then shows SchedulingLandingScreen for the given device. A callback built from the nav
 * controller is remembered in the composition, so the screen gets the same instance until the
 * controller changes. There is no skip check, so the body runs on every invocation.
 */
package unnamed;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import com.common.wrappers.VersionProvider;
import com.velnoren.sensi.dashboard.NetworkServiceModelInterface;
import com.velnoren.sensi.scheduling_v2.ComposableSingletons$SchedulingNavHostKt;
import com.velnoren.sensi.scheduling_v2.SchedulingNavHostKt;
import com.velnoren.sensi.scheduling_v2.composables.ScheduleLandingScreenKt;
import com.velnoren.sensi.util.compose.appbar.AppBarViewModel;
import com.velnoren.sensi.util.permissions.IPermissionHelperWrapper;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.reflect.KProperty;

public final class SchedulingLandingRoute implements Function4 {
    public final AppBarViewModel appBarViewModel;
    public final String screenTitle;
    public final String deviceId;
    public final NavHostController navController;
    public final Function0 onNavigateBack;
    /**
     * Each Lazy creates its value on the first getValue and returns that same value afterwards, so
     * the services are built only when this destination first composes.
     */
    public final Lazy networkServiceModel;
    public final Lazy permissionHelper;
    public final Lazy versionProvider;

    public SchedulingLandingRoute(AppBarViewModel appBarViewModel, String screenTitle, String deviceId, NavHostController navController, Function0 onNavigateBack, Lazy networkServiceModel, Lazy permissionHelper, Lazy versionProvider) {
        this.appBarViewModel = appBarViewModel;
        this.screenTitle = screenTitle;
        this.deviceId = deviceId;
        this.navController = navController;
        this.onNavigateBack = onNavigateBack;
        this.networkServiceModel = networkServiceModel;
        this.permissionHelper = permissionHelper;
        this.versionProvider = versionProvider;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        AnimatedContentScope composable = (AnimatedContentScope) obj;
        NavBackStackEntry it = (NavBackStackEntry) obj2;
        Composer composer = (Composer) obj3;
        int intValue = ((Number) obj4).intValue();
        KProperty[] delegatedProperties = SchedulingNavHostKt.delegatedProperties;
        // These getClass calls dereference the scope and the back-stack entry, so a null argument
        // fails here with NullPointerException.
        composable.getClass();
        it.getClass();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(185169466, intValue, -1, "com.velnoren.sensi.scheduling_v2.SchedulingNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SchedulingNavHost.kt:113)");
        }
        // Pushes three pieces into the app bar view model: a shared singleton lambda, a Function2
        // built from navController and onNavigateBack, and a Function3 built from navController.
        // The keyed rememberComposableLambda calls keep the same lambda objects across
        // recompositions.
        this.appBarViewModel.update(ComposableSingletons$SchedulingNavHostKt.INSTANCE.getLambda$_1364132668$sensi(),
                (Function2) ComposableLambdaKt.rememberComposableLambda(1745759459, true, new NavHostScaffoldContent(this.navController, this.onNavigateBack, 1), composer, 54),
                (Function3) ComposableLambdaKt.rememberComposableLambda(948573786, true, new NavControllerLambda(this.navController, 12), composer, 54));
        // Reading the lazies here triggers their creation on first composition.
        NetworkServiceModelInterface networkServiceModelInterface = (NetworkServiceModelInterface) this.networkServiceModel.getValue();
        IPermissionHelperWrapper iPermissionHelperWrapper = (IPermissionHelperWrapper) this.permissionHelper.getValue();
        VersionProvider versionProvider = (VersionProvider) this.versionProvider.getValue();
        NavHostController navHostController = this.navController;
        boolean changedInstance = composer.changedInstance(navHostController);
        Object rememberedValue = composer.rememberedValue();
        // The callback is rebuilt only when the nav controller instance changed or the slot is
        // still empty on first composition. Otherwise the stored ReceiverDispatchLambda is reused.
        if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new ReceiverDispatchLambda(navHostController, 0);
            composer.updateRememberedValue(rememberedValue);
        }
        ScheduleLandingScreenKt.SchedulingLandingScreen(this.screenTitle, networkServiceModelInterface, this.deviceId, (Function1) rememberedValue, iPermissionHelperWrapper, versionProvider, composer, 0, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
            // Both paths return Unit. The early return only follows closing the trace.
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
