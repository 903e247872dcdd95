/*
 * Keeps insertion-ordered collections for references, a lock object and a volatile closed flag.
 * closeQuietly ignores null and passes any Exception from closing to Assertions.i instead of
 * letting it propagate.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

/**
 * Хранит ссылки на AutoCloseable ресурсы.
 */
public final class ResourceRegistry
{
  public final LinkedHashMap referenceMap;

  public final LinkedHashSet phantomRefs;

  public final ItemFactory lock;

  public volatile boolean closed;

  public ResourceRegistry() {
    this.lock = new ItemFactory(19);
    this.referenceMap = new LinkedHashMap();

    this.phantomRefs = new LinkedHashSet();
  }

  public static void closeQuietly(AutoCloseable resource)
  {
    if (resource != null) {
      try {
        UrlBuilder.closeResource((AutoCloseable) resource);
        return;
      } catch (Exception e) {
        Assertions.i(e);
        return;
      }
    }
  }
}
