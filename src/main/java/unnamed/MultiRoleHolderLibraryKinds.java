package unnamed;

import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;
import com.huawei.wisesecurity.ucs.credential.outer.HACapability;

/**
 * Library copy: the kinds and members of MultiRoleHolder that serve only library internals that no
 * served library holds (Huawei security event reporting, Google datatransport backend registry), moved here verbatim from MultiRoleHolder. Not compiled
 * (excluded in pom.xml); MultiRoleHolder keeps the app kinds.
 */
final class MultiRoleHolderLibraryKinds {
    // The moved members keep their own class name, so the constructors stay as they were.
    static final class MultiRoleHolder {
  /**
   * Shared by every instance. onEvent creates it lazily under the class lock, so the context and
   * id of the first caller are kept for all later reports.
   */
  public static SecurityEventReporter reporter;
  /**
   * Builds and caches a map from backend name to class name on first use. An empty map is cached
   * as well, so metadata is never re-read. Returns null for an unknown name or when instantiation
   * fails.
   */
  public CctBackendFactory createBackend(String name)
  {
    Map backends = (Map) this.second;
    if (backends == null)
    {
      Context context = (Context) this.first;
      BaseBundle metadata;
      try
      {
        PackageManager packageManager = context.getPackageManager();
        if (packageManager == null)
        {
          Log.w("BackendRegistry", "Context has no PackageManager.");
          metadata = null;
        }
        else
        {
          ServiceInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(context,
              TransportBackendDiscovery.class), 128);
          if (serviceInfo != null)
          {
            metadata = serviceInfo.metaData;
          }
          else
          {
            Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.");
            metadata = null;
          }
        }
      }
      catch (PackageManager.NameNotFoundException e)
      {
        Log.w("BackendRegistry", "Application info not found.");
        metadata = null;
      }
      if (metadata == null)
      {
        Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.");
        backends = Collections.EMPTY_MAP;
      }
      else
      {
        HashMap map = new HashMap<>();
        for (String key : metadata.keySet())
        {
          Object value = metadata.get(key);
          // A key "backend:x.Y" with the value "cct, other" maps both "cct" and "other" to "x.Y",
          // because substring(8) strips "backend:". Empty pieces are skipped, and a later key for
          // the same name overwrites an earlier one.
          if (value instanceof String && key.startsWith("backend:"))
          {
            String[] parts = ((String) value).split(",", -1);
            for (String part : parts)
            {
              String trimmed = part.trim();
              if (!trimmed.isEmpty()) {
                map.put(trimmed, key.substring(8));
              }
            }
          }
        }
        backends = map;
      }
      this.second = backends;
    }
    String className = (String) backends.get(name);
    if (className == null) {
      return null;
    }
    try
    {
      // Requires an accessible no-argument constructor. Otherwise the reflective failure is logged
      // and null is returned.
      return (CctBackendFactory) Class.forName(className).asSubclass(CctBackendFactory.class)
          .getDeclaredConstructor().newInstance();
    }
    catch (ClassNotFoundException e)
    {
      Log.w("BackendRegistry", "Class " + className + " is not found.", e);
    }
    catch (IllegalAccessException e)
    {
      Log.w("BackendRegistry", "Could not instantiate " + className + ".", e);
    }
    catch (InstantiationException e)
    {
      Log.w("BackendRegistry", "Could not instantiate " + className + ".", e);
    }
    catch (NoSuchMethodException e)
    {
      Log.w("BackendRegistry", "Could not instantiate ".concat(className), e);
    }
    catch (InvocationTargetException e)
    {
      Log.w("BackendRegistry", "Could not instantiate ".concat(className), e);
    }
    return null;
  }
  
  @Override
  public void onEvent(Context context, String eventId, SecurityEvent event)
  {
    // The whole report runs under the class lock, so the shared reporter is created at most once.
    synchronized (MultiRoleHolder.class)
    {
      SecurityEventReporter current = MultiRoleHolder.reporter;
      if (current == null)
      {
        current = new SecurityEventReporter(context, (String) second, new ReportPolicy(6));
        MultiRoleHolder.reporter = current;
      }
      // This changes the shared reporter, so every later report, from any instance, skips that
      // check.
      if (ReportMode.REPORT_ALWAYS == (ReportMode) first)
      {
        SecLog.info("BaseReporter", "set OobeCheckOff.");
        current.settings.oobeCheckEnabled = false;
      }
      MultiRoleHolder.reporter.report(context, event);
    }
  }
  
    }
}
