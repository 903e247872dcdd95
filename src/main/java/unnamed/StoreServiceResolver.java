/*
 * Chooses a store service from a list of resolved services, keyed by package name. The QA package
 * is preferred over the release package, and the result is null if neither is present.
 */
package unnamed;
import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;

import android.content.ComponentName;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class StoreServiceResolver {
    public static final ComponentName findStoreComponent(List<ResolveInfo> paramList) {
        // The map is sized for the list, with a minimum capacity of 16. If two entries share a
        // package, the later one wins.
        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(paramList, 10));
        Map<String, ResolveInfo> map = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        for (ResolveInfo resolveInfo : paramList) {
            map.put(resolveInfo.serviceInfo.packageName, resolveInfo);
        }
        // The QA build of the store takes precedence over the release one.
        ResolveInfo resolveInfo = map.get("ru.vk.store.qa");
        if (resolveInfo == null)
            resolveInfo = map.get("ru.vk.store");
        if (resolveInfo != null) {
            ServiceInfo serviceInfo = resolveInfo.serviceInfo;
            // The component is built from the chosen service's package and class name.
            return new ComponentName(serviceInfo.packageName, serviceInfo.name);
        }
        return null;
    }
}
