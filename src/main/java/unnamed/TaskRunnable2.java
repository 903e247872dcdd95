/*
 * Runs one of several deferred UI actions, chosen by an integer code, against the object handed in
 * at construction. Code 1 restarts the product search in a gift-picking fragment. Codes 10 to 12
 * restore a saved scroll offset in brand pages. Code 20 dismisses a dialog, 21 renders a payment
 * result, and 22 rebuilds an activity's options menu. The fragment cases first check isAdded, so a
 * runnable that fires after its fragment has been detached does nothing.
 */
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
import kotlin.text.StringsKt;

/**
 * The target must have the type that the chosen code casts it to, or run throws
 * ClassCastException. Nothing is checked when the object is built.
 */
public final class TaskRunnable2 implements Runnable {
    public final int taskType;
    public final Object target;

    /**
     * Both values are stored as given; the pairing of code and target is the caller's
     * responsibility.
     */
    public TaskRunnable2(int i, Object obj) {
        this.taskType = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        int i = this.taskType;
        Object obj = this.target;
        // A code with no matching case falls out of the switch without effect.
        switch (i) {
            case 1:
                AddGiftToCartFragment addGiftToCartFragment = (AddGiftToCartFragment) obj;
                Integer num = AddGiftToCartFragment.giftId;
                if (addGiftToCartFragment.isAdded()) {
                    // The query is trimmed and kept only if it has at least 3 characters. For
                    // example, "ab " trims to "ab" (length 2) and becomes "", so typing one or two
                    // letters behaves the same as clearing the field.
                    String strK = StringsKt.trim(addGiftToCartFragment.currentSearch).toString();
                    if (strK.length() < 3) {
                        strK = null;
                    }
                    if (strK == null) {
                        strK = "";
                    }
                    // The search is reset and reloaded only when the normalized query differs from
                    // the last one run. "shoe" followed by "shoe " normalizes to the same text and
                    // triggers no reload.
                    if (!strK.equals(addGiftToCartFragment.searchQuery)) {
                        ArrayList arrayList = addGiftToCartFragment.products;
                        RequestQueue requestQueue = addGiftToCartFragment.queue;
                        if (requestQueue == null) {
                            // The helper throws when the lateinit property was never set, so the
                            // following throw is never reached.
                            Intrinsics.throwUninitializedPropertyAccessException("queue");
                            throw null;
                        }
                        // Requests tagged for this fragment are cancelled before the state is
                        // reset, so pages still in flight for the old query are dropped.
                        requestQueue.cancelAll("AddGiftToCartFragment");
                        addGiftToCartFragment.searchQuery = strK;
                        // Paging restarts at page 1 and any chosen product is cleared, which is
                        // why the action buttons are disabled next.
                        addGiftToCartFragment.page = 1;
                        addGiftToCartFragment.pagesLoaded = 0;
                        addGiftToCartFragment.totalPages = 0;
                        addGiftToCartFragment.selectedProduct = null;
                        SectionAdapter sectionAdapter = addGiftToCartFragment.productsAdapter;
                        if (sectionAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("productsAdapter");
                            throw null;
                        }
                        sectionAdapter.setSelectedGift(null);
                        addGiftToCartFragment.setButtonsEnabled(false);
                        // The size is captured before clearing so the adapter is told exactly
                        // which range was removed. With 5 items it gets notifyItemRangeRemoved(0,
                        // 5); with 0 items no notification is sent.
                        int size = arrayList.size();
                        arrayList.clear();
                        if (size > 0) {
                            SectionAdapter recyclerAdapter = addGiftToCartFragment.productsAdapter;
                            if (recyclerAdapter == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("productsAdapter");
                                throw null;
                            }
                            recyclerAdapter.notifyItemRangeRemoved(0, size);
                        }
                        TextView giftEmptyText = addGiftToCartFragment.binding.emptyView;
                        // 8 is View.GONE; the empty message is hidden while the new results load.
                        giftEmptyText.setVisibility(8);
                        NestedScrollView nestedScrollView = addGiftToCartFragment.binding.getScroll();
                        // Scrolling to the top keeps the reloaded first page in view.
                        nestedScrollView.scrollTo(0, 0);
                        // The first page is requested with the normalized query, which is "" for
                        // short input.
                        addGiftToCartFragment.loadProducts(1, strK);
                    }
                }
                return;
            case 10:
                BrandPageFragment2 brandPageFragment2 = (BrandPageFragment2) obj;
                if (brandPageFragment2.isAdded()) {
                    NestedScrollView nestedScrollView3 = brandPageFragment2.binding.scrollView;
                    // The saved offset is applied once and then reset to 0, so a later run of the
                    // same code leaves the scroll where it is.
                    nestedScrollView3.scrollTo(0, brandPageFragment2.scrollPosition);
                    brandPageFragment2.scrollPosition = 0;
                }
                return;
            case 11:
                BrandPageFragment brandPageFragment = (BrandPageFragment) obj;
                if (brandPageFragment.isAdded()) {
                    NestedScrollView nestedScrollView4 = (NestedScrollView) brandPageFragment.binding.scrollView;
                    // This does the same as case 10 for the other brand page type: apply the saved
                    // offset once, then clear it.
                    nestedScrollView4.scrollTo(0, brandPageFragment.scrollPosition);
                    brandPageFragment.scrollPosition = 0;
                }
                return;
            case 12:
                BrandzoneFragment brandzoneFragment = (BrandzoneFragment) obj;
                if (brandzoneFragment.isAdded()) {
                    NestedScrollView nestedScrollView5 = (NestedScrollView) brandzoneFragment.binding.scrollView;
                    // This also applies the stored offset once and then zeroes it.
                    nestedScrollView5.scrollTo(0, brandzoneFragment.scrollPosition);
                    brandzoneFragment.scrollPosition = 0;
                }
                return;
            case 20:
                Dialog dialog = (AlertDialog) obj;
                // The target must be an AlertDialog; no shown check guards against dismissing a
                // dialog that is no longer attached.
                dialog.dismiss();
                return;
            case 21:
                CartPaymentStatusFragment paymentFragment = (CartPaymentStatusFragment) obj;
                // shouldRefresh is a one-shot flag, cleared before the UI update so each result is shown
                // once.
                if (paymentFragment.isAdded() && CartPaymentStatusFragment.shouldRefresh) {
                    CartPaymentStatusFragment.shouldRefresh = false;
                    // timerView is bound to descriptionView and paymentButton to retryButton; the
                    // branches below toggle them by those roles.
                    TextView titleView = (TextView) paymentFragment.binding.titleView;
                    View descriptionView = (TextView) paymentFragment.binding.timerView;
                    View retryButton = (Button) paymentFragment.binding.paymentButton;
                    TextView messageView = (TextView) paymentFragment.binding.warningView;
                    // Success requires statusCode 14 and isFinished. Every other combination shows the failure
                    // layout.
                    if (CartPaymentStatusFragment.statusCode == 14 && CartPaymentStatusFragment.isFinished) {
                        // An empty statusText falls back to the fixed title.
                        titleView.setText(!CartPaymentStatusFragment.statusText.equals("") ? CartPaymentStatusFragment.statusText
                                : "\u041e\u043f\u043b\u0430\u0442\u0430 \u043f\u0440\u043e\u0448\u043b\u0430 \u0443\u0441\u043f\u0435\u0448\u043d\u043e");
                        // On success the timer, the retry button and the message row are all
                        // hidden before navigating away.
                        descriptionView.setVisibility(8);
                        retryButton.setVisibility(8);
                        messageView.setVisibility(8);
                        FragmentManager orderManager = paymentFragment.getParentFragmentManager();
                        FragmentTransaction orderTransaction = orderManager.beginTransaction();
                        // 4097 is FragmentTransaction.TRANSIT_FRAGMENT_OPEN. The confirmation
                        // screen replaces the content container and is pushed on the back stack,
                        // so Back returns to this status screen.
                        orderTransaction.setTransition(4097);
                        orderTransaction.replace(R.id.content_wrapper, new OrderProcessedFragment(), null);
                        orderTransaction.addToBackStack("OrderProcessedFragment");
                        orderTransaction.commit();
                    } else {
                        titleView.setText(!CartPaymentStatusFragment.statusText.equals("") ? CartPaymentStatusFragment.statusText
                                : "\u041e\u0448\u0438\u0431\u043a\u0430 \u043f\u0440\u0438 \u043e\u043f\u043b\u0430\u0442\u0435");
                        // The message row appears only for a non-empty paymentDescription.
                        if (!CartPaymentStatusFragment.paymentDescription.equals("")) {
                            messageView.setText(CartPaymentStatusFragment.paymentDescription);
                            messageView.setVisibility(0);
                        } else {
                            messageView.setVisibility(8);
                        }
                        // Retry is offered only when expiresAtSeconds is nonzero.
                        if (CartPaymentStatusFragment.expiresAtSeconds != 0L) {
                            // The timer is started and the retry button is made visible.
                            // descriptionView keeps whatever visibility it already had.
                            paymentFragment.startTimer();
                            retryButton.setVisibility(0);
                        } else {
                            // Without an expiry time, both the timer view and the retry button are
                            // hidden.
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
