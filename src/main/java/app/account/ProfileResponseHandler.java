/*
 * Handles replies for the personal account screen, with an integer fixed at construction choosing
 * the branch. In onResponse, action 1 reads the log-out-everywhere reply and shows a toast. Action
 * 3 reads a profile-deletion reply and on success signs the user out and opens AccountFragment.
 * Action 2, or any other value, parses JSON text into grouped profile fields shown in the
 * fragment's RecyclerView. In onErrorResponse, action 0 swaps in a fresh PersonalFragment and any
 * other action shows a toast. The shared loader is hidden on every path except when handleApiError
 * returns true in actions 1 and 2.
 */
package app.account;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import com.android.volley.Response;
import androidx.fragment.app.FragmentTransaction;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.AppConstants;
import app.cart.MultiTypeAdapter;
import app.catalog.CartFragment4;
import app.dispatch2.DispatchHolder;
import app.helpers.AppUtilsKt;
import app.helpers.SessionManager;
import app.model.PostSummary;
import app.model.TextList;
import com.obnerix.android.MainActivity;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import androidx.fragment.app.FragmentActivity;
import com.android.volley.VolleyError;
import com.obnerix.android.R;

public final class ProfileResponseHandler implements Response.ErrorListener, Response.Listener {
    public final int action;
    public final PersonalFragment fragment;

    /**
     * i10 is read by both callbacks. onResponse casts the reply to JSONObject for 1 and 3 and to
     * String for any other value. The cast happens before each try block, so a reply of the wrong
     * type throws ClassCastException out of the method.
     */
    public ProfileResponseHandler(PersonalFragment personalFragment, int i10) {
        this.action = i10;
        this.fragment = personalFragment;
    }

    /**
     * Only action 0 replaces the screen with a fresh PersonalFragment, and only while isAdded() holds.
     * Every other action just shows a toast and leaves the current screen.
     */
    @Override
    public final void onErrorResponse(VolleyError error) {
        switch (this.action) {
            case 0:
                Fragment baseFragment = this.fragment;
                Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                Log.i("AppError", error.toString());
                String str2 = MainActivity.currentSection;
                SessionManager.getLoader().hide();
                if (baseFragment.isAdded()) {
                    AppUtilsKt.showErrorFragmentDefault(baseFragment.getParentFragmentManager(), new PersonalFragment(), null, 12);
                    return;
                }
                return;
            default:
                Fragment baseFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(baseFragment2, "this$0");
                Log.i("AppError", error.toString());
                String str3 = MainActivity.currentSection;
                SessionManager.getLoader().hide();
                if (baseFragment2.isAdded()) {
                    // The toast needs a context, so it appears only while the fragment is added.
                    // The loader is hidden either way.
                    Toast.makeText(baseFragment2.requireContext(), baseFragment2.getString(R.string.profile_load_error), Toast.LENGTH_LONG).show();
                }
                return;
        }
    }

    @Override
    public final void onResponse(Object obj) {
        int length;
        switch (this.action) {
            case 1:
                JSONObject jSONObject = (JSONObject) obj;
                PersonalFragment this$0 = this.fragment;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                try {
                    FragmentActivity baseActivity = this$0.requireActivity();
                    Intrinsics.checkNotNull(jSONObject);
                    // A true result returns at once and skips the loader hide below.
                    if (!AppUtilsKt.handleApiError(baseActivity, jSONObject, 0)) {
                        // status must be the Boolean true itself. A string "true" fails the
                        // comparison and shows the error toast. A missing key makes get throw
                        // JSONException, which lands in the catch with the same toast.
                        if (Intrinsics.areEqual(jSONObject.get("status"), Boolean.TRUE)) {
                            String v10 = "Выход со всех устройств успешно произведен";
                            // When the server sends a message, it replaces the default success
                            // text.
                            if (jSONObject.has("message")) {
                                String string = jSONObject.getString("message");
                                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                                v10 = string;
                            }
                            Toast.makeText(this$0.requireContext(), v10, Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(this$0.requireContext(), this$0.getString(R.string.profile_load_error), Toast.LENGTH_LONG).show();
                        }
                        String str2 = MainActivity.currentSection;
                        SessionManager.getLoader().hide();
                        return;
                    }
                    return;
                } catch (Exception e10) {
                    Log.i("AppError", e10.toString());
                    String str3 = MainActivity.currentSection;
                    SessionManager.getLoader().hide();
                    Toast.makeText(this$0.requireContext(), this$0.getString(R.string.profile_load_error), Toast.LENGTH_LONG).show();
                    return;
                }
            case 3: {
                JSONObject response = (JSONObject) obj;
                PersonalFragment owner = this.fragment;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                try {
                    FragmentActivity activity = owner.requireActivity();
                    Intrinsics.checkNotNull(response);
                    // Unlike action 1, the loader is hidden after this block even when
                    // handleApiError returns true.
                    if (!AppUtilsKt.handleApiError(activity, response, 0)) {
                        if (Intrinsics.areEqual(response.get("status"), Boolean.TRUE)) {
                            Toast.makeText(owner.requireContext(), owner.getString(R.string.profile_deleted), Toast.LENGTH_LONG).show();
                            // On success the user is signed out locally, by resetting the
                            // authorized flag and clearing the stored token, before the screen
                            // changes.
                            AppConstants.authorized = false;
                            AppUtilsKt.clearToken(owner.requireActivity());
                            // Replace the current screen with the account screen (4097 is the open transition).
                            FragmentManager fragmentManager = owner.getParentFragmentManager();
                            FragmentTransaction transaction = fragmentManager.beginTransaction();
                            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                            transaction.replace(R.id.content_wrapper, new AccountFragment(), null);
                            // Adding the replace to the back stack lets the back key undo it and
                            // return to the previous screen.
                            transaction.addToBackStack("AccountFragment");
                            transaction.commit();
                            // The promo code entered in the cart goes with the account.
                            CartFragment4.promoCode = "";
                            CartFragment4.promoOpen = false;
                        } else {
                            Toast.makeText(owner.requireContext(), owner.getString(R.string.profile_delete_error), Toast.LENGTH_LONG).show();
                        }
                    }
                    String str = MainActivity.currentSection;
                    SessionManager.getLoader().hide();
                } catch (Exception e) {
                    Log.i("AppError", e.toString());
                    String str = MainActivity.currentSection;
                    SessionManager.getLoader().hide();
                    // Any exception, including a missing status key, ends with the loader hidden
                    // and the delete-error toast, and the current screen stays in place.
                    Toast.makeText(owner.requireContext(), owner.getString(R.string.profile_delete_error), Toast.LENGTH_LONG).show();
                }
                return;
            }
            case 2:
            default:
                String str4 = (String) obj;
                PersonalFragment this$02 = this.fragment;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                try {
                    FragmentActivity baseActivity2 = this$02.requireActivity();
                    Intrinsics.checkNotNull(str4);
                    if (AppUtilsKt.handleApiError(baseActivity2, str4, 1)) {
                        return;
                    }
                    // Only the character count is used. An empty body skips parsing, and the
                    // fragment keeps whatever items it already held.
                    length = str4.toString().length();
                } catch (Exception e11) {
                    Log.i("AppError", e11.toString());
                    String str5 = MainActivity.currentSection;
                    SessionManager.getLoader().hide();
                    if (this$02.isAdded()) {
                        AppUtilsKt.showErrorFragmentDefault(this$02.getParentFragmentManager(), new PersonalFragment(), null, 12);
                    }
                    return;
                }
                try {
                    // New groups are appended to the fragment's items list, which is not cleared
                    // first.
                    ArrayList arrayList = this$02.items;
                    if (length > 0) {
                        JSONArray jSONArray = new JSONArray(str4);
                        int length2 = jSONArray.length();
                        for (int i10 = 0; i10 < length2; i10++) {
                            String obj2 = jSONArray.get(i10).toString();
                            JSONObject jSONObject2 = new JSONObject(obj2);
                            // Missing title, type, postKey or field title become empty strings
                            // rather than errors.
                            String string2 = jSONObject2.has("title") ? jSONObject2.getString("title") : "";
                            ArrayList arrayList2 = new ArrayList();
                            if (jSONObject2.has("profileFields")) {
                                JSONArray jSONArray2 = jSONObject2.getJSONArray("profileFields");
                                int length3 = jSONArray2.length();
                                int i11 = 0;
                                while (i11 < length3) {
                                    String obj3 = jSONArray2.get(i11).toString();
                                    JSONObject jSONObject3 = new JSONObject(obj3);
                                    String string3 = jSONObject3.has("type") ? jSONObject3.getString("type") : "";
                                    Intrinsics.checkNotNull(string3);
                                    String string4 = jSONObject3.has("postKey") ? jSONObject3.getString("postKey") : "";
                                    Intrinsics.checkNotNull(string4);
                                    String string5 = jSONObject3.has("title") ? jSONObject3.getString("title") : "";
                                    Intrinsics.checkNotNull(string5);
                                    // value is null when the key is absent or holds JSON null.
                                    String string6 = jSONObject3.has("value") && !jSONObject3.isNull("value")
                                            ? jSONObject3.getString("value")
                                            : null;
                                    // smsStatus maps three ways: an absent key gives null, JSON
                                    // null gives TRUE, and a boolean is used as is. For example,
                                    // {"smsStatus": false} gives FALSE.
                                    Boolean valueOf = jSONObject3.has("smsStatus") ? Boolean.valueOf(!jSONObject3.isNull("smsStatus") ? jSONObject3.getBoolean("smsStatus") : true) : null;
                                    PostSummary summary = new PostSummary(string3, string4, string5, string6, valueOf);
                                    arrayList2.add(summary);
                                    i11++;
                                }
                            }
                            Intrinsics.checkNotNull(string2);
                            TextList textList = new TextList();
                            textList.name = string2;
                            textList.items = arrayList2;
                            arrayList.add(textList);
                        }
                    }
                    // With no groups, no adapter is set and only the loader is hidden.
                    if (arrayList.size() != 0) {
                        DispatchHolder dispatchHolder = new DispatchHolder(5, this$02);
                        Context context = this$02.requireContext();
                        FragmentActivity baseActivity3 = this$02.requireActivity();
                        // Unlike the NotificationsFragment2 handler, the activity is passed on
                        // without a cast.
                        this$02.adapter = new MultiTypeAdapter(arrayList, dispatchHolder, context, baseActivity3);
                        app.ui.binding.FourViewBinding fragmentStore = this$02.binding;
                        Intrinsics.checkNotNull(fragmentStore);
                        this$02.requireContext();
                        ((RecyclerView) fragmentStore.e_2).setLayoutManager(new LinearLayoutManager(this$02.requireContext(), LinearLayoutManager.VERTICAL, false));
                        app.ui.binding.FourViewBinding fragmentStore2 = this$02.binding;
                        Intrinsics.checkNotNull(fragmentStore2);
                        RecyclerView recyclerView = (RecyclerView) fragmentStore2.e_2;
                        MultiTypeAdapter multiTypeAdapter = this$02.adapter;
                        if (multiTypeAdapter != null) {
                            recyclerView.setAdapter(multiTypeAdapter);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("personalGroupAdapter");
                            throw null;
                        }
                    }
                    String str6 = MainActivity.currentSection;
                    SessionManager.getLoader().hide();
                    return;
                } catch (Exception e12) {
                    // Parsing errors, such as profileFields not being an array or an item not
                    // being an object, end here. The error screen is shown only while the fragment
                    // is added.
                    Log.i("AppError", e12.toString());
                    String str7 = MainActivity.currentSection;
                    SessionManager.getLoader().hide();
                    if (this$02.isAdded()) {
                        AppUtilsKt.showErrorFragmentDefault(this$02.getParentFragmentManager(), new PersonalFragment(), null, 12);
                        return;
                    }
                }
        }
    }
}
