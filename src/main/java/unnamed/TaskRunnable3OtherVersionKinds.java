package unnamed;

import android.view.View;
import android.widget.TextView;
import android.location.Address;
import com.android.volley.RequestQueue;
import app.helpers.AppUtilsKt;
import com.obnerix.android.R;
import java.net.URLEncoder;
import java.util.List;
import kotlin.collections.CollectionsKt;

/**
 * Kinds of TaskRunnable3 that nothing in this version creates: they name HideFragment and
 * ViewHolder2 (kind 22, the promocode-activated screen's hide animation) of another version of the
 * app. Moved verbatim out of TaskRunnable3; left out of the build (README).
 * Kinds 0 and 1 (the geocoder's answer: an error message or the addresses found) name
 * FirstLaunchFragment, which nothing in this version constructs; their only creation is
 * GeocodeCallback, which only FirstLaunchFragment creates.
 */
final class TaskRunnable3OtherVersionKinds {

    void kind22() {
        switch (22) {
                case 22:
                    HideFragment fragment = (HideFragment) this.first;
                    View view2 = (TextView) this.second;
                    ViewHolder2 holder = fragment.holder;
                    // Started before the visibility change so that the change happens inside the
                    // transition.
                    androidx.transition.TransitionManager.beginDelayedTransition(holder.root, null);
                    view2.setVisibility(8);
                    return;
        }
    }

    void kind0() {
        switch (0) {
                case 0:
                    FirstLaunchFragment firstLaunchFragment = (FirstLaunchFragment) this.first;
                    String str = (String) this.second;
                    // The fragment may be detached by the time this runs, and getString needs an
                    // attached context, so nothing is shown then.
                    if (firstLaunchFragment.isAdded()) {
                        // A null message falls back to the generic location failure text.
                        if (str == null) {
                            str = firstLaunchFragment.getString(R.string.message_location_fail);
                        }
                        firstLaunchFragment.showAddressError(str);
                    }
                    return;
        }
    }

    void kind1() {
        switch (1) {
                case 1:
                    final FirstLaunchFragment locationFragment = (FirstLaunchFragment) this.first;
                    List<Address> list = (List<Address>) this.second;
                    if (locationFragment.isAdded()) {
                        // Only the first address is used. An empty list, a null first address or a
                        // null locality all end in the failure message.
                        Address address2 = (Address) CollectionsKt.firstOrNull((List) list);
                        String s = null;
                        if (address2 != null) {
                            s = address2.getLocality();
                        }

                        if (s != null) {
                            RequestQueue requestQueue = locationFragment.requestQueue;

                            StringBuilder localStringBuilder = new StringBuilder();
                            localStringBuilder.append("https://api.marketplace.example/v2/location?keyword=");
                            // The locality is URL-encoded as UTF-8 so spaces and non-ASCII names
                            // survive in the query, e.g. "Saint Petersburg" becomes
                            // "Saint+Petersburg".
                            localStringBuilder.append(URLEncoder.encode(s, "utf-8"));
                            localStringBuilder.append("&token=");
                            localStringBuilder.append(AppUtilsKt.getTokenId(locationFragment.requireContext()));
                            requestQueue.add(locationFragment.buildLocationRequest(localStringBuilder.toString()));
                        } else {
                            String text = locationFragment.getString(R.string.message_location_fail);
                            locationFragment.showAddressError(text);
                        }
                    }
                    return;
        }
    }
}
