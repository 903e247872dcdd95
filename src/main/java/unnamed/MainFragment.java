/*
 * Builds the home screen and fills it from the network. onCreateView inflates the layout and packs
 * the required child views into a FragmentMainBinding. onViewCreated then resets the screen state,
 * takes the shared Volley queue from QueueProvider, and queues these requests: the promo or bonus
 * slider, two product sliders (groups 1 and 2), a banner count, the best-offer list, the modal
 * banners and a one-time fortune call. It also starts the store update or review check. Every
 * request built here carries logTag, so onDestroyView can cancel this instance's traffic before
 * the binding is dropped. Callbacks that come back after that check binding for null.
 */
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import java.util.concurrent.Executor;
import ru.rustore.sdk.review.RuStoreReviewManager;
import ru.rustore.sdk.review.RuStoreReviewManagerFactory;
import app.catalog.JsonResponseRequest;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.UpdateAvailability;
import kotlin.jvm.internal.Ref;
import app.helpers.AppUtilsKt;
import app.callbacks2.QueueProvider;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;

import app.database.CartDatabase;
import app.core.UrlBuilder;
import app.model.Product;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.RequestQueue;
import androidx.fragment.app.FragmentActivity;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import io.appmetrica.analytics.AppMetrica;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import com.android.volley.Request;

/**
 * Home screen fragment that serves as refresh, stop, payment-status and promo-dialog listener for
 * its host and dialogs; onClosed is a no-op, so closing that dialog changes nothing here.
 */
public final class MainFragment extends BaseFragment implements RefreshListener, StopListener, PaymentStatusListener, PromoHost, PromoDialogListener {
    /**
     * Set in onCreateView and cleared in onDestroyView. Between those two points it is non-null,
     * and updateIgrotekaBanner, onRefresh and onBannerTick return early when it is null.
     */
    public FragmentMainBinding binding;
    public ProductListAdapter bestOfferAdapter;
    public SectionAdapter firstSliderAdapter;
    public LinearLayoutManager bestOfferLayoutManager;
    public SectionAdapter secondSliderAdapter;
    /**
     * Null until onViewCreated takes it from QueueProvider. Each later add re-reads it and throws
     * Kotlin's uninitialized-property error named "queue" if it is still null.
     */
    public RequestQueue requestQueue;
    /**
     * Reset to 0 in onViewCreated, together with groupId back to 1, so a rebuilt view starts over
     * rather than continuing the previous view's state.
     */
    public int pageIndex;
    public int groupId;

    @Override
    public final void onClosed() {
    }
    /**
     * Starts empty in the constructor; the list object itself is final, so only its contents
     * change.
     */
    public final ArrayList<Product> bestOfferItems;
    public ArrayList<Product> firstSliderItems;
    public ArrayList<Product> secondSliderItems;
    /**
     * Set to true in the constructor and again in onViewCreated, along with isFirstLoad.
     */
    public boolean needsRefresh;
    /**
     * Cleared in onViewCreated just before the best-offer request is queued, so a recreated view
     * does not carry over the previous view's cached offers.
     */
    public final ArrayList<app.model.Product> bestOfferCache;
    public boolean isFirstLoad;
    /**
     * Combines the class name with System.identityHashCode of this instance; for example, an
     * identity hash of 4242 gives "MainFragment@4242". The value is used as the Volley tag, so
     * cancelAll in onDestroyView cancels only this instance's requests.
     */
    public final String logTag;
    /**
     * Launches intent senders and returns their result to BannerLoader kind 8.
     */
    public final ActivityResultLauncher activityLauncher;


    public MainFragment() {
        ActivityResultContracts.StartIntentSenderForResult contract = new ActivityResultContracts.StartIntentSenderForResult();
        // AndroidX requires registerForActivityResult to run before the fragment is created, which
        // is why it is called from the constructor and not from a lifecycle method.
        this.activityLauncher = registerForActivityResult(contract, new BannerLoader(this, 8));

        this.bestOfferItems = new ArrayList<>();
        this.firstSliderItems = new ArrayList<>();
        this.secondSliderItems = new ArrayList<>();
        this.isFirstLoad = true;
        this.groupId = 1;
        this.needsRefresh = true;
        this.bestOfferCache = new ArrayList<>();
        // The identity hash differs between two live fragments, so each instance's tag only
        // matches its own requests.
        int id = System.identityHashCode(this);
        this.logTag = "MainFragment@" + id;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Calling getClass on inflater is a plain null check: a null inflater throws
        // NullPointerException here instead of further down.
        inflater.getClass();
        View result = inflater.inflate(R.layout.fragment_main, container, false);
        int id = R.id.best_offer_items;
        RecyclerView bestOfferItems = ViewBindings.findChildViewById(result, id);
        if (bestOfferItems != null) {
            id = R.id.best_offer_title;
            TextView bestOfferTitle = ViewBindings.findChildViewById(result, id);
            if (bestOfferTitle != null) {
                id = R.id.choose_drugstore_modal_call;
                LinearLayoutCompat chooseDrugstoreModalCall = ViewBindings.findChildViewById(result, id);
                if (chooseDrugstoreModalCall != null) {
                    id = R.id.choose_drugstore_modal_call_text;
                    TextView chooseDrugstoreModalCallText = ViewBindings.findChildViewById(result, id);
                    if (chooseDrugstoreModalCallText != null) {
                        id = R.id.choose_drugstore_modal_call_wrapper;
                        LinearLayoutCompat chooseDrugstoreModalCallWrapper = ViewBindings.findChildViewById(result, id);
                        if (chooseDrugstoreModalCallWrapper != null) {
                            id = R.id.choose_drugstore_modal_reset;
                            LinearLayoutCompat chooseDrugstoreModalReset = ViewBindings.findChildViewById(result, id);
                            if (chooseDrugstoreModalReset != null) {
                                id = R.id.first_banner;
                                View firstBannerView = ViewBindings.findChildViewById(result, id);
                                if (firstBannerView != null) {
                                    // The two banner includes are wrapped through
                                    // ComponentRuntime.bindBanner rather than stored as raw views,
                                    // and both are passed to createProductRequest later.
                                    ComponentRuntime firstBanner = ComponentRuntime.bindBanner(firstBannerView);
                                    id = R.id.first_banner_wrapper;
                                    LinearLayoutCompat firstBannerWrapper = ViewBindings.findChildViewById(result, id);
                                    if (firstBannerWrapper != null) {
                                        id = R.id.first_slider;
                                        RecyclerView firstSlider = ViewBindings.findChildViewById(result, id);
                                        if (firstSlider != null) {
                                            id = R.id.first_slider_title;
                                            TextView firstSliderTitle = ViewBindings.findChildViewById(result, id);
                                            if (firstSliderTitle != null) {
                                                id = R.id.igroteka_arrow;
                                                // This lookup makes the arrow a required view even
                                                // though it is not passed to the binding: a layout
                                                // without it fails with the NullPointerException
                                                // below.
                                                AppCompatImageView igrotekaArrow = ViewBindings.findChildViewById(result, id);
                                                if (igrotekaArrow != null) {
                                                    id = R.id.igroteka_text;
                                                    TextView igrotekaText = ViewBindings.findChildViewById(result, id);
                                                    if (igrotekaText != null) {
                                                        id = R.id.igroteka_wrapper;
                                                        ConstraintLayout igrotekaWrapper = ViewBindings.findChildViewById(result, id);
                                                        if (igrotekaWrapper != null) {
                                                            id = R.id.main_delivery_change;
                                                            TextView mainDeliveryChange = ViewBindings.findChildViewById(result, id);
                                                            if (mainDeliveryChange != null) {
                                                                id = R.id.main_delivery_title;
                                                                TextView mainDeliveryTitle = ViewBindings.findChildViewById(result, id);
                                                                if (mainDeliveryTitle != null) {
                                                                    id = R.id.main_delivery_wrapper;
                                                                    LinearLayoutCompat mainDeliveryWrapper = ViewBindings.findChildViewById(result, id);
                                                                    if (mainDeliveryWrapper != null) {
                                                                        id = R.id.main_scroll;
                                                                        NestedScrollView mainScroll = ViewBindings.findChildViewById(result, id);
                                                                        if (mainScroll != null) {
                                                                            id = R.id.main_slider;
                                                                            RecyclerView mainSlider = ViewBindings.findChildViewById(result, id);
                                                                            if (mainSlider != null) {
                                                                                id = R.id.main_wrapper;
                                                                                LinearLayoutCompat mainWrapper = ViewBindings.findChildViewById(result, id);
                                                                                if (mainWrapper != null) {
                                                                                    id = R.id.product_warning_price;
                                                                                    TextView productWarningPrice = ViewBindings.findChildViewById(result, id);
                                                                                    if (productWarningPrice != null) {
                                                                                        id = R.id.second_banner;
                                                                                        View secondBannerView = ViewBindings.findChildViewById(result, id);
                                                                                        if (secondBannerView != null) {
                                                                                            ComponentRuntime secondBanner = ComponentRuntime.bindBanner(secondBannerView);
                                                                                            id = R.id.second_banner_wrapper;
                                                                                            LinearLayoutCompat secondBannerWrapper = ViewBindings.findChildViewById(result, id);
                                                                                            if (secondBannerWrapper != null) {
                                                                                                id = R.id.second_slider;
                                                                                                RecyclerView secondSlider = ViewBindings.findChildViewById(result, id);
                                                                                                if (secondSlider != null) {
                                                                                                    id = R.id.second_slider_title;
                                                                                                    TextView secondSliderTitle = ViewBindings.findChildViewById(result, id);
                                                                                                    if (secondSliderTitle != null) {
                                                                                                        id = R.id.secondary_sliders_wrapper;
                                                                                                        LinearLayoutCompat secondarySlidersWrapper = ViewBindings.findChildViewById(result, id);
                                                                                                        if (secondarySlidersWrapper != null) {
                                                                                                            // The layout root must be a ConstraintLayout; any
                                                                                                            // other root type throws ClassCastException here.
                                                                                                            ConstraintLayout root = (ConstraintLayout) result;
                                                                                                                this.binding = new FragmentMainBinding(root, bestOfferItems, bestOfferTitle, chooseDrugstoreModalCall, chooseDrugstoreModalCallText, chooseDrugstoreModalCallWrapper, chooseDrugstoreModalReset, firstBanner, firstBannerWrapper, firstSlider, firstSliderTitle, igrotekaText, igrotekaWrapper, mainDeliveryChange, mainDeliveryTitle, mainDeliveryWrapper, mainScroll, mainSlider, productWarningPrice, secondBanner, secondBannerWrapper, secondSlider, secondSliderTitle, secondarySlidersWrapper);
                                                                                                                root.getClass();
                                                                                                                return root;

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

        // Reached only when a lookup returned null; id still holds that view's id, so the message
        // names the missing resource.
        throw new NullPointerException("Missing required view with ID: " + result.getResources().getResourceName(id));
    }

    @Override
    public final void onResume() {
        super.onResume();
        FragmentActivity host = this.getActivity();
        MainActivity activity = host instanceof MainActivity ? (MainActivity) host : null;
        if (activity != null) {
            activity.hideLoading();
        }
    }

    @Override
    public final void onDestroyView() {
        // The queue is still null if the view is destroyed before onViewCreated assigned it, and
        // in that case there is nothing to cancel.
        if (this.requestQueue != null) {
            RequestQueue queue = this.requestQueue;
            // Cancelling by tag before the binding is cleared means Volley does not deliver
            // responses for these requests to listeners that would touch views that are gone.
            queue.cancelAll(this.logTag);
        }

        super.onDestroyView();
        // Clearing the binding after super.onDestroyView lets later callbacks see that the view is
        // gone through their null checks.
        this.binding = null;
    }

    @Override
    public final void showFortuneDialog(int promoActiv) {
        // promoEnabled is a static field, so it must be set before the dialog is built and shown
        // for the dialog to read this call's value; the dialog receives this fragment as its
        // listener.
        PromoDialogFragment.promoEnabled = promoActiv;
        new PromoDialogFragment(this).show(this.requireActivity().getSupportFragmentManager(), "Web View Fortune Dialog");
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        view.getClass();
        String currentSection = MainActivity.currentSection;

        // The static default fragment is replaced with a fresh instance each time this view is
        // created.
        MainActivity.defaultFragment = new MainFragment();
        this.needsRefresh = true;
        this.isFirstLoad = true;
        this.pageIndex = 0;
        this.groupId = 1;
        // Each host step casts getActivity to MainActivity on its own and skips silently for any
        // other host.
        FragmentActivity host = this.getActivity();
        MainActivity mainActivity = host instanceof MainActivity ? (MainActivity) host : null;
        if (mainActivity != null) {
            mainActivity.hideLoading();
        }

        host = this.getActivity();
        mainActivity = host instanceof MainActivity ? (MainActivity) host : null;
        if (mainActivity != null) {
            mainActivity.selectTab("Home", this.isAdded());
        }

        host = this.getActivity();
        mainActivity = host instanceof MainActivity ? (MainActivity) host : null;
        if (mainActivity != null) {
            mainActivity.hideBottomNav();
        }

        SearchTipsFragment.searchActive = false;
        host = this.getActivity();
        mainActivity = host instanceof MainActivity ? (MainActivity) host : null;
        // The toolbar is reset first, then its flags are set, and applyViewVisibility, which
        // receives the activity and this fragment, is called last; every step is skipped when the
        // host has no toolbar.
        ToolbarController toolbar = mainActivity != null ? mainActivity.getFarmBar() : null;
        if (toolbar != null) {
            toolbar.resetState();
        }

        if (toolbar != null) {
            toolbar.toolbarVisible = false;
        }

        if (toolbar != null) {
            toolbar.iconVisible = true;
        }

        if (toolbar != null) {
            toolbar.countVisible = true;
        }

        if (toolbar != null) {
            toolbar.sortOrder = 1;
        }

        if (toolbar != null) {
            toolbar.applyViewVisibility(this.getActivity(), this);
        }

        Context applicationContext = this.requireActivity().getApplicationContext();
        applicationContext.getClass();
        // This assignment must come before updateIgrotekaBanner and every queue.add below, since
        // all of them read requestQueue.
        this.requestQueue = QueueProvider.getInstance(applicationContext).requestQueue();
        this.updateIgrotekaBanner();
        host = this.getActivity();
        mainActivity = host instanceof MainActivity ? (MainActivity) host : null;
        if (mainActivity != null) {
            // Delivery state is checked through the activity, and the outcome goes to
            // DeliveryCheckListener kind 0 bound to this fragment.
            mainActivity.checkDelivery(new DeliveryCheckListener(0, (MainFragment) this));
        }

        // With the bonus flag off, the promo slider comes from AppUtils's request; with it on,
        // requestSliderData decides between the plain slider and a bonus-card status call first.
        if (!AppConstants.bonusEnabled) {
            RequestQueue promoQueue = this.requestQueue;
            if (promoQueue == null) {
                Intrinsics.throwUninitializedPropertyAccessException("queue");
                throw null;
            }
            Context promoContext = this.requireContext().getApplicationContext();
            promoContext.getClass();

            promoQueue.add(AppUtils.createPromoSliderRequest(promoContext, new ErrorListener3(15, this)));
        } else {
            this.requestSliderData();
        }

        RequestQueue queue = this.requestQueue;
        if (queue == null) {
            Intrinsics.throwUninitializedPropertyAccessException("queue");
            throw null;
        }
        FragmentMainBinding currentBinding = this.binding;
        currentBinding.getClass();
        TextView sliderTitle = currentBinding.firstSliderTitle;
        currentBinding = this.binding;
        currentBinding.getClass();
        RecyclerView slider = currentBinding.firstSlider;
        currentBinding = this.binding;
        currentBinding.getClass();
        LinearLayoutCompat bannerWrapper = currentBinding.firstBannerWrapper;
        currentBinding = this.binding;
        currentBinding.getClass();
        // Group 1 feeds the first slider, its title, its banner wrapper and its banner. The same
        // builder with group 2 below feeds the second set, so each response lands only in its own
        // views.
        queue.add(this.createProductRequest(1, sliderTitle, slider, bannerWrapper, (ComponentRuntime) currentBinding.firstBanner));

        queue = this.requestQueue;
        if (queue == null) {
            Intrinsics.throwUninitializedPropertyAccessException("queue");
            throw null;
        }

        currentBinding = this.binding;
        currentBinding.getClass();
        sliderTitle = currentBinding.secondSliderTitle;
        currentBinding = this.binding;
        currentBinding.getClass();
        slider = currentBinding.secondSlider;
        currentBinding = this.binding;
        currentBinding.getClass();
        bannerWrapper = currentBinding.secondBannerWrapper;
        currentBinding = this.binding;
        currentBinding.getClass();
        queue.add(this.createProductRequest(2, sliderTitle, slider, bannerWrapper, (ComponentRuntime) currentBinding.secondBanner));

        // An address that is null or empty counts as no drugstore chosen. The label then shows the
        // choose-drugstore button text instead of an address.
        String drugstoreAddress = PrefsHelper.getPreferences(this.requireContext()).getString("drugstore_address", null);
        SpannableString addressText;
        if (drugstoreAddress != null && !drugstoreAddress.equals("")) {
            addressText = new SpannableString(drugstoreAddress);
        } else {
            String buttonText = this.getString(R.string.choose_drugstore_button);
            addressText = new SpannableString(buttonText);
        }

        // The underline spans the whole text; 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
        addressText.setSpan(new UnderlineSpan(), 0, addressText.length(), 33);
        currentBinding = this.binding;
        currentBinding.getClass();
        currentBinding.chooseDrugstoreCallText.setText(addressText);
        // The reset control is made visible (0 is View.VISIBLE) only when an address is stored.
        // Otherwise it keeps the visibility the layout gives it.
        if (drugstoreAddress != null && !drugstoreAddress.equals("")) {
            currentBinding = this.binding;
            currentBinding.getClass();
            currentBinding.chooseDrugstoreReset.setVisibility(0);
        }

        currentBinding = this.binding;
        currentBinding.getClass();
        // Both controls share one listener class; kind 1 handles the address label and kind 2
        // handles the reset.
        currentBinding.chooseDrugstoreCall.setOnClickListener(new DrugstoreClickListener(this, 1));
        currentBinding = this.binding;
        currentBinding.getClass();
        currentBinding.chooseDrugstoreReset.setOnClickListener(new DrugstoreClickListener(this, 2));
        // With a delivery address set, the whole choose-drugstore block is hidden (8 is
        // View.GONE).
        if (AppUtilsKt.hasDeliveryAddress(this.requireContext())) {
            currentBinding = this.binding;
            currentBinding.getClass();
            currentBinding.chooseDrugstoreCallWrapper.setVisibility(8);
        }

        // A static setting shared by every ProductListAdapter, so it also affects other screens
        // that use that adapter.
        ProductListAdapter.bannerInterval = 6;

        queue = this.requestQueue;
        if (queue == null) {
            Intrinsics.throwUninitializedPropertyAccessException("queue");
            throw null;
        }
        boolean added = this.isAdded();
        // The banner-count request gets the current isAdded value along with the activity.
        queue.add(AppUtils.buildBannerCountRequest(added, 3, this.requireActivity(), null, null, 248));
        this.requireContext();
        this.bestOfferLayoutManager = new LinearLayoutManager(this.requireContext(), LinearLayoutManager.VERTICAL, false);
        this.bestOfferCache.clear();
        Ref.ObjectRef bestOfferUrl = new Ref.ObjectRef();
        bestOfferUrl.element = "https://api.shop.example/v2/home-best-offer?location=" + AppUtilsKt.getCityIntId(this.requireActivity()) + "&token=" + AppUtilsKt.getTokenId(this.requireActivity()) + "&groupGift=1";
        if (AppUtilsKt.hasDeliveryAddress(this.requireContext())) {
            // The street id is appended only with a delivery address, and the drugstore id only
            // when a drugstore is selected. Both optional parts can be added, and in that case the
            // street id comes first.
            bestOfferUrl.element = UrlBuilder.concat(bestOfferUrl.element, "&kladrId=", PrefsHelper.getPreferences(this.requireContext()).getString("street_kladr_id", null));
        }

        if (AppUtilsKt.hasDrugstoreSelected(this.requireContext())) {
            bestOfferUrl.element = UrlBuilder.concat(bestOfferUrl.element, "&drugstoreId=", PrefsHelper.getPreferences(this.requireContext()).getString("drugstore_id", null));
        }

        queue = this.requestQueue;
        if (queue == null) {
            Intrinsics.throwUninitializedPropertyAccessException("queue");
            throw null;
        }

        queue.add(this.createBestOfferRequest((String) bestOfferUrl.element));

        currentBinding = this.binding;
        currentBinding.getClass();
        // The scroll listener receives this fragment and the shared URL Ref, so any later request
        // it builds starts from the same filters as the first page.
        currentBinding.mainScroll.setOnScrollChangeListener(new ResponseDispatcher((MainFragment) this, 17, bestOfferUrl));
        // The store check runs only when the saved "updateTime" is not today, and showUpdateDialog
        // writes that key when it shows its dialog. Apps installed from RuStore ("ru.vk.store")
        // ask for a review. Other installs check for a Play update, but only when Google Play
        // services are available.
        if (this.isAdded() && AppUtils.isNotToday(PrefsHelper.getPreferences(this.requireContext()).getString("updateTime", null))) {
            try {
                if (Intrinsics.areEqual(AppUtils.getInstallerPackage(this.requireContext()), "ru.vk.store")) {
                    this.requestReview();
                } else {
                    Context updateContext = this.requireActivity().getApplicationContext();
                    updateContext.getClass();
                    if (AppUtilsKt.isGooglePlayServicesAvailable(updateContext)) {
                        this.checkAppUpdate();
                    }
                }
            } catch (Exception e) {
                // Any exception from the store check is logged and swallowed, so the rest of the
                // screen setup still runs.
                Log.i("AppError18", String.valueOf(e));
            }
        }

        // Modal banners are refetched only when "modalBannerLoadTime" is not today. Otherwise the
        // banners already stored are shown, with 1 and an empty list as the remaining arguments.
        boolean loadModalBanners = AppUtils.isNotToday(PrefsHelper.getPreferences(this.requireContext()).getString("modalBannerLoadTime", null));
        String tag = this.logTag;
        if (loadModalBanners) {
            queue = this.requestQueue;
            if (queue == null) {
                Intrinsics.throwUninitializedPropertyAccessException("queue");
                throw null;
            }

            FragmentActivity loadingHost = this.getActivity();
            MainActivity mainActivity2;
            if (loadingHost instanceof MainActivity) {
                mainActivity2 = (MainActivity) loadingHost;
            } else {
                mainActivity2 = null;
            }

            if (mainActivity2 != null) {
                // The loading indicator is shown before the tables are rebuilt and the request is
                // sent; hiding it is left to the response or error listener.
                mainActivity2.showLoading();
            }

            int region = AppUtilsKt.getRegionIntId(this.requireActivity());
            int location = AppUtilsKt.getCityIntId(this.requireActivity());
            String token = AppUtilsKt.getTokenId(this.requireActivity());
            // The modal URL carries region, city and token, plus the same optional street and
            // drugstore filters as the best-offer URL, in the same order.
            String urlModal = UrlBuilder.concat("https://api.shop.example/v2/modal-window/all?region=", region, "&location=", location, "&token=", token, "&groupGift=1");
            if (AppUtilsKt.hasDeliveryAddress(this.requireActivity())) {
                urlModal = UrlBuilder.concat(urlModal, "&kladrId=", PrefsHelper.getPreferences(this.requireActivity()).getString("street_kladr_id", null));
            }

            String modalUrl = AppUtilsKt.hasDrugstoreSelected(this.requireActivity())
                    ? UrlBuilder.concat(urlModal, "&drugstoreId=", PrefsHelper.getPreferences(this.requireActivity()).getString("drugstore_id", null))
                    : urlModal;

            // The modal banner tables are dropped and recreated empty before fresh data is loaded.
            FragmentActivity dbContext = this.requireActivity();
            // The name and version must match every other place that opens CartDatabase. A
            // different version number makes SQLiteOpenHelper run its upgrade or downgrade path on
            // open.
            SQLiteOpenHelper helper = new CartDatabase(dbContext, "orderDB.db", null, 15);
            SQLiteDatabase dbWritable = helper.getWritableDatabase();
            // All five banner tables are dropped before the fetch, so banners from an earlier load
            // cannot mix with the new response.
            dbWritable.execSQL("DROP TABLE IF EXISTS \"modal_banner\"");
            dbWritable.execSQL("DROP TABLE IF EXISTS \"modal_banner_page\"");
            dbWritable.execSQL("DROP TABLE IF EXISTS \"modal_banner_search\"");
            dbWritable.execSQL("DROP TABLE IF EXISTS \"modal_banner_place\"");
            dbWritable.execSQL("DROP TABLE IF EXISTS \"modal_banner_shown\"");
            dbWritable.close();

            // The same helper reopens the database after it was closed, and the tables are
            // recreated with the columns the response listener will fill.
            SQLiteDatabase dbWritable2 = helper.getWritableDatabase();
            dbWritable2.execSQL("CREATE TABLE IF NOT EXISTS modal_banner(id INTEGER,title TEXT,content TEXT,buttonText TEXT,linkType INTEGER,linkDfm INTEGER,linkCategory INTEGER,promoPageId INTEGER,url TEXT,image TEXT,erid TEXT,redirectProducts NUMERIC,redirectDiscountKits NUMERIC,showProducts NUMERIC,categoryName TEXT,categoryLvl INTEGER)");
            dbWritable2.execSQL("CREATE TABLE IF NOT EXISTS modal_banner_page(mb_id INTEGER, dfm_id INTEGER)");
            dbWritable2.execSQL("CREATE TABLE IF NOT EXISTS modal_banner_search(mb_id INTEGER, dfm_id INTEGER)");
            dbWritable2.execSQL("CREATE TABLE IF NOT EXISTS modal_banner_place(mb_id INTEGER, place_type INTEGER)");
            dbWritable2.execSQL("CREATE TABLE IF NOT EXISTS modal_banner_shown(mb_id INTEGER)");
            dbWritable2.close();

            // ResponseDispatcher kind 16 receives the helper, so the response can be written into
            // the tables just recreated; failures go to BannerLoader kind 3.
            ResponseDispatcher listener = new ResponseDispatcher(this, 16, helper);
            BannerLoader errorListener = new BannerLoader(this, 3);

            StringRequest modalRequest = new StringRequest(
                    0,
                    modalUrl,
                    listener,
                    errorListener
            );

            boolean isDebug = AppConstants.isDebug;
            // 30000 ms timeout, 0 retries, backoff multiplier 1: a slow or failed call is reported
            // once and not resent. Every request in this class uses the same policy.
            modalRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
            modalRequest.setTag(tag);
            queue.add(modalRequest);
        } else {
            AppUtils.showModalBanner(this.requireContext(), this.requireActivity().getSupportFragmentManager(), 1, new ArrayList<>());
        }

        // The warning needs the stored flag to equal "true", and the message constant must be
        // neither empty nor the text "null".
        boolean showWarning = Intrinsics.areEqual(PrefsHelper.getPreferences(this.requireContext()).getString("show_delivery_warning", null), "true");
        if (showWarning && !Intrinsics.areEqual(AppConstants.emptyText, "") && !Intrinsics.areEqual(AppConstants.emptyText, "null")) {
            // The flag is written back to "false" before the dialog is shown, so the warning
            // appears once for each time the flag is set.
            AppUtilsKt.savePrefString(this.requireContext(), "show_delivery_warning", "false");
            AuthWarningDialog.title = "Внимание";
            String msg = AppConstants.emptyText;
            // getClass is a null check on the message before it is handed to the dialog's static
            // field.
            msg.getClass();
            AuthWarningDialog.message = msg;
            new AuthWarningDialog().show(this.requireActivity().getSupportFragmentManager(), "Delivery Warning Dialog");
        }

        // The static flag is set before the request is queued, so even a failed fortune call is
        // not repeated while the flag stays true.
        if (!AppConstants.fortuneLoaded) {
            AppConstants.fortuneLoaded = true;
            queue = this.requestQueue;
            if (queue == null) {
                Intrinsics.throwUninitializedPropertyAccessException("queue");
                throw null;
            }

            String fortuneUrl = UrlBuilder.concat("https://api.shop.example/v2/fortune?token=", AppUtilsKt.getTokenId(this.requireActivity()), "&type=3");
            JSONObject body = new JSONObject();
            BannerLoader listener = new BannerLoader(this, 9);
            UpdateCheckCallback errorListener = new UpdateCheckCallback(15);

            // A GET with an empty JSON body. Success goes to BannerLoader kind 9 and errors to
            // UpdateCheckCallback kind 15.
            JsonObjectRequest req = new JsonObjectRequest(Request.Method.GET, fortuneUrl, body, listener, errorListener);
            req.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
            req.setTag(tag);
            queue.add(req);
        }
    }

    /**
     * Chooses between the promo block and the price warning: exactly one of the two is visible
     * after this runs. Returns at once if the view is gone.
     */
    public final void updateIgrotekaBanner() {
        FragmentMainBinding currentBinding = this.binding;
        if (currentBinding == null) return;

        View productWarningPrice = currentBinding.productWarningPrice;
        View igrotekaWrapper = currentBinding.igrotekaWrapper;

        String igrotekaText = AppConstants.igrotekaText;
        // The promo block needs the feature flag and a non-null, non-empty text; otherwise the
        // else branch shows the price warning.
        int showIgroteka = AppConstants.igrotekaAvailable && igrotekaText != null && igrotekaText.length() != 0 ? 1 : 0;

        if (showIgroteka != 0) {
            // Visibility is read before it is changed so the analytics event below fires only on a
            // switch from hidden to shown, not on every call that leaves it visible.
            boolean isAlreadyVisible = igrotekaWrapper.getVisibility() == View.VISIBLE;
            currentBinding.igrotekaText.setText(igrotekaText);
            igrotekaWrapper.setVisibility(View.VISIBLE);
            productWarningPrice.setVisibility(View.GONE);

            String phone = AppUtilsKt.getUserName(this.requireActivity());
            if (!isAlreadyVisible) {
                AppMetrica.reportEvent("viewigrotekamain", "{\"phone\":" + phone + "}");
            }

            // The listener is replaced on each call and carries the user name read from the
            // activity.
            igrotekaWrapper.setOnClickListener(new ActionClickListener2(phone, 24, this));
        } else {
            igrotekaWrapper.setVisibility(View.GONE);
            productWarningPrice.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onRefresh() {
        boolean added = this.isAdded();
        if (added) {
            FragmentMainBinding currentBinding = this.binding;
            // Nor while the fragment waits on the back stack, its view gone.
            if (currentBinding == null) return;
            currentBinding.getClass();
            // Posting through root ties the task to a view that exists at this moment, which is
            // why the binding is checked first.
            currentBinding.root.post(new UiRunnable((MainFragment) this, 2));
        }
    }

    @Override
    public final void onBannerTick() {
        boolean added = this.isAdded();
        if (added) {
            FragmentMainBinding currentBinding = this.binding;
            if (currentBinding == null) return;
            currentBinding.getClass();
            currentBinding.root.post(new UiRunnable((MainFragment) this, 1));
        }
    }

    /**
     * The fortune web view's links (PromoDialogFragment(this), DialogWebViewClient): onRefresh and
     * onBannerTick are this screen's pair of them, as postRootUpdate/postRootRefresh are the order
     * screen's; nothing else calls either.
     */
    @Override
    public final void openPromocode() {
        onRefresh();
    }

    @Override
    public final void openPersonalOffers() {
        onBannerTick();
    }

    public final void checkAppUpdate() {
        // The result is delivered asynchronously through the listeners added below, not returned
        // from this method.
        Context context = this.requireContext();

        // The Play in-app update library asks the store for this package's update info; the
        // result arrives through the task.
        Task taskCompletionSource = AppUpdateManagerFactory.create(context).getAppUpdateInfo();

        // getClass is a null check on the returned task.
        taskCompletionSource.getClass();

        // Success goes to UpdateInfoListener, which shows the update dialog only when an update is
        // available.
        UpdateInfoListener updateInfoListener = new UpdateInfoListener(this, 2);
        Executor executor = TaskExecutors.MAIN_THREAD;
        // The success and failure listeners share one executor; the cancel listener below is
        // added without one.
        taskCompletionSource.addOnSuccessListener(executor, updateInfoListener);

        // Failures are routed to UpdateCheckCallback kind 13, and cancellation to kind 14.
        UpdateCheckCallback failureHandler = new UpdateCheckCallback(13);
        taskCompletionSource.addOnFailureListener(executor, failureHandler);

        UpdateCheckCallback successHandler = new UpdateCheckCallback(14);
        taskCompletionSource.addOnCanceledListener(successHandler);
    }

    public final void requestReview() {
        // Starts the RuStore review flow. Success goes to BannerLoader kind 10 through a method
        // reference, and failure goes to UpdateCheckCallback kind 16.
        Context context = this.requireContext();

        RuStoreReviewManager manager = RuStoreReviewManagerFactory.create(context);
        Task subject = manager.requestReviewFlow();

        BannerLoader onNext = new BannerLoader(this, 10);
        subject.addOnSuccessListener(onNext::onSuccess);

        UpdateCheckCallback onError = new UpdateCheckCallback(16);
        subject.addOnFailureListener(onError);

    }

    public final StringRequest createBestOfferRequest(final String url) {
        // Shows the loading indicator as soon as the request is built. The caller is expected to
        // queue the request; success goes to BannerLoader kind 1 and errors to kind 2.
        FragmentActivity host = this.getActivity();
        MainActivity mainActivity = host instanceof MainActivity
                ? (MainActivity) host : null;
        if (mainActivity != null) {
            mainActivity.showLoading();
        }

        BannerLoader listener = new BannerLoader(this, 1);
        BannerLoader errorListener = new BannerLoader(this, 2);
        
        // A JsonResponseRequest built with the URL, this fragment, the two listeners and 10 as its
        // last argument.
        StringRequest request = new JsonResponseRequest(
                url,
                this,
                listener,
                errorListener,
                10
        );
        
        boolean isDebug = AppConstants.isDebug;
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
        
        String tag = this.logTag;
        // The tag makes this request cancellable from onDestroyView along with the others.
        request.setTag(tag);
        
        return request;
    }

    public final StringRequest createSliderRequest() {
        // sortDefaultId is sent as region and sortTitleId as location. The street and drugstore
        // ids are appended after "&type=3" when present.
        Integer region = AppConstants.sortDefaultId;
        Integer location = AppConstants.sortTitleId;
        String token = AppUtilsKt.getTokenId(this.requireActivity());
        String url = UrlBuilder.concat(new StringBuilder("https://api.shop.example/v2/home-slider?region=").append(region)
                .append("&location=").append(location).append("&token="), token, "&groupGift=1&type=3");
        boolean hasAddress = AppUtilsKt.hasDeliveryAddress(this.requireContext());
        if (hasAddress) {
            url = UrlBuilder.concat(url, "&kladrId=", PrefsHelper.getPreferences(this.requireContext()).getString("street_kladr_id", null));
        }

        String requestUrl = AppUtilsKt.hasDrugstoreSelected(this.requireContext())
                ? UrlBuilder.concat(url, "&drugstoreId=", PrefsHelper.getPreferences(this.requireContext()).getString("drugstore_id", null))
                : url;
        
        // Method 0 is a GET. Unlike the product and best-offer builders, this one does not show
        // the loading indicator. Success goes to BannerLoader kind 4 and errors to kind 5.
        StringRequest request = new StringRequest(
                0,
                requestUrl,
                new BannerLoader(this, 4),
                new BannerLoader(this, 5)
        );

        request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
        request.setTag(this.logTag);

        return request;
    }

    public final StringRequest createProductRequest(
            final int group,
            final TextView title,
            final RecyclerView recycler,
            final LinearLayoutCompat wrapper,
            final ComponentRuntime banner) {

        FragmentActivity host = this.getActivity();
        MainActivity mainActivity = host instanceof MainActivity
                ? (MainActivity) host
                : null;
        
        if (mainActivity != null) {
            mainActivity.showLoading();
        }

        Integer location = AppConstants.sortTitleId;
        Integer region = AppConstants.sortDefaultId;
        String token = AppUtilsKt.getTokenId(this.requireActivity());
        String productUrl = "https://api.shop.example/v2/home-product?group=" + group + "&location=" + location + "&region=" + region + "&isRare=1&token=" + token + "&sorted=1&groupGift=1";
        boolean hasAddress = AppUtilsKt.hasDeliveryAddress(this.requireContext());
        if (hasAddress) {
            productUrl = UrlBuilder.concat(productUrl, "&kladrId=", PrefsHelper.getPreferences(this.requireContext()).getString("street_kladr_id", null));
        }

        final String url = AppUtilsKt.hasDrugstoreSelected(this.requireContext())
                ? UrlBuilder.concat(productUrl, "&drugstoreId=", PrefsHelper.getPreferences(this.requireContext()).getString("drugstore_id", null))
                : productUrl;
        // The loader receives the group and the target views, so each of the two requests fills
        // only its own title, list, banner wrapper and banner.
        final ProductSliderLoader listener = new ProductSliderLoader(this, title, group, recycler, wrapper, banner);

        // Both sliders share BannerLoader kind 0 for errors.
        BannerLoader errorListener = new BannerLoader(this, 0);
        final StringRequest request = new StringRequest(Request.Method.GET, url, listener, errorListener);

        request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
        request.setTag(this.logTag);
        
        return request;
    }

    public final void requestSliderData() {
        // Unauthorized users, or users for whom the bonus card was already shown, get the slider
        // directly. Everyone else first asks the bonus-card status, whose answer goes to
        // BannerLoader kind 6 and its errors to kind 7.
        boolean authorized = AppUtilsKt.isAuthorized(this.requireContext());
        if (!authorized || AppConstants.bonusCardShown) {
            RequestQueue queue = this.requestQueue;
            if (queue == null) {
                Intrinsics.throwUninitializedPropertyAccessException("queue");
                throw null;
            }

            StringRequest sliderRequest = this.createSliderRequest();
            queue.add(sliderRequest);
        } else {
            RequestQueue queue = this.requestQueue;
            if (queue == null) {
                Intrinsics.throwUninitializedPropertyAccessException("queue");
                throw null;
            }

            FragmentActivity host = this.getActivity();
            MainActivity activity = host instanceof MainActivity ? (MainActivity) host : null;
            if (activity != null) {
                activity.showLoading();
            }

            String urlBase = "https://api.shop.example/v2/settings/bonus-card-status?token=";
            String token = AppUtilsKt.getTokenId(this.requireActivity());

            // The status URL is only the base plus the token; unlike the other URLs, no location
            // or delivery filters are added.
            String url = UrlBuilder.concat(urlBase, token);

            JSONObject body = new JSONObject();
            BannerLoader listener = new BannerLoader(this, 6);
            BannerLoader errorListener = new BannerLoader(this, 7);

            JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, body, listener, errorListener);
            request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
            
            String tag = this.logTag;
            request.setTag(tag);
            queue.add(request);
        }
    }

    public final void showUpdateDialog() {
        // Returns without effect when there is no host, the fragment is not added, the host is
        // finishing or destroyed, or its fragment manager has saved state. Showing a
        // DialogFragment after state is saved throws IllegalStateException.
        FragmentActivity host = this.getActivity();
        if (host == null) return;

        if (!this.isAdded()) {
            return;
        }

        if (host.isFinishing() || host.isDestroyed()) return;

        boolean stateSaved = host.getSupportFragmentManager().isStateSaved();
        if (stateSaved) return;

        stateSaved = host.getSupportFragmentManager().isStateSaved();
        if (!stateSaved) {
            // The time is stored in whole seconds; for example, 5,999 ms becomes "5". This is the
            // "updateTime" that onViewCreated checks before running the store check again.
            long timeMillis = System.currentTimeMillis();
            long timeSecs = timeMillis / 1000L;
            String timestamp = String.valueOf(timeSecs);

            Context ctx = requireContext();
            AppUtilsKt.savePrefString(ctx, "updateTime", timestamp);

            // The dialog is shown through the host's fragment manager under the tag "Update
            // Dialog".
            UpdateModalFragment fragment = new UpdateModalFragment();
            fragment.show(host.getSupportFragmentManager(), "Update Dialog");
        } else {
            Handler handler = new Handler(Looper.getMainLooper());
            Runnable action = new UiRunnable(this, 0);
            handler.post(action);
        }
    }

    /** The store's answer to checkAppUpdate: the update dialog is shown when an update is available. */
    public static final class UpdateInfoListener implements OnSuccessListener<AppUpdateInfo> {
        public final MainFragment fragment;
        public final int kind;

        public UpdateInfoListener(MainFragment fragment, int kind) {
            this.fragment = fragment;
            this.kind = kind;
        }

        @Override
        public void onSuccess(AppUpdateInfo info) {
            // Any availability value other than UPDATE_AVAILABLE is ignored, so no dialog appears
            // and nothing is stored.
            if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                this.fragment.showUpdateDialog();
            }
        }
    }

    /**
     * The favourite toggle of a product card of the main page's sliders (the first or the second):
     * once the server has taken it, the card's flag flips and the card is redrawn.
     */
    public final void toggleSliderFavorite(Product product, int position, boolean firstSlider) {
        // The flag is flipped only inside the callback that AppUtils.addFavoriteProduct calls, so
        // the card changes only after that call reports back, and the current favorite value is
        // what gets sent.
        AppUtils.addFavoriteProduct(isAdded(), requireActivity(), requireContext(), product.id, product.favorite, () -> {
            product.favorite = !product.favorite;
            // The boolean picks the adapter, and position must be that card's index in it. A null
            // adapter, such as before the slider is built, skips the redraw, but the product's
            // flag is still flipped.
            SectionAdapter adapter = firstSlider ? firstSliderAdapter : secondSliderAdapter;
            if (adapter != null) {
                adapter.notifyItemChanged(position);
            }
            // The lambda returns Kotlin's Unit, as the callback type requires.
            return kotlin.Unit.INSTANCE;
        });
    }
}
