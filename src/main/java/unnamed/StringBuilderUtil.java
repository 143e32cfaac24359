/*
 * Varargs helpers that append each value to a StringBuilder in order and return that same builder.
 */
package unnamed;

import kotlin.IgnorableReturnValue;

import org.jetbrains.annotations.NotNull;

public abstract class StringBuilderUtil extends StringUtils_jvmKt {
    @IgnorableReturnValue
    @NotNull
    public static final StringBuilder append(@NotNull StringBuilder builder, @NotNull String... values) {
        // An empty array appends nothing. For example, append(sb, "a", "b") adds "ab".
        for(String value : values) {
            builder.append(value);
        }

        return builder;
    }

    @IgnorableReturnValue
    @NotNull
    public static final StringBuilder append(@NotNull StringBuilder builder, @NotNull Object... values) {
        // Each element goes through StringBuilder.append(Object), so a null element appends
        // "null".
        for(Object value : values) {
            builder.append(value);
        }

        return builder;
    }
}
