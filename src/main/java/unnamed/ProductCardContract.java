/*
 * Combines AsyncDataSource and BufferHolder and exposes ProductCardDefaults.INSTANCE as DEFAULT.
 */
package unnamed;

public interface ProductCardContract extends AsyncDataSource, BufferHolder {
    ProductCardDefaults DEFAULT = ProductCardDefaults.INSTANCE;
}
