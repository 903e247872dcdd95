package app.adapter;

import app.callbacks2.JsonPostRequest;
import androidx.fragment.app.FragmentManager;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.Response;

import account.AccountState;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import callbacks.ResponseHandler;

import catalog.DrugStoreMainFragment;
import catalog.StoreCatalog;

import com.obnerix.android.AuthActivity;
import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import g1.H_2;

import kotlin.jvm.internal.Intrinsics;

import model.FavoriteDrugstore;
import model.PersonalField;

import network.AppState;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.FavoriteDrugstoresFragment;
import profile.PersonalDataFragment;
import profile.ProfileCallbacks;

import util.LoadingTracker;
import util.Prefs;

/**
 * Handles clicks for three dialogs, chosen by kind: 0 stores the selected drugstore, 1 deletes a
 * favourite drugstore, and any other value saves a personal-data choice. The types of first and
 * second depend on kind.
 */
public final class ChoiceDialogListener implements DialogInterface.OnClickListener {
    public final Object first;
    public final Object second;
    public final int kind;

    public ChoiceDialogListener(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        try {
            Object second = this.second;
            Object first = this.first;
            switch (this.kind) {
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
                default: {
                    PersonalField field = (PersonalField) first;
                    PersonalDataFragment personalFragment = (PersonalDataFragment) second;
                    Intrinsics.checkNotNullParameter(personalFragment, "this$0");
                    // i is the index of the clicked option and must lie within options.
                    String[] options = personalFragment.options;
                    Prefs.saveField(field.key, options[i], personalFragment.requireActivity(), personalFragment.requireContext());
                    // The in-memory field is updated and the adapter refreshed so the list shows
                    // the new value. The dialog is then closed explicitly.
                    field.value = options[i];
                    H_2 adapter = personalFragment.personalGroupAdapter;
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("personalGroupAdapter");
                        throw null;
                    }
                    adapter.d();
                    dialogInterface.cancel();
                    return;
                }
            }
        } catch (JSONException e) {
            // onClick cannot declare JSONException, so it is rethrown unchanged as an undeclared
            // exception.
            throw sneakyThrow(e);
        }
    }

    // Rethrows the checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
