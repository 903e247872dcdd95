/*
 * Receives the Volley result of a LoyaltyFragment's content request, both success and failure. A
 * success body first goes to AppUtilsKt.handleApiError; if that does not handle it, the body is
 * parsed as JSON and the title, content and thumbnail are shown. When a "products" value is
 * present, each entry becomes a map of strings shown in a horizontal MultiTypeAdapter list. Any
 * failure, whether from the network or from parsing, logs under "AppError", hides the MainActivity
 * loading indicator and opens the error screen with a new LoyaltyFragment.
 */
package unnamed;
import app.helpers.AppUtilsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;


import com.android.volley.Response;
import com.android.volley.VolleyError;
import androidx.fragment.app.FragmentActivity;
import android.content.Context;
import android.transition.TransitionManager;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obnerix.android.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ProductsResponseListener implements Response.ErrorListener, Response.Listener {
    /**
     * The fragment whose binding is filled in. If its binding is null when a response arrives, the
     * getClass checks below throw and the catch takes the error path.
     */
    public final LoyaltyFragment fragment;

    public ProductsResponseListener(LoyaltyFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * On a network failure the loading indicator is hidden in every case. The error screen opens
     * only while the fragment is attached, because it needs the parent fragment manager.
     */
    @Override
    public void onErrorResponse(VolleyError requestError) {
        MainActivity activity;
        Log.i("AppError", requestError.toString());
        BaseFragment fragment = this.fragment;
        FragmentActivity host = fragment.getActivity();
        if (host instanceof MainActivity) {
            activity = (MainActivity) host;
        } else {
            activity = null;
        }

        if (activity != null) {
            activity.hideLoading();
        }
        if (fragment.isAdded()) {
            AppUtilsKt.openErrorRequestFragment(fragment.getParentFragmentManager(), new LoyaltyFragment(), "BackFragment");
        }
    }

    @Override
    public void onResponse(Object obj) {
        LoyaltyFragment fragment = this.fragment;
        String response = (String) obj;
        MainActivity activity;
        try {
            FragmentActivity requiredHost = fragment.requireActivity();
            response.getClass();
            // The helper reports whether the response was an error it already handled
            if (AppUtilsKt.handleApiError(requiredHost, response, 1, fragment.isAdded(), 16)) {
                return;
            }
            JSONObject json = new JSONObject(response);
            PromoContent full;
            // A body without "products" takes the plain path: only the title, content and
            // thumbnail are shown, and products stays null, so no list is built.
            if (!json.has("products")) {
                // getString throws when a key is missing, which sends control to the catch and the
                // error screen.
                String title = json.getString("title");
                String description = json.getString("content");
                String photo = json.getString("thumbnail");
                json.getString("thumbnail");
                full = new PromoContent(title, description, photo, null);

                fragment.binding.getClass();
                ((TextView) fragment.binding.titleText).setText(title);
                fragment.binding.getClass();
                ((TextView) fragment.binding.contentText).setText(description);

                com.bumptech.glide.RequestBuilder v = com.bumptech.glide.Glide.with(fragment).load(photo).centerCrop().dontAnimate();
                fragment.binding.getClass();
                v.into((AppCompatImageView) fragment.binding.thumbnailImage);

                fragment.binding.getClass();
                // The delayed transition starts before the thumbnail is made visible, so that
                // visibility change is animated inside the container.
                TransitionManager.beginDelayedTransition((LinearLayoutCompat) fragment.binding.container);
                fragment.binding.getClass();
                ((AppCompatImageView) fragment.binding.thumbnailImage).setVisibility(0);
            } else {
                // products is read as text and parsed again. getString returns an array's JSON
                // text, so this works whether the value is an array or a string holding one.
                JSONArray array = new JSONArray(json.getString("products"));
                ArrayList list = new ArrayList();
                int length = array.length();
                for (int i = 0; i < length; i++) {
                    JSONObject item = new JSONObject(array.get(i).toString());
                    // Gives "true" only when the key exists and its value is not JSON null, whose
                    // text is "null". For example, 12 gives "true", while null or an absent key
                    // gives "false".
                    boolean hasRecepture = item.has("recepture") && !Intrinsics.areEqual(item.get("recepture").toString(), "null");
                    // Every field is stored as a string. cardImage comes from the top-level
                    // thumbnail_card, so all items share it, and one missing item key aborts the
                    // whole response through the catch.
                    list.add(kotlin.collections.MapsKt.mapOf(new Pair[]{
                            new Pair("id", item.getString("id")),
                            new Pair("name", item.getString("name")),
                            new Pair("firm", item.getString("firm")),
                            new Pair("price", item.getString("price")),
                            new Pair("imagePath", item.getString("imagePath")),
                            new Pair("salePrice", item.getString("salePrice")),
                            new Pair("cardImage", json.getString("thumbnail_card")),
                            new Pair("recepture", String.valueOf(hasRecepture)),
                            new Pair("label", item.getString("label")),
                            new Pair("labelColor", item.getString("labelColor")),
                            new Pair("labelKit", item.getString("labelKit")),
                            new Pair("labelKitColor", item.getString("labelKitColor")),
                            new Pair("labelGift", item.getString("labelGift")),
                            new Pair("messageGift", item.getString("messageGift")),
                            new Pair("giftPriceString", item.getString("giftPriceString"))
                    }));
                }
                String title = json.getString("title");
                String description = json.getString("content");
                String photo = json.getString("thumbnail");
                json.getString("thumbnail_card");
                full = new PromoContent(title, description, photo, list);

                fragment.binding.getClass();
                ((TextView) fragment.binding.titleText).setText(title);
                fragment.binding.getClass();
                ((TextView) fragment.binding.contentText).setText(description);

                com.bumptech.glide.RequestBuilder v = com.bumptech.glide.Glide.with(fragment).load(photo).centerCrop().dontAnimate();
                fragment.binding.getClass();
                v.into((AppCompatImageView) fragment.binding.thumbnailImage);

                fragment.binding.getClass();
                TransitionManager.beginDelayedTransition((LinearLayoutCompat) fragment.binding.container);
                fragment.binding.getClass();
                ((AppCompatImageView) fragment.binding.thumbnailImage).setVisibility(0);
                fragment.binding.getClass();
                ((TextView) fragment.binding.productsTitle).setVisibility(0);
            }

            // products is null on the plain path, so the adapter is built only when the response
            // had products; an empty array still gets an empty adapter.
            List list = (List) full.products;
            if (list != null) {
                ValueHolder onResultHandler = new ValueHolder(fragment);
                Context context = fragment.requireContext();
                MultiTypeAdapter adapter = new MultiTypeAdapter(list, onResultHandler, context);
                fragment.binding.getClass();
                RecyclerView recyclerView = (RecyclerView) fragment.binding.productsList;
                fragment.requireContext();
                // Sets a horizontal, non-reversed layout, so products scroll sideways in one row.
                recyclerView.setLayoutManager(new LinearLayoutManager(fragment.requireContext(), LinearLayoutManager.HORIZONTAL, false));
                fragment.binding.getClass();
                ((RecyclerView) fragment.binding.productsList).setAdapter(adapter);
            }
            FragmentActivity host = fragment.getActivity();
            if (host instanceof MainActivity) {
                activity = (MainActivity) host;
            } else {
                activity = null;
            }

            if (activity != null) {
                activity.hideLoading();
            }
        } catch (Exception e) {
            // Any exception, including JSON errors and a missing binding, ends the same way as a
            // network failure. It logs, hides loading, and opens the error screen only if the
            // fragment is still attached.
            Log.i("AppError", e.toString());
            FragmentActivity host = fragment.getActivity();
            if (host instanceof MainActivity) {
                activity = (MainActivity) host;
            } else {
                activity = null;
            }

            if (activity != null) {
                activity.hideLoading();
            }
            if (fragment.isAdded()) {
                AppUtilsKt.openErrorRequestFragment(fragment.getParentFragmentManager(), new LoyaltyFragment(), "BackFragment");
            }
        }
    }
}
