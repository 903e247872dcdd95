/*
 * Shows a modal dialog that offers a gift alongside a stock item and writes the chosen products
 * into the cart database. The dialog's working state lives in static fields: the item, the gift
 * list, the text templates and the mode flags. onStart reads that state to fill the price texts,
 * banners and gift slider, and it opens the CartDatabase handle that every cart method needs.
 * addItemToCart checks per-row stock caps and the per-product cart limit and inserts the selected
 * gift, then calls completeGiftFlow. completeGiftFlow inserts the base item, notifies the
 * listener, resets the static state and dismisses the dialog. addCartItem performs each insert and
 * updates the cart badge, while setBannerFields fills one banner card from raw values.
 */
package unnamed;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import app.helpers.AppUtilsKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;
import app.database.CartDatabase;
import app.collections.CollectionUtils;


import androidx.fragment.app.FragmentActivity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Every instance shares the static fields below, so all instances see the same item, gifts and
 * selection. completeGiftFlow resets all of them except currencySymbol.
 */
public final class GiftChooseDialog extends BaseDialogFragment {

    /**
     * Null when the no-argument constructor is used; completeGiftFlow checks for null before
     * calling onGiftFlowComplete.
     */
    public final CartActionsListener listener;

    /**
     * Set only when onCreateView finds every required view, and cleared in onDestroyView, so code
     * that reads it must run while the view exists.
     */
    public DeliveryEditBinding binding;

    /**
     * Created in onStart. Each cart method reads it first and throws an uninitialized-property
     * exception if it is still null.
     */
    public CartDatabase dbHandler;

    /**
     * Built only when more than one gift is offered.
     */
    public GiftSliderAdapter giftSliderAdapter;
    /**
     * The stock item the dialog is about. When it is null, onStart shows an error toast and
     * dismisses without wiring the buttons.
     */
    public static StockItem currentItem;
    /**
     * Raw list whose elements are cast to GiftItem wherever they are read. completeGiftFlow
     * replaces it with a new empty list rather than clearing it.
     */
    public static ArrayList giftItems = new ArrayList();
    /**
     * Id of the chosen gift, matched against GiftItem.id in addItemToCart. onStart sets it
     * automatically when the list holds exactly one gift.
     */
    public static Integer selectedGiftId;
    /**
     * Only the value "1" is tested here, and it makes onStart fill the current-item banner. The
     * value is also handed to the slider adapter.
     */
    public static String giftMode = "0";
    /**
     * Template for the title line. A null, empty or literal "null" value leaves the title as laid
     * out.
     */
    public static String priceText;
    /**
     * Template for the first message line; that line is shown only when this holds real text.
     */
    public static String oldPriceText;
    /**
     * Template for the second message line; that line is shown only when this holds real text.
     */
    public static String discountText;
    /**
     * Passed with each template to highlightSubstring. Unlike the other static fields it survives
     * the reset in completeGiftFlow.
     */
    public static String currencySymbol = "";
    /**
     * When true, the base item is counted and inserted along with any gift. When false, only the
     * gift is counted and inserted.
     */
    public static boolean addMode = true;


    /**
     * Leaves listener null, so finishing the flow notifies nobody.
     */
    public GiftChooseDialog() {
        this(null);
    }
    public GiftChooseDialog(CartActionsListener listener) {
        this.listener = listener;
    }

    /**
     * Inflates modal_gift_choose and looks up each required child in a fixed order. The first
     * lookup that returns null ends the chain: its id is logged by resource name and null is
     * returned, which leaves binding null. The DeliveryEditBinding is built and the root returned
     * only when every view is found.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the dialog fragment attaches the returned root itself.
        View inflate = inflater.inflate(R.layout.modal_gift_choose, container, false);

        // i holds the id of the view currently being checked so the failure path can name it. Each
        // else branch reassigns it for the same reason.
        int i = R.id.gift_apply;
        Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.gift_apply);
        if (button != null) {
            i = R.id.gift_current_item;
            View currentItemView = ViewBindings.findChildViewById(inflate, R.id.gift_current_item);
            if (currentItemView != null) {
                BannerViewBinding currentItemBinding = BannerViewBinding.bind(currentItemView);
                View giftItemView = ViewBindings.findChildViewById(inflate, R.id.gift_item);
                if (giftItemView != null) {
                    BannerViewBinding giftItemBinding = BannerViewBinding.bind(giftItemView);
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.gift_items_slider);
                    if (recyclerView != null) {
                        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.gift_message_1);
                        if (textView != null) {
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.gift_message_2);
                            if (textView2 != null) {
                                Button button2 = (Button) ViewBindings.findChildViewById(inflate, R.id.gift_skip);
                                if (button2 != null) {
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.gift_warning);
                                    if (textView3 != null) {
                                        AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.modal_backdrop);
                                        if (imageView != null) {
                                            AppCompatImageView ivClose = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.modal_close);
                                            if (ivClose != null) {
                                                CardView cardView = (CardView) ViewBindings.findChildViewById(inflate, R.id.modal_content);
                                                if (cardView != null) {
                                                    LinearLayoutCompat llGiftContent = (LinearLayoutCompat) ViewBindings.findChildViewById(inflate, R.id.modal_gift_content);
                                                    if (llGiftContent != null) {
                                                        NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(inflate, R.id.modal_scroll);
                                                        if (nestedScrollView != null) {
                                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.modal_title);
                                                            if (textView4 != null) {
                                                                LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(inflate, R.id.modal_title_wrapper);
                                                                if (linearLayoutCompat != null) {

                                                                    // This cast requires the layout's root element to be
                                                                    // a LinearLayoutCompat.
                                                                    LinearLayoutCompat root = (LinearLayoutCompat) inflate;
                                                                    // onStart reads these views back through fields such
                                                                    // as applyButton, itemsSlider, warning and the two
                                                                    // banner bindings.
                                                                    this.binding = new DeliveryEditBinding(
                                                                            root,
                                                                            button,
                                                                            currentItemBinding,
                                                                            giftItemBinding,
                                                                            recyclerView,
                                                                            textView,
                                                                            textView2,
                                                                            button2,
                                                                            textView3,
                                                                            imageView,
                                                                            ivClose,
                                                                            cardView,
                                                                            nestedScrollView,
                                                                            textView4
                                                                    );

                                                                    return root;
                                                                } else {

                                                                    i = R.id.modal_title_wrapper;
                                                                }
                                                            } else {

                                                                i = R.id.modal_title;
                                                            }
                                                        } else {

                                                            i = R.id.modal_scroll;
                                                        }
                                                    } else {

                                                        i = R.id.modal_gift_content;
                                                    }
                                                } else {

                                                    i = R.id.modal_content;
                                                }
                                            } else {

                                                i = R.id.modal_close;
                                            }
                                        } else {

                                            i = R.id.modal_backdrop;
                                        }
                                    } else {

                                        i = R.id.gift_warning;
                                    }
                                } else {

                                    i = R.id.gift_skip;
                                }
                            } else {

                                i = R.id.gift_message_2;
                            }
                        } else {

                            i = R.id.gift_message_1;
                        }
                    } else {

                        i = R.id.gift_items_slider;
                    }
                } else {

                    i = R.id.gift_item;
                }
            }
        } else {
            i = R.id.gift_apply;
        }
        // getResourceName turns the numeric id into its resource name, making the log message
        // readable.
        String resourceName = inflate.getResources().getResourceName(i);
        DebugLogger.logError("Missing required view with ID: ".concat(resourceName));
        return null;
    }

    /**
     * Dropping binding here releases the view references once the view is destroyed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * Everything in this method depends on the static state already being in place. The cart
     * handle is opened before that state is checked, so the buttons and gift checks below can use
     * it.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // Applies the shared sheet setup helper to this dialog's root layout.
        RetryDelays.setupDialogSheet$default(dialog, (LinearLayoutCompat) binding.root, 0, 14);
        Dialog dialog2 = getDialog();
        // Touching outside cancels the dialog. The close icon and backdrop then go through
        // ModeClickListener with the distinct codes 0 and 1, and the card and scroll view get
        // their own ClickHandler3.
        dialog2.setCanceledOnTouchOutside(true);
        ((AppCompatImageView) binding.closeButton).setOnClickListener(new ModeClickListener(this, 0));
        ((AppCompatImageView) binding.backdrop).setOnClickListener(new ModeClickListener(this, 1));
        ((CardView) binding.content).setOnClickListener(new ClickHandler3(1));
        ((NestedScrollView) binding.scroll).setOnClickListener(new ClickHandler3(1));
        Context requireContext = requireContext();
        // A new handle is opened on every start; the file name and version are passed straight to
        // CartDatabase.
        dbHandler = new CartDatabase(requireContext, "orderDB.db", null, 15);
        StockItem item = currentItem;
        if (item != null) {
            String str = priceText;
            if (str != null) {
                // The text "null" is treated like a missing value, the same rule setBannerFields
                // applies to its strings.
                if (!str.equals("null") && !Intrinsics.areEqual(priceText, "")) {
                    ((TextView) binding.title).setText(
                            AppUtilsKt.highlightSubstring(
                                    String.valueOf(priceText),
                                    "%price%",
                                    currencySymbol,
                                    1,
                                    requireContext()
                            )
                    );
                }
            }
            // Unlike the title, each message line is also made visible here, so it stays hidden or
            // shown as laid out unless its template has real text.
            String str2 = oldPriceText;
            if (str2 != null) {
                if (!str2.equals("null") && !Intrinsics.areEqual(oldPriceText, "")) {
                    ((TextView) binding.firstMessage).setText(
                            AppUtilsKt.highlightSubstring(
                                    String.valueOf(oldPriceText),
                                    "%price%",
                                    currencySymbol,
                                    1,
                                    requireContext()
                            )
                    );
                    ((TextView) binding.firstMessage).setVisibility(View.VISIBLE);
                }
            }
            // Same rule as the first message line, applied to the second.
            String str3 = discountText;
            if (str3 != null) {
                if (!str3.equals("null") && !Intrinsics.areEqual(discountText, "")) {
                    ((TextView) binding.secondMessage).setText(
                            AppUtilsKt.highlightSubstring(
                                    String.valueOf(discountText),
                                    "%price%",
                                    currencySymbol,
                                    1,
                                    requireContext()
                            )
                    );
                    ((TextView) binding.secondMessage).setVisibility(View.VISIBLE);
                }
            }
            // In banner mode the current item's banner is filled. Note the slots: the unit slot
            // receives item.description and the colour slot receives item.statusText.
            boolean bannerMode = Intrinsics.areEqual(giftMode, "1");

            if (bannerMode) {
                BannerViewBinding binding = (BannerViewBinding) this.binding.currentItemBanner;
                ShapeableImageView ivThumbnail = (ShapeableImageView) binding.ivThumbnail;
                TextView tvCount = (TextView) binding.tvCount;
                TextView tvOldPrice = (TextView) binding.tvOldPrice;
                TextView tvPrice = (TextView) binding.tvPrice;
                TextView tvTitle = (TextView) binding.tvTitle;
                TextView tvUnit = (TextView) binding.tvUnit;

                setBannerFields(
                        binding,
                        ivThumbnail,
                        tvCount,
                        tvOldPrice,
                        tvPrice,
                        tvTitle,
                        tvUnit,
                        item.image,
                        item.title,
                        item.price,
                        item.oldPrice,
                        item.description,
                        item.statusText
                );
            }

            // Three cases. More than one gift shows a horizontal slider; exactly one fills the
            // gift banner and preselects it. An empty list shows neither and leaves the apply
            // button as laid out.
            if (giftItems.size() > 1) {
                // Pass gift items and context to adapter
                giftSliderAdapter = new GiftSliderAdapter(
                        giftItems,
                        new ConfirmAction(4, this),
                        requireContext(),
                        giftMode  // Pass gift mode
                );

                RecyclerView recyclerView = (RecyclerView) binding.itemsSlider;
                requireContext();
                // Orientation 0 is LinearLayoutManager.HORIZONTAL, and false keeps the items in
                // normal rather than reversed order.
                recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 0, false));

                ((RecyclerView) binding.itemsSlider).setAdapter(giftSliderAdapter);

                RecyclerView recyclerView2 = (RecyclerView) binding.itemsSlider;
                int gapLarge = getResources().getDimensionPixelSize(R.dimen.big_margin);
                int gapSmall = getResources().getDimensionPixelSize(R.dimen.small_margin);
                // The spacing passed to h is built from the big and small margin dimensions.
                recyclerView2.h(new SpacingDecoration(gapLarge, gapSmall, 1));

                ((RecyclerView) binding.itemsSlider).setVisibility(View.VISIBLE);

            } else if (giftItems.size() == 1) {
                BannerViewBinding binding2 = (BannerViewBinding) this.binding.giftItemBanner;
                ShapeableImageView ivThumbnail2 = (ShapeableImageView) binding2.ivThumbnail;
                TextView tvCount2 = (TextView) binding2.tvCount;
                TextView tvOldPrice2 = (TextView) binding2.tvOldPrice;
                TextView tvPrice2 = (TextView) binding2.tvPrice;
                TextView tvTitle2 = (TextView) binding2.tvTitle;
                TextView tvUnit2 = (TextView) binding2.tvUnit;

                // With exactly one gift, the first element is the only one.
                GiftItem firstGift = (GiftItem) giftItems.get(0);

                setBannerFields(
                        binding2,
                        ivThumbnail2,
                        tvCount2,
                        tvOldPrice2,
                        tvPrice2,
                        tvTitle2,
                        tvUnit2,
                        firstGift.image,
                        firstGift.title,
                        firstGift.price,
                        firstGift.oldPrice,
                        firstGift.badgeColor,
                        firstGift.extraInfo
                );

                // Preselecting the sole gift lets apply work without a slider choice, which is why
                // the button is tinted with the theme colour and enabled right after.
                selectedGiftId = firstGift.id;

                ((Button) binding.applyButton).setBackgroundTintList(ColorStateList.valueOf(
                        requireContext().getColor(R.color.colorMainTheme)
                ));

                ((Button) binding.applyButton).setEnabled(true);

                ((Button) binding.applyButton).setClickable(true);
            }

            // Shows the warning as soon as any offered gift matches an existing cart row by id,
            // product id and price. The break stops the scan at the first match. This loop relies
            // on dbHandler having been set earlier in this method.
            for (Object giftItem2 : giftItems) {

                GiftItem gift = (GiftItem) giftItem2;
                CartDatabase repository = dbHandler;
                if (repository == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dbHandler");
                    throw null;
                }

                if (CartDatabase.findCartItem(repository, gift.id, gift.productId, gift.price, 24) != null) {
                    binding.warning.setVisibility(View.VISIBLE);
                    break;
                }
            }

            ((Button) binding.applyButton).setOnClickListener(new ActionClickListener4(this, item, 0));

            ((Button) binding.skipButton).setOnClickListener(new ActionClickListener4(this, item, 1));


        } else {
            // A duration of 1 is Toast.LENGTH_LONG.
            Toast.makeText(requireActivity(), R.string.error_request_message, 1).show();
            Dialog dialog3 = getDialog();
            dialog3.dismiss();
        }
    }

    /**
     * Dismisses on every stop, so the dialog does not outlive the screen going to the background.
     * The static state is not reset here.
     */
    @Override
    public void onStop() {
        super.onStop();
        Dialog dialog = getDialog();
        dialog.dismiss();
    }

    /**
     * Validates first and writes second. With hasGift true no gift is added; otherwise the gift
     * matching selectedGiftId is inserted if it is not already in the cart. Any failed check shows
     * a toast and returns before anything is written. On success it shows a confirmation and calls
     * completeGiftFlow, which inserts the base item.
     */
    public final void addItemToCart(final StockItem item, boolean hasGift) {
        GiftItem selectedGiftItem;

        final int productId = item.productId;
        FragmentActivity hostActivity = getHostActivity();

        // The fallback message reads "No more than 30 items in cart", matching the 30 that
        // canAddQuantity uses when the host is not MainActivity.
        String errorMessage;
        if (hostActivity instanceof MainActivity) {
            errorMessage = (String) ((MainActivity) hostActivity).getMaxAptCountProduct().message;
        } else {
            requireContext();
            errorMessage = "Не более 30 товаров в корзине";
        }

        // Find selected gift item
        if (!hasGift && selectedGiftId != null) {
            // The first gift whose id equals selectedGiftId wins. If none matches, no gift is
            // added, but the flow still continues.
            selectedGiftItem = null;
            Iterator<Object> it = giftItems.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                GiftItem giftItem = (GiftItem) next;
                Integer n = selectedGiftId;
                if (n != null && giftItem.id == n.intValue()) {
                    selectedGiftItem = giftItem;
                    break;
                }
            }
        } else {
            selectedGiftItem = null;
        }

        // Units this add would place on the base product, checked by canAddQuantity: one for the
        // base item when addMode is set, plus one when a gift is expected. For example, hasGift
        // false with addMode true gives 2, and hasGift true with addMode false gives 0, which
        // passes unless the cart is already over the limit.
        byte simulatedQuantity;

        if (hasGift) {
            simulatedQuantity = (byte) (!addMode ? 0 : 1);
        } else {
            simulatedQuantity = (byte) (!addMode ? 1 : 2);
        }

        // Rows to be written, in order: the selected gift first, then the base item when addMode
        // is set.
        ArrayList elementsToAddToCollection = new ArrayList();

        if (!hasGift && selectedGiftItem != null) {
            elementsToAddToCollection.add(new GiftCandidate(
                    selectedGiftItem.id,
                    selectedGiftItem.productId,
                    selectedGiftItem.price,
                    selectedGiftItem.quantity
            ));
        }

        if (addMode) {
            elementsToAddToCollection.add(new GiftCandidate(item.id, productId, item.price, item.quantity));
        }

        ArrayList copiedList = new ArrayList(elementsToAddToCollection);
        // LinkedHashMap keeps first-seen order. Candidates sharing id, product id and price land
        // in one group, so a gift identical to the base item counts as two units of one row.
        Map<Triple, List<GiftCandidate>> groupedItems = new LinkedHashMap<>();
        for (Object element : copiedList) {
            GiftCandidate giftCandidate = (GiftCandidate) element;
            Triple key = new Triple(giftCandidate.id, giftCandidate.productId, giftCandidate.price);
            List<GiftCandidate> existingList = groupedItems.get(key);
            if (existingList == null) {
                existingList = new ArrayList<>();
                groupedItems.put(key, existingList);
            }
            existingList.add(giftCandidate);
        }

        if (!groupedItems.isEmpty()) {
            for (Map.Entry<Triple, List<GiftCandidate>> entry : groupedItems.entrySet()) {
                Triple key = entry.getKey();
                List<GiftCandidate> gifts = entry.getValue();
                CartDatabase repository = dbHandler;
                if (repository == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dbHandler");
                    throw null;
                }
                // The trailing 24 is passed unchanged, exactly as in the other findCartItem calls.
                CartItem existingCartItem = CartDatabase.findCartItem(
                        repository,
                        ((Number) key.a).intValue(),
                        ((Number) key.b).intValue(),
                        ((Number) key.c).doubleValue(),
                        24
                );
                // The cap is the smallest positive value among the cart row's quantity and the
                // candidate limits. With no positive value there is no cap and the group passes.
                ArrayList quantities = new ArrayList();
                if (existingCartItem != null) {
                    int quantity = existingCartItem.quantity;
                    Integer valid = quantity > 0 ? quantity : null;
                    if (valid != null) quantities.add(valid);
                }
                for (GiftCandidate gift : gifts) {
                    int limit = gift.limit;
                    Integer valid = limit > 0 ? limit : null;
                    if (valid != null) quantities.add(valid);
                }
                Integer minAvailable = quantities.isEmpty() ? null : (Integer) Collections.min(quantities);
                if (minAvailable != null) {
                    // Without a cart row, nothing of this row is in the cart yet, so only the new
                    // candidates count.
                    int currentQty = existingCartItem != null ? existingCartItem.count : (byte) 0;
                    // For example, a cart row with quantity 5 and count 4 plus a candidate limit
                    // of 10 gives a cap of 5. One candidate makes 1 + 4 = 5, which passes; a count
                    // of 5 makes 6 > 5, which shows the toast and stops before anything is
                    // written.
                    if (gifts.size() + currentQty > minAvailable) {
                        Toast.makeText(requireActivity(), R.string.gift_insufficient_quantity, 1).show();
                        return;
                    }
                }
            }
        }

        // Runs only after every group passed its stock cap. A failure here shows the limit message
        // chosen above.
        if (!canAddQuantity(productId, simulatedQuantity)) {
            Toast.makeText(requireActivity(), errorMessage, 1).show();
            return;
        }

        boolean giftAdded = false;
        if (selectedGiftItem != null && !hasGift) {
            int giftShopId = selectedGiftItem.id;
            int giftProductId = selectedGiftItem.productId;
            double giftPrice = selectedGiftItem.price;
            CartDatabase repository2 = dbHandler;

            if (repository2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dbHandler");
                throw null;
            }

            // A gift already in the cart is not inserted again, and giftAdded then stays false.
            if (CartDatabase.findCartItem(repository2, giftShopId, giftProductId, giftPrice, 24) == null) {
                boolean urgent = selectedGiftItem.urgent;
                int urgentInt = urgent ? 1 : 0;
                // stockLimited starts at 1 and drops to 0 only for an urgent gift whose product
                // isStockLimited reports true.
                int stockLimited = 1;
                if (urgentInt == 1) {
                    CartDatabase db = dbHandler;

                    if (db == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dbHandler");
                        throw null;
                    }

                    stockLimited = db.isStockLimited(giftProductId) ? 0 : 1;
                }

                String giftTitle = selectedGiftItem.title;

                String giftDescription = selectedGiftItem.description;
                if (giftDescription == null) {
                    giftDescription = "";
                }

                String giftImage = selectedGiftItem.image;
                String giftUnit = selectedGiftItem.unit;
                String giftBadgeColor = selectedGiftItem.badgeColor;
                String giftExtraInfo = selectedGiftItem.extraInfo;

                // A null badge colour becomes empty, and a null extra info falls back to a fixed
                // default string.
                if (giftBadgeColor == null) {
                    giftBadgeColor = "";
                }
                if (giftExtraInfo == null) {
                    giftExtraInfo = "#00A052";
                }

                // Arguments go by position: giftBadgeColor lands in the extraInfo parameter and
                // giftExtraInfo in badgeColor. stockQuantity is passed as null and the other
                // string slots as empty strings.
                addCartItem(
                        giftShopId,
                        giftProductId,
                        giftTitle,
                        giftDescription,
                        giftUnit,
                        giftPrice,
                        selectedGiftItem.quantity,
                        giftImage,
                        null,
                        "",
                        "",
                        giftBadgeColor,
                        giftExtraInfo,
                        "",
                        "",
                        urgentInt,
                        stockLimited,
                        selectedGiftItem.aggregation
                );
                // Set once addCartItem has been called, whether or not the insert itself
                // succeeded, since addCartItem returns nothing.
                giftAdded = true;
            }
        }

        // The plural message ("Items added to cart") appears when a gift was selected and the base
        // item is also being added; the singular one otherwise. These toasts appear before
        // completeGiftFlow runs its own limit check on the base item.
        if (selectedGiftId != null && !hasGift) {

            if (addMode) {
                Toast.makeText(
                        requireActivity(),
                        "Товары добавлены в корзину",
                        1
                ).show();
            } else {
                Toast.makeText(
                        requireActivity(),
                        "Товар добавлен в корзину",
                        1
                ).show();
            }
        } else if (addMode) {
            Toast.makeText(
                    requireActivity(),
                    "Товар добавлен в корзину",
                    1
            ).show();
        }

        // Hands off the base-item insert, the listener callback, the state reset and the
        // dismissal.
        completeGiftFlow(giftAdded);
    }

    /**
     * Wraps the values in an Order with some fixed extras and inserts it, passing false as the
     * second argument. Only a successful insert bumps AppState.cartCount, updates and shows the
     * badge on a MainActivity host, and records the add. A failed insert changes nothing else.
     */
    public final void addCartItem(int shopId, int productId,
                                  String title, String description, String unit, double price,
                                  int quantity, String image, Integer stockQuantity,
                                  String ECBar, String PECM, String extraInfo, String badgeColor,
                                  String serviceId, String ExtraId, int isUrgent, int urgent,
                                  boolean isAggregation) {

        // The constants 1, "false", the nulls and 402653184 are the same for every row written
        // through this method.
        Order cartItem = new Order(
                shopId, productId, title, description, unit, price, quantity, 1, image,
                stockQuantity, ECBar, PECM, "false", extraInfo, badgeColor, serviceId,
                ExtraId, isUrgent, urgent, null, isAggregation,
                null, null, 402653184
        );

        CartDatabase db = dbHandler;
        if (db == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dbHandler");
            throw null;
        }
        boolean insertSucceeded = db.insertCartItem(cartItem, false);
        if (insertSucceeded) {
            // The count rises by one per successful insert, whatever the row's quantity.
            AppState.cartCount++;
            FragmentActivity hostActivity = getHostActivity();
            // A host that is not MainActivity, or a detached dialog, skips the badge updates; the
            // add is still recorded below.
            MainActivity mainActivityStorageModule = hostActivity instanceof MainActivity
                    ? (MainActivity) hostActivity
                    : null;
            if (mainActivityStorageModule != null) {
                mainActivityStorageModule.setCartBadgeCount(AppState.cartCount);
            }
            FragmentActivity hostActivity2 = getHostActivity();
            MainActivity mainActivityStorageModule2 = hostActivity2 instanceof MainActivity
                    ? (MainActivity) hostActivity2
                    : null;
            if (mainActivityStorageModule2 != null) {
                mainActivityStorageModule2.showCartBadge();
            }
            // getParentHost uses requireActivity, which throws when the fragment is not attached,
            // so this line needs the dialog attached.
            AppUtilsKt.recordCartAdd(shopId, getParentHost(), requireContext());

        }
    }

    /**
     * Adds the requested units to what the cart already holds for this product and compares the
     * sum with the host's per-product maximum, or 30 when the host is not MainActivity. For
     * example, 28 in the cart plus 2 gives 30 ≤ 30 and passes, while plus 3 gives 31 and fails.
     */
    public final boolean canAddQuantity(int productId, int quantity) {
        CartDatabase db = dbHandler;
        if (db == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dbHandler");
            throw null;
        }

        // Current amount for this product id, as reported by the database.
        int jobQuantity = db.getQuantityInCart(productId);

        FragmentActivity hostActivity = getHostActivity();
        MainActivity mainActivityStorageModule = hostActivity instanceof MainActivity ? (MainActivity) hostActivity : null;

        int maxCount;
        if (mainActivityStorageModule != null) {
            maxCount = mainActivityStorageModule.getMaxAptCountProduct().count;
        } else {
            requireContext();
            maxCount = 30;
        }

        return jobQuantity + quantity <= maxCount;
    }


    /**
     * Final step of the flow. With addMode set and room for one more unit, it inserts the base
     * item. It then always notifies the listener, resets the static state and dismisses, even when
     * currentItem is null and no insert happens.
     */
    public final void completeGiftFlow(boolean giftAdded) {
        StockItem item = currentItem;
        if (item != null) {
            int productId = item.productId;
            // Rechecks the limit for one unit, independently of the earlier check in
            // addItemToCart. With addMode false it asks for 0 units, and the insert is skipped
            // anyway.
            boolean canAddBase = canAddQuantity(productId, addMode ? (byte) 1 : (byte) 0);

            if (canAddBase && addMode) {
                boolean isUrgent = item.urgentFlag == 1;
                // urgentInt stays 1 unless the item is urgent and its product isStockLimited
                // reports true, which turns it into 0.
                int urgentInt = 1;
                if (isUrgent) {
                    CartDatabase db = dbHandler;

                    if (db == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dbHandler");
                        throw null;
                    }

                    urgentInt = db.isStockLimited(productId) ? (byte) 0 : (byte) 1;
                }

                String title = item.title;

                // Null strings become empty strings before the insert; image is the only string
                // passed through as it is.
                if (title == null) {
                    title = "";
                }

                String unit = item.unit;
                if (unit == null) {
                    unit = "";
                }

                String barcode = item.barcode;
                if (barcode == null) {
                    barcode = "";
                }

                String image = item.image;
                double price = item.price;
                int quantity = item.quantity;
                Integer count = item.count;
                String status = item.status;
                if (status == null) {
                    status = "";
                }

                String comment = item.comment;
                if (comment == null) {
                    comment = "";
                }

                String description = item.description;
                if (description == null) {
                    description = "";
                }

                String statusText = item.statusText;
                String statusTextValue = statusText;
                if (statusText == null) {
                    statusTextValue = "";
                }

                String statusColor = item.statusColor;

                String statusColorHex = statusColor;
                if (statusColor == null) {
                    statusColorHex = "";
                }

                String serviceId = item.serviceId;

                // Arguments go by position: unit fills the description slot, barcode the unit
                // slot, status and comment the ECBar and PECM slots, description the extraInfo
                // slot, statusText the badgeColor slot, statusColor the serviceId slot and
                // serviceId the ExtraId slot.
                addCartItem(
                        item.id,
                        productId,
                        title,
                        unit,
                        barcode,
                        price,
                        quantity,
                        image,
                        count,
                        status,
                        comment,
                        description,
                        statusTextValue,
                        statusColorHex,
                        (serviceId == null ? "" : serviceId),
                        item.urgentFlag,
                        urgentInt,
                        item.aggregation
                );
            }
        }

        // The listener learns whether a gift insert was attempted.
        CartActionsListener actionsListener = listener;
        if (actionsListener != null) {
            actionsListener.onGiftFlowComplete(giftAdded);
        }

        // Reset the shared dialog state
        selectedGiftId = null;
        // Restores the defaults so the next dialog starts clean; currencySymbol is kept.
        giftMode = "0";
        currentItem = null;
        giftItems = new ArrayList();
        priceText = null;
        oldPriceText = null;
        discountText = null;
        addMode = true;

        // Ends the flow. onStop would also dismiss the dialog later.
        Dialog dialog = getDialog();
        dialog.dismiss();
    }

    /**
     * Fills one banner card from raw values and reveals it only at the end. The views are passed
     * in explicitly and used in unexpected slots: the title goes into countView and the second
     * price into titleView. A string counts as missing when it is null, empty or the literal
     * "null".
     */
    public final void setBannerFields(
            BannerViewBinding binding,
            ImageView imageView,
            TextView countView,
            TextView oldPriceView,
            TextView priceView,
            TextView titleView,
            TextView unitView,
            String imageUrl,
            String title,
            Double price,
            Double oldPrice,
            String unit,
            String bgColor
    ) {
        if (imageUrl != null && !imageUrl.equals("null") && !imageUrl.equals("")) {
            Context context = requireContext();
            Context requestContext = context;
            // Glide ties the load to the context and writes into imageView without a crossfade.
            RequestBuilder<Drawable> imageRequest = Glide.with(context).load(imageUrl);
            imageRequest.dontAnimate().into(imageView);
        }

        if (title != null && !title.equals("null") && !title.equals("")) {
            String text = AppUtilsKt.capitalizeFirst(title);
            // capitalizeFirst adjusts the title before it is shown; a missing title hides
            // countView instead.
            countView.setText(text);
        } else {
            countView.setVisibility(View.GONE);
        }

        // oldPriceView is always hidden, because the second price is shown in titleView instead.
        oldPriceView.setVisibility(View.GONE);

        // Unless Intrinsics.a(price) returns true, the price is formatted through its double value
        // and shown in priceView.
        if (!Intrinsics.a(price)) {
            String originalPriceText = AppUtilsKt.formatPrice(String.valueOf(price.doubleValue()), true);
            priceView.setText(originalPriceText);

            // With a second price, titleView shows it in the warning colour. priceView then
            // replaces its plain text with the first price struck through, at 75% size and in the
            // pale text colour.
            if (oldPrice != null && !Intrinsics.a(oldPrice)) {
                String oldPriceText = AppUtilsKt.formatPrice(String.valueOf(oldPrice.doubleValue()), true);
                titleView.setText(oldPriceText);
                int colorRes = requireContext().getColor(R.color.colorWarning);
                titleView.setTextColor(colorRes);

                SpannableString strikethroughPrice = new SpannableString(originalPriceText);
                strikethroughPrice.setSpan(new StrikethroughSpan(), 0, originalPriceText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                strikethroughPrice.setSpan(new RelativeSizeSpan(0.75f), 0, originalPriceText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                int priceColorRes = requireContext().getColor(R.color.colorTextPale);
                strikethroughPrice.setSpan(new ForegroundColorSpan(priceColorRes), 0, originalPriceText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                priceView.setText(strikethroughPrice);
            } else {
                // Without a second price, titleView is hidden and priceView keeps the plain
                // formatted price.
                titleView.setVisibility(View.GONE);
            }
        }

        if (unit != null && !unit.equals("null") && !unit.equals("")) {
            unitView.setVisibility(View.VISIBLE);
            unitView.setText(unit);
        } else {
            unitView.setVisibility(View.GONE);
        }

        if (bgColor != null && !bgColor.equals("null") && !bgColor.equals("")) {
            try {
                // parseColor throws IllegalArgumentException for text it cannot read. The
                // exception is caught and logged, leaving the unit view's tint unchanged.
                int parsedColor = Color.parseColor(bgColor);
                unitView.setBackgroundTintList(ColorStateList.valueOf(parsedColor));
            } catch (Exception e) {
                Log.i("AppError", bgColor + " is not a color");
            }
        }

        ((ConstraintLayout) binding.root).setVisibility(View.VISIBLE);
    }

    /** The host activity, or null once detached (BaseFragment's getHostActivity for this dialog). */
    public final FragmentActivity getHostActivity() {
        return getActivity();
    }

    /** The host activity that a cart add is recorded for; the dialog must be attached. */
    public final FragmentActivity getParentHost() {
        return requireActivity();
    }
}
