/*
 * Maps error categories to surface keys through two lazy values, each fed by a
 * CategoryMapperSupplier that is given this mapper: code 0 produces the catalog and code 1
 * produces the category-to-surface map. The four injected collaborators are kept as fields next to
 * the lazy values.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;

public final class CategoryMapper {
    public final ProviderAccessor catalog;
    public final RegionStore regionStore;
    public final Sorter sorter;
    public final ProviderAccessor stations;
    public final LazyValue catalogLazy;
    public final LazyValue mapLazy;

    public CategoryMapper(ProviderAccessor snapshotFactory, RegionStore handlersProvider, Sorter deliveryPolicyProvider, ProviderAccessor configProvider) {
        catalog = snapshotFactory;
        regionStore = handlersProvider;
        sorter = deliveryPolicyProvider;
        stations = configProvider;
        CategoryMapperSupplier senderSupplier = new CategoryMapperSupplier(this, 0);
        catalogLazy = new LazyValue(senderSupplier);
        CategoryMapperSupplier typesSupplier = new CategoryMapperSupplier(this, 1);
        mapLazy = new LazyValue(typesSupplier);
    }

    public final Catalog getCatalog() {
        // Delegates to the lazy value built from the supplier with code 0, then casts the result
        // to Catalog.
        Object v = catalogLazy.getValue();
        return (Catalog) v;
    }

    /**
     * Returns the surface keys of the given categories in iteration order, skipping categories
     * absent from the map and collapsing duplicates; for example, categories [A, B, A] where only
     * A maps to S give {S}.
     */
    public final LinkedHashSet mapCategories(Collection categories) {
        LinkedHashSet result = new LinkedHashSet();
        Iterator iterator = categories.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            ErrorCode category = (ErrorCode) next;
            // Each element must be an ErrorCode or the cast throws ClassCastException; the lookup
            // map comes from the lazy value with code 1.
            SurfaceKey surface = (SurfaceKey) ((Map) mapLazy.getValue()).get(category);
            if (surface != null) {
                result.add(surface);
            }
        }
        return result;
    }
}
