/*
 * Shows one catalog product screen. onViewCreated sets up the toolbar and queues a GET for the
 * product's full information. handleProductResponse receives that JSON reply, fills the product
 * model and drives setupHeader, bindProduct, setupProductInfo, the gallery, the brand row, the
 * sliders and the product menu. The reply can queue up to three follow-up requests (discount kits,
 * single kit, gift), each of which shows the activity's loader, so handleProductResponse hides the
 * loader itself only when none was queued. Much state is static and shared with other screens: the
 * product id, source fields, selected sphere, and kit prices written into DeliveryStockAdapter and
 * ChooseDrugstoreFragment. Every request carries the tag "ProductFragment" so that onPause can
 * cancel them together, and TransactionHelper commits the transaction that puts a new
 * ProductFragment on the back stack.
 */
package unnamed;
import app.core.UrlBuilder;
import app.callbacks2.JsonPostRequest;
import kotlin.jvm.internal.Intrinsics;
import app.model.Product;
import kotlin.jvm.internal.Ref;
import androidx.viewbinding.ViewBindings;

import androidx.fragment.app.FragmentTransaction;


import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.RequestQueue;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentActivity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.obnerix.android.MainActivity;
import com.obnerix.android.ProductImageGalleryActivity;
import com.obnerix.android.R;
import com.obnerix.android.fragments.product.classes.ProductImageGalleryJson;
import com.obnerix.android.fragments.product.json.ProductInfoJson;
import com.obnerix.android.fragments.product.classes.ProductJson;
import com.obnerix.android.global.CustomExpandableListView;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;
import com.android.volley.Request;

public final class ProductFragment extends BaseFragment implements HeaderListener {
    /**
     * Id of the product to show, shared by every instance. onViewCreated puts it into the request
     * path and backs out of the screen when it is empty. The finally block of
     * handleProductResponse parses it with Integer.parseInt for the modal banner, so it must hold
     * a decimal number by the time a reply arrives.
     */
    public static String productId = "";
    /**
     * source, sourceId and sourceKeyword are read once by onViewCreated into the query string and
     * then set back to null, so each value applies only to the next opening of this screen. A null
     * value leaves its parameter out of the URL.
     */
    public static Integer source;
    public static Integer sourceId;
    public static String sourceKeyword;
    /**
     * Sphere chosen for a lens product. While it is null, bindProduct gives lens products a cart
     * button with a disabled tint and a different click action. A non-empty value is sent as
     * &sphere= by createRareProductRequest.
     */
    public static String selectedSphere;
    /**
     * Set to true right after the modal banner in handleProductResponse's finally block is shown.
     * Nothing in this class resets it, so the banner appears once for as long as this static keeps
     * its value.
     */
    public static boolean productDialogShown;
    public static final ArrayList sharedList = new ArrayList<>();
    /**
     * View references built by onCreateView and nulled in onDestroyView; any method that reads it
     * must only run while the fragment's view exists.
     */
    public FragmentProductBinding binding;
    /**
     * Product model parsed from element 0 of the reply's "product" array. It is null until
     * handleProductResponse sets it, and setupHeader, bindProduct, updateProductMenu, showKitItems
     * and showDrugstores all read it, so they must run after parsing.
     */
    public ProductJson product;
    /**
     * productInfo and productImageGallery are created empty in onViewCreated and then filled by
     * handleProductResponse with Gson-parsed entries. updateProductMenu drops the description tab
     * when productInfo stays empty.
     */
    public ArrayList productInfo;
    public ArrayList productImageGallery;
    /**
     * Tabs of the horizontal product menu. They are built in onViewCreated and pruned by
     * updateProductMenu, which finds items by their exact title text.
     */
    public ArrayList productMenu;
    /**
     * Only refreshed by this class (onHeaderStateChanged, showQuantityOptions), and only when it
     * is non-null.
     */
    public DeliveryStockAdapter deliveryAdapter;
    public MultiTypeAdapter productSpheresAdapter;
    public MultiTypeAdapter productMenuAdapter;
    /**
     * Request queue taken from QueueProvider in onViewCreated before the first request is built.
     * handleProductResponse, bindProduct and onPause rely on it being set.
     */
    public RequestQueue queue;
    public SectionAdapter recommendedSliderAdapter;
    public SectionAdapter analogSliderAdapter;
    public final ProductFragment self = this;
    public String userId = "none";
    /**
     * Cards of the recommendation and analog sliders. showSlider replaces them with the lists it
     * builds for types 1 and 2.
     */
    public ArrayList recommendations = new ArrayList<>();
    public ArrayList analogs = new ArrayList<>();

    static {
        new ProductFragmentCompanion();
    }

    /**
     * Handles the product-full-info reply. The shared check in AppUtils.handleApiResponseDefaults
     * runs first, and the body is read only when that check returns false. The order of steps
     * matters: product must be parsed before setupHeader and bindProduct read it, and
     * updateProductMenu must come last because it reads the final visibility of the price and
     * delivery views. keepLoader records whether a follow-up request now owns the loader, so the
     * finally block leaves the loader up only in that case.
     */
    public static final void handleProductResponse(ProductFragment fragment, JSONObject response) {
        boolean keepLoader = false;
        try {
            FragmentActivity hostActivity = fragment.requireActivity();
            if (!AppUtils.handleApiResponseDefaults(hostActivity, response, 0, fragment.isAdded(), 16)) {
                // An empty JSON object means there is nothing to show. It lands in the else
                // branch, whose toast reads "error while reading the response".
                if (response.length() != 0) {
                    // The "product" value is turned into text and re-parsed as a JSON array, so
                    // either an array or a string holding one is accepted. Only element 0 is used;
                    // an empty array throws, and the catch below handles it.
                    JSONObject productObject = (JSONObject) new JSONArray(response.get("product").toString()).get(0);
                    fragment.product = new com.google.gson.Gson().fromJson(productObject.toString(), ProductJson.class);
                    // Entries are appended to the existing lists rather than replacing them, which
                    // is why onViewCreated creates both lists empty for each view. A missing key
                    // leaves its list empty.
                    JSONArray infoArray = response.optJSONArray("productInfo");
                    if (infoArray != null) {
                        int length = infoArray.length();
                        for (int i = 0; i < length; i++) {
                            fragment.productInfo.add(new com.google.gson.Gson()
                                    .fromJson(infoArray.get(i).toString(), ProductInfoJson.class));
                        }
                    }
                    JSONArray galleryArray = response.optJSONArray("imageGallery");
                    if (galleryArray != null) {
                        int length = galleryArray.length();
                        for (int i = 0; i < length; i++) {
                            fragment.productImageGallery.add(new com.google.gson.Gson()
                                    .fromJson(galleryArray.get(i).toString(), ProductImageGalleryJson.class));
                        }
                    }
                    fragment.userId = response.optString("userId", "none");
                    // setupHeader needs product for the title and the share link. bindProduct then
                    // sets the button, price and delivery visibility that updateProductMenu checks
                    // at the end.
                    fragment.setupHeader();
                    fragment.bindProduct();
                    fragment.setupProductInfo();
                    // With gallery images, the single image is hidden (8 is View.GONE, 0 is
                    // View.VISIBLE) and the pager is shown instead. The list is also stored in the
                    // static ProductImageGalleryActivity.imageList, so that activity shows the
                    // same images.
                    if (!fragment.productImageGallery.isEmpty()) {
                        List galleryImages = ProductImageGalleryActivity.imageList;
                        ProductImageGalleryActivity.imageList = fragment.productImageGallery;
                        fragment.getBinding().productImage.setVisibility(8);
                        fragment.getBinding().gallerySlider.setVisibility(0);
                        fragment.setupGallery();
                    } else {
                        fragment.getBinding().productImage.setVisibility(0);
                    }
                    ArrayList discountKitIds = fragment.product.getDiscountKitIds();
                    // stays true while no extra request is queued, so the loader is hidden here
                    boolean noKitRequests;
                    // Each follow-up request below (discount kits, single kit, gift) is built by a
                    // create method that shows the loader and tags the request for onPause. Once
                    // any one of them is queued the loader must stay up, and noKitRequests and
                    // then noRequests carry that fact to keepLoader.
                    if (!discountKitIds.isEmpty()) {
                        Integer location = AppConstants.locationId;
                        Integer region = AppConstants.regionId;
                        String token = AppUtils.getTokenId(fragment.requireActivity());
                        String url = "https://api.pharmacy.example/v2/discount-kit/list?location=" + location + "&region="
                                + region + "&token=" + token;
                        if (AppUtils.hasDeliveryAddress(fragment.requireContext())) {
                            url = url + "&kladrId=" + PrefsHelper.getPreferences(fragment.requireContext()).getString("street_kladr_id", null);
                        }
                        String idsUrl = (AppUtils.hasDrugstoreSelected(fragment.requireContext())
                                ? url + "&drugstoreId=" + PrefsHelper.getPreferences(fragment.requireContext()).getString("drugstore_id", null) : url)
                                + "&ids=";
                        // Builds the ids parameter with a comma before every id after the first.
                        // For example, ids [3, 7] give ...&ids=3,7 and a single id 3 gives
                        // ...&ids=3. The kladrId and drugstoreId parameters are added earlier only
                        // when AppUtils reports a saved delivery address or a chosen drugstore.
                        int size = discountKitIds.size();
                        for (int i = 0; i < size; i++) {
                            if (i > 0) {
                                idsUrl = idsUrl + ",";
                            }
                            idsUrl = idsUrl + discountKitIds.get(i);
                        }
                        fragment.queue.add(fragment.createDiscountKitRequest(idsUrl));
                        noKitRequests = false;
                    } else {
                        noKitRequests = true;
                    }
                    String singleKitId = fragment.product.getSingleKitId();
                    // The literal text "null" counts the same as a missing id, as does an empty
                    // string. Only a real id queues the single-kit request with the same location,
                    // region, token and optional address and drugstore parameters.
                    if (singleKitId != null && !Objects.equals(singleKitId, "null") && !Objects.equals(singleKitId, "")) {
                        Integer location = AppConstants.locationId;
                        Integer region = AppConstants.regionId;
                        String token = AppUtils.getTokenId(fragment.requireActivity());
                        String url = "https://api.pharmacy.example/v2/single-kit/" + singleKitId + "?location=" + location
                                + "&region=" + region + "&token=" + token;
                        if (AppUtils.hasDeliveryAddress(fragment.requireContext())) {
                            url = url + "&kladrId=" + PrefsHelper.getPreferences(fragment.requireContext()).getString("street_kladr_id", null);
                        }
                        if (AppUtils.hasDrugstoreSelected(fragment.requireContext())) {
                            url = url + "&drugstoreId=" + PrefsHelper.getPreferences(fragment.requireContext()).getString("drugstore_id", null);
                        }
                        fragment.queue.add(fragment.createSingleKitRequest(url));
                        noKitRequests = false;
                    }
                    String giftId = fragment.product.getGiftId();
                    String gift = fragment.product.isGift();
                    boolean noRequests;
                    // The gift request sends the current productId as currentDfmId together with
                    // withCurrentProduct=1. isGift reaches the reply listener as text, and
                    // String.valueOf turns a null into "null".
                    if (giftId != null && !Objects.equals(giftId, "null") && !Objects.equals(giftId, "")) {
                        String currentId = productId;
                        Integer location = AppConstants.locationId;
                        Integer region = AppConstants.regionId;
                        String token = AppUtils.getTokenId(fragment.requireActivity());
                        String url = "https://api.pharmacy.example/v2/gift/" + giftId + "?currentDfmId=" + currentId
                                + "&withCurrentProduct=1&location=" + location + "&region=" + region + "&token=" + token
                                + "&groupGift=1";
                        if (AppUtils.hasDeliveryAddress(fragment.requireContext())) {
                            url = url + "&kladrId=" + PrefsHelper.getPreferences(fragment.requireContext()).getString("street_kladr_id", null);
                        }
                        if (AppUtils.hasDrugstoreSelected(fragment.requireContext())) {
                            url = url + "&drugstoreId=" + PrefsHelper.getPreferences(fragment.requireContext()).getString("drugstore_id", null);
                        }
                        fragment.queue.add(fragment.createGiftRequest(url, String.valueOf(gift)));
                        noRequests = false;
                    } else {
                        // Without a gift request, the outcome depends only on the two kit checks.
                        // For example, no kit ids, no single kit and no gift leave noRequests
                        // true, so the loader is hidden below.
                        noRequests = noKitRequests;
                    }
                    // Sphere chips appear for a lens product with a non-empty sphere list and
                    // reserveHidden "0". They are skipped when a delivery address is saved and the
                    // product either needs a prescription (isRecepture "1") or has no price while
                    // needing none. The next block uses the same test with an empty sphere list
                    // and shows a long toast saying the lens power options could not be loaded.
                    if (fragment.product.getLenses() && !fragment.product.getSpheres().isEmpty()
                            && Objects.equals(fragment.product.getReserveHidden(), "0")
                            && !(AppUtils.hasDeliveryAddress(fragment.requireContext())
                                    && (Objects.equals(fragment.product.isRecepture(), "1")
                                            || ((fragment.product.getPrice() == null
                                                    || Objects.equals(fragment.product.getPrice(), "null"))
                                                    && Objects.equals(fragment.product.isRecepture(), "0"))))) {
                        fragment.getBinding().sphereWrapper.setVisibility(0);
                        fragment.productSpheresAdapter = new MultiTypeAdapter(fragment.product.getSpheres(),
                                new ConfigurableHandler(28, fragment), fragment.requireContext(), (ConstructorMarker) null, 26);
                        // Sets flexbox to row direction (0), start justification (0) and wrapping
                        // (1), so the sphere chips flow onto new lines. requestLayout is needed
                        // only when the justification actually changes.
                        FlexboxLayoutManager manager = new FlexboxLayoutManager(fragment.getContext());
                        manager.setFlexDirection(0);
                        if (manager.getJustifyContent() != 0) {
                            manager.setJustifyContent(0);
                            manager.requestLayout();
                        }
                        manager.setFlexWrap(1);
                        fragment.getBinding().sphereList.setLayoutManager(manager);
                        RecyclerView sphereList = fragment.getBinding().sphereList;
                        sphereList.setAdapter(fragment.productSpheresAdapter);
                    }
                    if (fragment.product.getLenses() && fragment.product.getSpheres().isEmpty()
                            && Objects.equals(fragment.product.getReserveHidden(), "0")
                            && !(AppUtils.hasDeliveryAddress(fragment.requireContext())
                                    && (Objects.equals(fragment.product.isRecepture(), "1")
                                            || ((fragment.product.getPrice() == null
                                                    || Objects.equals(fragment.product.getPrice(), "null"))
                                                    && Objects.equals(fragment.product.isRecepture(), "0"))))) {
                        Toast.makeText(fragment.requireContext(),
                                "Не удалось получить список доступных вариантов оптической силы линз. Пожалуйста, попробуйте позже",
                                1).show();
                    }
                    String deliveryWarning = fragment.product.getDeliveryWarning();
                    if (deliveryWarning != null && !Objects.equals(deliveryWarning, "")) {
                        fragment.getBinding().deliveryWarningText.setText(deliveryWarning);
                        fragment.getBinding().deliveryWarning.setVisibility(0);
                    }
                    // The promocode comes from the product object itself, not from the top level
                    // of the reply. It is skipped for a rare product whose ostParts is "0" and
                    // whenever AppUtils.isPromocodeAvailable returns false; both text and code
                    // must also be non-empty.
                    JSONObject promocode = productObject.optJSONObject("promocode");
                    if (promocode != null && !(Objects.equals(fragment.product.isRare(), "1")
                            && Objects.equals(fragment.product.getOstParts(), "0"))) {
                        if (AppUtils.isPromocodeAvailable(fragment.requireContext())) {
                            String text = AppUtils.optStringOrNull(promocode, "text");
                            String code = AppUtils.optStringOrNull(promocode, "code");
                            if (text != null && !Objects.equals(text, "") && code != null && !Objects.equals(code, "")) {
                                String fullText = text + " " + code;
                                SpannableString string = new SpannableString(fullText);
                                // Colours only the code, skipping the joining space. With text
                                // "Save with" (9 chars) and code "AB12", fullText is "Save with
                                // AB12" (14 chars) and the span covers 10..14. Flag 33 is
                                // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
                                string.setSpan(new ForegroundColorSpan(fragment.requireContext()
                                        .getColor(R.color.colorMainTheme)), text.length() + 1, fullText.length(), 33);
                                fragment.getBinding().promocode.setText(string);
                                fragment.getBinding().promocode.setVisibility(0);
                                fragment.getBinding().promocode.setOnClickListener(new ProductActionClickListener(fragment, 10));
                            }
                        }
                    }
                    // The brand wrapper is shown whenever a brand object exists, even with no name
                    // and no image. An empty or "null" name hides both the title and the text, and
                    // an empty or "null" image hides the image view. The click listener gets the
                    // slug and the name.
                    JSONObject brand = response.optJSONObject("brand");
                    if (brand != null) {
                        String name = brand.optString("name", "");
                        brand.optString("name_corrected", "");
                        String slug = brand.optString("slug", "");
                        String image = brand.optString("image", "");
                        fragment.getBinding().brandWrapper.setVisibility(0);
                        if (!Objects.equals(name, "") && !Objects.equals(name, "null")) {
                            fragment.getBinding().brandText.setText(name);
                        } else {
                            fragment.getBinding().brandTitle.setVisibility(8);
                            fragment.getBinding().brandText.setVisibility(8);
                        }
                        AppCompatImageView brandImage = fragment.getBinding().brandImage;
                        if (!Objects.equals(image, "") && !Objects.equals(image, "null")) {
                            brandImage.setVisibility(0);
                            com.bumptech.glide.Glide.with(fragment.requireContext()).load(image)
                                    .addListener(new ImageLoadListener(5, brandImage)).into(brandImage);
                        } else {
                            brandImage.setVisibility(8);
                        }
                        fragment.getBinding().brandWrapper.setOnClickListener(new BrandClickListener(slug, name, fragment, 1));
                    }
                    // Type 1 fills the recommendations slider and type 2 fills the analogs slider.
                    // A missing key leaves that slider as the layout has it, and showSlider also
                    // shows nothing for an empty array.
                    JSONArray recommendationArray = response.optJSONArray("recommendations");
                    if (recommendationArray != null) {
                        fragment.showSlider(recommendationArray, 1, fragment.getBinding().recommendedTitleWrapper,
                                fragment.getBinding().recommended, fragment.getBinding().recommendedShowAll);
                    }
                    JSONArray analogArray = response.optJSONArray("analogs");
                    if (analogArray != null) {
                        fragment.showSlider(analogArray, 2, fragment.getBinding().analogsTitleWrapper,
                                fragment.getBinding().analogs, fragment.getBinding().analogsShowAll);
                    }
                    // The ad label appears only for a non-empty hint, and tapping it shows that
                    // hint text.
                    String adLabelHint = AppUtils.optStringOrNull(response, "adLabelHint");
                    if (adLabelHint != null && !Objects.equals(adLabelHint, "")) {
                        fragment.getBinding().productAdLabel.setVisibility(0);
                        fragment.getBinding().productAdLabel.setOnClickListener(new HintClickListener(adLabelHint, 4, fragment));
                    }
                    // keepLoader is set only here, at the end of the success path. After an error
                    // response, an empty body or an exception it stays false, so the finally block
                    // hides the loader.
                    keepLoader = !noRequests;
                    if (noRequests) {
                        FragmentActivity activity = fragment.getActivity();
                        MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
                        if (mainActivity != null) {
                            mainActivity.hideLoading();
                        }
                    }
                    // Runs after every visibility decision above, because it removes menu tabs
                    // whose target views ended up hidden. setupScrollListener then adds the scroll
                    // watcher for this reply.
                    fragment.updateProductMenu();
                    fragment.setupScrollListener();
                } else {
                    Toast.makeText(fragment.requireContext(), "Ошибка при чтении ответа", 1).show();
                }
            }
        } catch (Exception e) {
            // On any exception while reading the reply, the loader is hidden and, if the fragment
            // is still attached, a fresh ProductFragment is handed to AppUtils.replaceFragment.
            // The new instance reads the same static productId in onViewCreated, so the same
            // product is requested again. A NumberFormatException from price parsing in
            // bindProduct also ends up here.
            Log.i("AppError", e.toString());
            FragmentActivity activity = fragment.getActivity();
            MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
            if (mainActivity != null) {
                mainActivity.hideLoading();
            }
            if (fragment.isAdded()) {
                AppUtils.replaceFragment(fragment.getParentFragmentManager(), new ProductFragment(), "ProductFragment");
            }
        } finally {
            // This runs on every path, including an error response or an exception. The loader is
            // hidden here unless an extra request was queued and will hide it itself.
            FragmentActivity activity = fragment.getActivity();
            MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
            if (mainActivity != null && !keepLoader) {
                mainActivity.hideLoading();
            }
            // The banner is shown only while productDialogShown is false and the fragment is
            // attached. productId must parse as a decimal int at this point.
            if (!productDialogShown && fragment.isAdded()) {
                AppUtils.showModalBanner(fragment.requireContext(), fragment.getParentFragmentManager(), 3,
                        kotlin.collections.CollectionsKt.arrayListOf(new Integer[]{Integer.parseInt(productId)}));
                productDialogShown = true;
            }
        }
    }

    /**
     * Continues the buy flow. It hides the loader, makes the cart button clickable and focusable
     * again, and opens the drugstore choice for the current productId.
     */
    public final void openDrugstoresForProduct() {
        FragmentActivity activity = getActivity();
        MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
        if (mainActivity != null) {
            mainActivity.hideLoading();
        }
        binding.cartButton.setClickable(true);
        binding.cartButton.setFocusable(true);
        showDrugstores(productId);
    }

    /**
     * Each call registers another scroll listener on the scroll view's tree observer and gives it
     * two fresh MutableInt counters. handleProductResponse calls it once per successful reply.
     */
    public final void setupScrollListener() {
        MutableInt first = new MutableInt();
        MutableInt second = new MutableInt();
        binding.productScroll.getViewTreeObserver().addOnScrollChangedListener(new ProductMenuScrollListener(this, first, second));
    }

    /** openProduct under the name that the gift banner's product rows (ActionClickListener2 18) call. */
    public final void openProductFragment(int id, int source, int sourceId) {
        openProduct(id, source, sourceId);
    }

    public final void openProduct(int id, int source, int sourceId) {
        // AppUtils.openProductFragment receives the id as text plus the source values. The
        // transaction then replaces content_wrapper with a ProductFragment created from its class
        // under the tag "ProductFragment". The new instance takes its product from the static
        // productId and source fields in onViewCreated, so those must hold the target before the
        // transaction runs. 4097 is FragmentTransaction.TRANSIT_FRAGMENT_OPEN.
        AppUtils.openProductFragment(String.valueOf(id), new ProductFragment(), source, sourceId, null);
        FragmentManager manager = getParentFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.setTransition(4097);
        TransactionHelper.replace(transaction, R.id.content_wrapper, null, "ProductFragment");
    }

    public final void setupHeader() {
        // Does nothing when the fragment is detached. The toolbar is reached through MainActivity,
        // so under any other host activity no header is touched. product must already be parsed.
        if (isAdded()) {
            FragmentActivity activity = getActivity();
            MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
            ToolbarController header = mainActivity != null ? mainActivity.getToolbarController() : null;
            String name = AppUtils.decodeName(product.getName());
            String id = product.getId();
            if (header != null) {
                header.titleView.setText(name);
            }
            if (header != null) {
                // The share button gets the product page base URL and this product's id.
                header.shareButton.setOnClickListener(new BrandClickListener("https://shop.example/product/", id, this, 0));
            }
            if (header != null) {
                header.attach(getActivity(), this);
            }
        }
    }

    /**
     * Removes tabs whose sections will not appear, and refreshes the adapter only when a tab was
     * removed. changed starts true but is overwritten with removed on every path except the one
     * where the "Купить" (buy) tab is found and removed. For example, reviews off with everything
     * else shown removes "Отзывы", sets removed to true and notifies once; if nothing is removed,
     * changed ends false and the adapter is left alone.
     */
    public final void updateProductMenu() {
        boolean showReview = Objects.equals(product.getShowReview(), "1");
        boolean changed = true;
        boolean removed = false;
        // The titles must match the ones built in onViewCreated exactly: "Отзывы" for reviews,
        // "Описание" for description, "Стоимость" for price and "Купить" for buy.
        if (!showReview) {
            ProductMenuItem item = findMenuItem("Отзывы");
            if (item != null) {
                productMenu.remove(item);
                removed = true;
            }
        }
        if (productInfo.isEmpty()) {
            ProductMenuItem item = findMenuItem("Описание");
            if (item != null) {
                productMenu.remove(item);
                removed = true;
            }
        }
        // getVisibility() != 0 covers both INVISIBLE and GONE, so a price or delivery section
        // hidden either way loses its tab.
        if (binding.priceWrapper.getVisibility() != 0) {
            ProductMenuItem item = findMenuItem("Стоимость");
            if (item != null) {
                productMenu.remove(item);
                removed = true;
            }
        }
        if (binding.deliveryOstList.getVisibility() != 0) {
            ProductMenuItem item = findMenuItem("Купить");
            if (item != null) {
                productMenu.remove(item);
            } else {
                changed = removed;
            }
        } else {
            changed = removed;
        }
        if (changed) {
            RecyclerView.Adapter adapter = productMenuAdapter;
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Linear search by exact title that returns the first match, or null when there is none. A tab
     * already removed is therefore simply skipped on a later call.
     */
    private ProductMenuItem findMenuItem(String title) {
        int size = productMenu.size();
        for (int i = 0; i < size; i++) {
            ProductMenuItem item = (ProductMenuItem) productMenu.get(i);
            if (item.title.equals(title)) {
                return item;
            }
        }
        return null;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        // Hand-written view binding: each required view is looked up by id, and the first one
        // missing makes missingView throw a NullPointerException naming its resource, so a layout
        // mismatch fails at inflation. Some ids are looked up only to prove they exist and are not
        // stored. The gift, kit and single-kit sections are searched inside their own wrappers,
        // which is why kit_title resolves separately in the kit block and in the single-kit block.
        View view = inflater.inflate(R.layout.fragment_product, group, false);
        int id = R.id.delivery_ost_list;
        RecyclerView deliveryOstList = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (deliveryOstList == null) {
            return missingView(view, id);
        }
        id = R.id.discount_card_description;
        if ((TextView) ViewBindings.findChildViewById(view, id) == null) {
            return missingView(view, id);
        }
        id = R.id.discount_card_divider_end;
        View dividerEnd = ViewBindings.findChildViewById(view, id);
        if (dividerEnd == null) {
            return missingView(view, id);
        }
        id = R.id.discount_card_divider_start;
        View dividerStart = ViewBindings.findChildViewById(view, id);
        if (dividerStart == null) {
            return missingView(view, id);
        }
        id = R.id.discount_card_image;
        AppCompatImageView discountCardImage = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (discountCardImage == null) {
            return missingView(view, id);
        }
        id = R.id.discount_card_title;
        TextView discountCardTitle = (TextView) ViewBindings.findChildViewById(view, id);
        if (discountCardTitle == null) {
            return missingView(view, id);
        }
        id = R.id.discount_card_wrapper;
        ConstraintLayout discountCardWrapper = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (discountCardWrapper == null) {
            return missingView(view, id);
        }
        id = R.id.error_feedback_call;
        Button errorFeedbackCall = (Button) ViewBindings.findChildViewById(view, id);
        if (errorFeedbackCall == null) {
            return missingView(view, id);
        }
        id = R.id.expandable_list_view;
        CustomExpandableListView expandableListView = (CustomExpandableListView) ViewBindings.findChildViewById(view, id);
        if (expandableListView == null) {
            return missingView(view, id);
        }
        id = R.id.gift_block_banner;
        ShapeableImageView giftBlockBanner = (ShapeableImageView) ViewBindings.findChildViewById(view, id);
        if (giftBlockBanner == null) {
            return missingView(view, id);
        }
        id = R.id.gift_block_wrapper;
        View giftBlock = ViewBindings.findChildViewById(view, id);
        if (giftBlock == null) {
            return missingView(view, id);
        }
        int giftId = R.id.gift_item;
        View giftItem = ViewBindings.findChildViewById(giftBlock, giftId);
        if (giftItem == null) {
            return missingView(giftBlock, giftId);
        }
        // GiftItemBinding.bind builds the nested item's binding from the gift_item view found
        // inside the gift wrapper.
        GiftItemBinding giftItemBinding = GiftItemBinding.bind(giftItem);
        giftId = R.id.gift_items_slider;
        RecyclerView giftItemsSlider = (RecyclerView) ViewBindings.findChildViewById(giftBlock, giftId);
        if (giftItemsSlider == null) {
            return missingView(giftBlock, giftId);
        }
        giftId = R.id.gift_note;
        TextView giftNote = (TextView) ViewBindings.findChildViewById(giftBlock, giftId);
        if (giftNote == null) {
            return missingView(giftBlock, giftId);
        }
        giftId = R.id.gift_subtitle;
        TextView giftSubtitle = (TextView) ViewBindings.findChildViewById(giftBlock, giftId);
        if (giftSubtitle == null) {
            return missingView(giftBlock, giftId);
        }
        giftId = R.id.gift_title;
        TextView giftTitle = (TextView) ViewBindings.findChildViewById(giftBlock, giftId);
        if (giftTitle == null) {
            return missingView(giftBlock, giftId);
        }
        // Each section root is cast to LinearLayoutCompat. A layout with another root type would
        // fail here with a ClassCastException.
        LinearLayoutCompat giftRoot = (LinearLayoutCompat) giftBlock;
        GiftBlockBinding giftBlockBinding = new GiftBlockBinding(giftRoot, giftItemBinding, giftItemsSlider, giftNote,
                giftSubtitle, giftTitle);
        id = R.id.kit_block_wrapper;
        View kitBlock = ViewBindings.findChildViewById(view, id);
        if (kitBlock == null) {
            return missingView(view, id);
        }
        Button kitAddButton = (Button) ViewBindings.findChildViewById(kitBlock, R.id.kit_add_button);
        if (kitAddButton == null) {
            return missingView(kitBlock, R.id.kit_add_button);
        }
        RecyclerView kitBlocks = (RecyclerView) ViewBindings.findChildViewById(kitBlock, R.id.kit_blocks);
        if (kitBlocks == null) {
            return missingView(kitBlock, R.id.kit_blocks);
        }
        TextView kitDiscountLabel = (TextView) ViewBindings.findChildViewById(kitBlock, R.id.kit_discount_label);
        if (kitDiscountLabel == null) {
            return missingView(kitBlock, R.id.kit_discount_label);
        }
        ViewPager2 kitItemsSlider = (ViewPager2) ViewBindings.findChildViewById(kitBlock, R.id.kit_items_slider);
        if (kitItemsSlider == null) {
            return missingView(kitBlock, R.id.kit_items_slider);
        }
        TabLayout kitItemsSliderDots = (TabLayout) ViewBindings.findChildViewById(kitBlock, R.id.kit_items_slider_dots);
        if (kitItemsSliderDots == null) {
            return missingView(kitBlock, R.id.kit_items_slider_dots);
        }
        TextView kitPrice = (TextView) ViewBindings.findChildViewById(kitBlock, R.id.kit_price);
        if (kitPrice == null) {
            return missingView(kitBlock, R.id.kit_price);
        }
        LinearLayoutCompat kitPriceWrapper = (LinearLayoutCompat) ViewBindings.findChildViewById(kitBlock, R.id.kit_price_wrapper);
        if (kitPriceWrapper == null) {
            return missingView(kitBlock, R.id.kit_price_wrapper);
        }
        TextView kitSalePrice = (TextView) ViewBindings.findChildViewById(kitBlock, R.id.kit_sale_price);
        if (kitSalePrice == null) {
            return missingView(kitBlock, R.id.kit_sale_price);
        }
        TextView kitSubtitle = (TextView) ViewBindings.findChildViewById(kitBlock, R.id.kit_subtitle);
        if (kitSubtitle == null) {
            return missingView(kitBlock, R.id.kit_subtitle);
        }
        TextView kitTitle = (TextView) ViewBindings.findChildViewById(kitBlock, R.id.kit_title);
        if (kitTitle == null) {
            return missingView(kitBlock, R.id.kit_title);
        }
        if ((LinearLayoutCompat) ViewBindings.findChildViewById(kitBlock, R.id.kit_title_wrapper) == null) {
            return missingView(kitBlock, R.id.kit_title_wrapper);
        }
        LinearLayoutCompat kitRoot = (LinearLayoutCompat) kitBlock;
        // KitBlockBinding gets its fields one by one after construction. Every field assigned
        // below has already passed its null check above.
        KitBlockBinding kitBlockBinding = new KitBlockBinding(0);
        kitBlockBinding.root = kitRoot;
        kitBlockBinding.addButton = kitAddButton;
        kitBlockBinding.blocks = kitBlocks;
        kitBlockBinding.discountLabel = kitDiscountLabel;
        kitBlockBinding.itemsSlider = kitItemsSlider;
        kitBlockBinding.itemsSliderDots = kitItemsSliderDots;
        kitBlockBinding.price = kitPrice;
        kitBlockBinding.priceWrapper = kitPriceWrapper;
        kitBlockBinding.salePrice = kitSalePrice;
        kitBlockBinding.subtitle = kitSubtitle;
        kitBlockBinding.title = kitTitle;
        id = R.id.label_block_wrapper;
        if ((LinearLayoutCompat) ViewBindings.findChildViewById(view, id) == null) {
            return missingView(view, id);
        }
        id = R.id.order_warning_title;
        if ((TextView) ViewBindings.findChildViewById(view, id) == null) {
            return missingView(view, id);
        }
        id = R.id.order_warning_wrapper;
        LinearLayoutCompat orderWarningWrapper = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id);
        if (orderWarningWrapper == null) {
            return missingView(view, id);
        }
        id = R.id.product_ad_label;
        TextView productAdLabel = (TextView) ViewBindings.findChildViewById(view, id);
        if (productAdLabel == null) {
            return missingView(view, id);
        }
        id = R.id.product_analogs;
        RecyclerView analogsList = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (analogsList == null) {
            return missingView(view, id);
        }
        id = R.id.product_analogs_show_all;
        TextView analogsShowAll = (TextView) ViewBindings.findChildViewById(view, id);
        if (analogsShowAll == null) {
            return missingView(view, id);
        }
        id = R.id.product_analogs_title;
        if ((TextView) ViewBindings.findChildViewById(view, id) == null) {
            return missingView(view, id);
        }
        id = R.id.product_analogs_title_wrapper;
        LinearLayoutCompat analogsTitleWrapper = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id);
        if (analogsTitleWrapper == null) {
            return missingView(view, id);
        }
        id = R.id.product_brand_image;
        AppCompatImageView brandImage = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (brandImage == null) {
            return missingView(view, id);
        }
        id = R.id.product_brand_text;
        TextView brandText = (TextView) ViewBindings.findChildViewById(view, id);
        if (brandText == null) {
            return missingView(view, id);
        }
        id = R.id.product_brand_title;
        TextView brandTitle = (TextView) ViewBindings.findChildViewById(view, id);
        if (brandTitle == null) {
            return missingView(view, id);
        }
        id = R.id.product_brand_wrapper;
        LinearLayoutCompat brandWrapper = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id);
        if (brandWrapper == null) {
            return missingView(view, id);
        }
        id = R.id.product_cart_button;
        Button cartButton = (Button) ViewBindings.findChildViewById(view, id);
        if (cartButton == null) {
            return missingView(view, id);
        }
        id = R.id.product_cart_button_wrapper;
        CardView cartButtonWrapper = (CardView) ViewBindings.findChildViewById(view, id);
        if (cartButtonWrapper == null) {
            return missingView(view, id);
        }
        id = R.id.product_defer;
        AppCompatImageView productDefer = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (productDefer == null) {
            return missingView(view, id);
        }
        id = R.id.product_delivery_warning;
        LinearLayoutCompat deliveryWarning = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id);
        if (deliveryWarning == null) {
            return missingView(view, id);
        }
        id = R.id.product_delivery_warning_text;
        TextView deliveryWarningText = (TextView) ViewBindings.findChildViewById(view, id);
        if (deliveryWarningText == null) {
            return missingView(view, id);
        }
        id = R.id.product_favorite;
        AppCompatImageView productFavorite = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (productFavorite == null) {
            return missingView(view, id);
        }
        id = R.id.product_firm;
        TextView productFirm = (TextView) ViewBindings.findChildViewById(view, id);
        if (productFirm == null) {
            return missingView(view, id);
        }
        id = R.id.product_gallery_notice;
        if ((TextView) ViewBindings.findChildViewById(view, id) == null) {
            return missingView(view, id);
        }
        id = R.id.product_image;
        AppCompatImageView productImage = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (productImage == null) {
            return missingView(view, id);
        }
        id = R.id.product_image_gallery_slider;
        ViewPager2 gallerySlider = (ViewPager2) ViewBindings.findChildViewById(view, id);
        if (gallerySlider == null) {
            return missingView(view, id);
        }
        id = R.id.product_image_gallery_slider_wrapper;
        if ((ConstraintLayout) ViewBindings.findChildViewById(view, id) == null) {
            return missingView(view, id);
        }
        id = R.id.product_kit_label;
        TextView kitLabel = (TextView) ViewBindings.findChildViewById(view, id);
        if (kitLabel == null) {
            return missingView(view, id);
        }
        id = R.id.product_label;
        TextView productLabel = (TextView) ViewBindings.findChildViewById(view, id);
        if (productLabel == null) {
            return missingView(view, id);
        }
        id = R.id.product_menu;
        RecyclerView menuList = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (menuList == null) {
            return missingView(view, id);
        }
        id = R.id.product_personal_discount_label;
        LinearLayoutCompat personalDiscountLabel = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id);
        if (personalDiscountLabel == null) {
            return missingView(view, id);
        }
        id = R.id.product_price;
        TextView productPrice = (TextView) ViewBindings.findChildViewById(view, id);
        if (productPrice == null) {
            return missingView(view, id);
        }
        id = R.id.product_price_wrapper;
        LinearLayoutCompat priceWrapper = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id);
        if (priceWrapper == null) {
            return missingView(view, id);
        }
        id = R.id.product_promocode;
        TextView promocode = (TextView) ViewBindings.findChildViewById(view, id);
        if (promocode == null) {
            return missingView(view, id);
        }
        id = R.id.product_recipe_warning;
        LinearLayoutCompat recipeWarning = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id);
        if (recipeWarning == null) {
            return missingView(view, id);
        }
        id = R.id.product_recipe_warning_text;
        if ((TextView) ViewBindings.findChildViewById(view, id) == null) {
            return missingView(view, id);
        }
        id = R.id.product_recommended;
        RecyclerView recommendedList = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (recommendedList == null) {
            return missingView(view, id);
        }
        id = R.id.product_recommended_show_all;
        TextView recommendedShowAll = (TextView) ViewBindings.findChildViewById(view, id);
        if (recommendedShowAll == null) {
            return missingView(view, id);
        }
        id = R.id.product_recommended_title;
        if ((TextView) ViewBindings.findChildViewById(view, id) == null) {
            return missingView(view, id);
        }
        id = R.id.product_recommended_title_wrapper;
        LinearLayoutCompat recommendedTitleWrapper = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id);
        if (recommendedTitleWrapper == null) {
            return missingView(view, id);
        }
        id = R.id.product_review_rating;
        AppCompatRatingBar reviewRating = (AppCompatRatingBar) ViewBindings.findChildViewById(view, id);
        if (reviewRating == null) {
            return missingView(view, id);
        }
        id = R.id.product_review_rating_count;
        TextView reviewRatingCount = (TextView) ViewBindings.findChildViewById(view, id);
        if (reviewRatingCount == null) {
            return missingView(view, id);
        }
        id = R.id.product_review_title;
        if ((TextView) ViewBindings.findChildViewById(view, id) == null) {
            return missingView(view, id);
        }
        id = R.id.product_review_wrapper;
        LinearLayoutCompat reviewWrapper = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id);
        if (reviewWrapper == null) {
            return missingView(view, id);
        }
        // The inflated layout's root is also cast to LinearLayoutCompat, and it becomes
        // binding.root, which onCreateView returns.
        LinearLayoutCompat root = (LinearLayoutCompat) view;
        id = R.id.product_root_wrapper;
        if ((LinearLayoutCompat) ViewBindings.findChildViewById(view, id) == null) {
            return missingView(view, id);
        }
        id = R.id.product_scroll;
        NestedScrollView productScroll = (NestedScrollView) ViewBindings.findChildViewById(view, id);
        if (productScroll == null) {
            return missingView(view, id);
        }
        id = R.id.product_sliders_wrapper;
        LinearLayoutCompat slidersWrapper = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id);
        if (slidersWrapper == null) {
            return missingView(view, id);
        }
        id = R.id.product_sphere_list;
        RecyclerView sphereList = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (sphereList == null) {
            return missingView(view, id);
        }
        id = R.id.product_sphere_title;
        if ((TextView) ViewBindings.findChildViewById(view, id) == null) {
            return missingView(view, id);
        }
        id = R.id.product_sphere_wrapper;
        LinearLayoutCompat sphereWrapper = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id);
        if (sphereWrapper == null) {
            return missingView(view, id);
        }
        id = R.id.product_title;
        TextView productTitle = (TextView) ViewBindings.findChildViewById(view, id);
        if (productTitle == null) {
            return missingView(view, id);
        }
        id = R.id.product_warning_message;
        LinearLayoutCompat warningMessage = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id);
        if (warningMessage == null) {
            return missingView(view, id);
        }
        id = R.id.product_warning_message_text;
        TextView warningMessageText = (TextView) ViewBindings.findChildViewById(view, id);
        if (warningMessageText == null) {
            return missingView(view, id);
        }
        id = R.id.product_warning_price;
        TextView warningPrice = (TextView) ViewBindings.findChildViewById(view, id);
        if (warningPrice == null) {
            return missingView(view, id);
        }
        id = R.id.sale_product_price;
        TextView saleProductPrice = (TextView) ViewBindings.findChildViewById(view, id);
        if (saleProductPrice == null) {
            return missingView(view, id);
        }
        id = R.id.single_kit_block_wrapper;
        View singleKitBlock = ViewBindings.findChildViewById(view, id);
        if (singleKitBlock == null) {
            return missingView(view, id);
        }
        RecyclerView singleKitItems = (RecyclerView) ViewBindings.findChildViewById(singleKitBlock, R.id.kit_items);
        if (singleKitItems == null) {
            return missingView(singleKitBlock, R.id.kit_items);
        }
        TextView singleKitTitle = (TextView) ViewBindings.findChildViewById(singleKitBlock, R.id.kit_title);
        if (singleKitTitle == null) {
            return missingView(singleKitBlock, R.id.kit_title);
        }
        LinearLayoutCompat singleKitRoot = (LinearLayoutCompat) singleKitBlock;
        SingleKitBlockBinding singleKitBlockBinding = new SingleKitBlockBinding(singleKitRoot, singleKitItems, singleKitTitle);
        id = R.id.tab_dots;
        TabLayout tabDots = (TabLayout) ViewBindings.findChildViewById(view, id);
        if (tabDots == null) {
            return missingView(view, id);
        }
        // The binding is assigned only after every lookup succeeded, so a partly built binding is
        // never stored. The argument order must match FragmentProductBinding's constructor.
        this.binding = new FragmentProductBinding(root, deliveryOstList, dividerEnd, dividerStart,
                discountCardImage, discountCardTitle, discountCardWrapper, errorFeedbackCall, expandableListView,
                giftBlockBanner, giftBlockBinding, kitBlockBinding, orderWarningWrapper, productAdLabel, analogsList,
                analogsShowAll, analogsTitleWrapper, brandImage, brandText, brandTitle,
                brandWrapper, cartButton, cartButtonWrapper, productDefer,
                deliveryWarning, deliveryWarningText, productFavorite, productFirm, productImage,
                gallerySlider, kitLabel, productLabel, menuList, personalDiscountLabel,
                productPrice, priceWrapper, promocode, recipeWarning,
                recommendedList, recommendedShowAll, recommendedTitleWrapper, reviewRating, reviewRatingCount,
                reviewWrapper, root, productScroll, slidersWrapper,
                sphereList, sphereWrapper, productTitle, warningMessage,
                warningMessageText, warningPrice, saleProductPrice, singleKitBlockBinding, tabDots);
        return binding.root;
    }

    /**
     * Declared to return View so callers can write return missingView(...), but it always throws.
     * Resources.getResourceName gives the package:type/name form of the id.
     */
    private static View missingView(View parent, int id) {
        throw new NullPointerException("Missing required view with ID: ".concat(parent.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroyView() {
        // super runs first, then the binding is dropped so the fragment keeps no views past its
        // view's life. getBinding returns null from here until the next onCreateView.
        super.onDestroyView();
        binding = null;
    }

    @Override
    public final void onPause() {
        // Leaving the screen hides the loader and cancels every request in this queue tagged
        // "ProductFragment". That includes requests queued by other ProductFragment instances that
        // use the same queue.
        super.onPause();
        FragmentActivity activity = getActivity();
        MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
        if (mainActivity != null) {
            mainActivity.hideLoading();
        }
        RequestQueue requestQueue = this.queue;
        if (requestQueue != null) {
            requestQueue.cancelAll("ProductFragment");
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // The whole body is wrapped so that checked exceptions, such as
        // UnsupportedEncodingException from URLEncoder.encode, are rethrown unchecked through
        // sneakyThrow.
        try {
            // Listens for "add_gift_to_cart_result" on the activity's fragment manager. The
            // listener is bound to the view lifecycle, so it goes away with the view.
            requireActivity().getSupportFragmentManager().setFragmentResultListener("add_gift_to_cart_result",
                    getViewLifecycleOwner(), new DeliveryResponseHandler(this, 0));
            productInfo = new ArrayList<>();
            productImageGallery = new ArrayList<>();
            // Clears the kit quantity and price statics left by an earlier product screen.
            // showQuantityOptions sets them again when this product's single-kit options arrive.
            ChooseDrugstoreFragment.singleKitCount = null;
            DeliveryStockAdapter.maxQuantity = null;
            DeliveryStockAdapter.priceFirst = null;
            DeliveryStockAdapter.priceSecond = null;
            DeliveryStockAdapter.priceThird = null;
            FragmentActivity activity = getActivity();
            MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
            if (mainActivity != null) {
                mainActivity.hideLoading();
            }
            FragmentActivity tabActivity = getActivity();
            MainActivity tabMainActivity = tabActivity instanceof MainActivity ? (MainActivity) tabActivity : null;
            if (tabMainActivity != null) {
                tabMainActivity.selectTab("Catalog", isAdded());
            }
            FragmentActivity headerActivity = getActivity();
            MainActivity headerMainActivity = headerActivity instanceof MainActivity ? (MainActivity) headerActivity : null;
            ToolbarController header = headerMainActivity != null ? headerMainActivity.getToolbarController() : null;
            if (header != null) {
                // The toolbar is reset, then set up for a product page: back shown, search and
                // cart hidden, share shown, and a placeholder title "..." that setupHeader later
                // replaces with the product name.
                header.reset();
            }
            if (header != null) {
                header.backVisible = true;
            }
            if (header != null) {
                header.searchHidden = true;
            }
            if (header != null) {
                header.cartHidden = true;
            }
            if (header != null) {
                header.titleView.setText("...");
            }
            if (header != null) {
                header.shareVisible = true;
            }
            // A product opened with an empty back stack has nothing to go back to, so the back
            // button is hidden and no back-press callback is added below.
            if (getParentFragmentManager().getBackStackEntryCount() == 0 && header != null) {
                header.backVisible = false;
            }
            if (isAdded()) {
                if (header != null) {
                    header.backButton.setOnClickListener(new ProductActionClickListener(this, 6));
                }
                if (getParentFragmentManager().getBackStackEntryCount() != 0) {
                    app.notification.CallbackListener callback = new app.notification.CallbackListener(8, this);
                    requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), callback);
                }
            }
            if (header != null) {
                header.attach(getActivity(), this);
            }
            // With no product id the screen backs out, unless the fragment manager's state is
            // already saved or the fragment is detached. Any exception from the back press is only
            // logged, and the code below still runs.
            if (productId.equals("") && !getParentFragmentManager().isStateSaved() && isAdded()) {
                try {
                    requireActivity().getOnBackPressedDispatcher().onBackPressed();
                } catch (Exception e) {
                    Log.i("AppError", "Back pressed exception " + e);
                }
            }
            Context applicationContext = requireActivity().getApplicationContext();
            // queue is assigned before the first request so that handleProductResponse and
            // bindProduct can add their follow-up requests to it.
            RequestQueue requestQueue = queue = app.callbacks2.QueueProvider.getInstance(applicationContext).getQueue();
            FragmentActivity loaderActivity = getActivity();
            MainActivity loaderMainActivity = loaderActivity instanceof MainActivity ? (MainActivity) loaderActivity : null;
            if (loaderMainActivity != null) {
                // The loader shown here is hidden by handleProductResponse, in its finally block
                // unless a follow-up request keeps it, or by onPause.
                loaderMainActivity.showLoading();
            }
            String id = productId;
            int locationId = AppUtils.getLocationId(requireActivity());
            String token = AppUtils.getTokenId(requireActivity());
            // Example: productId "123", location 5 and token "t" give
            // .../product-full-info/123?location=5&token=t&groupGift=1. &kladrId and &drugstoreId
            // are added when saved, &type=3 is always added, and then whichever of source,
            // sourceId and sourceKeyword are set.
            String url = UrlBuilder.concat("https://api.pharmacy.example/v2/product-full-info/", id,
                    "?location=", locationId, "&token=", token, "&groupGift=1");
            if (AppUtils.hasDeliveryAddress(requireContext())) {
                url = UrlBuilder.concat(url, "&kladrId=", PrefsHelper.getPreferences(requireContext()).getString("street_kladr_id", null));
            }
            String typedUrl = (AppUtils.hasDrugstoreSelected(requireContext())
                    ? UrlBuilder.concat(url, "&drugstoreId=", PrefsHelper.getPreferences(requireContext()).getString("drugstore_id", null)) : url)
                    .concat("&type=3");
            Integer sourceValue = source;
            if (sourceValue != null) {
                typedUrl = new StringBuilder(typedUrl).append("&source=").append(sourceValue).toString();
            }
            Integer sourceIdValue = sourceId;
            if (sourceIdValue != null) {
                typedUrl = new StringBuilder(typedUrl).append("&sourceId=").append(sourceIdValue).toString();
            }
            String keyword = sourceKeyword;
            // sourceKeyword is URL-encoded as UTF-8, so for example "eye drops" becomes
            // "eye+drops". An empty keyword is left out.
            String requestUrl = keyword != null && !keyword.equals("")
                    ? UrlBuilder.concat(typedUrl, "&sourceKeyword=", URLEncoder.encode(sourceKeyword, "utf-8")) : typedUrl;
            // The source fields are cleared right after use, so a later screen opened without them
            // sends none.
            source = null;
            sourceId = null;
            sourceKeyword = null;
            JSONObject body = new JSONObject();
            DeliveryResponseHandler listener = new DeliveryResponseHandler(this, 6);
            DeliveryResponseHandler errorListener = new DeliveryResponseHandler(this, 10);
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, requestUrl, body, listener, errorListener);
            boolean debug = AppConstants.debug;
            // 20 s timeout, no retries and a backoff multiplier of 1. The tag lets onPause cancel
            // the request.
            request.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0f));
            request.setTag("ProductFragment");
            requestQueue.add(request);
            // Volley delivers replies on the main thread, so this menu and its adapter exist
            // before handleProductResponse and updateProductMenu touch them, even though the
            // request was queued first.
            ArrayList list = productMenu = kotlin.collections.CollectionsKt.arrayListOf(new ProductMenuItem[]{new ProductMenuItem("Основное", 2,
                    R.id.product_image_gallery_slider_wrapper, true),
                    new ProductMenuItem("Стоимость", 1, R.id.product_price_wrapper,
                    false), new ProductMenuItem("Купить", 4, R.id.delivery_ost_list, false),
                    new ProductMenuItem("Отзывы", 1, R.id.product_review_wrapper, false),
                    new ProductMenuItem("Описание", 3, R.id.expandable_list_view, false)});
            ProxyWrapper menuListener = new ProxyWrapper((Object) this, false);
            Context context = requireContext();
            this.productMenuAdapter = new MultiTypeAdapter(list, menuListener, context, 24);
            LinearLayoutManager manager = new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false);
            binding.productMenu.setLayoutManager(manager);
            RecyclerView menuView = binding.productMenu;
            int dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.big_margin);
            Integer endMargin = getResources().getDimensionPixelSize(R.dimen.big_margin);
            menuView.addItemDecoration(new SpacingDecoration(dimensionPixelSize, endMargin, 0));
            RecyclerView menuAdapterView = binding.productMenu;
            menuAdapterView.setAdapter(productMenuAdapter);
            binding.productMenu.setVisibility(0);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Sets the buy area, price, warnings, icons and labels from product. The checks run in order
     * and later ones override earlier visibility; for example, the unavailable check further down
     * hides the cart, price, sphere and warning blocks whatever the address branch chose. The cart
     * button's first click handler is likewise replaced by later branches (supply request, support
     * phone, lens without a sphere).
     */
    public final void bindProduct() {
        binding.cartButton.setOnClickListener(new ProductActionClickListener(this, 11));
        // The layout, which the Kotlin card shares, starts the cart button and the error report hidden.
        binding.cartButtonWrapper.setVisibility(View.VISIBLE);
        boolean hasDeliveryAddress = AppUtils.hasDeliveryAddress(requireContext());
        // With a saved delivery address, the cart button and the pickup price are hidden. A
        // non-prescription product with a price gets the delivery list, filled by two requests:
        // the rare-product stock and the address's delivery warning, each with a 30 s timeout and
        // no retries. Otherwise the prescription message is shown.
        if (hasDeliveryAddress) {
            binding.cartButtonWrapper.setVisibility(8);
            binding.priceWrapper.setVisibility(8);
            if (!Objects.equals(product.isRecepture(), "1") && product.getPrice() != null
                    && !Objects.equals(product.getPrice(), "null")) {
                binding.deliveryOstList.setVisibility(0);
                queue.add(createRareProductRequest());
                RequestQueue requestQueue = queue;
                String url = UrlBuilder.concat("https://api.pharmacy.example/v2/delivery/warning-message?kladrId=", PrefsHelper.getPreferences(requireContext()).getString("street_kladr_id", null), "&token=", AppUtils.getTokenId(requireActivity()));
                JSONObject body = new JSONObject();
                DeliveryResponseHandler listener = new DeliveryResponseHandler(this, 7);
                SimpleCallbacks errorListener = new SimpleCallbacks(12);
                JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, body, listener, errorListener);
                boolean debug = AppConstants.debug;
                request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1.0f));
                request.setTag("ProductFragment");
                requestQueue.add(request);
            } else {
                binding.warningMessage.setVisibility(0);
                binding.warningMessageText.setText(product.getReceptureMessage());
            }
            // A rare product whose ostParts is not "1" overrides this: the delivery list is hidden
            // and "Sorry, this product is unavailable." is shown, even if the requests above were
            // already queued.
            if (Objects.equals(product.isRare(), "1") && !Objects.equals(product.getOstParts(), "1")) {
                binding.deliveryOstList.setVisibility(8);
                binding.warningMessage.setVisibility(0);
                binding.warningMessageText.setText("Извините, этот товар недоступен.");
            }
        } else {
            binding.cartButton.setText(product.getButtonLabel());
            // Without an address, a rare product with reserveHidden "0" and ostParts other than
            // "1" loses its price. Depending on drugstoreWithRare, it either offers a supply
            // request to a drugstore or turns the cart button into the bordered support phone
            // number. With ostParts "1", only the order warning is shown.
            if (Objects.equals(product.isRare(), "1") && Objects.equals(product.getReserveHidden(), "0")) {
                if (!Objects.equals(product.getOstParts(), "1")) {
                    binding.priceWrapper.setVisibility(8);
                    if (Objects.equals(product.getDrugstoreWithRare(), "1")) {
                        binding.warningPrice.setText("Данного товара нет в наличии, но вы можете сделать запрос на его поставку в нужную аптеку");
                        binding.cartButton.setOnClickListener(new ProductActionClickListener(this, 0));
                    } else {
                        binding.warningPrice.setText(R.string.product_rare_alert);
                        binding.cartButton.setText(AppState.supportPhone);
                        binding.cartButton.setBackground(requireContext().getDrawable(R.drawable.button_round_medium_border));
                        binding.cartButton.setBackgroundTintMode(PorterDuff.Mode.SCREEN);
                        binding.cartButton.setTextColor(requireContext().getColor(R.color.colorMainTheme));
                        binding.cartButton.setOnClickListener(new ProductActionClickListener(this, 1));
                    }
                } else {
                    binding.orderWarningWrapper.setVisibility(0);
                }
            } else {
                // A non-rare product, or a rare one with reserveHidden other than "0", keeps the
                // button label when reserveHidden is "1" and shows the order warning otherwise.
                if (Objects.equals(product.getReserveHidden(), "1")) {
                    binding.cartButton.setText(product.getButtonLabel());
                } else {
                    binding.orderWarningWrapper.setVisibility(0);
                }
            }
            if (product.getPrice() == null) {
                binding.priceWrapper.setVisibility(8);
            }
        }
        // A lens product with no chosen sphere gets a different click action and a disabled tint,
        // whichever handler was set above.
        if (product.getLenses() && selectedSphere == null) {
            binding.cartButton.setOnClickListener(new ProductActionClickListener(this, 2));
            binding.cartButton.setBackgroundTintList(ColorStateList.valueOf(requireContext().getColor(R.color.colorMainDisable)));
        }
        // The product is treated as unavailable when the price is missing or "null", or when
        // ostParts is "0", unless it is rare. For example, price "120" with ostParts "0" and
        // isRare "0" hides the buy area and shows the unavailable text.
        if ((product.getPrice() == null || Objects.equals(product.getPrice(), "null")
                || Objects.equals(product.getOstParts(), "0")) && !Objects.equals(product.isRare(), "1")) {
            binding.warningMessage.setVisibility(0);
            binding.warningMessageText.setText("Извините, этот товар недоступен.");
            binding.sphereWrapper.setVisibility(8);
            binding.deliveryWarning.setVisibility(8);
            binding.orderWarningWrapper.setVisibility(8);
            binding.cartButtonWrapper.setVisibility(8);
            binding.priceWrapper.setVisibility(8);
        }
        if (Objects.equals(product.isRecepture(), "1")) {
            binding.recipeWarning.setVisibility(0);
        }
        binding.productTitle.setText(AppUtils.decodeName(product.getName()));
        if (!Objects.equals(product.getFirm(), "null") && !Objects.equals(product.getFirm(), "")) {
            binding.productFirm.setText(product.getFirm());
        } else {
            binding.productFirm.setVisibility(8);
        }
        // Prices are shown only without a delivery address. A zero price leaves the layout's price
        // text as it is; otherwise the text reads "от " (from) plus AppUtils.formatPrice.
        // Double.parseDouble throws NumberFormatException for a non-numeric price, which ends up
        // in handleProductResponse's catch.
        if (!AppUtils.hasDeliveryAddress(requireContext())) {
            if (product.getPrice() != null && !Objects.equals(product.getPrice(), "null")
                    && !Objects.equals(product.getPrice(), "")) {
                String price = product.getPrice();
                if (!Intrinsics.areEqual(price != null ? Double.valueOf(Double.parseDouble(price)) : null, 0.0d)) {
                    String formatted = AppUtils.formatPrice(product.getPrice(), true);
                    binding.productPrice.setText("от ".concat(formatted));
                }
            }
            // A non-zero sale price is shown in the warning colour, and the text already in
            // productPrice is restyled as the old price: struck through, 75% size, dark colour,
            // normal typeface. For example, price "300" and sale "250" show "от " plus the
            // formatted 250, with the 300 line struck out.
            String salePrice = product.getSalePrice();
            if (salePrice != null && !salePrice.equals("null") && !salePrice.equals("")
                    && Double.parseDouble(salePrice) != 0.0) {
                binding.saleProductPrice.setVisibility(0);
                binding.saleProductPrice.setText("от ".concat(AppUtils.formatPrice(salePrice, true)));
                binding.saleProductPrice.setTextColor(requireContext().getColor(R.color.colorWarning));
                String oldPrice = binding.productPrice.getText().toString();
                SpannableString string = new SpannableString(oldPrice);
                string.setSpan(new StrikethroughSpan(), 0, oldPrice.length(), 33);
                string.setSpan(new RelativeSizeSpan(0.75F), 0, oldPrice.length(), 33);
                int color = requireContext().getColor(R.color.colorTextDark);
                string.setSpan(new ForegroundColorSpan(color), 0, oldPrice.length(), 33);
                binding.productPrice.setText(string);
                binding.productPrice.setTypeface(null, 0);
            }
        }
        // The defer icon is hidden when a delivery address is saved, but its image and listener
        // are still set below.
        if (AppUtils.hasDeliveryAddress(requireContext())) {
            binding.productDefer.setVisibility(8);
        }
        if (Objects.equals(product.getDefered(), "1")) {
            binding.productDefer.setImageResource(R.drawable.notification);
            binding.productDefer.setImageTintList(null);
        } else {
            binding.productDefer.setImageResource(R.drawable.notification_inactive);
            binding.productDefer.setImageTintList(ColorStateList.valueOf(requireContext().getColor(R.color.colorGrey)));
        }
        binding.productDefer.setOnClickListener(new ProductActionClickListener(this, 7));
        if (Objects.equals(product.getFavorite(), "1")) {
            binding.productFavorite.setImageResource(R.drawable.favorite);
            binding.productFavorite.setImageTintList(ColorStateList.valueOf(requireContext().getColor(R.color.colorWarning)));
        } else {
            binding.productFavorite.setImageResource(R.drawable.favorite_inactive);
            binding.productFavorite.setImageTintList(ColorStateList.valueOf(requireContext().getColor(R.color.colorGrey)));
        }
        binding.productFavorite.setOnClickListener(new ProductActionClickListener(this, 8));
        if (Objects.equals(product.getShowReview(), "1")) {
            binding.reviewWrapper.setVisibility(0);
            binding.reviewWrapper.setOnClickListener(new ProductActionClickListener(this, 3));
            RatingBar ratingBar = binding.reviewRating;
            // avgRating must be text that Float.parseFloat accepts; for example, "4.5" fills four
            // and a half stars. A bad value throws into handleProductResponse's catch.
            ratingBar.setRating(Float.parseFloat(product.getAvgRating()));
            binding.reviewRating.setVisibility(0);
            TextView ratingCount = binding.reviewRatingCount;
            ratingCount.setText(product.getReviewsCount());
            binding.reviewRatingCount.setVisibility(0);
        }
        if (product.getThumbnailCard() != null && !Objects.equals(product.getThumbnailCard(), "null")
                && !Objects.equals(product.getThumbnailCard(), "")) {
            binding.discountCardWrapper.setVisibility(0);
            TextView cardTitle = binding.discountCardTitle;
            cardTitle.setText(product.getCardTitle());
            // Glide loads the card thumbnail centred inside the view with no animation, tied to
            // this fragment's lifecycle.
            com.bumptech.glide.RequestManager requests = com.bumptech.glide.Glide.with(this);
            com.bumptech.glide.RequestBuilder request = (com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) requests.load(product.getThumbnailCard()).centerInside())
                    .dontAnimate();
            request.into(binding.discountCardImage);
            binding.discountCardWrapper.setOnClickListener(new ProductActionClickListener(this, 4));
        }
        TextView labelView = binding.productLabel;
        if (product.getLabel() != null && !Objects.equals(product.getLabel(), "null")
                && !Objects.equals(product.getLabel(), "")) {
            labelView.setVisibility(0);
            labelView.setText(product.getLabel());
        } else {
            labelView.setVisibility(8);
        }
        if (product.getLabelColor() != null && !Objects.equals(product.getLabelColor(), "null")
                && !Objects.equals(product.getLabelColor(), "")) {
            // Color.parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException
            // otherwise. The error is logged, and the label keeps its layout tint; the kit label
            // below works the same way.
            try {
                String labelColor = product.getLabelColor();
                labelView.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(labelColor)));
            } catch (Exception e) {
                Log.i("AppError", product.getLabelColor() + " is not a color");
            }
        }
        TextView kitLabelView = binding.kitLabel;
        if (product.getLabelKit() != null && !Objects.equals(product.getLabelKit(), "null")
                && !Objects.equals(product.getLabelKit(), "")) {
            kitLabelView.setVisibility(0);
            kitLabelView.setText(product.getLabelKit());
        } else {
            kitLabelView.setVisibility(8);
        }
        if (product.getLabelKitColor() != null && !Objects.equals(product.getLabelKitColor(), "null")
                && !Objects.equals(product.getLabelKitColor(), "")) {
            try {
                String labelKitColor = product.getLabelKitColor();
                kitLabelView.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(labelKitColor)));
            } catch (Exception e) {
                Log.i("AppError", product.getLabelKitColor() + " is not a color");
            }
        }
        View personalDiscountLabel = binding.personalDiscountLabel;
        // The personal discount label is only ever shown here, never hidden.
        if (product.getSegmentSale()) {
            personalDiscountLabel.setVisibility(0);
        }
        binding.errorFeedbackCall.setOnClickListener(new ProductActionClickListener(this, 5));
        binding.errorFeedbackCall.setVisibility(View.VISIBLE);
    }

    /**
     * Fills the kit block in its list form. The first block's title and subtitle head it, and a
     * blank one hides its view. The pager, dots, price and add button are hidden, and all blocks
     * go into a vertical list. An empty list leaves the block untouched.
     */
    public final void showKitBlocks(ArrayList list) {
        if (!list.isEmpty()) {
            TextView title = (TextView) binding.kitBlock.title;
            TextView subtitle = (TextView) binding.kitBlock.subtitle;
            View priceWrapper = (LinearLayoutCompat) binding.kitBlock.priceWrapper;
            View addButton = (Button) binding.kitBlock.addButton;
            View itemsSlider = (ViewPager2) binding.kitBlock.itemsSlider;
            View itemsSliderDots = (TabLayout) binding.kitBlock.itemsSliderDots;
            RecyclerView blocks = (RecyclerView) binding.kitBlock.blocks;
            View root = (LinearLayoutCompat) binding.kitBlock.root;
            DiscountBlock kit = (DiscountBlock) list.get(0);
            String kitTitle = kit.title;
            String kitSubtitle = kit.subtitle;
            priceWrapper.setVisibility(8);
            addButton.setVisibility(8);
            itemsSlider.setVisibility(8);
            itemsSliderDots.setVisibility(8);
            if (kitTitle != null && !kitTitle.equals("")) {
                title.setText(kitTitle);
            } else {
                title.setVisibility(8);
            }
            if (kitSubtitle != null && !kitSubtitle.equals("")) {
                subtitle.setText(kitSubtitle);
            } else {
                subtitle.setVisibility(8);
            }
            SectionAdapter adapter = new SectionAdapter(list, new KitClickListener(27, this), requireActivity(),
                    requireContext(), Objects.requireNonNull(getChildFragmentManager()), this);
            blocks.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
            // Nested scrolling is turned off so the list scrolls with the outer NestedScrollView.
            // Each call adds another item decoration.
            blocks.setNestedScrollingEnabled(false);
            blocks.addItemDecoration(new SpacingDecoration(requireContext().getResources().getDimensionPixelSize(R.dimen.medium_margin), 0));
            blocks.setAdapter(adapter);
            blocks.setVisibility(0);
            root.setVisibility(0);
        }
    }

    @Override
    public final void onHeaderStateChanged(boolean changed) {
        // Refreshes the delivery list when the header state changes; nothing happens while the
        // adapter is null.
        RecyclerView.Adapter adapter = this.deliveryAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Pager of discount kit products. hasLabel becomes true as soon as any product has a non-empty
     * label, and the adapter receives it. The kit id comes from the first of product's discount
     * kit ids, so that list must be non-empty; handleProductResponse queues the discount-kit
     * request only when it is.
     */
    public final void showKitItems(ViewPager2 pager, TabLayout layout, ArrayList list) {
        if (!list.isEmpty()) {
            int size = list.size();
            boolean hasLabel = false;
            for (int i = 0; i < size; i++) {
                if (((DiscountProduct) list.get(i)).label != null && !Objects.equals(((DiscountProduct) list.get(i)).label, "")) {
                    hasLabel = true;
                    break;
                }
            }
            Object firstKitId = product.getDiscountKitIds().get(0);
            // The id element is cast to Number and truncated by intValue, so for example 12.0
            // becomes 12.
            int kitId = ((Number) firstKitId).intValue();
            ItemsStateAdapter adapter = new ItemsStateAdapter(this, list, kitId, false, hasLabel);
            pager.setAdapter(adapter);
            // Pages sit 16 dp in from each side with clipping turned off, so neighbouring pages
            // show at the edges, and 8 dp apart. The offscreen limit equals the page count, so
            // every page stays created; since the list is non-empty, the limit is at least 1, as
            // ViewPager2 requires.
            int margin = AppUtils.dpToPx(8, requireContext());
            pager.setPageTransformer(new androidx.viewpager2.widget.MarginPageTransformer(margin));
            pager.setClipToPadding(false);
            pager.setClipChildren(false);
            pager.setPadding(AppUtils.dpToPx(16, requireContext()), 0, AppUtils.dpToPx(16, requireContext()), 0);
            pager.setOffscreenPageLimit(list.size());
            pager.setVisibility(0);
            PageCallbacks callback = new PageCallbacks(2, adapter);
            pager.registerOnPageChangeCallback(callback);
            // Dots are shown only for two or more items.
            if (list.size() > 1) {
                layout.setVisibility(0);
                SimpleCallbacks strategy = new SimpleCallbacks(11);
                new com.google.android.material.tabs.TabLayoutMediator(layout, pager, strategy).attach();
            }
        }
    }

    /**
     * Binds productInfo to the expandable description list with no group or child indicators and 2
     * px transparent dividers. It must run after productInfo is filled. It then adds a pre-draw
     * listener that receives this fragment and scrolls to the top (33 is View.FOCUS_UP).
     */
    public final void setupProductInfo() {
        Context context = requireContext();
        ArrayList info = this.productInfo;
        FragmentActivity activity = requireActivity();
        FragmentManager manager = requireActivity().getSupportFragmentManager();
        app.cart.ProductInfoExpandableAdapter adapter = new app.cart.ProductInfoExpandableAdapter(context, info, activity, manager);
        binding.expandableListView.setGroupIndicator(null);
        binding.expandableListView.setChildIndicator(null);
        binding.expandableListView.setChildDivider(requireContext().getDrawable(R.color.colorTransparent));
        binding.expandableListView.setDivider(requireContext().getDrawable(R.color.colorTransparent));
        binding.expandableListView.setDividerHeight(2);
        binding.expandableListView.setAdapter(adapter);
        binding.expandableListView.setOnGroupClickListener(new GroupClickListener());
        binding.productRoot.getViewTreeObserver().addOnPreDrawListener(new app.listeners.PreDrawListener(1, this));
        binding.productScroll.fullScroll(33);
    }

    /**
     * Shows single-kit options as horizontal chips and preselects the first option whose quantity
     * is exactly 1. That option's quantity and three prices are written to
     * ChooseDrugstoreFragment.singleKitCount and to DeliveryStockAdapter's statics, then the
     * delivery list is refreshed. For example, quantities [3, 1, 1] pick index 1. With no option
     * of quantity 1, the statics keep the nulls that onViewCreated set.
     */
    public final void showQuantityOptions(RecyclerView view, ArrayList list) {
        ValueHolder listener = new ValueHolder(this);
        Context context = requireContext();
        OrderItemAdapter adapter = new OrderItemAdapter(list, (Object) listener, context, 3);
        requireContext();
        view.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        int dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.small_margin);
        view.addItemDecoration(new SpacingDecoration(dimensionPixelSize, 3));
        view.setAdapter(adapter);
        int size = list.size();
        for (int i = 0; i < size; i++) {
            Integer quantity = ((KitOption) list.get(i)).quantity;
            if (quantity == null || quantity.intValue() != 1) {
                continue;
            }
            Integer selectedQuantity = ((KitOption) list.get(i)).quantity;
            Double price = ((KitOption) list.get(i)).firstPrice;
            Double salePrice = ((KitOption) list.get(i)).secondPrice;
            Double discount = ((KitOption) list.get(i)).thirdPrice;
            ChooseDrugstoreFragment.singleKitCount = selectedQuantity;
            DeliveryStockAdapter.maxQuantity = selectedQuantity;
            DeliveryStockAdapter.priceFirst = price;
            DeliveryStockAdapter.priceSecond = salePrice;
            DeliveryStockAdapter.priceThird = discount;
            RecyclerView.Adapter delivery = this.deliveryAdapter;
            if (delivery != null) {
                delivery.notifyDataSetChanged();
            }
            break;
        }
    }

    /**
     * Gallery pages are fragments managed by the child fragment manager and this fragment's
     * lifecycle. Dots are attached only for two or more images; if TabLayoutMediator fails, the
     * dots are hidden and "could not show dots" is logged.
     */
    public final void setupGallery() {
        FragmentManager manager = getChildFragmentManager();
        ViewPager2 pager = binding.gallerySlider;
        androidx.lifecycle.Lifecycle fragmentLifecycle = getLifecycle();
        int size = productImageGallery.size();
        pager.setAdapter(new GalleryPagerAdapter(manager, fragmentLifecycle, size, productImageGallery, true));
        if (productImageGallery.size() > 1) {
            try {
                binding.tabDots.setVisibility(0);
                TabLayout tabDots = binding.tabDots;
                ViewPager2 gallerySlider = binding.gallerySlider;
                SimpleCallbacks strategy = new SimpleCallbacks(11);
                new com.google.android.material.tabs.TabLayoutMediator(tabDots, gallerySlider, strategy).attach();
            } catch (Exception e) {
                binding.tabDots.setVisibility(8);
                Log.i("AppError", "Не удалось вывести dots");
            }
        }
    }

    /**
     * Builds product cards from a JSON array for one slider. Type 1 stores them as recommendations
     * and type 2 as analogs, each with its own SectionAdapter and click listener. Any other type
     * builds the cards but attaches no adapter. An empty array leaves the slider untouched. A
     * JSONException from getJSONObject is rethrown unchecked through sneakyThrow.
     */
    public final void showSlider(JSONArray array, int type, LinearLayoutCompat titleWrapper, RecyclerView view, TextView showAll) {
        try {
            ArrayList list = new ArrayList<>();
            if (array.length() > 0) {
                int length = array.length();
                for (int i = 0; i < length; i++) {
                    JSONObject jsonObject = array.getJSONObject(i);
                    String id = jsonObject.optString("id");
                    String imagePath = AppUtils.optStringOrNull(jsonObject, "imagePath");
                    String name = AppUtils.optStringOrNull(jsonObject, "name");
                    String firm = AppUtils.optStringOrNull(jsonObject, "firm");
                    // Defaults when keys are absent: price and salePrice 0.0, avgRating 0, and
                    // flags false. isRare, recepture and favorite are true only when the value
                    // reads as the int 1, while lenses and segmentSale are read as booleans.
                    Double price = jsonObject.optDouble("price", 0.0);
                    String label = AppUtils.optStringOrNull(jsonObject, "label");
                    String labelColor = AppUtils.optStringOrNull(jsonObject, "labelColor");
                    String labelKit = AppUtils.optStringOrNull(jsonObject, "labelKit");
                    String labelKitColor = AppUtils.optStringOrNull(jsonObject, "labelKitColor");
                    Product card = new Product(id, imagePath, name, firm, price, label, labelColor, labelKit,
                            labelKitColor);
                    card.labelGift = AppUtils.optStringOrNull(jsonObject, "labelGift");
                    card.messageGift = AppUtils.optStringOrNull(jsonObject, "messageGift");
                    card.giftPriceString = AppUtils.optStringOrNull(jsonObject, "giftPriceString");
                    AppUtils.optStringOrNull(jsonObject, "cardTitle");
                    card.salePrice = jsonObject.optDouble("salePrice", 0.0);
                    card.isRare = jsonObject.optInt("isRare") == 1;
                    card.recepture = jsonObject.optInt("recepture") == 1;
                    card.lenses = jsonObject.optBoolean("lenses");
                    card.favorite = jsonObject.optInt("favorite") == 1;
                    card.avgRating = jsonObject.optInt("avgRating", 0);
                    card.saleTitle = jsonObject.optString("saleTitle", "");
                    card.saleNumber = AppUtils.optIntOrNull(jsonObject, "saleNumber");
                    card.adLabelHint = AppUtils.optStringOrNull(jsonObject, "adLabelHint");
                    card.segmentSale = jsonObject.optBoolean("segmentSale");
                    list.add(card);
                }
                if (type != 1) {
                    if (type == 2) {
                        analogs = list;
                        ResourceHub listener = new ResourceHub(this);
                        Context context = requireContext();
                        FragmentManager manager = requireActivity().getSupportFragmentManager();
                        this.analogSliderAdapter = new SectionAdapter(list, listener, context, manager);
                    }
                } else {
                    recommendations = list;
                    RecommendationClickListener listener = new RecommendationClickListener(25, this);
                    Context context = requireContext();
                    FragmentManager manager = requireActivity().getSupportFragmentManager();
                    this.recommendedSliderAdapter = new SectionAdapter(list, listener, context, manager);
                }
                requireContext();
                view.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
                int bigMargin = requireContext().getResources().getDimensionPixelSize(R.dimen.big_margin);
                int smallMargin = requireContext().getResources().getDimensionPixelSize(R.dimen.small_margin);
                // Each call adds another item decoration to this list.
                view.addItemDecoration(new SpacingDecoration(smallMargin, bigMargin, 0));
                if (type != 1) {
                    if (type == 2) {
                        view.setAdapter(analogSliderAdapter);
                    }
                } else {
                    view.setAdapter(recommendedSliderAdapter);
                }
                titleWrapper.setVisibility(0);
                view.setVisibility(0);
                binding.slidersWrapper.setVisibility(0);
                // The "show all" text is underlined along its whole length. The click listener,
                // created with this slider's type, goes on the title row rather than on the text.
                String text = requireContext().getString(R.string.show_all_label);
                SpannableString underlined = new SpannableString(text);
                underlined.setSpan(new UnderlineSpan(), 0, underlined.length(), 0);
                showAll.setText(underlined);
                titleWrapper.setOnClickListener(new ShowAllClickListener(type, this));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns null before onCreateView finishes and after onDestroyView.
     */
    public final FragmentProductBinding getBinding() {
        return binding;
    }

    /**
     * Shows the loader as a side effect of building the request, so handleProductResponse must
     * leave the loader up (keepLoader) once this request is queued. It is a plain-string GET with
     * a 20 s timeout and no retries, tagged so that onPause can cancel it.
     */
    public final StringRequest createDiscountKitRequest(String url) {
        FragmentActivity activity = getActivity();
        MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
        if (mainActivity != null) {
            mainActivity.showLoading();
        }
        DeliveryResponseHandler listener = new DeliveryResponseHandler(this, 1);
        DeliveryResponseHandler errorListener = new DeliveryResponseHandler(this, 2);
        StringRequest request = new StringRequest(Request.Method.GET, url, listener, errorListener);
        boolean debug = AppConstants.debug;
        request.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0f));
        request.setTag("ProductFragment");
        return request;
    }

    /**
     * The reply goes to ResponseDispatcher together with the isGift text, and errors go to
     * DeliveryResponseHandler. Like the kit requests, it shows the loader as soon as it is
     * created.
     */
    public final JsonObjectRequest createGiftRequest(String url, String isGift) {
        FragmentActivity activity = getActivity();
        MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
        if (mainActivity != null) {
            mainActivity.showLoading();
        }
        JSONObject body = new JSONObject();
        ResponseDispatcher listener = new ResponseDispatcher(this, 21, isGift);
        DeliveryResponseHandler errorListener = new DeliveryResponseHandler(this, 3);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, body, listener, errorListener);
        boolean debug = AppConstants.debug;
        request.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0f));
        request.setTag("ProductFragment");
        return request;
    }

    /**
     * Always adds kladrId; bindProduct calls this only when a delivery address is saved.
     * drugstoreId is added when a drugstore is chosen, and &sphere= when selectedSphere is
     * non-empty. Unlike the kit and gift requests, it does not show the loader. It uses a 30 s
     * timeout with no retries.
     */
    public final StringRequest createRareProductRequest() {
        String id = productId;
        int locationId = AppUtils.getLocationId(requireActivity());
        String token = AppUtils.getTokenId(requireActivity());
        String url = UrlBuilder.concat(UrlBuilder.concat("https://api.pharmacy.example/v2/product-with-rare/", id,
                "?location=", locationId, "&token=", token, "&groupGift=1"), "&kladrId=", PrefsHelper.getPreferences(requireContext()).getString("street_kladr_id", null));
        if (AppUtils.hasDrugstoreSelected(requireContext())) {
            url = UrlBuilder.concat(url, "&drugstoreId=", PrefsHelper.getPreferences(requireContext()).getString("drugstore_id", null));
        }
        String sphere = selectedSphere;
        String requestUrl = sphere != null && !sphere.equals("") ? UrlBuilder.concat(url, "&sphere=", selectedSphere) : url;
        DeliveryResponseHandler listener = new DeliveryResponseHandler(this, 4);
        DeliveryResponseHandler errorListener = new DeliveryResponseHandler(this, 5);
        StringRequest request = new StringRequest(Request.Method.GET, requestUrl, listener, errorListener);
        boolean debug = AppConstants.debug;
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1.0f));
        request.setTag("ProductFragment");
        return request;
    }

    /**
     * Same setup as createDiscountKitRequest, except the body is parsed as a JSON object: it shows
     * the loader, uses a 20 s timeout with no retries and carries the "ProductFragment" tag.
     */
    public final JsonObjectRequest createSingleKitRequest(String url) {
        FragmentActivity activity = getActivity();
        MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
        if (mainActivity != null) {
            mainActivity.showLoading();
        }
        JSONObject body = new JSONObject();
        DeliveryResponseHandler listener = new DeliveryResponseHandler(this, 11);
        DeliveryResponseHandler errorListener = new DeliveryResponseHandler(this, 12);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, body, listener, errorListener);
        boolean debug = AppConstants.debug;
        request.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0f));
        request.setTag("ProductFragment");
        return request;
    }

    /**
     * Fills the statics the drugstore chooser reads, then opens CatalogFragment2 on the back stack
     * under "ChooseDrugstoreFragment". The product is recorded as the rare product with no
     * discount kit. A CatalogItem with the current single-kit count (null when none was chosen) is
     * appended to CatalogFragment2.cachedItems, which grows by one with each call. product must
     * already be parsed, because its name is read.
     */
    public final void showDrugstores(String id) {
        CatalogFragment2.selectedTab = 0;
        CatalogFragment2.pharmacyName = product.getName();
        String previousProductId = ChooseDrugstoreFragment.rareProductId;
        ChooseDrugstoreFragment.rareProductId = id;
        ChooseDrugstoreFragment.discountKitId = "";
        ArrayList selections = CatalogFragment2.cachedItems;
        Integer quantity = ChooseDrugstoreFragment.singleKitCount;
        String name = product.getName();
        selections.add(new CatalogItem(quantity, "product", id, name));
        FragmentManager manager = getParentFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.setTransition(4097);
        transaction.replace(R.id.content_wrapper, new CatalogFragment2(), null);
        transaction.addToBackStack("ChooseDrugstoreFragment");
        transaction.commit();
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so the compiler asks for no throws
        // clause. The cast is erased at runtime, so the original Throwable leaves unchanged. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

    /** The name under which DeliveryResponseHandler (the rare-info reply, kinds 8 and 9) calls openDrugstoresForProduct. */
    public final void setupBuyButton() {
        openDrugstoresForProduct();
    }

    /** The name under which DeliveryResponseHandler kind 0 (the gift dialog's result) calls onHeaderStateChanged. */
    public final void onPageVisibilityChanged(boolean changed) {
        onHeaderStateChanged(changed);
    }

    /** The name under which DeliveryResponseHandler calls showKitItems (the discount kits' pager). */
    public final void setupDiscountProducts(ViewPager2 pager, TabLayout layout, ArrayList list) {
        showKitItems(pager, layout, list);
    }

    /** The name under which DeliveryResponseHandler calls showKitBlocks (the discount kit blocks). */
    public final void showDiscountBlocks(ArrayList list) {
        showKitBlocks(list);
    }

    /** The name under which DeliveryResponseHandler calls showQuantityOptions (the single kits' chips). */
    public final void setupPriceChips(RecyclerView view, ArrayList list) {
        showQuantityOptions(view, list);
    }

    /** The name under which DeliveryResponseHandler kind 6 (the product answer) calls handleProductResponse. */
    public static final void onProductResponse(ProductFragment fragment, JSONObject response) {
        handleProductResponse(fragment, response);
    }
}

/**
 * Opens the product screen in a transaction that the caller has begun (with its transition set):
 * a new ProductFragment replaces the container's screen under tag, on the back stack, committed.
 * The product lists call it once they have stored the product's id (prepareProductScreen).
 */
final class TransactionHelper {
    /**
     * Holds static helpers only and is never instantiated.
     */
    private TransactionHelper() {
    }

    static void replace(FragmentTransaction transaction, int containerId, Bundle args, String tag) {
        // The FragmentManager creates the ProductFragment from its class, which needs the public
        // no-argument constructor; args is null when called from openProduct. The back-stack entry
        // takes the same name as the tag. commit() runs later on the main thread and throws
        // IllegalStateException once the host's state is saved.
        transaction.replace(containerId, ProductFragment.class, args, tag);
        transaction.addToBackStack(tag);
        transaction.commit();
    }

    /** The name under which the list click listeners (ActionClickListener2) call replace. */
    static void commit(FragmentTransaction transaction, int containerId, Bundle args, String tag) {
        replace(transaction, containerId, args, tag);
    }

    /** The name under which the search tips' product click (ActionClickListener kind 18) calls replace. */
    static void replaceWithTag(FragmentTransaction transaction, int containerId, Bundle args, String tag) {
        replace(transaction, containerId, args, tag);
    }

}
