package unnamed;

public final class ConfigHolder5 {
   public final GeneratedMessage delegate;

   // Reading these fields makes sure both holder classes are initialized.
   static {
      DefaultInstance defaultInstance = DefaultInstance.INSTANCE;
      int defaultValue = ConfigConstants.VALUE;
   }

   /**
    * Keeps the given message reference as is; null is not rejected.
    */
   public ConfigHolder5(GeneratedMessage delegate) {
      this.delegate = delegate;
   }
}
