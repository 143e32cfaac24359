/*
 * Supplies a value lazily on each invoke: type 0 builds a NavDeepLink from the stored string as
 * its URI pattern, and any other type returns the string itself.
 */
package unnamed;

import androidx.navigation.NavDeepLink;

import kotlin.jvm.functions.Function0;

public final class NavDeepLinkProvider implements Function0 {
    public final int type;
    public final String value;

    public NavDeepLinkProvider(String value, int type) {
        this.type = type;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        String str;
        switch (this.type) {
            case 0:
                // Each call builds a new NavDeepLink; nothing is cached between invocations.
                return new NavDeepLink.Builder().setUriPattern(this.value).build();
            default:
                str = this.value;
                break;
        }
        return str;
    }
}
