/*
 * Acts as one shared callback object for several screens: it implements action, product-list and
 * result listeners, and each method casts the untyped payload to the fragment its screen supplies.
 * onAction sends a profile-deletion POST through that fragment's Volley queue. The product
 * callbacks open a delete dialog or a ProductFragment, and onResult routes a PostSummary by its
 * type string to a dialog, a picker or a replacement fragment. The four-string constructor builds
 * and shows an info dialog as soon as it runs. Callers must pair each payload with the callbacks
 * that expect its type, because any other object fails at the cast.
 */
package app.dispatch2;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentActivity;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import androidx.fragment.app.FragmentTransaction;

import androidx.viewbinding.ViewBindings;








import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;


import app.cart.DialogClickListener;
import app.cart.ProductActionListener;
import app.cart.ResultListener;

import app.adapter.ChoiceDialogListener;



import app.catalog.ResponseLogger;

import app.account.BirthDateListener;
import app.account.DeleteProfileListener;
import unnamed.FavoriteProductsFragment;
import app.account.InputFragment;
import app.account.ModalClickListener;
import app.account.NotificationsFragment2;
import app.account.PersonalFragment;
import app.account.VirtualCardFragment;


import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Objects;



import unnamed.AppConstants;
import app.callbacks2.JsonPostRequest;

import app.model.PostSummary;
import app.model.ProductItem;

import org.json.JSONObject;

import app.cart.dialog.ActionCallback;
import app.cart.dialog.ContactDialogFragment;

import app.product.ProductFragment;



import app.helpers.AppUtilsKt;
import com.obnerix.android.R;


public class DispatchHolder implements ActionCallback, ProductActionListener, ResultListener {

    /**
     * Role code fixed at construction; the int constructor creates a default payload only for 1,
     * and the dialog constructor always sets 19.
     */
    public final int kind;
    /**
     * Untyped target of every callback: a VirtualCardFragment for onAction, a
     * FavoriteProductsFragment for the product callbacks, a PersonalFragment for onResult and a
     * FragmentManager for kind 19; a mismatch throws ClassCastException at the cast.
     */
    public Object payload;

    public DispatchHolder(int kind) {
        this.kind = kind;

        switch (kind) {
            case 1: {
                // The third argument true makes iteration follow access order, so each get or put
                // moves that entry to the end and the least recently used key comes first.
                payload = new LinkedHashMap((int) 0, 0.75f, true);
                break;
            }
        }
    }

    /**
     * Stores the payload as given; nothing checks that it fits the kind.
     */
    public DispatchHolder(int i, Object obj) {
        kind = i;
        payload = obj;
    }

    public DispatchHolder(int i, boolean flag) {
        kind = i;
    }

    @Override
    public void onAction() {
        VirtualCardFragment ref = ((VirtualCardFragment) payload);
        // The token from the hosting activity goes in the query string, so requireActivity throws
        // if the fragment is detached when the action fires.
        String url = "https://api.shop.example/v2/settings/delete-profile?token=" + AppUtilsKt.getTokenId(ref.requireActivity());

        // The POST carries an empty JSON object; the URL token is what identifies the account.
        JSONObject data = new JSONObject();
        Request request = new app.callbacks2.JsonObjectPostRequest(Request.Method.POST, url, data,
                new DeleteProfileListener(ref, 10),
                new ResponseLogger(15)
        );

        boolean enabled = AppConstants.enabled;
        // A 30000 ms timeout with 0 retries and backoff 1 gives exactly one attempt; a timeout
        // goes straight to the error listener.
        request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(30000, 0, 1f));
        // The tag lets the queue cancel every pending request tagged this way in one call.
        request.setTag("accountAuth");
        RequestQueue queue = ref.requestQueue;
        queue.add(request);
    }

    @Override
    public void onQuantityDecrease(ProductItem productItem, int i) {}

    @Override
    public void onQuantityIncrease(ProductItem item, int itemIdentifier) {
        // The increase callback of the list is answered by opening the delete dialog for this
        // item's id and the list-supplied identifier.
        FavoriteProductsFragment.showDeleteDialog((FavoriteProductsFragment) payload, item.id, itemIdentifier);
    }

    @Override
    public void onResult(PostSummary _postSummary) {
        // Switches on the hash code of the type, and each case re-checks with equals because
        // different strings can share a hash; an unknown type matches nothing and is ignored.
        switch (_postSummary.type.hashCode()) {

            case -1880222332:
                if (_postSummary.type.equals("editPhone")) {
                    // The dialog text goes through static fields that are set before the dialog is
                    // created and shown; the title is blanked and the message comes from
                    // AppConstants.
                    ContactDialogFragment.title = "";
                    String s = AppConstants.phoneHelpText;
                    ContactDialogFragment.message = s;
                    new ContactDialogFragment()
                    .show(((PersonalFragment) payload).requireActivity().getSupportFragmentManager(), "Change Phone Warning Dialog");
                    return;
                }
                break;

            case -774565201:
                if (_postSummary.type.equals("genderPicker")) {
                    String genderText = _postSummary.summary;

                    // -1 leaves no option preselected; a summary equal to the first string gives 0
                    // and to the second gives 1, so genderOptions must list the options in that
                    // same order.
                    int checkedItem = -1;
                    if (Objects.equals(genderText, "Мужской")) {
                        checkedItem = 0;
                    } else if (Objects.equals(genderText, "Женский")) {
                        checkedItem = 1;
                    }

                    PersonalFragment context = (PersonalFragment) payload;
                    androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context.requireActivity());

                    builder.setTitle("Выберите ваш пол");
                    builder.setCancelable(false);

                    String positiveText = context.getString(R.string.toolbar_back_label);
                    DialogClickListener positiveListener = new DialogClickListener(9);
                    builder.setPositiveButton(positiveText, positiveListener);

                    CharSequence[] items = (CharSequence[]) context.genderOptions;
                    // The choice listener gets the summary and the fragment, so a pick can be
                    // reported back to that screen.
                    ChoiceDialogListener choiceListener = new ChoiceDialogListener(_postSummary, 2, context);
                    builder.setSingleChoiceItems(items, checkedItem, choiceListener);

                    builder.create().show();
                    return;
                }
                break;

            case -1628244226:
                if (_postSummary.type.equals("editNotifications")) {
                    // Swaps the content container for the notifications screen and pushes it on
                    // the back stack, so Back returns here.
                    FragmentManager q = ((PersonalFragment) payload).getParentFragmentManager();
                    FragmentTransaction j = q.beginTransaction();
                    j.setTransition(4097);
                    j.replace(R.id.content_wrapper, new NotificationsFragment2(), null);
                    j.addToBackStack("PersonalFragmentNotifications");
                    j.commit();
                    return;
                }
                break;

            case -1874892409:
                if (_postSummary.type.equals("editValue")) {
                    String hint = _postSummary.title;
                    // InputFragment reads its hint, starting text and key from static fields, so
                    // they must be set before the transaction commits.
                    InputFragment.defaultHint = hint;

                    InputFragment.savedText = String.valueOf(_postSummary.summary);

                    String str = _postSummary.postKey;
                    InputFragment.pendingHint = str;

                    FragmentManager q2 = ((PersonalFragment) payload).getParentFragmentManager();
                    FragmentTransaction j2 = q2.beginTransaction();
                    j2.setTransition(4097);
                    j2.replace(R.id.content_wrapper, new InputFragment(), null);
                    j2.addToBackStack("PersonalFragmentValue");
                    j2.commit();
                    return;
                }
                break;

            case 435546588:
                if (_postSummary.type.equals("datePicker")) {
                    Calendar calendar = Calendar.getInstance();
                    try {
                        // A missing, literal "null" or empty summary skips parsing and leaves the
                        // calendar on today's date.
                        if (_postSummary.summary != null) {
                            boolean a1 = !_postSummary.summary.equals("null");
                            boolean a2 = !Objects.equals(_postSummary.summary, "");
                            if (a1 && a2) {
                                // SimpleDateFormat is lenient by default, so "31.02.2000" rolls
                                // over to 2 March 2000 rather than failing; text such as
                                // "1990-03-05" throws ParseException.
                                Date parse = new SimpleDateFormat("dd.MM.yyyy", new Locale("ru")).parse(String.valueOf(_postSummary.summary));
                                if (parse != null) {
                                    calendar.setTime(parse);
                                }
                            }
                        }
                    } catch (Exception e) {
                        // A parse failure is only logged, and the picker still opens on today's
                        // date.
                        Log.i("AppError", e.toString());
                    }

                    // Fields 1, 2 and 5 are YEAR, zero-based MONTH and DAY_OF_MONTH, which
                    // DatePickerDialog expects; "05.03.1990" yields 1990, 2, 5.
                    int year = calendar.get(1);
                    int month = calendar.get(2);
                    int dayOfMonth = calendar.get(5);
                    PersonalFragment context = (PersonalFragment) payload;
                    new DatePickerDialog(context.requireActivity(), new BirthDateListener(_postSummary, context), year, month, dayOfMonth).show();
                    return;
                }
                break;
        }
    }

    @Override
    public void onItemClick(ProductItem productItem) {
        // Records the chosen product id with setProductTarget, then replaces the content container
        // with a new ProductFragment and adds it to the back stack under "Product".
        if (productItem.quantity.equals("0") && productItem.price.equals("null") && productItem.rare) {
            AppUtilsKt.setProductTarget(productItem.id, new FavoriteProductsFragment(), null, null, null);
            ProductFragment fragment = new ProductFragment();
            FragmentManager fragmentManager2 = ((FavoriteProductsFragment) payload).getParentFragmentManager();
            FragmentTransaction fragmentTransaction2 = fragmentManager2.beginTransaction();
            fragmentTransaction2.setTransition(4097);
            fragmentTransaction2.replace(R.id.content_wrapper, fragment, null);
            fragmentTransaction2.addToBackStack("Product");
            fragmentTransaction2.commit();
        } else {
            AppUtilsKt.setProductTarget(productItem.id, new FavoriteProductsFragment(), null, null, null);
            ProductFragment fragment = new ProductFragment();
            FragmentManager fragmentManager2 = ((FavoriteProductsFragment) payload).getParentFragmentManager();
            FragmentTransaction fragmentTransaction2 = fragmentManager2.beginTransaction();
            fragmentTransaction2.setTransition(4097);
            fragmentTransaction2.replace(R.id.content_wrapper, fragment, null);
            fragmentTransaction2.addToBackStack("Product");
            fragmentTransaction2.commit();
        }
    }

    public DispatchHolder(FragmentActivity activity, FragmentManager owner, String str, String str2) {
        kind = 19;
        // Here the payload is the given FragmentManager, not a fragment, so this instance must not
        // be used with the fragment callbacks.
        payload = owner;
        View view = LayoutInflater.from(activity).inflate(2131493043, null, false);
        // i is updated before each lookup, so when a lookup returns null it still holds the id
        // reported in the exception below.
        int i = 2131297237;
        View button = (Button) ViewBindings.findChildViewById(view, R.id.dispatch_info_button);
        if (button != null) {
            i = 2131297238;
            TextView subtitleView = (TextView) ViewBindings.findChildViewById(view, R.id.dispatch_info_subtitle_view);
            if (subtitleView != null) {
                i = 2131297239;
                TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.dispatch_info_title_view);
                if (titleView != null) {
                    // The inflated root must be a ConstraintLayout, or this cast throws.
                    ConstraintLayout inflate = (ConstraintLayout) view;
                    android.app.Dialog dialog = new android.app.AlertDialog.Builder(activity).setView(inflate).create();
                    // The user must press the button to leave; taps outside the dialog do not
                    // close it.
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                    // Texts and the click handler are set only after show(), and only when a
                    // window exists; without one the dialog shows blank with an inert button.
                    if (dialog.getWindow() != null) {
                        Window window = dialog.getWindow();
                        window.setBackgroundDrawableResource(2131034197);
                        titleView.setText(str);
                        subtitleView.setText(str2);
                        // The listener gets this holder and the dialog, which it can use to
                        // dismiss the dialog.
                        button.setOnClickListener(new ModalClickListener(this, 5, dialog));
                    }
                    return;
                }
            }
        }
        // Reached only when one of the three child views is missing from the layout; the message
        // names that view's resource.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
