/*
 * Builds the account screen. onCreateView resolves every required view into an AccountBinding.
 * onViewCreated then sets up the toolbar and the menu, and shows either the login prompt or, for
 * an authorized user, the profile block plus a GET request for personal-account data. That request
 * is tagged "AccountFragment", the same tag onPause cancels, and its results go to
 * AccountResponseHandler callbacks with codes 10 and 11. The other public methods each redraw one
 * part of the screen, and all but setupIgrotekaButton dereference binding, so they need a live
 * view. Static fields carry one-shot requests between screens: a promocode page that onResume
 * opens once, and a first-order promocode that onViewCreated hands off once and then clears.
 */
package unnamed;

import app.dispatch2.DispatchHolder;
import app.callbacks2.QueueProvider;
import app.callbacks2.JsonObjectPostRequest;
import app.helpers.AppUtilsKt;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentManager;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBindings;

import androidx.fragment.app.FragmentActivity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;
import com.obnerix.android.json_objects.CardDescription;
import com.obnerix.android.json_objects.CardDescriptionItem;

import io.appmetrica.analytics.AppMetrica;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import com.android.volley.Request;

/**
 * Implements PromoHost. Most state is public so that listener and handler objects built with this
 * fragment (MenuClickListener, AccountResponseHandler, ClickListener5 and others) can reach it.
 */
public final class AccountFragment extends BaseFragment implements PromoHost {
    /**
     * Used only as the tag handed to DeliveryCheckFragment. The request tag in onViewCreated and
     * the cancelAll call in onPause repeat the same text as literals, and those two must stay
     * equal for cancellation to reach the request.
     */
    private static final String FRAGMENT_TAG = "AccountFragment";

    /**
     * One-shot flag read by onResume. When it is true, the next resume clears it and opens
     * PromocodePromoFragment with pendingPromocode as its promoId.
     */
    public static boolean openPromocodeOnResume;
    /**
     * Promo id copied into PromocodePromoFragment.promoId when openPromocodeOnResume fires. It is
     * not cleared afterwards, so it keeps its last value until overwritten.
     */
    public static String pendingPromocode = "";
    /**
     * First-order promocode shown once. onViewCreated acts only when both this and
     * firstOrderPromoText are non-empty, then resets both to "" so it does not repeat on the next
     * view.
     */
    public static String firstOrderPromocode = "";
    /**
     * Text paired with firstOrderPromocode; it follows the same both-non-empty rule and is reset
     * in the same step.
     */
    public static String firstOrderPromoText = "";

    /**
     * Shared Volley queue taken from QueueProvider in onViewCreated. It stays null until then,
     * which is why onPause checks it before cancelling.
     */
    public RequestQueue queue;
    /**
     * Set in onCreateView and cleared in onDestroyView. Every field access on it outside
     * setupIgrotekaButton assumes a live view.
     */
    public AccountBinding binding;

    /**
     * Registered in onViewCreated only for a guest, with a Dispatcher(11) result callback.
     */
    public ActivityResultLauncher authActivityLauncher;
    /**
     * Registered in onViewCreated only for an authorized user, with a RequestPermission contract
     * and AccountResponseHandler code 5.
     */
    public ActivityResultLauncher cameraPermissionLauncher;
    /**
     * Registered on every onViewCreated, whether or not the user is authorized, with a
     * Dispatcher(11) result callback.
     */
    public ActivityResultLauncher bonusCardLauncher;
    /**
     * Registered in onViewCreated only for an authorized user, with AccountResponseHandler code 9.
     */
    public ActivityResultLauncher barcodeLauncher;
    /**
     * Created at most once per fragment instance, and only when this fragment is nested inside a
     * parent fragment.
     */
    private FragmentBackCallback backCallback;

    /**
     * Horizontal order-history adapter, built by setupOrdersHistory only when historyOrders is
     * non-empty.
     */
    public OrderItemAdapter accountHistoryOrdersAdapter;
    /**
     * Built in onViewCreated over menuItems. updateMerchItem sends it change, insert and remove
     * notices by position.
     */
    public MultiTypeAdapter accountMenuAdapter;
    /**
     * Horizontal tile adapter, created anew on each setupFavoriteMenu call.
     */
    public MultiTypeAdapter accountFavoriteMenuAdapter;

    /**
     * Replaced with a fresh list in onViewCreated. updateMerchItem then edits it in place and
     * reports the positions it touched to accountMenuAdapter, which was built from this same list.
     */
    public ArrayList<AccountMenuItem> menuItems = new ArrayList<>();
    /**
     * Read by setupOrdersHistory both to size the cards and as the adapter's data. It is final, so
     * it is filled in place rather than reassigned.
     */
    public final ArrayList<OrderItem2> historyOrders = new ArrayList<>();
    /**
     * Non-null only while the menu holds a merch entry. It is reset to null in onViewCreated, set
     * by updateMerchItem, and checked in onResume to remove the entry after a logout.
     */
    public String merchUrl;

    /**
     * Four texts for the bonus-card block, each with a title, a hint and two optional button
     * labels. updateBonusCardState reads them through the CardDescription getters. Only state 2
     * reads the button labels, and a null label there hides that button.
     */
    public final CardDescription cardDescriptions = new CardDescription(
            new CardDescriptionItem("Клуб друзей «Примерная аптека»", "Привяжите свою существующую пластиковую карту к приложению или выпустите новую виртуальную карту", "Отсканировать", "Выпустить виртуальную"),
            new CardDescriptionItem("Заявка на привязку карты принята", "Данные по вашей карте появятся здесь в течение 5 суток", null, null),
            new CardDescriptionItem("Выпустить виртуальную карту?", "Если у вас есть пластиковая карта, для объединения бонусов свяжитесь с техподдержкой или обратитесь в аптеку", null, null),
            new CardDescriptionItem("Отвязать карту?", "Вы действительно хотите отвязать карту?", null, null)
    );

    /**
     * Looks up each required view in a fixed order, nesting one null check per view. viewId is
     * updated before every lookup, so on the first missing view the exception names exactly that
     * id. Only when all lookups succeed is binding built, and the root is returned.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_account, container, false);
        // Holds the id of the lookup in progress, for the error message at the end of the method.
        int viewId;

        viewId = R.id.account_city;
        TextView accountCity = (TextView) ViewBindings.findChildViewById(view, R.id.account_city);
        if (accountCity != null) {
            viewId = R.id.account_city_wrapper;
            LinearLayoutCompat accountCityWrapper = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.account_city_wrapper);
            if (accountCityWrapper != null) {
                viewId = R.id.account_delivery_address;
                TextView accountDeliveryAddress = (TextView) ViewBindings.findChildViewById(view, R.id.account_delivery_address);
                if (accountDeliveryAddress != null) {
                    viewId = R.id.account_delivery_address_icon;
                    // This icon is only checked for presence; it is not passed into
                    // AccountBinding.
                    if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.account_delivery_address_icon) != null) {
                        viewId = R.id.account_delivery_address_wrapper;
                        LinearLayoutCompat accountDeliveryAddressWrapper = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.account_delivery_address_wrapper);
                        if (accountDeliveryAddressWrapper != null) {
                            viewId = R.id.account_edit_button;
                            LinearLayoutCompat accountEditButton = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.account_edit_button);
                            if (accountEditButton != null) {
                                viewId = R.id.account_igroteka;
                                ConstraintLayout accountIgroteka = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.account_igroteka);
                                if (accountIgroteka != null) {
                                    viewId = R.id.account_igroteka_mascots;
                                    // Like the address icon, the mascots image is required but not
                                    // kept in the binding.
                                    if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.account_igroteka_mascots) != null) {
                                        viewId = R.id.account_info_wrapper;
                                        LinearLayoutCompat accountInfoWrapper = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.account_info_wrapper);
                                        if (accountInfoWrapper != null) {
                                            viewId = R.id.account_menu;
                                            RecyclerView menuRecycler = (RecyclerView) ViewBindings.findChildViewById(view, R.id.account_menu);
                                            if (menuRecycler != null) {
                                                viewId = R.id.account_name;
                                                TextView accountName = (TextView) ViewBindings.findChildViewById(view, R.id.account_name);
                                                if (accountName != null) {
                                                    viewId = R.id.account_navbar;
                                                    RecyclerView navbarRecycler = (RecyclerView) ViewBindings.findChildViewById(view, R.id.account_navbar);
                                                    if (navbarRecycler != null) {
                                                        viewId = R.id.account_navbar_wrapper;
                                                        LinearLayoutCompat navbarWrapper = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.account_navbar_wrapper);
                                                        if (navbarWrapper != null) {
                                                            viewId = R.id.account_orders;
                                                            RecyclerView ordersRecycler = (RecyclerView) ViewBindings.findChildViewById(view, R.id.account_orders);
                                                            if (ordersRecycler != null) {
                                                                viewId = R.id.account_orders_button;
                                                                LinearLayoutCompat ordersButton = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.account_orders_button);
                                                                if (ordersButton != null) {
                                                                    viewId = R.id.account_phone;
                                                                    TextView accountPhone = (TextView) ViewBindings.findChildViewById(view, R.id.account_phone);
                                                                    if (accountPhone != null) {
                                                                        viewId = R.id.account_receive;
                                                                        TextView receiveText = (TextView) ViewBindings.findChildViewById(view, R.id.account_receive);
                                                                        if (receiveText != null) {
                                                                            viewId = R.id.account_receive_icon;
                                                                            AppCompatImageView receiveIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.account_receive_icon);
                                                                            if (receiveIcon != null) {
                                                                                viewId = R.id.account_receive_wrapper;
                                                                                LinearLayoutCompat receiveWrapper = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.account_receive_wrapper);
                                                                                if (receiveWrapper != null) {
                                                                                    viewId = R.id.bonus_card_attach_button;
                                                                                    Button attachButton = (Button) ViewBindings.findChildViewById(view, R.id.bonus_card_attach_button);
                                                                                    if (attachButton != null) {
                                                                                        viewId = R.id.bonus_card_attached;
                                                                                        ConstraintLayout attachedLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.bonus_card_attached);
                                                                                        if (attachedLayout != null) {
                                                                                            viewId = R.id.bonus_card_barcode;
                                                                                            AppCompatImageView barcodeImage = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.bonus_card_barcode);
                                                                                            if (barcodeImage != null) {
                                                                                                viewId = R.id.bonus_card_detach_button;
                                                                                                TextView detachButton = (TextView) ViewBindings.findChildViewById(view, R.id.bonus_card_detach_button);
                                                                                                if (detachButton != null) {
                                                                                                    viewId = R.id.bonus_card_discount;
                                                                                                    TextView discountText = (TextView) ViewBindings.findChildViewById(view, R.id.bonus_card_discount);
                                                                                                    if (discountText != null) {
                                                                                                        viewId = R.id.bonus_card_discount_divider;
                                                                                                        LinearLayoutCompat discountDivider = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.bonus_card_discount_divider);
                                                                                                        if (discountDivider != null) {
                                                                                                            viewId = R.id.bonus_card_discount_wrapper;
                                                                                                            LinearLayoutCompat discountWrapper = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.bonus_card_discount_wrapper);
                                                                                                            if (discountWrapper != null) {
                                                                                                                viewId = R.id.bonus_card_empty;
                                                                                                                LinearLayoutCompat emptyLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.bonus_card_empty);
                                                                                                                if (emptyLayout != null) {
                                                                                                                    viewId = R.id.bonus_card_empty_text;
                                                                                                                    TextView emptyText = (TextView) ViewBindings.findChildViewById(view, R.id.bonus_card_empty_text);
                                                                                                                    if (emptyText != null) {
                                                                                                                        viewId = R.id.bonus_card_empty_title;
                                                                                                                        TextView emptyTitle = (TextView) ViewBindings.findChildViewById(view, R.id.bonus_card_empty_title);
                                                                                                                        if (emptyTitle != null) {
                                                                                                                            viewId = R.id.bonus_card_logo;
                                                                                                                            AppCompatImageView logoImage = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.bonus_card_logo);
                                                                                                                            if (logoImage != null) {
                                                                                                                                viewId = R.id.bonus_card_number;
                                                                                                                                TextView cardNumberText = (TextView) ViewBindings.findChildViewById(view, R.id.bonus_card_number);
                                                                                                                                if (cardNumberText != null) {
                                                                                                                                    viewId = R.id.bonus_card_points;
                                                                                                                                    TextView pointsText = (TextView) ViewBindings.findChildViewById(view, R.id.bonus_card_points);
                                                                                                                                    if (pointsText != null) {
                                                                                                                                        viewId = R.id.bonus_card_points_wrapper;
                                                                                                                                        LinearLayoutCompat pointsWrapper = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.bonus_card_points_wrapper);
                                                                                                                                        if (pointsWrapper != null) {
                                                                                                                                            viewId = R.id.bonus_card_promo_points;
                                                                                                                                            TextView promoPointsText = (TextView) ViewBindings.findChildViewById(view, R.id.bonus_card_promo_points);
                                                                                                                                            if (promoPointsText != null) {
                                                                                                                                                viewId = R.id.bonus_card_promo_points_divider;
                                                                                                                                                LinearLayoutCompat promoPointsDivider = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.bonus_card_promo_points_divider);
                                                                                                                                                if (promoPointsDivider != null) {
                                                                                                                                                    viewId = R.id.bonus_card_promo_points_wrapper;
                                                                                                                                                    LinearLayoutCompat promoPointsWrapper = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.bonus_card_promo_points_wrapper);
                                                                                                                                                    if (promoPointsWrapper != null) {
                                                                                                                                                        viewId = R.id.bonus_card_virtual_button;
                                                                                                                                                        Button virtualButton = (Button) ViewBindings.findChildViewById(view, R.id.bonus_card_virtual_button);
                                                                                                                                                        if (virtualButton != null) {
                                                                                                                                                            viewId = R.id.bonus_card_wrapper;
                                                                                                                                                            LinearLayoutCompat bonusCardWrapper = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.bonus_card_wrapper);
                                                                                                                                                            if (bonusCardWrapper != null) {
                                                                                                                                                                viewId = R.id.first_promocode;
                                                                                                                                                                LinearLayoutCompat firstPromocodeLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.first_promocode);
                                                                                                                                                                if (firstPromocodeLayout != null) {
                                                                                                                                                                    viewId = R.id.first_promocode_text;
                                                                                                                                                                    TextView firstPromocodeText = (TextView) ViewBindings.findChildViewById(view, R.id.first_promocode_text);
                                                                                                                                                                    if (firstPromocodeText != null) {
                                                                                                                                                                        viewId = R.id.first_promocode_value;
                                                                                                                                                                        TextView firstPromocodeValue = (TextView) ViewBindings.findChildViewById(view, R.id.first_promocode_value);
                                                                                                                                                                        if (firstPromocodeValue != null) {
                                                                                                                                                                            viewId = R.id.log_in_button;
                                                                                                                                                                            Button logInButton = (Button) ViewBindings.findChildViewById(view, R.id.log_in_button);
                                                                                                                                                                            if (logInButton != null) {
                                                                                                                                                                                viewId = R.id.log_in_wrapper;
                                                                                                                                                                                LinearLayoutCompat logInWrapper = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.log_in_wrapper);
                                                                                                                                                                                if (logInWrapper != null) {
                                                                                                                                                                                    // The argument order must match the AccountBinding
                                                                                                                                                                                    // constructor one for one, since neighbouring
                                                                                                                                                                                    // parameters often share a type (TextView,
                                                                                                                                                                                    // LinearLayoutCompat) and a swap would still
                                                                                                                                                                                    // compile.
                                                                                                                                                                                    binding = new AccountBinding((LinearLayoutCompat) view, accountCity, accountCityWrapper, accountDeliveryAddress, accountDeliveryAddressWrapper, accountEditButton, accountIgroteka, accountInfoWrapper, menuRecycler, accountName, navbarRecycler, navbarWrapper, ordersRecycler, ordersButton, accountPhone, receiveText, receiveIcon, receiveWrapper, attachButton, attachedLayout, barcodeImage, detachButton, discountText, discountDivider, discountWrapper, emptyLayout, emptyText, emptyTitle, logoImage, cardNumberText, pointsText, pointsWrapper, promoPointsText, promoPointsDivider, promoPointsWrapper, virtualButton, bonusCardWrapper, firstPromocodeLayout, firstPromocodeText, firstPromocodeValue, logInButton, logInWrapper);
                                                                                                                                                                                    // The root must be a LinearLayoutCompat; any other
                                                                                                                                                                                    // root type in the layout fails here with a
                                                                                                                                                                                    // ClassCastException.
                                                                                                                                                                                    return (LinearLayoutCompat) view;
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns viewId into its full
        // resource name so the message shows which view the layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // ViewBindings must not be touched after this. Of the methods here, only setupIgrotekaButton
        // checks for a null binding.
        binding = null;
    }

    /**
     * Runs on every return to this screen, including coming back from a page it opened itself.
     */
    @Override
    public final void onResume() {
        super.onResume();
        // Clears the activity's request to reopen the account, since the account is now showing.
        MainActivity.openAccountOnResume = false;

        // Stops here if the fragment has already been detached, because the steps below need a
        // context and the parent fragment manager.
        if (!isAdded()) return;

        // If the user was logged out while the merch entry was showing, updateMerchItem(null) sets
        // merchUrl to null and removes the id 13 row.
        if (merchUrl != null && !AppUtilsKt.isAuthorized(requireContext())) {
            updateMerchItem(null);
        }

        if (openPromocodeOnResume) {
            // Cleared before the transaction. Backing out of the promo page resumes this fragment
            // again, and a flag still set would open the page a second time.
            openPromocodeOnResume = false;
            // Resets PromocodePromoFragment's static state before creating it, so it starts with
            // the new promo id and no state or URL left from an earlier promo.
            PromocodePromoFragment.promoId = pendingPromocode;
            PromocodePromoFragment.savedState.clear();
            PromocodePromoFragment.lastRequestUrl = "";

            FragmentManager fm = getParentFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            PromocodePromoFragment promoFragment = new PromocodePromoFragment();
            // Replaces whatever is in content_wrapper. The back-stack entry lets back return to
            // this fragment.
            ft.replace(R.id.content_wrapper, promoFragment, null);
            ft.addToBackStack("PromocodePromoPageFragment");
            ft.commit();
        }
    }

    /**
     * Pairs with onViewCreated. It hides the loading indicator that onViewCreated may have shown
     * and cancels the personal-account request.
     */
    @Override
    public final void onPause() {
        super.onPause();
        FragmentActivity hostActivity = getActivity();
        MainActivity mainActivity = null;
        if (hostActivity instanceof MainActivity) {
            mainActivity = (MainActivity) hostActivity;
        }
        if (mainActivity != null) {
            mainActivity.hideLoading();
        }
        if (queue != null) {
            // Volley does not deliver responses for cancelled requests, so AccountResponseHandler
            // codes 10 and 11 do not run after the fragment has paused.
            queue.cancelAll("AccountFragment");
        }
    }

    /**
     * Builds the screen in a fixed order: queue and launchers, back handling, toolbar, menu, then
     * either the authorized block with its network request or the guest login button. binding must
     * already be set by onCreateView.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Context context = requireActivity().getApplicationContext();
        // The same queue is kept in the field so that onPause can cancel by tag.
        queue = QueueProvider.getInstance(context).getRequestQueue();

        // Registered before the authorization split, so it exists for both guests and authorized
        // users.
        bonusCardLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new Dispatcher(11));
        MainActivity.openAccountOnResume = false;
        // Laid over a screen in that screen's own container (the product card's delivery warning, the
        // cart's guest link, the placed order's notice), back closes the screens that the account opens
        // there in its place one by one, then the account, to that screen: its callback lives with that screen's view.
        if (getParentFragment() != null && backCallback == null) {
            // The first constructor argument selects this callback's behaviour inside
            // FragmentBackCallback.
            backCallback = new FragmentBackCallback(7, this);
            // That screen's title, bar and tab, kept before the account sets its own: back puts them back.
            backCallback.state = ((MainActivity) requireActivity()).captureUiState();
            requireActivity().getOnBackPressedDispatcher().addCallback(getParentFragment().getViewLifecycleOwner(), backCallback);
        }

        FragmentActivity hostActivity = getActivity();
        MainActivity mainActivity = null;
        if (hostActivity instanceof MainActivity) {
            mainActivity = (MainActivity) hostActivity;
        }
        if (mainActivity != null) {
            mainActivity.hideLoading();
        }
        FragmentActivity hostActivity2 = getActivity();
        MainActivity mainActivity2 = null;
        if (hostActivity2 instanceof MainActivity) {
            mainActivity2 = (MainActivity) hostActivity2;
        }
        if (mainActivity2 != null) {
            // isAdded() is passed as the second argument, so the tab is selected with the
            // fragment's current attach state.
            mainActivity2.selectTab("Account", isAdded());
        }
        FragmentActivity hostActivity3 = getActivity();
        MainActivity mainActivity3 = null;
        if (hostActivity3 instanceof MainActivity) {
            mainActivity3 = (MainActivity) hostActivity3;
        }
        // Every toolbar step is null-guarded because the host may not be a MainActivity or may
        // have no toolbar.
        ToolbarController farmBar = null;
        if (mainActivity3 != null) {
            farmBar = mainActivity3.getFarmBar();
        }
        if (farmBar != null) {
            // The reset comes first, so nothing set by the previous screen survives. The flags
            // below only take effect when applyViewVisibility runs at the end.
            farmBar.resetState();
        }
        if (farmBar != null) {
            farmBar.title.setText("Личный кабинет");
        }
        if (farmBar != null) {
            farmBar.titleVisible = true;
        }
        if (farmBar != null) {
            farmBar.filterVisible = false;
        }
        if (farmBar != null) {
            farmBar.iconVisible = true;
        }
        if (farmBar != null) {
            farmBar.countVisible = true;
        }
        if (farmBar != null) {
            farmBar.sortOrder = 1;
        }
        if (farmBar != null) {
            // Must stay last in this block, since it reads the flags set just above.
            farmBar.applyViewVisibility(getActivity(), this);
        }

        // The menus built below contain no merch row (id 13), so merchUrl is cleared to match.
        // onResume reads it to decide whether a merch row needs removing.
        merchUrl = null;
        if (AppUtilsKt.isAuthorized(requireContext())) {
            // The first AccountMenuItem argument is the row kind. updateMerchItem finds where to
            // insert by looking for the kind-0 row titled "Информация", so that header must keep
            // this exact title and kind in both lists.
            menuItems = CollectionsKt.arrayListOf(new AccountMenuItem(0, "Профиль", null, null, 48),
                    new AccountMenuItem(1, "История заказов", null, 4, 48),
                    new AccountMenuItem(1, "Уведомления", null, 1, 48),
                    new AccountMenuItem(1, "Отслеживаемые товары", null, 5, 48),
                    new AccountMenuItem(1, getString(R.string.saved_addresses_title), null, 12, 32),
                    new AccountMenuItem(0, "Информация", null, null, 48),
                    new AccountMenuItem(1, "Новости и акции", null, 8, 48),
                    new AccountMenuItem(1, "Обратная связь", null, 2, 48),
                    new AccountMenuItem(1, "О приложении", null, 3, 48),
                    new AccountMenuItem(2, AppConstants.appVersion, null, null, 48));
        } else {
            // The guest list has a city row carrying AppConstants.cityName, and no order history,
            // tracked products or saved addresses.
            menuItems = CollectionsKt.arrayListOf(new AccountMenuItem(0, "Настройки", null, null, 48),
                    new AccountMenuItem(1, "Город", AppConstants.cityName, 0, 32),
                    new AccountMenuItem(0, "Профиль", null, null, 48),
                    new AccountMenuItem(1, "Уведомления", null, 1, 32),
                    new AccountMenuItem(0, "Информация", null, null, 48),
                    new AccountMenuItem(1, "Новости и акции", null, 8, 48),
                    new AccountMenuItem(1, "Обратная связь", null, 2, 48),
                    new AccountMenuItem(1, "О приложении", null, 3, 48),
                    new AccountMenuItem(2, AppConstants.appVersion, null, null, 48));
        }

        ResourceHub resourceHub = new ResourceHub(this);
        Context context2 = requireContext();
        List<AccountMenuItem> currentMenuItems = menuItems;
        // The adapter gets the same list object that menuItems refers to, which is what lets
        // updateMerchItem's in-place edits line up with its notify calls.
        accountMenuAdapter = new MultiTypeAdapter(currentMenuItems, resourceHub, context2, 2);
        RecyclerView recyclerView = binding.menuRecycler;
        // Orientation 1 is LinearLayoutManager.VERTICAL, and the list is not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), 1, false));
        RecyclerView recyclerView2 = binding.menuRecycler;
        recyclerView2.setAdapter(accountMenuAdapter);

        if (AppUtilsKt.isAuthorized(requireContext())) {
            // 8 and 0 are View.GONE and View.VISIBLE: the login prompt is hidden and the profile
            // block is shown.
            binding.logInWrapper.setVisibility(8);
            binding.accountInfoWrapper.setVisibility(0);

            Object cachedName = MainActivity.cachedScreens.get("name");
            // The cached name is shown only when hiding is off and the value is a non-empty
            // object; null, "" and hideName all hide the view.
            if (!AppConstants.hideName && !"".equals(cachedName) && cachedName != null) {
                binding.accountName.setText(cachedName.toString());
                binding.accountName.setVisibility(0);
            } else {
                binding.accountName.setVisibility(8);
            }

            String userName = AppUtilsKt.getUserName(requireActivity());
            if (!"".equals(userName) && userName != null) {
                // The stored user name is treated as a phone number without its country code, so
                // "+7" is prepended before formatting. When it is null or empty, accountPhone
                // keeps the text from the layout.
                String formattedNumber = PhoneNumberUtils.formatNumber("+7" + userName, "Russian Federation");
                binding.accountPhone.setText(formattedNumber);
            }

            String currentCity = AppUtilsKt.getCityTitle(requireActivity());
            binding.accountCity.setText(currentCity);
            binding.accountCityWrapper.setOnClickListener(new MenuClickListener(this, 5));

            // Sets the pickup or delivery label before the click listener is attached below.
            updateFulfillmentType();
            binding.receiveWrapper.setOnClickListener(new MenuClickListener(this, 6));

            String currentAddress = PrefsHelper.getPreferences(requireContext()).getString("address", null);
            // The address row appears only when an address is saved and the delivery type is 1.
            // Only in that case is this fragment registered as DeliveryCheckFragment's default
            // target, with FRAGMENT_TAG.
            if (currentAddress != null && AppUtilsKt.getDeliveryType(requireContext()) == 1) {
                DeliveryCheckFragment.defaultFragment = this;
                DeliveryCheckFragment.fragmentTag = FRAGMENT_TAG;
                binding.accountDeliveryAddress.setText(currentAddress);
                binding.accountDeliveryAddressWrapper.setVisibility(0);
                binding.accountDeliveryAddressWrapper.setOnClickListener(new MenuClickListener(this, 7));
            } else {
                binding.accountDeliveryAddressWrapper.setVisibility(8);
            }

            binding.accountEditButton.setOnClickListener(new MenuClickListener(this, 8));

            setupIgrotekaButton();

            String promocode = firstOrderPromocode;
            if (!promocode.equals("") && !firstOrderPromoText.equals("")) {
                // The DispatchHolder object is not kept; all its work happens in its constructor,
                // with the activity's fragment manager, the code and the text.
                new DispatchHolder(requireActivity(), requireActivity().getSupportFragmentManager(), promocode, firstOrderPromoText);
                // Cleared right after the hand-off, so the first-order promo is passed on once per
                // value rather than on every view creation.
                firstOrderPromocode = "";
                firstOrderPromoText = "";
            }

            cameraPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new AccountResponseHandler(this, 5));
            barcodeLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new AccountResponseHandler(this, 9));

            RequestQueue requestQueue = queue;

            String tokenId = AppUtilsKt.getTokenId(requireActivity());
            int cityId = AppUtilsKt.getCityIntId(requireActivity());
            int regionId = AppUtilsKt.getRegionIntId(requireActivity());
            // Sent as the deviceToken query value as it stands.
            String deviceToken = AppConstants.categoryName;
            // Can be null when no street is saved. StringBuilder.append then writes the four
            // characters null into the query.
            String kladrId = PrefsHelper.getPreferences(requireContext()).getString("street_kladr_id", null);
            String baseUrl = "https://api.shop.example/v2/personal-account?token=";
            StringBuilder sb = new StringBuilder(baseUrl);
            sb.append(tokenId);
            sb.append("&townId=");
            sb.append(cityId);
            sb.append("&regionId=");
            sb.append(regionId);
            sb.append("&deviceToken=");
            sb.append(deviceToken);
            sb.append("&kladrId=");
            sb.append(kladrId);
            // Query parameters are appended in this order: token, townId, regionId, deviceToken,
            // kladrId, type=3.
            sb.append("&type=3");
            String url = sb.toString();

            FragmentActivity hostActivity4 = getActivity();
            // mainActivity was already set near the top of this method from the same getActivity()
            // result. This re-check only reassigns it when the host is a MainActivity.
            if (hostActivity4 instanceof MainActivity) {
                mainActivity = (MainActivity) hostActivity4;
            }
            if (mainActivity != null) {
                // The loading indicator is hidden again in onPause.
                mainActivity.showLoading();
            }

            // The request uses GET, so this empty JSON object is only the body slot
            // JsonObjectPostRequest requires.
            JSONObject jsonObj = new JSONObject();
            // Code 10 handles the response and code 11 handles errors. Both run only if the
            // request is still live, because onPause cancels it.
            AccountResponseHandler successListener = new AccountResponseHandler(this, 10);
            AccountResponseHandler errorListener = new AccountResponseHandler(this, 11);
            StringRequest request = new JsonObjectPostRequest(Request.Method.GET, url, jsonObj, successListener, errorListener);
            // 30000 ms timeout with 0 retries means a single attempt, so the backoff multiplier
            // never applies.
            request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // Must equal the tag passed to queue.cancelAll in onPause.
            request.setTag("AccountFragment");
            requestQueue.add(request);
            // Ends the authorized path here, so the guest-only setup below never runs for an
            // authorized user.
            return;
        }

        // Guest path: only the login button is wired, and its result comes back through
        // Dispatcher(11).
        authActivityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new Dispatcher(11));
        binding.logInButton.setOnClickListener(new MenuClickListener(this, 0));
    }

    /**
     * Delivery type 0 means pickup; any other value, 1 included, gets the delivery label and icon.
     * It needs a live binding.
     */
    public final void updateFulfillmentType() {
        int currentType = AppUtilsKt.getDeliveryType(requireContext());
        TextView textView = binding.receiveText;
        AppCompatImageView appCompatImageView = binding.receiveIcon;
        if (currentType == 0) {
            textView.setText("Самовывоз");
            appCompatImageView.setImageResource(R.drawable.pickup);
            return;
        }
        textView.setText("Доставка");
        appCompatImageView.setImageResource(R.drawable.delivery);
    }

    /**
     * Builds three horizontal tiles with code indexes 0 to 2. getQuantityString uses each count
     * both to choose the plural form and as the format argument, so 1 and 5 can give different
     * word forms with the number embedded.
     */
    public final void setupFavoriteMenu(int promocodes, int favorites, int stores) {
        List<FavoriteMenuItem> menuEntries = CollectionsKt.listOf(
                new FavoriteMenuItem(0, "Промокоды", R.drawable.my_promocodes, requireContext().getResources().getQuantityString(R.plurals.promocodes, promocodes, promocodes)),
                new FavoriteMenuItem(1, "Избранное", R.drawable.my_favorites, requireContext().getResources().getQuantityString(R.plurals.products, favorites, favorites)),
                new FavoriteMenuItem(2, "Мои аптеки", R.drawable.my_drugstores, requireContext().getResources().getQuantityString(R.plurals.drugstores, stores, stores))
        );
        ObjectWrapper menuListener = new ObjectWrapper(this);
        Context ctx = requireContext();
        // The last argument is 0 here and 2 for the main menu adapter; it is passed to
        // MultiTypeAdapter as given.
        accountFavoriteMenuAdapter = new MultiTypeAdapter(menuEntries, menuListener, ctx, 0);

        binding.navbarRecycler.setVisibility(View.VISIBLE);

        RecyclerView navbarRecycler2 = binding.navbarRecycler;
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, and the list is not reversed.
        navbarRecycler2.setLayoutManager(new LinearLayoutManager(requireContext(), 0, false));

        RecyclerView navbarRecycler3 = binding.navbarRecycler;
        navbarRecycler3.setAdapter(accountFavoriteMenuAdapter);

        int spacing = requireContext().getResources().getDimensionPixelSize(R.dimen.small_margin);
        // Adds a SpacingItemDecoration with the small_margin pixel size. RecyclerView applies
        // every decoration added to it, and each call of this method adds one.
        binding.navbarRecycler.addItemDecoration(new SpacingItemDecoration(spacing, null));
    }

    /**
     * Shows the first-promocode banner when the data carries a promocode, a text, or both. It only
     * makes views visible, so a field that is absent leaves its view in its current state. When
     * neither field is present, the banner is left untouched and gets no click listener.
     */
    public final void showPromocodeBanner(JSONObject promoData) {
        View promoLayout = binding.firstPromocodeLayout;
        TextView valueText = binding.firstPromocodeValue;
        TextView descriptionText = binding.firstPromocodeText;

        String promoCode = AppUtilsKt.optStringOrNull(promoData, "promocode");
        String promoDescription = AppUtilsKt.optStringOrNull(promoData, "text");
        boolean shouldShowPromo = false;

        if (promoCode != null) {
            valueText.setText(promoCode);
            valueText.setVisibility(View.VISIBLE);
            shouldShowPromo = true;
        }
        if (promoDescription != null) {
            descriptionText.setText(promoDescription);
            descriptionText.setVisibility(View.VISIBLE);
            shouldShowPromo = true;
        }

        if (shouldShowPromo) {
            promoLayout.setVisibility(View.VISIBLE);
            // MenuClickListener code 4 handles the banner tap.
            promoLayout.setOnClickListener(new MenuClickListener(this, 4));
        }
    }

    /**
     * Sizes every order card to the tallest estimate, then sets up the horizontal list and the
     * "all orders" button. With no orders it does nothing, and the list and button keep their
     * layout visibility.
     */
    public final void setupOrdersHistory() {
        int maxHeight = 0;
        if (!historyOrders.isEmpty()) {
            // Estimate the tallest order card so every card in the row gets the same height
            for (OrderItem2 order : historyOrders) {
                // Each field that is present adds a fixed dp amount, and each drugstore adds 54. For
                // example, a date, delivery info, two drugstores and a nonzero total give 20 + 75 + 108
                // + 26 = 229.
                int current = 0;
                String orderNumber = order.date;
                String hint = order.reserveDate;
                String subtitle = order.deliveryInfo;
                String promocode = order.paymentMethod;
                int metric = order.drugstoreCount;
                ArrayList metricList = order.drugstores;
                ArrayList codeList = order.products;
                double priceValue = order.totalPrice;

                // The local names differ from the fields they hold. Weights by field are: date 20,
                // reserveDate 30, deliveryInfo 75, paymentMethod 50, a non-zero drugstoreCount 36,
                // and a non-empty products list a flat 52 whatever its size.
                if (orderNumber != null && !orderNumber.equals("")) current += 20;
                if (hint != null && !hint.equals("")) current += 30;
                if (subtitle != null && !subtitle.equals("")) current += 75;
                if (promocode != null && !promocode.equals("")) current += 50;
                if (metric != 0) current += 36;
                // drugstores and products are read without null checks, so every order must carry
                // non-null lists, even if they are empty.
                if (!metricList.isEmpty()) current += metricList.size() * 54;
                if (!codeList.isEmpty()) current += 52;
                if (priceValue != 0.0d) current += 26;

                // Only the maximum is kept, so one large order sets the height of every card.
                if (current > maxHeight) maxHeight = current;
            }

            SharedHandler handler = new SharedHandler(this);
            Context ctx = requireContext();
            // A base of 76 dp is added before conversion. With the 229 dp example above, the cards
            // get dpToPx(305).
            int heightPx = AppUtilsKt.dpToPx(76 + maxHeight, requireContext());
            accountHistoryOrdersAdapter = new OrderItemAdapter(historyOrders, handler, ctx, heightPx);

            RecyclerView ordersRecycler = binding.ordersRecycler;
            ordersRecycler.setLayoutManager(new LinearLayoutManager(requireContext(), 0, false));

            int spacing = requireContext().getResources().getDimensionPixelSize(R.dimen.small_margin);
            binding.ordersRecycler.addItemDecoration(new SpacingItemDecoration(spacing, null));

            // MenuClickListener code 3 handles the button that opens the full order history.
            binding.ordersButton.setOnClickListener(new MenuClickListener(this, 3));

            RecyclerView ordersRecycler3 = binding.ordersRecycler;
            // The adapter is set after the layout manager and the spacing decoration are in place.
            // The list and button become visible only after that.
            ordersRecycler3.setAdapter(accountHistoryOrdersAdapter);

            binding.ordersRecycler.setVisibility(View.VISIBLE);
            binding.ordersButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Safe to call after the view is destroyed, since it returns when binding is null. When the
     * feature flag is on, it reports an AppMetrica event each time it runs, then wires the tap to
     * ClickListener5 with the user's phone.
     */
    public final void setupIgrotekaButton() {
        AccountBinding accountBinding = binding;
        if (accountBinding == null) return;

        View igrotekaButton = accountBinding.accountIgroteka;
        if (!AppConstants.igrotekaEnabled) {
            igrotekaButton.setVisibility(View.GONE);
            return;
        }

        igrotekaButton.setVisibility(View.VISIBLE);
        String phone = AppUtilsKt.getUserName(requireActivity());
        // The attribute string is built by joining text around the phone value as it is.
        AppMetrica.reportEvent("viewigrotekalk", "{\"phone\":" + phone + "}");
        igrotekaButton.setOnClickListener(new ClickListener5(phone, this));
    }

    /**
     * Passes "" as the card number, so it suits states 2 and 3 only. In state 1,
     * updateBonusCardState would call substring(-9, 0) on "" and throw
     * StringIndexOutOfBoundsException.
     */
    public static void setCardStateSimple(AccountFragment fragment, int state) {
        fragment.updateBonusCardState(state, "", 0, 0, 0, false);
    }

    /**
     * Draws the bonus-card block for state 1 (card attached), 2 (no card) or 3 (request pending).
     * Any other value shows the wrapper and sets listeners but changes nothing else. In state 1,
     * cardNumber must have at least 9 characters.
     */
    public final void updateBonusCardState(int cardState,
                                           String cardNumber,
                                           int defaultPoints,
                                           int promoPoints,
                                           int promoCodes, boolean showPromoPoints) {
        View cardWrapper = binding.bonusCardWrapper;
        View emptyLayout = binding.emptyLayout;
        TextView emptyTitle = binding.emptyTitle;
        TextView emptyText = binding.emptyText;
        Button attachButton = binding.attachButton;
        Button virtualButton = binding.virtualButton;
        View attachedLayout = binding.attachedLayout;
        TextView cardNumberText = binding.cardNumberText;
        AppCompatImageView barcodeImage = binding.barcodeImage;
        TextView pointsText = binding.pointsText;
        TextView discountText = binding.discountText;
        View promoPointsDivider = binding.promoPointsDivider;
        View promoPointsWrapper = binding.promoPointsWrapper;
        TextView promoPointsText = binding.promoPointsText;
        TextView detachButton = binding.detachButton;

        // The wrapper is shown for every state, including values that match no branch.
        cardWrapper.setVisibility(View.VISIBLE);

        CardDescription descriptions = cardDescriptions;

        if (cardState == 1) { // Attached
            attachedLayout.setVisibility(View.VISIBLE);
            detachButton.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);

            // Only the last nine characters are displayed, and the spaces go in after that. For
            // example, 1234567890123 gives 567890123; a space at 3 gives "567 890123", and then a
            // space at 7, which already counts the first space, gives "567 890 123".
            String obscuredNumber = cardNumber.substring(cardNumber.length() - 9, cardNumber.length());
            StringBuilder formattedNumber = new StringBuilder(obscuredNumber);
            formattedNumber.insert(3, " ");
            formattedNumber.insert(7, " ");
            cardNumberText.setText(formattedNumber.toString());

            // The full number, not the shortened one, is encoded into an 800 by 100 barcode
            // bitmap. When encode returns null, the previous image stays.
            Bitmap barcodeBitmap = BarcodeEncoder.encode(800, 100, cardNumber);
            if (barcodeBitmap != null) {
                barcodeImage.setImageBitmap(barcodeBitmap);
            }

            pointsText.setText(String.valueOf(defaultPoints));
            // By these lines, promoPoints fills the discount text with a trailing " %", and
            // promoCodes fills the promo points view below.
            discountText.setText(promoPoints + " %");

            // This only shows the promo-points row. A false flag leaves the row however it was
            // before, and no branch here hides it.
            if (showPromoPoints) {
                promoPointsWrapper.setVisibility(View.VISIBLE);
                promoPointsDivider.setVisibility(View.VISIBLE);
                promoPointsText.setText(String.valueOf(promoCodes));
            }

            // ClickListener.title and ClickListener.message are static, so the state applied last
            // decides which texts they hold. State 3 leaves them unchanged.
            ClickListener.title = descriptions.getRemoveCardDescription().getTitle();
            ClickListener.message = descriptions.getRemoveCardDescription().getHint();

        } else if (cardState == 2) { // UnlinkCardDescription
            // No card: the attached block and detach link are hidden and the empty block is shown.
            // Each of its four texts is shown only when it is non-null and non-empty.
            attachedLayout.setVisibility(View.GONE);
            detachButton.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);

            String title = descriptions.getUnlinkCardDescription().getTitle();
            String hint = descriptions.getUnlinkCardDescription().getHint();
            String button = descriptions.getUnlinkCardDescription().getButton();
            String buttonVirtual = descriptions.getUnlinkCardDescription().getButtonVirtual();

            if (title != null && !title.equals("")) {
                emptyTitle.setVisibility(View.VISIBLE);
                emptyTitle.setText(title);
            } else {
                emptyTitle.setVisibility(View.GONE);
            }

            if (hint != null && !hint.equals("")) {
                emptyText.setVisibility(View.VISIBLE);
                emptyText.setText(hint);
            } else {
                emptyText.setVisibility(View.GONE);
            }

            // A null or empty label hides the button, so a description without buttons yields a
            // block with no attach or virtual-card action.
            if (button != null && !button.equals("")) {
                attachButton.setVisibility(View.VISIBLE);
                attachButton.setText(button);
            } else {
                attachButton.setVisibility(View.GONE);
            }

            if (buttonVirtual != null && !buttonVirtual.equals("")) {
                virtualButton.setVisibility(View.VISIBLE);
                virtualButton.setText(buttonVirtual);
            } else {
                virtualButton.setVisibility(View.GONE);
            }

            // For state 2, the static dialog texts come from the add-card description.
            ClickListener.title = descriptions.getAddCardDescription().getTitle();
            ClickListener.message = descriptions.getAddCardDescription().getHint();

        } else if (cardState == 3) { // PendingCardDescription
            // Pending: the empty block shows only the title and hint, and both action buttons are
            // always hidden.
            attachedLayout.setVisibility(View.GONE);
            detachButton.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);

            String title = descriptions.getPendingCardDescription().getTitle();
            String hint = descriptions.getPendingCardDescription().getHint();

            if (title != null && !title.equals("")) {
                emptyTitle.setVisibility(View.VISIBLE);
                emptyTitle.setText(title);
            } else {
                emptyTitle.setVisibility(View.GONE);
            }

            if (hint != null && !hint.equals("")) {
                emptyText.setVisibility(View.VISIBLE);
                emptyText.setText(hint);
            } else {
                emptyText.setVisibility(View.GONE);
            }

            attachButton.setVisibility(View.GONE);
            virtualButton.setVisibility(View.GONE);
        }

        // Listeners are attached in every state, including for buttons that are currently hidden.
        // MenuClickListener code 1 is the virtual-card button and code 2 the attach button.
        virtualButton.setOnClickListener(new MenuClickListener(this, 1));

        SpannableString detachLabelVirtual = new SpannableString(getString(R.string.detach_card_label));
        // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, and the underline spans the whole label.
        detachLabelVirtual.setSpan(new UnderlineSpan(), 0, detachLabelVirtual.length(), 33);
        // This is the same view as detachButton, so it receives the underlined label again below.
        TextView detachButtonVirtual = binding.detachButton;
        detachButtonVirtual.setText(detachLabelVirtual);

        attachButton.setOnClickListener(new MenuClickListener(this, 2));

        SpannableString detachLabel = new SpannableString(getString(R.string.detach_card_label));
        detachLabel.setSpan(new UnderlineSpan(), 0, detachLabel.length(), 33);
        detachButton.setText(detachLabel);

        // The detach tap is given the full cardNumber, which is "" when the state came from
        // setCardStateSimple.
        detachButton.setOnClickListener(new ClickListener5(this, cardNumber));
    }

    /**
     * Adds, renames or removes the menu row with id 13. A row exists when data is given, the user
     * is authorized, and MerchNavigation.validateUrl returns a non-null URL for the data's url.
     * Otherwise merchUrl becomes null and any existing row is removed. The changes go straight to
     * accountMenuAdapter.
     */
    public final void updateMerchItem(JSONObject merchData) {
        String merchTitle;
        // Guests always get null here, even with data, which leads to the removal branch below.
        merchUrl = merchData != null && AppUtilsKt.isAuthorized(requireContext())
                ? MerchNavigation.validateUrl(AppUtilsKt.optStringOrNull(merchData, "url")) : null;

        // Position of the existing merch entry (id 13), or -1
        int position = -1;
        int i = 0;
        // Only the first row with id 13 is found. Rows without an id (null) are skipped.
        for (AccountMenuItem item : menuItems) {
            Integer id = item.id;
            if (id != null && id.intValue() == 13) {
                position = i;
                break;
            }
            i++;
        }

        if (merchData != null && merchUrl != null) {
            merchTitle = AppUtilsKt.optStringOrNull(merchData, "title");
            // A missing or blank title falls back to the merch_title string resource. A blank
            // title is first turned into null, so both cases reach the same fallback.
            if (merchTitle != null) {
                if (StringsKt.isBlank(merchTitle)) {
                    merchTitle = null;
                }
                if (merchTitle == null) {
                    merchTitle = getString(R.string.merch_title);
                }
            } else {
                merchTitle = getString(R.string.merch_title);
            }
            AccountMenuItem merchItem = new AccountMenuItem(1, merchTitle, null, 13, 48);

            // An existing row is replaced in place, so its position is unchanged and one change
            // notice is enough.
            if (position >= 0) {
                menuItems.set(position, merchItem);
                accountMenuAdapter.notifyItemChanged(position);
                return;
            }

            // Insert right after the "Информация" section header
            int targetIndex = -1;
            int index = 0;
            for (AccountMenuItem element : menuItems) {
                // Matches only the kind-0 header with this exact title. In the authorized menu
                // that header is at index 5, so the merch row goes to 6 and "Новости и акции"
                // moves to 7.
                if (element.type == 0 && "Информация".equals(element.title)) {
                    targetIndex = index;
                    break;
                }
                index++;
            }

            // Without the header, nothing is inserted, even though merchUrl stays set.
            if (targetIndex >= 0) {
                int insertAt = targetIndex + 1;
                menuItems.add(insertAt, merchItem);
                accountMenuAdapter.notifyItemRangeInserted(insertAt, 1);
            }
        } else {
            if (position >= 0) {
                // Removes the row and reports one removed item at that position, so the adapter
                // and the list stay the same length.
                menuItems.remove(position);
                accountMenuAdapter.notifyItemRangeRemoved(position, 1);
            }
        }
    }
}
