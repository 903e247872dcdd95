package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * The paging scroll listener under the names that ScrollListener gives its hooks: isAtEnd for the
 * last page and loadMore for the next page request. PaginationScrollListener does the scrolling work.
 */
public abstract class BaseScrollListener extends PaginationScrollListener {

    public BaseScrollListener() {
    }

    public BaseScrollListener(LinearLayoutManager linearLayoutManager) {
        this.layoutManager = linearLayoutManager;
    }

    public abstract boolean isAtEnd();

    public abstract void loadMore();

    @Override
    public boolean isLastPage() {
        return isAtEnd();
    }

    @Override
    public void loadNextPage() {
        loadMore();
    }
}
