/*
 * Shows the chat list screen: onViewCreated sets up the host's toolbar, takes the shared Volley
 * queue, enqueues the request from createChatListRequest and wires pull-to-refresh. Building a
 * request clears its target list and shows the loader, and its response and error go to
 * ChatsCallback objects told apart by a selector number. showChatList copies chats into
 * visibleChats; the first call builds the adapter and RecyclerView setup, and later calls only
 * notify the adapter. Both requests carry the tag "ChatMainFragment", so onStop cancels them
 * together. binding is set only from onCreateView until onDestroyView.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;
import app.helpers.AppUtilsKt;
import kotlin.jvm.internal.Intrinsics;
import app.callbacks2.QueueProvider;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.RequestQueue;
import androidx.fragment.app.FragmentActivity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONObject;
import com.android.volley.Request;

public final class ChatMainFragment extends BaseFragment {
    /**
     * Created once by showChatList on the first load and only notified afterwards; touching it
     * before then throws the uninitialized-property exception.
     */
    public MultiTypeAdapter chatsAdapter;
    public RequestQueue requestQueue;
    public final ArrayList chats = new ArrayList();
    public final ArrayList searchResults = new ArrayList();
    /**
     * The adapter keeps this exact instance, so showChatList clears and refills it in place rather
     * than replacing it.
     */
    public final ArrayList visibleChats = new ArrayList();
    /**
     * True means the next showChatList builds a new adapter; onViewCreated sets it back to true so
     * a recreated view gets a fresh adapter on its new RecyclerView.
     */
    public boolean firstLoad = true;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Sent URL-encoded as the keyword parameter by createSearchRequest; onViewCreated resets it to
     * empty.
     */
    public String searchQuery = "";
    public final ChatScrollListener updateListener = new ChatScrollListener(this, 0);

    public ChatMainBinding binding;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // Dereferences the inflater so a null argument fails at once with NullPointerException.
        layoutInflater.getClass();
        View view = layoutInflater.inflate(R.layout.fragment_chat_main, viewGroup, false);
        // id always names the view being looked up, so the exception below reports the first
        // missing one; if chat_swipe is absent, id is chat_swipe when the throw is reached.
        int id = R.id.chat_list;
        RecyclerView chatList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.chat_list);
        if (chatList != null) {
            id = R.id.chat_swipe;
            SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, R.id.chat_swipe);
            if (swipeRefresh != null) {
                id = R.id.empty_result_warning;
                TextView emptyWarning = (TextView) ViewBindings.findChildViewById(view, R.id.empty_result_warning);
                if (emptyWarning != null) {
                    // The layout's root view is expected to be a LinearLayoutCompat.
                    LinearLayoutCompat root = (LinearLayoutCompat) view;
                    this.binding = new ChatMainBinding(root, chatList, swipeRefresh, emptyWarning);
                    root.getClass();
                    return root;
                }
            }
        }
        // Reached when any of the three required children is not found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, the binding.getClass() checks in this class throw until the view is created
        // again.
        this.binding = null;
    }

    @Override
    public void onStop() {
        super.onStop();
        FragmentActivity host = getActivity();
        MainActivity mainActivity = null;
        if (host instanceof MainActivity) {
            mainActivity = (MainActivity) host;
        }
        if (mainActivity != null) {
            mainActivity.hideLoader();
        }
        RequestQueue requestQueue = this.requestQueue;
        if (requestQueue != null) {
            // Cancelling by tag means responses for requests still pending are not delivered after
            // the fragment stops.
            requestQueue.cancelAll("ChatMainFragment");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        ToolbarController toolbar;
        view.getClass();
        // Each host lookup is checked with instanceof, so when the fragment is detached or hosted
        // elsewhere, the MainActivity steps are skipped.
        FragmentActivity host = getActivity();
        MainActivity mainActivity = null;
        if (host instanceof MainActivity) {
            mainActivity = (MainActivity) host;
        }
        if (mainActivity != null) {
            mainActivity.hideLoader();
        }
        FragmentActivity host2 = getActivity();
        MainActivity mainActivity2 = null;
        if (host2 instanceof MainActivity) {
            mainActivity2 = (MainActivity) host2;
        }
        if (mainActivity2 != null) {
            mainActivity2.selectTab("Account", isAdded());
        }
        FragmentActivity host3 = getActivity();
        MainActivity mainActivity3 = null;
        if (host3 instanceof MainActivity) {
            mainActivity3 = (MainActivity) host3;
        }
        // toolbar becomes null when there is no MainActivity host or it has no controller, and
        // every toolbar step below is guarded for that.
        if (mainActivity3 == null || (toolbar = mainActivity3.getToolbarController()) == null) {
            toolbar = null;
        }
        if (toolbar != null) {
            toolbar.reset();
        }
        if (toolbar != null) {
            toolbar.titleVisible = true;
        }
        if (toolbar != null) {
            toolbar.title.setText("Все чаты");
        }
        if (toolbar != null) {
            toolbar.filterVisible = true;
        }
        if (toolbar != null) {
            toolbar.sortVisible = true;
        }
        if (toolbar != null) {
            toolbar.searchVisible = true;
        }
        if (toolbar != null) {
            toolbar.brandVisible = true;
            // The new chat's row (applyButtonContainer, tapped below), that closeVisible shows.
            toolbar.closeVisible = true;
        }
        if (isAdded()) {
            // The filter is hidden only when isAdded() holds and getParentFragmentManager().I() is 0; the filter click listener
            // is attached only when isAdded() holds.
            if (getParentFragmentManager().getBackStackEntryCount() == 0 && toolbar != null) {
                toolbar.filterVisible = false;
            }
            if (toolbar != null) {
                toolbar.filterBar.setOnClickListener(new ChatMainClickListener(this, 0));
            }
        }
        if (toolbar != null) {
            // Clears the search text; false keeps SearchView from submitting the empty query.
            toolbar.brandSearchView.setQuery("", false);
        }
        if (toolbar != null) {
            toolbar.brandSearchView.setOnQueryTextListener(new QueryTextListener(1, this));
        }
        if (toolbar != null) {
            toolbar.applyButtonContainer.setOnClickListener(new ChatMainClickListener(this, 1));
        }
        if (toolbar != null) {
            // Runs after all flags and listeners above are set on the toolbar.
            toolbar.attach(getActivity(), this);
        }
        this.searchQuery = "";
        Context applicationContext = requireActivity().getApplicationContext();
        applicationContext.getClass();
        // The queue comes from QueueProvider's instance for the application context and is kept so
        // onStop can cancel the tagged requests.
        RequestQueue requestQueue = QueueProvider.getInstance(applicationContext).getRequestQueue();
        this.requestQueue = requestQueue;
        // Set before the request is enqueued, so the response path builds the list setup anew for
        // this view.
        this.firstLoad = true;
        requestQueue.add(createChatListRequest());
        ChatMainBinding chatMainBinding = this.binding;
        chatMainBinding.getClass();
        // Pull-to-refresh is handled by ChatsCallback with selector 4.
        chatMainBinding.swipeRefresh.setOnRefreshListener(new ChatsCallback(this, 4));
        ChatMainBinding chatMainBinding2 = this.binding;
        chatMainBinding2.getClass();
        ((SwipeRefreshLayout) chatMainBinding2.swipeRefresh).setColorSchemeResources(R.color.colorMainTheme, R.color.colorMainPale, R.color.colorMainPaler);
    }

    /**
     * Side effects happen when the request is built, not when it is sent: chats and visibleChats
     * are emptied and the loader is shown.
     */
    public final JsonObjectRequest createChatListRequest() {
        String token = AppUtilsKt.getToken(requireActivity());
        Integer townId = AppConstants.townId;
        String url = "https://api.shop.example/v2/employee-push/chat-list?token=" + token + "&townId=" + townId;
        this.chats.clear();
        this.visibleChats.clear();
        FragmentActivity host = getActivity();
        MainActivity mainActivity = null;
        if (host instanceof MainActivity) {
            mainActivity = (MainActivity) host;
        }
        if (mainActivity != null) {
            mainActivity.showLoader();
        }
        // GET with an empty JSON body; ChatsCallback selector 2 receives the response and selector
        // 3 the error.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, new JSONObject(), new ChatsCallback(this, 2), new ChatsCallback(this, 3));
        // 30000 ms timeout with 0 retries, so each request gets a single attempt.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        request.setTag("ChatMainFragment");
        return request;
    }

    /**
     * Same pattern as createChatListRequest, but only searchResults is cleared, so visibleChats
     * and the shown list stay as they are until results arrive.
     */
    public final JsonObjectRequest createSearchRequest() {
        try {
            String token = AppUtilsKt.getToken(requireActivity());
            Integer townId = AppConstants.townId;
            // URL form encoding: a query of "a b" is sent as "a+b".
            String encode = URLEncoder.encode(this.searchQuery, "utf-8");
            String url = "https://api.shop.example/v2/employee-push/search-chats?token=" + token + "&townId=" + townId + "&keyword=" + encode;
            this.searchResults.clear();
            FragmentActivity host = getActivity();
            MainActivity mainActivity = null;
            if (host instanceof MainActivity) {
                mainActivity = (MainActivity) host;
            }
            if (mainActivity != null) {
                mainActivity.showLoader();
            }
            // ChatsCallback selector 0 receives the search response and selector 1 the error.
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, new JSONObject(), new ChatsCallback(this, 0), new ChatsCallback(this, 1));
            request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            request.setTag("ChatMainFragment");
            return request;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * With an empty chats list only the empty state is shown and visibleChats is not touched.
     */
    public final void showChatList() {
        if (!this.chats.isEmpty()) {
            this.visibleChats.clear();
            this.visibleChats.addAll(this.chats);
            // On later loads the adapter already holds visibleChats, so a full refresh is enough.
            if (!this.firstLoad) {
                MultiTypeAdapter multiTypeAdapter = this.chatsAdapter;
                if (multiTypeAdapter != null) {
                    multiTypeAdapter.notifyDataSetChanged();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("chatsAdapter");
                    throw null;
                }
            } else {
                // Cleared first so any later call takes the notify branch instead of building
                // again.
                this.firstLoad = false;
                ArrayList arrayList = this.visibleChats;
                this.chatsAdapter = new MultiTypeAdapter(arrayList, (ChatHost) new DelegatingHandler(this), requireContext());
                requireContext();
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false);
                ChatMainBinding chatMainBinding = this.binding;
                chatMainBinding.getClass();
                ((RecyclerView) chatMainBinding.chatList).setLayoutManager(linearLayoutManager);
                ChatMainBinding chatMainBinding2 = this.binding;
                chatMainBinding2.getClass();
                AppUtilsKt.configureRecyclerView(chatMainBinding2.chatList);
                ChatMainBinding chatMainBinding3 = this.binding;
                chatMainBinding3.getClass();
                // Spacing uses the huge_margin and big_margin dimensions converted to pixels.
                chatMainBinding3.chatList.addItemDecoration(new SpacingDecoration(requireContext().getResources().getDimensionPixelSize(R.dimen.huge_margin), requireContext().getResources().getDimensionPixelSize(R.dimen.big_margin), 3));
                ChatMainBinding chatMainBinding4 = this.binding;
                chatMainBinding4.getClass();
                RecyclerView recyclerView = (RecyclerView) chatMainBinding4.chatList;
                MultiTypeAdapter multiTypeAdapter2 = this.chatsAdapter;
                if (multiTypeAdapter2 != null) {
                    recyclerView.setAdapter(multiTypeAdapter2);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("chatsAdapter");
                    throw null;
                }
            }
            showChatsContent();
            return;
        }
        showEmptyState();
    }

    /**
     * 0 is View.VISIBLE and 8 is View.GONE, so the list and the empty warning are never shown
     * together.
     */
    public final void showChatsContent() {
        ChatMainBinding chatMainBinding = this.binding;
        chatMainBinding.getClass();
        ((RecyclerView) chatMainBinding.chatList).setVisibility(0);
        ChatMainBinding chatMainBinding2 = this.binding;
        chatMainBinding2.getClass();
        ((TextView) chatMainBinding2.emptyWarning).setVisibility(8);
    }

    public final void showEmptyState() {
        ChatMainBinding chatMainBinding = this.binding;
        chatMainBinding.getClass();
        ((RecyclerView) chatMainBinding.chatList).setVisibility(8);
        ChatMainBinding chatMainBinding2 = this.binding;
        chatMainBinding2.getClass();
        ((TextView) chatMainBinding2.emptyWarning).setVisibility(0);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the checked throwable passes unchecked; the RuntimeException
        // return type lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
