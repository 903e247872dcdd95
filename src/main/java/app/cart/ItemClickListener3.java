/*
 * Click handler for a LinearHolder2 row that looks up the row's Map item in the adapter's items
 * list, using the holder's current adapter position. Action 0 hands the item to the adapter's
 * MultiCallback through openItem. Any other action opens the item's "link" value as a VIEW intent
 * from the callback's owning fragment.
 */
package app.cart;

import unnamed.BaseFragment;
import androidx.recyclerview.widget.RecyclerView;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.account.NotificationsHistoryFragment;
import app.catalog.MultiCallback;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Map;

public final class ItemClickListener3 implements View.OnClickListener {

    /**
     * Selects the branch in onClick: 0 opens the item through the callback, and every other value
     * opens its link.
     */
    public final int action;
    public final MultiViewAdapter adapter;
    public final LinearHolder2 holder;

    public ItemClickListener3(LinearHolder2 holder, MultiViewAdapter adapter, int action) {
       this.action = action;
       this.holder = holder;
       this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
       switch(action){
       case 0: {
          RecyclerView.ViewHolder holder = this.holder;
          MultiViewAdapter adapter = this.adapter;
          Intrinsics.checkNotNullParameter(adapter, "this$1");
          // -1 is RecyclerView.NO_POSITION, returned for a row being removed or not yet laid out;
          // such clicks are ignored rather than indexing items with -1.
          if (holder.getAdapterPosition() != -1) {
             int position = holder.getAdapterPosition();
             Map item = (Map)((ArrayList)adapter.items).get(position);
             ((MultiCallback)adapter.listener).openItem(item);
          }
          return;
       }
       default: {
          RecyclerView.ViewHolder holder = this.holder;
          MultiViewAdapter adapter = this.adapter;
          Intrinsics.checkNotNullParameter(adapter, "this$1");
          if (holder.getAdapterPosition() != -1) {
             int position = holder.getAdapterPosition();
             Map item = (Map)((ArrayList)adapter.items).get(position);
             // The callback's owner must be a NotificationsHistoryFragment, or this cast throws
             // ClassCastException.
             BaseFragment fragment = (NotificationsHistoryFragment)((MultiCallback)adapter.listener).owner;
             Intrinsics.checkNotNullParameter(item, "item");

             try {
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse((String)item.get("link")));
                fragment.requireContext().startActivity(intent);
             } catch (Exception error) {
                Log.i("AppError", "Не удалось открыть ссылку " + (String)item.get("link"));
                Toast.makeText(fragment.getContext(), 2131886324, 1).show();
             }
          }
          return;
       }
       }

    }
 }
