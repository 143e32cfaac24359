/*
 * Resolves a type variable against a fixed map of bindings keyed by TypeVariableKey. A bound
 * variable's mapped type is resolved further with a TypeResolver built from the given context. An
 * unbound variable is returned as is, or rebuilt with its bounds resolved.
 */
package unnamed;

import com.google.common.collect.ImmutableMap;
import com.google.common.reflect.TypeResolver;

import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.Arrays;

public class TypeBindings {
    public final ImmutableMap bindings;

    public TypeBindings() {
        // Starts with no bindings, so every lookup goes down the bounds path.
        this.bindings = ImmutableMap.of();
    }

    public TypeBindings(ImmutableMap immutableMap) {
        this.bindings = immutableMap;
    }

    public Type resolveTypeVariable(TypeVariable typeVariable, TypeResolverContext typeResolverContext) {
        Type resolveType;
        TypeVariableKey typeVariableKey = new TypeVariableKey(typeVariable);
        ImmutableMap immutableMap = this.bindings;
        Object obj = immutableMap.get(typeVariableKey);
        if (obj != null) {
            // The mapped type may itself contain type variables, so it is passed through a
            // resolver for the given context rather than returned directly.
            return new TypeResolver(typeResolverContext).resolveType((Type) obj);
        }
        Type[] bounds = typeVariable.getBounds();
        // A variable with no bounds has nothing to resolve and is returned unchanged.
        if (bounds.length == 0) {
            resolveType = typeVariable;
        } else {
            Type[] resolvedBounds = new TypeResolver(typeResolverContext).b(bounds);
            // When the flag is set and resolving left every bound equal, for example T extends
            // Number still ending at Number, the original variable is returned instead of a newly
            // built equivalent.
            if (TypeResolverFlags.preservesBounds && Arrays.equals(bounds, resolvedBounds)) {
                resolveType = typeVariable;
            } else {
                // Otherwise a new variable is built with the same declaration and name but the
                // resolved bounds. For example, T extends List<E> with E bound to String becomes T
                // extends List<String>.
                resolveType = TypeUtils.newTypeVariable(typeVariable.getGenericDeclaration(), typeVariable.getName(), resolvedBounds);
            }
        }
        return resolveType;
    }
}
