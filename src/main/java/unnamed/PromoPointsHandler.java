/*
 * Handles the network result of the promo points page for a ContentFragment. The error callback
 * and any exception while parsing both hide the loading indicator, open an error fragment if the
 * fragment is attached, and log the cause. A JSON response is read by its status flag: true fills
 * the toolbar title, the message, and the rules and gifts lists and shows their sections, while
 * false shows only the title and message. Every path that finishes parsing hides the loading
 * indicator, but an early return from the default response check skips that.
 */
package unnamed;
import app.catalog.ContentFragment;

import app.helpers.AppUtilsKt;
import kotlin.jvm.internal.Intrinsics;

import com.android.volley.VolleyError;
import androidx.fragment.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.obnerix.android.MainActivity;
import com.obnerix.android.fragments.PromoPointsPageFragment$getPromoPointsPage$request$1$2;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements both callbacks so one request reports success and failure to the same fragment, whose
 * views and lists it writes to directly.
 */
public final class PromoPointsHandler implements ErrorCallback, ResponseCallback {

    public final ContentFragment fragment;

    public PromoPointsHandler(final ContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPromoError(final VolleyError error) {
        ContentFragment fragment = this.fragment;
        MainActivity mainActivity = null;
        FragmentActivity hostActivity = fragment.getHostActivity();
        // The host is used only if it is a MainActivity; a null or different host skips
        // hideLoading without error.
        if (hostActivity instanceof MainActivity) {
            mainActivity = (MainActivity) hostActivity;
        }

        if (mainActivity != null) {
            mainActivity.hideLoading();
        }
        // isAdded guards the fragment manager call, so a fragment already detached when the error
        // arrives opens no error screen, though the log line still runs.
        if (fragment.isAdded()) {
            AppUtils.openErrorRequestFragment(fragment.getHostFragmentManager(), new ContentFragment(), "BackFragment");
        }
        Log.i("AppError", error.toString());
    }

    @Override
    public final void onPromoResponse(final Object response) {
        ContentFragment fragment = this.fragment;
        // The cast sits outside the try, so a response that is not a JSONObject throws
        // ClassCastException out of this method instead of reaching the catch.
        JSONObject response2 = (JSONObject) response;

        MainActivity hostActivity = null;
        try {
            // Any exception from here on, including a JSONException from a missing or mistyped
            // key, falls to the catch below.
            FragmentActivity hostActivity2 = fragment.requireHostActivity();
            // Items are appended to the fragment's existing lists, which this method never clears,
            // so a second response adds to the first.
            ArrayList arrayList = fragment.giftItems;
            ArrayList arrayList2 = fragment.ruleItems;

            // A true result means the shared defaults handled the response; returning here also
            // skips the hideLoading call at the end.
            if (AppUtils.handleApiResponseDefaults(hostActivity2, response2, 0, fragment.isAdded(), 16)) {
                return;
            }

            // An empty object, or one without status, shows nothing and goes straight to hiding
            // the loading indicator.
            if (response2.length() != 0) {
                if (response2.has("status")) {
                    // Status true means there is content to display; false shows only the title
                    // and message in the else branch.
                    if (response2.getBoolean("status") == true) {
                        // The message is shown only when it is present, non-empty and not the
                        // literal text "null", so {"message":"null"} keeps the view hidden.
                        if (response2.has("message") && !Intrinsics.areEqual(response2.getString("message"), "null") && !Intrinsics.areEqual(response2.getString("message"), "")) {
                            ((TextView) fragment.binding.messageView).setText(response2.getString("message"));
                            ((TextView) fragment.binding.messageView).setVisibility(View.VISIBLE);
                        }

                        // The same three tests gate the title, which goes into the app bar only
                        // when the host is a MainActivity.
                        if (response2.has("title") && !Intrinsics.areEqual(response2.getString("title"), "null") && !Intrinsics.areEqual(response2.getString("title"), "")) {
                            FragmentActivity mainActivity;
                            mainActivity = fragment.getHostActivity();
                            if (mainActivity instanceof MainActivity) {
                                mainActivity = (MainActivity) mainActivity;
                            } else {
                                mainActivity = null;
                            }

                            ToolbarController filterToolbarController;
                            if (mainActivity != null) {
                                filterToolbarController = ((MainActivity) mainActivity).getAppBar();
                            } else {
                                filterToolbarController = null;
                            }

                            if (filterToolbarController != null) {
                                filterToolbarController.title.setText(response2.getString("title"));
                            }
                            if (filterToolbarController != null) {
                                // After the title is set, the toolbar adjusts its view visibility
                                // for this fragment.
                                filterToolbarController.applyViewVisibility(fragment.getHostActivity(), fragment);
                            }
                        }

                        // Each rule needs the string keys title, text and image; a missing key
                        // throws midway, which leaves the earlier rules in the list and goes to
                        // the catch.
                        if (response2.has("rules")) {
                            JSONArray rules = response2.getJSONArray("rules");
                            int length = rules.length();

                            for (int i = 0; i < length; i++) {
                                JSONObject rule = rules.getJSONObject(i);

                                arrayList2.add(new RuleItem(
                                        rule.getString("title"),
                                        rule.getString("text"),
                                        rule.getString("image")
                                ));
                            }
                        }

                        // Each gift needs an integer points value plus the strings title, image
                        // and pointsTitle, and a non-numeric points value throws JSONException.
                        if (response2.has("gifts")) {
                            JSONArray gifts = response2.getJSONArray("gifts");
                            int length = gifts.length();

                            for (int i = 0; i < length; i++) {
                                JSONObject gift = gifts.getJSONObject(i);

                                arrayList.add(new GiftItem(
                                        gift.getInt("points"),
                                        gift.getString("title"),
                                        gift.getString("image"),
                                        gift.getString("pointsTitle")
                                ));
                            }
                        }

                        // The rules header and list stay hidden unless the list holds at least one
                        // rule, which may include rules kept from an earlier response.
                        if (!arrayList2.isEmpty()) {
                            fragment.rulesAdapter = new TemplateAdapter(arrayList2, new ChecksComparator(17), fragment.requireContext(), '\0');

                            fragment.requireContext();
                            ((RecyclerView) fragment.binding.rulesList).setLayoutManager(new PromoPointsPageFragment$getPromoPointsPage$request$1$2(1, false));

                            ((RecyclerView) fragment.binding.rulesList).setHasFixedSize(true);

                            RecyclerView recyclerView = (RecyclerView) fragment.binding.rulesList;
                            TemplateAdapter adapter = fragment.rulesAdapter;
                            if (adapter == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("rulesAdapter");
                                throw null;
                            }
                            // The header and list are made visible only after the adapter is
                            // attached.
                            recyclerView.setAdapter(adapter);

                            ((TextView) fragment.binding.rulesHeader).setVisibility(View.VISIBLE);
                            ((RecyclerView) fragment.binding.rulesList).setVisibility(View.VISIBLE);
                        }

                        // Gifts get a flexbox layout instead of a linear one, and their section is
                        // shown only when the gifts list is not empty.
                        if (!arrayList.isEmpty()) {
                            fragment.giftsAdapter = new TemplateAdapter(arrayList, new ProductFactory(17), fragment.requireContext(), (byte) 0);

                            FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(fragment.getContext());
                            flexboxLayoutManager.g1(0);
                            // r is set and B0 called only when r is not already 3.
                            if (flexboxLayoutManager.r != 3) {
                                flexboxLayoutManager.r = 3;
                                flexboxLayoutManager.B0();
                            }

                            flexboxLayoutManager.h1(1);

                            ((RecyclerView) fragment.binding.giftsList).setLayoutManager(flexboxLayoutManager);

                            RecyclerView recyclerView = (RecyclerView) fragment.binding.giftsList;
                            TemplateAdapter adapter = fragment.giftsAdapter;
                            if (adapter == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("giftsAdapter");
                                throw null;
                            }
                            recyclerView.setAdapter(adapter);

                            ((ConstraintLayout) fragment.binding.giftsSection).setVisibility(View.VISIBLE);
                        }
                    } else {
                        // With status false, the title is handled first and then the message,
                        // using the same "null" and empty-string filters; any rules and gifts are
                        // ignored.
                        if (response2.has("title") && !Intrinsics.areEqual(response2.getString("title"), "null") && !Intrinsics.areEqual(response2.getString("title"), "")) {
                            FragmentActivity mainActivity;
                            mainActivity = fragment.getHostActivity();
                            if (mainActivity instanceof MainActivity) {
                                mainActivity = (MainActivity) mainActivity;
                            } else {
                                mainActivity = null;
                            }

                            ToolbarController filterToolbarController;
                            if (mainActivity != null) {
                                filterToolbarController = ((MainActivity) mainActivity).getAppBar();
                            } else {
                                filterToolbarController = null;
                            }

                            if (filterToolbarController != null) {
                                filterToolbarController.title.setText(response2.getString("title"));
                            }
                            if (filterToolbarController != null) {
                                filterToolbarController.applyViewVisibility(fragment.getHostActivity(), fragment);
                            }
                        }

                        if (response2.has("message") && !Intrinsics.areEqual(response2.getString("message"), "null") && !Intrinsics.areEqual(response2.getString("message"), "")) {
                            ((TextView) fragment.binding.messageView).setText(response2.getString("message"));
                            ((TextView) fragment.binding.messageView).setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            // Reached after both status branches and after the empty or status-less cases, so the
            // loading indicator is cleared once parsing finishes.
            FragmentActivity mainActivity;
            mainActivity = fragment.getHostActivity();
            if (mainActivity instanceof MainActivity) {
                mainActivity = (MainActivity) mainActivity;
            } else {
                mainActivity = null;
            }

            if (mainActivity != null) {
                ((MainActivity) mainActivity).hideLoading();
            }
        } catch (Exception e) {
            // The failure path mirrors onPromoError: it hides loading on a MainActivity host,
            // opens the error fragment only if the fragment is attached, and logs the exception.
            FragmentActivity hostActivity2 = fragment.getHostActivity();
            if (hostActivity2 instanceof MainActivity) {
                hostActivity = (MainActivity) hostActivity2;
            }

            if (hostActivity != null) {
                hostActivity.hideLoading();
            }
            if (fragment.isAdded()) {
                AppUtils.openErrorRequestFragment(fragment.getHostFragmentManager(), new ContentFragment(), "BackFragment");
            }
            // Logs the exception's toString under the tag AppError, the same tag the error
            // callback uses.
            Log.i("AppError", e.toString());
        }
    }
}
