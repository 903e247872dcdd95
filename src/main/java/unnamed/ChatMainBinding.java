/*
 * Holds the chat list screen's views as the caller passes them in. ChatScrollListener reaches
 * swipeRefresh through this binding to stop the refresh spinner when a pull-to-refresh reload
 * runs.
 */
package unnamed;

import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** Views of fragment_chat_main: root, the chat list, its swipe-to-refresh and the empty warning. */
public final class ChatMainBinding {
    public final LinearLayoutCompat root;
    public final RecyclerView chatList;
    public final SwipeRefreshLayout swipeRefresh;
    public final TextView emptyWarning;

    public ChatMainBinding(LinearLayoutCompat root, RecyclerView chatList, SwipeRefreshLayout swipeRefresh,
            TextView emptyWarning) {
        this.root = root;
        this.chatList = chatList;
        this.swipeRefresh = swipeRefresh;
        this.emptyWarning = emptyWarning;
    }
}
