/*
 * Creates instances by reflectively invoking a static method with the requested class and the
 * stored constructorId, once LoadingIndicator.checkInstantiable accepts the type.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveUnsafeAllocator extends InstanceAllocator {

    public final int constructorId;

    public final Method method;

    public ReflectiveUnsafeAllocator(int constructorId, Method method) {
        this.method = method;
        this.constructorId = constructorId;
    }

    @Override
    public final Object allocate(Class type) throws IllegalAccessException, InvocationTargetException {
        String boxed = LoadingIndicator.checkInstantiable(type);
        // A null result from the check means the type may be allocated; any other string describes
        // the problem and goes into the failure message.
        if (boxed == null) {
            Class cls = type;
            int i = this.constructorId;
            Object[] objArr = {cls, Integer.valueOf(i)};
            return this.method.invoke(null, objArr);
        }
        Assert.fail("UnsafeAllocator is used for non-instantiable type: " + boxed);
        return null;
    }

}
