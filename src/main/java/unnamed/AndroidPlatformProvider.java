/*
 * Implements PlatformProvider by always reporting the platform name "android"; the constructor
 * ignores its InitConfig argument.
 */
package unnamed;

public final class AndroidPlatformProvider implements PlatformProvider {
   public final Object lock = new Object();

   public AndroidPlatformProvider(InitConfig initConfig) {
   }

   @Override
   public final String getPlatformName() {
      return "android";
   }
}
