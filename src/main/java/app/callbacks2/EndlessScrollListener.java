package app.callbacks2;

import androidx.recyclerview.widget.LinearLayoutManager;

import unnamed.PaginationScrollListener;

/**
 * The paging scroll listener of the product lists (PageLoadScrollListener, ProductPagingListener):
 * PaginationScrollListener over the list's layout manager, with the lists' page size of 20 rows.
 */
public abstract class EndlessScrollListener extends PaginationScrollListener {

    public EndlessScrollListener(LinearLayoutManager linearLayoutManager) {
        this.layoutManager = linearLayoutManager;
    }

    @Override
    public int getItemCount() {
        return 20;
    }
}
