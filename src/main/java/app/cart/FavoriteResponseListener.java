/*
 * Handles the server's reply to a request that adds or removes a pharmacy from the user's
 * favorites. The kind value picks the branch: 0 is the add path, and any other value is the remove
 * path. Each branch parses the reply as JSON and first passes it to AppUtilsKt.handleApiError. If
 * that call returns false and "status" is boolean true, the branch hides the shared loader, shows
 * a long toast, and updates both PharmacyItem.favorite and the row's star image. A false status,
 * or any exception while reading the reply, hides the loader and shows the error string resource
 * instead.
 */
package app.cart;
import kotlin.jvm.internal.Intrinsics;

import app.helpers.AppUtilsKt;
import app.callbacks2.BaseActivity;
import com.android.volley.Response;
import android.content.Context;
import android.widget.Toast;

import com.obnerix.android.MainActivity;

import org.json.JSONObject;

import app.helpers.SessionManager;
import app.model.PharmacyItem;

public final class FavoriteResponseListener implements Response.Listener {
    /**
     * Branch selector for onResponse: 0 runs the add path, and every other value runs the remove
     * path.
     */
    public final int kind;
    public final PharmacyAdapter adapter;
    public final PharmacyItem item;
    public final PharmacyViewHolder holder;

    public FavoriteResponseListener(PharmacyAdapter adapter, PharmacyItem item, PharmacyViewHolder holder, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onResponse(Object response) {
        PharmacyItem item = this.item;
        PharmacyViewHolder holder = this.holder;
        PharmacyAdapter adapter = this.adapter;
        // JsonPostRequest delivers the answer as text; it is read in each kind's try.
        JSONObject json;
        switch(this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Context context = adapter.context;
                try {
                    BaseActivity host = adapter.activity;
                    // The cast assumes the reply arrives as a String. A non-String or malformed
                    // body throws here and is handled by the catch below.
                    json = new JSONObject((String) response);
                    Intrinsics.checkNotNull(json);
                    // When handleApiError returns true, this branch does nothing more, so neither
                    // the loader nor the toast is handled here.
                    if(!AppUtilsKt.handleApiError(host, json, 0)) {
                        // Only a boolean true counts as success. A string "true" or the number 1
                        // falls to the error toast, and a missing "status" key makes json.get
                        // throw into the catch.
                        if(Intrinsics.areEqual(json.get("status"), Boolean.TRUE)) {
                            String screen = MainActivity.currentSection;
                            SessionManager.getLoader().hide();
                            Toast.makeText(context, "Аптека добавлена в любимые", 1).show();
                            // The flag and the star change only after the server confirms, so the
                            // model and the icon always move together.
                            item.favorite = true;
                            holder.binding.star.setImageResource(2131689473);
                        }
                        else {
                            String screen = MainActivity.currentSection;
                            SessionManager.getLoader().hide();
                            Toast.makeText(context, 2131886324, 1).show();
                        }
                    }
                }
                catch(Exception unused_ex) {
                    String screen = MainActivity.currentSection;
                    SessionManager.getLoader().hide();
                    Toast.makeText(context, 2131886324, 1).show();
                }
                return;
            }
            // Any kind other than 0 lands here. This is the reverse of case 0, clearing the flag
            // and setting the other star image.
            default: {
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Context context1 = adapter.context;
                try {
                    BaseActivity host1 = adapter.activity;
                    json = new JSONObject((String) response);
                    Intrinsics.checkNotNull(json);
                    if(!AppUtilsKt.handleApiError(host1, json, 0)) {
                        if(Intrinsics.areEqual(json.get("status"), Boolean.TRUE)) {
                            String screen = MainActivity.currentSection;
                            SessionManager.getLoader().hide();
                            Toast.makeText(context1, "Аптека удалена из любимых", 1).show();
                            item.favorite = false;
                            holder.binding.star.setImageResource(2131689509);
                        }
                        else {
                            String screen = MainActivity.currentSection;
                            SessionManager.getLoader().hide();
                            Toast.makeText(context1, 2131886324, 1).show();
                        }
                    }
                }
                catch(Exception unused_ex) {
                    String screen = MainActivity.currentSection;
                    SessionManager.getLoader().hide();
                    Toast.makeText(context1, 2131886324, 1).show();
                }
            }
        }
    }
}
