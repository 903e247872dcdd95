/*
 * Serves as several callback types at once, choosing what to do from the int kind and casting the
 * stored target to the type each callback needs. onRefresh clears an error screen from an
 * ErrorFragment when kind is 27, and from a StartErrorFragment for any other kind. onResponse
 * ignores kind, treats target as CartFragment3 and fills its title, content and list from a JSON
 * reply. onSuccess forwards the result to an UpdateCheckCallback. The target's runtime type must
 * match the callback the object is registered as, or the cast throws ClassCastException.
 */
package app.core;

import app.helpers.AppUtilsKt;
import unnamed.BaseFragment;
import app.callbacks2.BaseActivity;
import com.android.volley.Response;
import android.content.Context;
import android.util.Log;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentActivity;
import com.obnerix.android.databinding.OverlayCellDataV2Binding;


import java.util.ArrayList;

import org.json.JSONObject;

import app.cart.MultiTypeAdapter2;
import app.callbacks.CartBinding;
import app.catalog.CartFragment3;
import app.catalog.ErrorFragment;
import app.catalog.StartErrorFragment;
import app.catalog.UpdateCheckCallback;
import unnamed.SuccessCallback;

public final class DispatchTask
    implements Response.Listener,
        SuccessCallback, com.google.android.gms.tasks.OnSuccessListener,
        SwipeRefreshLayout.OnRefreshListener {
  /**
   * Only onRefresh reads this; 27 selects the ErrorFragment branch and every other value falls to
   * the StartErrorFragment branch.
   */
  public final int kind;
  public final Object target;

  public DispatchTask(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  /**
   * Both back-stack entries of the error screen are popped before the spinner is stopped, so the
   * screen under it is shown again.
   */
  @Override
  public void onRefresh() {
    switch (this.kind) {
      case 27:
        {
          Fragment emptyFragment = ErrorFragment.emptyFragment;
          ErrorFragment catalogFragment0 = (ErrorFragment) this.target;
          // POP_BACK_STACK_INCLUSIVE removes the named entry together with every entry above it,
          // not just the top one.
          catalogFragment0.requireActivity().getSupportFragmentManager().popBackStack(ErrorFragment.fragmentTag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
          catalogFragment0.requireActivity().getSupportFragmentManager().popBackStack("ErrorRequest", FragmentManager.POP_BACK_STACK_INCLUSIVE);
          // The binding is read after the pops, so the fragment's view binding must still be
          // available at this point.
          OverlayCellDataV2Binding s = catalogFragment0.getFragmentBinding();
          s.swipeRefreshLayout.setRefreshing(false);
          return;
        }
      // Any kind other than 27, including values no caller may intend, ends up here.
      default:
        {
          Fragment emptyFragment = StartErrorFragment.emptyFragment;
          StartErrorFragment startErrorFragment0 = (StartErrorFragment) this.target;
          startErrorFragment0.requireActivity().getSupportFragmentManager().popBackStack(StartErrorFragment.fragmentTag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
          startErrorFragment0.requireActivity().getSupportFragmentManager().popBackStack("ErrorRequestFirst", FragmentManager.POP_BACK_STACK_INCLUSIVE);
          OverlayCellDataV2Binding s = startErrorFragment0.getFragmentBinding();
          s.swipeRefreshLayout.setRefreshing(false);
        }
    }
  }

  @Override
  public void onResponse(Object cover) {
    // This cast and the one below sit outside the try, so a reply that is not a JSONObject, or a
    // wrong target type, throws to the caller.
    JSONObject json = (JSONObject) cover;
    ArrayList list = CartFragment3.cartItems;
    CartFragment3 cartFragment1 = (CartFragment3) this.target;
    try {
      FragmentActivity baseActivity = cartFragment1.requireActivity();
      // When handleApiError returns true, the reply counts as handled and the screen is left as it
      // was.
      if (!AppUtilsKt.handleApiError(baseActivity, json, 0)) {
        // Each key is optional; a missing key keeps the previous text, and a JSON null value shows
        // as the text "null".
        if (json.has("title")) {
          CartBinding CartBinding = cartFragment1.binding;
          ((TextView) CartBinding.titleView).setText(json.get("title").toString());
        }

        if (json.has("content")) {
          CartBinding CartBinding3 = cartFragment1.binding;
          ((TextView) CartBinding3.contentView).setText(json.get("content").toString());
        }

        // The list comes from the static cartItems field shared by all instances, not from this
        // reply.
        ArrayList list2 = CartFragment3.cartItems;
        Context context = cartFragment1.requireContext();
        MultiTypeAdapter2 catalogAdapter = new MultiTypeAdapter2();
        catalogAdapter.shipmentAdapter = list2;
        catalogAdapter.context = context;

        CartBinding CartBinding2 = cartFragment1.binding;
        RecyclerView recyclerView = (RecyclerView) CartBinding2.recycler;
        // Every reply installs a new layout manager and adapter, replacing any set by an earlier
        // reply.
        recyclerView.setLayoutManager(new LinearLayoutManager(cartFragment1.requireContext()));
        CartBinding CartBinding4 = cartFragment1.binding;
        ((RecyclerView) CartBinding4.recycler).setAdapter(catalogAdapter);
      }
      return;
    } catch (Exception e) {
      // Any failure inside the block, such as requireActivity on a detached fragment, is logged at
      // info level and otherwise dropped.
      Log.i("ExampleAppError", e.toString());
    }
  }

  /**
   * The result is passed on unchanged; kind is not consulted here either.
   */
  @Override
  public void onSuccess(Object object) {
    ((UpdateCheckCallback) this.target).invoke(object);
  }

}
