package unnamed;
import app.catalog.CartFragment4;
import app.catalog.CatalogFragment;

import androidx.fragment.app.FragmentTransaction;

import kotlin.jvm.internal.Intrinsics;
import com.android.volley.RequestQueue;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentActivity;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.view.Choreographer;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.obnerix.android.AuthActivity;
import com.obnerix.android.R;
import com.google.android.material.slider.RangeSlider;


import java.lang.reflect.Method;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;

/**
 * One Runnable class serves many posted tasks. taskType picks the branch in run(), and target is
 * cast to the type that branch expects, so a mismatched pair fails with ClassCastException.
 */
public final class TaskRunnable2 implements Runnable {
    public final int taskType;
    public final Object target;

    public TaskRunnable2(int i, Object obj) {
        this.taskType = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        int i = this.taskType;
        Object obj = this.target;
        switch (i) {
            case 1:
                AddGiftToCartFragment addGiftToCartFragment = (AddGiftToCartFragment) obj;
                Integer num = AddGiftToCartFragment.giftId;
                if (addGiftToCartFragment.isAdded()) {
                    // Queries shorter than 3 characters count as empty, so "ab" resets to the
                    // unfiltered list instead of searching.
                    String strK = qq3.K(addGiftToCartFragment.currentSearch).toString();
                    if (strK.length() < 3) {
                        strK = null;
                    }
                    if (strK == null) {
                        strK = "";
                    }
                    // Nothing happens when the effective query equals the current one, so posting
                    // this task repeatedly is harmless.
                    if (!strK.equals(addGiftToCartFragment.searchQuery)) {
                        ArrayList arrayList = addGiftToCartFragment.products;
                        RequestQueue requestQueue = addGiftToCartFragment.requestQueue;
                        if (requestQueue == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("queue");
                            throw null;
                        }
                        requestQueue.cancelAll("AddGiftToCartFragment");
                        // Paging restarts from page 1 with nothing loaded and no selection, then
                        // r0(1, strK) requests the first page.
                        addGiftToCartFragment.searchQuery = strK;
                        addGiftToCartFragment.page = 1;
                        addGiftToCartFragment.pagesLoaded = 0;
                        addGiftToCartFragment.totalPages = 0;
                        addGiftToCartFragment.selectedProduct = null;
                        SectionAdapter sectionAdapter = addGiftToCartFragment.productsAdapter;
                        if (sectionAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("productsAdapter");
                            throw null;
                        }
                        sectionAdapter.q(null);
                        addGiftToCartFragment.v0(false);
                        // The size is read before clear() so the removed range 0..size can be
                        // reported. An already empty list reports nothing.
                        int size = arrayList.size();
                        arrayList.clear();
                        if (size > 0) {
                            p33 recyclerAdapter = addGiftToCartFragment.productsAdapter;
                            if (recyclerAdapter == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("productsAdapter");
                                throw null;
                            }
                            recyclerAdapter.a_3.e(0, size);
                        }
                        TextView giftEmptyText = (TextView) addGiftToCartFragment.binding.c;
                        // 8 is View.GONE.
                        giftEmptyText.setVisibility(8);
                        NestedScrollView nestedScrollView = (NestedScrollView) addGiftToCartFragment.binding.e;
                        nestedScrollView.scrollTo(0, 0);
                        addGiftToCartFragment.r0(1, strK);
                    }
                }
                return;
            case 10:
                BrandPageFragment2 brandPageFragment2 = (BrandPageFragment2) obj;
                String str2 = BrandPageFragment2.z1;
                // The saved scroll position is applied once, then zeroed.
                if (brandPageFragment2.isAdded()) {
                    NestedScrollView nestedScrollView3 = (NestedScrollView) brandPageFragment2.binding.n;
                    nestedScrollView3.scrollTo(0, brandPageFragment2.scrollPosition);
                    brandPageFragment2.scrollPosition = 0;
                }
                return;
            case 11:
                BrandPageFragment brandPageFragment = (BrandPageFragment) obj;
                // The saved scroll position is applied once, then zeroed.
                if (brandPageFragment.isAdded()) {
                    NestedScrollView nestedScrollView4 = (NestedScrollView) brandPageFragment.binding.scrollView;
                    nestedScrollView4.scrollTo(0, brandPageFragment.scrollPosition);
                    brandPageFragment.scrollPosition = 0;
                }
                return;
            case 12:
                BrandzoneFragment brandzoneFragment = (BrandzoneFragment) obj;
                // The saved scroll position is applied once, then zeroed.
                if (brandzoneFragment.isAdded()) {
                    NestedScrollView nestedScrollView5 = (NestedScrollView) brandzoneFragment.binding.scrollView;
                    nestedScrollView5.scrollTo(0, brandzoneFragment.scrollPosition);
                    brandzoneFragment.scrollPosition = 0;
                }
                return;
            case 20:
                Dialog dialog = (AlertDialog) obj;
                dialog.dismiss();
                return;
            case 21:
                r40 paymentFragment = (r40) obj;
                // y1 is a one-shot flag, cleared before the UI update so each result is shown
                // once.
                if (paymentFragment.isAdded() && r40.y1) {
                    r40.y1 = false;
                    TextView titleView = (TextView) paymentFragment.l1.d;
                    View descriptionView = (TextView) paymentFragment.l1.c;
                    View retryButton = (Button) paymentFragment.l1.b;
                    TextView messageView = (TextView) paymentFragment.l1.e;
                    // Success requires t1 == 14 and x1. Every other combination shows the failure
                    // layout.
                    if (r40.t1 == 14 && r40.x1) {
                        // An empty u1 falls back to the fixed title.
                        titleView.setText(!r40.u1.equals("") ? r40.u1
                                : "\u041e\u043f\u043b\u0430\u0442\u0430 \u043f\u0440\u043e\u0448\u043b\u0430 \u0443\u0441\u043f\u0435\u0448\u043d\u043e");
                        descriptionView.setVisibility(8);
                        retryButton.setVisibility(8);
                        messageView.setVisibility(8);
                        FragmentManager orderManager = paymentFragment.getParentFragmentManager();
                        FragmentTransaction orderTransaction = orderManager.beginTransaction();
                        // 4097 equals the platform's TRANSIT_FRAGMENT_OPEN constant.
                        orderTransaction.setTransition(4097);
                        orderTransaction.replace(R.id.content_wrapper, new ep2(), null);
                        orderTransaction.addToBackStack("OrderProcessedFragment");
                        orderTransaction.commit();
                    } else {
                        titleView.setText(!r40.u1.equals("") ? r40.u1
                                : "\u041e\u0448\u0438\u0431\u043a\u0430 \u043f\u0440\u0438 \u043e\u043f\u043b\u0430\u0442\u0435");
                        // The message row appears only for a non-empty w1.
                        if (!r40.w1.equals("")) {
                            messageView.setText(r40.w1);
                            messageView.setVisibility(0);
                        } else {
                            messageView.setVisibility(8);
                        }
                        // Retry is offered only when v1 is nonzero.
                        if (r40.v1 != 0L) {
                            paymentFragment.q0();
                            retryButton.setVisibility(0);
                        } else {
                            descriptionView.setVisibility(8);
                            retryButton.setVisibility(8);
                        }
                    }
                }
                return;
            case 22:
                ((FragmentActivity) obj).invalidateOptionsMenu();
                return;
        }
    }
}
