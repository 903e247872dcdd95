/*
 * Creates instances by calling the stored Method on the stored receiver with the requested Class
 * as its one argument, once LoadingIndicator.verifyInstantiability approves the type.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveAllocator extends InstanceAllocator {
    public final Method factoryMethod;
    public final Object instance;

    public ReflectiveAllocator(Method method, Object obj) {
        this.factoryMethod = method;
        this.instance = obj;
    }

    @Override
    public final Object allocate(Class cls) throws IllegalAccessException, InvocationTargetException {
        String verifyInstantiability = LoadingIndicator.verifyInstantiability(cls);
        // A null result means the type can be instantiated; otherwise the string goes into the
        // failure message.
        if (verifyInstantiability == null) {
            return this.factoryMethod.invoke(this.instance, new Object[]{cls});
        }
        ErrorHelper.fail("UnsafeAllocator is used for non-instantiable type: ".concat(verifyInstantiability));
        return null;
    }
}
