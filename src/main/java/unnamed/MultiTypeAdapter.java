package unnamed;
import app.catalog.CatalogFragment;
import app.model.SortOption;

import app.helpers.AppUtilsKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.TextUtils;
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

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.obnerix.android.R;
import com.obnerix.android.json_objects.DeliverySuggestionsJson;
import com.obnerix.android.json_objects.OrderPresent;
import com.obnerix.android.classes.PageApp;
import com.obnerix.android.classes.PageAppItemElem;
import com.obnerix.android.classes.PromocodeHistory;
import com.obnerix.android.fragments.product.json.ProductInfoAdditionalImagesJson;
import com.google.android.material.imageview.ShapeableImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import kotlin.text.StringsKt;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * One adapter class for many lists; {@link #viewType} selects which list it serves.
 */
public final class MultiTypeAdapter extends RecyclerView.Adapter {
    /**
     * Static, so one value is shared by every adapter instance and every tag list at once;
     * bindTagItem reads it to decide whether chips after the tenth are collapsed behind an expand
     * chip. While it is false, the row at position 10 shows the expand label and rows above 10 are
     * hidden. This class only reads it.
     */
    public static boolean loadingMore;
    /**
     * The list kind, fixed for the adapter's whole life by the constructor. It is separate from
     * the per-row type that getItemViewType returns and RecyclerView hands to onCreateViewHolder
     * as `type`. Any value with no case, such as 29, falls into the default branches, which build
     * promocode history rows.
     */
    public final int viewType;
    /**
     * Not final, because binders of parent rows swap a nested adapter's list in place (the order
     * products in type 14 and the subcategories in type 27) and then call notifyDataSetChanged.
     * Kinds whose branches cast to ArrayList need an ArrayList here, or the cast throws
     * ClassCastException.
     */
    public List items;
    /**
     * Per-kind host object, cast only where a binder needs it, such as ObjectWrapper (the sort settings) for type 25.
     */
    public Object extra;
    /**
     * Used for inflating layouts, resolving colors and strings, and as the Glide request context.
     * It is held for as long as the adapter lives.
     */
    public final Context context;

    /**
     * Builds the filter group list (type 23). bindFilterItem never reads a host, and extra is set
     * to an empty string rather than left null.
     */
    public MultiTypeAdapter(ArrayList items, FilterListener listener, Context context) {
        super();
        this.viewType = 23;
        this.items = items;
        this.context = context;
        extra = "";
    }

    /**
     * A general constructor for any kind by number. It is the only way to reach kinds that have no
     * typed overload, such as 0, 1, 2, 3, 19, 20, 22, 24, 27 and 28. extra is stored unchecked, so
     * a kind whose binder casts extra (type 25 casts it to ObjectWrapper) needs the matching
     * object.
     */
    public MultiTypeAdapter(List items, Object extra, Context context, int viewType) {
        super();
        this.viewType = viewType;
        this.items = items;
        this.extra = extra;
        this.context = context;
    }

    /** The delivery street suggestions (DeliveryStreetFragment): type 9, a tap goes to the street screen. */
    public MultiTypeAdapter(List items, SharedHandler extra, Context context) {
        // Delegates to the general constructor with kind 9. A caller holding an ArrayList still
        // lands here with a SharedHandler, because the only other SharedHandler overload takes a
        // fourth activity argument and gives type 18.
        this(items, extra, context, 9);
    }

    /**
     * The byte only separates this overload from the other ItemClickHost ones; its value is not
     * stored. Kind 29 has no case in any switch, so every method takes its default branch:
     * PromocodeHistory rows with the promocode history layout.
     */
    public MultiTypeAdapter(ArrayList items, ItemClickHost extra, Context context, byte marker) {
        super();
        this.viewType = 29;
        this.items = items;
        this.extra = extra;
        this.context = context;
    }

    /**
     * Delivery suggestions (type 9) with a ListHost. The ListHost overload that takes a
     * ConstructorMarker gives type 18 instead, so the marker argument alone decides between the
     * two lists.
     */
    public MultiTypeAdapter(List items, ListHost extra, Context context) {
        super();
        this.viewType = 9;
        this.items = items;
        this.extra = extra;
        this.context = context;
    }

    /**
     * The brand grid (type 4). Each Brand row is clicked with action kind 4, and brands without a
     * usable image path get the fixed fallback image.
     */
    public MultiTypeAdapter(ArrayList items, BrandClickHost extra, Context context) {
        super();
        this.viewType = 4;
        this.items = items;
        this.extra = extra;
        this.context = context;
    }

    /**
     * Stock categories (type 5), which getItemCount caps at six rows. The PromoHost overload with
     * an extra byte gives type 7 (competition items) instead.
     */
    public MultiTypeAdapter(ArrayList items, PromoHost extra, Context context) {
        super();
        this.viewType = 5;
        this.items = items;
        this.extra = extra;
        this.context = context;
    }

    /**
     * Delivery address selection (type 8). Java picks the most specific overload from the
     * argument's static type: an ArrayList reference lands here, a reference typed only as List
     * goes to the List overload (type 21, presents), and adding a byte gives type 29.
     */
    public MultiTypeAdapter(ArrayList items, ItemClickHost extra, Context context) {
        super();
        this.viewType = 8;
        this.items = items;
        this.extra = extra;
        this.context = context;
    }

    /**
     * Order history years (type 13). As with ItemClickHost, the static type of the list argument
     * picks the kind: ArrayList gives 13, while a List reference goes to the List overload and
     * gives 15.
     */
    public MultiTypeAdapter(ArrayList items, HistoryHost extra, Context context) {
        super();
        this.viewType = 13;
        this.items = items;
        this.extra = extra;
        this.context = context;
    }

    /**
     * The same as the general List constructor but requires an ArrayList; the ConstructorMarker
     * only makes the signature distinct and is not stored.
     */
    public MultiTypeAdapter(ArrayList items, Object extra, Context context, ConstructorMarker marker, int viewType) {
        super();
        this.viewType = viewType;
        this.items = items;
        this.extra = extra;
        this.context = context;
    }

    /**
     * Error feedback switches (type 12) with a SettingsHost. The SettingsHost overload with a byte
     * gives type 17 (news) instead.
     */
    public MultiTypeAdapter(ArrayList items, SettingsHost extra, Context context) {
        super();
        this.viewType = 12;
        this.items = items;
        this.extra = extra;
        this.context = context;
    }

    /**
     * The sort option list (type 25). bindSortItem casts extra back to ObjectWrapper to read the
     * current sort field and order, so the wrapper must stay the one whose values the screen
     * updates.
     */
    public MultiTypeAdapter(ArrayList items, ObjectWrapper extra, Context context) {
        super();
        this.viewType = 25;
        this.items = items;
        this.extra = extra;
        this.context = context;
    }

    /** The sort list of another sort holder (PromocodeSortDialog's ConfigurableHandler): type 25 too. */
    public MultiTypeAdapter(ArrayList items, SortListener extra, Context context) {
        super();
        this.viewType = 25;
        this.items = items;
        this.extra = extra;
        this.context = context;
    }

    /**
     * News (type 17) with a SettingsHost. Only the byte separates it from the type 12 SettingsHost
     * overload.
     */
    public MultiTypeAdapter(ArrayList items, SettingsHost extra, Context context, byte marker) {
        super();
        this.viewType = 17;
        this.items = items;
        this.extra = extra;
        this.context = context;
    }

    /**
     * The chat list (type 6) with a ChatHost. The ChatHost overload with a byte gives type 10
     * (discount kits) instead.
     */
    public MultiTypeAdapter(ArrayList items, ChatHost extra, Context context) {
        super();
        this.viewType = 6;
        this.items = items;
        this.extra = extra;
        this.context = context;
    }

    /**
     * Tag or sphere chips (type 26). This is the only SphereHost overload, so the marker argument
     * is always needed.
     */
    public MultiTypeAdapter(ArrayList items, SphereHost extra, Context context, ConstructorMarker marker) {
        super();
        this.viewType = 26;
        this.items = items;
        this.extra = extra;
        this.context = context;
    }

    /** The error types of the error feedback sheet, type 12, with the sheet's ResourceHub. */
    public MultiTypeAdapter(ArrayList items, ResourceHub extra, Context context) {
        super();
        this.viewType = 12;
        this.items = items;
        this.extra = extra;
        this.context = context;
    }

    /**
     * The drugstore list (type 11). Its rows always hide the choose button and selected mark and
     * show an arrow.
     */
    public MultiTypeAdapter(ArrayList items, DrugstoreHost extra, Context context) {
        super();
        this.viewType = 11;
        this.items = items;
        this.extra = extra;
        this.context = context;
    }

    /**
     * Presents (type 21), reached only when the list argument's static type is List and not
     * ArrayList (see the ArrayList overload, which gives type 8).
     */
    public MultiTypeAdapter(List items, ItemClickHost extra, Context context) {
        super();
        this.viewType = 21;
        this.items = items;
        this.extra = extra;
        this.context = context;
    }

    /**
     * Chat messages (type 16) with an OrderHost. The byte separates it from the type 14 OrderHost
     * overload.
     */
    public MultiTypeAdapter(ArrayList items, OrderHost extra, Context context, byte marker) {
        super();
        this.viewType = 16;
        this.items = items;
        this.extra = extra;
        this.context = context;
    }

    /**
     * Notifications (type 18) with a ListHost; the marker separates it from the type 9 ListHost
     * overload.
     */
    public MultiTypeAdapter(ArrayList items, ListHost extra, Context context, ConstructorMarker marker) {
        super();
        this.viewType = 18;
        this.items = items;
        this.extra = extra;
        this.context = context;
    }

    /**
     * The news list, type 17, with the news screen's ResourceHub (the row click reads the screen
     * from it); the byte only separates this overload from the type-12 one.
     */
    public MultiTypeAdapter(ArrayList items, ResourceHub extra, Context context, byte marker) {
        super();
        this.viewType = 17;
        this.items = items;
        this.extra = extra;
        this.context = context;
    }

    /** The order history's orders, type 14, with the history screen's ResultHandler. */
    public MultiTypeAdapter(ArrayList items, ResultHandler extra, Context context) {
        super();
        this.viewType = 14;
        this.items = items;
        this.extra = extra;
        this.context = context;
    }

    /**
     * The loyalty promo's product cards, type 15 (string-keyed maps, ProductsResponseListener):
     * ActionClickListener2 kind 23 opens a card from the ValueHolder that holds the LoyaltyFragment.
     */
    public MultiTypeAdapter(List items, ValueHolder extra, Context context) {
        // Because an ArrayList plus ValueHolder overload also exists and gives type 13, a caller
        // must pass a reference typed as List to get the loyalty cards.
        super();
        this.viewType = 15;
        this.items = items;
        this.extra = extra;
        this.context = context;
    }

    /** The order history's years, type 13, with the history screen's ValueHolder. */
    public MultiTypeAdapter(ArrayList items, ValueHolder extra, Context context) {
        // An ArrayList argument picks this overload over the List one, so a caller that wants type
        // 15 must widen its reference to List first.
        super();
        this.viewType = 13;
        this.items = items;
        this.extra = extra;
        this.context = context;
    }

    /**
     * The notification list, type 18, as NotificationsFragment2 builds it: its SharedHandler
     * and the host activity, that the rows don't need.
     */
    public MultiTypeAdapter(ArrayList items, SharedHandler extra, Context context, androidx.fragment.app.FragmentActivity activity) {
        super();
        this.viewType = 18;
        this.items = items;
        this.extra = extra;
        this.context = context;
    }

    /**
     * Competition items (type 7) with a PromoHost; without the byte the same host type gives type
     * 5.
     */
    public MultiTypeAdapter(ArrayList items, PromoHost extra, Context context, byte marker) {
        super();
        this.viewType = 7;
        this.items = items;
        this.extra = extra;
        this.context = context;
    }

    /**
     * Loyalty cards (type 15) with a HistoryHost, chosen only for a List-typed argument; an
     * ArrayList-typed one picks type 13.
     */
    public MultiTypeAdapter(List items, HistoryHost extra, Context context) {
        super();
        this.viewType = 15;
        this.items = items;
        this.extra = extra;
        this.context = context;
    }

    /**
     * Order history orders (type 14) with an OrderHost. These rows start countdown timers, which
     * onViewRecycled and the next bind cancel.
     */
    public MultiTypeAdapter(ArrayList items, OrderHost extra, Context context) {
        super();
        this.viewType = 14;
        this.items = items;
        this.extra = extra;
        this.context = context;
    }

    /**
     * Discount kit items (type 10) with a ChatHost; without the byte the same host type gives the
     * chat list (type 6).
     */
    public MultiTypeAdapter(ArrayList items, ChatHost extra, Context context, byte marker) {
        super();
        this.viewType = 10;
        this.items = items;
        this.extra = extra;
        this.context = context;
    }

    /**
     * Binds one type 15 loyalty card from a string-keyed Map. Values are compared with Java null
     * and with the literal string "null", because absent fields can arrive either way. Every
     * visibility, text and color is set on every pass, because the holder may still show a
     * previous card.
     */
    private final void bindProductCard(RecyclerView.ViewHolder holder, int pos) {
        PrizeViewHolder prizeViewHolder = (PrizeViewHolder) holder;
        TextView giftLabelView = prizeViewHolder.giftLabelView;
        TextView giftMessageView = prizeViewHolder.giftMessageView;
        Map item = (Map) this.items.get(pos);
        TextView salePriceView = prizeViewHolder.salePriceView;
        TextView priceView = prizeViewHolder.priceView;
        TextView labelView = prizeViewHolder.labelView;
        // Resets the label tint to the holder's stored default before the optional per-item color
        // below. Without this, a recycled row would keep the last card's parsed color when the new
        // card has none.
        labelView.setBackgroundTintList(prizeViewHolder.labelTint);
        TextView kitLabelView = prizeViewHolder.kitLabelView;
        // The same reset for the kit label's text color and tint, for the same reason.
        kitLabelView.setTextColor(prizeViewHolder.kitTextColor);
        kitLabelView.setBackgroundTintList(prizeViewHolder.kitTint);
        MultiTypeAdapter adapter = prizeViewHolder.adapter;
        Context context = adapter.context;
        // Two separate loads: the product preview into previewImage and the card artwork into
        // cardImage.
        Glide.with(context).load((String) item.get("imagePath")).into(prizeViewHolder.previewImage);
        Glide.with(context).load((String) item.get("cardImage")).into(prizeViewHolder.cardImage);
        // Any recepture value other than the strings "null" and "false" hides the price as
        // INVISIBLE (4), which keeps its space, and the sale price as GONE (8). A Java null also
        // counts as a recepture here, since it equals neither string. For example, "true" hides
        // the price and "false" shows it. The sale step below can still show the sale price
        // afterwards.
        if (!Intrinsics.areEqual(item.get("recepture"), "null") && !Intrinsics.areEqual(item.get("recepture"), "false")) {
            priceView.setVisibility(4);
            salePriceView.setVisibility(8);
        } else {
            priceView.setVisibility(0);
            salePriceView.setVisibility(8);
        }
        prizeViewHolder.titleView.setText((CharSequence) item.get("name"));
        prizeViewHolder.firmView.setText((CharSequence) item.get("firm"));
        // The string "null" means no price: the view shows "Нет в наличии" (out of stock) in the
        // warning color. Otherwise it shows "от " (from) plus the formatted price in the dark text
        // color.
        if (!Intrinsics.areEqual(item.get("price"), "null")) {
            String formattedPrice = AppUtilsKt.formatPrice(String.valueOf(item.get("price")), true);
            priceView.setTextColor(context.getColor(R.color.colorTextDark));
            priceView.setText("от ".concat(formattedPrice));
        } else {
            priceView.setTextColor(context.getColor(R.color.colorWarning));
            priceView.setText("Нет в наличии");
        }
        // Runs after the plain price step, so when a sale price exists it replaces that text with
        // a struck-through, 75% size, pale copy of the old price and shows the sale price in its
        // own view. It does not touch the price view's visibility, so a recepture card keeps the
        // price hidden.
        if (!Intrinsics.areEqual(item.get("salePrice"), "null") && !Intrinsics.areEqual(item.get("salePrice"), "")) {
            salePriceView.setVisibility(0);
            String oldPrice = "от ".concat(AppUtilsKt.formatPrice(String.valueOf(item.get("price")), true));
            SpannableString spannableString = new SpannableString(oldPrice);
            // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, and each span covers the whole string,
            // from 0 to its length.
            spannableString.setSpan(new StrikethroughSpan(), 0, oldPrice.length(), 33);
            spannableString.setSpan(new RelativeSizeSpan(0.75f), 0, oldPrice.length(), 33);
            spannableString.setSpan(new ForegroundColorSpan(context.getColor(R.color.colorTextPale)), 0, oldPrice.length(), 33);
            priceView.setText(spannableString);
            salePriceView.setText("от ".concat(AppUtilsKt.formatPrice(String.valueOf(item.get("salePrice")), true)));
        }
        // INVISIBLE rather than GONE keeps the label's space, so card heights stay equal whether
        // or not a label exists.
        if (!Intrinsics.areEqual(item.get("label"), "") && item.get("label") != null) {
            labelView.setVisibility(0);
            labelView.setText((CharSequence) item.get("label"));
        } else {
            labelView.setVisibility(4);
        }
        // Color.parseColor throws IllegalArgumentException for a string it cannot read. For
        // example, "#FF0000" tints the label, while a malformed value is only logged and the
        // default tint set above stays.
        if (!Intrinsics.areEqual(item.get("labelColor"), "") && item.get("labelColor") != null && !Intrinsics.areEqual(item.get("labelColor"), "null")) {
            try {
                labelView.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor((String) item.get("labelColor"))));
            } catch (Exception unused) {
                Log.i("ObnerixError", item.get("labelColor") + " is not a color");
            }
        }
        // The kit label follows the same rule as the main label: shown with text when present,
        // INVISIBLE otherwise.
        if (!Intrinsics.areEqual(item.get("labelKit"), "") && item.get("labelKit") != null) {
            kitLabelView.setVisibility(0);
            kitLabelView.setText((CharSequence) item.get("labelKit"));
        } else {
            kitLabelView.setVisibility(4);
        }
        // A valid kit color sets both the text and the background tint to the same color; on a
        // parse failure both stay at the holder defaults set above.
        if (!Intrinsics.areEqual(item.get("labelKitColor"), "") && item.get("labelKitColor") != null && !Intrinsics.areEqual(item.get("labelKitColor"), "null")) {
            try {
                kitLabelView.setTextColor(Color.parseColor((String) item.get("labelKitColor")));
                kitLabelView.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor((String) item.get("labelKitColor"))));
            } catch (Exception unused2) {
                Log.i("ObnerixError", item.get("labelKitColor") + " is not a color");
            }
        }
        // The gift message replaces every "%price%" with giftPriceString. For example, "Gift from
        // %price%" with "500" gives "Gift from 500". A missing giftPriceString becomes the text
        // "null" through String.valueOf.
        if (!Intrinsics.areEqual(item.get("messageGift"), "") && !Intrinsics.areEqual(item.get("messageGift"), "null") && item.get("messageGift") != null) {
            String giftMessage = (String) item.get("messageGift");
            giftMessageView.setText(giftMessage != null
                    ? giftMessage.replace("%price%", String.valueOf(item.get("giftPriceString"))) : null);
            giftMessageView.setVisibility(0);
        } else {
            giftMessageView.setVisibility(8);
        }
        // The gift label uses the same placeholder rule and the same "", "null" and null checks as
        // the gift message.
        if (!Intrinsics.areEqual(item.get("labelGift"), "") && !Intrinsics.areEqual(item.get("labelGift"), "null") && item.get("labelGift") != null) {
            String giftLabel = (String) item.get("labelGift");
            giftLabelView.setText(giftLabel != null
                    ? giftLabel.replace("%price%", String.valueOf(item.get("giftPriceString"))) : null);
            giftLabelView.setVisibility(0);
        } else {
            giftLabelView.setVisibility(8);
        }
        // The click carries the whole map with action kind 23; the listener gets the adapter so it
        // can reach the ValueHolder kept in extra.
        prizeViewHolder.itemView.setOnClickListener(new ActionClickListener2(adapter, 23, item));
    }

    /**
     * Binds one type 16 chat message. Tail, bubble, spacer and date header depend on the
     * neighbouring items and on getBindingAdapterPosition, so when a message is inserted or
     * removed, its neighbours must be rebound too, or their tails and headers stay stale.
     */
    private final void bindChatMessage(RecyclerView.ViewHolder holder, int pos) {
        ChatMessageViewHolder chatMessageViewHolder = (ChatMessageViewHolder) holder;
        List items = this.items;
        ChatMessageItem chatMessageItem = (ChatMessageItem) items.get(pos);
        TextView fileSizeView = chatMessageViewHolder.fileSizeView;
        View bubble = chatMessageViewHolder.bubble;
        ChangeFilterBinding binding = chatMessageViewHolder.binding;
        TextView dateBreaker = (TextView) binding.dateBreaker;
        View tailSent = (AppCompatImageView) binding.tailSent;
        View contentWrapper = (ConstraintLayout) binding.contentWrapper;
        View tailReceived = binding.tailReceived;
        View fileWrapper = chatMessageViewHolder.fileWrapper;
        TextView dateView = chatMessageViewHolder.dateView;
        View fileClickArea = chatMessageViewHolder.fileClickArea;
        TextView messageView = chatMessageViewHolder.messageView;
        AppCompatImageView statusIcon = chatMessageViewHolder.statusIcon;
        String text = chatMessageItem.text;
        String direction = chatMessageItem.direction;
        String time = chatMessageItem.time;
        String date = chatMessageItem.date;
        int status = chatMessageItem.status;
        boolean isFile = chatMessageItem.isFile;
        String fileSize = chatMessageItem.fileSize;
        String fileUrl = chatMessageItem.fileUrl;
        boolean showOverlay = chatMessageItem.showOverlay;
        boolean showUnderOverlay = chatMessageItem.showUnderOverlay;
        MultiTypeAdapter adapter = chatMessageViewHolder.adapter;
        List adapterItems = adapter.items;
        Context context = adapter.context;
        View breaker = chatMessageViewHolder.breaker;
        // The spacer below a message shows on every row except the last.
        if (chatMessageViewHolder.getBindingAdapterPosition() != adapterItems.size() - 1) {
            breaker.setVisibility(0);
        } else {
            breaker.setVisibility(8);
        }
        // the first message of a run from the same side gets a bubble tail
        boolean startsGroup = !(adapterItems.size() != 1 && chatMessageViewHolder.getBindingAdapterPosition() != 0
                && (chatMessageViewHolder.getBindingAdapterPosition() <= 0
                || ((ChatMessageItem) items.get(chatMessageViewHolder.getBindingAdapterPosition() - 1)).direction.equals(direction)));
        // Traced: the tail is shown when the list holds one message, when the row is first, or
        // when the previous message's direction differs. With directions [incoming, incoming,
        // outgoing], rows 0 and 2 get tails and row 1 does not. A holder with no position (-1)
        // gets no tail.
        if (startsGroup) {
            // Only the exact string "incoming" counts as received; any other direction is drawn as
            // sent.
            if (direction.equals("incoming")) {
                tailSent.setVisibility(4);
                tailReceived.setVisibility(0);
                contentWrapper.setBackground(context.getDrawable(R.drawable.message_bubble_received));
            } else {
                tailSent.setVisibility(0);
                tailReceived.setVisibility(4);
                contentWrapper.setBackground(context.getDrawable(R.drawable.message_bubble_sent));
            }
        } else {
            // Follow-up messages in a run drop both tails and use the plain rounded background
            // instead of the tailed bubble.
            tailSent.setVisibility(4);
            tailReceived.setVisibility(4);
            contentWrapper.setBackground(context.getDrawable(R.drawable.button_round_medium_fill));
        }
        // a date header is shown where the date changes to the next message
        boolean showDate;
        // Because the position is already known not to be last here, the test reduces to "the next
        // item has the same date". The header therefore shows on the last message of each date
        // group, on the final row, and in a one-item list. With dates [A, A, B], row 0 hides it,
        // row 1 shows A, and row 2 shows B.
        if (adapterItems.size() != 1 && chatMessageViewHolder.getBindingAdapterPosition() + 1 != adapterItems.size()
                && (adapterItems.size() <= 0 || chatMessageViewHolder.getBindingAdapterPosition() + 1 == adapterItems.size()
                || ((ChatMessageItem) items.get(chatMessageViewHolder.getBindingAdapterPosition() + 1)).date.equals(date))) {
            showDate = false;
        } else {
            showDate = true;
        }
        if (showDate) {
            dateBreaker.setVisibility(0);
            dateBreaker.setText(date);
        } else {
            dateBreaker.setVisibility(8);
        }
        LinearLayoutCompat messageWrapper = chatMessageViewHolder.messageWrapper;
        // Incoming messages sit at the start with the pale tint; all others sit at the end with
        // the white tint.
        if (direction.equals("incoming")) {
            messageWrapper.setGravity(GravityCompat.START);
            bubble.setBackgroundTintList(ColorStateList.valueOf(context.getColor(R.color.colorMainPale)));
        } else {
            messageWrapper.setGravity(GravityCompat.END);
            bubble.setBackgroundTintList(ColorStateList.valueOf(context.getColor(R.color.colorWhite)));
        }
        // An empty text hides both the message and the file block. A non-empty text is either the
        // file name of a file message or the message body.
        if (!text.equals("")) {
            if (isFile) {
                chatMessageViewHolder.fileNameView.setText(text);
                messageView.setVisibility(8);
                fileWrapper.setVisibility(0);
                fileClickArea.setVisibility(0);
                // Tapping the file area passes the file URL and the name shown, with action kind
                // 7.
                fileClickArea.setOnClickListener(new ActionClickListener3(7, adapter, fileUrl, text));
                // The size line is optional; an empty fileSize hides it.
                if (!fileSize.equals("")) {
                    fileSizeView.setText(fileSize);
                    fileSizeView.setVisibility(0);
                } else {
                    fileSizeView.setVisibility(8);
                }
            } else {
                messageView.setText(text);
                messageView.setVisibility(0);
                fileWrapper.setVisibility(8);
                fileClickArea.setVisibility(8);
            }
        } else {
            messageView.setVisibility(8);
            fileWrapper.setVisibility(8);
            fileClickArea.setVisibility(8);
        }
        // Both empty hides the line. A non-empty date gives "date time", and an empty date gives
        // the time alone, so date D with time T shows "D T".
        if (time.equals("") && date.equals("")) {
            dateView.setText("");
            dateView.setVisibility(8);
        } else {
            dateView.setVisibility(0);
            dateView.setText(!date.equals("") ? date + " " + time : time);
        }
        // Status icons apply only to outgoing messages: -1 shows the error icon, 1 the delivered
        // icon, 2 the received icon, and any other value, such as 0, hides it.
        if (direction.equals("outgoing")) {
            if (status != -1) {
                if (status != 1) {
                    if (status != 2) {
                        statusIcon.setVisibility(8);
                    } else {
                        statusIcon.setImageResource(R.drawable.message_recieved);
                        statusIcon.setVisibility(0);
                    }
                } else {
                    statusIcon.setImageResource(R.drawable.message_delivered);
                    statusIcon.setVisibility(0);
                }
            } else {
                statusIcon.setImageResource(R.drawable.message_error);
                statusIcon.setVisibility(0);
            }
        } else {
            statusIcon.setVisibility(8);
        }
        // The overlay and under-overlay flags come straight from the item and are reset on every
        // bind.
        View overlay = chatMessageViewHolder.overlay;
        if (showOverlay) {
            overlay.setVisibility(0);
        } else {
            overlay.setVisibility(8);
        }
        View underOverlay = chatMessageViewHolder.underOverlay;
        if (showUnderOverlay) {
            underOverlay.setVisibility(0);
        } else {
            underOverlay.setVisibility(8);
        }
        // The menu listener receives the date-header decision made above as well as the holder and
        // the item.
        chatMessageViewHolder.itemView.setOnClickListener(new ChatMenuOnClickListener(adapter, showDate, chatMessageViewHolder, chatMessageItem));
    }

    /**
     * Binds one type 18 notification. getItemViewType gives 1 for a full notification and 2 for a
     * divider; any other type returns without binding.
     */
    private final void bindNotification(RecyclerView.ViewHolder holder, int pos) {
        List items = this.items;
        int type = holder.getItemViewType();
        if (type != 1) {
            if (type != 2) {
                return;
            }
            // A divider row shows the map's "message" value as its heading.
            NotificationDividerViewHolder notificationDividerViewHolder = (NotificationDividerViewHolder) holder;
            Map map = (Map) items.get(pos);
            String message = (String) map.get("message");
            notificationDividerViewHolder.titleView.setText(message);
            return;
        }
        NotificationViewHolder notificationViewHolder = (NotificationViewHolder) holder;
        Map map = (Map) items.get(pos);
        TextView createdView = notificationViewHolder.createdView;
        View messageWrapper = notificationViewHolder.messageWrapper;
        TextView messageView = notificationViewHolder.messageView;
        TextView titleView = notificationViewHolder.titleView;
        Button linkButton = notificationViewHolder.linkButton;
        MultiTypeAdapter adapter = notificationViewHolder.adapter;
        Context context = adapter.context;
        // String.valueOf turns a missing key into the text "null", which is why each check below
        // compares with both "" and "null".
        String title = String.valueOf(map.get("title"));
        String message = String.valueOf(map.get("message"));
        String link = String.valueOf(map.get("link"));
        String buttonTitle = String.valueOf(map.get("button_title"));
        String created = String.valueOf(map.get("created"));
        String grouped = String.valueOf(map.get("grouped"));
        // A missing title falls back to the fixed "Уведомление" (notification).
        if (!title.equals("") && !title.equals("null")) {
            titleView.setText(title);
        } else {
            titleView.setText("Уведомление");
        }
        // The message wrapper is clickable only when there is a message, and it passes the message
        // text with action kind 27.
        if (!message.equals("") && !message.equals("null")) {
            messageView.setText((CharSequence) map.get("message"));
            messageView.setVisibility(0);
            messageWrapper.setVisibility(0);
            messageWrapper.setOnClickListener(new ActionClickListener2(adapter, 27, message));
        } else {
            messageWrapper.setVisibility(8);
            messageView.setVisibility(8);
        }
        // Only the exact string "0" marks the notification as unread, with a darker message and a
        // theme-colored title. Any other value, including a missing key, is styled as read.
        if (!Intrinsics.areEqual(map.get("read"), "0")) {
            messageView.setTextColor(context.getColor(R.color.colorTextMediumDark));
            titleView.setTextColor(context.getColor(R.color.colorTextDark));
        } else {
            messageView.setTextColor(context.getColor(R.color.colorTextDark));
            titleView.setTextColor(context.getColor(R.color.colorMainTheme));
        }
        // The button shows when there is a usable link, or when grouped is "1" even without a
        // link. A missing button title falls back to the label_follow_link string.
        if (!link.equals("") && !link.equals("null") || grouped.equals("1")) {
            linkButton.setVisibility(0);
            if (!buttonTitle.equals("") && !buttonTitle.equals("null")) {
                linkButton.setText(buttonTitle);
            } else {
                linkButton.setText(context.getString(R.string.label_follow_link));
            }
        } else {
            linkButton.setVisibility(8);
        }
        // The creation time is shown as given, with no parsing.
        if (!created.equals("") && !created.equals("null")) {
            createdView.setVisibility(0);
            createdView.setText(created);
        } else {
            createdView.setVisibility(8);
        }
        // The button listener is attached on every bind with the whole map and action kind 28.
        linkButton.setOnClickListener(new ActionClickListener2(adapter, 28, map));
    }

    /**
     * Binds one type 21 present. The image path falls back to getRlsImagePath when getImagePath is
     * null; when both are null, the fixed fallback image is used.
     */
    private final void bindPresentItem(RecyclerView.ViewHolder holder, int pos) {
        PresentViewHolder presentViewHolder = (PresentViewHolder) holder;
        OrderPresent orderPresent = (OrderPresent) items.get(pos);
        AppCompatImageView imageView = presentViewHolder.imageView;
        Button chooseButton = presentViewHolder.chooseButton;
        MultiTypeAdapter adapter = presentViewHolder.adapter;
        Context context = adapter.context;
        String imagePath = orderPresent.getImagePath();
        if (imagePath == null) {
            imagePath = orderPresent.getRlsImagePath();
        }
        if (imagePath != null) {
            Glide.with(context).load(imagePath).into(imageView);
        } else {
            // Clearing through Glide cancels any load still running for the previous item on this
            // recycled view. Without it, that load could finish later and overwrite the fallback
            // image.
            RequestManager requestManager = Glide.with(imageView);
            requestManager.clear(imageView);
            imageView.setImageResource(2131165380);
        }
        presentViewHolder.titleView.setText(orderPresent.getName());
        presentViewHolder.firmView.setText(orderPresent.getFirm());
        ((View) presentViewHolder.binding.divider)
                .setVisibility(presentViewHolder.getBindingAdapterPosition() == adapter.items.size() - 1 ? 4 : 0);
        // A selectedPresentId of 0 means nothing is chosen, so no row can match. The chosen row
        // shows the chosen label on a pale tint and is disabled so it cannot be picked twice;
        // every other row is enabled.
        if (AppConstants.selectedPresentId != 0 && orderPresent.getId() == AppConstants.selectedPresentId) {
            chooseButton.setText(context.getString(R.string.chosen_label));
            chooseButton.setBackgroundTintList(ColorStateList.valueOf(context.getColor(R.color.colorMainPale)));
            chooseButton.setEnabled(false);
        } else {
            chooseButton.setText(context.getString(R.string.choose_label));
            chooseButton.setBackgroundTintList(ColorStateList.valueOf(context.getColor(R.color.colorMainTheme)));
            chooseButton.setEnabled(true);
        }
        // The choose click passes the OrderPresent with action kind 2.
        chooseButton.setOnClickListener(new ActionClickListener(adapter, 2, orderPresent));
    }

    /**
     * Binds one type 23 filter group into the holder's nested values adapter, then restores the
     * search field.
     */
    private final void bindFilterItem(RecyclerView.ViewHolder holder, int pos) {
        FilterViewHolder filterViewHolder = (FilterViewHolder) holder;
        FilterGroup filterGroup = (FilterGroup) ((ArrayList) items).get(pos);
        filterViewHolder.headerView.setText(filterGroup.title);
        FilterValuesAdapter valuesAdapter = filterViewHolder.valuesAdapter;
        String key = filterGroup.key;
        // The group key is stored as text, so a null key becomes "null".
        valuesAdapter.groupKey = String.valueOf(key);
        ArrayList values = filterGroup.values;
        // Both lists are fresh copies, so narrowing visibleValues by a search changes neither
        // allValues nor the group's own values list.
        valuesAdapter.allValues = new ArrayList<>(values);
        valuesAdapter.visibleValues = new ArrayList<>(values);
        // The nested list is redrawn after both lists are replaced.
        valuesAdapter.notifyDataSetChanged();
        // only the brand filter has a search field
        boolean isBrands = Intrinsics.areEqual(key, "brendy");
        SearchView searchView = filterViewHolder.searchView;
        searchView.setVisibility(isBrands ? 0 : 8);
        // Restores the query kept on the holder; the false argument sets the text without
        // submitting it.
        searchView.setQuery((String) filterViewHolder.searchState.query, false);
        // Runs after the values and the query are set, so the refresh sees both.
        filterViewHolder.refresh();
    }

    /**
     * Binds one type 24 product menu entry with a selected or plain style.
     */
    private final void bindProductMenuItem(RecyclerView.ViewHolder holder, int pos) {
        ProductMenuViewHolder productMenuViewHolder = (ProductMenuViewHolder) holder;
        ScrollRequest scrollRequest = (ScrollRequest) ((ArrayList) items).get(pos);
        TextView titleView = productMenuViewHolder.titleView;
        titleView.setText(scrollRequest.title);
        MultiTypeAdapter adapter = productMenuViewHolder.adapter;
        View selectedMark = productMenuViewHolder.selectedMark;
        Context context = adapter.context;
        // The selected entry gets the theme text color and a visible mark. Others hide the mark as
        // INVISIBLE so their titles stay aligned.
        if (scrollRequest.selected) {
            titleView.setTextColor(context.getColor(R.color.colorMainTheme));
            selectedMark.setVisibility(0);
        } else {
            titleView.setTextColor(context.getColor(R.color.colorTextMediumDark));
            selectedMark.setVisibility(4);
        }
        // The click listener gets the holder as well as the adapter and the entry, with action
        // kind 9.
        productMenuViewHolder.itemView.setOnClickListener(new ActionClickListener3(9, productMenuViewHolder, adapter, scrollRequest));
    }

    /**
     * Sort options (list type 25). For this list extra must be the ObjectWrapper given to the
     * type-25 constructor, or the cast below fails.
     */
    private final void bindSortItem(RecyclerView.ViewHolder holder, int pos) {
        SortViewHolder sortViewHolder = (SortViewHolder) holder;
        SortOption sortOption = (SortOption) ((ArrayList) items).get(pos);
        AppCompatImageView orderIcon = sortViewHolder.orderIcon;
        String order = sortOption.order;
        TextView titleView = sortViewHolder.titleView;
        titleView.setText(sortOption.title);
        MultiTypeAdapter adapter = sortViewHolder.adapter;
        // The cast throws ClassCastException if extra holds any other type.
        ObjectWrapper sortSettings = (ObjectWrapper) adapter.extra;
        // An option counts as selected only when both the field and the order match. The same
        // field with ASC and with DESC are two separate options, and only one of them gets the
        // check mark.
        boolean selected = Intrinsics.areEqual(sortSettings.getSortField(), sortOption.field)
                && Intrinsics.areEqual(sortSettings.getSortOrder(), order);
        titleView.setTextColor(adapter.context.getColor(selected ? R.color.colorMainTheme : R.color.colorTextMediumDark));
        sortViewHolder.checkMark.setVisibility(selected ? 0 : 4);
        // Any order other than "ASC" or "DESC" falls back to the ascending icon.
        if (order.equals("ASC")) {
            orderIcon.setImageResource(R.drawable.sort_asc);
        } else if (order.equals("DESC")) {
            orderIcon.setImageResource(R.drawable.sort_desc);
        } else {
            orderIcon.setImageResource(R.drawable.sort_asc);
        }
        // Clicks pass the SortOption with action kind 6.
        sortViewHolder.itemView.setOnClickListener(new ActionClickListener(adapter, 6, sortOption));
    }

    /**
     * Binds one type 26 chip whose item is a plain String.
     */
    private final void bindTagItem(RecyclerView.ViewHolder holder, int pos) {
        TagViewHolder tagViewHolder = (TagViewHolder) holder;
        String tag = (String) ((ArrayList) items).get(pos);
        TextView titleView = tagViewHolder.titleView;
        View root = tagViewHolder.root;
        MultiTypeAdapter adapter = tagViewHolder.adapter;
        Context context = adapter.context;
        // until expanded, the eleventh chip turns into a "more" button and the rest stay hidden
        if (tagViewHolder.getBindingAdapterPosition() == 10 && !loadingMore) {
            titleView.setText("+ Ещё");
            titleView.setTextColor(context.getColor(R.color.colorMainTheme));
            // The expand chip gets its own handler instead of the tag action, so tapping it never
            // selects the tag stored at that position.
            root.setOnClickListener(new ClickDispatcher(8, adapter));
        } else {
            titleView.setText(tag);
            root.setOnClickListener(new ActionClickListener(adapter, 7, tag));
        }
        // Traced for 15 tags while collapsed: rows 0 to 9 show their tags, row 10 shows "+ Ещё"
        // (more), and rows 11 to 14 are GONE. Once loadingMore is true, all 15 rows show their
        // tags.
        if (tagViewHolder.getBindingAdapterPosition() > 10 && !loadingMore) {
            root.setVisibility(8);
        } else {
            root.setVisibility(0);
        }
        // The chip whose text equals AppConstants.sphere gets the theme background and white text;
        // the return skips the reset below.
        String sphere = AppConstants.sphere;
        if (sphere != null && tag.equals(sphere)) {
            root.setBackgroundTintList(ColorStateList.valueOf(context.getColor(R.color.colorMainTheme)));
            titleView.setTextColor(context.getColor(R.color.colorWhite));
            return;
        }
        // Every other chip is reset to white and dark text, so a recycled chip does not keep an
        // earlier highlight.
        root.setBackgroundTintList(ColorStateList.valueOf(context.getColor(R.color.colorWhite)));
        titleView.setTextColor(context.getColor(R.color.colorTextDark));
    }

    /**
     * Binds one type 27 promocode category. Row type 0 (the category has subcategories) fills a
     * nested list; any other type is a single tile.
     */
    private final void bindPromocodeCategory(RecyclerView.ViewHolder holder, int pos) {
        int type = holder.getItemViewType();
        ArrayList items = (ArrayList) this.items;
        // getItemViewType gives 0 only when subcategories is non-empty, so type 0 rows reach this
        // branch with subcategories to show.
        if (type == 0) {
            CategoryData categoryData = (CategoryData) items.get(pos);
            PromocodeCategoryWithSubViewHolder categoryHolder = (PromocodeCategoryWithSubViewHolder) holder;
            MultiTypeAdapter subcategoriesAdapter = categoryHolder.subcategoriesAdapter;
            MultiTypeAdapter adapter = categoryHolder.adapter;
            Context context = adapter.context;
            AppCompatImageView imageView = categoryHolder.imageView;
            RecyclerView subcategoriesList = categoryHolder.subcategoriesList;
            int id = categoryData.id;
            String title = categoryData.title;
            String imagePath = categoryData.imagePath;
            ArrayList subcategories = categoryData.subcategories;
            int layoutType = categoryData.layoutType;
            categoryHolder.titleView.setText(title != null ? title : "");
            // Both a null path and an empty path use the fixed fallback image.
            if (imagePath != null && imagePath.length() != 0) {
                Glide.with(context).load(imagePath).into(imageView);
            } else {
                RequestManager requestManager = Glide.with(imageView);
                requestManager.clear(imageView);
                imageView.setImageResource(2131165380);
            }
            // Only when subcategories is non-empty is the nested list shown and filled; otherwise
            // it is hidden.
            if (!subcategories.isEmpty()) {
                Integer boundLayoutType = categoryHolder.layoutType;
                // The holder caches the layout it last set up. The manager and spacing are rebuilt
                // only when the category's layoutType differs from that cache, for example on the
                // first bind or when a holder moves from a layoutType 0 category to a layoutType 1
                // one.
                if (boundLayoutType == null || boundLayoutType.intValue() != layoutType) {
                    // All old decorations are removed first; otherwise each change would stack
                    // another spacing decoration and widen the gaps.
                    while (subcategoriesList.getItemDecorationCount() > 0) {
                        subcategoriesList.removeItemDecorationAt(0);
                    }
                    // The gap is the small_margin dimension, converted to pixels.
                    int dimensionPixelSize = context.getResources().getDimensionPixelSize(R.dimen.small_margin);
                    // layoutType 0 uses the holder's grid manager with SpacingItemDecoration(gap,
                    // 2); any other value uses the list manager with SpacingItemDecoration(gap,
                    // 0).
                    if (layoutType == 0) {
                        subcategoriesList.setLayoutManager(categoryHolder.gridLayoutManager);
                        subcategoriesList.addItemDecoration(new SpacingItemDecoration(dimensionPixelSize, 2));
                    } else {
                        subcategoriesList.setLayoutManager(categoryHolder.listLayoutManager);
                        subcategoriesList.addItemDecoration(new SpacingItemDecoration(dimensionPixelSize, 0));
                    }
                    // The cache is updated only after the new setup, so a later bind with the same
                    // layoutType skips the rebuild.
                    categoryHolder.layoutType = layoutType;
                }
                // The nested MultiTypeAdapter gets the category's own list, not a copy, and
                // redraws all its rows.
                subcategoriesAdapter.items = subcategories;
                subcategoriesAdapter.notifyDataSetChanged();
                subcategoriesList.setVisibility(0);
            } else {
                subcategoriesList.setVisibility(8);
            }
            // Categories with subcategories click with kind 3; plain tiles click with kind 2, both
            // with the id and the title.
            categoryHolder.itemView.setOnClickListener(new CategoryActionListener(adapter, id, title, 3));
            return;
        }
        // Plain tiles read only the id, title and image path.
        CategoryData categoryData = (CategoryData) items.get(pos);
        PromocodeCategoryViewHolder categoryHolder = (PromocodeCategoryViewHolder) holder;
        MultiTypeAdapter adapter = categoryHolder.adapter;
        int id = categoryData.id;
        String title = categoryData.title;
        String imagePath = categoryData.imagePath;
        CartWarningInfoBinding binding = categoryHolder.binding;
        TextView titleView = (TextView) binding.titleView;
        AppCompatImageView imageView = (AppCompatImageView) binding.imageView;
        titleView.setText(title != null ? title : "");
        if (imagePath != null && imagePath.length() != 0) {
            Context context = adapter.context;
            Glide.with(context).load(imagePath).into(imageView);
        } else {
            RequestManager requestManager = Glide.with(imageView);
            requestManager.clear(imageView);
            imageView.setImageResource(2131165380);
        }
        categoryHolder.itemView.setOnClickListener(new CategoryActionListener(adapter, id, title, 2));
    }

    /**
     * Binds one type 28 subcategory. Row type 0 is image only with click kind 0; any other type
     * adds a title and clicks with kind 1.
     */
    private final void bindPromocodeSubcategory(RecyclerView.ViewHolder holder, int pos) {
        int type = holder.getItemViewType();
        ArrayList items = (ArrayList) this.items;
        if (type == 0) {
            CategoryData categoryData = (CategoryData) items.get(pos);
            PromocodeSubcategoryViewHolder subcategoryHolder = (PromocodeSubcategoryViewHolder) holder;
            MultiTypeAdapter adapter = subcategoryHolder.adapter;
            AppCompatImageView imageView = subcategoryHolder.imageView;
            int id = categoryData.id;
            String imagePath = categoryData.imagePath;
            String title = categoryData.title;
            // Only a null path falls back to the fixed image here; an empty string is passed on to
            // Glide.
            if (imagePath != null) {
                Context context = adapter.context;
                Glide.with(context).load(imagePath).into(imageView);
            } else {
                RequestManager requestManager = Glide.with(imageView);
                requestManager.clear(imageView);
                imageView.setImageResource(2131165380);
            }
            subcategoryHolder.itemView.setOnClickListener(new CategoryActionListener(adapter, id, title, 0));
            return;
        }
        CategoryData categoryData = (CategoryData) items.get(pos);
        PromocodeSubcategoryTitleViewHolder subcategoryHolder = (PromocodeSubcategoryTitleViewHolder) holder;
        MultiTypeAdapter adapter = subcategoryHolder.adapter;
        TextView titleView = subcategoryHolder.titleView;
        AppCompatImageView imageView = subcategoryHolder.imageView;
        int id = categoryData.id;
        String imagePath = categoryData.imagePath;
        String title = categoryData.title;
        // An empty or null title hides the title view and leaves the image.
        if (title != null && !title.equals("")) {
            titleView.setText(title);
            titleView.setVisibility(0);
        } else {
            titleView.setVisibility(8);
        }
        if (imagePath != null) {
            Context context = adapter.context;
            Glide.with(context).load(imagePath).into(imageView);
        } else {
            RequestManager requestManager = Glide.with(imageView);
            requestManager.clear(imageView);
            imageView.setImageResource(2131165380);
        }
        subcategoryHolder.itemView.setOnClickListener(new CategoryActionListener(adapter, id, title, 1));
    }

    /**
     * Every kind returns the full list size except kind 5, which is capped. Kinds that cast to
     * ArrayList need an ArrayList list, and a null list throws NullPointerException.
     */
    @Override
    public final int getItemCount() {
        switch (viewType) {
            case 0:
                return this.items.size();
            case 1:
            case 2:
                return ((ArrayList) this.items).size();
            case 3:
                return this.items.size();
            case 4:
                return ((ArrayList) this.items).size();
            case 5: {
                // the stock strip shows at most six entries
                ArrayList items = (ArrayList) this.items;
                // For example, 8 stock entries show 6 rows and 4 entries show 4.
                return items.size() <= 6 ? items.size() : 6;
            }
            case 6:
            case 7:
                return ((ArrayList) this.items).size();
            case 8:
            case 9:
                return this.items.size();
            case 10:
            case 11:
            case 12:
                return ((ArrayList) this.items).size();
            case 13:
            case 14:
            case 15:
            case 16:
                return this.items.size();
            case 17:
                return ((ArrayList) this.items).size();
            case 18:
                return this.items.size();
            case 19:
            case 20:
                return ((ArrayList) this.items).size();
            case 21:
                return this.items.size();
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
                return ((ArrayList) this.items).size();
            default:
                return this.items.size();
        }
    }

    /**
     * Per-row layout types exist only for kinds 1, 2, 18, 20, 27 and 28. Every other kind uses the
     * base value, 0, so onCreateViewHolder gets a single row type for them.
     */
    @Override
    public int getItemViewType(int pos) {
        switch (this.viewType) {
            case 1:
                // -1 marks the "+N more" tile in an order's image strip; every other image row is
                // 0.
                return ((OrderImage) ((ArrayList) this.items).get(pos)).type == -1 ? -1 : 0;
            case 2:
                // The item's own type is passed through: 0 is a section heading, 1 is a menu row,
                // and any other value is the phone row.
                return ((AccountMenuItem) ((ArrayList) this.items).get(pos)).type;
            case 18: {
                List items = this.items;
                // Traced: the result is 2 only when grouped is exactly "2". "0", "1", a missing
                // key or any other value gives 1, the full notification layout.
                return Intrinsics.areEqual(((Map) items.get(pos)).get("grouped"), "0")
                        || Intrinsics.areEqual(((Map) items.get(pos)).get("grouped"), "1")
                        || !Intrinsics.areEqual(((Map) items.get(pos)).get("grouped"), "2") ? 1 : 2;
            }
            case 20: {
                // only "link" elements get their own layout; "text" and "heading" share one
                String type = ((PageAppItemElem) ((ArrayList) this.items).get(pos)).getType();
                // Returns 2 only when both the hash test and the equals test pass. Every other
                // element type, "heading" and "text" included, shares layout 1.
                int hashCode = type.hashCode();
                if (hashCode == 3321850 && type.equals("link")) {
                    return 2;
                }
                return 1;
            }
            case 27:
                // 0 selects the layout with a nested subcategory list, and 1 the plain tile.
                // subcategories must not be null.
                return ((CategoryData) ((ArrayList) this.items).get(pos)).subcategories.isEmpty() ? 1 : 0;
            case 28:
                // The item's own layoutType picks the image-only layout (0) or the titled one. The
                // empty check returns 0 before get would throw.
                return !((ArrayList) this.items).isEmpty() ? ((CategoryData) ((ArrayList) this.items).get(pos)).layoutType : 0;
            default:
                return super.getItemViewType(pos);
        }
    }

    /**
     * Dispatches first on the list kind (viewType), then, for mixed lists, on holder.getItemViewType(), the
     * per-row type from getItemViewType. Each case casts the holder and the item, so both must
     * match what onCreateViewHolder built and what the list was filled with for that kind.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        // The whole bind runs inside this try, so a checked exception, such as
        // SimpleDateFormat.parse's ParseException in type 14, can leave through rethrowUnchecked
        // without a throws clause.
        try {
            switch (this.viewType) {
                case 0: {
                    AccountNavViewHolder accountNavViewHolder = (AccountNavViewHolder) holder;
                    FavoriteMenuItem favoriteMenuItem = (FavoriteMenuItem) this.items.get(pos);
                    TextView valueView = accountNavViewHolder.valueView;
                    String value = favoriteMenuItem.value;
                    accountNavViewHolder.titleView.setText(favoriteMenuItem.title);
                    // The value is hidden when it is null or starts with "0 " or "Нет " (no). For
                    // example, "0 x" and "Нет x" are hidden and "3 x" is shown.
                    if (value != null && !value.startsWith("0 ") && !value.startsWith("Нет ")) {
                        valueView.setText(value);
                        valueView.setVisibility(0);
                    } else {
                        valueView.setText("");
                        valueView.setVisibility(8);
                    }
                    accountNavViewHolder.iconView.setImageResource(favoriteMenuItem.iconRes);
                    View warningIcon = accountNavViewHolder.warningIcon;
                    // Only the first row shows the warning icon.
                    if (accountNavViewHolder.getBindingAdapterPosition() == 0) {
                        warningIcon.setVisibility(0);
                    } else {
                        warningIcon.setVisibility(8);
                    }
                    // Clicks pass the FavoriteMenuItem with action kind 0.
                    accountNavViewHolder.itemView.setOnClickListener(new ActionClickListener2(accountNavViewHolder.adapter, 0, favoriteMenuItem));
                    return;
                }
                case 1:
                    // Row type -1 is the overflow tile. The container is made visible first, so a
                    // recycled tile that was hidden comes back when its count is non-zero.
                    if (holder.getItemViewType() == -1) {
                        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
                        OrderImage orderImage = (OrderImage) ((ArrayList) this.items).get(pos);
                        Integer moreCount = orderImage.moreCount;
                        View containerView = itemViewHolder.containerView;
                        containerView.setVisibility(0);
                        // A moreCount of 4 shows "+4"; a null or 0 count hides the tile.
                        if (moreCount != null && moreCount.intValue() != 0) {
                            itemViewHolder.countView.setText("+" + moreCount);
                        } else {
                            containerView.setVisibility(8);
                        }
                        // The overflow tile clicks with kind 1 and image tiles with kind 0, both
                        // through MoreClickListener.
                        itemViewHolder.itemView.setOnClickListener(new MoreClickListener(itemViewHolder.adapter, 1));
                    } else {
                        ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
                        OrderImage orderImage = (OrderImage) ((ArrayList) this.items).get(pos);
                        MultiTypeAdapter adapter = imageViewHolder.adapter;
                        AppCompatImageView imageView = imageViewHolder.imageView;
                        String imagePath = orderImage.imagePath;
                        // A null or empty path clears any pending Glide load and shows the fixed
                        // fallback image.
                        if (imagePath != null && !imagePath.equals("")) {
                            Context context = adapter.context;
                            Glide.with(context).load(imagePath).into(imageView);
                        } else {
                            RequestManager requestManager = Glide.with(imageView);
                            requestManager.clear(imageView);
                            imageView.setImageResource(2131165380);
                        }
                        imageViewHolder.itemView.setOnClickListener(new MoreClickListener(adapter, 0));
                    }
                    return;
                case 2: {
                    List items = (ArrayList) this.items;
                    int type = holder.getItemViewType();
                    // Type 0 is a section heading with no click, type 1 a menu row, and any other
                    // type the phone row.
                    if (type != 0) {
                        if (type != 1) {
                            PhoneMenuViewHolder phoneMenuViewHolder = (PhoneMenuViewHolder) holder;
                            AccountMenuItem accountMenuItem = (AccountMenuItem) items.get(pos);
                            phoneMenuViewHolder.titleView.setText(accountMenuItem.title);
                            phoneMenuViewHolder.itemView.setOnClickListener(new PhoneClickListener(0, phoneMenuViewHolder.adapter));
                        } else {
                            CartItemViewHolder cartItemViewHolder = (CartItemViewHolder) holder;
                            AccountMenuItem accountMenuItem = (AccountMenuItem) items.get(pos);
                            TextView countView = cartItemViewHolder.countView;
                            int count = accountMenuItem.count;
                            cartItemViewHolder.titleView.setText(accountMenuItem.title);
                            String value = accountMenuItem.value;
                            TextView valueView = cartItemViewHolder.valueView;
                            // A null value hides the value view and also blanks its text.
                            if (value != null) {
                                valueView.setText(value);
                                valueView.setVisibility(0);
                            } else {
                                valueView.setText("");
                                valueView.setVisibility(8);
                            }
                            View divider = cartItemViewHolder.divider;
                            // The item decides per row whether its divider shows.
                            if (accountMenuItem.hideDivider) {
                                divider.setVisibility(8);
                            } else {
                                divider.setVisibility(0);
                            }
                            // The count badge: 0 hides it, 1 to 9 show as is, and anything above 9
                            // shows "9+" (12 gives "9+"). A negative count is shown as its number.
                            if (count != 0) {
                                countView.setVisibility(0);
                                countView.setText(count > 9 ? "9+" : String.valueOf(count));
                            } else {
                                countView.setVisibility(8);
                            }
                            // The row click passes the AccountMenuItem with action kind 2.
                            cartItemViewHolder.itemView.setOnClickListener(new ActionClickListener2(cartItemViewHolder.adapter, 2, accountMenuItem));
                        }
                    } else {
                        SectionViewHolder sectionViewHolder = (SectionViewHolder) holder;
                        AccountMenuItem accountMenuItem = (AccountMenuItem) items.get(pos);
                        sectionViewHolder.titleView.setText(accountMenuItem.title);
                    }
                    return;
                }
                case 3: {
                    AdditionalImageViewHolder additionalImageViewHolder = (AdditionalImageViewHolder) holder;
                    ProductInfoAdditionalImagesJson imagesJson = (ProductInfoAdditionalImagesJson) this.items.get(pos);
                    AppCompatImageView imageView = (AppCompatImageView) additionalImageViewHolder.binding.childView;
                    MultiTypeAdapter adapter = additionalImageViewHolder.adapter;
                    Context context = adapter.context;
                    // The image path goes to Glide as is; this kind has no fallback image.
                    Glide.with(context).load(imagesJson.getImagePath()).into(imageView);
                    additionalImageViewHolder.itemView.setOnClickListener(new ActionClickListener2(adapter, 3, imagesJson));
                    return;
                }
                case 4: {
                    BrandViewHolder brandViewHolder = (BrandViewHolder) holder;
                    Brand brand = (Brand) ((ArrayList) this.items).get(pos);
                    MultiTypeAdapter adapter = brandViewHolder.adapter;
                    AppCompatImageView imageView = brandViewHolder.imageView;
                    String imagePath = brand.imagePath;
                    // Brands also treat the string "null" as no image.
                    if (imagePath != null && !imagePath.equals("") && !imagePath.equals("null")) {
                        Context context = adapter.context;
                        Glide.with(context).load(imagePath).into(imageView);
                    } else {
                        RequestManager requestManager = Glide.with(imageView);
                        requestManager.clear(imageView);
                        imageView.setImageResource(2131165380);
                    }
                    // The click passes the Brand with action kind 4.
                    brandViewHolder.itemView.setOnClickListener(new ActionClickListener2(adapter, 4, brand));
                    return;
                }
                case 5: {
                    StockViewHolder stockViewHolder = (StockViewHolder) holder;
                    Category category = (Category) ((ArrayList) this.items).get(pos);
                    MultiTypeAdapter adapter = stockViewHolder.adapter;
                    AppCompatImageView imageView = stockViewHolder.imageView;
                    String imagePath = category.imagePath;
                    // A null or empty path uses the fixed fallback image.
                    if (imagePath != null && !imagePath.equals("")) {
                        Context context = adapter.context;
                        Glide.with(context).load(imagePath).into(imageView);
                    } else {
                        RequestManager requestManager = Glide.with(imageView);
                        requestManager.clear(imageView);
                        imageView.setImageResource(2131165380);
                    }
                    TextView titleView = stockViewHolder.titleView;
                    String title = category.title;
                    // A null title becomes an empty string, which clears any text left from a
                    // recycled row.
                    titleView.setText(title != null ? title : "");
                    stockViewHolder.itemView.setOnClickListener(new ActionClickListener2(adapter, 5, category));
                    return;
                }
                case 6: {
                    ListItemViewHolder listItemViewHolder = (ListItemViewHolder) holder;
                    ListItem listItem = (ListItem) ((ArrayList) this.items).get(pos);
                    View contentWrapper = listItemViewHolder.contentWrapper;
                    TextView counterView = listItemViewHolder.counterView;
                    TextView dateView = listItemViewHolder.dateView;
                    AppCompatImageView statusIcon = listItemViewHolder.statusIcon;
                    TextView messageView = listItemViewHolder.messageView;
                    MultiTypeAdapter adapter = listItemViewHolder.adapter;
                    Context context = adapter.context;
                    String title = listItem.title;
                    String message = listItem.message;
                    boolean showStatus = listItem.showStatus;
                    boolean hasFile = listItem.hasFile;
                    boolean isRead = listItem.isRead;
                    String date = listItem.date;
                    int unreadCount = listItem.unreadCount;
                    TextView titleView = listItemViewHolder.titleView;
                    // title, message and date must not be null here, because equals is called on
                    // them.
                    if (!title.equals("")) {
                        titleView.setVisibility(0);
                        titleView.setText(title);
                    } else {
                        titleView.setVisibility(8);
                    }
                    if (!message.equals("")) {
                        messageView.setVisibility(0);
                        messageView.setText(message);
                    } else {
                        messageView.setVisibility(8);
                    }
                    // showStatus only sets visibility; the icon choice below depends on isRead
                    // alone.
                    if (showStatus) {
                        statusIcon.setVisibility(0);
                    } else {
                        statusIcon.setVisibility(8);
                    }
                    // A read item shows the received icon, and an unread one the delivered icon.
                    if (isRead) {
                        statusIcon.setImageResource(R.drawable.message_recieved);
                    } else {
                        statusIcon.setImageResource(R.drawable.message_delivered);
                    }
                    View fileIcon = listItemViewHolder.fileIcon;
                    if (hasFile) {
                        fileIcon.setVisibility(0);
                    } else {
                        fileIcon.setVisibility(8);
                    }
                    if (!date.equals("")) {
                        dateView.setText(date);
                        dateView.setVisibility(0);
                    } else {
                        dateView.setVisibility(8);
                    }
                    // Unread rows get a pale background and a counter: 5 shows "+5", and 150 shows
                    // "+99". A count of 0 hides the counter and resets the background to white.
                    if (unreadCount != 0) {
                        counterView.setVisibility(0);
                        contentWrapper.setBackgroundTintList(ColorStateList.valueOf(context.getColor(R.color.colorMainPale)));
                        counterView.setText(unreadCount > 99 ? "+99" : "+" + unreadCount);
                    } else {
                        counterView.setVisibility(8);
                        contentWrapper.setBackgroundTintList(ColorStateList.valueOf(context.getColor(R.color.colorWhite)));
                    }
                    // The row click passes the ListItem with action kind 8.
                    listItemViewHolder.itemView.setOnClickListener(new ActionClickListener2(adapter, 8, listItem));
                    return;
                }
                case 7: {
                    ChatViewHolder chatViewHolder = (ChatViewHolder) holder;
                    CompetitionItem competitionItem = (CompetitionItem) ((ArrayList) this.items).get(pos);
                    AppCompatImageView imageView = chatViewHolder.imageView;
                    MultiTypeAdapter adapter = chatViewHolder.adapter;
                    Context context = adapter.context;
                    String title = competitionItem.title;
                    String imagePath = competitionItem.imagePath;
                    boolean selected = competitionItem.active;
                    TextView titleView = chatViewHolder.titleView;
                    if (!title.equals("")) {
                        titleView.setVisibility(0);
                        titleView.setText(title);
                    } else {
                        titleView.setVisibility(8);
                    }
                    // The image view is shown before loading, and VisibilityRequestListener gets
                    // the holder; a null or empty path hides the image.
                    if (imagePath != null && !imagePath.equals("")) {
                        imageView.setVisibility(0);
                        Glide.with(context).load(imagePath).listener(new VisibilityRequestListener(0, chatViewHolder)).into(imageView);
                    } else {
                        imageView.setVisibility(8);
                    }
                    View root = chatViewHolder.root;
                    // An active item is drawn with the checkColorMain background and white text,
                    // and an inactive one with white and checkColorText.
                    if (selected) {
                        root.setBackgroundTintList(ColorStateList.valueOf(context.getColor(R.color.checkColorMain)));
                        titleView.setTextColor(context.getColor(R.color.colorWhite));
                    } else {
                        root.setBackgroundTintList(ColorStateList.valueOf(context.getColor(R.color.colorWhite)));
                        titleView.setTextColor(context.getColor(R.color.checkColorText));
                    }
                    // The listener gets the holder as well, with action kind 2.
                    chatViewHolder.itemView.setOnClickListener(new ActionClickListener3(2, adapter, competitionItem, chatViewHolder));
                    return;
                }
                case 8: {
                    AddressViewHolder addressViewHolder = (AddressViewHolder) holder;
                    DeliveryAddress deliveryAddress = (DeliveryAddress) this.items.get(pos);
                    boolean selected = deliveryAddress.isPrimary;
                    LabeledFlagBinding binding = addressViewHolder.binding;
                    AppCompatImageView radioIcon = (AppCompatImageView) binding.radioIcon;
                    View card = (LinearLayoutCompat) binding.card;
                    // The primary address uses the selected card background and fills the radio
                    // icon; other addresses clear the radio drawable.
                    if (selected) {
                        card.setBackgroundResource(R.drawable.delivery_address_card_selected);
                        radioIcon.setImageResource(R.drawable.round_corner_background);
                    } else {
                        card.setBackgroundResource(R.drawable.delivery_address_card);
                        radioIcon.setImageDrawable(null);
                    }
                    TextView titleView = (TextView) binding.titleView;
                    TextView detailsView = (TextView) binding.detailsView;
                    titleView.setText(deliveryAddress.shortAddress());
                    String details = deliveryAddress.addressLine();
                    detailsView.setText(details);
                    // An empty address line hides the details view.
                    detailsView.setVisibility(details.length() > 0 ? 0 : 8);
                    String comment = "";
                    // A null comment becomes an empty string, so setText and isBlank always get
                    // text.
                    if (deliveryAddress.comment != null) {
                        comment = deliveryAddress.comment;
                    }
                    ((TextView) binding.commentView).setText(comment);
                    // isBlank also hides a comment made only of whitespace, such as "  ".
                    binding.commentWrapper.setVisibility(!StringsKt.isBlank(comment) ? View.VISIBLE : View.GONE);
                    View root = (LinearLayoutCompat) binding.root;
                    // The listener is attached to the binding's root with the DeliveryAddress and
                    // action kind 11.
                    root.setOnClickListener(new ActionClickListener2(addressViewHolder.adapter, 11, deliveryAddress));
                    return;
                }
                case 9: {
                    DeliverySuggestionViewHolder suggestionViewHolder = (DeliverySuggestionViewHolder) holder;
                    DeliverySuggestionsJson suggestionsJson = (DeliverySuggestionsJson) this.items.get(pos);
                    suggestionViewHolder.addressView.setText(suggestionsJson.getAddress());
                    MultiTypeAdapter adapter = suggestionViewHolder.adapter;
                    View divider = suggestionViewHolder.divider;
                    // The last suggestion hides its divider; position + 1 equals the size only for
                    // the final row.
                    if (suggestionViewHolder.getBindingAdapterPosition() + 1 == adapter.items.size()) {
                        divider.setVisibility(8);
                    } else {
                        divider.setVisibility(0);
                    }
                    // The click passes the DeliverySuggestionsJson with action kind 12.
                    suggestionViewHolder.itemView.setOnClickListener(new ActionClickListener2(adapter, 12, suggestionsJson));
                    return;
                }
                case 10: {
                    DiscountKitViewHolder discountKitViewHolder = (DiscountKitViewHolder) holder;
                    DiscountKitItem discountKitItem = (DiscountKitItem) ((ArrayList) this.items).get(pos);
                    TextView priceView = discountKitViewHolder.priceView;
                    LinearLayoutCompat container = discountKitViewHolder.container;
                    TextView oldPriceView = discountKitViewHolder.oldPriceView;
                    MultiTypeAdapter adapter = discountKitViewHolder.adapter;
                    ArrayList adapterItems = (ArrayList) adapter.items;
                    Context context = adapter.context;
                    Double oldPrice = discountKitItem.oldPrice;
                    String pricePrefix = discountKitItem.pricePrefix;
                    Double price = discountKitItem.price;
                    String label = discountKitItem.label;
                    String labelColor = discountKitItem.labelColor;
                    TextView labelView = discountKitViewHolder.labelView;
                    // Resets the label tint to the holder default, for the same reason as on the
                    // loyalty cards.
                    labelView.setBackgroundTintList(discountKitViewHolder.labelTint);
                    discountKitViewHolder.titleView.setText(discountKitItem.title);
                    String imagePath = discountKitItem.imagePath;
                    // A null image path skips the load entirely.
                    if (imagePath != null) {
                        Glide.with(context).load(imagePath).into(discountKitViewHolder.imageView);
                    }
                    // The label is hidden when it is null, empty or the string "null".
                    if (label != null && !label.equals("null") && !label.equals("")) {
                        labelView.setVisibility(0);
                        labelView.setText(label);
                    } else {
                        labelView.setVisibility(8);
                    }
                    if (labelColor != null && !labelColor.equals("null") && !labelColor.equals("")) {
                        try {
                            labelView.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(labelColor)));
                        } catch (Exception unused) {
                            Log.i("ObnerixError", labelColor.concat(" is not a color"));
                        }
                    }
                    // The price block runs only for a non-null, non-zero price. The text is the
                    // prefix, unless it is null or "null", followed by the formatted price.
                    if (price != null && price.doubleValue() != 0.0) {
                        String formattedPrice = AppUtilsKt.formatPrice(String.valueOf(price), true);
                        String prefix = "";
                        if (pricePrefix != null && !pricePrefix.equals("null")) {
                            prefix = pricePrefix;
                        }
                        // With a non-zero old price, the old price shows struck-through at 75% in
                        // the pale color, and the current price switches to the warning color;
                        // otherwise the old price is hidden and the current price is dark.
                        if (oldPrice != null && oldPrice.doubleValue() != 0.0) {
                            String oldPriceText = "от ".concat(AppUtilsKt.formatPrice(String.valueOf(oldPrice), true));
                            SpannableString spannableString = new SpannableString(oldPriceText);
                            spannableString.setSpan(new StrikethroughSpan(), 0, oldPriceText.length(), 33);
                            spannableString.setSpan(new RelativeSizeSpan(0.75f), 0, oldPriceText.length(), 33);
                            spannableString.setSpan(new ForegroundColorSpan(context.getColor(R.color.colorTextPale)), 0,
                                    oldPriceText.length(), 33);
                            oldPriceView.setText(spannableString);
                            oldPriceView.setVisibility(0);
                            priceView.setTextColor(context.getColor(R.color.colorWarning));
                        } else {
                            oldPriceView.setVisibility(8);
                            priceView.setTextColor(context.getColor(R.color.colorTextDark));
                        }
                        // For example, a prefix "от " and a formatted price P give "от P"; with no
                        // prefix, the price stands alone.
                        priceView.setText(prefix.concat(formattedPrice));
                    }
                    discountKitViewHolder.itemView.setOnClickListener(new ActionClickListener2(adapter, 13, discountKitItem));
                    View divider = discountKitViewHolder.divider;
                    // The last row's divider is INVISIBLE, so the row keeps its height.
                    if (discountKitViewHolder.getBindingAdapterPosition() + 1 == adapterItems.size()) {
                        divider.setVisibility(4);
                    } else {
                        divider.setVisibility(0);
                    }
                    // the advertising marker is appended under the last item only
                    TextView previousErid = (TextView) container.findViewWithTag("discount_kit_erid");
                    // A reused holder that was once the last row may still carry a marker.
                    // Removing any tagged view first keeps at most one marker in the container and
                    // none on rows that are no longer last.
                    if (previousErid != null) {
                        container.removeView(previousErid);
                    }
                    // Only the row at the last position gets the marker, and only when
                    // PromoFragment.erid (the banner's erid) is non-empty.
                    if (discountKitViewHolder.getBindingAdapterPosition() == adapterItems.size() - 1) {
                        String erid = app.catalog.PromoFragment.erid;
                        if (erid != null && erid.length() != 0) {
                            TextView eridView = new TextView(context);
                            // Full width, wrapped height, with 16dp margins at the start, end and
                            // bottom and none at the top.
                            ViewGroup.MarginLayoutParams params = new WeightedLayoutParams(-1, -2);
                            params.setMargins(AppUtilsKt.dpToPx(16, context), 0, AppUtilsKt.dpToPx(16, context),
                                    AppUtilsKt.dpToPx(16, context));
                            eridView.setLayoutParams(params);
                            eridView.setText(erid);
                            eridView.setTag("discount_kit_erid");
                            // setTextSize(float) takes sp, so the marker text is 13sp; long text
                            // ends in an ellipsis.
                            eridView.setTextSize(13.0f);
                            eridView.setTextColor(context.getColor(R.color.colorTextMediumDark));
                            eridView.setEllipsize(TextUtils.TruncateAt.END);
                            eridView.setPadding(AppUtilsKt.dpToPx(12, context), AppUtilsKt.dpToPx(8, context),
                                    AppUtilsKt.dpToPx(12, context), AppUtilsKt.dpToPx(8, context));
                            eridView.setBackground(context.getDrawable(R.drawable.button_round_medium_fill));
                            eridView.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.colorGreyLighter));
                            // MULTIPLY blends the grey tint with the rounded background drawable.
                            eridView.setBackgroundTintMode(PorterDuff.Mode.MULTIPLY);
                            // Adds the marker as the container's last child, below the row
                            // content.
                            container.addView(eridView);
                        }
                    }
                    return;
                }
                case 11: {
                    DrugstoreViewHolder drugstoreViewHolder = (DrugstoreViewHolder) holder;
                    DrugstoreInfo drugstoreInfo = (DrugstoreInfo) ((ArrayList) this.items).get(pos);
                    MultiTypeAdapter adapter = drugstoreViewHolder.adapter;
                    View distanceWrapper = drugstoreViewHolder.distanceWrapper;
                    TextView phoneView = drugstoreViewHolder.phoneView;
                    TextView workTimeView = drugstoreViewHolder.workTimeView;
                    TextView addressView = drugstoreViewHolder.addressView;
                    TextView labelView = drugstoreViewHolder.labelView;
                    // Resets the label's text color and tint to the holder defaults before the
                    // optional item color.
                    labelView.setTextColor(drugstoreViewHolder.labelTextColor);
                    labelView.setBackgroundTintList(drugstoreViewHolder.labelTint);
                    String address = drugstoreInfo.address;
                    String workTime = drugstoreInfo.workTime;
                    String phone = drugstoreInfo.phone;
                    Double distance = drugstoreInfo.distance;
                    String label = drugstoreInfo.label;
                    String labelColor = drugstoreInfo.labelColor;
                    boolean hasBonus = drugstoreInfo.hasBonus;
                    if (address != null && !address.equals("")) {
                        // Every ";" in the address becomes ", ", so "A;B" shows as "A, B".
                        addressView.setText(address.replace(";", ", "));
                        addressView.setVisibility(0);
                    } else {
                        addressView.setVisibility(8);
                    }
                    // hasContacts becomes true if either the opening hours or the phone line is
                    // shown; the info wrapper is hidden when neither is.
                    boolean hasContacts;
                    if (workTime != null && !workTime.equals("")) {
                        workTimeView.setVisibility(0);
                        workTimeView.setText("Время работы: ".concat(workTime));
                        hasContacts = true;
                    } else {
                        workTimeView.setVisibility(8);
                        hasContacts = false;
                    }
                    // The phone line is also hidden for the fixed string "(000)0000000", which is
                    // treated like no phone.
                    if (phone != null && !phone.equals("") && !phone.equals("(000)0000000")) {
                        phoneView.setVisibility(0);
                        phoneView.setText("Телефон: ".concat(phone));
                        hasContacts = true;
                    } else {
                        phoneView.setVisibility(8);
                    }
                    View infoWrapper = drugstoreViewHolder.infoWrapper;
                    if (hasContacts) {
                        infoWrapper.setVisibility(0);
                    } else {
                        infoWrapper.setVisibility(8);
                    }
                    if (distance != null && distance.doubleValue() != 0.0) {
                        distanceWrapper.setVisibility(0);
                        // The distance is rounded to a whole number, divided by 1000 and printed
                        // with two decimals in the Russian locale, which uses a comma. 2499.6
                        // gives 2500, then 2.5, then "2,50 км."; 120000 gives 120.0, which is
                        // above 99, so it shows ">99 км.". A null or zero distance hides the
                        // block.
                        double kilometers = Math.rint(distance) / 1000.0;
                        drugstoreViewHolder.distanceView.setText(kilometers > 99.0 ? ">99 км."
                                : String.format(Locale.forLanguageTag("ru"), "%.2f",
                                Arrays.copyOf(new Object[]{Double.valueOf(kilometers)}, 1)).concat(" км."));
                    } else {
                        distanceWrapper.setVisibility(8);
                    }
                    if (label != null && !label.equals("")) {
                        labelView.setVisibility(0);
                        labelView.setText(label);
                    } else {
                        labelView.setVisibility(8);
                    }
                    // A valid color sets both the text and the background tint; a parse failure is
                    // logged and the holder defaults stay.
                    if (labelColor != null && !labelColor.equals("")) {
                        try {
                            labelView.setTextColor(ColorStateList.valueOf(Color.parseColor(labelColor)));
                            labelView.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(labelColor)));
                        } catch (Exception unused) {
                            Log.i("ObnerixError", labelColor.concat(" is not a color"));
                        }
                    }
                    View divider = drugstoreViewHolder.divider;
                    // The last drugstore hides its divider.
                    if (drugstoreViewHolder.getBindingAdapterPosition() + 1 == ((ArrayList) adapter.items).size()) {
                        divider.setVisibility(8);
                    } else {
                        divider.setVisibility(0);
                    }
                    // This list always hides the choose button and the selected mark and always
                    // shows the arrow; the bonus icon follows hasBonus.
                    drugstoreViewHolder.chooseButton.setVisibility(8);
                    drugstoreViewHolder.selectedMark.setVisibility(8);
                    drugstoreViewHolder.arrowIcon.setVisibility(0);
                    drugstoreViewHolder.bonusIcon.setVisibility(hasBonus ? 0 : 8);
                    // The click passes the holder, the adapter and the DrugstoreInfo with action
                    // kind 4.
                    drugstoreViewHolder.itemView.setOnClickListener(new ActionClickListener3(4, drugstoreViewHolder, adapter, drugstoreInfo));
                    return;
                }
                case 12: {
                    ErrorFeedbackViewHolder errorFeedbackViewHolder = (ErrorFeedbackViewHolder) holder;
                    LabeledFlag labeledFlag = (LabeledFlag) ((ArrayList) this.items).get(pos);
                    MultiTypeAdapter adapter = errorFeedbackViewHolder.adapter;
                    errorFeedbackViewHolder.titleView.setText(labeledFlag.label);
                    AppCompatImageView switchIcon = errorFeedbackViewHolder.binding.iconView;
                    // The switch icon mirrors the flag's checked state.
                    if (labeledFlag.checked) {
                        switchIcon.setImageResource(R.drawable.switch_on);
                    } else {
                        switchIcon.setImageResource(R.drawable.switch_off);
                    }
                    View divider = errorFeedbackViewHolder.divider;
                    if (errorFeedbackViewHolder.getBindingAdapterPosition() + 1 == ((ArrayList) adapter.items).size()) {
                        divider.setVisibility(8);
                    } else {
                        divider.setVisibility(0);
                    }
                    // Only the switch wrapper is clickable, not the whole row; the listener gets
                    // the flag, the holder and the adapter.
                    errorFeedbackViewHolder.switchWrapper.setOnClickListener(new ActionClickListener3(6, labeledFlag, errorFeedbackViewHolder, adapter));
                    return;
                }
                case 13: {
                    HistoryDateViewHolder historyDateViewHolder = (HistoryDateViewHolder) holder;
                    // The items of this kind are Numbers holding years.
                    int year = ((Number) this.items.get(pos)).intValue();
                    MultiTypeAdapter adapter = historyDateViewHolder.adapter;
                    Context context = adapter.context;
                    TextView dateView = historyDateViewHolder.dateView;
                    // Year 0 stands for all years and is shown as "Все" (all); any other year is
                    // shown as its number.
                    dateView.setText(year == 0 ? "Все" : String.valueOf(year));
                    // The chip matching the static HistoryOrdersFragment.selectedYear is filled
                    // with the theme color; the others are white with dark text.
                    if (year == HistoryOrdersFragment.selectedYear) {
                        dateView.setTextColor(context.getColor(R.color.colorWhite));
                        dateView.setBackgroundTintList(ColorStateList.valueOf(context.getColor(R.color.colorMainTheme)));
                    } else {
                        dateView.setTextColor(context.getColor(R.color.colorTextDark));
                        dateView.setBackgroundTintList(ColorStateList.valueOf(context.getColor(R.color.colorWhite)));
                    }
                    // The click passes the year with action kind 1.
                    historyDateViewHolder.itemView.setOnClickListener(new ItemSelectListener(adapter, year, 1));
                    return;
                }
                case 14: {
                    HistoryOrderViewHolder historyOrderViewHolder = (HistoryOrderViewHolder) holder;
                    View timerWrapper = historyOrderViewHolder.timerWrapper;
                    OrderItem2 orderItem = (OrderItem2) this.items.get(pos);
                    View productsDivider = historyOrderViewHolder.productsDivider;
                    View productsList = historyOrderViewHolder.productsList;
                    MultiTypeAdapter productsAdapter = historyOrderViewHolder.productsAdapter;
                    AppCompatImageView typeIcon = historyOrderViewHolder.typeIcon;
                    TextView typeView = historyOrderViewHolder.typeView;
                    TextView dateView = historyOrderViewHolder.dateView;
                    View statusWrapper = historyOrderViewHolder.statusWrapper;
                    View paymentButton = historyOrderViewHolder.paymentButton;
                    TextView priceView = historyOrderViewHolder.priceView;
                    AppCompatImageView statusIcon = historyOrderViewHolder.statusIcon;
                    MultiTypeAdapter adapter = historyOrderViewHolder.adapter;
                    Context context = adapter.context;
                    // stop the timer of the order this holder showed before
                    OrderItem2 previousOrder = historyOrderViewHolder.boundOrder;
                    // A recycled holder may still point at the order it showed before; that
                    // order's timer is stopped first, so it cannot keep writing into a row that
                    // now shows another order.
                    if (previousOrder != null) {
                        CountDownTimer timer = previousOrder.timer;
                        if (timer != null) {
                            timer.cancel();
                        }
                    }
                    // The new order is stored so the next bind or onViewRecycled can find and stop
                    // its timer.
                    historyOrderViewHolder.boundOrder = orderItem;
                    int id = orderItem.id;
                    String date = orderItem.date;
                    String deliveryType = orderItem.deliveryType;
                    ArrayList products = orderItem.products;
                    double price = orderItem.price;
                    double oldPrice = orderItem.oldPrice;
                    String paymentUrl = orderItem.paymentUrl;
                    Long paymentDeadline = orderItem.paymentDeadline;
                    String status = orderItem.status;
                    String statusColor = orderItem.statusColor;
                    // The title is "Заказ №" (order number) followed by the id.
                    historyOrderViewHolder.titleView.setText("Заказ №" + id);
                    if (date != null && !date.equals("")) {
                        // The date must match "dd.MM.yyyy HH:mm:ss", or parse throws
                        // ParseException, which the outer catch rethrows, ending the bind. A match
                        // is reformatted as "от " plus the day, the month name in Russian, and the
                        // time.
                        Date parsedDate = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.getDefault()).parse(date);
                        DateFormat format = new SimpleDateFormat("от dd MMMM, HH:mm", Locale.forLanguageTag("ru"));
                        String formattedDate;
                        if (parsedDate != null) {
                            formattedDate = format.format(parsedDate);
                        } else {
                            formattedDate = "";
                        }
                        // An empty formatted date hides the date view.
                        if (!formattedDate.equals("")) {
                            dateView.setText(formattedDate);
                            dateView.setVisibility(0);
                        } else {
                            dateView.setVisibility(8);
                        }
                    } else {
                        dateView.setVisibility(8);
                    }
                    if (deliveryType != null && !deliveryType.equals("")) {
                        typeView.setText(deliveryType);
                        // Only the exact type "Доставка" (delivery) gets the delivery icon; any
                        // other non-empty type gets the pickup icon.
                        if (deliveryType.equals("Доставка")) {
                            typeIcon.setImageResource(R.drawable.delivery);
                        } else {
                            typeIcon.setImageResource(R.drawable.pickup);
                        }
                    } else {
                        // A missing type is shown as "Самовывоз" (pickup).
                        typeView.setText("Самовывоз");
                        typeIcon.setImageResource(R.drawable.pickup);
                    }
                    // The nested products adapter gets the order's own list and redraws; an empty
                    // list hides the list and its divider.
                    if (products.isEmpty()) {
                        productsList.setVisibility(8);
                        productsDivider.setVisibility(8);
                    } else {
                        productsAdapter.items = products;
                        productsAdapter.notifyDataSetChanged();
                        productsList.setVisibility(0);
                        productsDivider.setVisibility(0);
                    }
                    // A price of 0 hides the price. A non-zero old price is appended after a space
                    // and styled separately.
                    if (price == 0.0) {
                        priceView.setVisibility(8);
                    } else {
                        String formattedPrice = AppUtilsKt.formatPrice(String.valueOf(price), true);
                        if (oldPrice == 0.0) {
                            priceView.setText(formattedPrice);
                        } else {
                            // The text is "new old": if the new price formats to 3 characters and
                            // the old to 4, the string has 8 characters.
                            String priceText = formattedPrice + " " + AppUtilsKt.formatPrice(String.valueOf(oldPrice), true);
                            SpannableString spannableString = new SpannableString(priceText);
                            // In that example, the strikethrough and 75% size cover characters 4
                            // to 8 (the old price), and the warning color covers 0 to 3 (the new
                            // price); the space at 3 gets neither.
                            spannableString.setSpan(new StrikethroughSpan(), formattedPrice.length() + 1, priceText.length(), 33);
                            spannableString.setSpan(new RelativeSizeSpan(0.75f), formattedPrice.length() + 1, priceText.length(), 33);
                            spannableString.setSpan(new ForegroundColorSpan(context.getColor(R.color.colorWarning)), 0,
                                    formattedPrice.length(), 33);
                            priceView.setText(spannableString);
                        }
                        priceView.setVisibility(0);
                    }
                    // The button is hidden and its listener cleared on every bind, so a recycled
                    // row cannot keep the last order's payment action.
                    paymentButton.setVisibility(8);
                    paymentButton.setOnClickListener(null);
                    if (paymentUrl != null && !paymentUrl.equals("")) {
                        paymentButton.setVisibility(0);
                        paymentButton.setOnClickListener(new PaymentClickListener(adapter, orderItem, 0));
                    }
                    // The deadline is in seconds and is multiplied by 1000 to compare with
                    // currentTimeMillis. A deadline 600 seconds ahead leaves about 600000 ms
                    // remaining.
                    if (paymentDeadline != null && paymentDeadline.longValue() != 0L) {
                        long remaining = paymentDeadline * 1000L - System.currentTimeMillis();
                        if (remaining > 0L) {
                            timerWrapper.setVisibility(0);
                            // Any timer already on this order is cancelled before a new one
                            // replaces it, so the order never runs two.
                            CountDownTimer timer = orderItem.timer;
                            if (timer != null) {
                                timer.cancel();
                            }
                            orderItem.timer = new OrderCountDownTimer(1, remaining, historyOrderViewHolder);
                            orderItem.timer.start();
                        } else {
                            // A deadline already passed hides the timer and stops any timer still
                            // on the order.
                            timerWrapper.setVisibility(8);
                            CountDownTimer timer = orderItem.timer;
                            if (timer != null) {
                                timer.cancel();
                            }
                        }
                    } else {
                        timerWrapper.setVisibility(8);
                        CountDownTimer timer = orderItem.timer;
                        if (timer != null) {
                            timer.cancel();
                        }
                    }
                    // The icon starts hidden and is shown only for the two recognised statuses.
                    statusIcon.setVisibility(8);
                    if (status != null && !status.equals("")) {
                        statusWrapper.setVisibility(0);
                        historyOrderViewHolder.statusTitle.setText(status);
                        // The matches ignore case. A status containing both "ожидает" (awaits) and
                        // "оплат" (payment) shows the warning icon; otherwise one containing
                        // "штрихкод" (barcode) shows the barcode icon.
                        if (StringsKt.contains(status, "ожидает", true)
                                && StringsKt.contains(status, "оплат", true)) {
                            statusIcon.setVisibility(0);
                            statusIcon.setImageResource(R.drawable.warning);
                        } else if (StringsKt.contains(status, "штрихкод", true)) {
                            statusIcon.setVisibility(0);
                            statusIcon.setImageResource(R.drawable.barcode_white);
                        }
                    } else {
                        statusWrapper.setVisibility(8);
                    }
                    // The warning tint is the default; a parsable statusColor replaces it, and an
                    // invalid one is only logged.
                    statusWrapper.setBackgroundTintList(ColorStateList.valueOf(context.getColor(R.color.colorWarning)));
                    if (statusColor != null && !statusColor.equals("")) {
                        try {
                            statusWrapper.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(statusColor)));
                        } catch (Exception unused) {
                            Log.i("ObnerixError", statusColor.concat(" is not a color"));
                        }
                    }
                    // The row click uses the same listener class as the payment button, with kind
                    // 1 instead of 0.
                    historyOrderViewHolder.itemView.setOnClickListener(new PaymentClickListener(adapter, orderItem, 1));
                    return;
                }
                case 15:
                    bindProductCard(holder, pos);
                    return;
                case 16:
                    bindChatMessage(holder, pos);
                    return;
                case 17: {
                    NewsViewHolder newsViewHolder = (NewsViewHolder) holder;
                    NewsItem newsItem = (NewsItem) ((ArrayList) this.items).get(pos);
                    MultiTypeAdapter adapter = newsViewHolder.adapter;
                    TextView dateView = newsViewHolder.dateView;
                    TextView textView = newsViewHolder.textView;
                    TextView titleView = newsViewHolder.titleView;
                    AppCompatImageView imageView = newsViewHolder.imageView;
                    String title = newsItem.title;
                    String text = newsItem.text;
                    String imagePath = newsItem.imagePath;
                    String date = newsItem.date;
                    // Each news field is optional; a null or empty title, text or date hides its
                    // view.
                    if (title != null && !title.equals("")) {
                        titleView.setVisibility(0);
                        titleView.setText(title);
                    } else {
                        titleView.setVisibility(8);
                    }
                    if (text != null && !text.equals("")) {
                        textView.setVisibility(0);
                        textView.setText(text);
                    } else {
                        textView.setVisibility(8);
                    }
                    if (date != null && !date.equals("")) {
                        dateView.setVisibility(0);
                        dateView.setText(date);
                    } else {
                        dateView.setVisibility(8);
                    }
                    if (imagePath != null && !imagePath.equals("")) {
                        Context context = adapter.context;
                        Glide.with(context).load(imagePath).into(imageView);
                    } else {
                        RequestManager requestManager = Glide.with(imageView);
                        requestManager.clear(imageView);
                        imageView.setImageResource(2131165380);
                    }
                    // The last news row hides its divider.
                    newsViewHolder.divider.setVisibility(newsViewHolder.getBindingAdapterPosition() + 1 == ((ArrayList) adapter.items).size() ? 8 : 0);
                    newsViewHolder.itemView.setOnClickListener(new ActionClickListener2(adapter, 26, newsItem));
                    return;
                }
                case 18:
                    bindNotification(holder, pos);
                    return;
                case 19: {
                    PageAppViewHolder pageAppViewHolder = (PageAppViewHolder) holder;
                    PageApp pageApp = (PageApp) ((ArrayList) this.items).get(pos);
                    pageAppViewHolder.binding.title.setText(pageApp.getTitle());
                    // The click passes the PageApp with action kind 0.
                    pageAppViewHolder.itemView.setOnClickListener(new ActionClickListener(pageAppViewHolder.adapter, 0, pageApp));
                    return;
                }
                case 20: {
                    ArrayList items = (ArrayList) this.items;
                    int type = holder.getItemViewType();
                    // Type 2 rows are links and type 1 rows are text or headings; a row of any
                    // other type is left unbound.
                    if (type != 1) {
                        if (type == 2) {
                            PageAppLinkViewHolder linkViewHolder = (PageAppLinkViewHolder) holder;
                            PageAppItemElem elem = (PageAppItemElem) items.get(pos);
                            ((TextView) linkViewHolder.binding.childView).setText(elem.getContent());
                            linkViewHolder.itemView.setOnClickListener(new PageAppElemClickListener(linkViewHolder.adapter, elem, 0));
                        }
                    } else {
                        PageAppTextViewHolder textViewHolder = (PageAppTextViewHolder) holder;
                        PageAppItemElem elem = (PageAppItemElem) items.get(pos);
                        MultiTypeAdapter adapter = textViewHolder.adapter;
                        TextView contentView = textViewHolder.contentView;
                        contentView.setText(elem.getContent());
                        // A heading uses the theme color in bold (Typeface style 1); any other
                        // text is dark in normal style (0).
                        boolean isHeading = Intrinsics.areEqual(elem.getType(), "heading");
                        Context context = adapter.context;
                        if (isHeading) {
                            contentView.setTextColor(context.getColor(R.color.colorMainTheme));
                            // Both branches set color and style, so a recycled row never keeps the
                            // other style.
                            contentView.setTypeface(null, 1);
                        } else {
                            contentView.setTextColor(context.getColor(R.color.colorTextDark));
                            contentView.setTypeface(null, 0);
                        }
                        textViewHolder.itemView.setOnClickListener(new PageAppElemClickListener(adapter, elem, 1));
                    }
                    return;
                }
                case 21:
                    bindPresentItem(holder, pos);
                    return;
                case 22: {
                    ToolbarFilterViewHolder toolbarFilterViewHolder = (ToolbarFilterViewHolder) holder;
                    FilterEntry appliedFilter = (FilterEntry) ((ArrayList) this.items).get(pos);
                    ImageView iconView = toolbarFilterViewHolder.iconView;
                    MultiTypeAdapter adapter = toolbarFilterViewHolder.adapter;
                    TextView titleView = toolbarFilterViewHolder.titleView;
                    titleView.setText(appliedFilter.title);
                    View background = toolbarFilterViewHolder.background;
                    Context context = adapter.context;
                    // Only the first applied filter is highlighted: theme background, white text
                    // and an untinted icon. The rest are grey with a dark icon tint.
                    if (toolbarFilterViewHolder.getBindingAdapterPosition() == 0) {
                        background.setBackgroundTintList(ColorStateList.valueOf(context.getColor(R.color.colorMainTheme)));
                        titleView.setTextColor(context.getColor(R.color.colorWhite));
                        iconView.setImageTintList(null);
                    } else {
                        background.setBackgroundTintList(ColorStateList.valueOf(context.getColor(R.color.colorGreyLighter)));
                        titleView.setTextColor(context.getColor(R.color.colorTextDark));
                        iconView.setImageTintList(ColorStateList.valueOf(context.getColor(R.color.colorTextDark)));
                    }
                    // This listener takes the holder first and the adapter last, with action kind
                    // 3.
                    toolbarFilterViewHolder.itemView.setOnClickListener(new ActionClickListener(toolbarFilterViewHolder, 3, adapter));
                    return;
                }
                case 23:
                    bindFilterItem(holder, pos);
                    return;
                case 24:
                    bindProductMenuItem(holder, pos);
                    return;
                case 25:
                    bindSortItem(holder, pos);
                    return;
                case 26:
                    bindTagItem(holder, pos);
                    return;
                case 27:
                    bindPromocodeCategory(holder, pos);
                    return;
                case 28:
                    bindPromocodeSubcategory(holder, pos);
                    return;
                default: {
                    PromocodeHistoryViewHolder historyViewHolder = (PromocodeHistoryViewHolder) holder;
                    PromocodeHistory history = (PromocodeHistory) this.items.get(pos);
                    CartItemBinding binding = historyViewHolder.binding;
                    // The promocode history row shows the code, "Заказ №" with the order id, and
                    // the discount text.
                    binding.codeView.setText(history.getPromocode_code());
                    binding.orderNumberView.setText("Заказ №" + history.getOrder_id());
                    binding.discountView.setText(history.getSale());
                    MultiTypeAdapter adapter = historyViewHolder.adapter;
                    historyViewHolder.itemView.setOnClickListener(new ActionClickListener(adapter, 10, history));
                    View divider = binding.divider;
                    // The last history row keeps its divider's space but hides it.
                    if (historyViewHolder.getBindingAdapterPosition() + 1 == adapter.items.size()) {
                        divider.setVisibility(4);
                    } else {
                        divider.setVisibility(0);
                    }
                    return;
                }
            }
        } catch (Throwable thrown) {
            // The original Throwable, including any RuntimeException such as a failed cast, leaves
            // unchanged. Writing it as a throw lets the compiler see that this path ends.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * `type` is the per-row type from getItemViewType. Kinds 1, 2, 18, 20, 27 and 28 branch on it;
     * the rest ignore it. Layouts are inflated with attachToRoot false, because RecyclerView
     * attaches the rows itself.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        Context context = this.context;
        RecyclerView.ViewHolder viewHolder = null;
        switch (this.viewType) {
            case 0: {
                View view = LayoutInflater.from(context).inflate(R.layout.template_account_navbar_item, parent, false);
                // Each required child is looked up by id in turn; the first one that is missing
                // stops the chain.
                AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.item_icon);
                // missingId holds the id of the child that was not found. Its resource name goes
                // into the message passed to Dispatcher.throwNullPointer, and viewHolder stays
                // null on those paths.
                int missingId;
                if (iconView != null) {
                    missingId = R.id.item_icon_warning;
                    AppCompatImageView warningIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.item_icon_warning);
                    if (warningIcon != null) {
                        TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.item_title);
                        if (titleView != null) {
                            missingId = R.id.item_value;
                            TextView valueView = (TextView) ViewBindings.findChildViewById(view, R.id.item_value);
                            if (valueView != null) {
                                LinearLayoutCompat root = (LinearLayoutCompat) view;
                                CartPaymentStatusBinding binding = new CartPaymentStatusBinding(root, iconView, warningIcon, titleView, valueView);
                                return new AccountNavViewHolder(this, binding);
                            }
                        } else {
                            missingId = R.id.item_title;
                        }
                    }
                } else {
                    missingId = R.id.item_icon;
                }
                Dispatcher.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                return viewHolder;
            }
            case 1:
                // Type -1 builds the "+N" overflow tile; any other type builds an image tile.
                if (type == -1) {
                    View view = LayoutInflater.from(context).inflate(R.layout.template_account_order_product_more, parent, false);
                    if (view != null) {
                        // This layout's root is itself the TextView, so it is passed as both the
                        // root and the child.
                        TextView textView = (TextView) view;
                        CheckFooterBinding binding = new CheckFooterBinding(textView, textView);
                        viewHolder = new ItemViewHolder(this, binding);
                    } else {
                        Dispatcher.throwNullPointer("rootView");
                    }
                } else {
                    View view = LayoutInflater.from(context).inflate(R.layout.template_account_order_product, parent, false);
                    if (view != null) {
                        AppCompatImageView imageView = (AppCompatImageView) view;
                        SettingsBuilder binding = new SettingsBuilder(5, imageView, imageView, false);
                        viewHolder = new ImageViewHolder(this, binding);
                    } else {
                        Dispatcher.throwNullPointer("rootView");
                    }
                }
                return viewHolder;
            case 2:
                // Type 0 builds a section heading, 1 a menu row, and any other type the phone row,
                // matching the cases in onBindViewHolder.
                if (type != 0) {
                    if (type != 1) {
                        View view = LayoutInflater.from(context).inflate(R.layout.template_account_menu_phone, parent, false);
                        if (view != null) {
                            TextView textView = (TextView) view;
                            CheckFooterBinding binding = new CheckFooterBinding(textView, textView);
                            viewHolder = new PhoneMenuViewHolder(this, binding);
                        } else {
                            Dispatcher.throwNullPointer("rootView");
                        }
                    } else {
                        View view = LayoutInflater.from(context).inflate(R.layout.template_account_menu_item, parent, false);
                        int missingId;
                        // The arrow is required to exist but is not kept in the binding.
                        if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.item_arrow) != null) {
                            TextView countView = (TextView) ViewBindings.findChildViewById(view, R.id.item_count);
                            if (countView != null) {
                                View divider = ViewBindings.findChildViewById(view, R.id.item_divider);
                                if (divider != null) {
                                    TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.item_title);
                                    if (titleView != null) {
                                        TextView valueView = (TextView) ViewBindings.findChildViewById(view, R.id.item_value);
                                        if (valueView != null) {
                                            LinearLayoutCompat root = (LinearLayoutCompat) view;
                                            CartItemBinding binding = new CartItemBinding(root, countView, divider, titleView, valueView);
                                            return new CartItemViewHolder(this, binding);
                                        }
                                        missingId = R.id.item_value;
                                    } else {
                                        missingId = R.id.item_title;
                                    }
                                } else {
                                    missingId = R.id.item_divider;
                                }
                            } else {
                                missingId = R.id.item_count;
                            }
                        } else {
                            missingId = R.id.item_arrow;
                        }
                        Dispatcher.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                    }
                } else {
                    View view = LayoutInflater.from(context).inflate(R.layout.template_account_menu_secrion, parent, false);
                    if (view != null) {
                        TextView textView = (TextView) view;
                        Binding2 binding = new Binding2(textView, textView);
                        viewHolder = new SectionViewHolder(binding);
                    } else {
                        Dispatcher.throwNullPointer("rootView");
                    }
                }
                return viewHolder;
            case 3: {
                View view = LayoutInflater.from(context).inflate(R.layout.template_additional_image, parent, false);
                AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.additional_image);
                if (imageView != null) {
                    LinearLayoutCompat root = (LinearLayoutCompat) view;
                    ListenerHolder binding = new ListenerHolder(root, 6, imageView);
                    viewHolder = new AdditionalImageViewHolder(this, binding);
                } else {
                    Dispatcher.throwNullPointer("Missing required view with ID: "
                            .concat(view.getResources().getResourceName(R.id.additional_image)));
                }
                return viewHolder;
            }
            case 4: {
                View view = LayoutInflater.from(context).inflate(R.layout.template_brand_item, parent, false);
                AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.brand_item_image);
                if (imageView != null) {
                    LinearLayoutCompat root = (LinearLayoutCompat) view;
                    SettingsBuilder binding = new SettingsBuilder(6, root, imageView, false);
                    viewHolder = new BrandViewHolder(this, binding);
                } else {
                    Dispatcher.throwNullPointer("Missing required view with ID: "
                            .concat(view.getResources().getResourceName(R.id.brand_item_image)));
                }
                return viewHolder;
            }
            case 5: {
                // HolderBinding.inflate does its own view lookups for the stock layout.
                HolderBinding binding = HolderBinding.inflate(LayoutInflater.from(context), parent);
                return new StockViewHolder(this, binding);
            }
            case 6: {
                View view = LayoutInflater.from(context).inflate(R.layout.template_chat_item, parent, false);
                // The delete wrapper, message wrapper and status wrapper are required to exist,
                // but only the other children are kept in the binding.
                int missingId = R.id.item_content_wrapper;
                ConstraintLayout contentWrapper = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.item_content_wrapper);
                if (contentWrapper != null) {
                    missingId = R.id.item_counter;
                    TextView counterView = (TextView) ViewBindings.findChildViewById(view, R.id.item_counter);
                    if (counterView != null) {
                        TextView dateView = (TextView) ViewBindings.findChildViewById(view, R.id.item_date);
                        if (dateView != null) {
                            missingId = R.id.item_delete_wrapper;
                            if ((LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.item_delete_wrapper) != null) {
                                missingId = R.id.item_file_icon;
                                AppCompatImageView fileIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.item_file_icon);
                                if (fileIcon != null) {
                                    AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.item_image);
                                    if (imageView != null) {
                                        missingId = R.id.item_message;
                                        TextView messageView = (TextView) ViewBindings.findChildViewById(view, R.id.item_message);
                                        if (messageView != null) {
                                            missingId = R.id.item_message_wrapper;
                                            if ((LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.item_message_wrapper) != null) {
                                                missingId = R.id.item_status;
                                                AppCompatImageView statusIcon = (AppCompatImageView) ViewBindings.findChildViewById(view,
                                                        R.id.item_status);
                                                if (statusIcon != null) {
                                                    missingId = R.id.item_status_wrapper;
                                                    if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.item_status_wrapper)
                                                            != null) {
                                                        missingId = R.id.item_user_name;
                                                        TextView userNameView = (TextView) ViewBindings.findChildViewById(view, R.id.item_user_name);
                                                        if (userNameView != null) {
                                                            ConstraintLayout root = (ConstraintLayout) view;
                                                            FragmentBinding binding = new FragmentBinding(root, contentWrapper, counterView, dateView,
                                                                    fileIcon, imageView, messageView, statusIcon, userNameView);
                                                            return new ListItemViewHolder(this, binding);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        missingId = R.id.item_image;
                                    }
                                }
                            }
                        } else {
                            missingId = R.id.item_date;
                        }
                    }
                }
                Dispatcher.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                return viewHolder;
            }
            case 7: {
                View view = LayoutInflater.from(context).inflate(R.layout.check_template_competition, parent, false);
                int missingId = R.id.item_image;
                AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.item_image);
                if (imageView != null) {
                    TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.item_title);
                    if (titleView != null) {
                        LinearLayoutCompat root = (LinearLayoutCompat) view;
                        ImageTitleBinding binding = new ImageTitleBinding(root, imageView, titleView, root);
                        return new ChatViewHolder(this, binding);
                    }
                    missingId = R.id.item_title;
                }
                Dispatcher.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                return viewHolder;
            }
            case 8: {
                // The cast is done before the lookups, so a root of another class fails at once.
                View view = LayoutInflater.from(context).inflate(R.layout.template_delivery_address_select, parent, false);
                LinearLayoutCompat root = (LinearLayoutCompat) view;
                // Each lookup sets missingId just before it, so the failure message names the
                // child that was not found.
                int missingId = R.id.address_comment;
                TextView commentView = (TextView) ViewBindings.findChildViewById(view, R.id.address_comment);
                if (commentView != null) {
                    missingId = R.id.address_comment_wrapper;
                    LinearLayoutCompat commentWrapper = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.address_comment_wrapper);
                    if (commentWrapper != null) {
                        missingId = R.id.address_details;
                        TextView detailsView = (TextView) ViewBindings.findChildViewById(view, R.id.address_details);
                        if (detailsView != null) {
                            missingId = R.id.address_radio;
                            AppCompatImageView radioIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.address_radio);
                            if (radioIcon != null) {
                                missingId = R.id.address_title;
                                TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.address_title);
                                if (titleView != null) {
                                    LabeledFlagBinding binding = new LabeledFlagBinding(root, root, commentView, commentWrapper,
                                            detailsView, radioIcon, titleView, 19);
                                    return new AddressViewHolder(this, binding);
                                }
                            }
                        }
                    }
                }
                Dispatcher.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                return viewHolder;
            }
            case 9: {
                CartPaymentStatusBinding binding = CartPaymentStatusBinding.inflate(LayoutInflater.from(context), parent);
                return new DeliverySuggestionViewHolder(this, binding);
            }
            case 10: {
                View view = LayoutInflater.from(context).inflate(R.layout.template_discount_kit_item, parent, false);
                LinearLayoutCompat root = (LinearLayoutCompat) view;
                int missingId = R.id.kit_item_arrow;
                if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.kit_item_arrow) != null) {
                    missingId = R.id.kit_item_divider;
                    View divider = ViewBindings.findChildViewById(view, R.id.kit_item_divider);
                    if (divider != null) {
                        missingId = R.id.kit_item_image;
                        AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.kit_item_image);
                        if (imageView != null) {
                            missingId = R.id.kit_item_old_price;
                            TextView oldPriceView = (TextView) ViewBindings.findChildViewById(view, R.id.kit_item_old_price);
                            if (oldPriceView != null) {
                                missingId = R.id.kit_item_price;
                                TextView priceView = (TextView) ViewBindings.findChildViewById(view, R.id.kit_item_price);
                                if (priceView != null) {
                                    missingId = R.id.kit_item_title;
                                    TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.kit_item_title);
                                    if (titleView != null) {
                                        TextView labelView = (TextView) ViewBindings.findChildViewById(view, R.id.product_label);
                                        if (labelView != null) {
                                            missingId = R.id.product_price_wrapper;
                                            if ((LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.product_price_wrapper) != null) {
                                                missingId = R.id.product_wrapper;
                                                if ((LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.product_wrapper) != null) {
                                                    FragmentBinding binding = new FragmentBinding(root, root, divider, imageView, oldPriceView,
                                                            priceView, titleView, labelView);
                                                    return new DiscountKitViewHolder(this, binding);
                                                }
                                            }
                                        } else {
                                            missingId = R.id.product_label;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                Dispatcher.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                return viewHolder;
            }
            case 11: {
                // DrugstoreInfoContentBinding.bind does the child lookups for the inflated
                // drugstore layout.
                DrugstoreInfoContentBinding binding = DrugstoreInfoContentBinding.bind(LayoutInflater.from(context).inflate(R.layout.template_drugstore_item, parent, false));
                return new DrugstoreViewHolder(this, binding);
            }
            case 12: {
                View view = LayoutInflater.from(context).inflate(R.layout.template_error_feedback_switch, parent, false);
                int missingId = R.id.error_feedback_divider;
                View divider = ViewBindings.findChildViewById(view, R.id.error_feedback_divider);
                if (divider != null) {
                    missingId = R.id.error_feedback_switch;
                    AppCompatImageView switchIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.error_feedback_switch);
                    if (switchIcon != null) {
                        missingId = R.id.error_feedback_switch_title;
                        TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.error_feedback_switch_title);
                        if (titleView != null) {
                            LinearLayoutCompat root = (LinearLayoutCompat) view;
                            ViewBindingHolder binding = new ViewBindingHolder(root, divider, switchIcon, titleView);
                            return new ErrorFeedbackViewHolder(this, binding);
                        }
                    }
                }
                Dispatcher.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                return viewHolder;
            }
            case 13: {
                View view = LayoutInflater.from(context).inflate(R.layout.template_history_date, parent, false);
                // The year chip layout's root is a TextView wrapped in WebViewProviderAdapter.
                if (view != null) {
                    TextView textView = (TextView) view;
                    WebViewProviderAdapter binding = new WebViewProviderAdapter(textView);
                    viewHolder = new HistoryDateViewHolder(this, binding);
                } else {
                    Dispatcher.throwNullPointer("rootView");
                }
                return viewHolder;
            }
            case 14: {
                View view = LayoutInflater.from(context).inflate(R.layout.template_history_order, parent, false);
                int missingId = R.id.item_arrow;
                // The order row requires fourteen children. Some, such as the arrow and the
                // payment status title, are checked but not kept.
                if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.item_arrow) != null) {
                    TextView dateView = (TextView) ViewBindings.findChildViewById(view, R.id.item_date);
                    if (dateView != null) {
                        View divider = ViewBindings.findChildViewById(view, R.id.item_divider);
                        if (divider != null) {
                            missingId = R.id.item_price;
                            TextView priceView = (TextView) ViewBindings.findChildViewById(view, R.id.item_price);
                            if (priceView != null) {
                                missingId = R.id.item_products;
                                RecyclerView productsList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.item_products);
                                if (productsList != null) {
                                    TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.item_title);
                                    if (titleView != null) {
                                        missingId = R.id.item_type;
                                        TextView typeView = (TextView) ViewBindings.findChildViewById(view, R.id.item_type);
                                        if (typeView != null) {
                                            missingId = R.id.item_type_icon;
                                            AppCompatImageView typeIcon = (AppCompatImageView) ViewBindings.findChildViewById(view,
                                                    R.id.item_type_icon);
                                            if (typeIcon != null) {
                                                missingId = R.id.order_payment_button;
                                                Button paymentButton = (Button) ViewBindings.findChildViewById(view, R.id.order_payment_button);
                                                if (paymentButton != null) {
                                                    missingId = R.id.order_payment_status_timer;
                                                    TextView timerView = (TextView) ViewBindings.findChildViewById(view,
                                                            R.id.order_payment_status_timer);
                                                    if (timerView != null) {
                                                        missingId = R.id.order_payment_status_title;
                                                        if ((TextView) ViewBindings.findChildViewById(view, R.id.order_payment_status_title)
                                                                != null) {
                                                            missingId = R.id.order_payment_status_wrapper;
                                                            LinearLayoutCompat paymentStatusWrapper = (LinearLayoutCompat) ViewBindings.findChildViewById(view,
                                                                    R.id.order_payment_status_wrapper);
                                                            if (paymentStatusWrapper != null) {
                                                                missingId = R.id.order_status;
                                                                LinearLayoutCompat statusWrapper = (LinearLayoutCompat) ViewBindings.findChildViewById(view,
                                                                        R.id.order_status);
                                                                if (statusWrapper != null) {
                                                                    missingId = R.id.order_status_icon;
                                                                    AppCompatImageView statusIcon = (AppCompatImageView) ViewBindings.findChildViewById(view,
                                                                            R.id.order_status_icon);
                                                                    if (statusIcon != null) {
                                                                        missingId = R.id.order_status_title;
                                                                        TextView statusTitle = (TextView) ViewBindings.findChildViewById(view,
                                                                                R.id.order_status_title);
                                                                        if (statusTitle != null) {
                                                                            LinearLayoutCompat root = (LinearLayoutCompat) view;
                                                                            FilterViews binding = new FilterViews(root, dateView, divider, priceView,
                                                                                    productsList, titleView, typeView, typeIcon, paymentButton,
                                                                                    timerView, paymentStatusWrapper, statusWrapper, statusIcon, statusTitle);
                                                                            return new HistoryOrderViewHolder(this, binding);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        missingId = R.id.item_title;
                                    }
                                }
                            }
                        } else {
                            missingId = R.id.item_divider;
                        }
                    } else {
                        missingId = R.id.item_date;
                    }
                }
                Dispatcher.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                return viewHolder;
            }
            case 15: {
                View view = LayoutInflater.from(context).inflate(R.layout.template_loyalty_item, parent, false);
                int missingId = R.id.card_image;
                AppCompatImageView cardImage = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.card_image);
                if (cardImage != null) {
                    missingId = R.id.firm_title;
                    TextView firmView = (TextView) ViewBindings.findChildViewById(view, R.id.firm_title);
                    if (firmView != null) {
                        missingId = R.id.gift_info_wrapper;
                        if ((LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.gift_info_wrapper) != null) {
                            missingId = R.id.gift_label;
                            TextView giftLabelView = (TextView) ViewBindings.findChildViewById(view, R.id.gift_label);
                            if (giftLabelView != null) {
                                missingId = R.id.gift_message;
                                TextView giftMessageView = (TextView) ViewBindings.findChildViewById(view, R.id.gift_message);
                                if (giftMessageView != null) {
                                    missingId = R.id.label_block_wrapper;
                                    View labelBlock = ViewBindings.findChildViewById(view, R.id.label_block_wrapper);
                                    if (labelBlock != null) {
                                        // The kit label and the product label are looked up inside
                                        // the label block, not the row root; a missing one reports
                                        // its id and returns at once.
                                        TextView kitLabelView = (TextView) ViewBindings.findChildViewById(labelBlock, R.id.product_kit_label);
                                        if (kitLabelView == null) {
                                            Dispatcher.throwNullPointer("Missing required view with ID: "
                                                    .concat(labelBlock.getResources().getResourceName(R.id.product_kit_label)));
                                            return viewHolder;
                                        }
                                        TextView labelView = (TextView) ViewBindings.findChildViewById(labelBlock, R.id.product_label);
                                        if (labelView == null) {
                                            Dispatcher.throwNullPointer("Missing required view with ID: "
                                                    .concat(labelBlock.getResources().getResourceName(R.id.product_label)));
                                            return viewHolder;
                                        }
                                        LinearLayoutCompat labelBlockRoot = (LinearLayoutCompat) labelBlock;
                                        // The two labels are combined into their own binding
                                        // before the rest of the row is checked.
                                        SettingsBuilder labelBinding = new SettingsBuilder(7, kitLabelView, labelView, false);
                                        missingId = R.id.preview_image;
                                        AppCompatImageView previewImage = (AppCompatImageView) ViewBindings.findChildViewById(view,
                                                R.id.preview_image);
                                        if (previewImage != null) {
                                            missingId = R.id.price;
                                            TextView priceView = (TextView) ViewBindings.findChildViewById(view, R.id.price);
                                            if (priceView != null) {
                                                missingId = R.id.sale_price;
                                                TextView salePriceView = (TextView) ViewBindings.findChildViewById(view, R.id.sale_price);
                                                if (salePriceView != null) {
                                                    missingId = R.id.slide_item_wrapper;
                                                    // The card wrapper and the main wrapper must exist
                                                    // but are not kept.
                                                    if ((CardView) ViewBindings.findChildViewById(view, R.id.slide_item_wrapper) != null) {
                                                        missingId = R.id.slide_item_wrapper_main;
                                                        if ((ConstraintLayout) ViewBindings.findChildViewById(view,
                                                                R.id.slide_item_wrapper_main) != null) {
                                                            missingId = R.id.title;
                                                            TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                                                            if (titleView != null) {
                                                                ConstraintLayout root = (ConstraintLayout) view;
                                                                ListBinding binding = new ListBinding(root, cardImage, firmView, giftLabelView,
                                                                        giftMessageView, labelBinding, previewImage, priceView, salePriceView, titleView);
                                                                return new PrizeViewHolder(this, binding);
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
                Dispatcher.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                return viewHolder;
            }
            case 16: {
                View view = LayoutInflater.from(context).inflate(R.layout.template_chat_message, parent, false);
                int missingId = R.id.item_breaker;
                // The message row needs seventeen children, and all of them are kept in
                // ChangeFilterBinding.
                View breaker = ViewBindings.findChildViewById(view, R.id.item_breaker);
                if (breaker != null) {
                    ConstraintLayout contentWrapper = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.item_content_wrapper);
                    if (contentWrapper != null) {
                        TextView dateView = (TextView) ViewBindings.findChildViewById(view, R.id.item_date);
                        if (dateView != null) {
                            missingId = R.id.item_date_breaker;
                            TextView dateBreaker = (TextView) ViewBindings.findChildViewById(view, R.id.item_date_breaker);
                            if (dateBreaker != null) {
                                TextView messageView = (TextView) ViewBindings.findChildViewById(view, R.id.item_message);
                                if (messageView != null) {
                                    missingId = R.id.item_message_bubble;
                                    ConstraintLayout bubble = (ConstraintLayout) ViewBindings.findChildViewById(view,
                                            R.id.item_message_bubble);
                                    if (bubble != null) {
                                        LinearLayoutCompat messageWrapper = (LinearLayoutCompat) ViewBindings.findChildViewById(view,
                                                R.id.item_message_wrapper);
                                        if (messageWrapper != null) {
                                            missingId = R.id.item_overlay;
                                            View overlay = ViewBindings.findChildViewById(view, R.id.item_overlay);
                                            if (overlay != null) {
                                                AppCompatImageView statusIcon = (AppCompatImageView) ViewBindings.findChildViewById(view,
                                                        R.id.item_status);
                                                if (statusIcon != null) {
                                                    missingId = R.id.item_tail_received;
                                                    AppCompatImageView tailReceived = (AppCompatImageView) ViewBindings.findChildViewById(view,
                                                            R.id.item_tail_received);
                                                    if (tailReceived != null) {
                                                        missingId = R.id.item_tail_sent;
                                                        AppCompatImageView tailSent = (AppCompatImageView) ViewBindings.findChildViewById(view,
                                                                R.id.item_tail_sent);
                                                        if (tailSent != null) {
                                                            missingId = R.id.item_under_overlay;
                                                            View underOverlay = ViewBindings.findChildViewById(view, R.id.item_under_overlay);
                                                            if (underOverlay != null) {
                                                                missingId = R.id.item_upload_file_icon;
                                                                AppCompatImageView fileIcon = (AppCompatImageView) ViewBindings.findChildViewById(view,
                                                                        R.id.item_upload_file_icon);
                                                                if (fileIcon != null) {
                                                                    missingId = R.id.item_upload_file_name;
                                                                    TextView fileNameView = (TextView) ViewBindings.findChildViewById(view,
                                                                            R.id.item_upload_file_name);
                                                                    if (fileNameView != null) {
                                                                        missingId = R.id.item_upload_file_name_wrapper;
                                                                        LinearLayoutCompat fileNameWrapper = (LinearLayoutCompat) ViewBindings.findChildViewById(view,
                                                                                R.id.item_upload_file_name_wrapper);
                                                                        if (fileNameWrapper != null) {
                                                                            missingId = R.id.item_upload_file_size;
                                                                            TextView fileSizeView = (TextView) ViewBindings.findChildViewById(view,
                                                                                    R.id.item_upload_file_size);
                                                                            if (fileSizeView != null) {
                                                                                ConstraintLayout root = (ConstraintLayout) view;
                                                                                ChangeFilterBinding binding = new ChangeFilterBinding(root, breaker,
                                                                                        contentWrapper, dateView, dateBreaker, messageView, bubble,
                                                                                        messageWrapper, overlay, statusIcon, tailReceived, tailSent,
                                                                                        underOverlay, fileIcon, fileNameView, fileNameWrapper, fileSizeView);
                                                                                return new ChatMessageViewHolder(this, binding);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                } else {
                                                    missingId = R.id.item_status;
                                                }
                                            }
                                        } else {
                                            missingId = R.id.item_message_wrapper;
                                        }
                                    }
                                } else {
                                    missingId = R.id.item_message;
                                }
                            }
                        } else {
                            missingId = R.id.item_date;
                        }
                    } else {
                        missingId = R.id.item_content_wrapper;
                    }
                }
                Dispatcher.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                return viewHolder;
            }
            case 17: {
                View view = LayoutInflater.from(context).inflate(R.layout.template_news_item, parent, false);
                int missingId = R.id.item_date;
                TextView dateView = (TextView) ViewBindings.findChildViewById(view, R.id.item_date);
                if (dateView != null) {
                    View divider = ViewBindings.findChildViewById(view, R.id.item_divider);
                    if (divider != null) {
                        ShapeableImageView imageView = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.item_image);
                        if (imageView != null) {
                            missingId = R.id.item_text;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.item_text);
                            if (textView != null) {
                                TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.item_title);
                                if (titleView != null) {
                                    LinearLayoutCompat root = (LinearLayoutCompat) view;
                                    CartWarningBinding binding = new CartWarningBinding(root, dateView, divider, imageView, textView, titleView);
                                    return new NewsViewHolder(this, binding);
                                }
                                missingId = R.id.item_title;
                            }
                        } else {
                            missingId = R.id.item_image;
                        }
                    } else {
                        missingId = R.id.item_divider;
                    }
                }
                Dispatcher.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                return viewHolder;
            }
            case 18:
                // Type 2 builds the divider layout; 1 and any other type build the full
                // notification layout.
                if (type != 1) {
                    if (type != 2) {
                        CartWarningBinding binding = CartWarningBinding.inflate(LayoutInflater.from(context), parent);
                        viewHolder = new NotificationViewHolder(this, binding);
                    } else {
                        View view = LayoutInflater.from(context).inflate(R.layout.template_notification_divider, parent, false);
                        TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.notification_title);
                        if (titleView != null) {
                            LinearLayoutCompat root = (LinearLayoutCompat) view;
                            LinearLayoutTextHolder binding = new LinearLayoutTextHolder(root, titleView);
                            viewHolder = new NotificationDividerViewHolder(binding);
                        } else {
                            Dispatcher.throwNullPointer("Missing required view with ID: "
                                    .concat(view.getResources().getResourceName(R.id.notification_title)));
                        }
                    }
                } else {
                    CartWarningBinding binding = CartWarningBinding.inflate(LayoutInflater.from(context), parent);
                    viewHolder = new NotificationViewHolder(this, binding);
                }
                return viewHolder;
            case 19: {
                View view = LayoutInflater.from(context).inflate(R.layout.template_page_app_list_item, parent, false);
                int missingId = R.id.item_arrow;
                if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.item_arrow) != null) {
                    View divider = ViewBindings.findChildViewById(view, R.id.item_divider);
                    if (divider != null) {
                        TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.item_title);
                        if (titleView != null) {
                            LinearLayoutCompat root = (LinearLayoutCompat) view;
                            ProductMenuViews binding = new ProductMenuViews(root, divider, titleView);
                            return new PageAppViewHolder(this, binding);
                        }
                        missingId = R.id.item_title;
                    } else {
                        missingId = R.id.item_divider;
                    }
                }
                Dispatcher.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                return viewHolder;
            }
            case 20:
                // Type 2 builds the link layout; 1 and any other type build the text layout used
                // for text and headings.
                if (type != 1) {
                    if (type != 2) {
                        ContentTextBinding binding = ContentTextBinding.inflate(LayoutInflater.from(context), parent);
                        viewHolder = new PageAppTextViewHolder(this, binding);
                    } else {
                        View view = LayoutInflater.from(context).inflate(R.layout.template_page_app_content_link, parent, false);
                        TextView contentView = (TextView) ViewBindings.findChildViewById(view, R.id.content);
                        if (contentView != null) {
                            LinearLayoutCompat root = (LinearLayoutCompat) view;
                            ListenerHolder binding = new ListenerHolder(root, 8, contentView);
                            viewHolder = new PageAppLinkViewHolder(this, binding);
                        } else {
                            Dispatcher.throwNullPointer("Missing required view with ID: "
                                    .concat(view.getResources().getResourceName(R.id.content)));
                        }
                    }
                } else {
                    ContentTextBinding binding = ContentTextBinding.inflate(LayoutInflater.from(context), parent);
                    viewHolder = new PageAppTextViewHolder(this, binding);
                }
                return viewHolder;
            case 21: {
                View view = LayoutInflater.from(context).inflate(R.layout.template_present_list_item, parent, false);
                // The root is cast before the lookups, as in the address case.
                ConstraintLayout root = (ConstraintLayout) view;
                int missingId = R.id.present_item_choose;
                Button chooseButton = (Button) ViewBindings.findChildViewById(view, R.id.present_item_choose);
                if (chooseButton != null) {
                    missingId = R.id.present_item_divider;
                    View divider = ViewBindings.findChildViewById(view, R.id.present_item_divider);
                    if (divider != null) {
                        missingId = R.id.present_item_firm;
                        TextView firmView = (TextView) ViewBindings.findChildViewById(view, R.id.present_item_firm);
                        if (firmView != null) {
                            missingId = R.id.present_item_image;
                            AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.present_item_image);
                            if (imageView != null) {
                                missingId = R.id.present_item_title;
                                TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.present_item_title);
                                if (titleView != null) {
                                    CartWarningBinding binding = new CartWarningBinding(root, chooseButton, divider, firmView, imageView, titleView);
                                    return new PresentViewHolder(this, binding);
                                }
                            }
                        }
                    }
                }
                Dispatcher.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                return viewHolder;
            }
            case 22: {
                View view = LayoutInflater.from(context).inflate(R.layout.template_toolbar_filter_applied_item, parent, false);
                int missingId = R.id.item_image;
                AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.item_image);
                if (imageView != null) {
                    TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.item_title);
                    if (titleView != null) {
                        LinearLayoutCompat root = (LinearLayoutCompat) view;
                        ImageTitleBinding binding = new ImageTitleBinding(root, imageView, titleView, root);
                        return new ToolbarFilterViewHolder(this, binding);
                    }
                    missingId = R.id.item_title;
                }
                Dispatcher.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                return viewHolder;
            }
            case 23: {
                View view = LayoutInflater.from(context).inflate(R.layout.template_filter_item, parent, false);
                // The brand search empty view and the search input are required for every filter
                // group, even though bindFilterItem shows the search only for brands.
                int missingId = R.id.modal_filter_brand_search_empty;
                TextView emptyView = (TextView) ViewBindings.findChildViewById(view, R.id.modal_filter_brand_search_empty);
                if (emptyView != null) {
                    missingId = R.id.modal_filter_brand_search_input;
                    SearchView searchView = (SearchView) ViewBindings.findChildViewById(view, R.id.modal_filter_brand_search_input);
                    if (searchView != null) {
                        missingId = R.id.modal_filter_item_header;
                        TextView headerView = (TextView) ViewBindings.findChildViewById(view, R.id.modal_filter_item_header);
                        if (headerView != null) {
                            missingId = R.id.modal_filter_item_values;
                            RecyclerView valuesList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.modal_filter_item_values);
                            if (valuesList != null) {
                                LinearLayoutCompat root = (LinearLayoutCompat) view;
                                CartPaymentStatusBinding binding = new CartPaymentStatusBinding(root, emptyView, searchView, headerView, valuesList);
                                return new FilterViewHolder(this, binding);
                            }
                        }
                    }
                }
                Dispatcher.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                return viewHolder;
            }
            case 24: {
                View view = LayoutInflater.from(context).inflate(R.layout.template_product_menu_item, parent, false);
                int missingId = R.id.item_title;
                View selectedMark = ViewBindings.findChildViewById(view, R.id.item_selected);
                if (selectedMark != null) {
                    TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.item_title);
                    if (titleView != null) {
                        LinearLayoutCompat root = (LinearLayoutCompat) view;
                        ProductMenuViews binding = new ProductMenuViews(root, selectedMark, titleView);
                        return new ProductMenuViewHolder(this, binding);
                    }
                } else {
                    missingId = R.id.item_selected;
                }
                Dispatcher.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                return viewHolder;
            }
            case 25: {
                // ContextHolder.inflate does the lookups for the sort row.
                ContextHolder binding = ContextHolder.inflate(LayoutInflater.from(context), parent);
                return new SortViewHolder(this, binding);
            }
            case 26: {
                View view = LayoutInflater.from(context).inflate(R.layout.template_sphere_item, parent, false);
                TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.sphere_title);
                if (titleView != null) {
                    LinearLayoutCompat root = (LinearLayoutCompat) view;
                    // The root view is passed twice, as the root and as the chip view whose
                    // background bindTagItem tints.
                    CartWarningInfoBinding binding = new CartWarningInfoBinding(root, titleView, root, 28, false);
                    viewHolder = new TagViewHolder(this, binding);
                } else {
                    Dispatcher.throwNullPointer("Missing required view with ID: "
                            .concat(view.getResources().getResourceName(R.id.sphere_title)));
                }
                return viewHolder;
            }
            case 27:
                // Type 0 (the category has subcategories) builds the layout with a nested list;
                // any other type builds the plain tile.
                if (type == 0) {
                    View view = LayoutInflater.from(context).inflate(R.layout.template_promocode_category_with_subcategory, parent, false);
                    int missingId = R.id.item_image;
                    if ((LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.item_button) != null) {
                        AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.item_image);
                        if (imageView != null) {
                            missingId = R.id.item_subcategories;
                            RecyclerView subcategoriesList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.item_subcategories);
                            if (subcategoriesList != null) {
                                TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.item_title);
                                if (titleView != null) {
                                    ConstraintLayout root = (ConstraintLayout) view;
                                    ContextHolder binding = new ContextHolder(root, imageView, subcategoriesList, titleView, 3);
                                    return new PromocodeCategoryWithSubViewHolder(this, binding);
                                }
                                missingId = R.id.item_title;
                            }
                        }
                    } else {
                        missingId = R.id.item_button;
                    }
                    Dispatcher.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                } else {
                    View view = LayoutInflater.from(context).inflate(R.layout.template_promocode_category, parent, false);
                    int missingId = R.id.item_image;
                    if ((LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.item_button) != null) {
                        AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.item_image);
                        if (imageView != null) {
                            TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.item_title);
                            if (titleView != null) {
                                ConstraintLayout root = (ConstraintLayout) view;
                                CartWarningInfoBinding binding = new CartWarningInfoBinding(root, imageView, titleView);
                                return new PromocodeCategoryViewHolder(this, binding);
                            }
                            missingId = R.id.item_title;
                        }
                    } else {
                        missingId = R.id.item_button;
                    }
                    Dispatcher.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                }
                return viewHolder;
            case 28:
                // Type 0 builds the image-only subcategory; any other type builds the titled one.
                if (type == 0) {
                    View view = LayoutInflater.from(context).inflate(R.layout.template_promocode_subcategory, parent, false);
                    AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.item_image);
                    if (imageView != null) {
                        ConstraintLayout root = (ConstraintLayout) view;
                        ListenerHolder binding = new ListenerHolder(root, 9, imageView);
                        viewHolder = new PromocodeSubcategoryViewHolder(this, binding);
                    } else {
                        Dispatcher.throwNullPointer("Missing required view with ID: "
                                .concat(view.getResources().getResourceName(R.id.item_image)));
                    }
                } else {
                    View view = LayoutInflater.from(context).inflate(R.layout.template_promocode_subcategory_with_title, parent, false);
                    int missingId = R.id.item_icon;
                    // The icon must exist but is not kept in the binding.
                    if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.item_icon) != null) {
                        AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.item_image);
                        if (imageView != null) {
                            TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.item_title);
                            if (titleView != null) {
                                LinearLayoutCompat root = (LinearLayoutCompat) view;
                                PromocodeSubcategoryBinding binding = new PromocodeSubcategoryBinding(root, imageView, titleView);
                                return new PromocodeSubcategoryTitleViewHolder(this, binding);
                            }
                            missingId = R.id.item_title;
                        } else {
                            missingId = R.id.item_image;
                        }
                    }
                    Dispatcher.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                }
                return viewHolder;
            default: {
                // Kinds without a case, such as 29, build promocode history rows.
                View view = LayoutInflater.from(context).inflate(R.layout.template_promocode_history_item, parent, false);
                int missingId = R.id.promocode_code;
                TextView codeView = (TextView) ViewBindings.findChildViewById(view, R.id.promocode_code);
                if (codeView != null) {
                    missingId = R.id.promocode_discount;
                    TextView discountView = (TextView) ViewBindings.findChildViewById(view, R.id.promocode_discount);
                    if (discountView != null) {
                        missingId = R.id.promocode_divider;
                        View divider = ViewBindings.findChildViewById(view, R.id.promocode_divider);
                        if (divider != null) {
                            missingId = R.id.promocode_link;
                            if ((LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.promocode_link) != null) {
                                missingId = R.id.promocode_order_number;
                                TextView orderNumberView = (TextView) ViewBindings.findChildViewById(view, R.id.promocode_order_number);
                                if (orderNumberView != null) {
                                    LinearLayoutCompat root = (LinearLayoutCompat) view;
                                    CartItemBinding binding = new CartItemBinding(root, codeView, discountView, divider, orderNumberView);
                                    return new PromocodeHistoryViewHolder(this, binding);
                                }
                            }
                        }
                    }
                }
                Dispatcher.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                return viewHolder;
            }
        }
    }

    /**
     * Only order rows (type 14) need cleanup: their timer is cancelled so it cannot keep updating
     * a row that has left the screen, and the bound order is dropped. Every other kind has nothing
     * to release.
     */
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        switch (this.viewType) {
            case 14: {
                HistoryOrderViewHolder historyOrderViewHolder = (HistoryOrderViewHolder) holder;
                OrderItem2 orderItem = historyOrderViewHolder.boundOrder;
                if (orderItem != null) {
                    CountDownTimer timer = orderItem.timer;
                    if (timer != null) {
                        timer.cancel();
                    }
                }
                // The reference is cleared so the next bind does not cancel a timer on an order
                // the holder no longer shows.
                historyOrderViewHolder.boundOrder = null;
                return;
            }
            // Every other kind holds no timers or listeners that need stopping here.
            default:
                return;
        }
    }

    // Rethrows checked exceptions (such as the order date parsing) without declaring them.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the JVM throws the given Throwable as it is,
        // checked or not. The declared RuntimeException return type lets callers write `throw
        // rethrowUnchecked(...)` so the compiler treats that path as ending.
        throw (T) thrown;
    }
}
