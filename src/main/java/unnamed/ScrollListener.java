/*
 * Drives a RecyclerView for one of two fragments, sharing the wasDragging flag between
 * scroll-state changes. In chat mode it fades a date label in when a drag starts, keeps its text
 * on the last fully visible message's date, and fades it out once scrolling settles. In catalog
 * mode, once a drag settles, it moves the product highlight onto a selected product that is fully
 * on screen. The paging hooks (getItemCount, isAtEnd, isLoading, loadMore) read the owner's page
 * counters, and loadMore queues a request for the next page on the owner's requestQueue.
 */
package unnamed;
import app.model.Product;


import app.helpers.AppUtilsKt;
import androidx.fragment.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obnerix.android.MainActivity;

import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * One listener serves two owners, chosen by the constructor: kind 0 is a ChatViewFragment and kind 1
 * is a SearchSubCatalogFragment. Every method branches on kind and casts owner to match it.
 */
public final class ScrollListener extends BaseScrollListener {
    public final int kind;
    public final BaseFragment owner;
    /**
     * Set by dragging (1) or settling (2) and cleared at idle (0), so the idle work runs once per
     * gesture; an idle state with no prior drag does nothing.
     */
    public boolean wasDragging;

    /**
     * Unlike the chat constructor, this one calls the no-argument super and then assigns the
     * inherited layoutManager field itself.
     */
    public ScrollListener(SearchSubCatalogFragment fragment, LinearLayoutManager layoutManager) {
        super();
        kind = 1;
        this.owner = fragment;
        this.layoutManager = layoutManager;
    }

    public ScrollListener(ChatViewFragment fragment, LinearLayoutManager layoutManager) {
        super(layoutManager);
        kind = 0;
        this.owner = fragment;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        switch (kind) {
            case 0: {
                ChatViewFragment fragment = (ChatViewFragment) owner;
                switch (newState) {
                    // On a drag start, any running animation is cancelled and the label is reset
                    // to alpha 0 and made visible, then faded in over 200 ms; setListener(null)
                    // drops any listener left from an earlier animation on the same view.
                    case 1: {
                        wasDragging = true;
                        TextView sourceName = (TextView) fragment.binding.sourceName;
                        sourceName.animate().cancel();
                        sourceName.setAlpha(0f);
                        sourceName.setVisibility(View.VISIBLE);
                        sourceName.animate()
                                .alpha(1.0f)
                                .setDuration(200)
                                .setListener(null);
                        break;
                    }
                    case 2:
                        wasDragging = true;
                        break;
                    // When scrolling comes to rest after a drag, the label fades out over 200 ms
                    // and then runs a ScrollRunnable built from the label and 4.
                    case 0:
                        if (wasDragging) {
                            wasDragging = false;
                            TextView sourceName = (TextView) fragment.binding.sourceName;
                            sourceName.animate().cancel();
                            sourceName.animate()
                                    .alpha(0f)
                                    .setDuration(200)
                                    .withEndAction(
                                            new ScrollRunnable(sourceName, 4));
                        }
                        break;
                }
                break;
            }
            default: {
                SearchSubCatalogFragment fragment = (SearchSubCatalogFragment) owner;
                ArrayList<Product> products = fragment.products;
                switch (newState) {
                    case 1, 2 -> {
                        wasDragging = true;
                    }
                    case 0 -> {
                        if (wasDragging) {
                            wasDragging = false;
                            // The highlight logic runs only while the static hasRareProduct flag
                            // is set.
                            if (SearchSubCatalogFragment.hasRareProduct) {
                                // Moves the highlight onto a selected product that is fully visible
                                int selectedIndex = -1;
                                boolean isAnyButtonMoved = false;
                                LinearLayoutManager linearLayoutManager = fragment.getLinearLayoutManager();
                                // The first fully visible position is read again through its view,
                                // giving -1 when no such view is attached.
                                View firstVisibleView = linearLayoutManager.findViewByPosition(linearLayoutManager.findFirstCompletelyVisibleItemPosition());
                                int firstCompletelyVisibleItemPosition;
                                if (firstVisibleView == null) {
                                    firstCompletelyVisibleItemPosition = -1;
                                } else {
                                    firstCompletelyVisibleItemPosition = linearLayoutManager.getPosition(firstVisibleView);
                                }
                                int lastCompletelyVisibleItemPosition = fragment.getLinearLayoutManager().findLastCompletelyVisibleItemPosition();
                                int productsSize = products.size();
                                // This loop records the first selected index as a fallback. It
                                // also clears the highlight on the first selected, highlighted
                                // product that sits outside the fully visible range and then
                                // stops. Because that product is itself selected, selectedIndex is
                                // already set by the time the loop breaks.
                                int i = 0;
                                while (true) {
                                    if (i >= productsSize) {
                                        break;
                                    } else if (selectedIndex == -1 && products.get(i).selected) {
                                        selectedIndex = i;
                                    }

                                    if (products.get(i).selected && products.get(i).highlighted && (i < firstCompletelyVisibleItemPosition || i > lastCompletelyVisibleItemPosition)) {
                                        products.get(i).highlighted = false;
                                        fragment.getProductsAdapter().notifyItemChanged(i);
                                        isAnyButtonMoved = true;
                                        break;
                                    }
                                    i++;
                                }

                                boolean isAnyButtonVisible = false;
                                // This guard skips the scan when either bound is -1 or the range
                                // is inverted, so get() is never called with -1.
                                if (!(firstCompletelyVisibleItemPosition == -1 || lastCompletelyVisibleItemPosition == -1 || firstCompletelyVisibleItemPosition > lastCompletelyVisibleItemPosition)) {
                                    int j = firstCompletelyVisibleItemPosition;
                                    while (true) {
                                        if (products.get(j).selected && products.get(j).highlighted) {
                                            isAnyButtonVisible = true;
                                            break;
                                        } else if (j == lastCompletelyVisibleItemPosition) {
                                            break;
                                        } else {
                                            j++;
                                        }
                                    }
                                }

                                // k ends as the first selected product inside the fully visible
                                // range, or -1 when there is none.
                                int k = -1;
                                if (!(firstCompletelyVisibleItemPosition == -1 || lastCompletelyVisibleItemPosition == -1 || firstCompletelyVisibleItemPosition > lastCompletelyVisibleItemPosition)) {
                                    k = firstCompletelyVisibleItemPosition;
                                    while (true) {
                                        if (products.get(k).selected) {
                                            break;
                                        } else if (k == lastCompletelyVisibleItemPosition) {
                                            k = -1;
                                            break;
                                        } else {
                                            k++;
                                        }
                                    }
                                }

                                // If nothing was un-highlighted and a highlighted selection is
                                // already fully visible, the current state is kept.
                                if (!isAnyButtonMoved && isAnyButtonVisible) {
                                    return;
                                }
                                // A visible selection is preferred over the first selection
                                // overall. For example, with items 3 to 6 fully visible, item 1
                                // selected and highlighted, and item 5 selected: item 1 is
                                // cleared, selectedIndex is 1, k is 5, and item 5 receives the
                                // highlight.
                                if (k != -1) {
                                    selectedIndex = k;
                                }
                                // With no selected product anywhere, there is nothing to
                                // highlight.
                                if (selectedIndex == -1) {
                                    return;
                                }

                                products.get(selectedIndex).highlighted = true;
                                fragment.getProductsAdapter().notifyItemChanged(selectedIndex);

                            }

                        }
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        switch (kind) {
            case 0: {
                ChatViewFragment fragment = (ChatViewFragment) owner;
                ArrayList<ChatMessageItem> msgs = fragment.messages;
                // The label shows the date of the last fully visible message; it is skipped when
                // no item is fully visible (-1) or the list is empty.
                int i = fragment.linearLayoutManager.findLastCompletelyVisibleItemPosition();
                if (i != -1 && !msgs.isEmpty()) {
                    ((TextView) fragment.binding.sourceName).setText(msgs.get(i).date);
                }
                // Both kinds forward to the base class after their own handling.
                super.onScrolled(recyclerView, dx, dy);
                break;
            }
            default: {
                super.onScrolled(recyclerView, dx, dy);
                break;
            }
        }
    }

    @Override
    public final int getItemCount() {
        return switch (kind) {
            // Chat returns pageCount, while the catalog returns perPage.
            case 0 -> ((ChatViewFragment) owner).pageCount;
            default -> ((SearchSubCatalogFragment) owner).perPage;
        };
    }

    @Override
    public final boolean isAtEnd() {
        boolean result;
        switch (kind) {
            default: {
                SearchSubCatalogFragment fragment = (SearchSubCatalogFragment) owner;
                // Catalog paging ends when currentPage reaches pageCount; chat paging ends when
                // pageNumber equals selectedCount.
                result = fragment.currentPage == fragment.pageCount;
                break;
            }
            case 0: {
                ChatViewFragment fragment = (ChatViewFragment) owner;
                result = fragment.pageNumber == fragment.selectedCount;
            }
        }
        return result;
    }

    @Override
    public final boolean isLoading() {
        boolean result;
        switch (kind) {
            default: {
                SearchSubCatalogFragment fragment = (SearchSubCatalogFragment) owner;
                result = fragment.isLoading;
                break;
            }
            case 0: {
                ChatViewFragment fragment = (ChatViewFragment) owner;
                // For chat, the scrollToBottom flag is what reports loading.
                result = fragment.scrollToBottom;
            }
        }
        return result;
    }

    @Override
    public final void loadMore() {
        // The body is wrapped so that checked exceptions, such as the one declared by
        // URLEncoder.encode, leave through sneakyThrow unchanged.
        try {
            switch (kind) {
                case 0: {
                    ChatViewFragment fragment = (ChatViewFragment) owner;
                    // Requests page pageNumber + 1 only while pageNumber is below selectedCount;
                    // for example, pageNumber 2 asks for page=3. pageNumber itself is not advanced
                    // here.
                    if (fragment.pageNumber < fragment.selectedCount) {
                        String tokenId = AppUtilsKt.getTokenId(fragment.requireContext());
                        int i = fragment.chatType;
                        Integer townId = AppState.sortTitleId;
                        int i2 = ChatViewFragment.userId;
                        int nextPage = fragment.pageNumber + 1;
                        // requestUrl is stored on the fragment before createChatRequest is called.
                        fragment.requestUrl = "https://api.pharmacy.example/v2/employee-push/chat" + "?token=" + tokenId + "&type=" + i + "&townId=" + townId + "&userId=" + i2 + "&page=" + nextPage;
                        fragment.requestQueue.add(fragment.createChatRequest());
                    }
                    break;
                }
                default: {
                    SearchSubCatalogFragment fragment = (SearchSubCatalogFragment) owner;
                    if (fragment.currentPage < fragment.pageCount) {
                        String baseUrl = fragment.baseUrlPath;
                        // The search query is URL-encoded as UTF-8, while the other values are
                        // concatenated as they are.
                        String encodedSearchQuery = URLEncoder.encode(SearchSubCatalogFragment.searchQuery, "utf-8");
                        Integer townId = AppState.sortTitleId;
                        int nextPage = fragment.currentPage + 1;
                        String tokenId = AppUtilsKt.getTokenId(fragment.requireContext());
                        String url = "https://api.pharmacy.example/v2/" + baseUrl + encodedSearchQuery + "&location=" + townId + "&isRare=1&page=" + nextPage + "&token=" + tokenId + "&groupGift=1";
                        // The kladrId and drugstoreId parameters are added only when the matching
                        // setting exists, with their values read from PrefsStore.
                        if (AppUtilsKt.hasDeliveryAddress(fragment.getContext())) {
                            url = ErrorFactory.concatParam(url, "&kladrId=", PrefsStore.of(fragment.getContext()).getString("street_kladr_id", null));
                        }
                        if (AppUtilsKt.hasDrugstoreSelected(fragment.getContext())) {
                            url = ErrorFactory.concatParam(url, "&drugstoreId=", PrefsStore.of(fragment.getContext()).getString("drugstore_id", null));
                        }
                        // An empty string means the sort field or direction is unset, and the
                        // parameter is left out.
                        if (!AppState.distanceFilter.equals("")) {
                            url = ErrorFactory.concatParam(url, "&orderBy=", AppState.distanceFilter);
                        }
                        if (!AppState.keywordFilter.equals("")) {
                            url = ErrorFactory.concatParam(url, "&orderDir=", AppState.keywordFilter);
                        }
                        // -1 means no price bound; a value of 100, for example, appends
                        // "&minPrice=100".
                        int priceFrom = AppState.selectedSortIndex;
                        if (priceFrom != -1) {
                            url = new StringBuilder(url).append("&minPrice=").append(priceFrom).toString();
                        }
                        int priceTo = AppState.selectedFilterIndex;
                        if (priceTo != -1) {
                            url = new StringBuilder(url).append("&maxPrice=").append(priceTo).toString();
                        }
                        // Each selected Filter adds one "&filters[key][]=value" pair, so the same
                        // key can repeat to carry several values.
                        if (!AppState.selectedItems.isEmpty()) {
                            int size = AppState.selectedItems.size();
                            for (int i = 0; i < size; i++) {
                                url = url + "&filters[" + ((Filter) AppState.selectedItems.get(i)).key + "][]=" + ((Filter) AppState.selectedItems.get(i)).value;
                            }
                        }
                        FragmentActivity activity = fragment.requireActivity();
                        // If the host activity is not a MainActivity, the withKits parameter is
                        // never added.
                        MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
                        if (mainActivity != null && mainActivity.getToolbarController().sortOrder == 1) {
                            url = url.concat("&withKits=true");
                        }
                        fragment.requestQueue.add(fragment.createSearchRequest(url));
                    }
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; writing throw in front of the call lets the compiler
            // treat this branch as ending the method.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as from URLEncoder) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, so no checked exception needs
        // declaring; the cast is erased at runtime and the original throwable propagates as is.
        throw (T) thrown;
    }
}
