package app.adapter;

import androidx.fragment.app.FragmentTransaction;
import account.AccountState;
import android.content.Context;
import android.content.Intent;
import catalog.DrugStoreMainFragment;
import catalog.StoreCatalog;
import com.obnerix.android.AuthActivity;
import com.obnerix.android.R;
import kotlin.jvm.internal.Intrinsics;
import network.AppState;
import org.json.JSONObject;
import profile.ProfileCallbacks;
import util.Prefs;
import callbacks.ResponseHandler;
import model.FavoriteDrugstore;
import util.LoadingTracker;
import unnamed.FavoriteDrugstoresFragment;
import app.callbacks2.JsonPostRequest;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.obnerix.android.MainActivity;

/**
 * Kinds of ChoiceDialogListener that nothing in this version creates: they name LocationFragment,
 * DrugStoreMainFragment, StoreCatalog, AccountState, ProfileCallbacks and S_2 (kind 0, a drugstore
 * chosen from a location dialog) of another version of the app. Moved verbatim out of
 * ChoiceDialogListener; left out of the build (README).
 * Kind 1 (deleting a favourite drugstore) names FavoriteDrugstore, callbacks.ResponseHandler,
 * util.LoadingTracker and FavoriteDrugstoresFragment.queue: its only creator is
 * DispatchingClickListener kind 15, made only by MultiViewAdapter view type 10, which only the
 * StoreListHost constructor sets and nothing calls (no class implements StoreListHost); this
 * version's favourite list is MixedItemAdapter's.
 */
final class ChoiceDialogListenerOtherVersionKinds {

    void kind0() {
        switch (0) {
                case 0: {
                    JSONObject jsonObject = (JSONObject) first;
                    LocationFragment fragment = (LocationFragment) second;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // The prefs are written before the ids are parsed. A non-numeric id or
                    // regionId leaves them saved when parseInt throws.
                    Prefs.saveRegionId(jsonObject.get("regionId").toString(), fragment.requireActivity());
                    Prefs.saveDrugstoreId(jsonObject.get("id").toString(), fragment.requireActivity());
                    Prefs.saveDrugstoreName(jsonObject.get("name").toString(), fragment.requireActivity());
                    boolean authSkipped = AppState.authSkipped;
                    AppState.drugstoreId = Integer.parseInt(jsonObject.get("id").toString());
                    AppState.regionId = Integer.parseInt(jsonObject.get("regionId").toString());
                    AppState.drugstoreName = jsonObject.get("name").toString();
                    // Only a stored "true" under skipAuth skips login. Any other value sends the
                    // user to AuthActivity and returns before the catalog opens.
                    if (!Intrinsics.areEqual(Prefs.getValue(fragment.requireContext(), "skipAuth"), "true")) {
                        AccountState.authChecked = false;
                        Context context = fragment.requireContext();
                        Intent intent = new Intent(context, AuthActivity.class);
                        fragment.b(ProfileCallbacks.INSTANCE, intent);
                        return;
                    }
                    AppState.authSkipped = true;
                    // These are cleared so the catalog opens without a query or filter carried
                    // over.
                    StoreCatalog.pendingQuery = "";
                    StoreCatalog.pendingFilter = "";
                    S_2 fragmentManager = fragment.getParentFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.setTransition(4097);
                    transaction.replace(R.id.fragment_container, new DrugStoreMainFragment(), "DrugStoreMain");
                    transaction.addToBackStack("DrugStoreMain");
                    transaction.commit();
                    return;
                }
        }
    }

    void kind1() {
        switch (1) {
                case 1: {
                    FavoriteDrugstoresFragment favoritesFragment = (FavoriteDrugstoresFragment) first;
                    Intrinsics.checkNotNullParameter(favoritesFragment, "this$0");
                    FavoriteDrugstore drugstore = (FavoriteDrugstore) second;
                    // The token goes both in the query string and in the JSON body.
                    StringBuilder sb = new StringBuilder("https://api.pharmacy.example/v2/favorite-drugstore/delete?token=");
                    sb.append(Prefs.getToken(favoritesFragment.requireActivity()));
                    String url = sb.toString();
                    JSONObject body = new JSONObject();
                    body.put("token", Prefs.getToken(favoritesFragment.requireActivity()));
                    body.put("drugstore_id", drugstore.id);
                    String screen = MainActivity.currentSection;
                    LoadingTracker.getInstance().start();
                    Request request = new JsonPostRequest(1, url, body, new ResponseHandler(favoritesFragment, 27, drugstore), new Response.ErrorListener(favoritesFragment, 2));
                    boolean authSkipped = AppState.authSkipped;
                    request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1.0f));
                    request.setTag("favoriteDrugstore");
                    RequestQueue queue = favoritesFragment.queue;
                    // The queue has to be initialised before a delete is clicked, otherwise this
                    // throws.
                    if (queue == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("queue");
                        throw null;
                    }
                    queue.a(request);
                    return;
                }
        }
    }
}
