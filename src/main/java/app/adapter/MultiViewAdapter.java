package app.adapter;
import kotlin.text.StringsKt;
import androidx.core.content.ContextCompat;

import app.callbacks2.BaseActivity;
import androidx.viewbinding.ViewBindings;
import app.core.UrlBuilder;

import app.logging.ErrorLogger;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.transition.TransitionManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.obnerix.android.fragments.product.json.ProductInfoAdditionalImagesJson;
import com.obnerix.android.json_objects.DeliverySuggestionsJson;
import com.obnerix.android.json_objects.GroupSaleItem;
import com.obnerix.android.json_objects.OrderPresent;
import com.obnerix.android.json_objects.PageAppJson;
import com.obnerix.android.classes.PromocodeHistory;
import com.obnerix.android.classes.PromocodeListItem;
import app.ui.binding.TwoViewBinding;

import app.cart.BannerHolder;
import app.cart.BannerItemHolder;
import app.cart.BindingViewHolder;
import app.cart.CardViewHolder;
import app.cart.CartHeaderViewHolder;
import app.cart.CartItemViewHolder2;
import app.cart.CartViewHolder;
import app.cart.CatalogItemListener;
import app.cart.CheckChangeListener;
import app.cart.ClickDispatcher;
import app.cart.FavoritePharmacyHolder;
import app.cart.FilterViewHolder;
import app.cart.GiftListener;
import app.cart.HolderClickListener;
import app.cart.ImageTextHolder;
import app.cart.KitViewHolder;
import app.cart.LinearHolder;
import app.cart.NestedListHolder;
import app.cart.NestedListViewHolder;
import app.cart.NoticeViewHolder;
import app.cart.OrderViewHolder2;
import app.cart.PresentViewHolder;
import app.cart.ProductCardViewHolder;
import app.cart.ProductDetailHolder;
import app.cart.ProductHolder;
import app.cart.ProductItemHolder;
import app.cart.ProductViewHolder;
import app.cart.RowHolder;
import app.cart.SphereViewHolder;
import app.cart.SubCatalogHolder;
import app.cart.SwitchViewHolder;
import app.cart.TileHolder;
import app.cart.TitleViewHolder;

import app.ui.binding.CameraZoomController;
import app.ui.binding.CardLayoutBinding;
import app.ui.binding.CartItemBinding;
import app.ui.binding.ContentBinding;
import app.ui.binding.CounterBinding;
import app.ui.binding.DividerHeaderBinding;
import app.ui.binding.FullLayoutBinding;
import app.ui.binding.IconRowBinding;
import app.ui.binding.ImageLayoutBinding;
import app.ui.binding.SearchBinding;
import app.ui.binding.SearchItemBinding;

import app.catalog.MultiTask;
import app.catalog.PromoFragment;
import app.catalog.StoreListHost;

import app.params.ItemLayoutParams;

import app.model.FavoriteItem;
import unnamed.FilterEntry;
import app.model.GiftProduct;
import app.model.IdLabel;
import app.model.IdNamePair;
import app.model.NamedList;
import app.model.OrderItem;
import app.model.Product;
import app.model.ProductOffer;
import app.model.RegionItem;
import app.model.SortOption;
import app.model.StoreLocation;
import app.model.StoreSummary;
import app.model.StringPair;
import app.model.Review;
import app.model.TagItem;
import app.model.TextTriple;

import app.cart.dialog.ProductFilterFragment;
import app.cart.dialog.ProductSortFragment;

import app.helpers.AppUtils;

import app.ui.binding2.ViewBindingHolder;

import app.product.ProductFragment;
import app.product.SphereListHost;

import unnamed.AppConstants;
import app.notification.NotificationParams;
import app.dispatch.DispatchHandler;
import app.dispatch2.DispatchHolder;
import app.home.HomeSection;
import app.listeners.ClickListenerDispatcher;

import app.layout.ButtonsBinding;
import app.ui.binding.SubCatalogBinding;
import app.filter.FilterHolder;
import app.collections.CollectionUtils;
import app.layout.ConstraintSetHelper;
import app.callbacks.CartBinding;
import app.widget.ListSpacer;
import app.math.PriceMath;
import app.layout.CatalogBinding;
import unnamed.TextFormatter;
import app.res.ResourceDrawables;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import com.obnerix.android.R;
import android.text.Spanned;

/**
 * One adapter class for many lists; {@link #viewType} selects the layout and the binding of each item.
 */
public final class MultiViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Shared by every instance and read only by type 24 rows. While it is false, position 10
     * becomes a "more" entry and positions above 10 are hidden; while it is true, every row shows
     * its own value. Nothing in this class writes it, so a change takes effect only when rows are
     * bound again.
     */
    public static boolean showAll;
    /**
     * Holds the binding made by the most recent onCreateViewHolder call, so with several rows on
     * screen it refers only to the last one created; each holder keeps its own binding. Type 21
     * binding reuses this field to hold the nested type 22 adapter it builds for a filter group.
     */
    public Object viewBinding;
    /**
     * Set once by the constructor and read by all four adapter methods. Values 0 to 28 each have a
     * case in onCreateViewHolder. Any other value, such as the 29 set by the FilterHolder
     * constructor, falls to the default cases, which create and bind review rows.
     */
    public final int viewType;
    /**
     * Receiver of the list's events; its class depends on the constructor used. Some bind paths
     * cast it: type 23 casts it to MultiTask, and the last row of type 6 casts it to
     * NotificationParams, so another class throws ClassCastException there. Type 22 keeps its
     * filter key string here, and type 21 overwrites it with the binding of each row it creates.
     */
    public Object callback;
    /**
     * Row data with one element per position; the element class depends on viewType, for example
     * string Maps for types 14 and 15, IdNamePair for types 0 and 27 and Review for the default
     * type. Most paths cast it to ArrayList, so another List implementation throws
     * ClassCastException there. Types 2, 5, 11, 15 and 25 reach it only through the List
     * interface.
     */
    public List items;
    /**
     * Used to inflate every row layout, to start Glide image loads and to resolve colors and
     * strings. Only the constructors for types 2, 11, 14 and 22 check it for null; the others
     * store whatever they are given.
     */
    public final Context context;

    /**
     * General form: the caller names the view type directly, so any value handled by the switch
     * methods can be chosen, and no argument is checked for null. The overloads below derive the
     * type from their parameter types instead.
     */
    public MultiViewAdapter(List items, Object callback, Context context, int viewType) {
        this.viewType = viewType;
        this.items = items;
        this.callback = callback;
        this.context = context;
    }

    /**
     * Type 14 rows. Each item is a Map of strings in which the text "null" marks a missing value.
     * The row shows name, firm, image, line total, per-item price, quantity, the reserve button
     * and optional radius and sphere lines. It then applies the kit rules, which compare the row
     * with its neighbours, so the method reads the whole adapter list and not only its own item.
     */
    private final void bindProductItem(RecyclerView.ViewHolder holder, int i) {
        BannerHolder bannerHolder = (BannerHolder) holder;
        Map map = (Map) ((ArrayList) this.items).get(i);
        Intrinsics.checkNotNullParameter(map, "item");
        SearchBinding binding = bannerHolder.binding;
        ((TextView) binding.name).setText(app.helpers.AppUtilsKt.capitalizeFirst(String.valueOf(map.get("productName"))));
        String firm = app.helpers.AppUtilsKt.capitalizeFirst(String.valueOf(map.get("firm")));
        ((TextView) binding.firm).setText(firm);
        // The holder's adapter supplies the context for Glide and colors and also the full list
        // used by the kit checks further down.
        MultiViewAdapter adapter = bannerHolder.adapter;
        ((RequestBuilder) ((RequestBuilder) Glide.with(adapter.context)
                .load((String) map.get("imagePath")).centerCrop()).dontAnimate()).into((AppCompatImageView) binding.image);
        // A price of "null" or "" hides both price lines in the else branch below. Any other price
        // must parse as a double, and the quantity as an int, or the bind throws
        // NumberFormatException.
        boolean noPrice = Intrinsics.areEqual(map.get("price"), "null");
        TextView pricePerItemView = (TextView) binding.pricePerItem;
        TextView priceView = (TextView) binding.price;
        Context context = adapter.context;
        if (!noPrice && !Intrinsics.areEqual(map.get("price"), "")) {
            priceView.setVisibility(View.VISIBLE);
            pricePerItemView.setVisibility(View.VISIBLE);
            // With an old price present, the total line shows the old total, two spaces, then the
            // new total. Each total is unit price times quantity, multiplied by 100, passed
            // through PriceMath.round and divided by 100 before formatting. For unit price "12.5"
            // and quantity "3", the value handed to PriceMath.round is 3750.0.
            if (!Intrinsics.areEqual(map.get("old_price"), "null") && !Intrinsics.areEqual(map.get("old_price"), "")) {
                Object oldPriceValue = map.get("old_price");
                Intrinsics.checkNotNull(oldPriceValue);
                double oldPrice = Double.parseDouble((String) oldPriceValue);
                Object quantityValue = map.get("quantity");
                Intrinsics.checkNotNull(quantityValue);
                String oldTotal = AppUtils.formatPrice(
                        String.valueOf(PriceMath.round(oldPrice * Integer.parseInt((String) quantityValue) * 100.0) / 100.0),
                        true);
                Object priceValue = map.get("price");
                Intrinsics.checkNotNull(priceValue);
                double price = Double.parseDouble((String) priceValue);
                Object quantityValue1 = map.get("quantity");
                Intrinsics.checkNotNull(quantityValue1);
                String total = AppUtils.formatPrice(
                        String.valueOf(PriceMath.round(price * Integer.parseInt((String) quantityValue1) * 100.0) / 100.0),
                        true);
                // The spans follow the text layout. The first oldTotal.length() characters, the
                // old total, are shrunk to 0.85 and struck through; the two spaces stay plain;
                // everything from oldTotal.length() + 2 to the end, the new total, takes the
                // accent color. If the old total formats to 6 characters, the strike covers 0 to 6
                // and the color starts at 8.
                SpannableString spannableString = new SpannableString(UrlBuilder.concat(oldTotal, "  ", total));
                spannableString.setSpan(new RelativeSizeSpan(0.85F), 0, oldTotal.length(), 33);
                spannableString.setSpan(new StrikethroughSpan(), 0, oldTotal.length(), 33);
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.accent_text)),
                        oldTotal.length() + 2, spannableString.length(), 33);
                priceView.setText(spannableString);
            } else {
                // Without an old price, the line total alone is shown, computed with the same
                // multiply, round and divide steps as above.
                Object priceValue = map.get("price");
                Intrinsics.checkNotNull(priceValue);
                double price = Double.parseDouble((String) priceValue);
                Object quantityValue = map.get("quantity");
                Intrinsics.checkNotNull(quantityValue);
                priceView.setText(AppUtils.formatPrice(
                        String.valueOf(PriceMath.round(price * Integer.parseInt((String) quantityValue) * 100.0) / 100.0),
                        true));
            }
            // The per-item line uses the raw unit price, not multiplied by quantity, followed by a
            // per-piece suffix. In a row that shows a kit price, this text is replaced further
            // down by the kit sale price.
            pricePerItemView.setText(AppUtils.formatPrice(String.valueOf(map.get("price")), true) + "/шт.");
        } else {
            priceView.setVisibility(4);
            pricePerItemView.setVisibility(8);
        }
        // Quantity is shown on every row, even one without a price. String concatenation turns a
        // missing quantity into the word null instead of failing.
        String quantityText = "Кол-во: " + (String) map.get("quantity") + " шт.";
        TextView quantityView = (TextView) binding.quantity;
        quantityView.setText(quantityText);
        quantityView.setVisibility(View.VISIBLE);
        // The reserve button is hidden when reserveHidden is "1", or when
        // AppUtilsKt.hasDeliveryType(context) is true and isRare is "1". Since && binds tighter
        // than ||, hasDeliveryType alone never hides it. Kit rows hide the button again below
        // whatever these flags say, and the click listener is installed in every case.
        boolean reserveHidden = Intrinsics.areEqual(map.get("reserveHidden"), "1");
        View reserveButton = (AppCompatImageView) binding.reserveButton;
        if (reserveHidden || app.helpers.AppUtilsKt.hasDeliveryType(context) && Intrinsics.areEqual(map.get("isRare"), "1")) {
            reserveButton.setVisibility(8);
        } else {
            reserveButton.setVisibility(View.VISIBLE);
        }
        reserveButton.setOnClickListener(new DispatchingClickListener(adapter, 24, map));
        // Kit grouping: consecutive rows with the same discountKitId form one kit, and the kit
        // price appears on one row only. A kit row hides its price when the next row carries the
        // same kit id. The last row of the list always shows it, and a kit row at position 0
        // hides it only when the next row is of its kit. Rows whose id is the text "null" are
        // not in any kit.
        boolean noKit = Intrinsics.areEqual(map.get("discountKitId"), "null");
        // Trace with kit ids A, A, B: row 0 hides its price because row 1 is also A; row 1 shows
        // its price because row 2 is B; row 2 shows its price because it is the last row.
        // Reordering items therefore changes which row carries the kit price.
        List list = (ArrayList) adapter.items;
        boolean hidePrice;
        // Only kit rows can hide their price, and every kit row loses its reserve button in this
        // branch. Rows outside a kit keep hidePrice false.
        if (!noKit) {
            if (i != 0) {
                if (i != list.size() - 1) {
                    Map nextMap = (Map) list.get(i + 1);
                    // A next row without a discountKitId key gives null and never joins the kit. A
                    // next id equal to the text "null" can match only a current id of "null",
                    // which the outer test has already excluded.
                    hidePrice = nextMap.get("discountKitId") != null
                            && Intrinsics.areEqual(nextMap.get("discountKitId"), map.get("discountKitId"));
                } else {
                    hidePrice = false;
                }
            } else {
                hidePrice = true;
                // Unless no next row carries its kit id: alone, it is its kit's price row.
                if (list.size() == 1 || !Intrinsics.areEqual(((Map) list.get(1)).get("discountKitId"), map.get("discountKitId"))) {
                    hidePrice = false;
                }
            }
            reserveButton.setVisibility(8);
        } else {
            hidePrice = false;
        }
        ((View) binding.divider).setVisibility(View.VISIBLE);
        // A hidden-price row drops the price, quantity and per-item lines and keeps only an
        // invisible divider, so the kit reads as one block that ends in the row showing the price.
        if (hidePrice) {
            priceView.setVisibility(8);
            quantityView.setVisibility(8);
            ((View) binding.divider).setVisibility(4);
            pricePerItemView.setVisibility(8);
        }
        // A row that shows a kit price replaces its line total with kit prices. The loop walks
        // backwards from this row while rows share its kit id, adding each parseable old_price.
        // For kit rows at positions 3, 4 and 5 with old prices "10", "null" and "5", binding row 5
        // sums 15.0 and stops when row 2 has another id. The sum is used only to decide whether
        // the strike styling is applied.
        if (!Intrinsics.areEqual(map.get("discountKitId"), "null") && !hidePrice) {
            String kitId = (String) map.get("discountKitId");
            double oldPriceSum = 0.0;
            for (int index = i; index != -1 && Intrinsics.areEqual(((Map) list.get(index)).get("discountKitId"), kitId)
                    && !Intrinsics.areEqual(((Map) list.get(index)).get("discountKitId"), "null"); index--) {
                if (!Intrinsics.areEqual(((Map) list.get(index)).get("old_price"), "null")) {
                    String oldPrice = (String) ((Map) list.get(index)).get("old_price");
                    oldPriceSum += oldPrice != null ? Double.parseDouble(oldPrice) : 0.0;
                }
                if (!Intrinsics.areEqual(((Map) list.get(index)).get("price"), "null")) {
                    String price = (String) ((Map) list.get(index)).get("price");
                    if (price != null) {
                        // the parsed value is not used
                        Double.parseDouble(price);
                    }
                }
            }
            // kitPrice and kitSalePrice are each multiplied by this row's quantity and rounded
            // like the line total. The kit price text ends in two spaces so that the sale price
            // follows it; a value of "null" leaves that part empty.
            String kitPriceText;
            if (!Intrinsics.areEqual(map.get("kitPrice"), "null")) {
                Object kitPriceValue = map.get("kitPrice");
                Intrinsics.checkNotNull(kitPriceValue);
                double kitPrice = Double.parseDouble((String) kitPriceValue);
                Object quantityValue = map.get("quantity");
                Intrinsics.checkNotNull(quantityValue);
                kitPriceText = UrlBuilder.concat(AppUtils.formatPrice(
                        String.valueOf(PriceMath.round(kitPrice * Integer.parseInt((String) quantityValue) * 100.0) / 100.0),
                        true), "  ");
            } else {
                kitPriceText = "";
            }
            String kitSalePriceText;
            if (!Intrinsics.areEqual(map.get("kitSalePrice"), "null")) {
                Object kitSalePriceValue = map.get("kitSalePrice");
                Intrinsics.checkNotNull(kitSalePriceValue);
                double kitSalePrice = Double.parseDouble((String) kitSalePriceValue);
                Object quantityValue = map.get("quantity");
                Intrinsics.checkNotNull(quantityValue);
                kitSalePriceText = AppUtils.formatPrice(
                        String.valueOf(PriceMath.round(kitSalePrice * Integer.parseInt((String) quantityValue) * 100.0) / 100.0),
                        true);
            } else {
                kitSalePriceText = "";
            }
            String kitText = UrlBuilder.concat(kitPriceText, kitSalePriceText);
            SpannableString spannableString = new SpannableString(kitText);
            // Styling needs both a non-zero old-price sum and a kit price part. Then the kit price
            // without its two trailing spaces is shrunk and struck through, and the sale price
            // after the spaces is colored. For a kitPriceText of 8 characters, 6 digits plus two
            // spaces, the strike covers 0 to 6 and the color runs from 8 to the end. Otherwise the
            // kit text is shown plain.
            if (oldPriceSum != 0.0 && kitPriceText.length() != 0) {
                spannableString.setSpan(new RelativeSizeSpan(0.85F), 0, kitPriceText.length() - 2, 33);
                spannableString.setSpan(new StrikethroughSpan(), 0, kitPriceText.length() - 2, 33);
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.accent_text)),
                        kitPriceText.length(), spannableString.length(), 33);
            }
            priceView.setText(spannableString);
            // The per-item line switches to the kit sale price. String.valueOf turns a missing
            // kitSalePrice key into the text "null" before it reaches formatPrice.
            pricePerItemView.setText(AppUtils.formatPrice(String.valueOf(map.get("kitSalePrice")), true) + "/шт.");
        }
        // Radius and sphere lines show only when their value is present, not "null" and not empty.
        // Either one sets hasOptions, which reveals optionsLayout. This method only ever reveals
        // optionsLayout and hides just the two lines inside it.
        Object radius = map.get("radius");
        TextView radiusView = (TextView) binding.radius;
        boolean hasOptions;
        if (radius != null && !Intrinsics.areEqual(map.get("radius"), "null") && !Intrinsics.areEqual(map.get("radius"), "")) {
            radiusView.setText("Радиус " + (String) map.get("radius"));
            radiusView.setVisibility(0);
            hasOptions = true;
        } else {
            radiusView.setVisibility(8);
            hasOptions = false;
        }
        Object sphere = map.get("sphere");
        TextView sphereView = (TextView) binding.sphere;
        if (sphere != null && !Intrinsics.areEqual(map.get("sphere"), "null") && !Intrinsics.areEqual(map.get("sphere"), "")) {
            sphereView.setText("Оптическая сила " + (String) map.get("sphere"));
            sphereView.setVisibility(0);
            hasOptions = true;
        } else {
            sphereView.setVisibility(8);
        }
        if (hasOptions) {
            ((LinearLayoutCompat) binding.optionsLayout).setVisibility(0);
        }
        // A row click goes through a HolderClickListener with code 2 that carries the holder, the
        // adapter and the item map. The reserve button uses a DispatchingClickListener with code
        // 24 and the same map.
        holder.itemView.setOnClickListener(new HolderClickListener(holder, adapter, map, 2));
    }

    /**
     * Type 15 product cards built from a Map of strings. The card shows image, card image, name,
     * firm, a price or out-of-stock text, an optional sale price, three kinds of label and a gift
     * message. Missing data is the text "null", and some fields also treat "" or an absent key as
     * missing, with slightly different rules per field as traced below.
     */
    private final void bindProductCard(RecyclerView.ViewHolder holder, int i) {
        ProductDetailHolder detailHolder = (ProductDetailHolder) holder;
        Map map = (Map) this.items.get(i);
        Intrinsics.checkNotNullParameter(map, "item");
        MultiViewAdapter adapter = detailHolder.adapter;
        ((RequestBuilder) ((RequestBuilder) Glide.with(adapter.context)
                .load((String) map.get("imagePath")).centerCrop()).dontAnimate()).into(detailHolder.image);
        Context context = adapter.context;
        ((RequestBuilder) ((RequestBuilder) Glide.with(context).load((String) map.get("cardImage"))
                .centerCrop()).dontAnimate()).into(detailHolder.cardImage);
        // Any recepture value other than "null" and "false" hides both price views, and an absent
        // key counts as set because null equals neither text. The price texts are still written
        // below; only their views are hidden.
        boolean noRecepture = Intrinsics.areEqual(map.get("recepture"), "null");
        TextView salePriceView = detailHolder.salePriceView;
        TextView priceView = detailHolder.priceView;
        if (!noRecepture && !Intrinsics.areEqual(map.get("recepture"), "false")) {
            priceView.setVisibility(4);
            salePriceView.setVisibility(8);
        }
        detailHolder.nameView.setText((CharSequence) map.get("name"));
        detailHolder.firmView.setText((CharSequence) map.get("firm"));
        // A price of "null" turns the price text red and shows the out-of-stock message instead of
        // a "from" price.
        if (!Intrinsics.areEqual(map.get("price"), "null")) {
            priceView.setText("от " + AppUtils.formatPrice(String.valueOf(map.get("price")), true));
        } else {
            priceView.setTextColor(Color.parseColor("#ff0000"));
            priceView.setText("Нет в наличии");
        }
        // When a sale price exists, the regular price is redrawn as "from" text struck through,
        // shrunk to 0.75 and colored over its whole length, and the sale price takes the plain
        // "from" line. This replaces the price text written just above, so it has to run after it.
        if (!Intrinsics.areEqual(map.get("salePrice"), "null") && !Intrinsics.areEqual(map.get("salePrice"), "")) {
            salePriceView.setVisibility(0);
            String join = TextFormatter.join("от ", AppUtils.formatPrice(String.valueOf(map.get("price")), true));
            SpannableString spannableString = new SpannableString(join);
            spannableString.setSpan(new StrikethroughSpan(), 0, join.length(), 33);
            spannableString.setSpan(new RelativeSizeSpan(0.75F), 0, join.length(), 33);
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.highlight_text)), 0, join.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            priceView.setText(spannableString);
            salePriceView.setText("от " + AppUtils.formatPrice(String.valueOf(map.get("salePrice")), true));
        }
        // Label rules: a non-null label other than "" is shown with its text, so the text "null"
        // is shown literally; exactly "" hides the view but keeps its space; an absent key leaves
        // the view as it is.
        boolean emptyLabel = Intrinsics.areEqual(map.get("label"), "");
        TextView labelView = detailHolder.labelView;
        if (!emptyLabel && map.get("label") != null) {
            labelView.setVisibility(0);
            labelView.setText((CharSequence) map.get("label"));
        } else if (Intrinsics.areEqual(map.get("label"), "")) {
            labelView.setVisibility(4);
        }
        // The tint takes any string Color.parseColor accepts, such as "#RRGGBB". An unparseable
        // value throws IllegalArgumentException, which is caught and logged under the AppError
        // tag, so one bad color does not stop the rest of the bind.
        if (!Intrinsics.areEqual(map.get("labelColor"), "") && map.get("labelColor") != null
                && !Intrinsics.areEqual(map.get("labelColor"), "null")) {
            try {
                labelView.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor((String) map.get("labelColor"))));
            } catch (Exception e) {
                Log.i("AppError", (String) map.get("labelColor") + " is not a color");
            }
        }
        // The kit label follows the same show and hide rules as the main label. Its color value,
        // when valid, sets both the text color and the background tint.
        boolean emptyLabelKit = Intrinsics.areEqual(map.get("labelKit"), "");
        TextView labelKitView = detailHolder.labelKitView;
        if (!emptyLabelKit && map.get("labelKit") != null) {
            labelKitView.setVisibility(0);
            labelKitView.setText((CharSequence) map.get("labelKit"));
        } else if (Intrinsics.areEqual(map.get("labelKit"), "")) {
            labelKitView.setVisibility(4);
        }
        if (!Intrinsics.areEqual(map.get("labelKitColor"), "") && map.get("labelKitColor") != null
                && !Intrinsics.areEqual(map.get("labelKitColor"), "null")) {
            try {
                labelKitView.setTextColor(Color.parseColor((String) map.get("labelKitColor")));
                labelKitView.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor((String) map.get("labelKitColor"))));
            } catch (Exception e) {
                Log.i("AppError", (String) map.get("labelKitColor") + " is not a color");
            }
        }
        // Gift message and gift label are hidden for "", "null" or an absent key. Otherwise every
        // "%price%" in their text is replaced by giftPriceString: "Gift at %price%" with
        // giftPriceString "99" becomes "Gift at 99". An absent giftPriceString inserts the text
        // null.
        boolean emptyMessageGift = Intrinsics.areEqual(map.get("messageGift"), "");
        TextView messageGiftView = detailHolder.messageGiftView;
        if (!emptyMessageGift && !Intrinsics.areEqual(map.get("messageGift"), "null") && map.get("messageGift") != null) {
            String messageGift = (String) map.get("messageGift");
            messageGiftView.setText(messageGift != null
                    ? StringsKt.replace(messageGift, "%price%", String.valueOf(map.get("giftPriceString")), false) : null);
            messageGiftView.setVisibility(0);
        } else {
            messageGiftView.setVisibility(8);
        }
        boolean emptyLabelGift = Intrinsics.areEqual(map.get("labelGift"), "");
        TextView labelGiftView = detailHolder.labelGiftView;
        if (!emptyLabelGift && !Intrinsics.areEqual(map.get("labelGift"), "null") && map.get("labelGift") != null) {
            String labelGift = (String) map.get("labelGift");
            labelGiftView.setText(labelGift != null
                    ? StringsKt.replace(labelGift, "%price%", String.valueOf(map.get("giftPriceString")), false) : null);
            labelGiftView.setVisibility(0);
        } else {
            labelGiftView.setVisibility(8);
        }
        // The card click uses a DispatchingClickListener with code 25 that carries the holder and
        // the adapter rather than the item map.
        detailHolder.itemView.setOnClickListener(new DispatchingClickListener(detailHolder, 25, adapter));
    }

    /**
     * Type 17 rows, one line per address with its minimum price. newParts "1" puts "по цене"
     * before the price, and any other value puts "до". The whole sentence, price included, then
     * has every ";" turned into ", ", so an address "A;B" reads "A, B". Clicks pass the holder and
     * adapter with code 2.
     */
    private final void bindAddressItem(RecyclerView.ViewHolder holder, int i) {
        ProductHolder productHolder = (ProductHolder) holder;
        Map map = (Map) ((ArrayList) this.items).get(i);
        Intrinsics.checkNotNullParameter(map, "item");
        String formatPrice = AppUtils.formatPrice(String.valueOf(map.get("minPrice")), true);
        String join = Intrinsics.areEqual(map.get("newParts"), "1") ? TextFormatter.join("по цене ", formatPrice)
                : TextFormatter.join("до ", formatPrice);
        productHolder.binding.primaryText.setText(StringsKt.replace("По адресу " + (String) map.get("address")
                + " " + join, ";", ", ", false));
        productHolder.itemView.setOnClickListener(new ClickDispatcher(productHolder, 2, productHolder.adapter));
    }

    /**
     * Type 18 rows show only the title of each PageAppJson; the click carries the holder and
     * adapter with code 3.
     */
    private final void bindPageItem(RecyclerView.ViewHolder holder, int i) {
        BannerItemHolder bannerItemHolder = (BannerItemHolder) holder;
        PageAppJson pageAppJson = (PageAppJson) ((ArrayList) this.items).get(i);
        Intrinsics.checkNotNullParameter(pageAppJson, "item");
        bannerItemHolder.binding.titleText.setText(pageAppJson.getTitle());
        bannerItemHolder.itemView.setOnClickListener(new ClickDispatcher(bannerItemHolder, 3, bannerItemHolder.adapter));
    }

    /**
     * Type 19 rows list presents: an image when a path exists, name, firm and a choose button
     * whose state comes from AppConstants.selectedItemId. The last row of the list hides its
     * divider while keeping its space.
     */
    private final void bindOrderPresentItem(RecyclerView.ViewHolder holder, int i) {
        PresentViewHolder presentViewHolder = (PresentViewHolder) holder;
        OrderPresent orderPresent = (OrderPresent) ((ArrayList) this.items).get(i);
        Intrinsics.checkNotNullParameter(orderPresent, "item");
        String imagePath = orderPresent.getImagePath();
        MultiViewAdapter adapter = presentViewHolder.adapter;
        if (imagePath != null) {
            ((RequestBuilder) ((RequestBuilder) Glide.with(adapter.context).load(orderPresent.getImagePath())
                    .centerCrop()).dontAnimate()).into(presentViewHolder.image);
        }
        presentViewHolder.nameView.setText(orderPresent.getName());
        presentViewHolder.firmView.setText(orderPresent.getFirm());
        if (i == ((ArrayList) adapter.items).size() - 1) {
            ((View) presentViewHolder.binding.divider).setVisibility(4);
        }
        int selectedItemId = AppConstants.selectedItemId;
        Context context = adapter.context;
        Button button = presentViewHolder.chooseButton;
        // A present counts as already chosen only when AppConstants.selectedItemId (the present
        // that the pharmacy's group holds, set as the dialog opens) is non-zero and
        // equals this present's id. Zero never matches, so every button stays enabled. Both
        // branches set the text, tint and enabled state, so a rebound button never keeps the other
        // state.
        if (selectedItemId != 0 && orderPresent.getId() == selectedItemId) {
            button.setText(context.getString(2131886282));
            button.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.button_enabled)));
            button.setEnabled(false);
        } else {
            button.setText(context.getString(2131886280));
            button.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.link_color)));
            button.setEnabled(true);
        }
        // The button click sends code 7, the adapter and the present itself to ClickDispatcher.
        // The listener is installed in both states of the button.
        button.setOnClickListener(new ClickDispatcher(adapter, 7, orderPresent));
    }

    /**
     * Type 20 rows show a FilterEntry title on a card. The card, not the whole row, receives the
     * click, through HolderClickListener with code 4 and the entry.
     */
    private final void bindTextItem(RecyclerView.ViewHolder holder, int i) {
        CardViewHolder cardViewHolder = (CardViewHolder) holder;
        Object obj = ((ArrayList) this.items).get(i);
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        FilterEntry filterEntry = (FilterEntry) obj;
        cardViewHolder.titleView.setText(filterEntry.title);
        cardViewHolder.card.setOnClickListener(new HolderClickListener(cardViewHolder, cardViewHolder.adapter, filterEntry, 4));
    }

    /**
     * Type 21 rows, one expandable filter group each. Every bind builds a fresh type 22 adapter
     * for the group's values, passing the group key as text, stores it in the outer adapter's
     * viewBinding and attaches it to the nested list with a vertical LinearLayoutManager. That
     * nested adapter's rows match the key against ProductFilterFragment.appliedFilters to mark
     * chosen values.
     */
    private final void bindFilterValueItem(RecyclerView.ViewHolder holder, int i) {
        NestedListViewHolder listHolder = (NestedListViewHolder) holder;
        Object obj = ((ArrayList) this.items).get(i);
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        NamedList namedList = (NamedList) obj;
        listHolder.titleView.setText(namedList.title);
        String key = namedList.key;
        // String.valueOf turns a null key into the text "null", so the nested adapter always
        // receives a key string. The raw key is still the one tested against selectedFilterKeys
        // below.
        String keyText = String.valueOf(key);
        ListSpacer listSpacer = new ListSpacer(14);
        MultiViewAdapter adapter = listHolder.adapter;
        Context context = adapter.context;
        adapter.viewBinding = new MultiViewAdapter(keyText, namedList.values, listSpacer, context);
        LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        RecyclerView recyclerView = listHolder.recycler;
        recyclerView.setLayoutManager(manager);
        MultiViewAdapter valueAdapter = (MultiViewAdapter) adapter.viewBinding;
        if (valueAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("productFilterValueAdapter");
            throw null;
        }
        recyclerView.setAdapter(valueAdapter);
        // Groups whose key is in ProductFilterFragment.selectedFilterKeys are shown collapsed:
        // content hidden and arrow rotated to 0 degrees. This method changes neither the content
        // nor the arrow for other groups.
        if (CollectionUtils.contains(ProductFilterFragment.selectedFilterKeys, key)) {
            listHolder.content.setVisibility(8);
            listHolder.arrow.setRotation(0.0F);
        }
        // The header click gets code 8, the holder and the NamedList.
        listHolder.header.setOnClickListener(new ClickDispatcher(listHolder, 8, namedList));
    }

    /**
     * Type 22 rows, one filter value each, created by a type 21 row. The filter key is read from
     * callback, where the type 22 constructor stored it. A row is marked when
     * ProductFilterFragment.appliedFilters holds an entry with this key and this row's value. The
     * loop stops at the first match, so duplicate entries change nothing.
     */
    private final void bindSelectableItem(RecyclerView.ViewHolder holder, int i) {
        FilterViewHolder filterViewHolder = (FilterViewHolder) holder;
        Object obj = ((ArrayList) this.items).get(i);
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        StringPair stringPair = (StringPair) obj;
        String title = stringPair.title;
        TextView textView = filterViewHolder.titleView;
        textView.setText(title);
        MultiViewAdapter adapter = filterViewHolder.adapter;
        // The last row hides its separator: with 4 values, position 3 gives 3 + 1 == 4.
        if (i + 1 == ((ArrayList) adapter.items).size()) {
            filterViewHolder.separator.setVisibility(8);
        }
        Iterator iterator = ProductFilterFragment.appliedFilters.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            FilterEntry filterEntry = (FilterEntry) iterator.next();
            // The cast to String works because type 22 is built only with the filter-key
            // constructor; a marked row shows its check mark, gets a different background and
            // turns its text to link color.
            if (Intrinsics.areEqual(filterEntry.key, (String) adapter.callback) && Intrinsics.areEqual(filterEntry.value, stringPair.value)) {
                filterViewHolder.checkMark.setVisibility(0);
                Context context = adapter.context;
                Drawable drawable = ResourceDrawables.getDrawable(context, 2131165319);
                filterViewHolder.background.setBackground(drawable);
                textView.setTextColor(ContextCompat.getColor(context, R.color.link_color));
                break;
            }
        }
        // The click passes holder, adapter and the StringPair with code 5.
        filterViewHolder.itemView.setOnClickListener(new HolderClickListener(filterViewHolder, adapter, stringPair, 5));
    }

    /**
     * Type 23 sort option. ProductSortFragment.sortOrder names the screen. "search" reads
     * AppConstants.distanceFilter and keywordFilter. "catalog" and "catalogVisualLevel0" to
     * "catalogVisualLevel2" all read the catalog pair. Any other value leaves field and order as
     * "". An option is highlighted only when both its field and its order match.
     */
    private final void bindSortOptionItem(RecyclerView.ViewHolder holder, int i) {
        CartViewHolder cartViewHolder = (CartViewHolder) holder;
        Object obj = ((ArrayList) this.items).get(i);
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        SortOption sortOption = (SortOption) obj;
        TextView titleView = cartViewHolder.titleView;
        titleView.setText(sortOption.title);
        MultiViewAdapter adapter = cartViewHolder.adapter;
        ((MultiTask) adapter.callback).getClass();
        String str = ProductSortFragment.sortOrder;
        // The switch on hashCode, followed by an equals test in each case, matches sortOrder to
        // exactly one string per case. A different string with the same hash falls through with
        // the empty id.
        int hashCode = str.hashCode();
        String id = "";
        switch (hashCode) {
            case -906336856:
                if (!str.equals("search")) {
                    break;
                } else {
                    id = AppConstants.distanceFilter;
                    break;
                }
            case 555704345:
                if (!str.equals("catalog")) {
                    break;
                } else {
                    id = AppConstants.priceFilter;
                    break;
                }
            case 881078085:
                if (!str.equals("catalogVisualLevel0")) {
                    break;
                } else {
                    id = AppConstants.priceFilter;
                    break;
                }
            case 881078086:
                if (!str.equals("catalogVisualLevel1")) {
                    break;
                } else {
                    id = AppConstants.priceFilter;
                    break;
                }
            case 881078087:
                if (!str.equals("catalogVisualLevel2")) {
                    break;
                } else {
                    id = AppConstants.priceFilter;
                    break;
                }
        }
        // Trace: for sortOrder "catalog", priceFilter "p" and ratingFilter "ASC", an option with
        // field "p" and order "ASC" is highlighted, one with field "p" and order "DESC" is not,
        // and one with field "q" is rejected before the order is worked out.
        boolean areEqual = id.equals(sortOption.field);
        String str2 = sortOption.order;
        View view = cartViewHolder.itemView;
        if (areEqual) {
            ((MultiTask) adapter.callback).getClass();
            String str3 = ProductSortFragment.sortOrder;
            int hashCode2 = str3.hashCode();
            String order = "";
            if (hashCode2 != -906336856) {
                if (hashCode2 != 555704345) {
                    switch (hashCode2) {
                        case 881078085:
                            if (!str3.equals("catalogVisualLevel0")) {
                                break;
                            }
                            order = AppConstants.ratingFilter;
                            break;
                        case 881078086:
                            if (!str3.equals("catalogVisualLevel1")) {
                                break;
                            }
                            order = AppConstants.ratingFilter;
                            break;
                        case 881078087:
                            if (!str3.equals("catalogVisualLevel2")) {
                                break;
                            }
                            order = AppConstants.ratingFilter;
                            break;
                        default:
                            break;
                    }
                } else if (str3.equals("catalog")) {
                    order = AppConstants.ratingFilter;
                }
            } else if (str3.equals("search")) {
                order = AppConstants.keywordFilter;
            }
            // The highlight reads its color through the row view's own context rather than the
            // adapter's, then shows the indicator.
            if (order.equals(str2)) {
                Context context = view.getContext();
                Intrinsics.checkNotNull(context);
                titleView.setTextColor(ContextCompat.getColor(context, R.color.link_color));
                cartViewHolder.indicator.setVisibility(0);
            }
        }
        // The arrow depends only on the option's order text: "ASC" and any unrecognised value
        // share one image, and "DESC" uses the other. A null order throws NullPointerException
        // here because equals is called on it.
        boolean equals = str2.equals("ASC");
        AppCompatImageView appCompatImageView = cartViewHolder.arrow;
        if (equals) {
            appCompatImageView.setImageResource(2131165413);
        } else if (str2.equals("DESC")) {
            appCompatImageView.setImageResource(2131165414);
        } else {
            appCompatImageView.setImageResource(2131165413);
        }
        // The click passes holder and adapter with code 9.
        view.setOnClickListener(new ClickDispatcher(cartViewHolder, 9, adapter));
    }

    /**
     * Type 24 rows, sphere values as strings. Until showAll is set the list is cut at 11 rows:
     * positions 0 to 9 show their value, position 10 shows "+ Ещё" in link color and its click
     * sends code 13 to ClickListenerDispatcher, and positions above 10 are hidden. With 15 values,
     * rows 11 to 14 are hidden; with showAll true all 15 show as value rows.
     */
    private final void bindMoreItem(RecyclerView.ViewHolder holder, int i) {
        SphereViewHolder sphereViewHolder = (SphereViewHolder) holder;
        Object obj = ((ArrayList) this.items).get(i);
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        String str = (String) obj;
        TextView textView = sphereViewHolder.label;
        View view = sphereViewHolder.wrapper;
        MultiViewAdapter adapter = sphereViewHolder.adapter;
        if (i == 10 && !MultiViewAdapter.showAll) {
            textView.setText("+ Ещё");
            textView.setTextColor(ContextCompat.getColor(adapter.context, R.color.link_color));
            view.setOnClickListener(new ClickListenerDispatcher(13, adapter));
        } else {
            textView.setText(str);
            // A value row's click passes the adapter and the string itself with code 10.
            view.setOnClickListener(new ClickDispatcher(adapter, 10, str));
        }
        // Visibility is set in both branches, so a row that moves below position 11, or a showAll
        // change followed by a rebind, switches the wrapper back on.
        if (i > 10 && !MultiViewAdapter.showAll) {
            view.setVisibility(8);
        } else {
            view.setVisibility(0);
        }
        // The row equal to ProductFragment.sphere gets a link-colored background and active text
        // color. Both branches set the text color, so at position 10 these colors replace the link
        // color chosen for the "more" entry above.
        String sphere = ProductFragment.sphere;
        if (sphere != null && str.equals(sphere)) {
            view.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(adapter.context, R.color.link_color)));
            textView.setTextColor(ContextCompat.getColor(adapter.context, R.color.active_text));
        } else {
            view.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(adapter.context, R.color.active_text)));
            textView.setTextColor(ContextCompat.getColor(adapter.context, R.color.secondary_text));
        }
    }

    /**
     * Type 25 rows, one used promocode per PromocodeHistory. The order line is "Заказ №" followed
     * by getOrder_id(). The row click passes holder and adapter with code 11.
     */
    private final void bindPromocodeItem(RecyclerView.ViewHolder holder, int i) {
        BindingViewHolder bindingViewHolder = (BindingViewHolder) holder;
        PromocodeHistory promocodeHistory = (PromocodeHistory) this.items.get(i);
        Intrinsics.checkNotNullParameter(promocodeHistory, "item");
        app.ui.binding.FourViewBinding binding = bindingViewHolder.binding;
        ((TextView) binding.c).setText(promocodeHistory.getPromocode_code());
        String orderText = "Заказ №" + promocodeHistory.getOrder_id();
        ((TextView) binding.d).setText(orderText);
        ((TextView) binding.e_2).setText(promocodeHistory.getSale());
        bindingViewHolder.itemView.setOnClickListener(new ClickDispatcher(bindingViewHolder, 11, bindingViewHolder.adapter));
    }

    /**
     * Type 26 promocode cards. Title and description show only when present, not "null" and not
     * empty. The rules area is hidden only for a full-check promocode without usage rules, and the
     * rules button gets its listener under exactly the opposite condition, so the listener is
     * installed whenever the rules area is visible.
     */
    private final void bindPromocodeListItem(RecyclerView.ViewHolder holder, int i) {
        ProductCardViewHolder productCardViewHolder = (ProductCardViewHolder) holder;
        PromocodeListItem promocodeList = (PromocodeListItem) ((ArrayList) this.items).get(i);
        Intrinsics.checkNotNullParameter(promocodeList, "item");
        String title = promocodeList.getTitle();
        CartItemBinding cartItemBinding = productCardViewHolder.binding;
        if (title != null && !Intrinsics.areEqual(promocodeList.getTitle(), "null") && !Intrinsics.areEqual(promocodeList.getTitle(), "")) {
            ((TextView) cartItemBinding.titleText).setText(promocodeList.getTitle());
            ((TextView) cartItemBinding.titleText).setVisibility(0);
        } else {
            ((TextView) cartItemBinding.titleText).setVisibility(8);
        }
        if (promocodeList.getDescription() != null && !Intrinsics.areEqual(promocodeList.getDescription(), "null")
                && !Intrinsics.areEqual(promocodeList.getDescription(), "")) {
            cartItemBinding.descriptionText.setText(promocodeList.getDescription());
            cartItemBinding.descriptionText.setVisibility(0);
        } else {
            cartItemBinding.descriptionText.setVisibility(8);
        }
        cartItemBinding.primaryText.setText(promocodeList.getCode());
        Boolean fullCheck = promocodeList.getFullCheck();
        Boolean isTrue = Boolean.TRUE;
        // Comparing with Boolean.TRUE treats a null getFullCheck() as false, so null behaves like
        // a partial check and keeps the rules area visible.
        boolean fullChecked = Intrinsics.areEqual(fullCheck, isTrue);
        View rulesLayout = (LinearLayoutCompat) cartItemBinding.rulesLayout;
        if (fullChecked && (promocodeList.getUsageRules() == null || Intrinsics.areEqual(promocodeList.getUsageRules(), "null")
                || Intrinsics.areEqual(promocodeList.getUsageRules(), ""))) {
            rulesLayout.setVisibility(8);
        } else {
            rulesLayout.setVisibility(0);
        }
        // The link title is written only when present, not "null" and not empty; otherwise this
        // method leaves the view's text alone.
        if (promocodeList.getLinkTitle() != null && !Intrinsics.areEqual(promocodeList.getLinkTitle(), "null")
                && !Intrinsics.areEqual(promocodeList.getLinkTitle(), "")) {
            ((TextView) cartItemBinding.linkText).setText(promocodeList.getLinkTitle());
        }
        MultiViewAdapter adapter = productCardViewHolder.adapter;
        ((CardView) cartItemBinding.card).setOnClickListener(new ClickDispatcher(adapter, 12, promocodeList));
        if (!Intrinsics.areEqual(promocodeList.getFullCheck(), isTrue) || promocodeList.getUsageRules() != null
                && !Intrinsics.areEqual(promocodeList.getUsageRules(), "null") && !Intrinsics.areEqual(promocodeList.getUsageRules(), "")) {
            ((ConstraintLayout) cartItemBinding.rulesButton).setOnClickListener(new ClickDispatcher(productCardViewHolder, 13, adapter));
        }
    }

    /**
     * Type 27 rows: a name and a check mark. The mark is first made invisible, then shown when
     * AppConstants.selectedId, as text, equals the item id; a selectedId of 42 matches the id "42"
     * but not "042". The click passes holder and adapter with code 14.
     */
    private final void bindCheckItem(RecyclerView.ViewHolder holder, int i) {
        RowHolder rowHolder = (RowHolder) holder;
        IdNamePair idNamePair = (IdNamePair) ((ArrayList) this.items).get(i);
        Intrinsics.checkNotNullParameter(idNamePair, "item");
        SearchItemBinding searchItemBinding = rowHolder.binding;
        searchItemBinding.title.setText(idNamePair.name);
        View checkMark = searchItemBinding.checkMark;
        checkMark.setVisibility(4);
        if (String.valueOf(AppConstants.selectedId).equals(idNamePair.id)) {
            checkMark.setVisibility(0);
        }
        rowHolder.itemView.setOnClickListener(new ClickDispatcher(rowHolder, 14, rowHolder.adapter));
    }

    /**
     * Type 28 rows: regions with a check mark. The item id is parsed as an int on every bind, so a
     * non-numeric id throws NumberFormatException. A null AppConstants.selectedRegionId leaves
     * every mark hidden; region id "7" with selectedRegionId 7 shows the mark. The click uses code
     * 15.
     */
    private final void bindNumberItem(RecyclerView.ViewHolder holder, int i) {
        TileHolder tileHolder = (TileHolder) holder;
        RegionItem regionItem = (RegionItem) ((ArrayList) this.items).get(i);
        Intrinsics.checkNotNullParameter(regionItem, "item");
        SearchItemBinding searchItemBinding = tileHolder.binding;
        searchItemBinding.title.setText(regionItem.name);
        View checkMark = searchItemBinding.checkMark;
        checkMark.setVisibility(4);
        Integer num = AppConstants.selectedRegionId;
        int regionId = Integer.parseInt(regionItem.id);
        if (num != null && num.intValue() == regionId) {
            checkMark.setVisibility(0);
        }
        tileHolder.itemView.setOnClickListener(new ClickDispatcher(tileHolder, 15, tileHolder.adapter));
    }

    /**
     * Every case returns the size of items; they differ only in whether they cast to ArrayList
     * first. Cases 2, 5, 11, 15 and 25 use the List interface, and every other case, default
     * included, throws ClassCastException for another List class. That matters for lists passed
     * through the general constructor with a type that casts.
     */
    @Override
    public final int getItemCount() {
        switch (this.viewType) {
            case 0:
                return ((ArrayList) this.items).size();
            case 1:
                return ((ArrayList) this.items).size();
            case 2:
                return this.items.size();
            case 3:
                return ((ArrayList) this.items).size();
            case 4:
                return ((ArrayList) this.items).size();
            case 5:
                return this.items.size();
            case 6:
                return ((ArrayList) this.items).size();
            case 7:
                return ((ArrayList) this.items).size();
            case 8:
                return ((ArrayList) this.items).size();
            case 9:
                return ((ArrayList) this.items).size();
            case 10:
                return ((ArrayList) this.items).size();
            case 11:
                return this.items.size();
            case 12:
                return ((ArrayList) this.items).size();
            case 13:
                return ((ArrayList) this.items).size();
            case 14:
                return ((ArrayList) this.items).size();
            case 15:
                return this.items.size();
            case 16:
                return ((ArrayList) this.items).size();
            case 17:
                return ((ArrayList) this.items).size();
            case 18:
                return ((ArrayList) this.items).size();
            case 19:
                return ((ArrayList) this.items).size();
            case 20:
                return ((ArrayList) this.items).size();
            case 21:
                return ((ArrayList) this.items).size();
            case 22:
                return ((ArrayList) this.items).size();
            case 23:
                return ((ArrayList) this.items).size();
            case 24:
                return ((ArrayList) this.items).size();
            case 25:
                return this.items.size();
            case 26:
                return ((ArrayList) this.items).size();
            case 27:
                return ((ArrayList) this.items).size();
            case 28:
                return ((ArrayList) this.items).size();
            default:
                return ((ArrayList) this.items).size();
        }
    }

    /**
     * For the listed types the adapter position itself is the view type, so each position gets its
     * own type and RecyclerView reuses a holder only for a row at the same position, creating a
     * new holder for each new position. onCreateViewHolder ignores this value and switches on
     * viewType, so the layout is the same either way. All other types return the superclass
     * default, so their rows share holders.
     */
    @Override
    public int getItemViewType(int i) {
        switch (this.viewType) {
            case 3:
            case 4:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 15:
            case 16:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 25:
            case 26:
            case 29:
                // the position itself is used as the view type
                break;
            default:
                i = super.getItemViewType(i);
                break;
        }
        return i;
    }

    /**
     * Dispatches on viewType. Short cases are written inline and longer ones call the bind helpers
     * above. Each case casts holder to the class that onCreateViewHolder creates for the same
     * type, so the two switches must be changed together, or the cast throws ClassCastException.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        switch (this.viewType) {
            // Types 0 and 1 show a name with the check mark forced invisible, so these lists never
            // mark a choice. Clicks carry holder and adapter with codes 0 and 1.
            case 0:
                {
                    FirstItemViewHolder firstHolder = (FirstItemViewHolder) holder;
                    IdNamePair idNamePair = (IdNamePair) ((ArrayList) this.items).get(i);
                    Intrinsics.checkNotNullParameter(idNamePair, "item");
                    SearchItemBinding searchItemBinding = firstHolder.binding;
                    searchItemBinding.title.setText(idNamePair.name);
                    searchItemBinding.checkMark.setVisibility(4);
                    firstHolder.itemView.setOnClickListener(new DispatchingClickListener(firstHolder, 0, firstHolder.adapter));
                    return;
                }
            case 1:
                {
                    SecondItemViewHolder secondHolder = (SecondItemViewHolder) holder;
                    RegionItem regionItem = (RegionItem) ((ArrayList) this.items).get(i);
                    Intrinsics.checkNotNullParameter(regionItem, "item");
                    SearchItemBinding searchItemBinding = secondHolder.binding;
                    searchItemBinding.title.setText(regionItem.name);
                    searchItemBinding.checkMark.setVisibility(4);
                    secondHolder.itemView.setOnClickListener(new DispatchingClickListener(secondHolder, 1, secondHolder.adapter));
                    return;
                }
            // Type 2 shows extra product images. The click passes the adapter and the image item
            // with code 2.
            case 2:
                {
                    NestedListHolder nestedListHolder = (NestedListHolder) holder;
                    ProductInfoAdditionalImagesJson imagesJson = (ProductInfoAdditionalImagesJson) this.items.get(i);
                    Intrinsics.checkNotNullParameter(imagesJson, "item");
                    AppCompatImageView image = nestedListHolder.binding.image;
                    MultiViewAdapter adapter = nestedListHolder.adapter;
                    ((RequestBuilder) ((RequestBuilder) Glide.with(adapter.context)
                            .load(imagesJson.getImagePath()).centerCrop()).dontAnimate()).into(image);
                    nestedListHolder.itemView.setOnClickListener(new DispatchingClickListener(adapter, 2, imagesJson));
                    return;
                }
            // An image load starts only for a path that is non-null, not empty and not "null". The
            // click passes the adapter and the TextTriple with code 3.
            case 3:
                {
                    LinearHolder linearHolder = (LinearHolder) holder;
                    Object obj = ((ArrayList) this.items).get(i);
                    Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
                    TextTriple textTriple = (TextTriple) obj;
                    MultiViewAdapter adapter = linearHolder.adapter;
                    String imagePath = textTriple.imagePath;
                    if (imagePath != null && !imagePath.equals("") && !imagePath.equals("null")) {
                        ((RequestBuilder) ((RequestBuilder) Glide.with(adapter.context).load(imagePath).centerCrop()).dontAnimate())
                                .into(linearHolder.image);
                    }
                    linearHolder.itemView.setOnClickListener(new DispatchingClickListener(adapter, 3, textTriple));
                    return;
                }
            // Type 4 store rows. The address has every ";" turned into ", ". The work-time line
            // shows storeLocation.phone, and the phone line shows storeLocation.website and is
            // hidden when that value is exactly "(000)0000000".
            case 4:
                {
                    OrderViewHolder2 orderViewHolder2 = (OrderViewHolder2) holder;
                    Object obj = ((ArrayList) this.items).get(i);
                    Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
                    StoreLocation storeLocation = (StoreLocation) obj;
                    String address = storeLocation.address;
                    String addressText = address != null ? StringsKt.replace(address, ";", ", ", false) : null;
                    orderViewHolder2.addressView.setText(addressText);
                    String working = "Время работы: " + storeLocation.phone;
                    orderViewHolder2.workTimeView.setText(working);
                    String phone = storeLocation.website;
                    String phoneText = "Тел.: " + phone;
                    TextView phoneView = orderViewHolder2.phoneView;
                    phoneView.setText(phoneText);
                    if (Intrinsics.areEqual(phone, "(000)0000000")) {
                        phoneView.setVisibility(8);
                    }
                    // Distance comes from storeLocation.rating. It is rounded to a whole number,
                    // divided by 1000 and printed with two decimals and " км.": 2480.4 becomes
                    // 2480, then 2.48, then "2.48 км.". String.format uses the default locale, so
                    // the decimal separator may be a comma. A null or zero value hides the
                    // distance layout while keeping its space.
                    View distanceLayout = orderViewHolder2.distanceLayout;
                    Double distance = storeLocation.rating;
                    if (distance != null && !Intrinsics.areEqual(distance, 0.0d)) {
                        String distanceText = String.format("%.2f",
                                Arrays.copyOf(new Object[]{Double.valueOf(Math.round(distance.doubleValue()) / 1000.0)}, 1))
                                .concat(" км.");
                        orderViewHolder2.distanceView.setText(distanceText);
                        distanceLayout.setVisibility(0);
                    } else {
                        distanceLayout.setVisibility(4);
                    }
                    // The open flag chooses between two icons; the row click carries holder and
                    // adapter with code 10.
                    boolean marked = storeLocation.open;
                    AppCompatImageView markIcon = orderViewHolder2.markIcon;
                    if (marked) {
                        markIcon.setImageResource(2131165340);
                    } else {
                        markIcon.setImageResource(2131165342);
                    }
                    orderViewHolder2.itemView.setOnClickListener(new DispatchingClickListener(orderViewHolder2, 10, orderViewHolder2.adapter));
                    return;
                }
            // Type 5 rows show only a suggested delivery address; the click carries holder and
            // adapter with code 11.
            case 5:
                {
                    NoticeViewHolder noticeViewHolder = (NoticeViewHolder) holder;
                    DeliverySuggestionsJson deliverySuggestionsJson = (DeliverySuggestionsJson) this.items.get(i);
                    Intrinsics.checkNotNullParameter(deliverySuggestionsJson, "item");
                    noticeViewHolder.addressView.setText(deliverySuggestionsJson.getAddress());
                    noticeViewHolder.itemView.setOnClickListener(new DispatchingClickListener(noticeViewHolder, 11, noticeViewHolder.adapter));
                    return;
                }
            // Type 6 rows: title, an image when a path exists, an optional label with tint and a
            // price when it is non-null and non-zero. pricePrefix is prepended unless it is null
            // or "null". A non-zero old price adds a struck-through "from" line in the old-price
            // view and turns the current price red.
            case 6:
                {
                    KitViewHolder kitViewHolder = (KitViewHolder) holder;
                    Object obj = ((ArrayList) this.items).get(i);
                    Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
                    StoreSummary storeSummary = (StoreSummary) obj;
                    kitViewHolder.titleView.setText(storeSummary.title);
                    String imagePath = storeSummary.imagePath;
                    MultiViewAdapter adapter = kitViewHolder.adapter;
                    if (imagePath != null) {
                        ((RequestBuilder) ((RequestBuilder) Glide.with(adapter.context).load(imagePath).centerCrop())
                                .dontAnimate()).into(kitViewHolder.image);
                    }
                    String label = storeSummary.label;
                    TextView labelView = kitViewHolder.labelView;
                    if (label != null && !label.equals("null") && !label.equals("")) {
                        labelView.setVisibility(0);
                        labelView.setText(label);
                    } else {
                        labelView.setVisibility(8);
                    }
                    String labelColor = storeSummary.labelColor;
                    if (labelColor != null && !labelColor.equals("null") && !labelColor.equals("")) {
                        try {
                            labelView.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(labelColor)));
                        } catch (Exception e) {
                            Log.i("AppError", labelColor.concat(" is not a color"));
                        }
                    }
                    Double price = storeSummary.price;
                    if (price != null && !Intrinsics.areEqual(price, 0.0d)) {
                        String formatted = AppUtils.formatPrice(String.valueOf(price), true);
                        String prefix = "";
                        String pricePrefix = storeSummary.pricePrefix;
                        if (pricePrefix != null && !pricePrefix.equals("null")) {
                            prefix = pricePrefix;
                        }
                        Double oldPrice = storeSummary.oldPrice;
                        TextView priceView = kitViewHolder.priceView;
                        if (oldPrice != null && !Intrinsics.areEqual(oldPrice, 0.0d)) {
                            String join = TextFormatter.join("от ", AppUtils.formatPrice(String.valueOf(oldPrice), true));
                            SpannableString spannableString = new SpannableString(join);
                            spannableString.setSpan(new StrikethroughSpan(), 0, join.length(), 33);
                            spannableString.setSpan(new RelativeSizeSpan(0.75F), 0, join.length(), 33);
                            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(adapter.context, R.color.highlight_text)), 0, join.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            kitViewHolder.oldPriceView.setText(spannableString);
                            priceView.setTextColor(Color.parseColor("#ff0000"));
                        }
                        priceView.setText(prefix + formatted);
                    }
                    // Row clicks carry the adapter and the StoreSummary with code 12.
                    kitViewHolder.itemView.setOnClickListener(new DispatchingClickListener(adapter, 12, storeSummary));
                    // the last item gets an extra footer line
                    View oldFooter = kitViewHolder.container.findViewWithTag("cityFooter");
                    // A footer from an earlier bind is first removed, found by its "cityFooter"
                    // tag, so a holder reused for another row drops it and rebinding the last row
                    // does not add a second one.
                    if (oldFooter != null) {
                        kitViewHolder.container.removeView(oldFooter);
                    }
                    // The last row is found through getAdapterPosition() rather than the bind
                    // argument. A footer is added only when PromoFragment.erid is non-null, as a
                    // 12-size text that is cut with an ellipsis at the end.
                    if (kitViewHolder.getAdapterPosition() == ((ArrayList) adapter.items).size() - 1) {
                        ((NotificationParams) adapter.callback).getClass();
                        // The getClass() call just above throws if callback is not a
                        // NotificationParams, even though the erid is read from
                        // PromoFragment.
                        String erid = PromoFragment.erid;
                        if (erid != null) {
                            TextView textView = new TextView(adapter.context);
                            textView.setLayoutParams(new ItemLayoutParams(-1, -2));
                            textView.setText(erid);
                            textView.setTextSize(12.0F);
                            textView.setEllipsize(TextUtils.TruncateAt.END);
                            // Padding scales 16 and 8 by the holder's density and adds 0.5 before
                            // the int cast to round: at density 2.625 that gives 42 and 21 pixels,
                            // and at density 2.0 it gives 32 and 16.
                            float density = kitViewHolder.density;
                            int horizontal = (int) (16 * density + 0.5F);
                            int vertical = (int) (8 * density + 0.5F);
                            textView.setPadding(horizontal, vertical, horizontal, vertical);
                            textView.setTag("cityFooter");
                            kitViewHolder.container.addView(textView);
                        }
                    }
                    return;
                }
            // Type 8 rows show a TagItem's tags with every ";" turned into ", ". checkNotNull
            // throws NullPointerException when tags is null. The click uses code 14.
            case 8:
                {
                    TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
                    Object obj = ((ArrayList) this.items).get(i);
                    Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
                    String tags = ((TagItem) obj).tags;
                    Intrinsics.checkNotNull(tags);
                    String tagsText = StringsKt.replace(tags, ";", ", ", false);
                    titleViewHolder.titleView.setText(tagsText);
                    titleViewHolder.itemView.setOnClickListener(new DispatchingClickListener(titleViewHolder, 14, titleViewHolder.adapter));
                    return;
                }
            // Type 9 rows show a label and a toggle. Only the change listener is installed,
            // through CheckChangeListener with code 0, the adapter and the IdLabel.
            case 9:
                {
                    SwitchViewHolder switchViewHolder = (SwitchViewHolder) holder;
                    Object obj = ((ArrayList) this.items).get(i);
                    Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
                    IdLabel idLabel = (IdLabel) obj;
                    String label = idLabel.label;
                    switchViewHolder.titleView.setText(label);
                    ((SwitchCompat) switchViewHolder.binding.toggle).setOnCheckedChangeListener(new CheckChangeListener(switchViewHolder.adapter, 0, idLabel));
                    return;
                }
            // Type 10 favourite-store rows. The address has ";" turned into ", ", and work time
            // and phone get fixed prefixes. Distance uses the same rounding and format as type 4,
            // but a missing value hides both the text and the distance icon. The logo image is set
            // from the same resource on every bind.
            case 10:
                {
                    FavoritePharmacyHolder favoritePharmacyHolder = (FavoritePharmacyHolder) holder;
                    Object obj = ((ArrayList) this.items).get(i);
                    Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
                    FavoriteItem favoriteItem = (FavoriteItem) obj;
                    String address = favoriteItem.address;
                    Intrinsics.checkNotNull(address);
                    String addressText = StringsKt.replace(address, ";", ", ", false);
                    favoritePharmacyHolder.addressView.setText(addressText);
                    String time = "Время работы: " + favoriteItem.workingHours;
                    favoritePharmacyHolder.workTimeView.setText(time);
                    String phone = "Телефон: " + favoriteItem.phone;
                    favoritePharmacyHolder.phoneView.setText(phone);
                    TextView distanceView = favoritePharmacyHolder.distanceView;
                    FullLayoutBinding fullLayoutBinding = favoritePharmacyHolder.binding;
                    Double distance = favoriteItem.distance;
                    if (distance != null && !Intrinsics.areEqual(distance, 0.0d)) {
                        distanceView.setText(String.format("%.2f",
                                Arrays.copyOf(new Object[]{Double.valueOf(Math.round(distance.doubleValue()) / 1000.0)}, 1))
                                .concat(" км."));
                        ((AppCompatImageView) fullLayoutBinding.distanceIcon).setVisibility(0);
                        distanceView.setVisibility(0);
                    } else {
                        distanceView.setVisibility(8);
                        ((AppCompatImageView) fullLayoutBinding.distanceIcon).setVisibility(8);
                    }
                    ((AppCompatImageView) fullLayoutBinding.logoImage).setImageResource(2131689473);
                    // Label rules match type 6: shown for text that is non-null, not "null" and
                    // not empty, hidden otherwise. A valid color sets both the text color and the
                    // background tint, and a parse failure is logged and skipped.
                    String label = favoriteItem.label;
                    TextView labelView = favoritePharmacyHolder.labelView;
                    if (label != null && !label.equals("null") && !label.equals("")) {
                        labelView.setVisibility(0);
                        labelView.setText(label);
                    } else {
                        labelView.setVisibility(8);
                    }
                    String labelColor = favoriteItem.labelColor;
                    if (labelColor != null && !labelColor.equals("null") && !labelColor.equals("")) {
                        try {
                            labelView.setTextColor(Color.parseColor(labelColor));
                            labelView.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(labelColor)));
                        } catch (Exception e) {
                            Log.i("AppError", labelColor.concat(" is not a color"));
                        }
                    }
                    ((ConstraintLayout) fullLayoutBinding.contentLayout).setOnClickListener(
                            new DispatchingClickListener(favoritePharmacyHolder, 15, favoritePharmacyHolder.adapter));
                    return;
                }
            // Type 11 rows: rank and image. The rank text is "#" plus the number, so rank 3 shows
            // "#3"; an Integer's toString is always digits, so only a null rank skips it. The
            // image path is read from ProductOffer.unit. The click passes the adapter and the
            // offer with code 17.
            case 11:
                {
                    ImageTextHolder imageTextHolder = (ImageTextHolder) holder;
                    ProductOffer productOffer = (ProductOffer) this.items.get(i);
                    Intrinsics.checkNotNullParameter(productOffer, "item");
                    Integer number = productOffer.rank;
                    if (number != null && !Intrinsics.areEqual(number.toString(), "null") && !Intrinsics.areEqual(number.toString(), "")) {
                        String numberText = "#" + number;
                        TextView numberView = imageTextHolder.numberView;
                        numberView.setText(numberText);
                        numberView.setVisibility(0);
                    }
                    MultiViewAdapter adapter = imageTextHolder.adapter;
                    String imagePath = productOffer.unit;
                    if (imagePath != null && !imagePath.equals("null") && !imagePath.equals("")) {
                        ((RequestBuilder) ((RequestBuilder) Glide.with(adapter.context).load(imagePath).centerCrop()).dontAnimate())
                                .into(imageTextHolder.image);
                    }
                    imageTextHolder.itemView.setOnClickListener(new DispatchingClickListener(adapter, 17, productOffer));
                    return;
                }
            // Type 12 group-sale rows. A recepture of 1 hides the price and its extra view. A
            // price of "null" hides the counter and leaves the price text as it is; any other
            // price is shown as a "from" price and reveals the counter.
            case 12:
                {
                    CartItemViewHolder2 itemHolder = (CartItemViewHolder2) holder;
                    GroupSaleItem groupSaleItem = (GroupSaleItem) ((ArrayList) this.items).get(i);
                    Intrinsics.checkNotNullParameter(groupSaleItem, "item");
                    int recepture = groupSaleItem.getRecepture();
                    TextView priceView = itemHolder.priceView;
                    if (recepture == 1) {
                        priceView.setVisibility(4);
                        itemHolder.priceExtraView.setVisibility(8);
                    }
                    MultiViewAdapter adapter = itemHolder.adapter;
                    ((RequestBuilder) ((RequestBuilder) Glide.with(adapter.context)
                            .load(groupSaleItem.getImagePath()).centerCrop()).dontAnimate()).into(itemHolder.image);
                    itemHolder.nameView.setText(groupSaleItem.getName());
                    itemHolder.firmView.setText(groupSaleItem.getFirm());
                    boolean noPrice = Intrinsics.areEqual(groupSaleItem.getPrice(), "null");
                    CounterBinding counter = itemHolder.counter;
                    if (!noPrice) {
                        priceView.setText("от " + AppUtils.formatPrice(groupSaleItem.getPrice(), true));
                        counter.root.setVisibility(0);
                    } else {
                        counter.root.setVisibility(8);
                    }
                    // The row click carries holder and adapter with code 20.
                    itemHolder.itemView.setOnClickListener(new DispatchingClickListener(itemHolder, 20, adapter));
                    // The thumbnail shows only for a value that is non-null and not "null";
                    // otherwise it is hidden.
                    boolean noThumbnail = Intrinsics.areEqual(groupSaleItem.getThumbnailCard(), "null");
                    Context context = adapter.context;
                    AppCompatImageView thumbnailImage = itemHolder.thumbnailImage;
                    if (!noThumbnail && groupSaleItem.getThumbnailCard() != null) {
                        thumbnailImage.setVisibility(0);
                        ((RequestBuilder) ((RequestBuilder) Glide.with(context)
                                .load(groupSaleItem.getThumbnailCard()).centerCrop()).dontAnimate()).into(thumbnailImage);
                    } else {
                        thumbnailImage.setVisibility(8);
                    }
                    // Label and kit label are shown only for text that is non-null, not "null" and
                    // not empty, and hidden otherwise. Their colors follow the same parse-and-log
                    // rule as the other rows, and the kit label color sets both text and tint.
                    String label = groupSaleItem.getLabel();
                    TextView labelView = itemHolder.labelView;
                    if (label != null && !Intrinsics.areEqual(groupSaleItem.getLabel(), "null") && !Intrinsics.areEqual(groupSaleItem.getLabel(), "")) {
                        labelView.setVisibility(0);
                        labelView.setText(groupSaleItem.getLabel());
                    } else {
                        labelView.setVisibility(8);
                    }
                    if (groupSaleItem.getLabelColor() != null && !Intrinsics.areEqual(groupSaleItem.getLabelColor(), "null")
                            && !Intrinsics.areEqual(groupSaleItem.getLabelColor(), "")) {
                        try {
                            labelView.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(groupSaleItem.getLabelColor())));
                        } catch (Exception e) {
                            Log.i("AppError", groupSaleItem.getLabelColor() + " is not a color");
                        }
                    }
                    String labelKit = groupSaleItem.getLabelKit();
                    TextView labelKitView = itemHolder.labelKitView;
                    if (labelKit != null && !Intrinsics.areEqual(groupSaleItem.getLabelKit(), "null") && !Intrinsics.areEqual(groupSaleItem.getLabelKit(), "")) {
                        labelKitView.setVisibility(0);
                        labelKitView.setText(groupSaleItem.getLabelKit());
                    } else {
                        labelKitView.setVisibility(8);
                    }
                    if (groupSaleItem.getLabelKitColor() != null && !Intrinsics.areEqual(groupSaleItem.getLabelKitColor(), "null")
                            && !Intrinsics.areEqual(groupSaleItem.getLabelKitColor(), "")) {
                        try {
                            labelKitView.setTextColor(Color.parseColor(groupSaleItem.getLabelKitColor()));
                            labelKitView.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(groupSaleItem.getLabelKitColor())));
                        } catch (Exception e) {
                            Log.i("AppError", groupSaleItem.getLabelKitColor() + " is not a color");
                        }
                    }
                    // The gift message and gift label replace every "%price%" with
                    // giftPriceString, as in type 15, and are hidden for "", "null" or null.
                    boolean emptyMessageGift = Intrinsics.areEqual(groupSaleItem.getMessageGift(), "");
                    TextView messageGiftView = itemHolder.messageGiftView;
                    if (!emptyMessageGift && !Intrinsics.areEqual(groupSaleItem.getMessageGift(), "null") && groupSaleItem.getMessageGift() != null) {
                        messageGiftView.setText(StringsKt.replace(groupSaleItem.getMessageGift(), "%price%", String.valueOf(groupSaleItem.getGiftPriceString()), false));
                        messageGiftView.setVisibility(0);
                    } else {
                        messageGiftView.setVisibility(8);
                    }
                    boolean emptyLabelGift = Intrinsics.areEqual(groupSaleItem.getLabelGift(), "");
                    TextView labelGiftView = itemHolder.labelGiftView;
                    if (!emptyLabelGift && !Intrinsics.areEqual(groupSaleItem.getLabelGift(), "null") && groupSaleItem.getLabelGift() != null) {
                        labelGiftView.setText(StringsKt.replace(groupSaleItem.getLabelGift(), "%price%", String.valueOf(groupSaleItem.getGiftPriceString()), false));
                        labelGiftView.setVisibility(0);
                    } else {
                        labelGiftView.setVisibility(8);
                    }
                    // A sale price that is non-null and parses to a non-zero float turns on the
                    // red sale line. It then redraws binding.priceText from its current text,
                    // struck through, shrunk to 0.75 and colored, so it strikes whatever text that
                    // view holds at this point. A non-numeric sale price throws
                    // NumberFormatException. beginDelayedTransition animates the layout changes
                    // this causes inside contentLayout.
                    if (!String.valueOf(groupSaleItem.getSalePrice()).equals("null")
                            && Float.parseFloat(String.valueOf(groupSaleItem.getSalePrice())) != 0.0F) {
                        FullLayoutBinding binding = itemHolder.binding;
                        ((TextView) binding.salePriceText).setVisibility(0);
                        String saleText = "от " + AppUtils.formatPrice(String.valueOf(groupSaleItem.getSalePrice()), true);
                        TextView salePriceText = (TextView) binding.salePriceText;
                        salePriceText.setText(saleText);
                        salePriceText.setTextColor(Color.parseColor("#ff0000"));
                        TransitionManager.beginDelayedTransition((ConstraintLayout) binding.contentLayout);
                        TextView priceText = (TextView) binding.priceText;
                        String oldText = priceText.getText().toString();
                        SpannableString spannableString = new SpannableString(oldText);
                        spannableString.setSpan(new StrikethroughSpan(), 0, oldText.length(), 33);
                        spannableString.setSpan(new RelativeSizeSpan(0.75F), 0, oldText.length(), 33);
                        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.highlight_text)), 0, oldText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        priceText.setText(spannableString);
                    }
                    return;
                }
            // Type 13 order headers. Order number and date are always written, the price only for
            // status "0", and a null status throws NullPointerException. With a full price that is
            // neither "null" nor empty, the text is full price, one space, then price, and only
            // the first fullPriceText.length() characters are shrunk and struck. The click uses
            // code 21.
            case 13:
                {
                    CartHeaderViewHolder headerHolder = (CartHeaderViewHolder) holder;
                    OrderItem orderItem = (OrderItem) ((ArrayList) this.items).get(i);
                    Intrinsics.checkNotNullParameter(orderItem, "item");
                    CartBinding binding = headerHolder.binding;
                    ((TextView) binding.orderNumberText).setText("Заказ № ".concat(orderItem.orderId));
                    String dateText = orderItem.date;
                    ((TextView) binding.dateText).setText(dateText);
                    if (orderItem.status.equals("0")) {
                        String fullPrice = orderItem.fullPrice;
                        boolean noFullPrice = fullPrice.equals("null");
                        TextView priceText = (TextView) binding.priceText;
                        String price = orderItem.price;
                        if (!noFullPrice && !fullPrice.equals("")) {
                            String fullPriceText = AppUtils.formatPrice(fullPrice, true);
                            String priceValue = AppUtils.formatPrice(price, true);
                            SpannableString spannableString = new SpannableString(fullPriceText + " " + priceValue);
                            spannableString.setSpan(new RelativeSizeSpan(0.85F), 0, fullPriceText.length(), 33);
                            spannableString.setSpan(new StrikethroughSpan(), 0, fullPriceText.length(), 33);
                            priceText.setText(spannableString);
                        } else {
                            priceText.setText(AppUtils.formatPrice(price, true));
                        }
                    }
                    headerHolder.itemView.setOnClickListener(new DispatchingClickListener(headerHolder, 21, headerHolder.adapter));
                    return;
                }
            // Types 14, 15 and 17 to 28 call the bind helpers above; type 16 is bound inline
            // below.
            case 14:
                bindProductItem(holder, i);
                return;
            case 15:
                bindProductCard(holder, i);
                return;
            // Type 16 product rows, the GiftProduct form of the type 12 layout. A recepture
            // product hides its price views. A price of "null" shows red text, an order-on-request
            // text when orderable and a not-available text otherwise, and hides the counter; any
            // other price shows a "from" price and the counter.
            case 16:
                {
                    ProductItemHolder productItemHolder = (ProductItemHolder) holder;
                    Object obj = ((ArrayList) this.items).get(i);
                    Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
                    GiftProduct giftProduct = (GiftProduct) obj;
                    boolean recepture = giftProduct.recepture;
                    TextView priceView = productItemHolder.priceView;
                    if (recepture) {
                        priceView.setVisibility(4);
                        productItemHolder.priceExtraView.setVisibility(8);
                    }
                    MultiViewAdapter adapter = productItemHolder.adapter;
                    ((RequestBuilder) ((RequestBuilder) Glide.with(adapter.context).load(giftProduct.imagePath).centerCrop()).dontAnimate())
                            .into(productItemHolder.image);
                    productItemHolder.nameView.setText(giftProduct.name);
                    productItemHolder.firmView.setText(giftProduct.firm);
                    String price = giftProduct.price;
                    boolean noPrice = Intrinsics.areEqual(price, "null");
                    CounterBinding counter = productItemHolder.counter;
                    if (!noPrice) {
                        priceView.setText("от " + AppUtils.formatPrice(String.valueOf(price), true));
                        counter.root.setVisibility(0);
                    } else {
                        priceView.setTextColor(Color.parseColor("#ff0000"));
                        counter.root.setVisibility(8);
                        if (giftProduct.orderable) {
                            priceView.setText("Под заказ");
                        } else {
                            priceView.setText("Нет в наличии");
                        }
                    }
                    // Main label: "" hides it, while "null" or null leave the view untouched, and
                    // anything else is shown. The kit label below is hidden in all three of those
                    // cases.
                    String label = giftProduct.label;
                    boolean emptyLabel = Intrinsics.areEqual(label, "");
                    TextView labelView = productItemHolder.labelView;
                    if (!emptyLabel && !Intrinsics.areEqual(label, "null") && label != null) {
                        labelView.setText(label);
                        labelView.setVisibility(0);
                    } else if (Intrinsics.areEqual(label, "")) {
                        labelView.setVisibility(8);
                    }
                    String labelColor = giftProduct.labelColor;
                    if (!Intrinsics.areEqual(labelColor, "") && labelColor != null && !labelColor.equals("null")) {
                        try {
                            labelView.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(labelColor)));
                        } catch (Exception e) {
                            Log.i("AppError", labelColor.concat(" is not a color"));
                        }
                    }
                    String labelKit = giftProduct.labelKit;
                    boolean emptyLabelKit = Intrinsics.areEqual(labelKit, "");
                    TextView labelKitView = productItemHolder.labelKitView;
                    if (!emptyLabelKit && !Intrinsics.areEqual(labelKit, "null") && labelKit != null) {
                        labelKitView.setText(labelKit);
                        labelKitView.setVisibility(0);
                    } else {
                        labelKitView.setVisibility(8);
                    }
                    String labelKitColor = giftProduct.labelKitColor;
                    if (!Intrinsics.areEqual(labelKitColor, "") && labelKitColor != null && !labelKitColor.equals("null")) {
                        try {
                            labelKitView.setTextColor(Color.parseColor(labelKitColor));
                            labelKitView.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(labelKitColor)));
                        } catch (Exception e) {
                            Log.i("AppError", labelKitColor.concat(" is not a color"));
                        }
                    }
                    boolean emptyMessageGift = Intrinsics.areEqual(giftProduct.messageGift, "");
                    TextView messageGiftView = productItemHolder.messageGiftView;
                    String messageGift;
                    if (!emptyMessageGift && !Intrinsics.areEqual(giftProduct.messageGift, "null") && (messageGift = giftProduct.messageGift) != null) {
                        messageGiftView.setText(StringsKt.replace(messageGift, "%price%", String.valueOf(giftProduct.giftPriceString), false));
                        messageGiftView.setVisibility(0);
                    } else {
                        messageGiftView.setVisibility(8);
                    }
                    boolean emptyLabelGift = Intrinsics.areEqual(giftProduct.labelGift, "");
                    TextView labelGiftView = productItemHolder.labelGiftView;
                    String labelGift;
                    if (!emptyLabelGift && !Intrinsics.areEqual(giftProduct.labelGift, "null") && (labelGift = giftProduct.labelGift) != null) {
                        labelGiftView.setText(StringsKt.replace(labelGift, "%price%", String.valueOf(giftProduct.giftPriceString), false));
                        labelGiftView.setVisibility(0);
                    } else {
                        labelGiftView.setVisibility(8);
                    }
                    // The row click carries holder and adapter with code 26.
                    productItemHolder.itemView.setOnClickListener(new DispatchingClickListener(productItemHolder, 26, adapter));
                    // The thumbnail is revealed and loaded only for a value that is non-null and
                    // not "null"; this method does not hide it.
                    String thumbnailCard = giftProduct.thumbnailCard;
                    boolean noThumbnail = Intrinsics.areEqual(thumbnailCard, "null");
                    Context context = adapter.context;
                    if (!noThumbnail && thumbnailCard != null) {
                        AppCompatImageView thumbnailImage = productItemHolder.thumbnailImage;
                        thumbnailImage.setVisibility(0);
                        ((RequestBuilder) ((RequestBuilder) Glide.with(context).load(thumbnailCard).centerCrop()).dontAnimate())
                                .into(thumbnailImage);
                    }
                    // The sale price follows the same rule as type 12: the red sale line appears
                    // and the current text of binding.priceText is restyled as struck-through,
                    // shrunk and colored.
                    if (!String.valueOf(giftProduct.salePrice).equals("null") && Float.parseFloat(String.valueOf(giftProduct.salePrice)) != 0.0F) {
                        FullLayoutBinding binding = productItemHolder.binding;
                        ((TextView) binding.salePriceText).setVisibility(0);
                        String saleText = "от " + AppUtils.formatPrice(String.valueOf(giftProduct.salePrice), true);
                        TextView salePriceText = (TextView) binding.salePriceText;
                        salePriceText.setText(saleText);
                        salePriceText.setTextColor(Color.parseColor("#ff0000"));
                        TransitionManager.beginDelayedTransition((ConstraintLayout) binding.contentLayout);
                        TextView priceText = (TextView) binding.priceText;
                        String oldText = priceText.getText().toString();
                        SpannableString spannableString = new SpannableString(oldText);
                        spannableString.setSpan(new StrikethroughSpan(), 0, oldText.length(), 33);
                        spannableString.setSpan(new RelativeSizeSpan(0.75F), 0, oldText.length(), 33);
                        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.highlight_text)), 0, oldText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        priceText.setText(spannableString);
                    }
                    return;
                }
            case 17:
                bindAddressItem(holder, i);
                return;
            case 18:
                bindPageItem(holder, i);
                return;
            case 19:
                bindOrderPresentItem(holder, i);
                return;
            case 20:
                bindTextItem(holder, i);
                return;
            case 21:
                bindFilterValueItem(holder, i);
                return;
            case 22:
                bindSelectableItem(holder, i);
                return;
            case 23:
                bindSortOptionItem(holder, i);
                return;
            case 24:
                bindMoreItem(holder, i);
                return;
            case 25:
                bindPromocodeItem(holder, i);
                return;
            case 26:
                bindPromocodeListItem(holder, i);
                return;
            case 27:
                bindCheckItem(holder, i);
                return;
            case 28:
                bindNumberItem(holder, i);
                return;
            // Review rows, used for type 29 and any other type without a case of its own. Author
            // and the created text come first. The rating must parse as a float, so "4.5" sets a
            // rating of 4.5 and a non-numeric value throws NumberFormatException; checkNotNull
            // throws when it is null.
            default:
                {
                    SubCatalogHolder subCatalogHolder = (SubCatalogHolder) holder;
                    Object obj = ((ArrayList) this.items).get(i);
                    Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
                    Review subCatalogItem = (Review) obj;
                    SubCatalogBinding binding = subCatalogHolder.binding;
                    binding.nameText.setText(subCatalogItem.author);
                    String comment = subCatalogItem.created;
                    ((TextView) binding.commentText).setText(comment);
                    String rating = subCatalogItem.rating;
                    Intrinsics.checkNotNull(rating);
                    float parseFloat = Float.parseFloat(rating);
                    ((AppCompatRatingBar) binding.ratingBar).setRating(parseFloat);
                    String firstText = subCatalogItem.plus;
                    Intrinsics.checkNotNull(firstText);
                    int firstLength = firstText.length();
                    TextView firstValue = (TextView) binding.firstValue;
                    ConstraintLayout constraintLayout = (ConstraintLayout) binding.contentLayout;
                    // Each of the three text blocks, plus, minus and content, that is empty is
                    // hidden while keeping its space, and the next block is re-anchored by a
                    // constraint change. Each change clones contentLayout's constraints into a new
                    // ConstraintSetHelper, connects two ids and applies the result back to the
                    // layout.
                    if (firstLength == 0) {
                        ((TextView) binding.firstLabel).setVisibility(4);
                        firstValue.setVisibility(4);
                        ConstraintSetHelper constraintSetHelper = new ConstraintSetHelper();
                        constraintSetHelper.clone(constraintLayout);
                        constraintSetHelper.connect(2131297728, 3, 2131297735, 4);
                        constraintSetHelper.connect(2131297730, 3, 2131297738, 3);
                        constraintSetHelper.applyTo(constraintLayout);
                    } else {
                        firstValue.setText(firstText);
                    }
                    String secondText = subCatalogItem.minus;
                    Intrinsics.checkNotNull(secondText);
                    int secondLength = secondText.length();
                    TextView secondValue = (TextView) binding.secondValue;
                    if (secondLength == 0) {
                        ((TextView) binding.secondLabel).setVisibility(4);
                        secondValue.setVisibility(4);
                        // When plus is also empty, the anchor is 2131297735, the id that the
                        // default create case looks up as the rating bar; otherwise the other id
                        // is used.
                        int anchorId = firstText.length() == 0 ? 2131297735 : 2131297729;
                        ConstraintSetHelper constraintSetHelper = new ConstraintSetHelper();
                        constraintSetHelper.clone(constraintLayout);
                        constraintSetHelper.connect(2131297725, 3, anchorId, 4);
                        constraintSetHelper.connect(2131297728, 3, 2131297738, 3);
                        constraintSetHelper.applyTo(constraintLayout);
                    } else {
                        secondValue.setText(secondText);
                    }
                    String thirdText = subCatalogItem.content;
                    Intrinsics.checkNotNull(thirdText);
                    int thirdLength = thirdText.length();
                    TextView thirdValue = (TextView) binding.thirdValue;
                    if (thirdLength == 0) {
                        ((TextView) binding.thirdLabel).setVisibility(4);
                        thirdValue.setVisibility(4);
                        // Inside this branch the content text is empty, so the anchor depends on
                        // the earlier two blocks: both empty gives the rating bar id, an empty
                        // minus with a non-empty plus gives 2131297729, and a non-empty minus
                        // gives 2131297727. For plus "good", minus "" and content "", the anchor
                        // is 2131297729.
                        int anchorId = thirdText.length() == 0
                                ? secondText.length() == 0 ? firstText.length() == 0 ? 2131297735 : 2131297729 : 2131297727 : 2131297724;
                        ConstraintSetHelper constraintSetHelper = new ConstraintSetHelper();
                        constraintSetHelper.clone(constraintLayout);
                        constraintSetHelper.connect(2131297736, 3, anchorId, 4);
                        constraintSetHelper.connect(2131297725, 3, 2131297738, 3);
                        constraintSetHelper.applyTo(constraintLayout);
                    } else {
                        thirdValue.setText(thirdText);
                    }
                    // The answer is shown only for text that is non-empty and not "null"; the
                    // labeled break then skips the hiding code. Otherwise the answer layout is
                    // hidden and one more constraint change re-anchors the id 2131297733, which
                    // the default create case looks up as a ConstraintLayout. A null answer throws
                    // at checkNotNull.
                    String extraText = subCatalogItem.answer;
                    extra: {
                        if (!Intrinsics.areEqual(extraText, "null")) {
                            Intrinsics.checkNotNull(extraText);
                            if (extraText.length() != 0) {
                                ((TextView) binding.extraValue).setText(extraText);
                                break extra;
                            }
                        }
                        ((ConstraintLayout) binding.extraLayout).setVisibility(4);
                        ConstraintSetHelper constraintSetHelper = new ConstraintSetHelper();
                        constraintSetHelper.clone(constraintLayout);
                        constraintSetHelper.connect(2131297733, 3, 2131297738, 3);
                        constraintSetHelper.applyTo(constraintLayout);
                    }
                    // The row click carries holder and adapter with code 16.
                    subCatalogHolder.itemView.setOnClickListener(new ClickDispatcher(subCatalogHolder, 16, subCatalogHolder.adapter));
                    return;
                }
        }
    }

    /**
     * Creates a row holder. The layout depends only on viewType; the second argument, which
     * getItemViewType may set to the position, is not read. Most cases inflate without attaching
     * to parent, look up each required child in a fixed order and throw NullPointerException
     * naming the first missing one, because missingId is updated before each lookup. Every case
     * stores its binding in viewBinding, except type 21, and passes it with this adapter to a
     * holder class specific to the type.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        switch (this.viewType) {
            // Types 0, 1, 27 and 28 share SearchItemBinding.inflate and differ only in holder
            // class: FirstItemViewHolder, SecondItemViewHolder, RowHolder and TileHolder, which
            // the matching bind cases cast to.
            case 0:
                {
                    Intrinsics.checkNotNullParameter(parent, "parent");
                    this.viewBinding = SearchItemBinding.inflate(LayoutInflater.from(this.context), parent);
                    SearchItemBinding binding = (SearchItemBinding) this.viewBinding;
                    Intrinsics.checkNotNull(binding);
                    return new FirstItemViewHolder(this, binding);
                }
            case 1:
                {
                    Intrinsics.checkNotNullParameter(parent, "parent");
                    this.viewBinding = SearchItemBinding.inflate(LayoutInflater.from(this.context), parent);
                    SearchItemBinding binding = (SearchItemBinding) this.viewBinding;
                    Intrinsics.checkNotNull(binding);
                    return new SecondItemViewHolder(this, binding);
                }
            case 2:
                {
                    Intrinsics.checkNotNullParameter(parent, "parent");
                    // Type 2 needs a single image view; the root is cast to ConstraintLayout only
                    // after that check, and a root of another class throws ClassCastException.
                    View rootView = LayoutInflater.from(this.context).inflate(2131493118, parent, false);
                    AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.nested_image_image);
                    if (image == null) {
                        String message = "Missing required view with ID: "
                                .concat(rootView.getResources().getResourceName(2131296370));
                        throw new NullPointerException(message);
                    }
                    ConstraintLayout layout = (ConstraintLayout) rootView;
                    this.viewBinding = new ImageLayoutBinding(layout, image);
                    ImageLayoutBinding binding = (ImageLayoutBinding) this.viewBinding;
                    Intrinsics.checkNotNull(binding);
                    return new NestedListHolder(this, binding);
                }
            case 3:
                {
                    Intrinsics.checkNotNullParameter(parent, "parent");
                    View rootView = LayoutInflater.from(this.context).inflate(2131493121, parent, false);
                    AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.linear_image_image);
                    if (image == null) {
                        String message = "Missing required view with ID: "
                                .concat(rootView.getResources().getResourceName(2131296500));
                        throw new NullPointerException(message);
                    }
                    LinearLayoutCompat compat = (LinearLayoutCompat) rootView;
                    this.viewBinding = new TwoViewBinding(compat, 26, image);
                    TwoViewBinding binding = (TwoViewBinding) this.viewBinding;
                    Intrinsics.checkNotNull(binding);
                    return new LinearHolder(this, binding);
                }
            case 4:
                {
                    Intrinsics.checkNotNullParameter(parent, "parent");
                    View rootView = LayoutInflater.from(this.context).inflate(2131493131, parent, false);
                    // The root is cast before any lookup, so a root of another class throws
                    // ClassCastException before the missing-view checks run. The order_row_text,
                    // order_row_card and drugstore_map_content_layout views must exist but are not
                    // kept in the binding.
                    ConstraintLayout layout = (ConstraintLayout) rootView;
                    int missingId = 2131296762;
                    AppCompatImageView view1 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.order_row_image);
                    if (view1 != null) {
                        missingId = 2131297100;
                        if ((TextView) ViewBindings.findChildViewById(rootView, R.id.order_row_text) != null) {
                            missingId = 2131297101;
                            if ((CardView) ViewBindings.findChildViewById(rootView, R.id.order_row_card) != null) {
                                missingId = 2131297410;
                                TextView view2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.order_row_text_2);
                                if (view2 != null) {
                                    missingId = 2131297412;
                                    TextView view3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.order_row_text_3);
                                    if (view3 != null) {
                                        missingId = 2131297413;
                                        AppCompatImageView view4 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.order_row_image_2);
                                        if (view4 != null) {
                                            missingId = 2131297421;
                                            TextView view5 = (TextView) ViewBindings.findChildViewById(rootView, R.id.order_row_text_4);
                                            if (view5 != null) {
                                                missingId = 2131297423;
                                                TextView view6 = (TextView) ViewBindings.findChildViewById(rootView, R.id.order_row_text_5);
                                                if (view6 != null) {
                                                    missingId = 2131297464;
                                                    View view7 = ViewBindings.findChildViewById(rootView, R.id.profile_header_divider_view);
                                                    if (view7 != null) {
                                                        missingId = 2131297882;
                                                        if ((ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.drugstore_map_content_layout) != null) {
                                                            this.viewBinding = new CartItemBinding(layout, view1, view2, view3, view4, view5,
                                                                    view6, view7);
                                                            CartItemBinding binding = (CartItemBinding) this.viewBinding;
                                                            Intrinsics.checkNotNull(binding);
                                                            return new OrderViewHolder2(this, binding);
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
                    String message = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId));
                    throw new NullPointerException(message);
                }
            case 5:
                {
                    Intrinsics.checkNotNullParameter(parent, "parent");
                    // Type 5 builds its binding through FourViewBinding.inflateNoticeRow and wraps
                    // it in a NoticeViewHolder.
                    this.viewBinding = app.ui.binding.FourViewBinding.inflateNoticeRow(LayoutInflater.from(this.context), parent);
                    app.ui.binding.FourViewBinding binding = (app.ui.binding.FourViewBinding) this.viewBinding;
                    Intrinsics.checkNotNull(binding);
                    return new NoticeViewHolder(this, binding);
                }
            case 6:
                {
                    Intrinsics.checkNotNullParameter(parent, "parent");
                    // kit_row_image, kit_row_row and kit_row_layout must exist but are not stored.
                    // The kit_row_view_2 child is wrapped through ViewBindingHolder.bind before
                    // the remaining lookups, and the root LinearLayoutCompat is passed twice.
                    View rootView = LayoutInflater.from(this.context).inflate(2131493132, parent, false);
                    LinearLayoutCompat compat = (LinearLayoutCompat) rootView;
                    int missingId = 2131297066;
                    if ((AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.kit_row_image) != null) {
                        missingId = 2131297068;
                        View view1 = ViewBindings.findChildViewById(rootView, R.id.kit_row_view);
                        if (view1 != null) {
                            missingId = 2131297071;
                            AppCompatImageView view2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.kit_row_image_2);
                            if (view2 != null) {
                                missingId = 2131297074;
                                View view3 = ViewBindings.findChildViewById(rootView, R.id.kit_row_view_2);
                                if (view3 != null) {
                                    ViewBindingHolder bindingHolder = ViewBindingHolder.bind(view3);
                                    missingId = 2131297075;
                                    TextView view4 = (TextView) ViewBindings.findChildViewById(rootView, R.id.kit_row_text);
                                    if (view4 != null) {
                                        missingId = 2131297076;
                                        TextView view5 = (TextView) ViewBindings.findChildViewById(rootView, R.id.kit_row_text_2);
                                        if (view5 != null) {
                                            missingId = 2131297077;
                                            if ((LinearLayoutCompat) ViewBindings.findChildViewById(rootView, R.id.kit_row_row) != null) {
                                                missingId = 2131297078;
                                                TextView view6 = (TextView) ViewBindings.findChildViewById(rootView, R.id.kit_row_name_view);
                                                if (view6 != null) {
                                                    missingId = 2131297080;
                                                    if ((ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.kit_row_layout) != null) {
                                                        this.viewBinding = new CartItemBinding(compat, compat, view1, view2, bindingHolder, view4, view5,
                                                                view6);
                                                        CartItemBinding binding = (CartItemBinding) this.viewBinding;
                                                        Intrinsics.checkNotNull(binding);
                                                        return new KitViewHolder(this, binding);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    String message = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId));
                    throw new NullPointerException(message);
                }
            case 7:
                {
                    Intrinsics.checkNotNullParameter(parent, "parent");
                    // Type 7 checks all required views first and casts the root to
                    // LinearLayoutCompat only after every lookup has succeeded.
                    View rootView = LayoutInflater.from(this.context).inflate(2131493153, parent, false);
                    int missingId = 2131297068;
                    View view1 = ViewBindings.findChildViewById(rootView, R.id.kit_row_view);
                    if (view1 != null) {
                        missingId = 2131297070;
                        TextView view2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.product_row_text);
                        if (view2 != null) {
                            missingId = 2131297071;
                            AppCompatImageView view3 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.kit_row_image_2);
                            if (view3 != null) {
                                missingId = 2131297072;
                                AppCompatImageView view4 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.product_row_image);
                                if (view4 != null) {
                                    missingId = 2131297073;
                                    TextView view5 = (TextView) ViewBindings.findChildViewById(rootView, R.id.product_row_text_2);
                                    if (view5 != null) {
                                        missingId = 2131297076;
                                        TextView view6 = (TextView) ViewBindings.findChildViewById(rootView, R.id.kit_row_text_2);
                                        if (view6 != null) {
                                            missingId = 2131297078;
                                            TextView view7 = (TextView) ViewBindings.findChildViewById(rootView, R.id.kit_row_name_view);
                                            if (view7 != null) {
                                                missingId = 2131297080;
                                                if ((ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.kit_row_layout) != null) {
                                                    LinearLayoutCompat compat = (LinearLayoutCompat) rootView;
                                                    this.viewBinding = new CartItemBinding(compat, view1, view2, view3, view4, view5, view6,
                                                            view7);
                                                    CartItemBinding binding = (CartItemBinding) this.viewBinding;
                                                    Intrinsics.checkNotNull(binding);
                                                    return new ProductViewHolder(this, binding);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    String message = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId));
                    throw new NullPointerException(message);
                }
            case 8:
                {
                    Intrinsics.checkNotNullParameter(parent, "parent");
                    // Type 8 needs a text and a divider view and wraps them in a
                    // DividerHeaderBinding for TitleViewHolder.
                    View rootView = LayoutInflater.from(this.context).inflate(2131493133, parent, false);
                    int missingId = 2131296759;
                    TextView view1 = (TextView) ViewBindings.findChildViewById(rootView, R.id.title_switch_text);
                    if (view1 != null) {
                        missingId = 2131296760;
                        View view2 = ViewBindings.findChildViewById(rootView, R.id.title_switch_view);
                        if (view2 != null) {
                            ConstraintLayout layout = (ConstraintLayout) rootView;
                            this.viewBinding = new DividerHeaderBinding(layout, view1, view2);
                            DividerHeaderBinding binding = (DividerHeaderBinding) this.viewBinding;
                            Intrinsics.checkNotNull(binding);
                            return new TitleViewHolder(this, binding);
                        }
                    }
                    String message = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId));
                    throw new NullPointerException(message);
                }
            case 9:
                {
                    Intrinsics.checkNotNullParameter(parent, "parent");
                    // Type 9 needs the switch and its label; the bind case reaches the switch
                    // through binding.toggle.
                    View rootView = LayoutInflater.from(this.context).inflate(2131493134, parent, false);
                    int missingId = 2131296796;
                    SwitchCompat switchCompat = (SwitchCompat) ViewBindings.findChildViewById(rootView, R.id.switch_row_switch);
                    if (switchCompat != null) {
                        missingId = 2131296797;
                        TextView view1 = (TextView) ViewBindings.findChildViewById(rootView, R.id.switch_row_text);
                        if (view1 != null) {
                            ConstraintLayout layout = (ConstraintLayout) rootView;
                            this.viewBinding = new ButtonsBinding(layout, switchCompat, view1);
                            ButtonsBinding binding = (ButtonsBinding) this.viewBinding;
                            Intrinsics.checkNotNull(binding);
                            return new SwitchViewHolder(this, binding);
                        }
                    }
                    String message = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId));
                    throw new NullPointerException(message);
                }
            case 10:
                {
                    Intrinsics.checkNotNullParameter(parent, "parent");
                    // Type 10 fills FullLayoutBinding field by field rather than through a
                    // constructor, and its bind case reads distanceIcon, logoImage and
                    // contentLayout from it. The logo image and the content layout are looked up
                    // by raw ids, which are also the ids reported when they are missing.
                    View rootView = LayoutInflater.from(this.context).inflate(2131493137, parent, false);
                    int missingId = 2131296737;
                    View view1 = ViewBindings.findChildViewById(rootView, R.id.favorite_pharmacy_view);
                    if (view1 != null) {
                        missingId = 2131296739;
                        AppCompatImageView view2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.favorite_pharmacy_image);
                        if (view2 != null) {
                            missingId = 2131296761;
                            if ((ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.favorite_pharmacy_layout) != null) {
                                missingId = 2131297411;
                                TextView view3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.favorite_pharmacy_text);
                                if (view3 != null) {
                                    missingId = 2131297415;
                                    TextView view4 = (TextView) ViewBindings.findChildViewById(rootView, R.id.favorite_pharmacy_text_2);
                                    if (view4 != null) {
                                        missingId = 2131297416;
                                        TextView view5 = (TextView) ViewBindings.findChildViewById(rootView, R.id.drugstore_map_map_frame);
                                        if (view5 != null) {
                                            missingId = 2131297420;
                                            TextView view6 = (TextView) ViewBindings.findChildViewById(rootView, R.id.favorite_pharmacy_text_3);
                                            if (view6 != null) {
                                                missingId = 2131297422;
                                                TextView view7 = (TextView) ViewBindings.findChildViewById(rootView, R.id.favorite_pharmacy_text_4);
                                                if (view7 != null) {
                                                    missingId = 2131297424;
                                                    TextView view8 = (TextView) ViewBindings.findChildViewById(rootView, R.id.favorite_pharmacy_text_5);
                                                    if (view8 != null) {
                                                        missingId = 2131297881;
                                                        AppCompatImageView view9 = (AppCompatImageView) ViewBindings.findChildViewById(rootView,
                                                                2131297881);
                                                        if (view9 != null) {
                                                            missingId = 2131297883;
                                                            ConstraintLayout layout = (ConstraintLayout) ViewBindings.findChildViewById(rootView,
                                                                    2131297883);
                                                            if (layout != null) {
                                                                ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                                                                FullLayoutBinding fullLayoutBinding = new FullLayoutBinding();
                                                                fullLayoutBinding.root = rootLayout;
                                                                fullLayoutBinding.divider = view1;
                                                                fullLayoutBinding.distanceIcon = view2;
                                                                fullLayoutBinding.pharmacyAddressFavorite = view3;
                                                                fullLayoutBinding.pharmacyDistanceFavorite = view4;
                                                                fullLayoutBinding.pharmacyLabel = view5;
                                                                fullLayoutBinding.pharmacyPhoneFavorite = view6;
                                                                fullLayoutBinding.pharmacyTitleFavorite = view7;
                                                                fullLayoutBinding.pharmacyWorkingFavorite = view8;
                                                                fullLayoutBinding.logoImage = view9;
                                                                fullLayoutBinding.contentLayout = layout;
                                                                this.viewBinding = fullLayoutBinding;
                                                                FullLayoutBinding binding = (FullLayoutBinding) this.viewBinding;
                                                                Intrinsics.checkNotNull(binding);
                                                                return new FavoritePharmacyHolder(this, binding);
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
                    String message = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId));
                    throw new NullPointerException(message);
                }
            case 11:
                {
                    Intrinsics.checkNotNullParameter(parent, "parent");
                    View rootView = LayoutInflater.from(this.context).inflate(2131493144, parent, false);
                    ConstraintLayout layout = (ConstraintLayout) rootView;
                    int missingId = 2131296941;
                    AppCompatImageView view1 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.image_text_image);
                    if (view1 != null) {
                        missingId = 2131296942;
                        TextView view2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.image_text_text);
                        if (view2 != null) {
                            this.viewBinding = new IconRowBinding(layout, view1, view2);
                            IconRowBinding binding = (IconRowBinding) this.viewBinding;
                            Intrinsics.checkNotNull(binding);
                            return new ImageTextHolder(this, binding);
                        }
                    }
                    String message = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId));
                    throw new NullPointerException(message);
                }
            case 12:
                {
                    Intrinsics.checkNotNullParameter(parent, "parent");
                    // Types 12 and 16 share FullLayoutBinding.inflate and differ in holder class:
                    // CartItemViewHolder2 for 12 and ProductItemHolder for 16.
                    this.viewBinding = FullLayoutBinding.inflate(LayoutInflater.from(this.context), parent);
                    FullLayoutBinding binding = (FullLayoutBinding) this.viewBinding;
                    Intrinsics.checkNotNull(binding);
                    return new CartItemViewHolder2(this, binding);
                }
            case 13:
                {
                    Intrinsics.checkNotNullParameter(parent, "parent");
                    // Type 13 requires cart_header_image without storing it, then wraps the
                    // divider and three texts in a CartBinding for the header holder.
                    View rootView = LayoutInflater.from(this.context).inflate(2131493146, parent, false);
                    int missingId = 2131296960;
                    if ((AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.cart_header_image) != null) {
                        missingId = 2131296975;
                        View view1 = ViewBindings.findChildViewById(rootView, R.id.cart_header_view);
                        if (view1 != null) {
                            missingId = 2131296983;
                            TextView view2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.cart_header_text);
                            if (view2 != null) {
                                missingId = 2131296984;
                                TextView view3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.cart_header_text_2);
                                if (view3 != null) {
                                    missingId = 2131296987;
                                    TextView view4 = (TextView) ViewBindings.findChildViewById(rootView, R.id.cart_header_text_3);
                                    if (view4 != null) {
                                        ConstraintLayout layout = (ConstraintLayout) rootView;
                                        this.viewBinding = new CartBinding(layout, view1, view2, view3, view4, 17);
                                        CartBinding binding = (CartBinding) this.viewBinding;
                                        Intrinsics.checkNotNull(binding);
                                        return new CartHeaderViewHolder(this, binding);
                                    }
                                }
                            }
                        }
                    }
                    String message = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId));
                    throw new NullPointerException(message);
                }
            case 14:
                {
                    Intrinsics.checkNotNullParameter(parent, "parent");
                    // Type 14 fills SearchBinding field by field, and bindProductItem reads
                    // exactly these fields, so each assignment decides where a value appears on
                    // screen: banner_row_text becomes firm, banner_row_text_4 becomes name and the
                    // raw id 2131297512 becomes the reserve button.
                    View rootView = LayoutInflater.from(this.context).inflate(2131493147, parent, false);
                    int missingId = 2131296965;
                    TextView view1 = (TextView) ViewBindings.findChildViewById(rootView, R.id.banner_row_text);
                    if (view1 != null) {
                        missingId = 2131296966;
                        AppCompatImageView view2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.banner_row_image);
                        if (view2 != null) {
                            missingId = 2131296967;
                            TextView view3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.banner_row_text_2);
                            if (view3 != null) {
                                missingId = 2131296968;
                                TextView view4 = (TextView) ViewBindings.findChildViewById(rootView, R.id.banner_row_text_3);
                                if (view4 != null) {
                                    missingId = 2131296969;
                                    LinearLayoutCompat compat = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, R.id.banner_row_row);
                                    if (compat != null) {
                                        missingId = 2131296970;
                                        TextView view5 = (TextView) ViewBindings.findChildViewById(rootView, R.id.banner_row_text_4);
                                        if (view5 != null) {
                                            missingId = 2131296971;
                                            TextView view6 = (TextView) ViewBindings.findChildViewById(rootView, R.id.banner_row_text_5);
                                            if (view6 != null) {
                                                missingId = 2131296972;
                                                TextView view7 = (TextView) ViewBindings.findChildViewById(rootView, R.id.banner_row_text_6);
                                                if (view7 != null) {
                                                    missingId = 2131296973;
                                                    if ((ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.banner_row_layout) != null) {
                                                        missingId = 2131296974;
                                                        TextView view8 = (TextView) ViewBindings.findChildViewById(rootView, R.id.banner_row_text_7);
                                                        if (view8 != null) {
                                                            missingId = 2131297512;
                                                            AppCompatImageView view9 = (AppCompatImageView) ViewBindings.findChildViewById(rootView,
                                                                    2131297512);
                                                            if (view9 != null) {
                                                                missingId = 2131297464;
                                                                View view10 = ViewBindings.findChildViewById(rootView, R.id.profile_header_divider_view);
                                                                if (view10 != null) {
                                                                    ConstraintLayout layout = (ConstraintLayout) rootView;
                                                                    SearchBinding searchBinding = new SearchBinding(0);
                                                                    searchBinding.root = layout;
                                                                    searchBinding.firm = view1;
                                                                    searchBinding.image = view2;
                                                                    searchBinding.radius = view3;
                                                                    searchBinding.sphere = view4;
                                                                    searchBinding.optionsLayout = compat;
                                                                    searchBinding.name = view5;
                                                                    searchBinding.price = view6;
                                                                    searchBinding.pricePerItem = view7;
                                                                    searchBinding.quantity = view8;
                                                                    searchBinding.reserveButton = view9;
                                                                    searchBinding.divider = view10;
                                                                    this.viewBinding = searchBinding;
                                                                    SearchBinding binding = (SearchBinding) this.viewBinding;
                                                                    Intrinsics.checkNotNull(binding);
                                                                    return new BannerHolder(this, binding);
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
                    String message = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId));
                    throw new NullPointerException(message);
                }
            case 15:
                {
                    Intrinsics.checkNotNullParameter(parent, "parent");
                    // The view behind profile_header_header_view is bound as a CounterBinding
                    // before the later lookups. profile_header_row, full_card_card and
                    // product_detail_layout must exist but are not stored.
                    View rootView = LayoutInflater.from(this.context).inflate(2131493158, parent, false);
                    int missingId = 2131296517;
                    AppCompatImageView view1 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.full_card_image_one);
                    if (view1 != null) {
                        missingId = 2131296853;
                        TextView view2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.product_detail_text);
                        if (view2 != null) {
                            missingId = 2131296917;
                            if ((LinearLayoutCompat) ViewBindings.findChildViewById(rootView, R.id.profile_header_row) != null) {
                                missingId = 2131296933;
                                TextView view3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.profile_header_text_two);
                                if (view3 != null) {
                                    missingId = 2131296935;
                                    TextView view4 = (TextView) ViewBindings.findChildViewById(rootView, R.id.profile_header_text_three);
                                    if (view4 != null) {
                                        missingId = 2131297102;
                                        View view5 = ViewBindings.findChildViewById(rootView, R.id.profile_header_header_view);
                                        if (view5 != null) {
                                            CounterBinding counterBinding = CounterBinding.bind(view5);
                                            missingId = 2131297448;
                                            AppCompatImageView view6 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.full_card_image_two);
                                            if (view6 != null) {
                                                missingId = 2131297450;
                                                TextView view7 = (TextView) ViewBindings.findChildViewById(rootView, R.id.full_card_text_four);
                                                if (view7 != null) {
                                                    missingId = 2131297777;
                                                    TextView view8 = (TextView) ViewBindings.findChildViewById(rootView, R.id.full_card_name);
                                                    if (view8 != null) {
                                                        missingId = 2131297845;
                                                        if ((CardView) ViewBindings.findChildViewById(rootView, R.id.full_card_card) != null) {
                                                            missingId = 2131297847;
                                                            if ((ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.product_detail_layout) != null) {
                                                                missingId = 2131297965;
                                                                TextView view9 = (TextView) ViewBindings.findChildViewById(rootView, R.id.full_card_name_2);
                                                                if (view9 != null) {
                                                                    ConstraintLayout layout = (ConstraintLayout) rootView;
                                                                    this.viewBinding = new ContentBinding(layout, view1, view2, view3, view4,
                                                                            counterBinding, view6, view7, view8, view9);
                                                                    ContentBinding binding = (ContentBinding) this.viewBinding;
                                                                    Intrinsics.checkNotNull(binding);
                                                                    return new ProductDetailHolder(this, binding);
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
                    String message = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId));
                    throw new NullPointerException(message);
                }
            case 16:
                {
                    Intrinsics.checkNotNullParameter(parent, "parent");
                    this.viewBinding = FullLayoutBinding.inflate(LayoutInflater.from(this.context), parent);
                    FullLayoutBinding binding = (FullLayoutBinding) this.viewBinding;
                    Intrinsics.checkNotNull(binding);
                    return new ProductItemHolder(this, binding);
                }
            case 17:
                {
                    Intrinsics.checkNotNullParameter(parent, "parent");
                    // Type 17 uses CartItemBinding.inflate and wraps it in a ProductHolder, whose
                    // binding.primaryText receives the address line.
                    this.viewBinding = CartItemBinding.inflate(LayoutInflater.from(this.context), parent);
                    CartItemBinding binding = (CartItemBinding) this.viewBinding;
                    Intrinsics.checkNotNull(binding);
                    return new ProductHolder(this, binding);
                }
            case 18:
                {
                    Intrinsics.checkNotNullParameter(parent, "parent");
                    // Type 18 requires banner_item_image without keeping it; the divider and text
                    // go into a DividerHeaderBinding.
                    View rootView = LayoutInflater.from(this.context).inflate(2131493168, parent, false);
                    int missingId = 2131296287;
                    View view1 = ViewBindings.findChildViewById(rootView, R.id.banner_item_view);
                    if (view1 != null) {
                        missingId = 2131297371;
                        if ((AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.banner_item_image) != null) {
                            missingId = 2131297372;
                            TextView view2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.banner_item_text);
                            if (view2 != null) {
                                ConstraintLayout layout = (ConstraintLayout) rootView;
                                this.viewBinding = new DividerHeaderBinding(layout, view1, view2);
                                DividerHeaderBinding binding = (DividerHeaderBinding) this.viewBinding;
                                Intrinsics.checkNotNull(binding);
                                return new BannerItemHolder(this, binding);
                            }
                        }
                    }
                    String message = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId));
                    throw new NullPointerException(message);
                }
            case 19:
                {
                    Intrinsics.checkNotNullParameter(parent, "parent");
                    // Type 19 casts its root before the lookups; the button, divider, two texts
                    // and image go into a CatalogBinding for PresentViewHolder.
                    View rootView = LayoutInflater.from(this.context).inflate(2131493175, parent, false);
                    ConstraintLayout layout = (ConstraintLayout) rootView;
                    int missingId = 2131297439;
                    Button button = (Button) ViewBindings.findChildViewById(rootView, R.id.present_row_button);
                    if (button != null) {
                        missingId = 2131297440;
                        View view1 = ViewBindings.findChildViewById(rootView, R.id.present_row_view);
                        if (view1 != null) {
                            missingId = 2131297441;
                            TextView view2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.present_row_text);
                            if (view2 != null) {
                                missingId = 2131297442;
                                AppCompatImageView view3 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.present_row_image);
                                if (view3 != null) {
                                    missingId = 2131297443;
                                    TextView view4 = (TextView) ViewBindings.findChildViewById(rootView, R.id.present_row_text_2);
                                    if (view4 != null) {
                                        this.viewBinding = new CatalogBinding(layout, button, view1, view2, view3, view4);
                                        CatalogBinding binding = (CatalogBinding) this.viewBinding;
                                        Intrinsics.checkNotNull(binding);
                                        return new PresentViewHolder(this, binding);
                                    }
                                }
                            }
                        }
                    }
                    String message = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId));
                    throw new NullPointerException(message);
                }
            case 20:
                {
                    Intrinsics.checkNotNullParameter(parent, "parent");
                    // Type 20 requires card_row_image without keeping it; the card and its text go
                    // into a CardLayoutBinding.
                    View rootView = LayoutInflater.from(this.context).inflate(2131493140, parent, false);
                    int missingId = 2131297208;
                    CardView view1 = (CardView) ViewBindings.findChildViewById(rootView, R.id.card_row_card);
                    if (view1 != null) {
                        missingId = 2131297209;
                        if ((AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.card_row_image) != null) {
                            missingId = 2131297210;
                            TextView view2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.card_row_text);
                            if (view2 != null) {
                                ConstraintLayout layout = (ConstraintLayout) rootView;
                                this.viewBinding = new CardLayoutBinding(layout, view1, view2);
                                CardLayoutBinding binding = (CardLayoutBinding) this.viewBinding;
                                Intrinsics.checkNotNull(binding);
                                return new CardViewHolder(this, binding);
                            }
                        }
                    }
                    String message = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId));
                    throw new NullPointerException(message);
                }
            case 21:
                {
                    Intrinsics.checkNotNullParameter(parent, "parent");
                    // Type 21 keeps its row binding in callback, replacing whatever callback held,
                    // while viewBinding stays free for the nested value adapter that
                    // bindFilterValueItem stores there.
                    View rootView = LayoutInflater.from(this.context).inflate(2131493138, parent, false);
                    int missingId = 2131297211;
                    AppCompatImageView view1 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.nested_list_image);
                    if (view1 != null) {
                        missingId = 2131297212;
                        ConstraintLayout layout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.nested_list_layout);
                        if (layout != null) {
                            missingId = 2131297213;
                            CardView view2 = (CardView) ViewBindings.findChildViewById(rootView, R.id.nested_list_card);
                            if (view2 != null) {
                                missingId = 2131297214;
                                TextView view3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.nested_list_text);
                                if (view3 != null) {
                                    missingId = 2131297215;
                                    RecyclerView view4 = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.nested_list_list);
                                    if (view4 != null) {
                                        ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                                        // this list type keeps its binding in the callback field
                                        this.callback = new CatalogBinding(rootLayout, view1, layout, view2, view3, view4);
                                        CatalogBinding binding = (CatalogBinding) this.callback;
                                        Intrinsics.checkNotNull(binding);
                                        return new NestedListViewHolder(this, binding);
                                    }
                                }
                            }
                        }
                    }
                    String message = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId));
                    throw new NullPointerException(message);
                }
            case 22:
                {
                    Intrinsics.checkNotNullParameter(parent, "parent");
                    // Type 22 requires filter_row_card without keeping it; the row, image, view
                    // and text go into a CartBinding for FilterViewHolder.
                    View rootView = LayoutInflater.from(this.context).inflate(2131493139, parent, false);
                    int missingId = 2131297227;
                    if ((CardView) ViewBindings.findChildViewById(rootView, R.id.filter_row_card) != null) {
                        missingId = 2131297228;
                        LinearLayoutCompat compat = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, R.id.filter_row_row);
                        if (compat != null) {
                            missingId = 2131297229;
                            AppCompatImageView view1 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.filter_row_image);
                            if (view1 != null) {
                                missingId = 2131297230;
                                View view2 = ViewBindings.findChildViewById(rootView, R.id.filter_row_view);
                                if (view2 != null) {
                                    missingId = 2131297231;
                                    TextView view3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.filter_row_text);
                                    if (view3 != null) {
                                        ConstraintLayout layout = (ConstraintLayout) rootView;
                                        this.viewBinding = new CartBinding(layout, compat, view1, view2, view3, 16);
                                        CartBinding binding = (CartBinding) this.viewBinding;
                                        Intrinsics.checkNotNull(binding);
                                        return new FilterViewHolder(this, binding);
                                    }
                                }
                            }
                        }
                    }
                    String message = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId));
                    throw new NullPointerException(message);
                }
            case 23:
                {
                    Intrinsics.checkNotNullParameter(parent, "parent");
                    // Type 23 needs two images and a text, which become the binding of
                    // CartViewHolder for sort options.
                    View rootView = LayoutInflater.from(this.context).inflate(2131493177, parent, false);
                    int missingId = 2131297498;
                    AppCompatImageView view1 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.cart_row_image);
                    if (view1 != null) {
                        missingId = 2131297499;
                        AppCompatImageView view2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.cart_row_image_2);
                        if (view2 != null) {
                            missingId = 2131297501;
                            TextView view3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.cart_row_text);
                            if (view3 != null) {
                                ConstraintLayout layout = (ConstraintLayout) rootView;
                                this.viewBinding = new CameraZoomController(layout, view1, view2, view3);
                                CameraZoomController binding = (CameraZoomController) this.viewBinding;
                                Intrinsics.checkNotNull(binding);
                                return new CartViewHolder(this, binding);
                            }
                        }
                    }
                    String message = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId));
                    throw new NullPointerException(message);
                }
            case 24:
                {
                    Intrinsics.checkNotNullParameter(parent, "parent");
                    // Type 24 needs one text view; the root LinearLayoutCompat is passed both as
                    // root and as a further view of the ButtonsBinding.
                    View rootView = LayoutInflater.from(this.context).inflate(2131493201, parent, false);
                    TextView view1 = (TextView) ViewBindings.findChildViewById(rootView, R.id.sphere_row_text);
                    if (view1 == null) {
                        String message = "Missing required view with ID: "
                                .concat(rootView.getResources().getResourceName(2131297862));
                        throw new NullPointerException(message);
                    }
                    LinearLayoutCompat compat = (LinearLayoutCompat) rootView;
                    this.viewBinding = new ButtonsBinding(compat, view1, compat);
                    ButtonsBinding binding = (ButtonsBinding) this.viewBinding;
                    Intrinsics.checkNotNull(binding);
                    return new SphereViewHolder(this, binding);
                }
            case 25:
                {
                    Intrinsics.checkNotNullParameter(parent, "parent");
                    // Type 25 requires binding_item_image without keeping it and wraps three texts
                    // in a FourViewBinding for BindingViewHolder.
                    View rootView = LayoutInflater.from(this.context).inflate(2131492985, parent, false);
                    int missingId = 2131297597;
                    if ((AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.binding_item_image) != null) {
                        missingId = 2131297600;
                        TextView view1 = (TextView) ViewBindings.findChildViewById(rootView, R.id.binding_item_text);
                        if (view1 != null) {
                            missingId = 2131297610;
                            TextView view2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.binding_item_text_2);
                            if (view2 != null) {
                                missingId = 2131297614;
                                TextView view3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.binding_item_text_3);
                                if (view3 != null) {
                                    ConstraintLayout layout = (ConstraintLayout) rootView;
                                    this.viewBinding = new app.ui.binding.FourViewBinding(layout, view1, view2, view3, 24);
                                    app.ui.binding.FourViewBinding binding = (app.ui.binding.FourViewBinding) this.viewBinding;
                                    Intrinsics.checkNotNull(binding);
                                    return new BindingViewHolder(this, binding);
                                }
                            }
                        }
                    }
                    String message = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId));
                    throw new NullPointerException(message);
                }
            case 26:
                {
                    Intrinsics.checkNotNullParameter(parent, "parent");
                    // The same root is passed as both first and last argument of CartItemBinding,
                    // and product_card_row_text_2 must exist but is not stored.
                    View rootView = LayoutInflater.from(this.context).inflate(2131493186, parent, false);
                    int missingId = 2131297545;
                    CardView view1 = (CardView) ViewBindings.findChildViewById(rootView, R.id.product_card_row_card);
                    if (view1 != null) {
                        missingId = 2131297554;
                        TextView view2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.product_card_row_text);
                        if (view2 != null) {
                            missingId = 2131297555;
                            if ((TextView) ViewBindings.findChildViewById(rootView, R.id.product_card_row_text_2) != null) {
                                missingId = 2131297556;
                                TextView view3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.product_card_row_text_3);
                                if (view3 != null) {
                                    missingId = 2131297557;
                                    LinearLayoutCompat compat = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, R.id.product_card_row_row);
                                    if (compat != null) {
                                        missingId = 2131297558;
                                        TextView view4 = (TextView) ViewBindings.findChildViewById(rootView, R.id.product_card_row_text_4);
                                        if (view4 != null) {
                                            missingId = 2131297559;
                                            TextView view5 = (TextView) ViewBindings.findChildViewById(rootView, R.id.product_card_row_text_5);
                                            if (view5 != null) {
                                                ConstraintLayout layout;
                                                ConstraintLayout layout1 = layout = (ConstraintLayout) rootView;
                                                this.viewBinding = new CartItemBinding(layout, view1, view2, view3, compat, view4, view5,
                                                        layout1);
                                                CartItemBinding binding = (CartItemBinding) this.viewBinding;
                                                Intrinsics.checkNotNull(binding);
                                                return new ProductCardViewHolder(this, binding);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    String message = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId));
                    throw new NullPointerException(message);
                }
            case 27:
                {
                    Intrinsics.checkNotNullParameter(parent, "parent");
                    // Type 27 reuses the SearchItemBinding layout of types 0, 1 and 28 with a
                    // RowHolder.
                    this.viewBinding = SearchItemBinding.inflate(LayoutInflater.from(this.context), parent);
                    SearchItemBinding binding = (SearchItemBinding) this.viewBinding;
                    Intrinsics.checkNotNull(binding);
                    return new RowHolder(this, binding);
                }
            case 28:
                {
                    Intrinsics.checkNotNullParameter(parent, "parent");
                    this.viewBinding = SearchItemBinding.inflate(LayoutInflater.from(this.context), parent);
                    SearchItemBinding binding = (SearchItemBinding) this.viewBinding;
                    Intrinsics.checkNotNull(binding);
                    return new TileHolder(this, binding);
                }
            default:
                {
                    Intrinsics.checkNotNullParameter(parent, "parent");
                    // The default layout serves review rows. sub_catalog_text_5 and
                    // sub_catalog_image must exist but are not kept. Three views are looked up by
                    // raw ids, 2131297733, 2131297735 and 2131297738, and the same ids return in
                    // the review bind's constraint changes.
                    View rootView = LayoutInflater.from(this.context).inflate(2131492996, parent, false);
                    ConstraintLayout layout = (ConstraintLayout) rootView;
                    int missingId = 2131297724;
                    TextView view1 = (TextView) ViewBindings.findChildViewById(rootView, R.id.sub_catalog_text);
                    if (view1 != null) {
                        missingId = 2131297725;
                        TextView view2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.multi_view_second_value);
                        if (view2 != null) {
                            missingId = 2131297726;
                            TextView view3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.sub_catalog_text_2);
                            if (view3 != null) {
                                missingId = 2131297727;
                                TextView view4 = (TextView) ViewBindings.findChildViewById(rootView, R.id.multi_view_text);
                                if (view4 != null) {
                                    missingId = 2131297728;
                                    TextView view5 = (TextView) ViewBindings.findChildViewById(rootView, R.id.multi_view_text_2);
                                    if (view5 != null) {
                                        missingId = 2131297729;
                                        TextView view6 = (TextView) ViewBindings.findChildViewById(rootView, R.id.multi_view_text_3);
                                        if (view6 != null) {
                                            missingId = 2131297730;
                                            TextView view7 = (TextView) ViewBindings.findChildViewById(rootView, R.id.sub_catalog_text_3);
                                            if (view7 != null) {
                                                missingId = 2131297731;
                                                TextView view8 = (TextView) ViewBindings.findChildViewById(rootView, R.id.sub_catalog_text_4);
                                                if (view8 != null) {
                                                    missingId = 2131297732;
                                                    if ((TextView) ViewBindings.findChildViewById(rootView, R.id.sub_catalog_text_5) != null) {
                                                        missingId = 2131297733;
                                                        ConstraintLayout layout1 = (ConstraintLayout) ViewBindings.findChildViewById(rootView,
                                                                2131297733);
                                                        if (layout1 != null) {
                                                            missingId = 2131297734;
                                                            if ((AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.sub_catalog_image) != null) {
                                                                missingId = 2131297735;
                                                                AppCompatRatingBar bar = (AppCompatRatingBar) ViewBindings.findChildViewById(rootView,
                                                                        2131297735);
                                                                if (bar != null) {
                                                                    missingId = 2131297736;
                                                                    View view9 = ViewBindings.findChildViewById(rootView, R.id.sub_catalog_view);
                                                                    if (view9 != null) {
                                                                        missingId = 2131297737;
                                                                        View view10 = ViewBindings.findChildViewById(rootView, R.id.sub_catalog_view_2);
                                                                        if (view10 != null) {
                                                                            missingId = 2131297738;
                                                                            TextView view11 = (TextView) ViewBindings.findChildViewById(rootView,
                                                                                    2131297738);
                                                                            if (view11 != null) {
                                                                                this.viewBinding = new SubCatalogBinding(layout, layout, view1, view2,
                                                                                        view3, view4, view5, view6, view7,
                                                                                        view8, layout1, bar, view9, view10,
                                                                                        view11);
                                                                                SubCatalogBinding binding = (SubCatalogBinding) this.viewBinding;
                                                                                Intrinsics.checkNotNull(binding);
                                                                                return new SubCatalogHolder(this, binding);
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
                    String message = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId));
                    throw new NullPointerException(message);
                }
        }
    }

    /**
     * Type 0. Overload choice decides the type here: with a NotificationParams callback, an
     * argument whose static type is ArrayList selects this form, while a List-typed one selects
     * the type 5 form. The char, byte and int marker forms of the same shape give types 9, 6 and
     * 14.
     */
    public MultiViewAdapter(ArrayList items, NotificationParams callback, Context context) {
        this.viewType = 0;
        Intrinsics.checkNotNullParameter(items, "items");
        this.items = items;
        this.callback = callback;
        this.context = context;
    }

    /**
     * Type 9. The char value is never read; it only selects this overload over the others with the
     * same first three parameters.
     */
    public MultiViewAdapter(ArrayList items, NotificationParams callback, Context context, char marker) {
        this.viewType = 9;
        Intrinsics.checkNotNullParameter(items, "items");
        this.items = items;
        this.callback = callback;
        this.context = context;
    }

    /**
     * Type 1 when the list's static type is ArrayList; the same call with a List-typed argument
     * reaches the type 2 constructor, which also checks context.
     */
    public MultiViewAdapter(ArrayList items, DispatchHandler callback, Context context) {
        this.viewType = 1;
        Intrinsics.checkNotNullParameter(items, "items");
        this.items = items;
        this.callback = callback;
        this.context = context;
    }

    /**
     * Type 28. With a MultiTask callback, no marker gives type 13, a byte gives 23, a char gives
     * 28 and a BaseActivity gives 18; the marker value itself is never stored.
     */
    public MultiViewAdapter(ArrayList items, MultiTask callback, Context context, char marker) {
        this.viewType = 28;
        Intrinsics.checkNotNullParameter(items, "items");
        this.items = items;
        this.callback = callback;
        this.context = context;
    }

    /**
     * Type 20. With a DispatchHolder callback, no marker gives type 19, a byte gives 20 and a char
     * gives 27.
     */
    public MultiViewAdapter(ArrayList items, DispatchHolder callback, Context context, byte marker) {
        this.viewType = 20;
        Intrinsics.checkNotNullParameter(items, "items");
        this.items = items;
        this.callback = callback;
        this.context = context;
    }

    public MultiViewAdapter(ArrayList items, DispatchHolder callback, Context context, char marker) {
        this.viewType = 27;
        Intrinsics.checkNotNullParameter(items, "items");
        this.items = items;
        this.callback = callback;
        this.context = context;
    }

    /**
     * Type 21. listSpacer is not stored and callback stays null until onCreateViewHolder writes
     * each row binding into it.
     */
    public MultiViewAdapter(ArrayList items, ListSpacer listSpacer, Context context) {
        this.viewType = 21;
        Intrinsics.checkNotNullParameter(items, "items");
        this.items = items;
        this.context = context;
    }

    /**
     * Type 5, chosen when the list's static type is List rather than ArrayList.
     */
    public MultiViewAdapter(List items, NotificationParams callback, Context context) {
        this.viewType = 5;
        Intrinsics.checkNotNullParameter(items, "items");
        this.items = items;
        this.callback = callback;
        this.context = context;
    }

    /**
     * Type 4. The activity argument is not stored; it only selects this overload over the type 1
     * form.
     */
    public MultiViewAdapter(ArrayList items, DispatchHandler callback, Context context, BaseActivity activity) {
        this.viewType = 4;
        Intrinsics.checkNotNullParameter(items, "items");
        this.items = items;
        this.callback = callback;
        this.context = context;
    }

    /**
     * Type 3, the only form taking a CatalogItemListener.
     */
    public MultiViewAdapter(ArrayList items, CatalogItemListener callback, Context context) {
        this.viewType = 3;
        Intrinsics.checkNotNullParameter(items, "items");
        this.items = items;
        this.callback = callback;
        this.context = context;
    }

    /**
     * Type 23. The byte is never read; bindSortOptionItem relies on callback being the MultiTask
     * passed here.
     */
    public MultiViewAdapter(ArrayList items, MultiTask callback, Context context, byte marker) {
        this.viewType = 23;
        Intrinsics.checkNotNullParameter(items, "items");
        this.items = items;
        this.callback = callback;
        this.context = context;
    }

    /**
     * Type 18. Unlike the other typed forms it does not check items for null, so a null list
     * throws NullPointerException in getItemCount instead.
     */
    public MultiViewAdapter(ArrayList items, MultiTask callback, Context context, BaseActivity activity) {
        this.viewType = 18;
        this.items = items;
        this.callback = callback;
        this.context = context;
    }

    /**
     * Type 29, which has no case of its own and gets the default review layout and bind. A
     * List-typed argument selects the type 11 form instead.
     */
    public MultiViewAdapter(ArrayList items, FilterHolder callback, Context context) {
        this.viewType = 29;
        Intrinsics.checkNotNullParameter(items, "items");
        this.items = items;
        this.callback = callback;
        this.context = context;
    }

    /**
     * Type 2, chosen for a List-typed argument; it checks both items and context.
     */
    public MultiViewAdapter(List items, DispatchHandler callback, Context context) {
        this.viewType = 2;
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(context, "context");
        this.items = items;
        this.callback = callback;
        this.context = context;
    }

    /**
     * Type 11, chosen for a List-typed argument with a FilterHolder callback; it checks both items
     * and context.
     */
    public MultiViewAdapter(List items, FilterHolder callback, Context context) {
        this.viewType = 11;
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(context, "context");
        this.items = items;
        this.callback = callback;
        this.context = context;
    }

    /**
     * Type 8. With a StoreListHost callback, no marker gives 8 and a byte gives 10.
     */
    public MultiViewAdapter(ArrayList items, StoreListHost callback, Context context) {
        this.viewType = 8;
        Intrinsics.checkNotNullParameter(items, "items");
        this.items = items;
        this.callback = callback;
        this.context = context;
    }

    /**
     * Type 22, built by bindFilterValueItem. The filter key goes into callback, where
     * bindSelectableItem reads it as a String to match applied filters. items is not checked for
     * null and listSpacer is not stored.
     */
    public MultiViewAdapter(String filterKey, ArrayList items, ListSpacer listSpacer, Context context) {
        this.viewType = 22;
        Intrinsics.checkNotNullParameter(context, "context");
        this.callback = filterKey;
        this.items = items;
        this.context = context;
    }

    /**
     * Type 10; the byte only selects this overload over the type 8 form.
     */
    public MultiViewAdapter(ArrayList items, StoreListHost callback, Context context, byte marker) {
        this.viewType = 10;
        Intrinsics.checkNotNullParameter(items, "items");
        this.items = items;
        this.callback = callback;
        this.context = context;
    }

    /**
     * Type 13, the MultiTask form without a marker.
     */
    public MultiViewAdapter(ArrayList items, MultiTask callback, Context context) {
        this.viewType = 13;
        Intrinsics.checkNotNullParameter(items, "items");
        this.items = items;
        this.callback = callback;
        this.context = context;
    }

    /**
     * Type 24. The activity is not stored; bindMoreItem reads only the static showAll and
     * ProductFragment.sphere, not this callback.
     */
    public MultiViewAdapter(ArrayList items, SphereListHost callback, Context context, BaseActivity activity) {
        this.viewType = 24;
        Intrinsics.checkNotNullParameter(items, "items");
        this.items = items;
        this.callback = callback;
        this.context = context;
    }

    /**
     * Type 7, the only form taking a HomeSection.
     */
    public MultiViewAdapter(ArrayList items, HomeSection callback, Context context) {
        this.viewType = 7;
        Intrinsics.checkNotNullParameter(items, "items");
        this.items = items;
        this.callback = callback;
        this.context = context;
    }

    /**
     * Type 19, the DispatchHolder form without a marker.
     */
    public MultiViewAdapter(ArrayList items, DispatchHolder callback, Context context) {
        this.viewType = 19;
        Intrinsics.checkNotNullParameter(items, "items");
        this.items = items;
        this.callback = callback;
        this.context = context;
    }

    /**
     * Type 15 with a DispatchHandler. The unnamed.ClickDispatcher form below also gives type 15,
     * and bindProductCard never reads callback, so both forms bind the same way.
     */
    public MultiViewAdapter(List items, DispatchHandler callback, Context context, byte marker) {
        this.viewType = 15;
        Intrinsics.checkNotNullParameter(items, "items");
        this.items = items;
        this.callback = callback;
        this.context = context;
    }

    /** Type 15 for the loyalty page's products (PromoCallback), whose rows hand the ClickDispatcher's LoyaltyFragment on. */
    public MultiViewAdapter(List items, unnamed.ClickDispatcher callback, Context context, byte marker) {
        // No argument is checked for null here.
        this.viewType = 15;
        this.items = items;
        this.callback = callback;
        this.context = context;
    }

    /**
     * Type 14. It checks context but not items. An ArrayList with a NotificationParams callback
     * and an int resolves here rather than to the general constructor, because this form is more
     * specific.
     */
    public MultiViewAdapter(ArrayList items, NotificationParams callback, Context context, int marker) {
        this.viewType = 14;
        Intrinsics.checkNotNullParameter(context, "context");
        this.items = items;
        this.callback = callback;
        this.context = context;
    }

    /**
     * Type 16 with a GiftListener; the OnItemChangeListener form below gives the same type and the
     * same bind.
     */
    public MultiViewAdapter(ArrayList items, GiftListener callback, Context context) {
        this.viewType = 16;
        Intrinsics.checkNotNullParameter(items, "items");
        this.items = items;
        this.callback = callback;
        this.context = context;
    }

    /** Type 16 for the home screen's product groups, whose handler takes the changed GiftProduct. */
    public MultiViewAdapter(ArrayList items, app.cart.OnItemChangeListener callback, Context context) {
        // The bind code for type 16 never reads callback, so both type 16 forms show identical
        // rows.
        this.viewType = 16;
        Intrinsics.checkNotNullParameter(items, "items");
        this.items = items;
        this.callback = callback;
        this.context = context;
    }

    /**
     * Type 6. The byte is never read; the last row's footer code casts callback to
     * NotificationParams, which this form supplies.
     */
    public MultiViewAdapter(ArrayList items, NotificationParams callback, Context context, byte marker) {
        this.viewType = 6;
        Intrinsics.checkNotNullParameter(items, "items");
        this.items = items;
        this.callback = callback;
        this.context = context;
    }
}
