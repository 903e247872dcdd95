package unnamed;

import com.android.volley.RequestQueue;


/**
 * Delayed work of the chat list screen, by kind: 0 runs the search for the typed text once typing
 * has paused (QueryTextListener posts it; an empty query reloads the whole chat list), 1 is the
 * pull-to-refresh reload (ChatsCallback posts it): the spinner stops and the list, or the current
 * search, is requested again.
 */
public final class ChatScrollListener implements Runnable {
    public final ChatMainFragment fragment;
    public final int kind;

    public ChatScrollListener(ChatMainFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        ChatMainFragment f = this.fragment;
        // A fragment that has left its screen meanwhile sends nothing.
        if (!f.isAdded()) {
            return;
        }
        if (kind == 1 && f.binding != null) {
            f.binding.swipeRefresh.setRefreshing(false);
        }
        RequestQueue queue = f.requestQueue;
        if (queue == null) {
            return;
        }
        queue.cancelAll("ChatMainFragment");
        queue.add(f.searchQuery.isEmpty() ? f.createChatListRequest() : f.createSearchRequest());
    }
}
