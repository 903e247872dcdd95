/*
 * Builds once, at class load, the library directory path with a trailing separator and the full
 * path of libSdm.so inside that directory. Both come from StoragePaths.libraryDir for the
 * application context.
 */
package unnamed;

import java.io.File;

public abstract class LibraryPaths {
   public static final String baseDir;
   public static final String sdmLibraryPath;

   static {
      String separator = File.separator;
      baseDir = StoragePaths.libraryDir(AppContext.get()) + separator;
      StringBuilder builder = new StringBuilder();
      builder.append(StoragePaths.libraryDir(AppContext.get()));
      builder.append(separator);
      builder.append("libSdm.so");
      sdmLibraryPath = builder.toString();
   }
}
