/*
 * Creates objects by calling a static factory method reflectively, passing the requested class and
 * Object.class. Before calling it, the class is screened with
 * LoadingIndicator.reasonNotInstantiable, where a null result means the class may be allocated.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Allocates instances by invoking the given static method with the requested class and {@code Object.class}.
 */
public final class ReflectiveAllocator2 extends InstanceAllocator {
    public final Method factoryMethod;

    public ReflectiveAllocator2(Method newInstance) {
        this.factoryMethod = newInstance;
    }

    @Override
    public final Object allocate(Class characterType) throws IllegalAccessException, InvocationTargetException {
        final String reason = LoadingIndicator.reasonNotInstantiable(characterType);
        if (reason == null)
            return factoryMethod.invoke(null, new Object[]{characterType, Object.class });
        // A non-null reason is reported through Assert.fail; the null return is reached only if
        // that call returns.
        Assert.fail("UnsafeAllocator is used for non-instantiable type: " + reason);
        return null;
    }
}
