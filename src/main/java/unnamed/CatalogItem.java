package unnamed;

/**
 * One entry of the drugstore chooser's history (CatalogFragment2.cachedItems): what the chooser was
 * opened for (kind "product" or "kit" and its code), the product's name that the chooser shows as
 * its title (CatalogFragment2.pharmacyName), and the kit count (null keeps the current one). Back
 * restores the previous entry.
 */
public final class CatalogItem {
    public final Integer position;
    public final String kind;
    public final String code;
    public final String name;

    public CatalogItem(Integer position, String kind, String code, String name) {
        this.position = position;
        this.kind = kind;
        this.code = code;
        this.name = name;
    }
}
