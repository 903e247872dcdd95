package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * The paging scroll listener of PageLoader, with the layout manager handed to its constructor.
 * PaginationScrollListener does the scrolling work.
 */
public abstract class PageLoaderBase extends PaginationScrollListener {

    public PageLoaderBase() {
    }

    public PageLoaderBase(LinearLayoutManager linearLayoutManager) {
        this.layoutManager = linearLayoutManager;
    }
}
