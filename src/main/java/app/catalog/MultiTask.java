/*
 * Serves as one listener object for several screens: the int kind picks which behaviour each
 * callback runs, and payload holds the object that behaviour acts on, such as a fragment, an
 * add-to-cart dialog or a callback. Two constructors also build and show a dialog at once, kind 19
 * a full-screen confirmation using the shared static title and message, and kind 20 an info dialog
 * from modal content. onAction and onSelected branch on kind, while onProductClick, attachBanner
 * and hasMore always cast payload to the detail subcatalog fragment. Several interface callbacks
 * do nothing.
 */
package app.catalog;
import app.callbacks2.JsonPostRequest;
import androidx.core.content.ContextCompat;

import androidx.fragment.app.FragmentTransaction;

import androidx.viewbinding.ViewBindings;
import unnamed.LoadingIndicator;
import unnamed.BaseFragment;
import app.callbacks2.BaseActivity;
import com.android.volley.Response;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import androidx.fragment.app.FragmentManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.os.Build;
import android.os.Handler;
import android.os.Parcel;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.obnerix.android.MainActivity;
import com.obnerix.android.fragments.product.json.RareModalInfo;
import com.google.android.gms.location.LocationCallback;

import java.security.SecureRandom;
import java.util.Objects;

import org.json.JSONObject;

import app.account.DialogClickListener;
import app.account.PersonalFragment;
import app.account.ProfileResponseHandler;
import app.account.VirtualCardFragment;
import app.cart.ItemListener;
import app.cart.ProductAdapter;
import app.cart.ProductListener;
import app.cart.dialog.ActionCallback;
import app.cart.dialog.AddToCartDialog;
import app.cart.dialog.DismissCallback;
import unnamed.AppConstants;
import unnamed.DialogDismissListener;
import app.dispatch2.DispatchHolder;
import app.helpers.AppUtils;
import app.helpers.AppUtilsKt;
import app.helpers.SessionManager;
import app.holder.LoadMoreListener;
import app.holder.VariantHolder;
import unnamed.FilterEntry;
import app.model.Product;
import app.model.TextTriple;
import app.product.ProductFragment;
import app.product.RareModalOpener;
import com.obnerix.android.databinding.DialogAddToCartBinding;
import app.product.ErrorLogger;


import kotlin.jvm.internal.Intrinsics;
import com.obnerix.android.R;

public class MultiTask implements ProductListener, ItemListener, DismissCallback, ActionCallback, LoadMoreListener {
    /**
     * Shared by all instances and read only when a kind-19 dialog is built, so it must be set
     * before that constructor runs; null or empty hides the view it feeds.
     */
    public static String dialogTitle;
    public static String dialogMessage;
    // Selects which of the callback behaviours below this instance provides.
    public final int kind;
    /**
     * Each callback casts this to the type its kind expects, so pairing a kind with the wrong
     * payload type throws ClassCastException when that callback runs.
     */
    public Object payload;

    /**
     * Kind 27 gets a new plain Object as payload; every other kind leaves payload null, so a
     * callback that dereferences it would throw.
     */
    public MultiTask(int kind) {
        this.kind = kind;
        switch (kind) {
            case 27:
                this.payload = new Object();
                return;
            default:
                return;
        }
    }

    public MultiTask(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Builds and shows a full-screen confirmation dialog as kind 19, keeping the dismiss callback
     * as payload. The child views are looked up in a fixed order and the dialog is built only if
     * all of them are present.
     */
    public MultiTask(BaseActivity baseActivity, DismissCallback dismissCallback) {
        this.kind = 19;
        this.payload = dismissCallback;
        View inflate = LayoutInflater.from(baseActivity).inflate(2131493038, (ViewGroup) null, false);
        // Reassigned before each lookup, so the exception at the end reports the value current
        // when the chain stopped; for example, if the first button is found but the second is not,
        // the message is built from 2131296683.
        int missingId = 2131296291;
        Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.dismiss_confirm_button);
        if (button != null) {
            missingId = 2131296683;
            Button button2 = (Button) ViewBindings.findChildViewById(inflate, R.id.dismiss_confirm_button_2);
            if (button2 != null) {
                missingId = 2131297184;
                if (((AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.dismiss_confirm_back_button)) != null) {
                    missingId = 2131297191;
                    AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.dismiss_confirm_close_button);
                    if (appCompatImageView != null) {
                        missingId = 2131297192;
                        if (((CardView) ViewBindings.findChildViewById(inflate, R.id.dismiss_confirm_dismiss_card)) != null) {
                            missingId = 2131297242;
                            if (((NestedScrollView) ViewBindings.findChildViewById(inflate, R.id.dismiss_confirm_scroll)) != null) {
                                missingId = 2131297243;
                                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.dismiss_confirm_first_text);
                                if (textView != null) {
                                    missingId = 2131297248;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.dismiss_confirm_title_view);
                                    if (textView2 != null) {
                                        // The layout root must be a LinearLayoutCompat, or this
                                        // cast throws.
                                        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) inflate;
                                        AlertDialog.Builder builder = new AlertDialog.Builder(baseActivity);
                                        Intrinsics.checkNotNullExpressionValue(linearLayoutCompat, "getRoot(...)");
                                        // The builder is given no view; the layout is attached
                                        // afterwards through the window, and all window settings
                                        // are applied after show().
                                        AlertDialog create = builder.create();
                                        Intrinsics.checkNotNullExpressionValue(create, "create(...)");
                                        create.show();
                                        // Without a window the dialog stays shown with no content
                                        // or listeners, and the constructor still returns
                                        // normally.
                                        if (create.getWindow() != null) {
                                            Window window = create.getWindow();
                                            if (window != null) {
                                                window.setBackgroundDrawableResource(2131034251);
                                            }
                                            create.setCanceledOnTouchOutside(false);
                                            Window window2 = create.getWindow();
                                            if (window2 != null) {
                                                // -1 is MATCH_PARENT in both directions, so the
                                                // dialog covers the screen; flag 32 is
                                                // FLAG_NOT_TOUCH_MODAL.
                                                window2.setLayout(-1, -1);
                                            }
                                            Window window3 = create.getWindow();
                                            if (window3 != null) {
                                                window3.setFlags(32, 32);
                                            }
                                            Window window4 = create.getWindow();
                                            if (window4 != null) {
                                                window4.setContentView(linearLayoutCompat);
                                            }
                                            String str = dialogTitle;
                                            // Null or empty text hides the view with GONE (8);
                                            // otherwise the text is set and the view made VISIBLE
                                            // (0). The message below follows the same rule.
                                            if (str == null || str.equals("")) {
                                                textView.setVisibility(8);
                                            } else {
                                                textView.setText(dialogTitle);
                                                textView.setVisibility(0);
                                            }
                                            String str2 = dialogMessage;
                                            if (str2 == null || str2.equals("")) {
                                                textView2.setVisibility(8);
                                            } else {
                                                textView2.setText(dialogMessage);
                                                textView2.setVisibility(0);
                                            }
                                            // The close icon and the second button close the
                                            // dialog through DialogDismissListener with different
                                            // codes, while the first button goes through
                                            // DialogClickListener with this object and code 3.
                                            appCompatImageView.setOnClickListener(new DialogDismissListener(create, 1));
                                            button.setOnClickListener(new DialogClickListener(this, 3, create));
                                            button2.setOnClickListener(new DialogDismissListener(create, 2));
                                        }
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the required lookups returned null; getResourceName turns the
        // tracked id into a readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    /**
     * Page-change callbacks are empty for every kind.
     */
    @Override
    public void onStateChanged(int state) {
    }

    @Override
    public void onPositionSelected(int position) {
    }

    @Override
    public void onPositionScrolled(int position, float offset) {
    }

    @Override
    public void onAction() {
        // Kind 6 attaches the virtual card, kind 9 sends the profile deletion request, and
        // every other kind re-enables the add-to-cart button.
        switch (this.kind) {
            case 6: {
                String tag = MainActivity.tag;
                // The shared loader is shown before the virtual card attach starts.
                SessionManager.getLoader().show();
                VirtualCardFragment.attachVirtualCard((VirtualCardFragment) this.payload);
                return;
            }
            case 9: {
                PersonalFragment personalFragment = (PersonalFragment) this.payload;
                RequestQueue requestQueue = personalFragment.queue;
                // The queue is a late-initialised property: if it was never set this throws
                // UninitializedPropertyAccessException, and the following throw is never reached.
                if (requestQueue == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("queue");
                    throw null;
                }
                // The profile deletion call carries the activity's token as a query parameter and
                // an empty JSON object as its body.
                String url = "https://api.shop.example/v2/settings/delete-profile?token=" + AppUtilsKt.getToken(personalFragment.requireActivity());
                String tag = MainActivity.tag;
                SessionManager.getLoader().show();
                JSONObject jsonObject = new JSONObject();
                ProfileResponseHandler responseHandler = new ProfileResponseHandler(personalFragment, 3);
                Response.ErrorListener errorListener = new ErrorLogger(21);
                Request request = new app.callbacks2.JsonObjectPostRequest(Request.Method.POST, url, jsonObject, responseHandler, errorListener);
                boolean debugMode = AppConstants.debugMode;
                // Timeout of 30000 ms, zero retries and backoff multiplier 1, so the deletion
                // request is tried once.
                request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
                // The tag lets the queue cancel this request, together with others sharing the
                // tag, through cancelAll.
                request.setTag("accountAuth");
                requestQueue.add(request);
                return;
            }
            default: {
                // Payload must be an AddToCartDialog whose binding is still set; each checkNotNull
                // throws if the dialog's view binding has been cleared.
                AddToCartDialog addToCartDialog = (AddToCartDialog) this.payload;
                DialogAddToCartBinding binding = addToCartDialog.binding;
                Intrinsics.checkNotNull(binding);
                ColorStateList tint = ColorStateList.valueOf(ContextCompat.getColor(addToCartDialog.requireContext(), R.color.link_color));
                binding.actionButton.setBackgroundTintList(tint);
                DialogAddToCartBinding binding2 = addToCartDialog.binding;
                Intrinsics.checkNotNull(binding2);
                binding2.actionButton.setEnabled(true);
                DialogAddToCartBinding binding3 = addToCartDialog.binding;
                Intrinsics.checkNotNull(binding3);
                binding3.actionButton.setClickable(true);
                return;
            }
        }
    }

    @Override
    public void onRequestMore() {
        // Resets the adapter's shared banner count to the default, the same for every kind.
        ProductAdapter.bannerCount = AppConstants.defaultBannerCount;
    }

    @Override
    public void onSelected(TextTriple textTriple) {
        // All three branches open a new detail subcatalog screen. Each resets the catalog filters,
        // copies the source category and level into the new fragment's static fields, uses the
        // item key as title, empties savedRequestUrl, adds one filter entry and pushes the screen.
        // They differ only in the source fragment class and which category field is read.
        switch (this.kind) {
            case 1:
                unnamed.AppUtils.resetCatalogFilters();
                SubcatalogFragment6 subcatalogFragment6 = new SubcatalogFragment6();
                String str = SubcatalogFragment.categorySlug;
                // Throws if the source category is null, after the filter reset has already run.
                Intrinsics.checkNotNullParameter(str, "<set-?>");
                SubcatalogFragment6.categorySlug = str;
                String str2 = textTriple.key;
                Intrinsics.checkNotNull(str2);
                SubcatalogFragment6.title = str2;
                SubcatalogFragment subcatalogFragment = (SubcatalogFragment) this.payload;
                String str3 = subcatalogFragment.categoryLevel;
                Intrinsics.checkNotNullParameter(str3, "<set-?>");
                SubcatalogFragment6.level = str3;
                SubcatalogFragment6.savedRequestUrl = "";
                // The entry is added after resetCatalogFilters, so that reset cannot remove it; it
                // pairs the source fragment's brand filter name with the item's name and key.
                AppConstants.selectedFilters.add(new FilterEntry(subcatalogFragment.brandFilterName, textTriple.name, str2));
                FragmentManager screenManager = subcatalogFragment.getParentFragmentManager();
                FragmentTransaction transaction = screenManager.beginTransaction();
                // 4097 is TRANSIT_FRAGMENT_OPEN; the new screen replaces the container's content
                // and is put on the back stack, so Back returns to the list.
                transaction.setTransition(4097);
                transaction.replace(2131296663, subcatalogFragment6, (String) null);
                transaction.addToBackStack("Sub Catalog");
                transaction.commit();
                return;
            // Kind 2 reads the category from SubcatalogFragment2.categoryId and the brand filter
            // name from that fragment.
            case 2:
                unnamed.AppUtils.resetCatalogFilters();
                SubcatalogFragment6 subcatalogFragment62 = new SubcatalogFragment6();
                String str4 = SubcatalogFragment2.categoryId;
                Intrinsics.checkNotNullParameter(str4, "<set-?>");
                SubcatalogFragment6.categorySlug = str4;
                String str5 = textTriple.key;
                Intrinsics.checkNotNull(str5);
                SubcatalogFragment6.title = str5;
                SubcatalogFragment2 subcatalogFragment2 = (SubcatalogFragment2) this.payload;
                String str6 = subcatalogFragment2.categoryLevel;
                Intrinsics.checkNotNullParameter(str6, "<set-?>");
                SubcatalogFragment6.level = str6;
                SubcatalogFragment6.savedRequestUrl = "";
                AppConstants.selectedFilters.add(new FilterEntry(subcatalogFragment2.filterBrandName, textTriple.name, str5));
                FragmentManager screenManager2 = subcatalogFragment2.getParentFragmentManager();
                FragmentTransaction transaction2 = screenManager2.beginTransaction();
                transaction2.setTransition(4097);
                transaction2.replace(2131296663, subcatalogFragment62, (String) null);
                transaction2.addToBackStack("Sub Catalog");
                transaction2.commit();
                return;
            // Every kind other than 1 and 2 reads from SubcatalogFragment3, so a payload of any
            // other type fails the cast.
            default:
                unnamed.AppUtils.resetCatalogFilters();
                SubcatalogFragment6 subcatalogFragment63 = new SubcatalogFragment6();
                String str7 = SubcatalogFragment3.categoryId;
                Intrinsics.checkNotNullParameter(str7, "<set-?>");
                SubcatalogFragment6.categorySlug = str7;
                String str8 = textTriple.key;
                Intrinsics.checkNotNull(str8);
                SubcatalogFragment6.title = str8;
                SubcatalogFragment3 subcatalogFragment3 = (SubcatalogFragment3) this.payload;
                String str9 = subcatalogFragment3.categoryLevel;
                Intrinsics.checkNotNullParameter(str9, "<set-?>");
                SubcatalogFragment6.level = str9;
                SubcatalogFragment6.savedRequestUrl = "";
                AppConstants.selectedFilters.add(new FilterEntry(subcatalogFragment3.brandsFilterName, textTriple.name, str8));
                FragmentManager screenManager3 = subcatalogFragment3.getParentFragmentManager();
                FragmentTransaction transaction3 = screenManager3.beginTransaction();
                transaction3.setTransition(4097);
                transaction3.replace(2131296663, subcatalogFragment63, (String) null);
                transaction3.addToBackStack("Sub Catalog");
                transaction3.commit();
                return;
        }
    }

    @Override
    public void onProductClick(Product product) {
        // The product id is passed to prepareProductScreen as a string along with the constant 2;
        // the ProductFragment opened afterwards gets no arguments here.
        String valueOf = String.valueOf(product.id);
        Integer num = 2;
        BaseFragment subcatalogFragment6 = (SubcatalogFragment6) this.payload;
        AppUtils.prepareProductScreen(valueOf, subcatalogFragment6, num, (Integer) null, (String) null);
        ProductFragment productFragment = new ProductFragment();
        FragmentManager screenManager = subcatalogFragment6.getParentFragmentManager();
        FragmentTransaction transaction = screenManager.beginTransaction();
        transaction.setTransition(4097);
        transaction.replace(2131296663, productFragment, (String) null);
        transaction.addToBackStack("Product");
        transaction.commit();
    }

    @Override
    public String getHint() {
        return null;
    }

    @Override
    public void attachBanner(int position, VariantHolder variantHolder) {
        SubcatalogFragment6 subcatalogFragment6 = (SubcatalogFragment6) this.payload;
        RequestQueue requestQueue = subcatalogFragment6.queue;
        if (requestQueue != null) {
            requestQueue.add(AppUtils.createBannerRequestWithDefaults(4, position, null, variantHolder, subcatalogFragment6.requireActivity(), subcatalogFragment6.requireContext(), subcatalogFragment6, subcatalogFragment6.getParentFragmentManager(), true, "", SubcatalogFragment6.categorySlug, SubcatalogFragment6.level, 4096));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("queue");
            throw null;
        }
    }

    @Override
    public boolean hasMore() {
        SubcatalogFragment6 subcatalogFragment6 = (SubcatalogFragment6) this.payload;
        if (subcatalogFragment6.currentPage < subcatalogFragment6.pageCount) {
            return true;
        }
        return false;
    }

    /**
     * Builds and shows an info dialog as kind 20, with the modal opener as payload. The same
     * lookup chain as in the kind-19 dialog guards the three required views. The text is set and
     * the buttons wired only if the dialog has a window: the first button dismisses it and the
     * second goes through DialogClickListener with code 6.
     */
    public MultiTask(BaseActivity baseActivity, RareModalInfo rareModalInfo, RareModalOpener rareModalOpener) {
        this.kind = 20;
        this.payload = rareModalOpener;
        View inflate = LayoutInflater.from(baseActivity).inflate(2131493046, (ViewGroup) null, false);
        int missingId = 2131297204;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.rare_info_text);
        if (textView != null) {
            missingId = 2131297240;
            Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.rare_info_button);
            if (button != null) {
                missingId = 2131297241;
                Button button2 = (Button) ViewBindings.findChildViewById(inflate, R.id.rare_info_button_2);
                if (button2 != null) {
                    ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                    // Unlike the kind-19 dialog, the view is passed to the builder, and tapping
                    // outside is disabled before show().
                    AlertDialog create = new AlertDialog.Builder(baseActivity).setView((View) constraintLayout).create();
                    Intrinsics.checkNotNullExpressionValue(create, "create(...)");
                    create.setCanceledOnTouchOutside(false);
                    create.show();
                    if (create.getWindow() != null) {
                        Window window = create.getWindow();
                        Intrinsics.checkNotNull(window);
                        window.setBackgroundDrawableResource(2131034197);
                        textView.setText(rareModalInfo.getContent());
                        button.setOnClickListener(new DialogDismissListener(create, 4));
                        button2.setOnClickListener(new DialogClickListener(this, 6, create));
                    }
                    return;
                }
            }
        }
        // Reached only when a required view was missing; the tracked id is turned into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
