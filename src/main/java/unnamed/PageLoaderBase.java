package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * The paging scroll listener under the names that PageLoader gives its hooks: the page size
 * (getPageCount), whether the last page is shown, the screen's loading flag (canLoadMore) and the
 * request for the next page. PaginationScrollListener does the scrolling work.
 */
public abstract class PageLoaderBase extends PaginationScrollListener {

    public PageLoaderBase() {
    }

    public PageLoaderBase(LinearLayoutManager linearLayoutManager) {
        this.layoutManager = linearLayoutManager;
    }

    public abstract int getPageCount();

    public abstract boolean canLoadMore();

    public abstract void requestNextPage();

    @Override
    public int getItemCount() {
        return getPageCount();
    }

    @Override
    public boolean isLoading() {
        return canLoadMore();
    }

    @Override
    public void loadNextPage() {
        requestNextPage();
    }
}
