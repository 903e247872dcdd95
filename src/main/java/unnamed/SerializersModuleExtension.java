/*
 * Singleton ErrorHandler2 whose onEvent always throws the exception built from its first argument.
 * Its static initializer registers, through DescriptorSupport, a descriptor built by layering
 * AdapterKey annotations and tags around a ClassFactory.
 */
package unnamed;

public final class SerializersModuleExtension implements ErrorHandler2 {
   public static final SerializersModuleExtension INSTANCE = new SerializersModuleExtension();

   static {
      Class<AdapterKey> keyClass = AdapterKey.class;
      Class<AdapterKey> outerKeyClass = AdapterKey.class;
      // Built inside out: ClassFactory(1) is annotated with AdapterKey and tagged 2, that result
      // is annotated and tagged 3, then annotated once more and registered; all three annotations
      // use AdapterKey.class.
      DescriptorSupport.register(DescriptorSupport.annotate(AdapterKey.class, DescriptorSupport.withTag(DescriptorSupport.annotate(outerKeyClass, DescriptorSupport.withTag(DescriptorSupport.annotate(keyClass, new ClassFactory(1)), 2)), 3)));
   }

   @Override
   public final void onEvent(Object obj, Object plural) {
      // Never returns normally, and the second argument is ignored.
      throw EncodingErrors.createException(obj);
   }
}
