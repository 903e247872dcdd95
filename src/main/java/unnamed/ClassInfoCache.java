/*
 * Decides and caches, for each observer class, how its lifecycle callbacks are dispatched: either
 * through generated adapter classes whose constructors take the observer, or reflectively. The
 * result code is memoised in callbackTypes. For adapter-based classes, handlerInfos holds the list
 * of adapter constructors, including those taken from NavigationHost superclasses and interfaces.
 * checkedNewInstance builds an adapter instance from one such constructor.
 */
package unnamed;
import kotlin.text.StringsKt;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public abstract class ClassInfoCache {

  /**
   * Maps a class to its Integer type code; lookups hit this first, so each class is resolved at
   * most once unless it yields 0.
   */
  public static final HashMap callbackTypes;
  /**
   * Maps a class to its list of adapter constructors; an entry is stored only together with type
   * 2.
   */
  public static final HashMap handlerInfos;

  static {
    callbackTypes = new HashMap();
    handlerInfos = new HashMap();
  }

  /**
   * Wraps the three checked reflection exceptions in RuntimeException so callers need not handle
   * them; the getClass() call null-checks the new instance.
   */
  public static Object checkedNewInstance(Constructor constructor, Object object) {
    try {
      Object instance = constructor.newInstance(object);
      instance.getClass();
      return instance;
    } catch (IllegalAccessException illegalAccessException) {
      throw new RuntimeException(illegalAccessException);
    } catch (InstantiationException instantiationException) {
      throw new RuntimeException(instantiationException);
    } catch (InvocationTargetException invocationTargetException) {
      throw new RuntimeException(invocationTargetException);
    }
  }

  // 1 = reflective callbacks, 2 = generated adapter constructors, 0 = adapter without a matching constructor
  public static int resolveCallbackType(Class klass) {
    HashMap map = callbackTypes;
    Integer num = (Integer) map.get(klass);
    if (num != null) {
      return num.intValue();
    }
    String canonicalName = klass.getCanonicalName();
    // Classes with no canonical name, such as anonymous or local classes, cannot have a named
    // adapter, so they are cached as reflective.
    if (canonicalName == null) {
      map.put(klass, 1);
      return 1;
    }
    Constructor declaredConstructor;
    try {
      Package pack = klass.getPackage();
      String canonicalName2 = klass.getCanonicalName();
      String stringName = pack != null ? pack.getName() : "";
      stringName.getClass();
      if (stringName.length() != 0) {
        canonicalName2.getClass();
        // Example: class a.b.Outer.Inner in package a.b becomes "Outer.Inner", then
        // "Outer_Inner_LifecycleAdapter", then "a.b.Outer_Inner_LifecycleAdapter".
        canonicalName2 = canonicalName2.substring(stringName.length() + 1);
      }
      canonicalName2.getClass();
      String flatName = StringsKt.replace(canonicalName2, ".", "_", false);
      String adapterName = flatName.concat("_LifecycleAdapter");
      String fullName = stringName.length() != 0 ? stringName + "." + adapterName : adapterName;
      Class<?> clz = Class.forName(fullName);
      declaredConstructor = clz.getDeclaredConstructor(klass);
      if (!declaredConstructor.isAccessible()) {
        declaredConstructor.setAccessible(true);
      }
    } catch (ClassNotFoundException e) {
      // A missing adapter class is not an error; resolution continues with the annotation scan.
      declaredConstructor = null;
    } catch (NoSuchMethodException e3) {
      // An adapter class that lacks a constructor taking klass is passed to Assertions.propagate,
      // and 0 is returned without caching it.
      Assertions.propagate(e3);
      return 0;
    }
    if (declaredConstructor != null) {
      handlerInfos.put(klass, BarcodeUtils.listOf(declaredConstructor));
      map.put(klass, 2);
      return 2;
    }
    boolean bool;
    AnnotationCache styleCountingInfo = AnnotationCache.instance;
    HashMap sInvalidObserver = styleCountingInfo.hasAnnotations;
    Boolean value = (Boolean) sInvalidObserver.get(klass);
    // On a cache miss, declared methods are scanned; the first OnEvent annotation triggers
    // createInfo, and a class with none is cached as FALSE.
    if (value == null) {
      Method[] methods;
      try {
        methods = klass.getDeclaredMethods();
      } catch (NoClassDefFoundError e2) {
        throw new IllegalArgumentException("The observer class has some methods that use newer APIs which are not available in the current OS version. Lifecycles cannot access even other methods so you should make sure that your observer classes only access framework classes that are available in your min API level OR use lifecycle:compiler annotation processor.", e2);
      }
      bool = false;
      for (Method method : methods) {
        OnEvent annotation = (OnEvent) method.getAnnotation(OnEvent.class);
        if (annotation != null) {
          styleCountingInfo.createInfo(klass, methods);
          bool = true;
          break;
        }
      }
      if (!bool) {
        sInvalidObserver.put(klass, Boolean.FALSE);
      }
    } else {
      bool = value.booleanValue();
    }
    List list = null;
    // A class with annotated methods skips the supertype checks and ends as reflective.
    if (!bool) {
      Class superclass = klass.getSuperclass();
      if (superclass != null && NavigationHost.class.isAssignableFrom(superclass)) {
        superclass.getClass();
        // If any NavigationHost supertype is reflective, the whole class becomes reflective.
        // Otherwise the recursive call is relied on to have stored that supertype's constructor
        // list.
        if (resolveCallbackType(superclass) == 1) {
          map.put(klass, 1);
          return 1;
        }
        Object ret = handlerInfos.get(superclass);
        ret.getClass();
        // The superclass list is copied so that adding interface constructors does not alter the
        // superclass's cached entry.
        list = new ArrayList((Collection) ret);
      }
      Class[] interfaces = klass.getInterfaces();
      interfaces.getClass();
      for (Class intf : interfaces) {
        if (intf != null && NavigationHost.class.isAssignableFrom(intf)) {
          intf.getClass();
          if (resolveCallbackType(intf) == 1) {
            map.put(klass, 1);
            return 1;
          }
          if (list == null) {
            list = new ArrayList();
          }
          Object next = handlerInfos.get(intf);
          next.getClass();
          list.addAll((Collection) next);
        }
      }
      // The list is non-null only when at least one NavigationHost supertype was found; the
      // combined constructors make this class type 2.
      if (list != null) {
        handlerInfos.put(klass, list);
        map.put(klass, 2);
        return 2;
      }
    }
    map.put(klass, 1);
    return 1;
  }
}
