/*
 * Feeds a RecyclerView with pharmacy rows in one of two modes, fixed by the constructor that is
 * called. In mode 0 (TwoViewBinding listener), view type 0 gets a footer and every other type gets
 * a pharmacy row with a stock list; any other mode gets a product card. getItemViewType returns
 * the position, so the position also serves as the view type that onCreateViewHolder sees.
 * onCreateViewHolder also fetches the Volley RequestQueue and records the newest binding and
 * helper object in fields, so those fields stay unset until a first holder exists.
 * onBindViewHolder fills ProductCardHolder2 cards from FavoriteItem entries and attaches click
 * listeners built around this adapter.
 */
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
import com.obnerix.android.R;

/**
 * A raw RecyclerView.Adapter: holders arrive as the base ViewHolder type and are cast inside
 * onBindViewHolder.
 */
public final class PharmacyAdapter extends RecyclerView.Adapter {

    /**
     * Null until onCreateViewHolder first runs. After that it is reassigned from QueueProvider's
     * instance for the application context on every holder creation.
     */
    public RequestQueue requestQueue;

    /**
     * Holds the last helper object built by onCreateViewHolder. In mode 0 this is a MultiHandler
     * wrapping the newest footer root. Otherwise it is the chosen LoadingIndicator, which may be
     * null. Each creation overwrites it.
     */
    public Object extra;

    /**
     * Holds the binding of the most recently created row: a PharmacyListBinding in mode 0, a
     * ContentBinding otherwise. Creating a footer leaves it unchanged.
     */
    public Object binding;

    /** The progress holder (a LoadingIndicator) that the favourite-pharmacy requests hide; may be null. */
    public Object sharedState;

    /* 0 shows pharmacies with their products, 1 shows favourite pharmacies. */
    public final int mode;

    /**
     * Stores the caller's list itself rather than a copy, and getItemCount reads its size on every
     * call. Changes the caller makes are therefore counted once the RecyclerView asks again.
     */
    public final ArrayList items;

    /**
     * Typed as Object because it is a FavoritesListener in mode 1 and a TwoViewBinding in mode 0.
     */
    public final Object listener;

    /**
     * Used for inflating layouts and for the favourites setting and first-run check. The
     * star-toggle check reaches it through the holder's adapter.
     */
    public final Context context;

    /**
     * Only its application context is used here, to look up the request queue.
     */
    public final BaseActivity activity;

    /**
     * Mode 1 constructor. The DispatchHandler is stored as the listener.
     */
    public PharmacyAdapter(ArrayList arrayList, DispatchHandler favoritesListener, Context context, BaseActivity baseActivity) {
        this.mode = 1;
        this.items = arrayList;
        this.listener = favoritesListener;
        this.context = context;
        this.activity = baseActivity;
    }

    /** The favourites list of DrugstoreListFragment, whose host is the app's activity (a BaseActivity). */
    public PharmacyAdapter(ArrayList arrayList, DispatchHandler favoritesListener, Context context, androidx.fragment.app.FragmentActivity activity) {
        // The cast throws ClassCastException when the host is not a BaseActivity, before any field
        // of this adapter is set.
        this(arrayList, favoritesListener, context, (BaseActivity) activity);
    }

    /**
     * Mode 0 constructor. The TwoViewBinding is stored as the listener.
     */
    public PharmacyAdapter(ArrayList arrayList, TwoViewBinding listener, Context context, BaseActivity baseActivity) {
        this.mode = 0;
        this.items = arrayList;
        this.listener = listener;
        this.context = context;
        this.activity = baseActivity;
    }

    /**
     * Both branches return the list size, so the count does not depend on mode. An empty list
     * gives 0, no holder is created, and requestQueue, extra and binding keep their earlier
     * values.
     */
    @Override
    public final int getItemCount() {
        switch (this.mode) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    /**
     * In mode 0 the position is the id, so ids shift when items are inserted or removed above a
     * row. Other modes fall back to the base class. RecyclerView only uses these ids when stable
     * ids are enabled.
     */
    @Override
    public long getItemId(int position) {
        switch (this.mode) {
            case 0:
                return position;
            default:
                return super.getItemId(position);
        }
    }

    /**
     * Each position is its own view type: position 0 becomes type 0 (the footer in mode 0) and
     * position 5 becomes type 5 (a pharmacy row). RecyclerView pools recycled holders by view
     * type, so a holder is only reused for the type it was created with.
     */
    @Override
    public final int getItemViewType(int position) {
        switch (this.mode) {
            default:
                return position;
        }
    }

    /**
     * Casts the holder to ProductCardHolder2 and the item to FavoriteItem, then fills the card
     * from that item. Distance and label visibility are set on every path, so a recycled card does
     * not keep the previous item's state there. The star image and label colour are left as they
     * were when their conditions fail.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int position) {
        ArrayList arrayList = this.items;
        switch (this.mode) {
            default:
                ProductCardHolder2 productCardHolder2 = (ProductCardHolder2) baseViewHolder;
                Object obj4 = arrayList.get(position);
                FavoriteItem favoriteItem = (FavoriteItem) obj4;
                String address = favoriteItem.address;
                // Semicolons in the stored address become comma-space, so "Street 1;Floor 2" shows
                // as "Street 1, Floor 2".
                String replaceSeparators2 = StringsKt.replace(address, ";", ", ", false);
                productCardHolder2.addressView.setText(replaceSeparators2);
                // Hours and phone are appended to fixed prefixes by string concatenation, so a
                // null field shows as the text "null".
                String str6 = "Время работы: " + favoriteItem.workingHours;
                productCardHolder2.workingView.setText(str6);
                String str7 = "Телефон: " + favoriteItem.phone;
                productCardHolder2.phonesView.setText(str7);
                View favoriteDistanceContainer = productCardHolder2.distanceContainer;
                Double favoriteDistance = favoriteItem.distance;
                // A null or zero distance hides the container with INVISIBLE, which keeps its
                // space in the layout. Otherwise the value is rounded to whole metres, divided by
                // 1000 and printed with two decimals in the default locale, with the km suffix.
                // For example, 1234.4 rounds to 1234, becomes 1.234 and prints as "1.23 км.".
                if (favoriteDistance != null && !Intrinsics.areEqual(favoriteDistance, 0.0d)) {
                    // Arrays.copyOf only builds the one-element varargs array that String.format
                    // expects.
                    String favoriteDistanceText = String.format("%.2f",
                            Arrays.copyOf(new Object[]{Double.valueOf(Math.round(favoriteDistance.doubleValue()) / 1000.0)}, 1))
                            .concat(" км.");
                    productCardHolder2.distanceView.setText(favoriteDistanceText);
                    // VISIBLE, undoing an INVISIBLE left by an earlier bind of this recycled
                    // holder.
                    favoriteDistanceContainer.setVisibility(0);
                } else {
                    favoriteDistanceContainer.setVisibility(4);
                }
                PharmacyAdapter favoritesAdapter = productCardHolder2.adapter;
                // The star is only updated when favourites are enabled for the adapter's context.
                // Otherwise it keeps whatever image the layout or an earlier bind left.
                if (AppUtils.isFavoritesEnabled(favoritesAdapter.context)) {
                    boolean isFavorite = favoriteItem.favorite;
                    AppCompatImageView favoriteStarImage = productCardHolder2.starImage;
                    // The favourite flag picks between two image resources: one when false, the
                    // other when true.
                    if (!isFavorite) {
                        favoriteStarImage.setImageResource(2131689509);
                    } else {
                        favoriteStarImage.setImageResource(2131689473);
                    }
                }
                String favoriteLabel = favoriteItem.label;
                TextView favoriteLabelView = productCardHolder2.pharmacyLabel;
                // The literal text "null" is treated like a missing label. Both it and an empty
                // label hide the view with GONE, which frees its layout space. Any other text
                // makes the view VISIBLE and shows it.
                if (favoriteLabel == null || favoriteLabel.equals("null") || favoriteLabel.equals("")) {
                    favoriteLabelView.setVisibility(8);
                } else {
                    favoriteLabelView.setVisibility(0);
                    favoriteLabelView.setText(favoriteLabel);
                }
                String favoriteLabelColor = favoriteItem.labelColor;
                // The colour goes to the text and to the background tint even when the label is
                // hidden. Color.parseColor throws IllegalArgumentException on an unknown format;
                // that is caught and logged, so the bind finishes with the previous colours.
                if (favoriteLabelColor != null && !favoriteLabelColor.equals("null") && !favoriteLabelColor.equals("")) {
                    try {
                        favoriteLabelView.setTextColor(Color.parseColor(favoriteLabelColor));
                        favoriteLabelView.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(favoriteLabelColor)));
                    } catch (Exception unused2) {
                        Log.i("AppError", favoriteLabelColor + " is not a color");
                    }
                }
                // The star listener comes from this package's DispatchingClickListener and
                // receives the adapter, item, holder and code 3. The row listener comes from
                // app.adapter's class of the same name and receives the holder, code 28 and
                // adapter. Both are rebuilt on every bind, so a recycled holder never keeps a
                // listener tied to its previous item.
                View.OnClickListener favoriteStarClickListener = new app.cart.DispatchingClickListener(favoritesAdapter, favoriteItem, productCardHolder2, 3);
                productCardHolder2.starWrapper.setOnClickListener(favoriteStarClickListener);
                DispatchingClickListener itemClickListener = new DispatchingClickListener(productCardHolder2, 28, favoritesAdapter);
                productCardHolder2.itemView.setOnClickListener(itemClickListener);
                return;
        }
    }

    /**
     * Returns a holder for viewType, or throws NullPointerException naming the first required
     * child view that the inflated layout lacks. Each successful call also overwrites requestQueue
     * and extra or binding with values for the new holder.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        String resourceName;
        switch (this.mode) {
            case 0: {
                // Fetched on every creation, so requestQueue is set by the time the first mode 0
                // row exists.
                QueueProvider.Holder credentialBridge = QueueProvider.Companion;
                Context applicationContext = this.activity.getApplicationContext();
                this.requestQueue = credentialBridge.getInstance(applicationContext).getRequestQueue();
                Context context = this.context;
                LayoutInflater from = LayoutInflater.from(context);
                // The footer needs both its image and its text child. missingFooterId is moved to
                // the next id before each check, so the error names the first one missing.
                if (viewType == 0) {
                    View inflate = from.inflate(2131493128, parent, false);
                    int missingFooterId = 2131296646;
                    if (((AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.pharmacy_footer_image)) != null) {
                        missingFooterId = 2131296647;
                        if (((TextView) ViewBindings.findChildViewById(inflate, R.id.pharmacy_footer_text)) != null) {
                            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                            // The footer's MultiHandler is stored in extra and also handed to the
                            // FooterViewHolder, so extra always refers to the newest footer.
                            this.extra = new MultiHandler(19, constraintLayout);
                            MultiHandler multiHandler = (MultiHandler) this.extra;
                            return new FooterViewHolder(this, multiHandler);
                        }
                    }
                    resourceName = inflate.getResources().getResourceName(missingFooterId);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                View inflate2 = from.inflate(2131493127, parent, false);
                // The row lookups form a chain. missingId is set before each lookup, and the chain
                // stops at the first null and drops to a throw carrying that id's resource name.
                // The stock list and its "more" text are searched inside stockContainer, so their
                // failures use missingChildId and stockContainer's resources instead.
                int missingId = 2131296619;
                ConstraintLayout wrapperLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate2, R.id.pharmacy_stock_wrapper_layout);
                if (wrapperLayout != null) {
                    // The inflated root is itself the LinearLayoutCompat. It is passed to
                    // PharmacyListBinding both as the root and as a view field.
                    LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) inflate2;
                    missingId = 2131296944;
                    View stockContainer = ViewBindings.findChildViewById(inflate2, R.id.pharmacy_stock_stock_container);
                    if (stockContainer != null) {
                        int missingChildId = 2131296943;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(stockContainer, R.id.pharmacy_stock_list);
                        if (recyclerView != null) {
                            missingChildId = 2131296950;
                            if (((TextView) ViewBindings.findChildViewById(stockContainer, R.id.pharmacy_stock_block_more)) != null) {
                                LinearLayoutCompat stockRoot = (LinearLayoutCompat) stockContainer;
                                // The inner stock RecyclerView is wrapped in a ListBinding, which
                                // the PharmacyListBinding carries.
                                ListBinding listBinding = new ListBinding(recyclerView);
                                missingId = 2131296945;
                                LinearLayoutCompat linearLayoutCompat2 = (LinearLayoutCompat) ViewBindings.findChildViewById(inflate2, R.id.pharmacy_stock_row);
                                if (linearLayoutCompat2 != null) {
                                    missingId = 2131297100;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate2, R.id.order_row_text);
                                    if (textView2 != null) {
                                        missingId = 2131297410;
                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate2, R.id.order_row_text_2);
                                        if (textView3 != null) {
                                            missingId = 2131297412;
                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate2, R.id.order_row_text_3);
                                            if (textView4 != null) {
                                                missingId = 2131297413;
                                                AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(inflate2, R.id.order_row_image_2);
                                                if (appCompatImageView2 != null) {
                                                    missingId = 2131297416;
                                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate2, R.id.drugstore_map_map_frame);
                                                    if (textView5 != null) {
                                                        missingId = 2131297421;
                                                        TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate2, R.id.order_row_text_4);
                                                        if (textView6 != null) {
                                                            missingId = 2131297423;
                                                            TextView textView7 = (TextView) ViewBindings.findChildViewById(inflate2, R.id.order_row_text_5);
                                                            if (textView7 != null) {
                                                                missingId = 2131297464;
                                                                View find2 = ViewBindings.findChildViewById(inflate2, R.id.profile_header_divider_view);
                                                                if (find2 != null) {
                                                                    missingId = 2131297506;
                                                                    RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(inflate2, R.id.pharmacy_stock_list_2);
                                                                    if (recyclerView2 != null) {
                                                                        missingId = 2131297875;
                                                                        AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(inflate2, R.id.drugstore_map_header_icon);
                                                                        if (appCompatImageView3 != null) {
                                                                            missingId = 2131297882;
                                                                            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate2, R.id.drugstore_map_content_layout);
                                                                            if (constraintLayout != null) {
                                                                                // binding is replaced by the new row binding, and
                                                                                // the holder receives the same object.
                                                                                this.binding = new PharmacyListBinding(linearLayoutCompat, wrapperLayout, linearLayoutCompat, listBinding, linearLayoutCompat2, textView2, textView3, textView4, appCompatImageView2, textView5, textView6, textView7, find2, recyclerView2, appCompatImageView3, constraintLayout);
                                                                                PharmacyListBinding pharmacyListBinding = (PharmacyListBinding) this.binding;
                                                                                return new PharmacyViewHolder(this, pharmacyListBinding);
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
                                // Reached when any lookup after the stock container's children
                                // fails. missingId then holds the id that was searched last.
                                resourceName = inflate2.getResources().getResourceName(missingId);
                                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                            }
                        }
                        // Reached when the stock list or its "more" text is missing inside
                        // stockContainer.
                        resourceName = stockContainer.getResources().getResourceName(missingChildId);
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                    }
                }
                // Reached when the wrapper layout or the stock container is missing at the top
                // level.
                resourceName = inflate2.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            default: {
                Context context2 = this.context;
                // getFirstRun's result is compared by its text form. Only a value that prints as
                // "false" takes the branch that uses SessionManager's loader; true, null or any
                // other text takes the first branch.
                boolean areEqual = String.valueOf(AppUtilsKt.getFirstRun(context2)).equals("false");
                LoadingIndicator dataSource = null;
                // The first branch uses StartChooseMain's progress helper, the other uses
                // SessionManager's loader. Each is used only when the matching initialized flag
                // (StartChooseMain's or MainActivity's) is set; otherwise dataSource stays null.
                if (!areEqual) {
                    if (StartChooseMain.initialized) {
                        dataSource = StartChooseMain.progressHelper;
                    }
                } else if (MainActivity.initialized) {
                    dataSource = SessionManager.getLoader();
                }
                // extra and sharedState end up referring to the same indicator. They are chosen
                // again on every holder creation, so a flag that turns on later is picked up by
                // the next holder.
                this.extra = dataSource;
                // The favourite requests' listeners hide the progress through sharedState.
                this.sharedState = dataSource;
                QueueProvider.Holder credentialBridge2 = QueueProvider.Companion;
                Context applicationContext2 = this.activity.getApplicationContext();
                // Same queue lookup as in mode 0, repeated for each product card.
                this.requestQueue = credentialBridge2.getInstance(applicationContext2).getRequestQueue();
                View inflate3 = LayoutInflater.from(context2).inflate(2131493161, parent, false);
                // Same chain pattern as the row layout: nine children are required, and missingId
                // names the one whose lookup returned null.
                int missingId = 2131296736;
                View find3 = ViewBindings.findChildViewById(inflate3, R.id.product_card_stock_find3);
                if (find3 != null) {
                    missingId = 2131296738;
                    AppCompatImageView appCompatImageView4 = (AppCompatImageView) ViewBindings.findChildViewById(inflate3, R.id.product_card_stock_image);
                    if (appCompatImageView4 != null) {
                        missingId = 2131297410;
                        TextView textView9 = (TextView) ViewBindings.findChildViewById(inflate3, R.id.order_row_text_2);
                        if (textView9 != null) {
                            missingId = 2131297414;
                            TextView textView10 = (TextView) ViewBindings.findChildViewById(inflate3, R.id.product_card_stock_text);
                            if (textView10 != null) {
                                missingId = 2131297416;
                                TextView textView11 = (TextView) ViewBindings.findChildViewById(inflate3, R.id.drugstore_map_map_frame);
                                if (textView11 != null) {
                                    missingId = 2131297419;
                                    TextView textView12 = (TextView) ViewBindings.findChildViewById(inflate3, R.id.product_card_stock_text_2);
                                    if (textView12 != null) {
                                        missingId = 2131297423;
                                        TextView textView13 = (TextView) ViewBindings.findChildViewById(inflate3, R.id.order_row_text_5);
                                        if (textView13 != null) {
                                            missingId = 2131297875;
                                            AppCompatImageView appCompatImageView5 = (AppCompatImageView) ViewBindings.findChildViewById(inflate3, R.id.drugstore_map_header_icon);
                                            if (appCompatImageView5 != null) {
                                                missingId = 2131297882;
                                                ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(inflate3, R.id.drugstore_map_content_layout);
                                                if (constraintLayout3 != null) {
                                                    // The root must be a ConstraintLayout. It is cast
                                                    // only after every child has been found.
                                                    ConstraintLayout constraintLayout4 = (ConstraintLayout) inflate3;
                                                    // binding is overwritten by the new ContentBinding,
                                                    // and the holder receives the same object.
                                                    this.binding = new ContentBinding(constraintLayout4, find3, appCompatImageView4, textView9, textView10, textView11, textView12, textView13, appCompatImageView5, constraintLayout3);
                                                    ContentBinding contentBinding = (ContentBinding) this.binding;
                                                    return new ProductCardHolder2(this, contentBinding);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // getResourceName turns the id left in missingId into its resource name for the
                // exception message.
                resourceName = inflate3.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
    }
}
