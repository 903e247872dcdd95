/*
 * Turns taps on list rows, adapters and product items into screen changes and saved choices, using
 * one listener class whose behaviour is chosen by an integer kind fixed at construction. Each
 * instance carries an owner and a payload whose real types depend on the kind, and onClick casts
 * them to match that branch. Position-bound branches look the item up in the adapter when the tap
 * happens, while item-bound branches use the object captured at construction. Most branches write
 * the values the next screen is given into static fields of that screen's class, or into
 * AppConstants or preferences, and then replace a container through a parent fragment manager. The
 * slider kind also posts a click record to the server before it navigates.
 */
package app.adapter;
import app.helpers.AppUtilsKt;

import androidx.fragment.app.FragmentTransaction;

import app.database.CartDatabase;
import unnamed.BaseFragment;
import app.callbacks2.BaseActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.android.volley.DefaultRetryPolicy;
import androidx.fragment.app.FragmentManager;

import app.notification.NotificationParams;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.obnerix.android.AuthActivity;
import com.obnerix.android.fragments.product.json.ProductInfoAdditionalImagesJson;
import com.obnerix.android.fragments.product.json.ProductJson;
import com.obnerix.android.json_objects.DeliverySuggestionsJson;
import com.obnerix.android.json_objects.GroupSaleItem;
import app.ui.binding.TwoViewBinding;
import com.google.android.gms.maps.model.LatLng;

import app.cart.NoticeViewHolder;
import app.cart.CartAdapter;
import app.cart.CartAdapter2;
import app.cart.CartHeaderViewHolder;
import app.cart.CartItemHolder;
import app.cart.CartItemViewHolder2;
import app.cart.CategoryHolder;
import app.cart.DialogClickListener;
import app.cart.DrugstoreViewHolder;
import app.cart.TitleViewHolder;
import app.cart.FavoritePharmacyHolder;
import app.cart.FooterViewHolder;
import app.cart.ItemAdapter;
import app.cart.ItemListener;
import app.cart.MultiTypeAdapter;
import app.cart.OnItemChangeListener;
import app.cart.OrderItemViewHolder;
import app.cart.OrderViewHolder2;
import app.cart.PharmacyAdapter;
import app.cart.PharmacyViewHolder;
import app.cart.PharmacyViewHolder2;
import app.cart.ProductActionListener;
import app.cart.ProductAdapter;
import app.cart.ProductCardHolder;
import app.cart.ProductCardHolder2;
import app.cart.ProductDetailHolder;
import app.cart.ProductInfoExpandableAdapter;
import app.cart.ProductItemHolder;
import app.cart.ProductListAdapter;
import app.cart.ThumbnailHolder;

import app.cart.dialog.AddToCartDialog;
import app.cart.dialog.ChoosePresentDialogFragment;
import app.cart.dialog.DrugstoreDialogFragment;
import app.cart.dialog.ImagePreviewDialog;


import app.catalog.CartFragment4;
import app.catalog.CatalogSecondFragment;
import app.catalog.CatalogThirdFragment;
import app.catalog.ChooseParams;
import app.catalog.DeliveryAddressFragment;
import app.catalog.DiscountKitFragment;
import app.catalog.DrugstoreChooseRareFragment;
import app.catalog.DrugstoreListFragment;
import app.catalog.DrugstoreListFragment2;
import app.catalog.DrugstoreMapFragment;
import app.catalog.FeedbackFragment;
import app.catalog.HomeFragment;
import app.catalog.MultiCallback;
import app.catalog.LoyaltyFragment;
import app.catalog.MainPageFragment;
import app.catalog.MultiTask;
import app.account.PersonalFragment;
import app.catalog.PharmacyChooseFragment;
import app.catalog.PromoFragment;
import app.catalog.PromoPageFragment;
import app.catalog.StorePickerFragment;
import app.catalog.SubcatalogFragment6;

import app.account.AccountFragment;
import unnamed.FavoriteDrugstoresFragment;
import app.account.OrderFragment;
import app.account.PurchasesHistoryFragment;

import unnamed.ConfirmationFragment;

import app.callbacks.GiftCallback;
import unnamed.ClickDispatcher;

import unnamed.AppConstants;
import app.callbacks2.ClickRecordListener;
import app.callbacks2.JsonPostRequest;
import app.callbacks2.QueueProvider;
import app.dispatch.DispatchHandler;
import app.ui.MultiHandler;

import app.helpers.AppUtils;
import app.helpers.SessionManager;

import app.model.AddressGroup;
import app.model.AddressItem;
import app.model.FavoriteItem;
import unnamed.GiftItem;
import app.model.GiftProduct;
import app.model.IdNamePair;
import app.model.OrderItem;
import unnamed.OrderItem2;
import app.model.PharmacyItem;
import app.model.Product;
import app.model.ProductItem;
import app.model.ProductItem2;
import app.model.ProductListing;
import app.model.ProductOffer;
import app.model.RegionItem;
import app.model.SearchOptions;
import app.model.StoreLocation;
import app.model.StoreSummary;
import app.model.TextTriple;


import app.product.ErrorLogger;
import app.product.ProductFragment;

import androidx.core.content.ContextCompat;

import kotlin.text.CharsKt;

import app.layout.ButtonsBinding;
import app.ui.binding.MainTabsBinding;
import app.ui.binding.ButtonPairBinding;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import com.android.volley.Request;
import com.obnerix.android.R;

/**
 * One listener type serves many kinds of row and dialog. The constructor's kind argument picks the
 * switch branch in onClick, and owner and payload must be the types that branch casts to, or the
 * tap throws ClassCastException.
 */
public final class DispatchingClickListener implements View.OnClickListener {
    /**
     * Usually the ViewHolder that was tapped, or the adapter when the item itself is the payload.
     * The exact type depends on kind.
     */
    public final Object owner;
    /**
     * Selects the onClick branch. Kinds 7, 8 and any value without its own case fall to the
     * default branch.
     */
    public final int kind;
    /**
     * Usually the adapter that owns the row, or the bound item when owner is the adapter. The
     * exact type depends on kind.
     */
    public final Object payload;

    /**
     * Argument order is owner, kind, payload. The fields are final, so one instance keeps the same
     * routing for its whole life.
     */
    public DispatchingClickListener(Object arg1, int arg2, Object arg3) {
        this.kind = arg2;
        this.owner = arg1;
        this.payload = arg3;
    }

    // Home slider click: records the click on the server, then opens the slide's destination.
    private void onSliderClick(View view) {
        // Every exception from the body reaches the catch below and is rethrown unchanged. This
        // includes the checked JSONException that JSONObject.put declares.
        try {
            // With kind 27 the owner must be a ThumbnailHolder and the payload the
            // MultiTypeAdapter holding the slides.
            RecyclerView.ViewHolder holder = (ThumbnailHolder) this.owner;
            MultiTypeAdapter adapter = (MultiTypeAdapter) this.payload;
            // -1 is RecyclerView's no-position value. A tap on a holder with no position does
            // nothing, and the loader is never shown.
            if (holder.getPosition() != -1) {
                int position = holder.getPosition();
                // The slide is read at tap time from the adapter's current list, so it matches
                // what the holder shows now.
                ProductItem2 slide = (ProductItem2) adapter.items.get(position);
                DispatchHandler callback = (DispatchHandler) adapter.listener;
                // The loader shown here is hidden only at the end of this block. If a step in
                // between throws, the hide call is skipped, because the catch rethrows without
                // hiding it.
                SessionManager.getLoader().show();
                Integer slideId = slide.id;
                String id = String.valueOf(slideId);
                BaseFragment home = (HomeFragment) callback.target;
                BaseActivity activity = (BaseActivity) home.requireActivity();
                // The result is discarded. The call still throws IllegalStateException when the
                // home fragment has no context.
                home.requireContext();
                // The token goes into the query string and is also repeated in the JSON body
                // below.
                String url = "https://api.shop.example/v2/home-slider/record-click?token=" + AppUtilsKt.getTokenId(activity);
                JSONObject body = new JSONObject();
                body.put("id", id);
                body.put("location", AppUtils.getCityId(activity));
                body.put("token", AppUtilsKt.getTokenId(activity));
                body.put("device", 3);
                ClickRecordListener listener = new ClickRecordListener(activity, id, 1);
                ErrorLogger errorListener = new ErrorLogger(4);
                // A POST carrying the JSON body. ClickRecordListener gets the slide id for the
                // response, and ErrorLogger handles failures.
                JsonPostRequest request = new JsonPostRequest(Request.Method.POST, url, body, listener, errorListener);
                // Volley policy: 30 000 ms timeout, zero retries, backoff multiplier 1. A slow or
                // failed record is tried once only.
                request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
                QueueProvider queues = QueueProvider.getInstance(activity);
                Context applicationContext = activity.getApplicationContext();
                // Adding to the queue does not wait for the server. The navigation below runs at
                // once, whatever the click record's outcome.
                queues.getRequestQueue().add(request);
                String subtitle = slide.subtitle;
                // The subtitle is cached here for every slide, even when a later branch opens no
                // screen.
                MainPageFragment.cachedSubtitle = subtitle;
                LinkedHashMap destinations = slide.destinations;
                boolean returnToBackStack = slide.returnToBackStack;
                // Destinations are tried in a fixed order, and the first non-empty map wins: main
                // page, brand catalog, category, product category, single product, then link or
                // promo page. For example, a slide whose brand and category maps are both filled
                // opens the brand catalog.
                if (!destinations.isEmpty()) {
                    // String.valueOf on a missing key stores the text "null", not a Java null.
                    MainPageFragment.categoryId = String.valueOf(destinations.get("sliderId"));
                    MainPageFragment.cMainPageTitle = String.valueOf(destinations.get("title"));
                    MainPageFragment.cMainPageContent = String.valueOf(destinations.get("content"));
                    // Saved main-page state is cleared so the new page does not show the previous
                    // slide's content. The restore flag comes from the slide.
                    MainPageFragment.savedState.clear();
                    MainPageFragment.isRestoring = returnToBackStack;
                    MainPageFragment mainPage = new MainPageFragment();
                    FragmentManager manager = home.getParentFragmentManager();
                    FragmentTransaction transaction = manager.beginTransaction();
                    transaction.setTransition(4097);
                    transaction.replace(2131296663, mainPage, null);
                    // Each navigation here adds the replace to the back stack, so Back returns to
                    // the home screen.
                    transaction.addToBackStack("Main page fragment");
                    transaction.commit();
                } else {
                    LinkedHashMap brands = slide.brandDestinations;
                    if (!brands.isEmpty()) {
                        // The brand's id and name become the section and title of the second
                        // catalog level. City is blanked.
                        CatalogSecondFragment.sectionId = String.valueOf(brands.get("id"));
                        CatalogSecondFragment.title = String.valueOf(brands.get("name"));
                        CatalogSecondFragment.city = "";
                        CatalogSecondFragment.bundled = true;
                        FragmentManager manager = home.getParentFragmentManager();
                        FragmentTransaction transaction = manager.beginTransaction();
                        transaction.setTransition(4097);
                        transaction.replace(2131296663, new CatalogSecondFragment(), null);
                        transaction.addToBackStack("Catalog Second");
                        transaction.commit();
                    } else {
                        LinkedHashMap categories = slide.catDestinations;
                        if (!categories.isEmpty()) {
                            // Catalog filters are reset before either category screen opens, so
                            // filters picked elsewhere are not carried over.
                            AppUtilsKt.resetCatalogFilters();
                            // Comparing the stringified value covers both a Boolean true and the
                            // string "true". Any other value, including a missing key, opens the
                            // third catalog level instead.
                            if (String.valueOf(categories.get("showProducts")).equals("true")) {
                                SubcatalogFragment6 subcatalog = new SubcatalogFragment6();
                                SubcatalogFragment6.categorySlug = String.valueOf(categories.get("id"));
                                String name = String.valueOf(categories.get("name"));
                                // Capitalize the first letter of the category name.
                                if (name.length() > 0) {
                                    StringBuilder builder = new StringBuilder();
                                    char first = name.charAt(0);
                                    String head;
                                    if (Character.isLowerCase(first)) {
                                        Locale locale = Locale.getDefault();
                                        // Example: "vitamins" becomes "Vitamins". An initial that
                                        // is already upper case or is not a letter is kept as it
                                        // is, and an empty name skips this block.
                                        head = CharsKt.titlecase(first, locale);
                                    } else {
                                        head = String.valueOf(first);
                                    }
                                    StringBuilder prefixed = builder.append((Object) head);
                                    String rest = name.substring(1);
                                    name = prefixed.append(rest).toString();
                                }
                                SubcatalogFragment6.title = name;
                                // The category level is copied as text. A missing key stores
                                // "null".
                                SubcatalogFragment6.level = String.valueOf(categories.get("categoryLvl"));
                                SubcatalogFragment6.brandName = "";
                                SubcatalogFragment6.bundled = true;
                                FragmentManager manager = home.getParentFragmentManager();
                                FragmentTransaction transaction = manager.beginTransaction();
                                transaction.setTransition(4097);
                                transaction.replace(2131296663, subcatalog, null);
                                transaction.addToBackStack("Sub Catalog");
                                transaction.commit();
                            } else {
                                // With showProducts other than "true", the category's id and name
                                // go to the third catalog level, and city is blanked.
                                CatalogThirdFragment catalogThird = new CatalogThirdFragment();
                                CatalogThirdFragment.categoryId = String.valueOf(categories.get("id"));
                                CatalogThirdFragment.categoryTitle = String.valueOf(categories.get("name"));
                                CatalogThirdFragment.city = "";
                                CatalogThirdFragment.bundled = true;
                                FragmentManager manager = home.getParentFragmentManager();
                                FragmentTransaction transaction = manager.beginTransaction();
                                transaction.setTransition(4097);
                                transaction.replace(2131296663, catalogThird, null);
                                transaction.addToBackStack("Catalog Third");
                                transaction.commit();
                            }
                        } else {
                            LinkedHashMap productCategories = slide.prodCatDestinations;
                            if (!productCategories.isEmpty()) {
                                AppUtilsKt.resetCatalogFilters();
                                // Unlike the category map, a product-category slide always opens
                                // the subcatalog, with no showProducts check.
                                SubcatalogFragment6 subcatalog = new SubcatalogFragment6();
                                SubcatalogFragment6.categorySlug = String.valueOf(productCategories.get("id"));
                                String name = String.valueOf(productCategories.get("name"));
                                // Capitalize the first letter of the category name.
                                if (name.length() > 0) {
                                    StringBuilder builder = new StringBuilder();
                                    char first = name.charAt(0);
                                    String head;
                                    if (Character.isLowerCase(first)) {
                                        Locale locale = Locale.getDefault();
                                        head = CharsKt.titlecase(first, locale);
                                    } else {
                                        head = String.valueOf(first);
                                    }
                                    StringBuilder prefixed = builder.append((Object) head);
                                    String rest = name.substring(1);
                                    name = prefixed.append(rest).toString();
                                }
                                SubcatalogFragment6.title = name;
                                SubcatalogFragment6.level = String.valueOf(productCategories.get("categoryLvl"));
                                SubcatalogFragment6.brandName = "";
                                SubcatalogFragment6.bundled = true;
                                FragmentManager manager = home.getParentFragmentManager();
                                FragmentTransaction transaction = manager.beginTransaction();
                                transaction.setTransition(4097);
                                transaction.replace(2131296663, subcatalog, null);
                                transaction.addToBackStack("Sub Catalog");
                                transaction.commit();
                            } else {
                                LinkedHashMap products = slide.productDestinations;
                                if (!products.isEmpty()) {
                                    // If the product map is non-empty but has no id, no screen
                                    // opens. The loader is still hidden below.
                                    if (products.get("id") != null) {
                                        // The product id, the home fragment and the slide id are
                                        // recorded for the product screen before it is created.
                                        AppUtilsKt.setProductTarget(String.valueOf(products.get("id")), home, 7, slideId, null);
                                        ProductFragment productFragment = new ProductFragment();
                                        FragmentManager manager = home.getParentFragmentManager();
                                        FragmentTransaction transaction = manager.beginTransaction();
                                        transaction.setTransition(4097);
                                        transaction.replace(2131296663, productFragment, null);
                                        transaction.addToBackStack("Product");
                                        transaction.commit();
                                    }
                                } else {
                                    boolean showDiscountKit = slide.showDiscountKit;
                                    // Only a slide with neither the back-stack flag nor the
                                    // discount-kit flag takes the link or promocode path. If
                                    // either flag is set, the promo banner page opens.
                                    if (!returnToBackStack && !showDiscountKit) {
                                        String link = slide.url;
                                        // A link counts as absent when it is null, empty or the
                                        // literal text "null". Example: url "null" falls through
                                        // to the promocode check.
                                        if (link != null && !link.equals("") && !link.equals("null")) {
                                            Uri uri = Uri.parse(link);
                                            // ACTION_VIEW with the slide's URI lets the system
                                            // choose the handling app. startActivity throws
                                            // ActivityNotFoundException if no app accepts it.
                                            Intent intent = new Intent("android.intent.action.VIEW", uri);
                                            Context context = home.requireContext();
                                            if (context != null) {
                                                context.startActivity(intent);
                                            }
                                        } else {
                                            String promocode = slide.promocode;
                                            // The same absent rules apply to the promocode. A
                                            // slide with no usable link and no promocode opens
                                            // nothing.
                                            if (promocode != null && !promocode.equals("") && !promocode.equals("null")) {
                                                PromoPageFragment.promoId = promocode;
                                                // Saved state and the last loaded URL are cleared so
                                                // the promo page loads the new promocode rather than
                                                // reusing a previous one.
                                                PromoPageFragment.savedState.clear();
                                                PromoPageFragment.lastLoadedUrl = "";
                                                FragmentManager manager = home.getParentFragmentManager();
                                                FragmentTransaction transaction = manager.beginTransaction();
                                                transaction.setTransition(4097);
                                                transaction.replace(2131296663, new PromoPageFragment(), null);
                                                transaction.addToBackStack("Promocode Promo Page");
                                                transaction.commit();
                                            }
                                        }
                                    } else {
                                        // The banner page is keyed by the slide's own id and
                                        // position, and the cached subtitle is reused as its tag.
                                        PromoFragment.promoId = String.valueOf(slideId);
                                        PromoFragment.positionId = String.valueOf(slide.position);
                                        PromoFragment.sessionTag = subtitle;
                                        PromoFragment.promoType = "1";
                                        // Previously saved subcatalog items and the last request
                                        // URL are cleared so the banner page starts fresh.
                                        PromoFragment.savedSubcatalogItems.clear();
                                        new HomeFragment();
                                        PromoFragment.headerText = "";
                                        // The slide's two flags carry over as the page's
                                        // subcatalog and discount-kit switches.
                                        PromoFragment.showSubcatalog = returnToBackStack;
                                        PromoFragment.showDiscountKits = showDiscountKit;
                                        PromoFragment.lastRequestUrl = "";
                                        FragmentManager manager = home.getParentFragmentManager();
                                        FragmentTransaction transaction = manager.beginTransaction();
                                        transaction.setTransition(4097);
                                        transaction.replace(2131296663, new PromoFragment(), null);
                                        transaction.addToBackStack("Banner Page");
                                        transaction.commit();
                                    }
                                }
                            }
                        }
                    }
                }
                // Runs after every destination branch, including the ones that open nothing.
                SessionManager.getLoader().hide();
            }
        } catch (Throwable error) {
            // The original throwable is rethrown unwrapped, so the caller sees its real type.
            throw sneakyThrow(error);
        }
    }

    @Override
    public final void onClick(View view) {
        // Local copies of the final fields. Each branch casts them to its own types.
        Object payload = this.payload;
        Object owner = this.owner;
        switch (this.kind) {
            case 0: {
                // Kind 0: a region row. The tapped region's id and name are handed to the city
                // list.
                RecyclerView.ViewHolder holder = (FirstItemViewHolder) owner;
                MultiViewAdapter adapter = (MultiViewAdapter) payload;
                // -1 is RecyclerView's no-position value. Every position-bound branch below
                // ignores taps on a holder that has none.
                if (holder.getPosition() != -1) {
                    int position = holder.getPosition();
                    IdNamePair item = (IdNamePair) adapter.items.get(position);
                    NotificationParams callback = (NotificationParams) adapter.callback;
                    CityFragment cityFragment = new CityFragment();
                    CityFragment.regionId = item.id;
                    CityFragment.cityName = item.name;
                    // The callback's payload must be the region screen. Its parent manager
                    // performs the replace.
                    FragmentManager manager = ((RegionFragment) callback.payload).getParentFragmentManager();
                    FragmentTransaction transaction = manager.beginTransaction();
                    transaction.setTransition(4097);
                    // This branch targets a different container id from the main-content branches.
                    transaction.replace(2131296854, cityFragment, null);
                    transaction.addToBackStack("Region city");
                    transaction.commit();
                }
                return;
            }
            case 1: {
                // Kind 1: a city row. The city is saved before the flow continues.
                RecyclerView.ViewHolder holder = (SecondItemViewHolder) owner;
                MultiViewAdapter adapter = (MultiViewAdapter) payload;
                if (holder.getPosition() != -1) {
                    int position = holder.getPosition();
                    RegionItem item = (RegionItem) adapter.items.get(position);
                    DispatchHandler callback = (DispatchHandler) adapter.callback;
                    BaseFragment fragment = (CityFragment) callback.target;
                    BaseActivity activity = (BaseActivity) fragment.requireActivity();
                    String cityId = item.id;
                    // City id, region id and city name are each written to preferences, and then
                    // mirrored into AppConstants.
                    AppUtils.saveCityId(cityId, activity);
                    BaseActivity regionActivity = (BaseActivity) fragment.requireActivity();
                    String regionId = item.regionId;
                    AppUtils.saveRegionId(regionId, regionActivity);
                    BaseActivity nameActivity = (BaseActivity) fragment.requireActivity();
                    String cityName = item.name;
                    AppUtilsKt.saveLocationName(cityName, nameActivity);
                    // Integer.parseInt throws NumberFormatException if a stored id is not a
                    // decimal integer. Both ids are saved to preferences before this point.
                    AppConstants.regionId = Integer.parseInt(regionId);
                    AppConstants.cityId = Integer.parseInt(cityId);
                    // The location is set to the city id just parsed. Example: city id "42" gives
                    // cityId 42 and location 42.
                    AppConstants.location = AppConstants.cityId;
                    AppConstants.cityName = cityName;
                    // Only the exact preference text "true" skips sign-in and goes to the pharmacy
                    // chooser. Any other value, including a missing one, starts the auth activity.
                    if ("true".equals(AppUtilsKt.getPrefString(fragment.requireContext(), "skipAuth"))) {
                        AppConstants.authSkipped = true;
                        // Both cached request URLs are blanked so the pharmacy list does not reuse
                        // an earlier request.
                        DrugstoreListFragment2.requestUrl = "";
                        DrugstoreListFragment2.lastRequestUrl = "";
                        FragmentManager manager = fragment.getParentFragmentManager();
                        FragmentTransaction transaction = manager.beginTransaction();
                        transaction.setTransition(4097);
                        transaction.replace(R.id.start_container, new PharmacyChooseFragment(), "DrugStoreMain");
                        transaction.addToBackStack("DrugStoreMain");
                        transaction.commit();
                    } else {
                        // Code verification is reset before a fresh login starts, as on the city
                        // search screen.
                        ConfirmationFragment.verificationEnabled = false;
                        Intent intent = new Intent(fragment.requireContext(), AuthActivity.class);
                        // The result comes back under AccountFragment.requestCode. No screen is
                        // replaced here.
                        fragment.startActivityForResult(intent, AccountFragment.requestCode);
                    }
                }
                return;
            }
            case 2: {
                // Kind 2: the owner is the adapter and the payload is the tapped image, captured
                // at construction. No position lookup is done.
                MultiViewAdapter adapter = (MultiViewAdapter) owner;
                ProductInfoAdditionalImagesJson image = (ProductInfoAdditionalImagesJson) payload;
                DispatchHandler callback = (DispatchHandler) adapter.callback;
                // A full-size preview dialog opens for the image path, shown through the listener
                // held by the ProductInfoExpandableAdapter that is the callback's target.
                new ImagePreviewDialog(image.getImagePath()).show(((ProductInfoExpandableAdapter) callback.target).listener, "Full Image");
                return;
            }
            case 3: {
                // Kind 3: the bound item goes straight to the adapter's ItemListener. This class
                // adds no logic of its own.
                MultiViewAdapter adapter = (MultiViewAdapter) owner;
                TextTriple item = (TextTriple) payload;
                ((ItemListener) adapter.callback).onSelected(item);
                return;
            }
            case 4: {
                // Kind 4: a cart row. Only the position guard and the lookup happen here.
                RecyclerView.ViewHolder holder = (CartItemHolder) owner;
                CartAdapter adapter = (CartAdapter) payload;
                if (holder.getPosition() != -1) {
                    int position = holder.getPosition();
                    // The item is looked up, but the cart store takes no action on it.
                    ProductListing item = (ProductListing) adapter.items.get(position);
                }
                return;
            }
            case 5: {
                // Kind 5: an address group in the cart, captured at construction. The group's
                // selected flag decides every value stored below.
                AddressGroup group = (AddressGroup) owner;
                CartAdapter2 adapter = (CartAdapter2) payload;
                if (group.selected) {
                    // A selected group publishes its id and address. An unselected group resets
                    // them to 0 and "".
                    AppConstants.selectedGroupId = group.id;
                    String address = group.address;
                    AppConstants.selectedAddress = address;
                } else {
                    AppConstants.selectedGroupId = 0;
                    AppConstants.selectedAddress = "";
                }
                if (group.selected) {
                    ArrayList<Object> gifts = new ArrayList<>();
                    for (Object item : group.items) {
                        // "true".equals tolerates a null gift field. Only items whose gift text is
                        // exactly "true" count.
                        if ("true".equals(((ProductListing) item).gift)) {
                            gifts.add(item);
                        }
                    }
                    // The first gift item's id is chosen, or 0 if there are none. Example: items a
                    // (gift "false") and b (gift "true", id 42) give 42.
                    AppConstants.selectedItemId = !gifts.isEmpty() ? ((ProductListing) gifts.get(0)).id : 0;
                } else {
                    AppConstants.selectedItemId = 0;
                }
                // The adapter is flagged for relayout before the present-choice dialog opens on
                // the cart fragment's activity.
                adapter.needsRelayout = true;
                NotificationParams fragmentHolder = adapter.fragmentHolder;
                new ChoosePresentDialogFragment().show(((CartFragment4) fragmentHolder.payload).requireActivity().getSupportFragmentManager(), "Choose Present");
                return;
            }
            case 6: {
                // Kind 6: the captured search options go straight to the adapter's listener.
                ItemAdapter adapter = (ItemAdapter) owner;
                SearchOptions options = (SearchOptions) payload;
                adapter.listener.onSelect(options);
                return;
            }
            case 9: {
                // Kind 9: a pharmacy row on the rare-drug chooser. It opens that pharmacy on the
                // map.
                RecyclerView.ViewHolder holder = (PharmacyViewHolder2) owner;
                MultiTypeAdapter adapter = (MultiTypeAdapter) payload;
                if (holder.getPosition() != -1) {
                    int position = holder.getPosition();
                    PharmacyItem item = (PharmacyItem) adapter.items.get(position);
                    MultiHandler listener = (MultiHandler) adapter.listener;
                    // Nothing happens for a pharmacy with a disabled message, or with a latitude
                    // or longitude of exactly 0.0. Example: latitude 0.0 with longitude 37.6 is
                    // ignored.
                    if (item.disabledMessage == null) {
                        double latitude = item.latitude;
                        if (latitude != 0.0) {
                            double longitude = item.longitude;
                            if (longitude != 0.0) {
                                DrugstoreChooseRareFragment fragment = (DrugstoreChooseRareFragment) listener.target;
                                ButtonsBinding binding = fragment.bindingDrugstore;
                                // The two toggle buttons are restyled only when the fragment's
                                // binding exists. The map still opens without it.
                                if (binding != null) {
                                    int activeColor = ContextCompat.getColor(fragment.requireContext(), R.color.link_color);
                                    ((Button) binding.firstButton).setTextColor(activeColor);
                                    Drawable activeBackground = ContextCompat.getDrawable(fragment.requireContext(), R.drawable.bg_toggle_inactive);
                                    ((Button) fragment.bindingDrugstore.firstButton).setBackground(activeBackground);
                                    ((Button) fragment.bindingDrugstore.firstButton).setBackgroundTintMode(PorterDuff.Mode.SCREEN);
                                    int inactiveColor = ContextCompat.getColor(fragment.requireContext(), R.color.active_text);
                                    ((Button) fragment.bindingDrugstore.secondButton).setTextColor(inactiveColor);
                                    Drawable inactiveBackground = ContextCompat.getDrawable(fragment.requireContext(), R.drawable.bg_toggle_active);
                                    ((Button) fragment.bindingDrugstore.secondButton).setBackground(inactiveBackground);
                                    ((Button) fragment.bindingDrugstore.secondButton).setBackgroundTintMode(PorterDuff.Mode.MULTIPLY);
                                }
                                DrugstoreMapFragment mapFragment = new DrugstoreMapFragment();
                                // This branch marks the map as not using remote data. Kind 28 sets
                                // the opposite.
                                DrugstoreMapFragment.useRemoteData = false;
                                // The pharmacy id and coordinates are stored for the map fragment
                                // before it is created.
                                DrugstoreMapFragment.pendingSelectedId = item.id;
                                DrugstoreMapFragment.pendingLatitude = latitude;
                                DrugstoreMapFragment.pendingLongitude = longitude;
                                FragmentManager manager = fragment.getParentFragmentManager();
                                FragmentTransaction transaction = manager.beginTransaction();
                                transaction.setTransition(4097);
                                transaction.replace(2131296509, mapFragment, null);
                                // This replace is not added to the back stack, so Back does not
                                // undo the switch to the map.
                                transaction.commit();
                            }
                        }
                    }
                }
                return;
            }
            case 10: {
                // Kind 10: a pharmacy row with a check icon. A tap flips the item's open flag.
                OrderViewHolder2 holder = (OrderViewHolder2) owner;
                MultiViewAdapter adapter = (MultiViewAdapter) payload;
                if (holder.getPosition() != -1) {
                    int position = holder.getPosition();
                    StoreLocation item = (StoreLocation) adapter.items.get(position);
                    DispatchHandler callback = (DispatchHandler) adapter.callback;
                    AppCompatImageView image = holder.thumbView;
                    boolean favorite = item.open;
                    DrugstoreListFragment fragment = (DrugstoreListFragment) callback.target;
                    // When the item was marked, the icon changes, the counter drops by one and the
                    // flag clears. Otherwise the reverse happens. Example: count 3 on a marked row
                    // becomes 2.
                    if (favorite) {
                        image.setImageResource(2131165342);
                        fragment.selectedCount--;
                        item.open = false;
                        // Any single change clears the all-selected flag, whichever direction it
                        // went.
                        if (fragment.allSelected.element) {
                            fragment.allSelected.element = false;
                        }
                        // The title is refreshed after each change so it shows the new count.
                        fragment.updateTitle();
                    } else {
                        image.setImageResource(2131165340);
                        fragment.selectedCount++;
                        item.open = true;
                        if (fragment.allSelected.element) {
                            fragment.allSelected.element = false;
                        }
                        fragment.updateTitle();
                    }
                }
                return;
            }
            case 11: {
                // Kind 11: an address suggestion row. Choosing it switches the user to delivery at
                // that address.
                RecyclerView.ViewHolder holder = (NoticeViewHolder) owner;
                MultiViewAdapter adapter = (MultiViewAdapter) payload;
                if (holder.getPosition() != -1) {
                    DeliverySuggestionsJson suggestion = (DeliverySuggestionsJson) adapter.items.get(holder.getPosition());
                    NotificationParams callback = (NotificationParams) adapter.callback;
                    DeliveryAddressFragment fragment = (DeliveryAddressFragment) callback.payload;
                    // The delivery type is read before it is overwritten below. This order is
                    // needed, or the warning check would always see type 1.
                    Integer deliveryType = AppUtils.getDeliveryType(fragment.requireContext());
                    String address = suggestion.getAddress();
                    // Each address part from the suggestion is saved under its own preference key.
                    AppUtilsKt.putPrefString(fragment.requireContext(), "address", address);
                    String street = suggestion.getStreet();
                    AppUtilsKt.putPrefString(fragment.requireContext(), "street", street);
                    String streetType = suggestion.getStreet_type();
                    AppUtilsKt.putPrefString(fragment.requireContext(), "street_type", streetType);
                    String streetKladrId = suggestion.getStreet_kladr_id();
                    AppUtilsKt.putPrefString(fragment.requireContext(), "street_kladr_id", streetKladrId);
                    String withHouse = suggestion.getWith_house();
                    AppUtilsKt.putPrefString(fragment.requireContext(), "with_house", withHouse);
                    // Delivery type 1 is saved, and all four drugstore preferences are blanked, so
                    // no pickup pharmacy stays selected.
                    AppUtilsKt.saveDeliveryType(1, fragment.requireContext());
                    AppUtilsKt.putPrefString(fragment.requireContext(), "drugstore_id", "");
                    AppUtilsKt.putPrefString(fragment.requireContext(), "drugstore_address", "");
                    AppUtilsKt.putPrefString(fragment.requireContext(), "selected_drugstore_address", "");
                    AppUtilsKt.putPrefString(fragment.requireContext(), "selected_drugstore_id", "");
                    // The warning flag is set only when the previous type was not 1 and
                    // AppConstants holds a pickup drugstore id that is neither "" nor "null".
                    if (deliveryType.intValue() != 1 && !"".equals(AppConstants.pickupDrugstoreId) && !"null".equals(AppConstants.pickupDrugstoreId)) {
                        AppUtilsKt.putPrefString(fragment.requireContext(), "show_delivery_warning", "true");
                    }
                    // The whole cart is cleared and the database closed right away. The stored
                    // promocode and the cart count reset with it.
                    CartDatabase database = new CartDatabase(fragment.requireContext());
                    database.clearCart();
                    database.close();
                    CartFragment4.promoCode = "";
                    CartFragment4.promoApplied = false;
                    AppConstants.cartCount = 0;
                    com.obnerix.android.databinding.BudgeBinding badge = fragment.mainStore;
                    // The badge shows 0 and its card is hidden, but it keeps its space in the
                    // layout.
                    badge.label.setText("0");
                    fragment.mainStore.card.setVisibility(View.INVISIBLE);
                    FragmentManager manager = fragment.getParentFragmentManager();
                    FragmentTransaction transaction = manager.beginTransaction();
                    transaction.setTransition(4097);
                    // PersonalFragment's shared instance is reused rather than a new one.
                    transaction.replace(2131296663, PersonalFragment.instance, null);
                    transaction.addToBackStack("personal");
                    transaction.commit();
                }
                return;
            }
            case 12: {
                // Kind 12: a discount kit captured at construction. Its id is stored, and then the
                // kit screen opens from the promo page.
                MultiViewAdapter adapter = (MultiViewAdapter) owner;
                StoreSummary kit = (StoreSummary) payload;
                NotificationParams callback = (NotificationParams) adapter.callback;
                Integer kitId = kit.id;
                DiscountKitFragment.discountKitId = kitId;
                BaseFragment fragment = (PromoFragment) callback.payload;
                FragmentManager manager = fragment.getParentFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.setTransition(4097);
                transaction.replace(2131296663, new DiscountKitFragment(), null);
                transaction.addToBackStack("DiscountKit");
                transaction.commit();
                return;
            }
            case 13: {
                // Kind 13: a product inside a discount kit. The current kit id is recorded with
                // it.
                MultiViewAdapter adapter = (MultiViewAdapter) owner;
                Product product = (Product) payload;
                MultiHandler callback = (MultiHandler) adapter.callback;
                // A new DiscountKitFragment is passed as the origin, and the kit id set by kind 12
                // goes along.
                AppUtilsKt.setProductTarget(String.valueOf(product.id), new DiscountKitFragment(), 10, DiscountKitFragment.discountKitId, null);
                FragmentManager manager = ((DiscountKitFragment) callback.target).getParentFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.setTransition(4097);
                transaction.replace(2131296663, new ProductFragment(), null);
                transaction.addToBackStack("Product");
                transaction.commit();
                return;
            }
            case 14: {
                // Kind 14: a pharmacy row in the drugstore dialog. The choice is shown and saved.
                RecyclerView.ViewHolder holder = (TitleViewHolder) owner;
                MultiViewAdapter adapter = (MultiViewAdapter) payload;
                if (holder.getPosition() != -1) {
                    int position = holder.getPosition();
                    AddressItem drugstore = (AddressItem) adapter.items.get(position);
                    MultiCallback handler = (MultiCallback) adapter.callback;
                    DrugstoreDialogFragment fragment = (DrugstoreDialogFragment) handler.target;
                    String address = drugstore.address;
                    if (address != null) {
                        // Semicolons become comma and space for display. Example: "City;Main st 5"
                        // shows as "City, Main st 5".
                        fragment.showSelectedAddress(address.replace(";", ", "));
                    }
                    // The id is saved whether or not the address is null.
                    String id = String.valueOf(drugstore.id);
                    AppUtilsKt.putPrefString(fragment.requireContext(), "selected_drugstore_id", id);
                    // A null address skips the display above, but it throws NullPointerException
                    // here before the address preference is written.
                    Objects.requireNonNull(address);
                    String formattedAddress = address.replace(";", ", ");
                    AppUtilsKt.putPrefString(fragment.requireContext(), "selected_drugstore_address", formattedAddress);
                }
                return;
            }
            case 15: {
                // Kind 15: a favourite pharmacy row. A tap asks for confirmation in an alert
                // dialog instead of acting at once.
                RecyclerView.ViewHolder holder = (FavoritePharmacyHolder) owner;
                MultiViewAdapter adapter = (MultiViewAdapter) payload;
                if (holder.getPosition() != -1) {
                    int position = holder.getPosition();
                    FavoriteItem item = (FavoriteItem) adapter.items.get(position);
                    MultiCallback handler = (MultiCallback) adapter.callback;
                    BaseFragment fragment = (FavoriteDrugstoresFragment) handler.target;
                    // The title, message and button labels are fixed strings in this code.
                    AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());
                    builder.setTitle("\u041f\u0440\u0435\u0434\u0443\u043f\u0440\u0435\u0436\u0434\u0435\u043d\u0438\u0435");
                    builder.setMessage("\u0412\u044b \u0434\u0435\u0439\u0441\u0442\u0432\u0438\u0442\u0435\u043b\u044c\u043d\u043e \u0445\u043e\u0442\u0438\u0442\u0435 \u0443\u0434\u0430\u043b\u0438\u0442\u044c \u0430\u043f\u0442\u0435\u043a\u0443 \u0438\u0437 \u043b\u044e\u0431\u0438\u043c\u044b\u0445 ?");
                    // Only the positive button acts; it passes the item to
                    // ChoiceDialogListener kind 1. The negative and neutral buttons both get
                    // DialogClickListener kind 0.
                    builder.setPositiveButton("\u0414\u0430", new ChoiceDialogListener(fragment, 1, item));
                    builder.setNegativeButton("\u041d\u0435\u0442", new DialogClickListener(0));
                    builder.setNeutralButton("\u041e\u0442\u043c\u0435\u043d\u0430", new DialogClickListener(0));
                    // show() returns at once. The item is acted on only later, from the positive
                    // button's listener.
                    Dialog dialog = builder.create();
                    dialog.show();
                }
                return;
            }
            case 16: {
                // Kind 16: the product at the tapped position goes to the adapter's onItemClick.
                RecyclerView.ViewHolder holder = (ProductCardHolder) owner;
                ProductAdapter adapter = (ProductAdapter) payload;
                if (holder.getPosition() != -1) {
                    int position = holder.getPosition();
                    ProductItem item = (ProductItem) adapter.items.get(position);
                    ((ProductActionListener) adapter.listener).onItemClick(item);
                }
                return;
            }
            case 17: {
                // The filter callback takes no action on this item.
                return;
            }
            case 18: {
                // Kind 18: a gift item captured at construction. It opens the gift's own product
                // page.
                ProductAdapter adapter = (ProductAdapter) owner;
                GiftItem gift = (GiftItem) payload;
                GiftCallback callback = (GiftCallback) adapter.listener;
                Integer productId = gift.productId;
                // A gift with no product id does nothing.
                if (productId != null) {
                    int id = productId;
                    ProductFragment fragment = (ProductFragment) callback.host;
                    ProductJson product = fragment.product;
                    // The product's gift id must be present and numeric. Otherwise requireNonNull
                    // or parseInt throws before anything opens.
                    String giftId = product.getGiftId();
                    Objects.requireNonNull(giftId);
                    fragment.openProduct(id, 11, Integer.parseInt(giftId));
                }
                return;
            }
            case 19: {
                ProductListAdapter adapter = (ProductListAdapter) owner;
                // The offer's count serves as the template id. It is stored on both the
                // adapter and AddToCartDialog so the two agree. All rows are then rebound to
                // redraw the selection before the listener is told.
                int templateId = ((ProductOffer) payload).count;
                adapter.selectedId = templateId;
                AddToCartDialog.selectedProductId = templateId;
                adapter.notifyDataSetChanged();
                adapter.callback.onAction();
                return;
            }
            case 20: {
                // Kind 20: a group-sale item shown in the cart. It opens that item's product page.
                RecyclerView.ViewHolder holder = (CartItemViewHolder2) owner;
                MultiViewAdapter adapter = (MultiViewAdapter) payload;
                if (holder.getPosition() != -1) {
                    int position = holder.getPosition();
                    GroupSaleItem item = (GroupSaleItem) adapter.items.get(position);
                    DispatchHandler callback = (DispatchHandler) adapter.callback;
                    ProductFragment productFragment = new ProductFragment();
                    // A new CartFragment4 is recorded as the origin. The other three arguments are
                    // null.
                    AppUtilsKt.setProductTarget(item.getId(), new CartFragment4(), null, null, null);
                    FragmentManager manager = ((CartFragment4) callback.target).getParentFragmentManager();
                    FragmentTransaction transaction = manager.beginTransaction();
                    transaction.setTransition(4097);
                    transaction.replace(2131296663, productFragment, null);
                    transaction.addToBackStack("Product");
                    transaction.commit();
                }
                return;
            }
            case 21: {
                // Kind 21: an order row in purchase history. It opens the order detail screen.
                RecyclerView.ViewHolder holder = (CartHeaderViewHolder) owner;
                MultiViewAdapter adapter = (MultiViewAdapter) payload;
                if (holder.getPosition() != -1) {
                    int position = holder.getPosition();
                    OrderItem order = (OrderItem) adapter.items.get(position);
                    MultiTask callbacks = (MultiTask) adapter.callback;
                    OrderFragment orderFragment = new OrderFragment();
                    // Every shown field of the order is copied into OrderFragment's statics before
                    // it is created. The status code is stored as text.
                    OrderFragment.orderId = order.id;
                    OrderFragment.orderNumber = order.number;
                    OrderFragment.orderDate = order.date;
                    OrderFragment.orderStatus = order.status;
                    OrderFragment.orderTotal = order.total;
                    OrderFragment.orderStatusCode = String.valueOf(order.statusCode);
                    OrderFragment.Companion.setDeliveryAddress(order.address);
                    // Marks the detail as opened from history, not from outside.
                    OrderFragment.openedExternally = false;
                    new PurchasesHistoryFragment();
                    // Only the exact text "1" enables repeating the order. Any other value stores
                    // "0".
                    if (order.repeatable.equals("1")) {
                        OrderFragment.repeatFlag = "1";
                    } else {
                        OrderFragment.repeatFlag = "0";
                    }
                    FragmentManager manager = ((PurchasesHistoryFragment) callbacks.payload).getParentFragmentManager();
                    FragmentTransaction transaction = manager.beginTransaction();
                    transaction.setTransition(4097);
                    transaction.replace(2131296663, orderFragment, null);
                    transaction.addToBackStack("History Order");
                    transaction.commit();
                }
                return;
            }
            case 22: {
                // Kind 22: an order row captured at construction. It opens the feedback screen.
                OrderItem2 item = (OrderItem2) owner;
                MultiTypeAdapter adapter = (MultiTypeAdapter) payload;
                FeedbackFragment.selectedProblems = item.selectedCat;
                FeedbackFragment.selectedCategories = item.selectedProb;
                // The order id comes from OrderFragment's static, i.e. whatever was stored last,
                // for example by kind 21.
                String orderId = OrderFragment.orderId;
                FeedbackFragment.selectedDrugstores = orderId;
                // The adapter's extra object must be a FragmentManager, which performs the
                // replace.
                FragmentManager manager = (FragmentManager) adapter.extra;
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.setTransition(4097);
                transaction.replace(2131296663, new FeedbackFragment(), null);
                transaction.addToBackStack("Catalog");
                transaction.commit();
                return;
            }
            case 23: {
                // Kind 23: an order item row. Only the position guard and the lookup happen here.
                RecyclerView.ViewHolder holder = (OrderItemViewHolder) owner;
                MultiTypeAdapter adapter = (MultiTypeAdapter) payload;
                if (holder.getPosition() != -1) {
                    int position = holder.getPosition();
                    // The item is looked up, but the listener takes no action on it.
                    OrderItem2 item = (OrderItem2) adapter.items.get(position);
                }
                return;
            }
            case 24: {
                // Kind 24: a product in an order, given as a map of strings. Whether it is rare,
                // whether it is lenses and whether a drugstore is chosen decide where it goes.
                MultiViewAdapter adapter = (MultiViewAdapter) owner;
                Map map = (Map) payload;
                String productId = String.valueOf(map.get("productId"));
                String isRare = String.valueOf(map.get("isRare"));
                // parseBoolean returns false for null or for any text other than "true", ignoring
                // case. A non-String value throws ClassCastException.
                boolean lenses = Boolean.parseBoolean((String) map.get("lenses"));
                NotificationParams callback = (NotificationParams) adapter.callback;
                // The OrderFragment is reached through two hops: the callback's adapter, then that
                // adapter's listener payload.
                MultiTask callbacks = (MultiTask) ((MultiTypeAdapter) callback.payload).listener;
                // Only "1" counts as rare.
                boolean rare = isRare.equals("1");
                BaseFragment fragment = (OrderFragment) callbacks.payload;
                if (rare) {
                    // A rare product with no drugstore chosen opens the rare chooser. A rare
                    // product with a drugstore already chosen does nothing.
                    if (!AppUtilsKt.hasDrugstoreSelected(fragment.requireContext())) {
                        new OrderFragment();
                        DrugstoreChooseRareFragment.productId = productId;
                        DrugstoreChooseRareFragment.drugstoreId = "";
                        DrugstoreChooseRareFragment.searchText = "";
                        FragmentManager manager = fragment.getParentFragmentManager();
                        FragmentTransaction transaction = manager.beginTransaction();
                        transaction.setTransition(4097);
                        transaction.replace(2131296663, new DrugstoreChooseRareFragment(), "Choose Rare fragment");
                        transaction.addToBackStack("Choose Rare fragment");
                        transaction.commit();
                    }
                } else if (!AppUtilsKt.hasDrugstoreSelected(fragment.requireContext()) && !lenses) {
                    PharmacyChooseFragment chooseFragment = new PharmacyChooseFragment();
                    // The chooser's product id, drugstore, offer and search texts are reset before
                    // it opens.
                    ProductFragment.sphere = null;
                    ChooseParams.productId = productId;
                    ChooseParams.drugstoreId = "";
                    ChooseParams.selectedOffer = null;
                    new OrderFragment();
                    ChooseParams.filterText = "";
                    ChooseParams.searchText = "";
                    FragmentManager manager = fragment.getParentFragmentManager();
                    FragmentTransaction transaction = manager.beginTransaction();
                    transaction.setTransition(4097);
                    transaction.replace(2131296663, chooseFragment, null);
                    transaction.addToBackStack("Choose fragment");
                    transaction.commit();
                } else {
                    // Fallback for non-rare products with a chosen drugstore, or for lenses. A new
                    // OrderFragment is recorded as the origin.
                    AppUtilsKt.setProductTarget(productId, new OrderFragment(), null, null, null);
                    ProductFragment productFragment = new ProductFragment();
                    FragmentManager manager = fragment.getParentFragmentManager();
                    FragmentTransaction transaction = manager.beginTransaction();
                    transaction.setTransition(4097);
                    transaction.replace(2131296663, productFragment, null);
                    transaction.addToBackStack("Product");
                    transaction.commit();
                }
                return;
            }
            case 25: {
                // Kind 25: a product row on the loyalty screen. The item is a map, and its id is
                // stringified.
                RecyclerView.ViewHolder holder = (ProductDetailHolder) owner;
                MultiViewAdapter adapter = (MultiViewAdapter) payload;
                if (holder.getPosition() != -1) {
                    int position = holder.getPosition();
                    Map item = (Map) adapter.items.get(position);
                    ClickDispatcher callback = (ClickDispatcher) adapter.callback;
                    ProductFragment productFragment = new ProductFragment();
                    // A missing id becomes the text "null". A new LoyaltyFragment is recorded as
                    // the origin.
                    AppUtilsKt.setProductTarget(String.valueOf(item.get("id")), new LoyaltyFragment(), null, null, null);
                    FragmentManager manager = ((LoyaltyFragment) callback.target).getParentFragmentManager();
                    FragmentTransaction transaction = manager.beginTransaction();
                    transaction.setTransition(4097);
                    transaction.replace(2131296663, productFragment, null);
                    transaction.addToBackStack("Product");
                    transaction.commit();
                }
                return;
            }
            case 26: {
                // Kind 26: the gift at the tapped position goes to the adapter's onChange.
                RecyclerView.ViewHolder holder = (ProductItemHolder) owner;
                MultiViewAdapter adapter = (MultiViewAdapter) payload;
                if (holder.getPosition() != -1) {
                    int position = holder.getPosition();
                    GiftProduct gift = (GiftProduct) adapter.items.get(position);
                    ((OnItemChangeListener) adapter.callback).onChange(gift);
                }
                return;
            }
            case 27:
                // Kind 27 is a home slider tap, handled by onSliderClick.
                onSliderClick(view);
                return;
            case 28: {
                // Kind 28: a favourite pharmacy row. It opens that pharmacy on the map.
                RecyclerView.ViewHolder holder = (ProductCardHolder2) owner;
                PharmacyAdapter adapter = (PharmacyAdapter) payload;
                if (holder.getPosition() != -1) {
                    int position = holder.getPosition();
                    FavoriteItem item = (FavoriteItem) adapter.items.get(position);
                    DispatchHandler callback = (DispatchHandler) adapter.listener;
                    // Boxed coordinates are stored for the map as they are. They are unboxed
                    // further down.
                    Double latitude = item.latitude;
                    DrugstoreMapFragment.pendingLatitude = latitude;
                    Double longitude = item.longitude;
                    DrugstoreMapFragment.pendingLongitude = longitude;
                    DrugstoreListFragment2 fragment = (DrugstoreListFragment2) callback.target;
                    ButtonPairBinding binding = fragment.bindingMain;
                    // The toggle pair is restyled only when the main binding exists. The map still
                    // opens without it.
                    if (binding != null) {
                        int inactiveColor = ContextCompat.getColor(fragment.requireContext(), R.color.link_color);
                        binding.firstButton.setTextColor(inactiveColor);
                        Drawable firstBackground = ContextCompat.getDrawable(fragment.requireContext(), R.drawable.bg_toggle_inactive);
                        fragment.bindingMain.firstButton.setBackground(firstBackground);
                        fragment.bindingMain.firstButton.setBackgroundTintMode(PorterDuff.Mode.SCREEN);
                        int activeColor = ContextCompat.getColor(fragment.requireContext(), R.color.active_text);
                        fragment.bindingMain.secondButton.setTextColor(activeColor);
                        Drawable secondBackground = ContextCompat.getDrawable(fragment.requireContext(), R.drawable.bg_toggle_active);
                        fragment.bindingMain.secondButton.setBackground(secondBackground);
                        fragment.bindingMain.secondButton.setBackgroundTintMode(PorterDuff.Mode.MULTIPLY);
                    }
                    DrugstoreMapFragment mapFragment = new DrugstoreMapFragment();
                    double latitudeValue = latitude;
                    double longitudeValue = longitude;
                    new LatLng(latitudeValue, longitudeValue);
                    // The id is stored as text, and this branch marks the map as using remote
                    // data.
                    DrugstoreMapFragment.pendingSelectedId = String.valueOf(item.id);
                    DrugstoreMapFragment.useRemoteData = true;
                    FragmentManager manager = fragment.getParentFragmentManager();
                    FragmentTransaction transaction = manager.beginTransaction();
                    transaction.setTransition(4097);
                    // This uses a different container from the main-content branches and is not
                    // added to the back stack.
                    transaction.replace(2131296678, mapFragment, null);
                    transaction.commit();
                }
                return;
            }
            default: {
                // Default: a category row, for kinds 7, 8 and any kind without its own case.
                RecyclerView.ViewHolder holder = (CategoryHolder) owner;
                // This is the adapter class from app.cart, not the same-package one the other
                // branches cast to.
                app.cart.MultiViewAdapter adapter = (app.cart.MultiViewAdapter) payload;
                if (holder.getPosition() != -1) {
                    int position = holder.getPosition();
                    // The adapter's items must be an ArrayList of maps. The tapped map goes to the
                    // listener's openItem.
                    Map group = (Map) ((ArrayList) adapter.items).get(position);
                    ((MultiCallback) adapter.listener).openItem(group);
                }
                return;
            }
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and performs no runtime check, so the original throwable
        // propagates unwrapped. The RuntimeException return type lets callers write throw
        // sneakyThrow(e) to end the branch.
        throw (T) thrown;
    }
}
