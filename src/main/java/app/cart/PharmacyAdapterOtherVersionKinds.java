package app.cart;
import kotlin.text.StringsKt;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;
import app.callbacks2.BaseActivity;
import com.android.volley.RequestQueue;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.transition.TransitionManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.obnerix.android.MainActivity;
import com.obnerix.android.StartChooseMain;
import com.obnerix.android.global.CustomLinearLayoutManager;
import com.google.android.flexbox.FlexboxLayoutManager;
import app.ui.binding.TwoViewBinding;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import app.adapter.DispatchingClickListener;
import app.adapter.MultiViewAdapter;
import unnamed.LoadingIndicator;
import app.callbacks2.QueueProvider;
import app.core2.CredentialBridge;
import app.dispatch.DispatchHandler;
import app.filter.FilterHolder;
import app.helpers.AppUtils;
import app.helpers.AppUtilsKt;
import app.helpers.SessionManager;
import app.model.FavoriteItem;
import app.model.PharmacyItem;
import app.recycler.ListBinding;
import app.ui.MultiHandler;
import app.ui.binding.ContentBinding;
import app.ui.binding.PharmacyListBinding;
import app.ui.binding2.ViewBindingHolder;

/**
 * Kinds of PharmacyAdapter that nothing in this version creates: they name PharmacyItem.rowMarker,
 * PharmacyViewHolder.badgeView/distanceContainer, RecyclerView.ViewHolder.itemViewType and the
 * obfuscated FlexboxLayoutManager d1/e1 of another version of the app. Mode 0 is set only by the
 * PharmacyAdapter(ArrayList, TwoViewBinding, Context, BaseActivity) constructor, which nothing calls (the one
 * creation, StoreListResponseHandler, passes a DispatchHandler: mode 1). Moved verbatim out of
 * PharmacyAdapter; left out of the build (README).
 */
final class PharmacyAdapterOtherVersionKinds {
    // getItemViewType, mode 0
    int kind0ItemViewType(int position) {
                ArrayList arrayList = this.items;
                return ((PharmacyItem) arrayList.get(position)).rowMarker != null ? 0 : ((PharmacyItem) arrayList.get(position)).rowMarker == null ? position + 1 : 1;
    }

    // onBindViewHolder, mode 0
    void kind0(RecyclerView.ViewHolder baseViewHolder, int position) {
        switch (this.mode) {
            case 0:
                // This matches getItemViewType: type 0 was inflated as a FooterViewHolder, and
                // every other type as a PharmacyViewHolder.
                if (baseViewHolder.itemViewType == 0) {
                    FooterViewHolder footerViewHolder = (FooterViewHolder) baseViewHolder;
                    Object obj = arrayList.get(position);
                    PharmacyItem footerItem = (PharmacyItem) obj;
                    PharmacyAdapter footerAdapter = footerViewHolder.adapter;
                    DispatchingClickListener footerClickListener = new DispatchingClickListener(footerViewHolder, 7, footerAdapter);
                    footerViewHolder.itemView.setOnClickListener(footerClickListener);
                } else {
                    PharmacyViewHolder pharmacyViewHolder = (PharmacyViewHolder) baseViewHolder;
                    Object obj2 = arrayList.get(position);
                    PharmacyItem pharmacyItem = (PharmacyItem) obj2;
                    View view = pharmacyViewHolder.itemView;
                    // The transition starts on the row root before any visibility change below, so
                    // those changes animate. The item view must be a ViewGroup for this cast.
                    TransitionManager.beginDelayedTransition((ViewGroup) view);
                    // The address arrives with ";" between its parts and is shown with ", "
                    // instead.
                    String replaceSeparators = StringsKt.replace(pharmacyItem.address, ";", ", ", false);
                    pharmacyViewHolder.addressView.setText(replaceSeparators);
                    String str = "Время работы: " + pharmacyItem.workingHours;
                    pharmacyViewHolder.workingView.setText(str);
                    String phone = pharmacyItem.phone;
                    String phoneText = "Тел.: " + phone;
                    TextView phonesView = pharmacyViewHolder.phonesView;
                    phonesView.setText(phoneText);
                    // The text is set first either way, and the phone row is then hidden when the
                    // number equals "(000)0000000". A null phone prints as "Тел.: null".
                    if (Intrinsics.areEqual(phone, "(000)0000000")) {
                        phonesView.setVisibility(8);
                    }
                    boolean highlighted = pharmacyItem.highlighted;
                    View badgeView = pharmacyViewHolder.badgeView;
                    // The badge is set to VISIBLE or GONE on every bind, so a recycled holder
                    // never keeps the previous row's badge.
                    if (highlighted) {
                        badgeView.setVisibility(0);
                    } else {
                        badgeView.setVisibility(8);
                    }
                    View distanceContainer = pharmacyViewHolder.distanceContainer;
                    Double distance = pharmacyItem.distance;
                    // A null or unset distance leaves the container INVISIBLE, not GONE, so it
                    // keeps its layout space.
                    if (distance != null && !Intrinsics.areEqual(distance, 0.0d)) {
                        // distance is kept in metres and shown in kilometres
                        String distanceText = String.format("%.2f",
                                Arrays.copyOf(new Object[]{Double.valueOf(Math.round(distance.doubleValue()) / 1000.0)}, 1))
                                .concat(" км.");
                        // The distance is rounded to whole metres, divided by 1000 and printed
                        // with two decimals. For example, 2480.4 becomes 2480, then 2.48, shown as
                        // "2.48 км.". String.format uses the default locale, so the decimal
                        // separator may be a comma.
                        pharmacyViewHolder.distanceView.setText(distanceText);
                        distanceContainer.setVisibility(0);
                    } else {
                        distanceContainer.setVisibility(4);
                    }
                    // Products, extras and additional stock go into a new ProductListAdapter2 on
                    // every bind, and the nested list also gets a fresh layout manager each time.
                    ArrayList products = pharmacyItem.products;
                    PharmacyAdapter outerAdapter = pharmacyViewHolder.adapter;
                    ViewBindingHolder viewBindingHolder = new ViewBindingHolder(outerAdapter, 18, pharmacyItem);
                    Context context = outerAdapter.context;
                    List extras = pharmacyItem.extras;
                    List additionalStock = pharmacyItem.additionalStock;
                    BaseActivity baseActivity = outerAdapter.activity;
                    ProductListAdapter2 productListAdapter2 = new ProductListAdapter2(products, extras, additionalStock, viewBindingHolder, context, baseActivity);
                    Context context2 = outerAdapter.context;
                    // The star image is set only when favourites are enabled; otherwise it keeps
                    // whatever image it had.
                    if (AppUtils.isFavoritesEnabled(context2)) {
                        boolean favorite = pharmacyItem.favorite;
                        AppCompatImageView starImage = pharmacyViewHolder.starImage;
                        if (!favorite) {
                            starImage.setImageResource(2131689509);
                        } else {
                            starImage.setImageResource(2131689473);
                        }
                    }
                    String label = pharmacyItem.label;
                    TextView labelView = pharmacyViewHolder.pharmacyLabel;
                    // A null label, the literal text "null" or an empty string hides the label;
                    // any other text is shown.
                    if (label == null || label.equals("null") || label.equals("")) {
                        labelView.setVisibility(8);
                    } else {
                        labelView.setVisibility(0);
                        labelView.setText(label);
                    }
                    String labelColor = pharmacyItem.labelColor;
                    // The same three cases skip colouring. Color.parseColor throws on an
                    // unrecognised format, which is caught and logged. Because the text-colour
                    // call comes first, a bad value changes neither colour.
                    if (labelColor != null && !labelColor.equals("null") && !labelColor.equals("")) {
                        try {
                            labelView.setTextColor(Color.parseColor(labelColor));
                            labelView.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(labelColor)));
                        } catch (Exception unused) {
                            Log.i("AppError", labelColor + " is not a color");
                        }
                    }
                    // The listener is built per bind so that it captures this row's item and
                    // holder.
                    View.OnClickListener starClickListener = new app.cart.DispatchingClickListener(outerAdapter, pharmacyItem, pharmacyViewHolder, 1);
                    View starWrapper = pharmacyViewHolder.starWrapper;
                    starWrapper.setOnClickListener(starClickListener);
                    CustomLinearLayoutManager customLinearLayoutManager = new CustomLinearLayoutManager(pharmacyViewHolder.stockList.getContext(), 1);
                    RecyclerView stockList = pharmacyViewHolder.stockList;
                    stockList.setLayoutManager(customLinearLayoutManager);
                    stockList.setAdapter(productListAdapter2);
                    List stock = pharmacyItem.additionalStock;
                    // additionalStock must be non-null here. The flexbox list and its wrapper are
                    // set up only when it has at least one entry.
                    if (stock.size() > 0) {
                        PharmacyListBinding pharmacyListBinding = pharmacyViewHolder.binding;
                        RecyclerView additionStockList = pharmacyListBinding.additionStock.recyclerView;
                        FilterHolder filterHolder = new FilterHolder(0);
                        MultiViewAdapter multiViewAdapter = new MultiViewAdapter(stock, filterHolder, context2);
                        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(context2);
                        flexboxLayoutManager.d1(0);
                        flexboxLayoutManager.e1();
                        additionStockList.setLayoutManager(flexboxLayoutManager);
                        additionStockList.setAdapter(multiViewAdapter);
                        pharmacyListBinding.additionStockWrapper.setVisibility(0);
                    }
                    // The whole row gets a click listener here, and it is switched off below when
                    // every product is disabled.
                    view.setOnClickListener(new DispatchingClickListener(pharmacyViewHolder, 8, outerAdapter));
                    // This counts products whose map has "disabled" equal to "1". Any exception,
                    // such as an element that is not a Map, is logged and ends the count early,
                    // keeping what was counted so far.
                    int disabledCount = 0;
                    try {
                        int size = products.size();
                        for (int index = 0; index < size; index++) {
                            if (Intrinsics.areEqual(((Map) products.get(index)).get("disabled"), "1")) {
                                disabledCount++;
                            }
                        }
                    } catch (Exception exception) {
                        Log.i("AppError", exception.toString());
                    }
                    View templateView = pharmacyViewHolder.templateView;
                    // a pharmacy whose products are all disabled is greyed out and not clickable
                    if (disabledCount != 0 && disabledCount == products.size()) {
                        // For example, 3 products with 3 disabled grey out the row, while 2 of 3
                        // leave it normal. An empty product list never greys it, because the count
                        // must be non-zero. Both branches set every property because holders are
                        // recycled.
                        templateView.setBackgroundColor(ContextCompat.getColor(context2, 2131034174));
                        stockList.setBackgroundColor(ContextCompat.getColor(context2, 2131034174));
                        templateView.setAlpha(0.6f);
                        stockList.setAlpha(0.6f);
                        view.setClickable(false);
                        view.setEnabled(false);
                        starWrapper.setClickable(false);
                        starWrapper.setEnabled(false);
                    } else {
                        templateView.setBackgroundColor(ContextCompat.getColor(context2, 2131034199));
                        stockList.setBackgroundColor(ContextCompat.getColor(context2, 2131034199));
                        templateView.setAlpha(1.0f);
                        stockList.setAlpha(1.0f);
                        view.setClickable(true);
                        view.setEnabled(true);
                        starWrapper.setClickable(true);
                        starWrapper.setEnabled(true);
                    }
                }
                return;
        }
    }
}
