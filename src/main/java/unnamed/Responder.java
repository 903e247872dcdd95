package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A list's pull-to-refresh answer: a refresh schedules another load through retryLater.
 */
public interface Responder extends SwipeRefreshLayout.OnRefreshListener {

    void retryLater();

    @Override
    default void onRefresh() {
        retryLater();
    }
}
