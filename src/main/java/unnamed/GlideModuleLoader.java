/*
 * Loads a module class by name and creates it through its no-argument constructor, turning each
 * failure into an unchecked exception; every path through loadGlideModule ends in a throw.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

public abstract class GlideModuleLoader {

    public static void loadGlideModule(String className) {
        Class<?> clazz;
        try {
            clazz = Class.forName(className);
        } catch (ClassNotFoundException e) {
            // A missing class is reported as a bad argument rather than as an instantiation error.
            throw new IllegalArgumentException("Unable to find GlideModule implementation", e);
        }

        Object module;
        try {
            module = clazz.getDeclaredConstructor().newInstance();
        } catch (InstantiationException e) {
            throwInstantiationError(clazz, e);
            // throwInstantiationError always throws, so these returns never run; they let Java
            // treat module as definitely assigned below.
            return;
        } catch (IllegalAccessException e) {
            throwInstantiationError(clazz, e);
            return;
        } catch (NoSuchMethodException e) {
            throwInstantiationError(clazz, e);
            return;
        } catch (InvocationTargetException e) {
            throwInstantiationError(clazz, e);
            return;
        }

        // Every instantiated class is rejected here.
        throw new RuntimeException("Expected instanceof GlideModule, but found: " + module);
    }

    /**
     * Wraps the reflective cause and names the class in the message.
     */
    public static void throwInstantiationError(Class<?> clazz, ReflectiveOperationException e) {
        throw new RuntimeException("Unable to instantiate GlideModule implementation for " + clazz, e);
    }
}
