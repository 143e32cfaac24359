/*
 * Predicate over argument names: given a name, it returns true when the deep link's argument-name
 * collection does not contain it. Each variant value gives the same result.
 */
package unnamed;

import androidx.navigation.NavDeepLink;

import kotlin.jvm.functions.Function1;

public final class ArgumentNameFilter implements Function1 {
    public final int variant;
    public final NavDeepLink deepLink;

    public ArgumentNameFilter(NavDeepLink deepLink, int i) {
        this.variant = i;
        this.deepLink = deepLink;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object input) {
        int i = this.variant;
        String argName = (String) input;
        switch (i) {
            case 0:
                // getClass() throws NullPointerException for a null name before the lookup runs.
                argName.getClass();
                return Boolean.valueOf(!this.deepLink.getArgumentsNames$navigation_common_release().contains(argName));
            default:
                argName.getClass();
                return Boolean.valueOf(!this.deepLink.getArgumentsNames$navigation_common_release().contains(argName));
        }
    }
}
