/*
 * Parses a JSON text reply into grouped profile fields and shows them in the list of a
 * NotificationsFragment2. Each array element becomes a TextList named by its title, holding one
 * PostSummary per entry of its profileFields. These lists are appended to the fragment's items,
 * wrapped in a MultiTypeAdapter stored on the fragment, and attached to its RecyclerView. A failed
 * request, a failed API error check and a parsing exception all log the error, hide the loader,
 * and swap in a new NotificationsFragment2 while the fragment is added.
 */
package app.account;

import androidx.fragment.app.Fragment;
import com.android.volley.Response;
import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.cart.SectionListener;
import app.callbacks2.BaseActivity;
import app.cart.MultiTypeAdapter;
import app.helpers.AppUtilsKt;
import app.helpers.SessionManager;
import app.model.PostSummary;
import app.model.TextList;
import app.recycler.ListBinding;
import com.android.volley.VolleyError;
import androidx.fragment.app.FragmentActivity;
import com.obnerix.android.MainActivity;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class GroupsResponseHandler implements Response.Listener, Response.ErrorListener {
    public final NotificationsFragment2 fragment;

    public GroupsResponseHandler(NotificationsFragment2 notificationsFragment2) {
        this.fragment = notificationsFragment2;
    }

    /**
     * The loader is hidden first. A fresh NotificationsFragment2 is shown as the error screen only
     * when isAdded() returns true.
     */
    @Override
    public final void onErrorResponse(VolleyError error) {
        Fragment this$0 = this.fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Log.i("AppError", error.toString());
        String str2 = MainActivity.currentSection;
        SessionManager.getLoader().hide();
        if (this$0.isAdded()) {
            AppUtilsKt.showErrorFragmentDefault(this$0.getParentFragmentManager(), new NotificationsFragment2(), null, 12);
        }
    }

    @Override
    public final void onResponse(Object obj) {
        // Set in the first try block and read in the second. Every path of the first block that
        // leaves it unset returns.
        int length;
        String str2 = (String) obj;
        NotificationsFragment2 this$0 = this.fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        try {
            FragmentActivity baseActivity = this$0.requireActivity();
            Intrinsics.checkNotNull(str2);
            // A true result ends the method here, before any parsing and without hiding the
            // loader.
            if (AppUtilsKt.handleApiError(baseActivity, str2, 1)) {
                return;
            }
            // Only the character count is used. An empty body (length 0) skips parsing, while "[]"
            // has length 2 and parses to an array with no elements.
            length = str2.toString().length();
        } catch (Exception e10) {
            Log.i("AppError", e10.toString());
            String str3 = MainActivity.currentSection;
            SessionManager.getLoader().hide();
            if (this$0.isAdded()) {
                AppUtilsKt.showErrorFragmentDefault(this$0.getParentFragmentManager(), new NotificationsFragment2(), null, 12);
            }
            return;
        }
        try {
            // New groups are appended to the fragment's existing list, which is not cleared here,
            // so earlier entries stay ahead of them.
            ArrayList arrayList = this$0.items;
            if (length > 0) {
                JSONArray jSONArray = new JSONArray(str2);
                int length2 = jSONArray.length();
                for (int i10 = 0; i10 < length2; i10++) {
                    String obj2 = jSONArray.get(i10).toString();
                    JSONObject jSONObject = new JSONObject(obj2);
                    // A missing title becomes an empty string instead of an error. The same holds
                    // for type, postKey and title inside each field.
                    String string = jSONObject.has("title") ? jSONObject.getString("title") : "";
                    ArrayList arrayList2 = new ArrayList();
                    if (jSONObject.has("profileFields")) {
                        JSONArray jSONArray2 = jSONObject.getJSONArray("profileFields");
                        int length3 = jSONArray2.length();
                        for (int i11 = 0; i11 < length3; i11++) {
                            String obj3 = jSONArray2.get(i11).toString();
                            JSONObject jSONObject2 = new JSONObject(obj3);
                            String string2 = jSONObject2.has("type") ? jSONObject2.getString("type") : "";
                            Intrinsics.checkNotNull(string2);
                            String string3 = jSONObject2.has("postKey") ? jSONObject2.getString("postKey") : "";
                            Intrinsics.checkNotNull(string3);
                            String string4 = jSONObject2.has("title") ? jSONObject2.getString("title") : "";
                            Intrinsics.checkNotNull(string4);
                            // value is null both when the key is absent and when it holds JSON
                            // null. Testing isNull first keeps getString from turning JSON null
                            // into the text "null".
                            String string5 = jSONObject2.has("value") && !jSONObject2.isNull("value")
                                    ? jSONObject2.getString("value")
                                    : null;
                            // Every field built here gets a TRUE flag. PersonalFragment's handler
                            // derives the same flag from smsStatus instead.
                            Boolean bool = Boolean.TRUE;
                            PostSummary summary = new PostSummary(string2, string3, string4, string5, bool);
                            arrayList2.add(summary);
                        }
                    }
                    Intrinsics.checkNotNull(string);
                    TextList textList = new TextList();
                    textList.name = string;
                    textList.items = arrayList2;
                    arrayList.add(textList);
                }
            }
            // With no groups at all, neither the adapter nor the layout manager is set, and only
            // the loader is hidden.
            if (arrayList.size() != 0) {
                SectionListener actionListener = new SectionListener(19);
                Context context = this$0.requireContext();
                FragmentActivity baseActivity2 = this$0.requireActivity();
                // The activity is cast to BaseActivity. Another activity type throws
                // ClassCastException, which the catch below turns into the error screen.
                this$0.adapter = new MultiTypeAdapter(arrayList, actionListener, context, (BaseActivity) baseActivity2);
                ListBinding listBinding = this$0.binding;
                Intrinsics.checkNotNull(listBinding);
                this$0.requireContext();
                listBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this$0.requireContext(), LinearLayoutManager.VERTICAL, false));
                ListBinding listBinding2 = this$0.binding;
                Intrinsics.checkNotNull(listBinding2);
                RecyclerView recyclerView = listBinding2.recyclerView;
                MultiTypeAdapter multiTypeAdapter = this$0.adapter;
                if (multiTypeAdapter != null) {
                    recyclerView.setAdapter(multiTypeAdapter);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("personalGroupAdapter");
                    throw null;
                }
            }
            String str5 = MainActivity.currentSection;
            SessionManager.getLoader().hide();
        } catch (Exception e11) {
            Log.i("AppError", e11.toString());
            String str6 = MainActivity.currentSection;
            SessionManager.getLoader().hide();
            if (this$0.isAdded()) {
                AppUtilsKt.showErrorFragmentDefault(this$0.getParentFragmentManager(), new NotificationsFragment2(), null, 12);
            }
        }
    }
}
