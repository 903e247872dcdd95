/*
 * Handles the product screen's clicks, with actionId selecting one of twelve actions; 11 and any
 * higher value both show drugstores for the product. Each action sends a Volley request through
 * the fragment's queue, starts a system intent, shows a toast or dialog, or replaces
 * R.id.content_wrapper with another fragment and pushes it onto the back stack. Target screens get
 * their inputs through static fields written just before they are created. Branches that need the
 * fragment's product throw through Intrinsics while it is still null, so they must not fire before
 * it is loaded.
 */
package unnamed;
import app.catalog.DiscountKitFragment;
import app.account.PromoCodesFragment;
import android.util.Log;
import app.core.UrlBuilder;
import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.FragmentTransaction;


import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentActivity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;
import com.obnerix.android.fragments.product.classes.ProductJson;

import io.appmetrica.analytics.AppMetrica;

import org.json.JSONObject;

public final class ProductActionClickListener implements View.OnClickListener {

    public final ProductFragment fragment;
    public final int actionId;

    public ProductActionClickListener(ProductFragment fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int actionId = this.actionId;
        ProductFragment fragment = this.fragment;
        switch (actionId) {

            case 0: // onSecondaryButtonClick
                FragmentProductBinding binding = fragment.binding;
                // The cart button stops taking clicks and focus before the request goes out, so
                // repeated taps cannot queue duplicate requests; this listener does not turn it
                // back on.
                binding.cartButton.setClickable(false);
                fragment.binding.cartButton.setFocusable(false);
                RequestQueue requestQueue = fragment.queue;
                // A queue that has not been set throws an uninitialized-property exception before
                // anything is sent.
                if (requestQueue == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("queue");
                    throw null;
                }
                FragmentActivity hostActivity = fragment.getActivity();
                MainActivity mainActivity = hostActivity instanceof MainActivity ? (MainActivity) hostActivity : null;
                // The loading indicator is shown only when the host is a MainActivity; other hosts
                // get none.
                if (mainActivity != null) mainActivity.showLoading();
                // The session token from AppUtils is appended to the query string of the rare-info
                // endpoint.
                String url = UrlBuilder.concat(
                        "https://api.pharmacy.example/v2/product-full-info/rare-modal-info?token=",
                        AppUtils.getTokenId(fragment.getActivity()));
                JSONObject object = new JSONObject();
                // DeliveryResponseHandler instances with codes 8 and 9 receive the response and
                // the error, in that order.
                DeliveryResponseHandler rareInfoListener = new DeliveryResponseHandler(fragment, 8);
                DeliveryResponseHandler rareInfoErrorListener = new DeliveryResponseHandler(fragment, 9);
                Request request = new JsonObjectRequest(Request.Method.GET, url, object,
                        rareInfoListener, rareInfoErrorListener);
                boolean debugMode = AppConstants.debugMode;
                // A 20000 ms timeout, zero retries and a backoff multiplier of 1.0 mean one
                // attempt that fails after 20 s.
                request.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0f));
                // The tag lets all requests from this fragment be cancelled together through
                // RequestQueue.cancelAll with the same tag.
                request.setTag("ProductFragment");
                requestQueue.add(request);
                break;

            case 1: // onOpenCallsClick
                String productId = ProductFragment.productId;
                String s = AppConstants.supportPhoneUri;
                // ACTION_DIAL opens the dialer filled in with the support number; the user still
                // has to place the call, so no call permission is needed.
                Intent callIntent = new Intent("android.intent.action.DIAL");
                Uri tel = Uri.parse(s);
                callIntent.setData(tel);
                fragment.startActivity(callIntent);
                break;

            case 2: // onOpenCallsWarningClick
                productId = ProductFragment.productId;
                // Only shows the spheres_warning text as a long toast.
                Toast.makeText(fragment.getContext(), R.string.spheres_warning, Toast.LENGTH_LONG).show();
                break;

            case 3: // onOpenReviewsClick
                // The review screen's inputs are set statically before the fragment is created:
                // the id, the name with its first letter capitalized, and the image path.
                ReviewFragment.productId = ProductFragment.productId;
                ProductJson product = fragment.product;
                if (product == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("product");
                }
                ReviewFragment.productName = AppUtils.capitalizeFirst(product.getName());
                product = fragment.product;
                if (product == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("product");
                }
                ReviewFragment.productImageUrl = product.getImagePath();
                FragmentManager fragmentManager = fragment.getParentFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                // 4097 is FragmentTransaction.TRANSIT_FRAGMENT_OPEN, and the same value is used
                // for every screen this listener opens.
                transaction.setTransition(4097);
                transaction.replace(R.id.content_wrapper, new ReviewFragment(), null);
                // A named back-stack entry lets Back return to the product screen.
                transaction.addToBackStack("ReviewFragment");
                transaction.commit();
                break;

            case 4: // onOpenLoyaltyClick
                productId = ProductFragment.productId;
                product = fragment.product;
                if (product == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("product");
                }
                // The product's card id is passed to LoyaltyFragment as a string.
                LoyaltyFragment.selectedLocationId = String.valueOf(product.getCardId());
                fragmentManager = fragment.getParentFragmentManager();
                transaction = fragmentManager.beginTransaction();
                transaction.setTransition(4097);
                transaction.replace(R.id.content_wrapper, new LoyaltyFragment(), null);
                transaction.addToBackStack("LoyaltyFragment");
                transaction.commit();
                break;

            case 5: // onErrorFeedbackClick
                // The product id also serves as the feedback dialog's error tag.
                ErrorFeedbackFragment.errorTag = ProductFragment.productId;
                new ErrorFeedbackFragment()
                        .show(fragment.getActivity()
                                .getSupportFragmentManager(),
                                "Error Feedback Dialog");
                break;

            case 6: // onBackClick
                productId = ProductFragment.productId;
                // The back press goes through the activity's dispatcher so that registered
                // callbacks run; any exception, such as the null activity of a detached fragment,
                // is logged instead of crashing.
                try {
                    FragmentActivity hostActivity2 = fragment.getActivity();
                    hostActivity2.getOnBackPressedDispatcher().onBackPressed();
                } catch (Exception e) {
                    Log.i("PharmacyError", "Back pressed exception " + e);
                }
                break;

            case 7: // onPriceAlertClick
                productId = ProductFragment.productId;
                // Price alerts need a signed-in user; anyone else only gets a long toast asking
                // them to sign in.
                if (AppUtils.isAuthorized(fragment.requireContext())) {
                    FragmentActivity hostActivity3 = fragment.getActivity();
                    FragmentManager fragmentManager1 = fragment.getParentFragmentManager();
                    String productId2 = ProductFragment.productId;
                    // The prompt text reaches ClickListener through its static title and message,
                    // which must be set before it is constructed; the new instance is not kept
                    // here.
                    ClickListener.title = null;
                    ClickListener.message =
                            "Вы хотите получать уведомление о снижении цены для данного товара ?";
                    PriceAlertListener listener = new PriceAlertListener(fragmentManager1, productId2);
                    new ClickListener(hostActivity3, listener);
                }
                else {
                    Toast.makeText(fragment.requireContext(),
                            "Для отслеживания цены товара необходимо авторизоваться",
                            Toast.LENGTH_LONG).show();
                }
                break;

            case 8: // onFavoriteClick
                productId = ProductFragment.productId;
                boolean loggedIn = AppUtils.isAuthorized(fragment.requireContext());
                hostActivity = fragment.getActivity();
                Context context = fragment.requireContext();
                product = fragment.product;
                if (product == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("product");
                }
                String productId2 = product.getId();
                product = fragment.product;
                if (product == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("product");
                }
                // The favorite state is true only when the product's flag equals "1";
                // Intrinsics.areEqual also accepts a null flag and treats it as false.
                boolean isFavorite = Intrinsics.areEqual(product.getFavorite(), "1");
                ErrorListener3 listener = new ErrorListener3(19, fragment);
                // toggleFavorite receives the login state, so the signed-out case is left to it;
                // ErrorListener3 with code 19 is the callback.
                AppUtils.toggleFavorite(loggedIn, hostActivity, context, productId2, isFavorite, listener);
                break;

            case 9: // onDiscountKitClick
                product = fragment.product;
                if (product == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("product");
                }
                // Only the first discount kit id is used; an empty list throws
                // IndexOutOfBoundsException, and a null entry fails at getClass().
                Object o = product.getDiscountKitIds().get(0);
                o.getClass();
                DiscountKitFragment.discountKitId = ((Number) o).intValue();
                fragmentManager = fragment.getParentFragmentManager();
                transaction = fragmentManager.beginTransaction();
                transaction.setTransition(4097);
                transaction.replace(R.id.content_wrapper, new DiscountKitFragment(), null);
                transaction.addToBackStack("DiscountKitFragment");
                transaction.commit();
                break;

            case 10: // onOpenPromocodesClick
                productId = ProductFragment.productId;
                // The promo state, the saved history URL and the tab index are reset even when the
                // user is not signed in and nothing opens.
                AppUtils.resetPromocodeState();
                app.account.PromocodeHistoryFragment.savedUrl = "";
                PromoCodesFragment.tabIndex = 0;
                if (AppUtils.isAuthorized(fragment.requireContext())) {
                    String phone = AppUtils.getPhone(fragment.getActivity());
                    // The analytics event carries the phone number in its payload.
                    AppMetrica.reportEvent("PromocodeListClickProduct", "{\"phone\":" + phone + "}");
                    fragmentManager = fragment.getParentFragmentManager();
                    transaction = fragmentManager.beginTransaction();
                    transaction.setTransition(4097);
                    transaction.replace(R.id.content_wrapper, new PromoCodesFragment(), null);
                    transaction.addToBackStack("PromocodesMainFragment");
                    transaction.commit();
                }
                break;

            case 11: // onOpenPharmaciesClick
                product = fragment.product;
                if (product == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("product");
                }
                // Same action as the default branch.
                fragment.showDrugstores(product.getId());
                break;

            default:
                product = fragment.product;
                if (product == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("product");
                }
                fragment.showDrugstores(product.getId());
                break;
        }
    }
}
