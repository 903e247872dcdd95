/*
 * Turns one click on the account screen into one of 24 actions, picked by the index fixed at
 * construction. Most indexes replace the owner's content container through its parent fragment
 * manager and push the new screen on the back stack. The rest show dialogs, open the dialer, start
 * the barcode scanner, start helper tasks or send a POST through the owner's Volley queue. Several
 * screens get static fields reset just before they open, which makes them start from an empty
 * saved URL or tab 0. Some indexes repeat a branch: 1 and 21 open PersonalFragment, 2 and 15 open
 * DeliveryTabFragment, 12 and 16 run the scanner path, and 5 and 14 open PromoCodesFragment.
 */
package app.account;
import androidx.core.content.ContextCompat;
import unnamed.FavoriteDrugstoresFragment;
import unnamed.FavoriteProductsFragment;
import app.catalog.FeedbackFragment;

import app.helpers.AppUtilsKt;
import androidx.fragment.app.FragmentTransaction;
import app.callbacks2.BaseActivity;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.FragmentManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.obnerix.android.BarcodeActivity;

import app.cart.DialogClickListener;
import app.listeners.DialogClickHandler;
import app.catalog.MultiCallback;
import app.catalog.MultiTask;
import unnamed.ReferralLinkFragment;
import app.catalog.DeliveryMethodFragment;
import app.catalog.ResponseLogger;
import app.core.MultiCallbackHandler;
import app.dispatch2.DispatchHolder;
import androidx.activity.result.ActivityResultLauncher;
import app.ui.binding.DetailScreenBinding;
import app.cart.dialog.ContactDialogFragment;
import unnamed.AppConstants;
import app.callbacks2.JsonPostRequest;

import org.json.JSONObject;
import com.obnerix.android.R;

/**
 * Click handler for the account screen; the action index selects what a click does.
 */
public final class MenuClickListener implements View.OnClickListener {
    /**
     * Picks the switch branch. Values 0 to 22 each have their own case. Any other value, negative
     * ones included, runs the default email-validation request. It is final, so one listener
     * always runs the same action.
     */
    public final int action;
    /**
     * The fragment whose state, activity, launchers, binding and request queue every branch reads.
     * The listener holds this reference for as long as the view keeps the listener.
     */
    public final VirtualCardFragment owner;

    /**
     * The index is stored without any check. An out-of-range value is not rejected here and shows
     * up later as the default branch.
     */
    public MenuClickListener(VirtualCardFragment owner, int i) {
        this.action = i;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // Copied into a local so every branch works on one reference rather than reading the field
        // each time.
        VirtualCardFragment owner = this.owner;
        switch (this.action) {
            case 0: {
                String pendingTitle = VirtualCardFragment.pendingDialogTitle;
                // Fails fast with an exception if the listener was built with a null owner, before
                // anything else in the branch runs.
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // Unlike most branches, case 0 has no isAdded or null-activity guard. It asks the
                // owner for its activity directly.
                BaseActivity activity = owner.requireBaseActivity();
                // The holder gets index 2 and the owner. The MultiCallback built from it is not
                // stored, so whatever it does has to start from its constructor.
                DispatchHolder augmentationMgr = new DispatchHolder(2, owner);
                new MultiCallback(activity, augmentationMgr);
                return;
            }
            case 1: {
                String pendingTitle = VirtualCardFragment.pendingDialogTitle;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // Navigation runs only while owner.isAdded() is true. Otherwise the click is
                // dropped and nothing is queued for later.
                if (owner.isAdded()) {
                    // 4097 is the open transition; 2131296663 is the container the fragment replaces
                    FragmentManager fragmentManager = owner.getParentFragmentManager();
                    // The transaction is built from the parent fragment manager, so the new screen
                    // takes the owner's place in the same container rather than nesting inside the
                    // owner.
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                    transaction.replace(2131296663, new PersonalFragment(), null);
                    // Adding to the back stack makes Back pop this screen and bring the account
                    // screen back. The entry name is the same one case 21 uses.
                    transaction.addToBackStack("PersonalFragmentMain");
                    // commit schedules the transaction instead of running it at once, so the
                    // replacement shows up on a later main-thread pass.
                    transaction.commit();
                    return;
                }
                return;
            }
            case 2: {
                String pendingTitle = VirtualCardFragment.pendingDialogTitle;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                if (owner.isAdded()) {
                    // The saved URL and the selected tab are reset before the transaction.
                    // DeliveryTabFragment therefore opens on tab 0 with nothing saved from an
                    // earlier visit.
                    NotificationsHistoryFragment.savedUrl = "";
                    DeliveryTabFragment.selectedTab = 0;
                    FragmentManager fragmentManager = owner.getParentFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                    transaction.replace(2131296663, new DeliveryTabFragment(), null);
                    transaction.addToBackStack("Notifications");
                    transaction.commit();
                    return;
                }
                return;
            }
            case 3: {
                String pendingTitle = VirtualCardFragment.pendingDialogTitle;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // Without an activity the confirmation dialog is skipped and the click does
                // nothing.
                if (owner.getBaseActivity() != null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(owner.getBaseActivity());
                    // The title means "Warning". The message asks whether the user really wants to
                    // log out of the account. The buttons mean "Yes" and "No".
                    builder.setTitle("Предупреждение");
                    builder.setMessage("Вы действительно хотите выйти из аккаунта?");
                    // The positive button runs DialogClickHandler with index 5 and the owner. The
                    // negative button gets DialogClickListener 5, which is not given the owner.
                    builder.setPositiveButton("Да", new DialogClickHandler(5, owner));
                    builder.setNegativeButton("Нет", new DialogClickListener(5));
                    // The null check on create() comes from Kotlin interop. A null builder result
                    // would throw before show is reached.
                    AlertDialog create = builder.create();
                    Intrinsics.checkNotNullExpressionValue(create, "create(...)");
                    create.show();
                    return;
                }
                return;
            }
            case 4: {
                String pendingTitle = VirtualCardFragment.pendingDialogTitle;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // ACTION_DIAL only opens the dialer with the number filled in and does not place
                // the call, so no call permission is needed.
                Intent intent = new Intent("android.intent.action.DIAL");
                // The number comes from the owner's support-phone URI. The dialer reads it from
                // the intent's data.
                intent.setData(Uri.parse(owner.getSupportPhoneUri()));
                owner.startActivity(intent);
                return;
            }
            case 5: {
                String pendingTitle = VirtualCardFragment.pendingDialogTitle;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // These resets run before the isAdded check, so they happen even when nothing
                // opens. Case 14 resets only when the owner is active.
                PromocodeFragment.savedUrl = "";
                PromocodeHistoryFragment.savedUrl = "";
                PromoCodesFragment.tabIndex = 0;
                if (owner.isAdded()) {
                    FragmentManager fragmentManager = owner.getParentFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                    transaction.replace(2131296663, new PromoCodesFragment(), null);
                    transaction.addToBackStack("PromocodeMainFragment");
                    transaction.commit();
                    return;
                }
                return;
            }
            case 6: {
                String pendingTitle = VirtualCardFragment.pendingDialogTitle;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                if (owner.isAdded()) {
                    // Clears the favourite-drugstores URL only when the owner is added. If the
                    // click is dropped, the old value stays.
                    FavoriteDrugstoresFragment.lastLoadedUrl = "";
                    FragmentManager fragmentManager = owner.getParentFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                    transaction.replace(2131296663, new FavoriteDrugstoresFragment(), null);
                    transaction.addToBackStack("FavoriteDrugstoreFragment");
                    transaction.commit();
                    return;
                }
                return;
            }
            case 7: {
                String pendingTitle = VirtualCardFragment.pendingDialogTitle;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                if (owner.isAdded()) {
                    // Same pattern as the drugstore branch: the saved request URL is cleared just
                    // before the screen is created.
                    FavoriteProductsFragment.savedRequestUrl = "";
                    FragmentManager fragmentManager = owner.getParentFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                    transaction.replace(2131296663, new FavoriteProductsFragment(), null);
                    transaction.addToBackStack("FavoriteProductFragment");
                    transaction.commit();
                    return;
                }
                return;
            }
            case 8: {
                String pendingTitle = VirtualCardFragment.pendingDialogTitle;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                if (owner.isAdded()) {
                    FragmentManager fragmentManager = owner.getParentFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                    // Feedback and the screens after it are opened with no static resets. Each new
                    // instance is all the state they get from this listener.
                    transaction.replace(2131296663, new FeedbackFragment(), null);
                    transaction.addToBackStack("FeedbackFragment");
                    transaction.commit();
                    return;
                }
                return;
            }
            case 9: {
                String pendingTitle = VirtualCardFragment.pendingDialogTitle;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                if (owner.isAdded()) {
                    FragmentManager fragmentManager = owner.getParentFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                    transaction.replace(2131296663, new AboutFragment(), null);
                    transaction.addToBackStack("About fragment");
                    transaction.commit();
                    return;
                }
                return;
            }
            case 10: {
                String pendingTitle = VirtualCardFragment.pendingDialogTitle;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                if (owner.isAdded()) {
                    FragmentManager fragmentManager = owner.getParentFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                    transaction.replace(2131296663, new AccountRegionFragment(), null);
                    transaction.addToBackStack("Account region");
                    transaction.commit();
                    return;
                }
                return;
            }
            case 11: {
                String pendingTitle = VirtualCardFragment.pendingDialogTitle;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                if (owner.isAdded()) {
                    FragmentManager fragmentManager = owner.getParentFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                    // This branch names its container through the R.id constant, while the other
                    // navigation branches pass a raw numeric id.
                    transaction.replace(R.id.content_wrapper, new ReferralLinkFragment(), null);
                    transaction.addToBackStack("ReferralLink");
                    transaction.commit();
                    return;
                }
                return;
            }
            case 12: {
                String pendingTitle = VirtualCardFragment.pendingDialogTitle;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // checkSelfPermission returns 0 (PERMISSION_GRANTED) only when the camera
                // permission is held. Any other result goes to the permission request, and this
                // click then does not start the scanner.
                if (ContextCompat.checkSelfPermission(owner.requireContext(), "android.permission.CAMERA") != 0) {
                    ActivityResultLauncher<String> activityResultLauncher = owner.locationPermissionLauncher;
                    // The launcher is a lateinit property. If it has not been assigned yet, this
                    // throws UninitializedPropertyAccessException. The throw null after it is
                    // never reached and only satisfies the compiler.
                    if (activityResultLauncher == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("locationPermissionLauncher");
                        throw null;
                    }
                    activityResultLauncher.launch("android.permission.CAMERA");
                } else {
                    Context context = owner.requireContext();
                    // An explicit intent to BarcodeActivity inside this app, started with a result
                    // so the owner receives the scanned value.
                    Intent intent = new Intent(context, (Class<?>) BarcodeActivity.class);
                    // The scan result comes back under barcodeRequestCode.
                    owner.startActivityForResult(intent, owner.getBarcodeRequestCode());
                }
                return;
            }
            case 13: {
                String pendingTitle = VirtualCardFragment.pendingDialogTitle;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // Both conditions must hold. A detached owner or a missing activity drops the
                // click.
                if (owner.getBaseActivity() != null && owner.isAdded()) {
                    // The MultiTask gets the activity and a MultiCallback built with index 8 and
                    // the owner. The task object is not kept, so its constructor has to start the
                    // work.
                    new MultiTask(owner.requireBaseActivity(), new MultiCallback(8, owner));
                    return;
                }
                return;
            }
            case 14: {
                String pendingTitle = VirtualCardFragment.pendingDialogTitle;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // Unlike case 5, all three resets sit inside the guard. A click on a detached
                // owner leaves the promo-code statics as they were.
                if (owner.isAdded()) {
                    PromocodeFragment.savedUrl = "";
                    PromocodeHistoryFragment.savedUrl = "";
                    PromoCodesFragment.tabIndex = 0;
                    if (owner.isAdded()) {
                        FragmentManager fragmentManager = owner.getParentFragmentManager();
                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                        transaction.replace(2131296663, new PromoCodesFragment(), null);
                        transaction.addToBackStack("PromocodeMainFragment");
                        transaction.commit();
                        return;
                    }
                    return;
                }
                return;
            }
            case 15: {
                String pendingTitle = VirtualCardFragment.pendingDialogTitle;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                if (owner.isAdded()) {
                    // Same behaviour as case 2: the notifications URL is reset and the tab goes
                    // back to 0, then DeliveryTabFragment opens.
                    NotificationsHistoryFragment.savedUrl = "";
                    DeliveryTabFragment.selectedTab = 0;
                    FragmentManager fragmentManager = owner.getParentFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                    transaction.replace(2131296663, new DeliveryTabFragment(), null);
                    transaction.addToBackStack("Notifications");
                    transaction.commit();
                    return;
                }
                return;
            }
            case 16: {
                String pendingTitle = VirtualCardFragment.pendingDialogTitle;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // Same permission check and scanner launch as case 12, including the exception
                // when the launcher is not yet assigned.
                if (ContextCompat.checkSelfPermission(owner.requireContext(), "android.permission.CAMERA") != 0) {
                    ActivityResultLauncher<String> activityResultLauncher = owner.locationPermissionLauncher;
                    if (activityResultLauncher == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("locationPermissionLauncher");
                        throw null;
                    }
                    activityResultLauncher.launch("android.permission.CAMERA");
                } else {
                    Context context = owner.requireContext();
                    Intent intent = new Intent(context, (Class<?>) BarcodeActivity.class);
                    owner.startActivityForResult(intent, owner.getBarcodeRequestCode());
                }
                return;
            }
            case 17: {
                String pendingTitle = VirtualCardFragment.pendingDialogTitle;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                if (owner.getBaseActivity() != null && owner.isAdded()) {
                    // Same guard as case 13. Here the inner object passed to the task is a
                    // MultiTask built with index 6 and the owner.
                    new MultiTask(owner.requireBaseActivity(), new MultiTask(6, owner));
                    return;
                }
                return;
            }
            case 18: {
                String pendingTitle = VirtualCardFragment.pendingDialogTitle;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                if (owner.isAdded()) {
                    // The purchase-history URL is cleared before the new fragment is created. The
                    // screen starts with no saved URL.
                    PurchasesHistoryFragment.savedUrl = "";
                    FragmentManager fragmentManager = owner.getParentFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                    transaction.replace(2131296663, new PurchasesHistoryFragment(), null);
                    transaction.addToBackStack("Purchase History");
                    transaction.commit();
                    return;
                }
                return;
            }
            case 19: {
                String pendingTitle = VirtualCardFragment.pendingDialogTitle;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                if (owner.isAdded()) {
                    // Same reset-then-open pattern for the deferred-products screen.
                    DeferredProductsFragment.savedUrl = "";
                    FragmentManager fragmentManager = owner.getParentFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                    transaction.replace(2131296663, new DeferredProductsFragment(), null);
                    transaction.addToBackStack("changePswTemplate");
                    transaction.commit();
                    return;
                }
                return;
            }
            case 20: {
                String pendingTitle = VirtualCardFragment.pendingDialogTitle;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                if (owner.isAdded()) {
                    // The dialog's title and message are set through static fields, not arguments,
                    // so any ContactDialogFragment shown later sees these values until something
                    // changes them.
                    ContactDialogFragment.title = "";
                    ContactDialogFragment.message = AppConstants.phoneHelpText;
                    // The dialog is shown on the activity's fragment manager rather than the
                    // parent one, so it belongs to the activity, not the owner's container. The
                    // tag names that entry.
                    new ContactDialogFragment().show(owner.requireBaseActivity().getSupportFragmentManager(), "Change Phone Warning Dialog");
                    return;
                }
                return;
            }
            case 21: {
                String pendingTitle = VirtualCardFragment.pendingDialogTitle;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                if (owner.isAdded()) {
                    FragmentManager fragmentManager = owner.getParentFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                    transaction.replace(2131296663, new PersonalFragment(), null);
                    transaction.addToBackStack("PersonalFragmentMain");
                    transaction.commit();
                    return;
                }
                return;
            }
            case 22: {
                String pendingTitle = VirtualCardFragment.pendingDialogTitle;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                if (owner.isAdded()) {
                    // The owner is handed to DeliveryMethodFragment through a static field. It is
                    // set before commit, so it is already in place when the scheduled transaction
                    // runs.
                    DeliveryMethodFragment.placeholderFragment = owner;
                    FragmentManager fragmentManager = owner.getParentFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                    transaction.replace(2131296663, new DeliveryMethodFragment(), null);
                    transaction.addToBackStack("deliveryCheck");
                    transaction.commit();
                    return;
                }
                return;
            }
            // Reached for any index outside 0 to 22. Sends an email-validation request for the
            // current token.
            default: {
                String pendingTitle = VirtualCardFragment.pendingDialogTitle;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // checkNotNull throws if the owner has no binding at click time, and in that case
                // no request is sent.
                DetailScreenBinding detailScreenBinding = owner.getBinding();
                Intrinsics.checkNotNull(detailScreenBinding);
                View allScope = detailScreenBinding.sectionThree;
                // The section is disabled before the request is built, so repeated taps cannot
                // queue duplicate requests. The same view goes to the success handler.
                allScope.setClickable(false);
                allScope.setEnabled(false);
                // The token is appended as a query parameter. For example, a token of abc makes
                // the URL end in ?token=abc.
                String url = "https://api.pharmacy.example/v2/settings/send-email-validate?token=" + AppUtilsKt.getTokenId(owner.requireBaseActivity());
                // The POST body is an empty JSON object. The request carries its data only in the
                // URL.
                JSONObject json = new JSONObject();
                // The success handler gets the owner, index 26 and the disabled section view.
                MultiCallbackHandler callback = new MultiCallbackHandler(owner, 26, allScope);
                // Volley errors go to a ResponseLogger built with index 14.
                ResponseLogger errorCallback = new ResponseLogger(14);
                Request accountAuth = new app.callbacks2.JsonObjectPostRequest(Request.Method.POST, url, json, callback, errorCallback);
                boolean flag = AppConstants.flag;
                // A 30000 ms timeout with 0 retries: a slow or failed call reaches the error
                // listener once and is never resent. The backoff multiplier has no effect when
                // there are no retries.
                accountAuth.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                // The tag lets requestQueue.cancelAll("accountAuth") cancel this request along
                // with others sharing the tag.
                accountAuth.setTag("accountAuth");
                RequestQueue requestQueue = owner.requestQueue;
                // The queue is a lateinit property. If it has not been assigned, the branch throws
                // instead of sending.
                if (requestQueue != null) {
                    requestQueue.add(accountAuth);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("queue");
                    throw null;
                }
            }
        }
    }
}
