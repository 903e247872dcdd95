/*
 * Chooses the reflection factory once at class load: the Kotlin full-reflection implementation
 * when it can be loaded, created and cast, otherwise a DefaultReflectionFactory. createKotlinClass
 * wraps a Java class in a new KClassReference on each call.
 */
package unnamed;

public abstract class ReflectionHelper {
   public static final DefaultReflectionFactory reflectionFactory;

   static {
      DefaultReflectionFactory factory = null;
      try {
         factory = (DefaultReflectionFactory) Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
      } catch (ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException e) {
         // Full reflection is unavailable; the default factory is used below.
      }

      // Any of the caught failures leaves factory null, so the field is never null.
      reflectionFactory = factory == null ? new DefaultReflectionFactory() : factory;
   }

   public static KClassReference createKotlinClass(Class javaClass) {
      return new KClassReference(javaClass);
   }
}
