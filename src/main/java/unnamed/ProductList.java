/*
 * Contract for a product list screen that exposes its presenter, repository and data source and
 * receives full or appended product batches. Most list-state hooks default to no-ops, with a fixed
 * DEFAULT state and paging always allowed.
 */
package unnamed;
import app.cart.ItemAdapter;

import java.util.ArrayList;

public interface ProductList extends AdapterHolder, AnimationListener {
    default boolean isEmpty() {
        return this.getAdapter().getItemCount() == 0;
    }

    default ListState getState() {
        return ListStates.DEFAULT;
    }

    default void setState(ListState state) {
    }

    default void setLoading(boolean loading) {
    }

    default boolean isRefreshing() {
        return false;
    }

    default void onRefresh() {
    }

    default boolean canLoadMore() {
        return true;
    }

    default void setHasMore(boolean hasMore) {
    }

    Presenter getPresenter();

    Repository getRepository();

    void showProducts(ArrayList products);

    void appendProducts(ArrayList products);

    CameraSession getDataSource();

    @Override
    default ItemAdapter getAdapter() {
        return this.getDataSource();
    }

    TaskOwner release();
}
