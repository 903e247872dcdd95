/*
 * Receives results from a MapKit suggest session and rebuilds the owning dialog's address list
 * from them. A response is filtered by tag, and each kept item becomes a LatLngPoint in the
 * dialog's list before refreshAddresses runs. An error empties the list and refreshes it. Both
 * callbacks touch the list only while the dialog is added and its binding is non-null; otherwise
 * they only clear the dialog's isBusy flag.
 */
package unnamed;

import android.util.Log;

import com.yandex.mapkit.SpannableString;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.search.SuggestItem;
import com.yandex.mapkit.search.SuggestResponse;
import com.yandex.mapkit.search.SuggestSession;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class SearchSuggestListener implements SuggestSession.SuggestListener {
    /**
     * Dialog whose addresses list, binding and isBusy flag both callbacks read and write.
     */
    public final AddressInputDialog owner;

    public SearchSuggestListener(AddressInputDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onError(com.yandex.runtime.Error error) {
        Log.i("DemoAppError", String.valueOf(error));
        AddressInputDialog addressInputDialog = this.owner;
        // Only a dialog that is still added and has a binding gets its list cleared and refreshed.
        // In the other case only isBusy is reset, and the list is left as it was.
        if (addressInputDialog.isAdded() && addressInputDialog.binding != null) {
            addressInputDialog.addresses.clear();
            addressInputDialog.refreshAddresses();
        } else {
            addressInputDialog.isBusy = false;
        }
    }

    @Override
    public final void onResponse(SuggestResponse suggestResponse) {
        AddressInputDialog addressInputDialog = this.owner;
        // This is an alias to the dialog's own list, so every add and clear below changes what the
        // dialog shows.
        ArrayList addresses = addressInputDialog.addresses;
        if (addressInputDialog.isAdded() && addressInputDialog.binding != null) {
            List<SuggestItem> itemsList = suggestResponse.getItems();
            // The list is cleared first so it holds only this response's results.
            addresses.clear();
            Set include = CollectionUtil.setOf(new String[]{"locality", "area", "district", "street", "house"});
            Set exclude = CollectionUtil.setOf(new String[]{"entrance", "station", "airport"});
            ArrayList matched = new ArrayList();
            Iterator<SuggestItem> itemIterator = itemsList.iterator();
            while (itemIterator.hasNext()) {
                boolean accepted = false;
                SuggestItem suggestItem = itemIterator.next();
                // An item is kept if it has an included tag and no excluded one.
                Iterator<String> tagIterator = suggestItem.getTags().iterator();
                // An excluded tag always wins and stops the scan. Tags ["street"] are accepted.
                // Tags ["street","entrance"] are first accepted, then reset to rejected. Tags
                // ["entrance","street"] are rejected at once. An item with no included tag stays
                // rejected.
                while (true) {
                    if (tagIterator.hasNext()) {
                        String tag = tagIterator.next();
                        if (include.contains(tag)) {
                            accepted = true;
                        }
                        if (exclude.contains(tag)) {
                            accepted = false;
                            break;
                        }
                    } else {
                        break;
                    }
                }
                if (accepted) {
                    matched.add(suggestItem);
                }
            }
            if (!matched.isEmpty()) {
                int size = matched.size();
                for (int i = 0; i < size; i++) {
                    ((SuggestItem) matched.get(i)).getProperties().getClass();
                    ((SuggestItem) matched.get(i)).getUri();
                    ((SuggestItem) matched.get(i)).getAction().getClass();
                    SpannableString title = ((SuggestItem) matched.get(i)).getTitle();
                    SpannableString subtitle = ((SuggestItem) matched.get(i)).getSubtitle();
                    ((SuggestItem) matched.get(i)).getBusinessContext();
                    Point center = ((SuggestItem) matched.get(i)).getCenter();
                    String displayText = ((SuggestItem) matched.get(i)).getDisplayText();
                    ((SuggestItem) matched.get(i)).getIsOffline();
                    ((SuggestItem) matched.get(i)).getIsPersonal();
                    ((SuggestItem) matched.get(i)).getIsWordItem();
                    ((SuggestItem) matched.get(i)).getLink();
                    ((SuggestItem) matched.get(i)).getLogId();
                    List<String> tags = ((SuggestItem) matched.get(i)).getTags();
                    ((SuggestItem) matched.get(i)).getType().getClass();
                    // The type defaults to "hint" and becomes "search" if any tag equals "house".
                    // For example, ["street"] gives "hint", and ["street","house"] gives "search".
                    String type = "hint";
                    Iterator<String> tagIterator = tags.iterator();
                    while (tagIterator.hasNext()) {
                        if (Intrinsics.areEqual(tagIterator.next(), "house")) {
                            type = "search";
                        }
                    }
                    // When the item has no center, latitude and longitude are passed as null. A
                    // missing subtitle gives null text, while the title's text is read without a
                    // null check.
                    addresses.add(new LatLngPoint(displayText, center != null ? Double.valueOf(center.getLatitude()) : null, center != null ? Double.valueOf(center.getLongitude()) : null, type, title.getText(), subtitle != null ? subtitle.getText() : null));
                }
            }
            // This runs even when no item matched, so the dialog redraws with an empty list.
            addressInputDialog.refreshAddresses();
        } else {
            addressInputDialog.isBusy = false;
        }
    }
}
