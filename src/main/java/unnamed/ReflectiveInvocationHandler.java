/*
 * Dynamic proxy handler that forwards each call to a CameraStateHolder by method name alone. A
 * static table maps every public method declared on CameraStateHolder itself to its Method. invoke
 * looks up the proxied method's name in that table and calls the match on the delegate.
 */
package unnamed;

import com.google.common.collect.ImmutableMap;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.AccessControlException;

public final class ReflectiveInvocationHandler implements InvocationHandler {
    public static final ImmutableMap methodsByName;
    public final CameraStateHolder delegate;

    static {
        ImmutableMap.Builder m = ImmutableMap.builder();
        Method[] methods = CameraStateHolder.class.getMethods();
        for (Method method : methods) {
            if (method.getDeclaringClass().equals(CameraStateHolder.class)) {
                // If setAccessible is refused, the method is still stored.
                try {
                    method.setAccessible(true);
                } catch (AccessControlException e) {
                }
                m.put(method.getName(), method);
            }
        }
        // For overloads, buildKeepingLast keeps whichever same-named method getMethods listed
        // last, and that order is not specified.
        methodsByName = m.buildKeepingLast();
    }

    public ReflectiveInvocationHandler(CameraStateHolder delegate) {
        this.delegate = delegate;
    }

    @Override // java.lang.reflect.InvocationHandler
    public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        String methodName = method.getName();
        Method delegateMethod = (Method) methodsByName.get(methodName);
        if (delegateMethod != null) {
            try {
                return delegateMethod.invoke(delegate, args);
            } catch (InvocationTargetException e) {
                // The delegate's own exception is rethrown in place of the reflection wrapper.
                throw e.getCause();
            }
        }
        // An unknown name is handed to ThrowHelper.unsupportedWith, and null is returned only if
        // that call comes back.
        ThrowHelper.unsupportedWith(methodName);
        return null;
    }
}
