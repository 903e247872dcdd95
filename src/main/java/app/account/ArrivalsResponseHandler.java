/*
 * Turns a JSON text reply into the headline and list of a NotificationsFragment, or into its error
 * screen. onResponse reads an array whose last element holds pagination data and stores the total
 * count in the fragment's pushTypeText. It then writes a headline built from the first item and
 * fills the fragment's RecyclerView through a MultiViewAdapter. onErrorResponse and any exception
 * during parsing share one path: log the error, hide the loader, and replace the screen with a new
 * NotificationsFragment while the fragment is still added. The fragment's binding must be non-null
 * when a reply arrives, because every access is checked and throws otherwise.
 */
package app.account;

import androidx.fragment.app.Fragment;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import androidx.fragment.app.FragmentActivity;
import android.content.Context;
import android.util.Log;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MultiViewAdapter;
import app.events.ItemClickListener;
import app.helpers.AppUtilsKt;
import app.helpers.SessionManager;
import com.obnerix.android.MainActivity;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One instance can be passed to a request as both the listener and the error listener, since it
 * implements both Volley interfaces.
 */
public final class ArrivalsResponseHandler implements Response.Listener, Response.ErrorListener {
    public final NotificationsFragment fragment;

    public ArrivalsResponseHandler(NotificationsFragment notificationsFragment) {
        this.fragment = notificationsFragment;
    }

    /**
     * On error the loader is hidden first. A fresh NotificationsFragment is shown as the error
     * screen only when isAdded() returns true; otherwise only the log entry remains.
     */
    @Override
    public final void onErrorResponse(VolleyError error) {
        Fragment this$0 = this.fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Log.i("AppError", error.toString());
        String str2 = MainActivity.currentSection;
        SessionManager.getLoader().hide();
        if (this$0.isAdded()) {
            AppUtilsKt.showErrorFragmentDefault(this$0.getParentFragmentManager(), new NotificationsFragment(), null, 12);
        }
    }

    @Override
    public final void onResponse(Object obj) {
        // Volley delivers the body as a String here. A null body fails the checkNotNull below and
        // ends in the catch.
        String str2 = (String) obj;
        NotificationsFragment this$0 = this.fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        try {
            FragmentActivity baseActivity = this$0.requireActivity();
            Intrinsics.checkNotNull(str2);
            // When handleApiError returns true, nothing below runs, including the loader hide at
            // the end of this branch.
            if (!AppUtilsKt.handleApiError(baseActivity, str2, 1)) {
                JSONArray jSONArray = new JSONArray(str2);
                // An array without items skips parsing and shows the empty-state branch below
                // instead of a list.
                if (jSONArray.length() > 1) {
                    // The last element carries the pagination data, the others are the items.
                    String obj2 = jSONArray.get(jSONArray.length() - 1).toString();
                    JSONObject jSONObject = new JSONObject(obj2);
                    // Defaults to "0" when the key is absent. That value later selects the
                    // headline wording without a count.
                    String str3 = "0";
                    if (jSONObject.has("X-Pagination-Total-Count")) {
                        try {
                            str3 = jSONObject.get("X-Pagination-Total-Count").toString();
                        } catch (NumberFormatException e10) {
                            Log.i("AppError", e10.toString());
                        }
                    }
                    String str4 = str3;
                    // The count is stored as text and parsed only while the headline is built, so
                    // a non-numeric count fails there and not here.
                    this$0.pushTypeText = str4;
                    ArrayList arrayList = new ArrayList();
                    // length - 1 leaves out the pagination element. For an array of 3 elements,
                    // elements 0 and 1 are read as items and element 2 is skipped.
                    int length = jSONArray.length() - 1;
                    for (int i10 = 0; i10 < length; i10++) {
                        LinkedHashMap mapData = new LinkedHashMap();
                        String obj3 = jSONArray.get(i10).toString();
                        JSONObject jSONObject2 = new JSONObject(obj3);
                        // getString throws when a key is missing, so each item must carry all five
                        // keys. The pagination count, by contrast, is optional.
                        String string = jSONObject2.getString("created");
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        mapData.put("created", string);
                        String string2 = jSONObject2.getString("address");
                        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                        mapData.put("address", string2);
                        String string3 = jSONObject2.getString("name");
                        Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                        mapData.put("name", string3);
                        String string4 = jSONObject2.getString("minPrice");
                        Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                        mapData.put("minPrice", string4);
                        String string5 = jSONObject2.getString("newParts");
                        Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
                        mapData.put("newParts", string5);
                        // Each item becomes one map of five strings keyed by the JSON names, and
                        // the adapter receives the whole list of maps.
                        arrayList.add(mapData);
                    }
                    // The first item alone decides the wording and supplies the name. The check
                    // above ensures at least one item precedes the pagination element.
                    if (!Intrinsics.areEqual(this$0.pushTypeText, "0")) {
                        // newParts must be exactly the string "1" to get the new-arrival wording.
                        // Any other value, such as "0", gets the price-drop wording.
                        if (Intrinsics.areEqual(((Map) arrayList.get(0)).get("newParts"), "1")) {
                            app.ui.binding.FourViewBinding fragmentStore = this$0.binding;
                            Intrinsics.checkNotNull(fragmentStore);
                            TextView textView = (TextView) fragmentStore.c;
                            StringBuilder sb2 = new StringBuilder("Новое поступление товара ");
                            sb2.append((String) ((Map) arrayList.get(0)).get("name"));
                            sb2.append(" в ");
                            sb2.append(this$0.pushTypeText);
                            sb2.append(' ');
                            // A count of "1" takes the singular noun and any other count the
                            // plural. For example, a count of "3" yields "... в 3 аптеках".
                            sb2.append(Integer.parseInt(this$0.pushTypeText) == 1 ? "аптеке" : "аптеках");
                            textView.setText(sb2.toString());
                        } else {
                            app.ui.binding.FourViewBinding fragmentStore2 = this$0.binding;
                            Intrinsics.checkNotNull(fragmentStore2);
                            TextView textView2 = (TextView) fragmentStore2.c;
                            StringBuilder sb3 = new StringBuilder("Цена для товара ");
                            sb3.append((String) ((Map) arrayList.get(0)).get("name"));
                            sb3.append(" снизилась в ");
                            sb3.append(this$0.pushTypeText);
                            sb3.append(' ');
                            sb3.append(Integer.parseInt(this$0.pushTypeText) == 1 ? "аптеке" : "аптеках");
                            textView2.setText(sb3.toString());
                        }
                    } else {
                        // With a count of "0", the same two wordings are used without the count
                        // and the noun.
                        if (Intrinsics.areEqual(((Map) arrayList.get(0)).get("newParts"), "1")) {
                            app.ui.binding.FourViewBinding fragmentStore3 = this$0.binding;
                            Intrinsics.checkNotNull(fragmentStore3);
                            ((TextView) fragmentStore3.c).setText("Новое поступление товара " + ((String) ((Map) arrayList.get(0)).get("name")));
                        } else {
                            app.ui.binding.FourViewBinding fragmentStore4 = this$0.binding;
                            Intrinsics.checkNotNull(fragmentStore4);
                            ((TextView) fragmentStore4.c).setText("Цена для товара " + ((String) ((Map) arrayList.get(0)).get("name")) + " снизилась");
                        }
                    }
                    // The adapter gets the full item list, not only the first item used for the
                    // headline.
                    ItemClickListener itemClickListener = new ItemClickListener(19);
                    Context context = this$0.requireContext();
                    MultiViewAdapter multiViewAdapter = new MultiViewAdapter(arrayList, itemClickListener, context, 17);
                    app.ui.binding.FourViewBinding fragmentStore5 = this$0.binding;
                    Intrinsics.checkNotNull(fragmentStore5);
                    this$0.requireContext();
                    ((RecyclerView) fragmentStore5.e_2).setLayoutManager(new LinearLayoutManager(this$0.requireContext(), LinearLayoutManager.VERTICAL, false));
                    app.ui.binding.FourViewBinding fragmentStore6 = this$0.binding;
                    Intrinsics.checkNotNull(fragmentStore6);
                    ((RecyclerView) fragmentStore6.e_2).setAdapter(multiViewAdapter);
                    app.ui.binding.FourViewBinding fragmentStore7 = this$0.binding;
                    Intrinsics.checkNotNull(fragmentStore7);
                    ((TextView) fragmentStore7.b).setVisibility(4);
                } else {
                    app.ui.binding.FourViewBinding fragmentStore8 = this$0.binding;
                    Intrinsics.checkNotNull(fragmentStore8);
                    ((TextView) fragmentStore8.b).setVisibility(0);
                    app.ui.binding.FourViewBinding fragmentStore9 = this$0.binding;
                    Intrinsics.checkNotNull(fragmentStore9);
                    ((TextView) fragmentStore9.c).setVisibility(4);
                }
                String str5 = MainActivity.currentSection;
                // On the normal path the loader is hidden only after all view updates have run.
                SessionManager.getLoader().hide();
            }
        } catch (Exception e11) {
            // JSON errors, a missing key or a non-numeric count all end here.
            // The loader is hidden, and the error screen is shown only when isAdded() holds.
            Log.i("AppError", e11.toString());
            String str5 = MainActivity.currentSection;
            SessionManager.getLoader().hide();
            if (this$0.isAdded()) {
                AppUtilsKt.showErrorFragmentDefault(this$0.getParentFragmentManager(), new NotificationsFragment(), null, 12);
            }
        }
    }
}
