/*
 * Runs the item lists of many screens through one RecyclerView adapter. The mode number fixed by
 * the constructor decides, in every override, which layout onCreateViewHolder inflates, which
 * holder class it returns, and how onBindViewHolder casts the item at a position and fills that
 * holder's views. In modes 0 to 14 each row is one element of the ArrayList in items; text parts
 * are shown or set GONE according to whether their values are null or empty, and remote images are
 * loaded with Glide. Mode 15 uses getItemViewType to make position 0 a bonus-card row and later
 * positions banner slides. It also pairs onViewDetachedFromWindow, which cancels a slide's Glide
 * loads, with onViewAttachedToWindow, which binds the slide again. The only state kept across
 * calls is items, context and viewType; mode 9 also swaps the list of a nested TemplateAdapter
 * during its own bind.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import app.model.DrugstoreItem;

import androidx.viewbinding.ViewBindings;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.obnerix.android.R;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The row data must match the mode: for example, mode 2 casts every element to ProductItem and
 * mode 5 to String. A list holding other types fails with ClassCastException at bind time, not
 * when the adapter is built.
 */
public final class TemplateAdapter extends RecyclerView.Adapter {
    /**
     * Public and replaceable. Modes 0 to 14 cast it to ArrayList in getItemCount and
     * onBindViewHolder, so only an ArrayList may be stored for them; mode 15 reads it through the
     * List interface. Mode 9 writes this field on a nested adapter and then calls
     * notifyDataSetChanged on it, because assigning the field alone does not refresh the list.
     */
    public List items;
    /**
     * Typed as Object because the mode-15 constructor stores an ObjectWrapper here, while every
     * other constructor stores a Context. The mode 0 to 14 branches cast it back to Context for
     * inflating and for Glide. The mode-15 branches take their Context from views instead.
     */
    public final Object context;
    /**
     * The adapter-wide mode chosen at construction, not the per-row type RecyclerView passes to
     * onCreateViewHolder. Only in mode 15 do rows get different row types (1 and 2).
     */
    public final int viewType;

    /**
     * Builds a mode-13 adapter, whose rows are ReferralParagraph items shown as a title and a
     * body.
     */
    public TemplateAdapter(ArrayList arrayList, ReferralHost host, Context context2) {
        super();
        this.viewType = 13;
        this.items = arrayList;
        this.context = context2;
    }

    /** True for a non-blank string that is not the literal "null". */
    public static boolean isMeaningful(String s) {
        return s != null && !StringChecks.isBlank(s) && !s.equalsIgnoreCase("null") && !s.equalsIgnoreCase("");
    }

    /**
     * Every branch returns the full list size, so the row count always equals items.size(). In
     * mode 15 an empty list therefore shows no rows at all, not even the bonus card that would sit
     * at position 0.
     */
    @Override
    public final int getItemCount() {
        switch (this.viewType) {
            case 0:
                return ((ArrayList) this.items).size();
            case 1:
                return ((ArrayList) this.items).size();
            case 2:
                return ((ArrayList) this.items).size();
            case 3:
                return ((ArrayList) this.items).size();
            case 4:
                return ((ArrayList) this.items).size();
            case 5:
                return ((ArrayList) this.items).size();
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
                return ((ArrayList) this.items).size();
            case 12:
                return ((ArrayList) this.items).size();
            case 13:
                return ((ArrayList) this.items).size();
            case 14:
                return ((ArrayList) this.items).size();
            default:
                // Reached by mode 15 and by any mode number outside 0 to 14. This branch calls
                // List.size without the ArrayList cast, so any List implementation works here.
                return this.items.size();
        }
    }

    /**
     * In mode 15, position 0 returns 1 and every later position returns 2. onCreateViewHolder's
     * default branch maps 1 to the bonus-card layout and 2 to the slider layout.
     */
    @Override
    public int getItemViewType(int i) {
        switch (this.viewType) {
            case 15:
                // The first slot is the bonus card, the rest are slider banners
                return i == 0 ? 1 : 2;
            default:
                // RecyclerView.Adapter's default returns 0 for every position, so modes 0 to 14
                // get a single row type. Their onCreateViewHolder branches never read it.
                return super.getItemViewType(i);
        }
    }

    /**
     * Each case casts the holder to the class its onCreateViewHolder case built, reads the item at
     * position i, and sets both visibility and content of every view it touches. A recycled holder
     * may still show the previous row's state, so a branch that only set text on one path would
     * leak old values. The Android visibility codes used throughout are 0 VISIBLE, 4 INVISIBLE and
     * 8 GONE.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolderBase, int i) {
        switch (this.viewType) {
            case 0:
                {
                    // An account check row: an optional title and a status text that appears
                    // either in a winner block or in an information block. Two background views
                    // are tinted to mark which block is active.
                    AccountCheckHolder holder = (AccountCheckHolder) viewHolderBase;
                    AccountCheckItem item = (AccountCheckItem) ((ArrayList) this.items).get(i);
                    View redBackground = holder.redBackground;
                    View greenBackground = holder.greenBackground;
                    View waitContainer = holder.waitContainer;
                    View winnerContainer = holder.winnerContainer;
                    View informationContainer = holder.informationContainer;
                    TemplateAdapter adapter = holder.adapter;
                    Context context2 = (Context) adapter.context;
                    String title = item.title;
                    Integer status = item.status;
                    String statusText = item.statusText;
                    // With no title the whole wait container is GONE, so the row collapses instead
                    // of showing an empty label.
                    if (title != null && !title.equals("")) {
                        waitContainer.setVisibility(0);
                        holder.waitText.setText(title);
                    } else {
                        waitContainer.setVisibility(8);
                    }
                    holder.separator.setVisibility(8);
                    // Three outcomes. A status text with status equal to 1 tints the view held as
                    // greenBackground with checkColorInput and redBackground with colorWhite, and
                    // shows the text in the winner block. A status text with any other status,
                    // including a null status, swaps those tints and shows the text in the
                    // information block. No status text keeps the second tinting but hides both
                    // blocks.
                    if (statusText != null && !statusText.equals("")) {
                        if (status == null || status.intValue() != 1) {
                            greenBackground.setBackgroundTintList(ColorStateList.valueOf(context2.getColor(R.color.colorWhite)));
                            redBackground.setBackgroundTintList(ColorStateList.valueOf(context2.getColor(R.color.checkColorInput)));
                            informationContainer.setVisibility(0);
                            winnerContainer.setVisibility(8);
                            holder.waitLabel.setText(statusText);
                        } else {
                            greenBackground.setBackgroundTintList(ColorStateList.valueOf(context2.getColor(R.color.checkColorInput)));
                            redBackground.setBackgroundTintList(ColorStateList.valueOf(context2.getColor(R.color.colorWhite)));
                            informationContainer.setVisibility(8);
                            winnerContainer.setVisibility(0);
                            holder.winnerLabel.setText(statusText);
                        }
                    } else {
                        greenBackground.setBackgroundTintList(ColorStateList.valueOf(context2.getColor(R.color.colorWhite)));
                        redBackground.setBackgroundTintList(ColorStateList.valueOf(context2.getColor(R.color.checkColorInput)));
                        informationContainer.setVisibility(8);
                        winnerContainer.setVisibility(8);
                    }
                    // Hides the divider under the last row only. With 3 items, position 2 gives
                    // nextPosition 3, which equals size, so the divider is INVISIBLE. INVISIBLE
                    // keeps its height, so the last row keeps the same height as the others.
                    int nextPosition = holder.getAdapterPosition() + 1;
                    int size = ((ArrayList) adapter.items).size();
                    View dividerView = holder.dividerView;
                    if (nextPosition == size) {
                        dividerView.setVisibility(4);
                    } else {
                        dividerView.setVisibility(0);
                    }
                    return;
                }
            case 1:
                {
                    // A prize row: title, subtitle and an optional image, each GONE when its value
                    // is null or empty.
                    PrizeHolder holder = (PrizeHolder) viewHolderBase;
                    PrizeItem item = (PrizeItem) ((ArrayList) this.items).get(i);
                    AppCompatImageView prizeImage = holder.prizeImage;
                    TextView subtitleView = holder.subtitleView;
                    TextView titleView = holder.titleView;
                    String title = item.title;
                    String subtitle = item.subtitle;
                    String image = item.image;
                    if (title != null && !title.equals("")) {
                        titleView.setVisibility(0);
                        titleView.setText(title);
                    } else {
                        titleView.setVisibility(8);
                    }
                    if (subtitle != null && !subtitle.equals("")) {
                        subtitleView.setVisibility(0);
                        subtitleView.setText(subtitle);
                    } else {
                        subtitleView.setVisibility(8);
                    }
                    // The image view is made visible before loading, and the
                    // VisibilityRequestListener receives the holder so it can act on the result of
                    // the load. An empty URL skips Glide and hides the view.
                    if (image != null && !image.equals("")) {
                        prizeImage.setVisibility(0);
                        Context context2 = (Context) holder.adapter.context;
                        Glide.with(context2).load(image)
                                .listener(new VisibilityRequestListener(2, holder)).into(prizeImage);
                    } else {
                        prizeImage.setVisibility(8);
                    }
                    return;
                }
            case 2:
                {
                    // A product card: name, firm, a price prefixed with the literal "от ", an
                    // optional struck-through old price, an image with a fallback drawable, and a
                    // star rating.
                    ReviewViewHolder holder = (ReviewViewHolder) viewHolderBase;
                    ProductItem item = (ProductItem) ((ArrayList) this.items).get(i);
                    Context context2 = (Context) holder.adapter.context;
                    TextView textView = holder.textView;
                    TextView dateView = holder.dateView;
                    TextView titleView = holder.titleView;
                    AppCompatImageView imageView = holder.imageView;
                    String name = item.name;
                    Integer rating = item.rating;
                    String firm = item.firm;
                    Double price = item.price;
                    String image = item.image;
                    if (name != null && !name.equals("")) {
                        titleView.setVisibility(0);
                        titleView.setText(name);
                    } else {
                        titleView.setVisibility(8);
                    }
                    if (firm != null && !firm.equals("")) {
                        dateView.setVisibility(0);
                        dateView.setText(firm);
                    } else {
                        dateView.setVisibility(8);
                    }
                    // A null price or a price of exactly 0.0 hides the price text rather than
                    // showing a zero amount. Otherwise the double is turned into a string and
                    // passed to AppUtils.formatPrice with true.
                    if (price != null && !Intrinsics.areEqual(price, 0.0d)) {
                        textView.setText("от ".concat(AppUtils.formatPrice(String.valueOf(price.doubleValue()), true)));
                        textView.setVisibility(0);
                    } else {
                        textView.setVisibility(8);
                    }
                    ProductBinding binding = holder.productBinding;
                    Double oldPrice = item.oldPrice;
                    TextView priceView = (TextView) binding.componentFactory;
                    TextView salePriceView = (TextView) binding.executorHolder;
                    // Resets the sale views before the conditional block. Without this, a recycled
                    // holder that last showed a discounted product would keep that old price on a
                    // product without one.
                    priceView.setVisibility(8);
                    salePriceView.setText("");
                    // Both prices must be non-null and non-zero. The new price then appears again
                    // in priceView in colorWarning, and the old price goes into salePriceView with
                    // effects.
                    if (oldPrice != null && price != null && !Intrinsics.areEqual(oldPrice, 0.0d) && !Intrinsics.areEqual(price, 0.0d)) {
                        priceView.setVisibility(0);
                        priceView.setText("от ".concat(AppUtils.formatPrice(String.valueOf(price.doubleValue()), true)));
                        priceView.setTextColor(context2.getColor(R.color.colorWarning));
                        String oldPriceText = "от ".concat(AppUtils.formatPrice(String.valueOf(oldPrice.doubleValue()), true));
                        // Three spans cover the whole old-price text: strikethrough, 75 percent
                        // text size and the pale color. The flag 33 is
                        // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either end would
                        // not inherit the styling.
                        SpannableString spannableString = new SpannableString(oldPriceText);
                        spannableString.setSpan(new StrikethroughSpan(), 0, oldPriceText.length(), 33);
                        spannableString.setSpan(new RelativeSizeSpan(0.75F), 0, oldPriceText.length(), 33);
                        spannableString.setSpan(new ForegroundColorSpan(context2.getColor(R.color.colorTextPale)), 0, oldPriceText.length(), 33);
                        salePriceView.setText(spannableString);
                    }
                    // dontAnimate skips Glide's fade. A recycled card then never shows a
                    // cross-fade from the previous product's picture.
                    if (image != null && !image.equals("")) {
                        Glide.with(context2).load(image).dontAnimate().into(imageView);
                    } else {
                        // Clearing the view's Glide request first stops an earlier, still running
                        // load for the recycled holder from finishing later and replacing the
                        // fallback drawable set on the next line.
                        RequestManager requests = Glide.with(imageView);
                        requests.clear(imageView);
                        imageView.setImageResource(2131165380);
                    }
                    // A null rating shows zero stars. Integer ratings are widened to float for the
                    // bar.
                    holder.ratingBar.setRating(rating != null ? rating.intValue() : 0.0F);
                    return;
                }
            case 3:
                {
                    // A step row with an optional icon. The item's title goes into the holder's
                    // textView and its subtitle into the holder's titleView.
                    StepHolder holder = (StepHolder) viewHolderBase;
                    StepItem item = (StepItem) ((ArrayList) this.items).get(i);
                    AppCompatImageView icon = holder.icon;
                    TextView titleView = holder.titleView;
                    TextView textView = holder.textView;
                    String title = item.title;
                    String subtitle = item.subtitle;
                    String image = item.image;
                    if (title != null && !title.equals("")) {
                        textView.setVisibility(0);
                        textView.setText(title);
                    } else {
                        textView.setVisibility(8);
                    }
                    if (subtitle != null && !subtitle.equals("")) {
                        titleView.setVisibility(0);
                        titleView.setText(subtitle);
                    } else {
                        titleView.setVisibility(8);
                    }
                    // The icon is loaded with the same listener class as the prize row, built with
                    // the holder. A missing URL hides the icon instead of leaving the previous
                    // step's icon in place.
                    if (image != null && !image.equals("")) {
                        icon.setVisibility(0);
                        Context context2 = (Context) holder.adapter.context;
                        Glide.with(context2).load(image)
                                .listener(new VisibilityRequestListener(3, holder)).into(icon);
                    } else {
                        icon.setVisibility(8);
                    }
                    return;
                }
            case 4:
                {
                    // A winner row built from a StringPair: first is shown in dateView and second
                    // in phoneView.
                    WinnerHolder holder = (WinnerHolder) viewHolderBase;
                    StringPair pair = (StringPair) ((ArrayList) this.items).get(i);
                    TextView phoneView = holder.phoneView;
                    String date = pair.first;
                    String phone = pair.second;
                    TextView dateView = holder.dateView;
                    // first is dereferenced without a null check, so every pair must carry a
                    // non-null first value; an empty one hides the date view. second may be null.
                    if (!date.equals("")) {
                        dateView.setVisibility(0);
                        dateView.setText(date);
                    } else {
                        dateView.setVisibility(8);
                    }
                    if (phone != null && !phone.equals("")) {
                        phoneView.setVisibility(0);
                        phoneView.setText(phone);
                    } else {
                        phoneView.setVisibility(8);
                    }
                    // Same last-row test as mode 0. Here the divider becomes GONE rather than
                    // INVISIBLE, so the last winner row loses the divider's height.
                    int nextPosition = holder.getAdapterPosition() + 1;
                    int size = ((ArrayList) holder.adapter.items).size();
                    View dividerView = holder.dividerView;
                    if (nextPosition == size) {
                        dividerView.setVisibility(8);
                    } else {
                        dividerView.setVisibility(0);
                    }
                    return;
                }
            case 5:
                {
                    // The item is a plain String. Every ';' becomes ", ", so "Store A;Store B" is
                    // shown as "Store A, Store B". The false argument makes the match
                    // case-sensitive.
                    DrugstoreHolder holder = (DrugstoreHolder) viewHolderBase;
                    String name = (String) ((ArrayList) this.items).get(i);
                    holder.titleView.setText(kotlin.text.StringsKt.replace(name, ";", ", ", false));
                    return;
                }
            case 6:
                {
                    // A gift tile: an optional number badge, an image with a fallback drawable,
                    // and a click handler built from the adapter and the bound item.
                    GiftProductHolder holder = (GiftProductHolder) viewHolderBase;
                    GiftItem item = (GiftItem) ((ArrayList) this.items).get(i);
                    ShapeableImageView image = holder.image;
                    TemplateAdapter adapter = holder.adapter;
                    Context context2 = (Context) adapter.context;
                    TextView numberView = holder.numberView;
                    String imageUrl = item.image;
                    Integer number = item.number;
                    // A non-null number is shown with a leading '#', so 7 becomes "#7". A null
                    // number hides the badge.
                    if (number != null && !Intrinsics.areEqual(String.valueOf(number.intValue()), "null")
                            && !Intrinsics.areEqual(String.valueOf(number.intValue()), "")) {
                        numberView.setText("#" + number);
                        numberView.setVisibility(0);
                    } else {
                        numberView.setVisibility(8);
                    }
                    // Unlike modes 2 and 12, the fallback drawable is loaded through Glide. That
                    // new request takes over the view, so no separate clear call is needed before
                    // it.
                    if (imageUrl != null && !imageUrl.equals("null") && !imageUrl.equals("")) {
                        Glide.with(context2).load(imageUrl).dontAnimate().into(image);
                    } else {
                        RequestManager requests = Glide.with(context2);
                        Integer placeholder = 2131165380;
                        requests.load(placeholder).into(image);
                    }
                    // A new listener is attached on every bind, replacing the recycled view's
                    // previous one, so a tap always refers to the item now shown.
                    holder.itemView.setOnClickListener(new ClickHandler3(adapter, item, 11));
                    return;
                }
            case 7:
                {
                    // A notification row built from a Map with the keys "minPrice", "newParts" and
                    // "address". The title is always the fixed literal "Уведомление".
                    NotificationHolder holder = (NotificationHolder) viewHolderBase;
                    Map map = (Map) ((ArrayList) this.items).get(i);
                    View containerView = holder.containerView;
                    TextView messageView = holder.messageView;
                    // String.valueOf turns a missing key or a null value into the four-letter text
                    // "null". That is why the condition below also rejects "null" and not just the
                    // empty string.
                    String minPrice = String.valueOf(map.get("minPrice"));
                    String newParts = String.valueOf(map.get("newParts"));
                    // A fresh holder is created on each bind, and the click listener below keeps a
                    // reference to it. The listener therefore sees the message text of this bind,
                    // or "" if the row is hidden.
                    MessageRef message = new MessageRef();
                    message.value = "";
                    holder.titleView.setText("Уведомление");
                    // Both minPrice and newParts must be present. Otherwise the container and
                    // message are hidden, and the old click listener stays on the now GONE
                    // container.
                    if (!minPrice.equals("") && !minPrice.equals("null") && !newParts.equals("") && !newParts.equals("null")) {
                        String formatPrice = AppUtils.formatPrice(minPrice, true);
                        // The raw map value is compared with the String "1". When equal, the
                        // formatted price gets the prefix "по цене "; any other value gets "до ".
                        String priceText = Intrinsics.areEqual(map.get("newParts"), "1")
                                ? "по цене ".concat(formatPrice) : "до ".concat(formatPrice);
                        // Example: address "A;B" with newParts "1" gives "По адресу A, B по цене "
                        // followed by the formatted price. The replacement of ';' with ", " runs
                        // on the whole sentence, not only on the address.
                        String text = StringReplacer.replaceAll("По адресу " + map.get("address")
                                + " " + priceText, ";", ", ");
                        message.value = text;
                        messageView.setText(text);
                        messageView.setVisibility(0);
                        containerView.setVisibility(0);
                        TemplateAdapter adapter = holder.adapter;
                        containerView.setOnClickListener(new ActionClickListener2(adapter, 29, message));
                    } else {
                        containerView.setVisibility(8);
                        messageView.setVisibility(8);
                    }
                    // The space and separator views are hidden on every bind whatever the map
                    // holds, so notification rows sit directly under one another.
                    holder.spaceView.setVisibility(8);
                    holder.separator.setVisibility(8);
                    return;
                }
            case 8:
                {
                    // A drugstore row with address and opening hours. A null or empty address or
                    // hours value is written as "" rather than skipped, which clears text left
                    // from a recycled row.
                    ProcessedDrugstoreHolder holder = (ProcessedDrugstoreHolder) viewHolderBase;
                    DrugstoreItem item = (DrugstoreItem) ((ArrayList) this.items).get(i);
                    TextView worktimeView = holder.worktimeView;
                    TextView addressView = holder.addressView;
                    String address = item.address;
                    String worktime = item.worktime;
                    // ';' in the address is replaced with ", " the same way as in mode 5, so a
                    // list of address parts reads as one line.
                    if (!Intrinsics.areEqual(address, "") && address != null) {
                        addressView.setText(kotlin.text.StringsKt.replace(address, ";", ", ", false));
                    } else {
                        addressView.setText("");
                    }
                    if (!Intrinsics.areEqual(worktime, "") && worktime != null) {
                        worktimeView.setText(worktime);
                    } else {
                        worktimeView.setText("");
                    }
                    return;
                }
            case 9:
                {
                    // One placed order. The total number of orders in the list decides whether the
                    // header and the sum rows are filled. The order's products feed a nested
                    // adapter owned by the holder.
                    ListItemHolder holder = (ListItemHolder) viewHolderBase;
                    ArrayList list = (ArrayList) this.items;
                    OrderDetails order = (OrderDetails) list.get(i);
                    int size = list.size();
                    TemplateAdapter drugstoresAdapter = holder.drugstoresAdapter;
                    TemplateAdapter adapter = holder.adapter;
                    View pickupDateLayout = holder.pickupDateLayout;
                    AppCompatImageView pickupDateIcon = holder.pickupDateIcon;
                    int id = order.id;
                    double sum = order.sum;
                    String paymentMethod = order.paymentMethod;
                    String delivery = order.delivery;
                    String receiptMethod = order.receiptMethod;
                    double deliveryPrice = order.deliveryPrice;
                    ArrayList products = order.products;
                    String pickupDate = order.pickupDate;
                    boolean isSchedule = order.isSchedule;
                    TextView headerText = holder.headerText;
                    // The header appears only when the list holds more than one order. For id 512
                    // it reads "Заказ №512 оформлен". A single order shows no header.
                    if (size > 1) {
                        headerText.setText("Заказ №" + id + " оформлен");
                        headerText.setVisibility(0);
                    } else {
                        headerText.setVisibility(8);
                    }
                    // A pickup date shows its row. Scheduled orders use the colorOrangeLight tint
                    // with the calendar icon, others use colorMainTheme with the round check icon.
                    if (pickupDate != null && !pickupDate.equals("")) {
                        holder.pickupDateText.setText(pickupDate);
                        Context context2 = (Context) adapter.context;
                        if (isSchedule) {
                            pickupDateLayout.setBackgroundTintList(ColorStateList.valueOf(context2.getColor(R.color.colorOrangeLight)));
                            pickupDateIcon.setImageResource(R.drawable.calender);
                        } else {
                            pickupDateLayout.setBackgroundTintList(ColorStateList.valueOf(context2.getColor(R.color.colorMainTheme)));
                            pickupDateIcon.setImageResource(R.drawable.check_round_alt);
                        }
                        pickupDateLayout.setVisibility(0);
                    } else {
                        pickupDateLayout.setVisibility(8);
                    }
                    // The nested adapter's list is replaced with this order's products and fully
                    // redrawn. An empty product list hides both the label and the nested
                    // RecyclerView instead.
                    if (!products.isEmpty()) {
                        drugstoresAdapter.items = products;
                        drugstoresAdapter.notifyDataSetChanged();
                        holder.drugstoresLabel.setVisibility(0);
                        holder.drugstoresList.setVisibility(0);
                    } else {
                        holder.drugstoresLabel.setVisibility(8);
                        holder.drugstoresList.setVisibility(8);
                    }
                    // receiptMethod, delivery and paymentMethod are called with equals directly,
                    // so they must be non-null. The text "null" is treated the same as empty and
                    // hides the label and value pair.
                    if (!receiptMethod.equals("") && !receiptMethod.equals("null")) {
                        holder.receiptText.setText(receiptMethod);
                        holder.receiptLabel.setVisibility(0);
                        holder.receiptText.setVisibility(0);
                    } else {
                        holder.receiptLabel.setVisibility(8);
                        holder.receiptText.setVisibility(8);
                    }
                    if (!delivery.equals("") && !delivery.equals("null")) {
                        // A non-zero delivery price is appended in parentheses. Delivery "Courier"
                        // with deliveryPrice 250.0 shows "Courier (", the formatted 250.0, and
                        // ")". A price of 0.0 shows the delivery text alone.
                        holder.deliveryText.setText(deliveryPrice != 0.0
                                ? Helpers.concat(delivery, " (", AppUtils.formatPrice(String.valueOf(deliveryPrice), true), ")")
                                : delivery);
                        holder.deliveryLabel.setVisibility(0);
                        holder.deliveryText.setVisibility(0);
                    } else {
                        holder.deliveryLabel.setVisibility(8);
                        holder.deliveryText.setVisibility(8);
                    }
                    if (!paymentMethod.equals("") && !paymentMethod.equals("null")) {
                        holder.paymentText.setText(paymentMethod);
                        holder.paymentLabel.setVisibility(0);
                        holder.paymentText.setVisibility(0);
                    } else {
                        holder.paymentLabel.setVisibility(8);
                        holder.paymentText.setVisibility(8);
                    }
                    // The sum and delivery-price rows are only written when there are several
                    // orders. For a single order they keep whatever visibility the layout
                    // declares. Within each group a value of 0.0 hides the divider, label and
                    // amount together.
                    if (size > 1) {
                        if (sum == 0.0) {
                            holder.sumDivider.setVisibility(8);
                            holder.sumLabel.setVisibility(8);
                            holder.sumText.setVisibility(8);
                        } else {
                            holder.sumText.setText(AppUtils.formatPrice(String.valueOf(sum), true));
                            holder.sumDivider.setVisibility(0);
                            holder.sumLabel.setVisibility(0);
                            holder.sumText.setVisibility(0);
                        }
                        if (deliveryPrice == 0.0) {
                            holder.deliveryPriceDivider.setVisibility(8);
                            holder.deliveryPriceLabel.setVisibility(8);
                            holder.deliveryPriceText.setVisibility(8);
                        } else {
                            holder.deliveryPriceText.setText(AppUtils.formatPrice(String.valueOf(deliveryPrice), true));
                            holder.deliveryPriceDivider.setVisibility(0);
                            holder.deliveryPriceLabel.setVisibility(0);
                            holder.deliveryPriceText.setVisibility(0);
                        }
                    }
                    return;
                }
            case 10:
                {
                    // A promo gift card: optional title, image, point cost and text. Its width is
                    // fixed on every bind to fit two cards across the screen.
                    PromoGiftHolder holder = (PromoGiftHolder) viewHolderBase;
                    PromoGiftItem item = (PromoGiftItem) ((ArrayList) this.items).get(i);
                    View pointsContainer = holder.pointsContainer;
                    TextView textView = holder.textView;
                    TextView pointsView = holder.pointsView;
                    AppCompatImageView imageView = holder.imageView;
                    TextView titleView = holder.titleView;
                    String title = item.title;
                    String image = item.image;
                    Integer points = item.points;
                    String text = item.text;
                    View giftCard = holder.giftCard;
                    ViewGroup.LayoutParams layoutParams = giftCard.getLayoutParams();
                    Context context2 = (Context) holder.adapter.context;
                    // Two cards per screen width
                    layoutParams.width = context2.getResources().getDisplayMetrics().widthPixels / 2 - AppUtils.dpToPx(8, context2);
                    giftCard.setLayoutParams(layoutParams);
                    // Records whether a title was shown. The separator further down appears only
                    // for cards that have one.
                    int hasTitle;
                    if (title != null && !title.equals("null") && !title.equals("")) {
                        titleView.setText(title);
                        titleView.setVisibility(0);
                        hasTitle = 1;
                    } else {
                        titleView.setVisibility(8);
                        hasTitle = 0;
                    }
                    if (image != null && !image.equals("null") && !image.equals("")) {
                        Glide.with(context2).load(image).dontAnimate().into(imageView);
                        imageView.setVisibility(0);
                    } else {
                        imageView.setVisibility(8);
                    }
                    // points is unboxed without a null check, so every PromoGiftItem must carry a
                    // value. A value of 0 hides the points text and its container.
                    if (points.intValue() != 0) {
                        pointsView.setText(String.valueOf(points.intValue()));
                        pointsView.setVisibility(0);
                        pointsContainer.setVisibility(0);
                    } else {
                        pointsView.setVisibility(8);
                        pointsContainer.setVisibility(8);
                    }
                    if (text != null && !text.equals("null") && !text.equals("")) {
                        textView.setText(text);
                        textView.setVisibility(0);
                    } else {
                        textView.setVisibility(8);
                    }
                    View separator = holder.separator;
                    if (hasTitle != 0) {
                        separator.setVisibility(0);
                    } else {
                        separator.setVisibility(8);
                    }
                    return;
                }
            case 11:
                {
                    // A promo rule row with optional title, text and image. The separator shows
                    // when at least one of the two texts is present.
                    PromoRuleHolder holder = (PromoRuleHolder) viewHolderBase;
                    RuleItem item = (RuleItem) ((ArrayList) this.items).get(i);
                    AppCompatImageView imageView = holder.imageView;
                    TextView textView = holder.textView;
                    TextView titleView = holder.titleView;
                    String title = item.title;
                    String text = item.text;
                    String image = item.image;
                    // Set to 1 by either text. A rule with only a text and no title still gets the
                    // separator.
                    int hasText;
                    if (title != null && !title.equals("null") && !title.equals("")) {
                        titleView.setText(title);
                        titleView.setVisibility(0);
                        hasText = 1;
                    } else {
                        titleView.setVisibility(8);
                        hasText = 0;
                    }
                    if (text != null && !text.equals("null") && !text.equals("")) {
                        textView.setText(text);
                        textView.setVisibility(0);
                        hasText = 1;
                    } else {
                        textView.setVisibility(8);
                    }
                    if (image != null && !image.equals("null") && !image.equals("")) {
                        Context context2 = (Context) holder.adapter.context;
                        Glide.with(context2).load(image).into(imageView);
                        imageView.setVisibility(0);
                    } else {
                        imageView.setVisibility(8);
                    }
                    View separator = holder.separator;
                    if (hasText != 0) {
                        separator.setVisibility(0);
                    } else {
                        separator.setVisibility(8);
                    }
                    return;
                }
            case 12:
                {
                    // An order line with image, capitalized product name, firm, line total, and a
                    // unit price with the count. A special price, when there is one, is shown next
                    // to the regular total, which is struck through.
                    DetailViewHolder holder = (DetailViewHolder) viewHolderBase;
                    Order order = (Order) ((ArrayList) this.items).get(i);
                    TextView valueView = holder.valueView;
                    TextView subtitleView = holder.subtitleView;
                    TextView titleView = holder.titleView;
                    TemplateAdapter adapter = holder.adapter;
                    Context context2 = (Context) adapter.context;
                    AppCompatImageView imageView = holder.imageView;
                    String imageUrl = order.imageUrl;
                    String productName = AppUtils.capitalizeFirst(order.productName);
                    String firmName = order.firmName;
                    double price = order.totalPrice;
                    int count = order.weight;
                    double specialPrice;
                    // parcelType is parsed as a number unless it is "" or "null". Any other
                    // non-numeric text throws NumberFormatException from Double.parseDouble, and a
                    // null value fails as well, since it is neither "" nor "null".
                    if (!Intrinsics.areEqual(order.parcelType, "") && !Intrinsics.areEqual(order.parcelType, "null")) {
                        specialPrice = Double.parseDouble(order.parcelType);
                    } else {
                        specialPrice = 0.0;
                    }
                    // A non-zero discountAmount overrides the value parsed from parcelType. A null
                    // or zero discount keeps it.
                    Double salePrice = order.discountAmount;
                    double saleValue;
                    if (salePrice != null) {
                        saleValue = salePrice;
                    } else {
                        saleValue = 0.0;
                    }
                    if (saleValue != 0.0) {
                        specialPrice = saleValue;
                    }
                    // Only the sign of the special price matters from here on: 0 means there is no
                    // special price. Any non-zero value, even a negative one, replaces price for
                    // the unit-price text and switches the total to the two-price display.
                    int priceSign = specialPrice < 0.0 ? -1 : specialPrice == 0.0 ? 0 : 1;
                    if (priceSign != 0) {
                        price = specialPrice;
                    }
                    double itemPrice = order.totalPrice;
                    // Both totals are weight times price, scaled by 100, rounded by
                    // MathUtils.round and scaled back, to keep two decimals. For weight 2,
                    // totalPrice 12.5 and special price 10.0, total is the formatted 25.0 and
                    // specialTotal the formatted 20.0. total always uses totalPrice, never the
                    // special price.
                    String total = AppUtils.formatPrice(String.valueOf(MathUtils.round(order.weight * itemPrice * 100.0) / 100.0), true);
                    String specialTotal = AppUtils.formatPrice(String.valueOf(MathUtils.round(order.weight * specialPrice * 100.0) / 100.0), true);
                    // The unit price is the special price when one exists, followed by the literal
                    // "/шт.".
                    String unitPrice = AppUtils.formatPrice(String.valueOf(price), true).concat("/шт.");
                    // Only a null URL falls back to the fixed drawable, after clearing any pending
                    // load. An empty string is still handed to Glide.
                    if (imageUrl != null) {
                        Glide.with(context2).load(imageUrl).dontAnimate().into(imageView);
                    } else {
                        RequestManager requests = Glide.with(imageView);
                        requests.clear(imageView);
                        imageView.setImageResource(2131165380);
                    }
                    if (!productName.equals("")) {
                        titleView.setText(productName);
                        titleView.setVisibility(0);
                    } else {
                        titleView.setVisibility(8);
                    }
                    if (!Intrinsics.areEqual(firmName, "")) {
                        subtitleView.setText(firmName);
                        subtitleView.setVisibility(0);
                    } else {
                        subtitleView.setVisibility(8);
                    }
                    // With a special price the text is specialTotal, a space, then total. The part
                    // after the space is struck through and shown at 75 percent size. Only the
                    // first specialTotal.length() characters take colorWarning, so the space and
                    // the old total keep the default color.
                    if (priceSign == 0) {
                        valueView.setText(total);
                    } else {
                        String text = Helpers.concat(specialTotal, " ", total);
                        SpannableString spannableString = new SpannableString(text);
                        spannableString.setSpan(new StrikethroughSpan(), specialTotal.length() + 1, text.length(), 33);
                        spannableString.setSpan(new RelativeSizeSpan(0.75F), specialTotal.length() + 1, text.length(), 33);
                        spannableString.setSpan(new ForegroundColorSpan(context2.getColor(R.color.colorWarning)), 0, specialTotal.length(), 33);
                        valueView.setText(spannableString);
                    }
                    // Example: unit price "10/шт." with weight 2 gives "10/шт. 2 шт.", built as
                    // unitPrice, a space, the count, and " шт.".
                    holder.countView.setText(new StringBuilder(unitPrice).append(" ").append(count).append(" шт.").toString());
                    // The divider is GONE under the last row only, using the same
                    // position-plus-one test as modes 0 and 4.
                    holder.dividerView.setVisibility(holder.getAdapterPosition() + 1 == ((ArrayList) adapter.items).size() ? 8 : 0);
                    return;
                }
            case 13:
                {
                    // A referral rule row. It sets the paragraph's body and title texts directly,
                    // with no empty checks, so null or empty values simply show blank.
                    ReferralRuleHolder holder = (ReferralRuleHolder) viewHolderBase;
                    ReferralParagraph paragraph = (ReferralParagraph) ((ArrayList) this.items).get(i);
                    holder.bodyView.setText(paragraph.body);
                    holder.titleView.setText(paragraph.title);
                    return;
                }
            case 14:
                {
                    // A review row: user name, date, optional star rating, positives, negatives,
                    // comment and a shop answer. A click handler is built from the item.
                    ReviewHolder holder = (ReviewHolder) viewHolderBase;
                    ReviewItem item = (ReviewItem) ((ArrayList) this.items).get(i);
                    View answerDivider = holder.answerDivider;
                    View answerSymbol = holder.answerSymbol;
                    View answerWrapper = holder.answerWrapper;
                    View negativesContainer = holder.negativesContainer;
                    View positivesContainer = holder.positivesContainer;
                    TextView answerTitle = holder.answerTitle;
                    TextView negativesView = holder.negativesView;
                    TextView positivesView = holder.positivesView;
                    View commentContainer = holder.commentContainer;
                    TextView commentView = holder.commentView;
                    String userName = item.userName;
                    String positives = item.positives;
                    String negatives = item.negatives;
                    String comment = item.comment;
                    String answer = item.answer;
                    String rating = item.rating;
                    String date = item.date;
                    holder.nameView.setText(userName);
                    holder.dateView.setText(date);
                    AppCompatRatingBar ratingView = holder.ratingView;
                    // The rating arrives as a String and is parsed with Float.parseFloat, so a
                    // non-numeric value throws NumberFormatException. A null rating makes the bar
                    // INVISIBLE, which keeps its space so the name and date stay aligned.
                    if (rating != null) {
                        ratingView.setRating(Float.parseFloat(rating));
                        ratingView.setVisibility(0);
                    } else {
                        ratingView.setVisibility(4);
                    }
                    if (positives != null && !positives.equals("")) {
                        positivesContainer.setVisibility(0);
                        positivesView.setVisibility(0);
                        positivesView.setText(positives);
                    } else {
                        positivesContainer.setVisibility(8);
                        positivesView.setVisibility(8);
                    }
                    if (negatives != null && !negatives.equals("")) {
                        negativesContainer.setVisibility(0);
                        negativesView.setVisibility(0);
                        negativesView.setText(negatives);
                    } else {
                        negativesContainer.setVisibility(8);
                        negativesView.setVisibility(8);
                    }
                    if (comment != null && !comment.equals("")) {
                        commentContainer.setVisibility(0);
                        commentView.setVisibility(0);
                        commentView.setText(comment);
                    } else {
                        commentContainer.setVisibility(8);
                        commentView.setVisibility(8);
                    }
                    if (comment != null && !comment.equals("")) {
                        commentContainer.setVisibility(0);
                        commentView.setVisibility(0);
                        commentView.setText(comment);
                    } else {
                        commentContainer.setVisibility(8);
                        commentView.setVisibility(8);
                    }
                    // A non-empty answer shows four views together: wrapper, symbol, divider and
                    // title. Otherwise all four are GONE, so a review without an answer leaves no
                    // empty block.
                    if (answer != null && !answer.equals("")) {
                        answerWrapper.setVisibility(0);
                        answerSymbol.setVisibility(0);
                        answerDivider.setVisibility(0);
                        answerTitle.setVisibility(0);
                        answerTitle.setText(answer);
                    } else {
                        answerWrapper.setVisibility(8);
                        answerSymbol.setVisibility(8);
                        answerDivider.setVisibility(8);
                        answerTitle.setVisibility(8);
                    }
                    View itemView = holder.itemView;
                    TemplateAdapter adapter = holder.adapter;
                    // Replaces any earlier click listener on the recycled item view with one built
                    // from the adapter and this review.
                    itemView.setOnClickListener(new ClickHandler3(adapter, item, 15));
                    return;
                }
            default:
                // Mode 15 and any unknown mode land here. The holder's class decides which row is
                // bound: BonusCardHolder is created for row type 1 (position 0) and
                // MainSliderHolder for row type 2.
                if (viewHolderBase instanceof BonusCardHolder) {
                    ListBinding binding = ((BonusCardHolder) viewHolderBase).binding;
                    View root = (LinearLayoutCompat) binding.myRoot;
                    View promoWrapper = (ConstraintLayout) binding.progressBar;
                    View separator = (View) binding.passwordEyeIcon;
                    View image = (AppCompatImageView) binding.buttonLayout;
                    View statusText = (TextView) binding.statusText;
                    View loadingText = (TextView) binding.buttonLoadingText;
                    // The Context comes from the row's root view rather than this.context, because
                    // in mode 15 that field holds an ObjectWrapper rather than a Context.
                    Context context2 = root.getContext();
                    boolean isAuthorized = AppUtils.isAuthorized(context2);
                    boolean promoActive = AppConstants.promoActive;
                    View buttonText = (TextView) binding.buttonText;
                    // The shared AppConstants.promoActive flag overrides sign-in state. While it
                    // is set, the card hides its normal text, image and separator and shows only
                    // the promo block.
                    if (promoActive) {
                        buttonText.setVisibility(8);
                        loadingText.setVisibility(8);
                        statusText.setVisibility(8);
                        image.setVisibility(8);
                        separator.setVisibility(8);
                        promoWrapper.setVisibility(0);
                        // The promo title and text are written only when isMeaningful accepts
                        // them. Otherwise the views keep the text they already had, from the
                        // layout or from an earlier bind.
                        if (isMeaningful(AppConstants.promoTitle)) {
                            ((TextView) binding.emailTextLayout).setText(AppConstants.promoTitle);
                        }
                        if (isMeaningful(AppConstants.promoText)) {
                            ((TextView) binding.passwordTextLayout).setText(AppConstants.promoText);
                        }
                    } else {
                        // Without sign-in the card shows the button text and loading text. After
                        // sign-in it shows the status text and image and uses the active rounded
                        // background. The separator is visible in both cases and the promo block
                        // is hidden.
                        buttonText.setVisibility(!isAuthorized ? 0 : 8);
                        loadingText.setVisibility(!isAuthorized ? 0 : 8);
                        statusText.setVisibility(isAuthorized ? 0 : 8);
                        image.setVisibility(isAuthorized ? 0 : 8);
                        separator.setVisibility(0);
                        promoWrapper.setVisibility(8);
                        ((LinearLayoutCompat) binding.passwordTextLayoutParent)
                                .setBackgroundResource(isAuthorized ? R.drawable.bcard_round_fill_active
                                : R.drawable.bcard_round_fill);
                    }
                } else if (viewHolderBase instanceof MainSliderHolder) {
                    // Position i reads items.get(i) as a BannerItem. Position 0 is always the
                    // bonus card, so element 0 of the list is never shown as a banner: a list of 4
                    // shows the card followed by elements 1 to 3.
                    MainSliderHolder holder = (MainSliderHolder) viewHolderBase;
                    BannerItem banner = (BannerItem) this.items.get(i);
                    String icon = banner.icon;
                    FragmentBinding binding = holder.binding;
                    TemplateAdapter adapter = holder.adapter;
                    String imageUrl = banner.image;
                    // The banner has two looks. With an image URL, only the picture shows on a
                    // colorBackgroundDesc tint. Without one, the title, excerpt and both
                    // decorative images show on a color taken from the banner.
                    boolean hasImage = isMeaningful(imageUrl);
                    ShapeableImageView sliderImage = (ShapeableImageView) binding.sliderImage;
                    View layout = (ConstraintLayout) binding.layout;
                    View root = (ConstraintLayout) binding.root;
                    TextView excerptView = (TextView) binding.excerptView;
                    TextView titleView = (TextView) binding.titleView;
                    AppCompatImageView iconView = (AppCompatImageView) binding.iconView;
                    sliderImage.setVisibility(hasImage ? 0 : 8);
                    titleView.setVisibility(!hasImage ? 0 : 8);
                    excerptView.setVisibility(!hasImage ? 0 : 8);
                    ((AppCompatImageView) binding.firstEclipse).setVisibility(!hasImage ? 0 : 8);
                    ((AppCompatImageView) binding.secondEclipse).setVisibility(!hasImage ? 0 : 8);
                    // Clears any icon request left from a text-style bind of this recycled holder
                    // before loading the picture. Otherwise a late icon load could still land in
                    // the hidden icon view.
                    if (hasImage) {
                        root.setBackgroundTintList(ColorStateList.valueOf(layout.getContext()
                                .getColor(R.color.colorBackgroundDesc)));
                        iconView.setVisibility(8);
                        RequestManager requests = Glide.with(iconView);
                        requests.clear(iconView);
                        Glide.with(sliderImage).load(imageUrl).into(sliderImage);
                    } else {
                        RequestManager requests = Glide.with(sliderImage);
                        requests.clear(sliderImage);
                        // The default colorMainTheme applies unless banner.color passes
                        // isMeaningful and Color.parseColor accepts it. "#FF8800" works, while
                        // "orangey" throws IllegalArgumentException and keeps the default.
                        String colorText = banner.color;
                        int color = layout.getContext().getColor(R.color.colorMainTheme);
                        if (isMeaningful(colorText)) {
                            try {
                                color = Color.parseColor(colorText);
                            } catch (IllegalArgumentException ex) {
                                // A bad color only produces a log message and keeps the default
                                // tint, so a malformed server value never stops the banner from
                                // binding.
                                Log.i("SampleAppError", colorText + " is not a color");
                            }
                        }
                        root.setBackgroundTintList(ColorStateList.valueOf(color));
                        String title = banner.title;
                        titleView.setText(title == null ? "" : title);
                        String excerpt = banner.excerpt;
                        excerptView.setText(excerpt != null ? excerpt : "");
                        // The icon is loaded only when its URL passes isMeaningful. Otherwise any
                        // pending request is cleared so a recycled slide does not show the
                        // previous banner's icon.
                        boolean hasIcon = isMeaningful(icon);
                        iconView.setVisibility(hasIcon ? 0 : 8);
                        if (hasIcon) {
                            Glide.with(iconView).load(icon).into(iconView);
                        } else {
                            RequestManager iconRequests = Glide.with(iconView);
                            iconRequests.clear(iconView);
                        }
                    }
                    // The click listener is given the whole BannerItem bound here and is replaced
                    // on every bind.
                    holder.itemView.setOnClickListener(new ActionClickListener2(adapter, 25, banner));
                }
                return;
        }
    }

    /**
     * Modes 0 to 14 inflate their own layout and ignore i; mode 15 chooses by i. Most branches
     * look up each required child by id in a fixed order, build the binding object and holder from
     * them, and throw NullPointerException naming the first id not found. Mode 7 instead delegates
     * inflation to NotificationBinding.inflate.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // For modes 0 to 14 this must be a Context, since every one of those branches casts it.
        // The default branch avoids the cast and uses the parent's context.
        Object context2 = this.context;
        RecyclerView.ViewHolder viewHolderBase = null;
        switch (this.viewType) {
            case 0:
                {
                    // ViewBindings are inflated with attachToRoot false because RecyclerView attaches
                    // item views itself.
                    View view = LayoutInflater.from((Context) context2)
                            .inflate(R.layout.check_template_account_check, viewGroup, false);
                    // missingId is overwritten before each lookup, so when a lookup returns null
                    // the throw at the end reports the id checked last. If the first three ids are
                    // found but item_check_status_winner_text is not, the message names that id.
                    int missingId = R.id.item_check_status_wait;
                    ConstraintLayout waitStatus = (ConstraintLayout) ViewBindings.findChildViewById(view, missingId);
                    if (waitStatus != null) {
                        missingId = R.id.item_check_status_wait_text;
                        TextView waitText = (TextView) ViewBindings.findChildViewById(view, missingId);
                        if (waitText != null) {
                            missingId = R.id.item_check_status_winner;
                            LinearLayoutCompat winnerStatus = (LinearLayoutCompat) ViewBindings.findChildViewById(view, missingId);
                            if (winnerStatus != null) {
                                missingId = R.id.item_check_status_winner_text;
                                TextView winnerText = (TextView) ViewBindings.findChildViewById(view, missingId);
                                if (winnerText != null) {
                                    missingId = R.id.item_create_date;
                                    TextView createDate = (TextView) ViewBindings.findChildViewById(view, missingId);
                                    if (createDate != null) {
                                        missingId = R.id.item_create_date_wrapper;
                                        LinearLayoutCompat createDateWrapper = (LinearLayoutCompat) ViewBindings.findChildViewById(view, missingId);
                                        if (createDateWrapper != null) {
                                            missingId = R.id.item_divider;
                                            View divider = ViewBindings.findChildViewById(view, missingId);
                                            if (divider != null) {
                                                missingId = R.id.item_icon;
                                                AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(view, missingId);
                                                if (icon != null) {
                                                    missingId = R.id.item_margin;
                                                    View margin = ViewBindings.findChildViewById(view, missingId);
                                                    if (margin != null) {
                                                        missingId = R.id.item_register_date;
                                                        if ((TextView) ViewBindings.findChildViewById(view, missingId) != null) {
                                                            missingId = R.id.item_register_date_wrapper;
                                                            LinearLayoutCompat registerDateWrapper = (LinearLayoutCompat) ViewBindings.findChildViewById(view, missingId);
                                                            if (registerDateWrapper != null) {
                                                                ConstraintLayout root = (ConstraintLayout) view;
                                                                // The found views are packed into a LogEventBuilder,
                                                                // which is then passed to AccountCheckHolder. The
                                                                // root view is stored twice, in transportName and in
                                                                // experimentIds. item_register_date is only checked
                                                                // for presence and is not stored.
                                                                LogEventBuilder logEventBuilder = new LogEventBuilder(0);
                                                                logEventBuilder.transportName = root;
                                                                logEventBuilder.pseudonymousId = waitStatus;
                                                                logEventBuilder.sourceName = waitText;
                                                                logEventBuilder.eventCode = winnerStatus;
                                                                logEventBuilder.productId = winnerText;
                                                                logEventBuilder.encodedPayload = createDate;
                                                                logEventBuilder.eventMillis = createDateWrapper;
                                                                logEventBuilder.uptimeMillis = divider;
                                                                logEventBuilder.autoMetadata = icon;
                                                                logEventBuilder.payloadBytesA = margin;
                                                                logEventBuilder.payloadBytesB = registerDateWrapper;
                                                                logEventBuilder.experimentIds = root;
                                                                return new AccountCheckHolder(this, logEventBuilder);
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
                    // Reached only when some nested check failed. getResourceName turns the id
                    // into its full resource name for the exception text.
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                }
            case 1:
                {
                    // Prize layout: needs item_image, item_subtitle and item_title, and its root
                    // is a LinearLayoutCompat.
                    View view = LayoutInflater.from((Context) context2).inflate(R.layout.check_template_prize, viewGroup, false);
                    int missingId = R.id.item_image;
                    AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(view, missingId);
                    if (image != null) {
                        missingId = R.id.item_subtitle;
                        TextView subtitle = (TextView) ViewBindings.findChildViewById(view, missingId);
                        if (subtitle != null) {
                            missingId = R.id.item_title;
                            TextView title = (TextView) ViewBindings.findChildViewById(view, missingId);
                            if (title != null) {
                                // The prize and step rows share IconTextBinding with the same
                                // argument order of root, image, then two text views. The two
                                // holders differ only in class.
                                IconTextBinding binding = new IconTextBinding((LinearLayoutCompat) view, image, subtitle, title);
                                return new PrizeHolder(this, binding);
                            }
                        }
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                }
            case 2:
                {
                    // Product layout with six required children. They are wrapped in a
                    // ProductBinding whose last argument is 4, while mode 12 builds the same class
                    // with 22.
                    View view = LayoutInflater.from((Context) context2).inflate(R.layout.check_template_product, viewGroup, false);
                    int missingId = R.id.product_firm;
                    TextView firm = (TextView) ViewBindings.findChildViewById(view, missingId);
                    if (firm != null) {
                        missingId = R.id.product_image;
                        AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(view, missingId);
                        if (image != null) {
                            missingId = R.id.product_name;
                            TextView name = (TextView) ViewBindings.findChildViewById(view, missingId);
                            if (name != null) {
                                missingId = R.id.product_price;
                                TextView price = (TextView) ViewBindings.findChildViewById(view, missingId);
                                if (price != null) {
                                    missingId = R.id.product_rating_bar;
                                    AppCompatRatingBar ratingBar = (AppCompatRatingBar) ViewBindings.findChildViewById(view, missingId);
                                    if (ratingBar != null) {
                                        missingId = R.id.product_sale_price;
                                        TextView salePrice = (TextView) ViewBindings.findChildViewById(view, missingId);
                                        if (salePrice != null) {
                                            ProductBinding binding = new ProductBinding((LinearLayoutCompat) view, firm, image, name, price, ratingBar, salePrice, 4);
                                            return new ReviewViewHolder(this, binding);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                }
            case 3:
                {
                    // Step layout: item_icon, item_text and item_title are required, in that
                    // order.
                    View view = LayoutInflater.from((Context) context2).inflate(R.layout.check_template_step, viewGroup, false);
                    int missingId = R.id.item_icon;
                    AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(view, missingId);
                    if (icon != null) {
                        missingId = R.id.item_text;
                        TextView text = (TextView) ViewBindings.findChildViewById(view, missingId);
                        if (text != null) {
                            missingId = R.id.item_title;
                            TextView title = (TextView) ViewBindings.findChildViewById(view, missingId);
                            if (title != null) {
                                IconTextBinding binding = new IconTextBinding((LinearLayoutCompat) view, icon, text, title);
                                return new StepHolder(this, binding);
                            }
                        }
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                }
            case 4:
                {
                    // Winner layout: date, divider and phone views bundled into a WinnerBinding.
                    View view = LayoutInflater.from((Context) context2).inflate(R.layout.check_template_winner, viewGroup, false);
                    int missingId = R.id.item_date;
                    TextView date = (TextView) ViewBindings.findChildViewById(view, missingId);
                    if (date != null) {
                        missingId = R.id.item_divider;
                        View divider = ViewBindings.findChildViewById(view, missingId);
                        if (divider != null) {
                            missingId = R.id.item_phone;
                            TextView phone = (TextView) ViewBindings.findChildViewById(view, missingId);
                            if (phone != null) {
                                WinnerBinding binding = new WinnerBinding((LinearLayoutCompat) view, date, divider, phone);
                                return new WinnerHolder(this, binding);
                            }
                        }
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                }
            case 5:
                {
                    // This branch builds the holder in place and returns it after the if, unlike
                    // the other branches that return from inside the checks. The holder is built
                    // from the binding alone, with no adapter reference.
                    View view = LayoutInflater.from((Context) context2)
                            .inflate(R.layout.template_cart_booking_drugstore, viewGroup, false);
                    TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.drugstore_title);
                    if (title != null) {
                        LinearLayoutTextHolder binding = new LinearLayoutTextHolder((LinearLayoutCompat) view, title);
                        viewHolderBase = new DrugstoreHolder(binding);
                    } else {
                        throw new NullPointerException("Missing required view with ID: "
                                .concat(view.getResources().getResourceName(R.id.drugstore_title)));
                    }
                    return viewHolderBase;
                }
            case 6:
                {
                    // The root must be a ConstraintLayout. The gift image and number are the only
                    // required children.
                    View view = LayoutInflater.from((Context) context2)
                            .inflate(R.layout.template_gift_product_item, viewGroup, false);
                    ConstraintLayout root = (ConstraintLayout) view;
                    int missingId = R.id.gift_product_image;
                    ShapeableImageView image = (ShapeableImageView) ViewBindings.findChildViewById(view, missingId);
                    if (image != null) {
                        missingId = R.id.gift_product_number;
                        TextView number = (TextView) ViewBindings.findChildViewById(view, missingId);
                        if (number != null) {
                            return new GiftProductHolder(this, new GiftProductBinding(root, image, number));
                        }
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                }
            case 7:
                {
                    // NotificationBinding.inflate performs the inflation and view lookups itself,
                    // so this branch has no missing-id reporting of its own.
                    NotificationBinding binding = NotificationBinding.inflate(LayoutInflater.from((Context) context2), viewGroup);
                    return new NotificationHolder(this, binding);
                }
            case 8:
                {
                    // The processed-drugstore holder gets only the binding and no adapter, as its
                    // bind code never reads adapter state.
                    View view = LayoutInflater.from((Context) context2)
                            .inflate(R.layout.template_processed_drugstore, viewGroup, false);
                    int missingId = R.id.item_address;
                    TextView address = (TextView) ViewBindings.findChildViewById(view, missingId);
                    if (address != null) {
                        missingId = R.id.item_worktime;
                        TextView worktime = (TextView) ViewBindings.findChildViewById(view, missingId);
                        if (worktime != null) {
                            return new ProcessedDrugstoreHolder(new LinearLayoutTextBinding((LinearLayoutCompat) view, address, worktime));
                        }
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                }
            case 9:
                {
                    // Eighteen required children are looked up in order. The nested
                    // processed_drugstores RecyclerView is among them, and mode 9 fills it with
                    // each order's products.
                    View view = LayoutInflater.from((Context) context2).inflate(R.layout.template_processed_item, viewGroup, false);
                    int missingId = R.id.processed_delivery_address;
                    TextView deliveryAddress = (TextView) ViewBindings.findChildViewById(view, missingId);
                    if (deliveryAddress != null) {
                        missingId = R.id.processed_delivery_address_label;
                        LinearLayoutCompat deliveryAddressLabel = (LinearLayoutCompat) ViewBindings.findChildViewById(view, missingId);
                        if (deliveryAddressLabel != null) {
                            missingId = R.id.processed_delivery_divider;
                            View deliveryDivider = ViewBindings.findChildViewById(view, missingId);
                            if (deliveryDivider != null) {
                                missingId = R.id.processed_delivery_label;
                                LinearLayoutCompat deliveryLabel = (LinearLayoutCompat) ViewBindings.findChildViewById(view, missingId);
                                if (deliveryLabel != null) {
                                    missingId = R.id.processed_delivery_text;
                                    TextView deliveryText = (TextView) ViewBindings.findChildViewById(view, missingId);
                                    if (deliveryText != null) {
                                        LinearLayoutCompat root = (LinearLayoutCompat) view;
                                        missingId = R.id.processed_drugstores;
                                        RecyclerView drugstores = (RecyclerView) ViewBindings.findChildViewById(view, missingId);
                                        if (drugstores != null) {
                                            missingId = R.id.processed_order_header;
                                            TextView orderHeader = (TextView) ViewBindings.findChildViewById(view, missingId);
                                            if (orderHeader != null) {
                                                missingId = R.id.processed_payment_method;
                                                TextView paymentMethod = (TextView) ViewBindings.findChildViewById(view, missingId);
                                                if (paymentMethod != null) {
                                                    missingId = R.id.processed_payment_method_label;
                                                    TextView paymentMethodLabel = (TextView) ViewBindings.findChildViewById(view, missingId);
                                                    if (paymentMethodLabel != null) {
                                                        missingId = R.id.processed_pickup_date;
                                                        LinearLayoutCompat pickupDate = (LinearLayoutCompat) ViewBindings.findChildViewById(view, missingId);
                                                        if (pickupDate != null) {
                                                            missingId = R.id.processed_pickup_date_icon;
                                                            AppCompatImageView pickupDateIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, missingId);
                                                            if (pickupDateIcon != null) {
                                                                missingId = R.id.processed_pickup_date_text;
                                                                TextView pickupDateText = (TextView) ViewBindings.findChildViewById(view, missingId);
                                                                if (pickupDateText != null) {
                                                                    missingId = R.id.processed_pickup_label;
                                                                    LinearLayoutCompat pickupLabel = (LinearLayoutCompat) ViewBindings.findChildViewById(view, missingId);
                                                                    if (pickupLabel != null) {
                                                                        missingId = R.id.processed_receipt_method;
                                                                        TextView receiptMethod = (TextView) ViewBindings.findChildViewById(view, missingId);
                                                                        if (receiptMethod != null) {
                                                                            missingId = R.id.processed_receipt_method_label;
                                                                            TextView receiptMethodLabel = (TextView) ViewBindings.findChildViewById(view, missingId);
                                                                            if (receiptMethodLabel != null) {
                                                                                missingId = R.id.processed_sum_divider;
                                                                                View sumDivider = ViewBindings.findChildViewById(view, missingId);
                                                                                if (sumDivider != null) {
                                                                                    missingId = R.id.processed_sum_label;
                                                                                    LinearLayoutCompat sumLabel = (LinearLayoutCompat) ViewBindings.findChildViewById(view, missingId);
                                                                                    if (sumLabel != null) {
                                                                                        missingId = R.id.processed_sum_text;
                                                                                        TextView sumText = (TextView) ViewBindings.findChildViewById(view, missingId);
                                                                                        if (sumText != null) {
                                                                                            // The argument order is the lookup order, starting
                                                                                            // with the root. Changing the layout's ids or the
                                                                                            // order here must be matched inside
                                                                                            // ProcessedItemBinding.
                                                                                            ProcessedItemBinding binding = new ProcessedItemBinding(root, deliveryAddress, deliveryAddressLabel, deliveryDivider,
                                                                                                    deliveryLabel, deliveryText, drugstores, orderHeader, paymentMethod,
                                                                                                    paymentMethodLabel, pickupDate, pickupDateIcon, pickupDateText, pickupLabel,
                                                                                                    receiptMethod, receiptMethodLabel, sumDivider, sumLabel, sumText);
                                                                                            return new ListItemHolder(this, binding);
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
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                }
            case 10:
                {
                    // Gift card layout. gift_text_wrapper must exist but is only checked. The root
                    // view is passed twice to FragmentBinding, first and fifth.
                    View view = LayoutInflater.from((Context) context2)
                            .inflate(R.layout.template_promo_points_gift_item, viewGroup, false);
                    int missingId = R.id.gift_icon;
                    AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(view, missingId);
                    if (icon != null) {
                        missingId = R.id.gift_image;
                        AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(view, missingId);
                        if (image != null) {
                            missingId = R.id.gift_item;
                            CardView card = (CardView) ViewBindings.findChildViewById(view, missingId);
                            if (card != null) {
                                ConstraintLayout root = (ConstraintLayout) view;
                                missingId = R.id.gift_points;
                                TextView points = (TextView) ViewBindings.findChildViewById(view, missingId);
                                if (points != null) {
                                    missingId = R.id.gift_points_text;
                                    TextView pointsText = (TextView) ViewBindings.findChildViewById(view, missingId);
                                    if (pointsText != null) {
                                        missingId = R.id.gift_text;
                                        TextView text = (TextView) ViewBindings.findChildViewById(view, missingId);
                                        if (text != null) {
                                            missingId = R.id.gift_text_wrapper;
                                            if ((ConstraintLayout) ViewBindings.findChildViewById(view, missingId) != null) {
                                                FragmentBinding binding = new FragmentBinding(root, icon, image, card, root, points, pointsText,
                                                        text);
                                                return new PromoGiftHolder(this, binding);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                }
            case 11:
                {
                    // Rule layout. The root ConstraintLayout is passed twice to
                    // CartPaymentStatusBinding, before and after the image.
                    View view = LayoutInflater.from((Context) context2)
                            .inflate(R.layout.template_promo_points_rule_item, viewGroup, false);
                    int missingId = R.id.rule_image;
                    AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(view, missingId);
                    if (image != null) {
                        ConstraintLayout root = (ConstraintLayout) view;
                        missingId = R.id.rule_text;
                        TextView text = (TextView) ViewBindings.findChildViewById(view, missingId);
                        if (text != null) {
                            missingId = R.id.rule_title;
                            TextView title = (TextView) ViewBindings.findChildViewById(view, missingId);
                            if (title != null) {
                                return new PromoRuleHolder(this, new CartPaymentStatusBinding(root, image, root, text, title));
                            }
                        }
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                }
            case 12:
                {
                    // Order-line layout. product_wrapper must exist but is only checked, and the
                    // binding uses the same ProductBinding class as mode 2.
                    View view = LayoutInflater.from((Context) context2)
                            .inflate(R.layout.template_product_recipe_warning_item, viewGroup, false);
                    int missingId = R.id.product_count;
                    TextView count = (TextView) ViewBindings.findChildViewById(view, missingId);
                    if (count != null) {
                        missingId = R.id.product_divider;
                        View divider = ViewBindings.findChildViewById(view, missingId);
                        if (divider != null) {
                            missingId = R.id.product_firm;
                            TextView firm = (TextView) ViewBindings.findChildViewById(view, missingId);
                            if (firm != null) {
                                missingId = R.id.product_image;
                                AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(view, missingId);
                                if (image != null) {
                                    missingId = R.id.product_name;
                                    TextView name = (TextView) ViewBindings.findChildViewById(view, missingId);
                                    if (name != null) {
                                        missingId = R.id.product_price;
                                        TextView price = (TextView) ViewBindings.findChildViewById(view, missingId);
                                        if (price != null) {
                                            missingId = R.id.product_wrapper;
                                            if ((LinearLayoutCompat) ViewBindings.findChildViewById(view, missingId) != null) {
                                                LinearLayoutCompat root = (LinearLayoutCompat) view;
                                                ProductBinding binding = new ProductBinding(root, count, divider, firm, image, name, price, 22);
                                                return new DetailViewHolder(this, binding);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                }
            case 13:
                {
                    // Referral rule layout with a number view and a text view under a
                    // LinearLayoutCompat root.
                    View view = LayoutInflater.from((Context) context2)
                            .inflate(R.layout.template_referral_link_rule, viewGroup, false);
                    int missingId = R.id.ref_rule_number;
                    TextView number = (TextView) ViewBindings.findChildViewById(view, missingId);
                    if (number != null) {
                        missingId = R.id.ref_rule_text;
                        TextView text = (TextView) ViewBindings.findChildViewById(view, missingId);
                        if (text != null) {
                            return new ReferralRuleHolder(new LinearLayoutTextBinding((LinearLayoutCompat) view, number, text));
                        }
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                }
            case 14:
                {
                    // Review layout. review_content_wrapper and review_image are required for the
                    // layout to be accepted but are not passed on. Fourteen views go into
                    // FilterViews.
                    View view = LayoutInflater.from((Context) context2).inflate(R.layout.template_review_item, viewGroup, false);
                    int missingId = R.id.review_answer_content;
                    TextView answerContent = (TextView) ViewBindings.findChildViewById(view, missingId);
                    if (answerContent != null) {
                        missingId = R.id.review_answer_divider;
                        View answerDivider = ViewBindings.findChildViewById(view, missingId);
                        if (answerDivider != null) {
                            missingId = R.id.review_answer_image;
                            AppCompatImageView answerImage = (AppCompatImageView) ViewBindings.findChildViewById(view, missingId);
                            if (answerImage != null) {
                                missingId = R.id.review_answer_name;
                                TextView answerName = (TextView) ViewBindings.findChildViewById(view, missingId);
                                if (answerName != null) {
                                    missingId = R.id.review_comment_content;
                                    TextView commentContent = (TextView) ViewBindings.findChildViewById(view, missingId);
                                    if (commentContent != null) {
                                        missingId = R.id.review_comment_title;
                                        TextView commentTitle = (TextView) ViewBindings.findChildViewById(view, missingId);
                                        if (commentTitle != null) {
                                            missingId = R.id.review_content_wrapper;
                                            if ((LinearLayoutCompat) ViewBindings.findChildViewById(view, missingId) != null) {
                                                missingId = R.id.review_date;
                                                TextView date = (TextView) ViewBindings.findChildViewById(view, missingId);
                                                if (date != null) {
                                                    missingId = R.id.review_image;
                                                    if ((AppCompatImageView) ViewBindings.findChildViewById(view, missingId) != null) {
                                                        missingId = R.id.review_negatives_content;
                                                        TextView negativesContent = (TextView) ViewBindings.findChildViewById(view, missingId);
                                                        if (negativesContent != null) {
                                                            missingId = R.id.review_negatives_title;
                                                            TextView negativesTitle = (TextView) ViewBindings.findChildViewById(view, missingId);
                                                            if (negativesTitle != null) {
                                                                missingId = R.id.review_positives_content;
                                                                TextView positivesContent = (TextView) ViewBindings.findChildViewById(view, missingId);
                                                                if (positivesContent != null) {
                                                                    missingId = R.id.review_positives_title;
                                                                    TextView positivesTitle = (TextView) ViewBindings.findChildViewById(view, missingId);
                                                                    if (positivesTitle != null) {
                                                                        missingId = R.id.review_rating_bar;
                                                                        AppCompatRatingBar ratingBar = (AppCompatRatingBar) ViewBindings.findChildViewById(view, missingId);
                                                                        if (ratingBar != null) {
                                                                            missingId = R.id.review_user_name;
                                                                            TextView userName = (TextView) ViewBindings.findChildViewById(view, missingId);
                                                                            if (userName != null) {
                                                                                FilterViews filterViews = new FilterViews((ConstraintLayout) view, answerContent, answerDivider, answerImage,
                                                                                        answerName, commentContent, commentTitle, date, negativesContent,
                                                                                        negativesTitle, positivesContent, positivesTitle, ratingBar, userName);
                                                                                return new ReviewHolder(this, filterViews);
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
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                }
            default:
                {
                    // Inflates with the parent's context, because this.context may be the
                    // ObjectWrapper given to the mode-15 constructor.
                    LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
                    // Row type 1 builds the bonus card and row type 2 the slider. Any other value
                    // throws IllegalStateException, such as the 0 that getItemViewType returns for
                    // an unknown mode number like 20, which gives "Unknown view type: 0".
                    if (i != 1) {
                        if (i != 2) {
                            String message = ("Unknown view type: " + i).toString();
                            throw new IllegalStateException(message);
                        }
                        // Slider layout: the two eclipse images, excerpt, slider image, item icon
                        // and title are all required before the MainSliderHolder is built.
                        View view = from.inflate(R.layout.template_main_slider, viewGroup, false);
                        int missingId = R.id.eclipse_b;
                        AppCompatImageView eclipseB = (AppCompatImageView) ViewBindings.findChildViewById(view, missingId);
                        if (eclipseB != null) {
                            missingId = R.id.eclipse_s;
                            AppCompatImageView eclipseS = (AppCompatImageView) ViewBindings.findChildViewById(view, missingId);
                            if (eclipseS != null) {
                                missingId = R.id.excerpt;
                                TextView excerpt = (TextView) ViewBindings.findChildViewById(view, missingId);
                                if (excerpt != null) {
                                    missingId = R.id.main_slider_image;
                                    ShapeableImageView sliderImage = (ShapeableImageView) ViewBindings.findChildViewById(view, missingId);
                                    if (sliderImage != null) {
                                        missingId = R.id.main_slider_item;
                                        AppCompatImageView sliderItem = (AppCompatImageView) ViewBindings.findChildViewById(view, missingId);
                                        if (sliderItem != null) {
                                            ConstraintLayout root = (ConstraintLayout) view;
                                            missingId = R.id.title;
                                            TextView title = (TextView) ViewBindings.findChildViewById(view, missingId);
                                            if (title != null) {
                                                FragmentBinding binding = new FragmentBinding(root, eclipseB, eclipseS, excerpt, sliderImage, sliderItem, root,
                                                        title);
                                                return new MainSliderHolder(this, binding);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                    } else {
                        // Bonus-card layout with nine required children. The root is passed both
                        // first and last to ListBinding.
                        View view = from.inflate(R.layout.template_bonus_card_status, viewGroup, false);
                        int missingId = R.id.bcard_active_text;
                        TextView activeText = (TextView) ViewBindings.findChildViewById(view, missingId);
                        if (activeText != null) {
                            missingId = R.id.bcard_image;
                            AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(view, missingId);
                            if (image != null) {
                                missingId = R.id.bcard_image_separator;
                                View separator = ViewBindings.findChildViewById(view, missingId);
                                if (separator != null) {
                                    missingId = R.id.bcard_promo_text;
                                    TextView promoText = (TextView) ViewBindings.findChildViewById(view, missingId);
                                    if (promoText != null) {
                                        missingId = R.id.bcard_promo_title;
                                        TextView promoTitle = (TextView) ViewBindings.findChildViewById(view, missingId);
                                        if (promoTitle != null) {
                                            missingId = R.id.bcard_promo_wrapper;
                                            ConstraintLayout promoWrapper = (ConstraintLayout) ViewBindings.findChildViewById(view, missingId);
                                            if (promoWrapper != null) {
                                                missingId = R.id.bcard_text;
                                                TextView text = (TextView) ViewBindings.findChildViewById(view, missingId);
                                                if (text != null) {
                                                    missingId = R.id.bcard_title;
                                                    TextView title = (TextView) ViewBindings.findChildViewById(view, missingId);
                                                    if (title != null) {
                                                        LinearLayoutCompat root = (LinearLayoutCompat) view;
                                                        ListBinding binding = new ListBinding(root, activeText, image, separator, promoText, promoTitle,
                                                                promoWrapper, text, title, root);
                                                        return new BonusCardHolder(this, binding);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                    }
                }
        }
    }

    /**
     * In mode 15, binds a slide again each time it returns to the window. This restarts the image
     * and icon loads that onViewDetachedFromWindow cancelled. The bonus card has no such step.
     */
    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolderBase) {
        if (this.viewType == 15 && viewHolderBase instanceof MainSliderHolder) {
            int position = viewHolderBase.getAdapterPosition();
            // A holder whose position is still pending reports NO_POSITION (-1); binding it would
            // call items.get(-1), so it is skipped.
            if (position != RecyclerView.NO_POSITION) {
                onBindViewHolder(viewHolderBase, position);
            }
        }
    }

    /**
     * Mode 15 clears both Glide targets of a slide as it leaves the window, which stops the loads
     * and releases their images. onViewAttachedToWindow loads them again if the slide comes back.
     */
    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder viewHolderBase) {
        switch (this.viewType) {
            case 15:
                {
                    if (viewHolderBase instanceof MainSliderHolder) {
                        FragmentBinding binding = ((MainSliderHolder) viewHolderBase).binding;
                        ShapeableImageView sliderImage = (ShapeableImageView) binding.sliderImage;
                        Glide.with(sliderImage).clear(sliderImage);
                        AppCompatImageView iconView = (AppCompatImageView) binding.iconView;
                        RequestManager iconRequests = Glide.with(iconView);
                        iconRequests.clear(iconView);
                    }
                    return;
                }
            default:
                return;
        }
    }

    /**
     * Takes the mode number directly. Values 0 to 15 behave as in the other constructors. A larger
     * value falls to the default branches, where creating a row throws because its row type is 0.
     */
    public TemplateAdapter(ArrayList arrayList, Object obj, Context context2, int i) {
        super();
        this.viewType = i;
        this.items = arrayList;
        this.context = context2;
    }

    /**
     * Mode 14, review rows; items must be ReviewItem objects.
     */
    public TemplateAdapter(ArrayList arrayList, ReviewsHost host, Context context2) {
        super();
        this.viewType = 14;
        this.items = arrayList;
        this.context = context2;
    }

    /**
     * Mode 4, winner rows; items must be StringPair objects with non-null first values.
     */
    public TemplateAdapter(ArrayList arrayList, WinnersHost host, Context context2) {
        super();
        this.viewType = 4;
        this.items = arrayList;
        this.context = context2;
    }

    /**
     * Mode 11, promo rule rows. Passing any char selects this overload; the same arguments without
     * it select mode 0.
     */
    public TemplateAdapter(ArrayList arrayList, ChecksComparator checksComparator, Context context2, char c) {
        super();
        this.viewType = 11;
        this.items = arrayList;
        this.context = context2;
    }

    /**
     * Mode 0, account check rows; items must be AccountCheckItem objects.
     */
    public TemplateAdapter(ArrayList arrayList, ChecksComparator checksComparator, Context context2) {
        super();
        this.viewType = 0;
        this.items = arrayList;
        this.context = context2;
    }

    /**
     * Mode 10, promo gift cards. The trailing byte separates it from the three-argument
     * ProductsHost overload, which gives mode 2.
     */
    public TemplateAdapter(ArrayList arrayList, ProductsHost host, Context context2, byte b) {
        super();
        this.viewType = 10;
        this.items = arrayList;
        this.context = context2;
    }

    /**
     * Mode 9, placed-order rows. The trailing byte separates it from the mode-0 and mode-11
     * ChecksComparator overloads.
     */
    public TemplateAdapter(ArrayList arrayList, ChecksComparator checksComparator, Context context2, byte b) {
        super();
        this.viewType = 9;
        this.items = arrayList;
        this.context = context2;
    }

    /**
     * Mode 3, step rows; items must be StepItem objects.
     */
    public TemplateAdapter(ArrayList arrayList, StepsHost host, Context context2) {
        super();
        this.viewType = 3;
        this.items = arrayList;
        this.context = context2;
    }

    /**
     * Mode 1, prize rows; items must be PrizeItem objects.
     */
    public TemplateAdapter(ArrayList arrayList, PrizesHost host, Context context2) {
        super();
        this.viewType = 1;
        this.items = arrayList;
        this.context = context2;
    }

    /**
     * Mode 15, bonus card plus banner slides. The ObjectWrapper goes into context, so mode-15 code
     * takes Contexts from views instead.
     */
    public TemplateAdapter(ArrayList arrayList, ObjectWrapper objectWrapper) {
        super();
        this.viewType = 15;
        this.items = arrayList;
        this.context = objectWrapper;
    }

    /**
     * Mode 2, product cards; items must be ProductItem objects.
     */
    public TemplateAdapter(ArrayList arrayList, ProductsHost host, Context context2) {
        super();
        this.viewType = 2;
        this.items = arrayList;
        this.context = context2;
    }

    /**
     * Mode 12, order lines; items must be Order objects. The byte separates it from the mode-1
     * PrizesHost overload.
     */
    public TemplateAdapter(ArrayList arrayList, PrizesHost host, Context context2, byte b) {
        super();
        this.viewType = 12;
        this.items = arrayList;
        this.context = context2;
    }
}
