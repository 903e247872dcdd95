/*
 * One callback type serves several screens: kind picks the behaviour, and delegate is the object
 * it acts on, cast to the type that kind expects. As a Volley error listener it hides the shared
 * loader and reports the failure. As a response listener it parses the reply and updates the
 * about-page list, the account profile cards, the promo dialog or the cart counter. As a
 * SuccessCallback it forwards the value to the delegate. Each response branch calls handleApiError
 * first and skips its work when that returns true.
 */
package app.catalog;
import kotlin.jvm.internal.Intrinsics;

import com.android.volley.Response;
import android.app.Dialog;
import android.content.Context;
import android.transition.TransitionManager;
import android.util.Log;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.account.AboutFragment;
import app.account.AccountFragment;
import app.adapter.MultiViewAdapter;
import unnamed.AppConstants;
import app.cart.ProductAdapter;
import app.cart.dialog.PromoDialogFragment;
import app.helpers.AppUtilsKt;
import app.helpers.SessionManager;
import app.ui.binding.ListFragmentBinding;
import app.ui.binding.ProfileBinding;

import com.obnerix.android.MainActivity;
import com.obnerix.android.json_objects.DeliveryCheck;
import com.obnerix.android.json_objects.PageAppJson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.cart.ResultListener;
import unnamed.SuccessCallback;
import unnamed.ValueFunction;
import androidx.fragment.app.FragmentActivity;
import com.android.volley.VolleyError;
import com.obnerix.android.R;

public final class MultiCallback2 implements Response.ErrorListener, Response.Listener, SuccessCallback {
    // Selects which of the callback behaviours this instance performs.
    public final int kind;
    /**
     * Its runtime type must match kind: SearchFragment2 or Context for errors; AboutFragment,
     * AccountFragment, PromoDialogFragment or FragmentActivity for responses; ValueFunction for
     * onSuccess. A mismatch fails with ClassCastException at the cast.
     */
    public final Object delegate;

    public MultiCallback2(int kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public void onErrorResponse(VolleyError requestError) {
        // Both branches reset the tracker. Kind 0 shows the error fragment only when
        // defaultFragment.isAdded() is true. Every other kind expects a Context delegate and shows a
        // long toast instead.
        switch (this.kind) {
            case 0:
                SearchFragment2 searchFragment2 = (SearchFragment2) this.delegate;
                Intrinsics.checkNotNullParameter(searchFragment2, "this$0");
                Log.i("AppError", requestError.toString());
                String str = MainActivity.currentSection;
                SessionManager.getLoader().hide();
                if (MainActivity.defaultFragment.isAdded()) {
                    AppUtilsKt.showErrorFragmentDefault(searchFragment2.getParentFragmentManager(), MainActivity.defaultFragment, "Search suggestions", 8);
                    break;
                }
                break;
            default:
                Context context = (Context) this.delegate;
                Intrinsics.checkNotNullParameter(context, "$context");
                String str2 = MainActivity.currentSection;
                SessionManager.getLoader().hide();
                Log.i("AppError", "Request error: " + requestError);
                Toast.makeText(context, 2131886324, 1).show();
                break;
        }
    }

    @Override
    public void onResponse(Object obj) {
        // Kinds 1, 2 and 5 have their own branches. Every other kind, 0 included, takes the
        // default branch and treats the delegate as a PromoDialogFragment, even though default is
        // written before case 5.
        switch (this.kind) {
            case 1:
                String str = (String) obj;
                AboutFragment aboutFragment = (AboutFragment) this.delegate;
                Intrinsics.checkNotNullParameter(aboutFragment, "this$0");
                try {
                    FragmentActivity activity = aboutFragment.requireActivity();
                    Intrinsics.checkNotNull(str);
                    // When handleApiError returns true, the reply is not parsed and the list stays
                    // as it was.
                    if (!AppUtilsKt.handleApiError(activity, str, 1)) {
                        JSONArray jSONArray = new JSONArray(str);
                        ArrayList arrayList = new ArrayList();
                        int length = jSONArray.length();
                        for (int i = 0; i < length; i++) {
                            // Each element is turned back into JSON text and read by Gson into a
                            // PageAppJson, so "[{..},{..}]" yields a two-item adapter and "[]" an
                            // empty one.
                            Object objFromJson = new com.google.gson.Gson().fromJson(jSONArray.get(i).toString(), PageAppJson.class);
                            Intrinsics.checkNotNullExpressionValue(objFromJson, "fromJson(...)");
                            arrayList.add(objFromJson);
                        }
                        MultiTask multiTask = new MultiTask(5, aboutFragment);
                        Context context = aboutFragment.requireContext();
                        app.callbacks2.BaseActivity activity2 = (app.callbacks2.BaseActivity) aboutFragment.requireActivity();
                        MultiViewAdapter multiViewAdapter = new MultiViewAdapter(arrayList, multiTask, context, activity2);
                        ListFragmentBinding listFragmentBinding = aboutFragment.binding;
                        Intrinsics.checkNotNull(listFragmentBinding);
                        // The delayed transition starts before the layout manager and adapter
                        // change, so those changes inside rootLayout are animated.
                        TransitionManager.beginDelayedTransition(listFragmentBinding.rootLayout);
                        ListFragmentBinding listFragmentBinding2 = aboutFragment.binding;
                        Intrinsics.checkNotNull(listFragmentBinding2);
                        RecyclerView recyclerView = listFragmentBinding2.recyclerView;
                        aboutFragment.requireContext();
                        recyclerView.setLayoutManager(new LinearLayoutManager(aboutFragment.requireContext(), LinearLayoutManager.VERTICAL, false));
                        ListFragmentBinding listFragmentBinding3 = aboutFragment.binding;
                        Intrinsics.checkNotNull(listFragmentBinding3);
                        listFragmentBinding3.recyclerView.setAdapter(multiViewAdapter);
                    }
                    break;
                } catch (Exception e) {
                    Log.i("AppError", e.toString());
                    break;
                }
            case 2:
                JSONObject jSONObject = (JSONObject) obj;
                AccountFragment accountFragment = (AccountFragment) this.delegate;
                Intrinsics.checkNotNullParameter(accountFragment, "this$0");
                try {
                    FragmentActivity activity = accountFragment.requireActivity();
                    Intrinsics.checkNotNull(jSONObject);
                    // An empty object {} is skipped just like an API error, leaving both cards
                    // untouched.
                    if (!AppUtilsKt.handleApiError(activity, jSONObject, 0) && jSONObject.length() != 0) {
                        // Status true stacks the layouts and then shows secondCard. multi_layout's
                        // top goes under multi_text's bottom, and multi_banner_layout's top goes
                        // under multi_layout (3 and 4 are ConstraintSet TOP and BOTTOM).
                        if (new com.google.gson.Gson().fromJson(jSONObject.toString(), DeliveryCheck.class).getStatus()) {
                            androidx.constraintlayout.widget.ConstraintSet constraintSetHelper = new androidx.constraintlayout.widget.ConstraintSet();
                            ProfileBinding profileBinding = accountFragment.binding;
                            Intrinsics.checkNotNull(profileBinding);
                            // Cloning firstCard's current constraints means only the connections
                            // set below change; applyTo writes them back.
                            constraintSetHelper.clone((ConstraintLayout) profileBinding.firstCard);
                            constraintSetHelper.connect(R.id.multi_layout, 3, R.id.multi_text, 4);
                            constraintSetHelper.connect(R.id.multi_banner_layout, 3, R.id.multi_layout, 4);
                            ProfileBinding profileBinding2 = accountFragment.binding;
                            Intrinsics.checkNotNull(profileBinding2);
                            constraintSetHelper.applyTo((ConstraintLayout) profileBinding2.firstCard);
                            ProfileBinding profileBinding3 = accountFragment.binding;
                            Intrinsics.checkNotNull(profileBinding3);
                            ((ConstraintLayout) profileBinding3.secondCard).setVisibility(0);
                        } else {
                            // Status false attaches multi_banner_layout straight under multi_text
                            // and makes secondCard INVISIBLE (4), which hides it but keeps its
                            // space.
                            androidx.constraintlayout.widget.ConstraintSet constraintSetHelper2 = new androidx.constraintlayout.widget.ConstraintSet();
                            ProfileBinding profileBinding4 = accountFragment.binding;
                            Intrinsics.checkNotNull(profileBinding4);
                            constraintSetHelper2.clone((ConstraintLayout) profileBinding4.firstCard);
                            constraintSetHelper2.connect(R.id.multi_banner_layout, 3, R.id.multi_text, 4);
                            ProfileBinding profileBinding5 = accountFragment.binding;
                            Intrinsics.checkNotNull(profileBinding5);
                            constraintSetHelper2.applyTo((ConstraintLayout) profileBinding5.firstCard);
                            ProfileBinding profileBinding6 = accountFragment.binding;
                            Intrinsics.checkNotNull(profileBinding6);
                            ((ConstraintLayout) profileBinding6.secondCard).setVisibility(4);
                        }
                        break;
                    }
                    break;
                } catch (Exception e) {
                    Log.i("AppError", e.toString());
                    break;
                }
            default:
                JSONObject jSONObject2 = (JSONObject) obj;
                PromoDialogFragment promoDialogFragment = (PromoDialogFragment) this.delegate;
                Intrinsics.checkNotNullParameter(promoDialogFragment, "this$0");
                try {
                    FragmentActivity activity = promoDialogFragment.requireActivity();
                    Intrinsics.checkNotNull(jSONObject2);
                    if (!AppUtilsKt.handleApiError(activity, jSONObject2, 0)) {
                        // Only a JSON boolean true counts as recorded; the string "true" or false
                        // logs "not recorded". A reply without a status key throws, is logged
                        // below and leaves the dialog open.
                        if (Intrinsics.areEqual(jSONObject2.get("status"), Boolean.TRUE)) {
                            Log.i("ModalBannerClick", "Modal Banner " + PromoDialogFragment.lastShownId + " click was recorded");
                        } else {
                            Log.i("ModalBannerClick", "Modal Banner " + PromoDialogFragment.lastShownId + " click was not recorded");
                        }
                        // The dialog is dismissed whether or not the click was recorded, but only
                        // when it exists.
                        Dialog dialog = promoDialogFragment.dialog;
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        break;
                    }
                    break;
                } catch (Exception e) {
                    Log.i("AppError", e.toString());
                    break;
                }
            case 5:
                // String.valueOf turns a null reply into the text "null" instead of failing the
                // null check.
                String str2 = String.valueOf(obj);
                FragmentActivity activity = (FragmentActivity) this.delegate;
                try {
                    Intrinsics.checkNotNull(str2);
                    if (!AppUtilsKt.handleApiError(activity, str2, 1)) {
                        String string = new JSONObject(str2).getString("count");
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        // A reply like {"count":"3"} sets both ProductAdapter.bannerCount and
                        // AppConstants.cartCount to 3. A negative count changes neither, and a
                        // non-numeric one throws NumberFormatException, which is logged.
                        int count = Integer.parseInt(string);
                        if (count >= 0) {
                            ProductAdapter.bannerCount = count;
                            AppConstants.cartCount = count;
                            break;
                        }
                    }
                } catch (Exception e) {
                    Log.i("AppError", e.toString());
                    break;
                }
                break;
        }
    }

    /**
     * The delegate is cast to ValueFunction whatever kind was given, so an instance built for the
     * listener roles fails here.
     */
    @Override
    public void onSuccess(Object obj) {
        ((ValueFunction) this.delegate).invoke(obj);
    }

}
