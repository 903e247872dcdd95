/*
 * Serves eight different RecyclerView lists from one class: each constructor fixes viewType (0
 * through 7, with two constructors for 4), and getItemViewType, onCreateViewHolder and
 * onBindViewHolder all switch on it first. Within a list, getItemViewType derives a per-row type
 * from the position or the item. onCreateViewHolder inflates the matching layout and wraps its
 * views in a binding and a holder. onBindViewHolder fills that holder from items and installs
 * click listeners built with the owning adapter. The fields binding and extra are shared slots:
 * each created binding is parked in one of them before it goes to its holder, and extra can also
 * carry a constructor argument that a bind branch reads back.
 */
package app.cart;
import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.FragmentTransaction;

import app.callbacks2.BaseActivity;
import androidx.fragment.app.FragmentManager;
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
import android.transition.TransitionManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.obnerix.android.classes.PageAppItemElem;

import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import app.account.OrderFragment;
import app.adapter.DispatchingClickListener;
import app.callbacks.CartBinding;
import unnamed.AppConstants;
import app.catalog.MultiCallback;
import app.catalog.MultiTask;
import app.dispatch.DispatchHandler;
import app.helpers.AppUtils;
import app.holder.VariantHolder;
import app.listeners.ClickListenerDispatcher;
import app.model.Category;
import unnamed.OrderItem2;
import app.model.PharmacyItem;
import app.model.TextList;
import app.model.ProductItem2;
import app.model.ProductListing;
import app.notification.NotificationParams;
import app.ui.MultiHandler;
import app.ui.ProductRowBinding;
import app.ui.binding.CameraZoomController;
import app.ui.binding.CartItemBinding;
import app.ui.binding.IconRowBinding;
import app.ui.binding.ListPanelBinding;
import app.ui.binding.SearchBinding;
import app.layout.ButtonsBinding;
import app.layout.CatalogBinding;
import app.ui.icons.IconBinding;
import unnamed.GridSpacingDecoration;
import com.obnerix.android.R;

// One adapter class shared by several lists; viewType selects which list it serves.
public final class MultiTypeAdapter extends RecyclerView.Adapter {
    /**
     * Most recently created binding from whichever onCreateViewHolder branch stored it last; every
     * creation overwrites it, so it does not identify any particular row. Each holder receives its
     * binding as a constructor argument and keeps that reference itself.
     */
    public Object binding;
    /**
     * Fixed per instance by the constructor chosen, from 0 to 7; the default branches of
     * onCreateViewHolder and onBindViewHolder serve 7, since every other value has its own case.
     */
    public final int viewType;
    /**
     * Backing list read by position and held by reference. Its element class depends on viewType:
     * PharmacyItem for 0, OrderItem2 for 1, ProductItem2 after index 0 for 2, PageAppItemElem for
     * 3, TextList for 4, Category for 5 and 6, ProductListing before the last index for 7.
     */
    public final ArrayList items;
    /**
     * Constructor callback, typed Object because its class differs per viewType; this class only
     * stores it, and the click listeners created in onBindViewHolder are given the adapter itself.
     */
    public final Object listener;
    /**
     * Used for every inflation, Glide request, colour and dimension lookup in this class, and
     * handed to the nested adapters built while binding.
     */
    public final Context context;
    /**
     * For viewTypes 0, 1 and 4 it keeps the constructor's FragmentManager or activity, because
     * their creation branches write only binding. For 2, 3, 5, 6 and 7, whose constructors leave
     * it null, onCreateViewHolder overwrites it with a binding. Binding viewType 4 casts it to
     * BaseActivity, so the activity given to either viewType 4 constructor has to be one.
     */
    public Object extra;
    /** The FragmentManager of the viewType 0 constructor; ItemClickListener opens the order form with it. */
    public FragmentManager fragmentManager;

    /**
     * viewType 0 lists PharmacyItem rows. The activity argument is not stored, and the
     * FragmentManager goes into two fields.
     */
    public MultiTypeAdapter(ArrayList items, MultiHandler client, Context context, BaseActivity activity, FragmentManager owner) {
        Intrinsics.checkNotNullParameter(items, "items");
        this.viewType = 0;
        this.items = items;
        this.listener = client;
        this.context = context;
        this.extra = owner;
        // fragmentManager and extra start as the same object, and extra stays that way for
        // viewType 0 because its creation branch writes only binding.
        this.fragmentManager = owner;
    }

    /**
     * viewType 1 lists OrderItem2 rows, each with its own nested product list. Unlike most
     * constructors here it does not null-check items, so a null list only fails later in
     * getItemCount.
     */
    public MultiTypeAdapter(ArrayList items, MultiTask listener,
        Context context, FragmentManager extra) {
        this.viewType = 1;
        this.items = items;
        this.listener = listener;
        this.context = context;
        // extra keeps this FragmentManager for the adapter's lifetime, since viewType 1 creation
        // writes only binding.
        this.extra = extra;
    }

    /**
     * viewType 7 lists ProductListing rows followed by one last element that is rendered as a
     * footer, not as a product.
     */
    public MultiTypeAdapter(ArrayList items, MultiCallback listener,
        Context context) {
        Intrinsics.checkNotNullParameter(items, "items");
        this.viewType = 7;
        this.items = items;
        this.listener = listener;
        this.context = context;
    }

    /**
     * viewType 2 shows a club-card tile at position 0 and ProductItem2 thumbnails after it, so
     * items needs an element at index 0 that bind never reads.
     */
    public MultiTypeAdapter(ArrayList items, DispatchHandler listener,
        Context context) {
        Intrinsics.checkNotNullParameter(items, "items");
        this.viewType = 2;
        this.items = items;
        this.listener = listener;
        this.context = context;
    }

    /**
     * viewType 4 for the personal data screen (PersonalFragment's ProfileResponseHandler): its
     * DispatchHolder takes the rows' clicks (onResult), extra the activity for the nested lists.
     */
    public MultiTypeAdapter(ArrayList items, app.dispatch2.DispatchHolder listener, Context context, androidx.fragment.app.FragmentActivity extra) {
        // Same viewType as the SectionListener overload below; only the listener's declared type
        // and the activity's declared type differ.
        Intrinsics.checkNotNullParameter(items, "items");
        this.viewType = 4;
        this.items = items;
        this.listener = listener;
        this.context = context;
        this.extra = extra;
    }
    /**
     * Second viewType 4 constructor with identical behaviour; both store the listener and the
     * activity without reading them back here.
     */
    public MultiTypeAdapter(ArrayList items, SectionListener listener, Context context, BaseActivity extra) {
        Intrinsics.checkNotNullParameter(items, "items");
        this.viewType = 4;
        this.items = items;
        this.listener = listener;
        this.context = context;
        this.extra = extra;
    }

    /**
     * viewType 6 is the subcategory grid created while binding viewType 5. The byte parameter is
     * never read; it only separates this overload from the viewType 2 constructor, which takes the
     * same first three parameter types.
     */
    public MultiTypeAdapter(ArrayList items, DispatchHandler listener, Context context, byte marker) {
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(context, "context");
        this.viewType = 6;
        this.items = items;
        this.listener = listener;
        this.context = context;
    }

    /**
     * viewType 3 shows PageAppItemElem entries as plain text rows or link rows; the activity
     * argument is not stored.
     */
    public MultiTypeAdapter(ArrayList items, NotificationParams listener, Context context, BaseActivity activity) {
        this.viewType = 3;
        this.items = items;
        this.listener = listener;
        this.context = context;
    }

    /**
     * viewType 5 shows Category rows: a category with subcategories gets a nested list, one
     * without gets a plain icon row. extra stays null until onCreateViewHolder creates the first
     * icon row.
     */
    public MultiTypeAdapter(ArrayList items, NotificationParams listener, Context context) {
        this.viewType = 5;
        this.items = items;
        this.listener = listener;
        this.context = context;
    }

    /**
     * Counts every element, including the unread element at index 0 for viewType 2 and the footer
     * element for viewType 7.
     */
    @Override
    public final int getItemCount() {
        return items.size();
    }

    /**
     * Per-row type for the current viewType; RecyclerView passes it to onCreateViewHolder as i2,
     * and onBindViewHolder reads it back through holder.getItemViewType().
     */
    @Override
    public int getItemViewType(int i) {
        switch (viewType) {
            case 0:
                // Lists 0 and 4 use the position itself, so every row has its own type and
                // RecyclerView reuses a holder only at the position it was created for;
                // onCreateViewHolder ignores i2 for both.
                return i;
            case 2:
                // Position 0 is the card tile (1) and every later position a thumbnail (2); four
                // items give types 1, 2, 2, 2.
                return i == 0 ? 1 : 2;
            case 3: {
                String type = ((PageAppItemElem) items.get(i)).getType();
                // The test reduces to the type being "link": "link" gives 2, the link row, while
                // "text", any other string or null gives 1, the text row.
                return !Intrinsics.areEqual(type, "text") && Intrinsics.areEqual(type, "link") ? 2 : 1;
            }
            case 4:
                return i;
            case 5:
                // 0 when the category has subcategories, giving the row with a nested list, and 1
                // for an empty list, giving the icon row; a null subcategories list throws here.
                return ((Category) items.get(i)).subcategories.size() != 0 ? 0 : 1;
            case 6:
                // The category's own total is used as the row type; onCreateViewHolder builds the
                // icon-only layout for 0 and the title-and-image layout for any other value.
                return items.size() != 0 ? ((Category) items.get(i)).total : 0;
            case 7:
                // Only the last position is 1, the footer; with five items positions 0 to 3 give 0
                // and position 4 gives 1.
                return i != items.size() - 1 ? 0 : 1;
            default:
                // viewType 1 lands here and receives RecyclerView's default of 0 for every row.
                return super.getItemViewType(i);
        }
    }

    /**
     * Inflates the layout for the current viewType and row type i2, checks that each required
     * child exists, and stores the binding in binding or extra before wrapping it in a holder.
     * Lookups run in a fixed order and stop at the first null; missingId is reassigned before each
     * lookup, and the NullPointerException message reports the resource name for the value current
     * when the chain stopped.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i2) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");

        switch (this.viewType) {
            case 0: {
                // A single row layout serves every position, so i2 is not consulted here.
                View view = LayoutInflater.from(this.context).inflate(2131493129, viewGroup, false);
                ConstraintLayout layout = (ConstraintLayout) view;
                int missingId = 2131297100;
                TextView view1 = (TextView) ViewBindings.findChildViewById(view, R.id.order_row_text);
                if (view1 != null) {
                    missingId = 2131297410;
                    TextView view2 = (TextView) ViewBindings.findChildViewById(view, R.id.order_row_text_2);
                    if (view2 != null) {
                        missingId = 2131297412;
                        TextView view3 = (TextView) ViewBindings.findChildViewById(view, R.id.order_row_text_3);
                        if (view3 != null) {
                            missingId = 2131297413;
                            AppCompatImageView view4 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.order_row_image_2);
                            if (view4 != null) {
                                missingId = 2131297416;
                                TextView view5 = (TextView) ViewBindings.findChildViewById(view, R.id.drugstore_map_map_frame);
                                if (view5 != null) {
                                    missingId = 2131297421;
                                    TextView view6 = (TextView) ViewBindings.findChildViewById(view, R.id.order_row_text_4);
                                    if (view6 != null) {
                                        missingId = 2131297423;
                                        TextView view7 = (TextView) ViewBindings.findChildViewById(view, R.id.order_row_text_5);
                                        if (view7 != null) {
                                            missingId = 2131297464;
                                            View view8 = ViewBindings.findChildViewById(view, R.id.profile_header_divider_view);
                                            if (view8 != null) {
                                                missingId = 2131297622;
                                                Button button = (Button) ViewBindings.findChildViewById(view, R.id.drugstore_map_map_overlay);
                                                if (button != null) {
                                                    missingId = 2131297882;
                                                    ConstraintLayout layout1 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.drugstore_map_content_layout);
                                                    if (layout1 != null) {
                                                        // SearchBinding is filled field by field instead of
                                                        // through a constructor; the inflated root is stored
                                                        // both as root and as rootLayout.
                                                        SearchBinding searchBinding = new SearchBinding(0);
                                                        searchBinding.root = layout;
                                                        searchBinding.rootLayout = layout;
                                                        searchBinding.labelDrugstore = view1;
                                                        searchBinding.pharmacyAddress = view2;
                                                        searchBinding.pharmacyDist = view3;
                                                        searchBinding.pharmacyDistImage = view4;
                                                        searchBinding.pharmacyLabel = view5;
                                                        searchBinding.pharmacyPhones = view6;
                                                        searchBinding.pharmacyWorking = view7;
                                                        searchBinding.badgeView = view8;
                                                        searchBinding.button = button;
                                                        searchBinding.starWrapper = layout1;
                                                        this.binding = searchBinding;
                                                        // Read back from the shared field and null-checked
                                                        // before it reaches the holder; the holder keeps its
                                                        // own reference, so later creations that overwrite
                                                        // binding do not change it.
                                                        SearchBinding holderBinding = (SearchBinding) this.binding;
                                                        Intrinsics.checkNotNull(holderBinding);
                                                        return new PharmacyViewHolder2(this, holderBinding);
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
                // Reached only when one of the lookups above returned null; getResourceName turns
                // missingId into a readable resource name for the message.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }

            case 1: {
                // viewType 1 has one row type, so i2 is ignored and every order row uses this
                // layout.
                View root = LayoutInflater.from(this.context).inflate(2131493148, viewGroup, false);
                int missingId = 2131296264;
                TextView orderName = (TextView) ViewBindings.findChildViewById(root, R.id.order_item_order_name);
                if (orderName != null) {
                    missingId = 2131296976;
                    TextView orderDescriptionTextView = (TextView) ViewBindings.findChildViewById(root, R.id.order_item_order_description_text_view);
                    if (orderDescriptionTextView != null) {
                        missingId = 2131296979;
                        ConstraintLayout orderAddress = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.order_item_order_address);
                        if (orderAddress != null) {
                            missingId = 2131296990;
                            TextView orderStatus = (TextView) ViewBindings.findChildViewById(root, R.id.order_item_order_status);
                            if (orderStatus != null) {
                                missingId = 2131296991;
                                CardView orderCard = (CardView) ViewBindings.findChildViewById(root, R.id.order_item_order_card);
                                if (orderCard != null) {
                                    missingId = 2131297099;
                                    RecyclerView item = (RecyclerView) ViewBindings.findChildViewById(root, R.id.order_item_list);
                                    if (item != null) {
                                        this.binding = new VariantHolder((ConstraintLayout) root, orderName, orderDescriptionTextView, orderAddress, orderStatus, orderCard, item);
                                        VariantHolder variantHolder = (VariantHolder) this.binding;
                                        Intrinsics.checkNotNull(variantHolder);
                                        return new OrderItemViewHolder(this, variantHolder);
                                    }
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
            }

            case 2: {
                Context context = this.context;
                // Both layouts are inflated on every call, the thumbnail row first and the card
                // tile second, and both bindings are stored, the thumbnail in extra and the card
                // in binding; i2 only decides which one becomes the holder. A missing child in
                // either layout therefore stops creation of both row types.
                View view = LayoutInflater.from(context).inflate(2131493160, viewGroup, false);
                int missingId = 2131296261;
                AppCompatImageView view1 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.cart_product_image);
                if (view1 != null) {
                    missingId = 2131296262;
                    AppCompatImageView view2 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.cart_product_image_2);
                    if (view2 != null) {
                        missingId = 2131296805;
                        TextView view3 = (TextView) ViewBindings.findChildViewById(view, R.id.cart_product_text);
                        if (view3 != null) {
                            missingId = 2131297137;
                            AppCompatImageView view4 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.cart_product_image_3);
                            if (view4 != null) {
                                missingId = 2131297138;
                                AppCompatImageView view5 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.cart_product_image_4);
                                if (view5 != null) {
                                    missingId = 2131297139;
                                    // Presence check only; this child is not passed into
                                    // CartItemBinding.
                                    if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cart_product_layout) != null) {
                                        missingId = 2131297848;
                                        CardView view6 = (CardView) ViewBindings.findChildViewById(view, R.id.cart_product_card);
                                        if (view6 != null) {
                                            missingId = 2131297965;
                                            TextView view7 = (TextView) ViewBindings.findChildViewById(view, R.id.full_card_name_2);
                                            if (view7 != null) {
                                                ConstraintLayout layout = (ConstraintLayout) view;
                                                this.extra = new CartItemBinding(layout, view1, view2, view3, view4, view5, view6, view7);
                                                View cardView = LayoutInflater.from(context).inflate(2131493120, viewGroup, false);
                                                int cardMissingId = 2131296461;
                                                AppCompatImageView view9 = (AppCompatImageView) ViewBindings.findChildViewById(cardView, R.id.cart_card_image);
                                                if (view9 != null) {
                                                    cardMissingId = 2131296462;
                                                    TextView view10 = (TextView) ViewBindings.findChildViewById(cardView, R.id.cart_card_text);
                                                    if (view10 != null) {
                                                        cardMissingId = 2131296463;
                                                        TextView view11 = (TextView) ViewBindings.findChildViewById(cardView, R.id.cart_card_text_2);
                                                        if (view11 != null) {
                                                            LinearLayoutCompat compat = (LinearLayoutCompat) cardView;
                                                            // The card root is passed twice, once as the root
                                                            // and once as a further view argument, together with
                                                            // the constant 15.
                                                            this.binding = new CartBinding(compat, view9, view10, view11, compat, 15);
                                                            RecyclerView.ViewHolder holder;
                                                            // Row type 1, which only position 0 has, gets the
                                                            // card tile; any other type gets the product
                                                            // thumbnail.
                                                            if (i2 == 1) {
                                                                CartBinding cartBinding = (CartBinding) this.binding;
                                                                Intrinsics.checkNotNull(cartBinding);
                                                                holder = new CardHolder(this, cartBinding);
                                                            } else {
                                                                CartItemBinding cartItemBinding = (CartItemBinding) this.extra;
                                                                Intrinsics.checkNotNull(cartItemBinding);
                                                                holder = new ThumbnailHolder(this, cartItemBinding);
                                                            }
                                                            return holder;
                                                        }
                                                    }
                                                }
                                                throw new NullPointerException("Missing required view with ID: ".concat(cardView.getResources().getResourceName(cardMissingId)));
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

            case 3: {
                Context context0 = this.context;
                RecyclerView.ViewHolder holder;
                // Type 2 builds the link row; type 1 and any other value build the text row
                // through inflateNoticeRow.
                if (i2 != 1) {
                    if (i2 != 2) {
                        this.binding = app.ui.binding.TwoViewBinding.inflateNoticeRow(LayoutInflater.from(context0), viewGroup);
                        app.ui.binding.TwoViewBinding textBinding = (app.ui.binding.TwoViewBinding) this.binding;
                        Intrinsics.checkNotNull(textBinding);
                        holder = new ProductBindingHolder(this, textBinding);
                    } else {
                        View view = LayoutInflater.from(context0).inflate(2131493166, viewGroup, false);
                        TextView linkText = (TextView) ViewBindings.findChildViewById(view, R.id.product_list_link_link_text);
                        if (linkText == null) {
                            // The link layout has one required child, so its resource number is
                            // given directly rather than tracked in missingId.
                            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131297368)));
                        }
                        ConstraintLayout layout = (ConstraintLayout) view;
                        // Link bindings go to extra and text bindings to binding, so each field
                        // holds only the latest binding of its kind.
                        this.extra = new app.ui.binding.TwoViewBinding(layout, 13, linkText);
                        app.ui.binding.TwoViewBinding linkBinding = (app.ui.binding.TwoViewBinding) this.extra;
                        Intrinsics.checkNotNull(linkBinding);
                        holder = new OrderViewHolder(this, linkBinding);
                    }
                } else {
                    this.binding = app.ui.binding.TwoViewBinding.inflateNoticeRow(LayoutInflater.from(context0), viewGroup);
                    app.ui.binding.TwoViewBinding textBinding = (app.ui.binding.TwoViewBinding) this.binding;
                    Intrinsics.checkNotNull(textBinding);
                    holder = new ProductBindingHolder(this, textBinding);
                }
                return holder;
            }

            case 4: {
                // Every viewType 4 row uses this layout: a title and a nested RecyclerView that
                // bind fills with the group's items.
                View view = LayoutInflater.from(this.context).inflate(2131493172, viewGroup, false);
                int missingId = 2131297404;
                RecyclerView productList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.product_list_icon_product_list);
                if (productList != null) {
                    missingId = 2131297405;
                    TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.product_list_icon_title_text);
                    if (titleText != null) {
                        LinearLayoutCompat compat = (LinearLayoutCompat) view;
                        this.binding = new ListPanelBinding(compat, productList, titleText);
                        ListPanelBinding listPanelBinding = (ListPanelBinding) this.binding;
                        Intrinsics.checkNotNull(listPanelBinding);
                        return new ProductListViewHolder(this, listPanelBinding);
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }

            case 5: {
                // Starts at the number reported when the title lookup fails; the else branches
                // below set their own number for the earlier lookups.
                int missingId = 2131297054;
                Context context = this.context;
                // Type 0, a category with subcategories, gets the layout with a nested list
                // wrapped in CameraZoomController and a RecyclerHolder; type 1 gets the icon row.
                if (i2 == 0) {
                    View root33 = LayoutInflater.from(context).inflate(2131493185, viewGroup, false);
                    // The row container is checked for presence but not kept; only icon, nested
                    // list and title go into the binding.
                    if ((LinearLayoutCompat) ViewBindings.findChildViewById(root33, R.id.icon_recycler_row) != null) {
                        AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(root33, R.id.icon_recycler_icon_view);
                        if (iconView != null) {
                            RecyclerView subcategoryListView = (RecyclerView) ViewBindings.findChildViewById(root33, R.id.icon_recycler_subcategory_list_view);
                            if (subcategoryListView != null) {
                                TextView titleText = (TextView) ViewBindings.findChildViewById(root33, R.id.text_image_title_text);
                                if (titleText != null) {
                                    ConstraintLayout layout = (ConstraintLayout) root33;
                                    this.binding = new CameraZoomController(layout, iconView, subcategoryListView, titleText);
                                    CameraZoomController categoryBinding = (CameraZoomController) this.binding;
                                    Intrinsics.checkNotNull(categoryBinding);
                                    return new RecyclerHolder(this, categoryBinding);
                                }
                            } else {
                                missingId = 2131297053;
                            }
                        } else {
                            missingId = 2131297052;
                        }
                    } else {
                        missingId = 2131297050;
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(root33.getResources().getResourceName(missingId)));
                }
                // Icon row for categories without subcategories; unlike the type 0 branch its
                // binding goes into extra.
                View root33 = LayoutInflater.from(context).inflate(2131493184, viewGroup, false);
                if ((LinearLayoutCompat) ViewBindings.findChildViewById(root33, R.id.icon_recycler_row) != null) {
                    AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(root33, R.id.icon_recycler_icon_view);
                    if (iconView != null) {
                        TextView titleText = (TextView) ViewBindings.findChildViewById(root33, R.id.text_image_title_text);
                        if (titleText != null) {
                            ConstraintLayout layout = (ConstraintLayout) root33;
                            this.extra = new IconRowBinding(layout, iconView, titleText);
                            IconRowBinding iconRowBinding = (IconRowBinding) this.extra;
                            Intrinsics.checkNotNull(iconRowBinding);
                            return new ButtonViewHolder(this, iconRowBinding);
                        }
                    } else {
                        missingId = 2131297052;
                    }
                } else {
                    missingId = 2131297050;
                }
                throw new NullPointerException("Missing required view with ID: ".concat(root33.getResources().getResourceName(missingId)));
            }

            case 6: {
                // Default report number, replaced as the lookups advance; it is also the value
                // reported when the icon view lookup fails.
                int missingId = 2131297052;
                Context cccc = this.context;
                // Any non-zero total builds the title-and-image layout with a TextImageHolder;
                // total 0 falls through to the icon-only layout below.
                if (i2 != 0) {
                    View view = LayoutInflater.from(cccc).inflate(2131493188, viewGroup, false);
                    // Presence check only; the image actually bound comes from the icon view
                    // lookup that follows.
                    if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.text_image_image) != null) {
                        AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.icon_recycler_icon_view);
                        if (imageView != null) {
                            missingId = 2131297054;
                            TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.text_image_title_text);
                            if (titleText != null) {
                                LinearLayout layout = (LinearLayout) view;
                                this.binding = new ButtonsBinding(layout, imageView, titleText);
                                ButtonsBinding buttonsBinding = (ButtonsBinding) this.binding;
                                Intrinsics.checkNotNull(buttonsBinding);
                                return new TextImageHolder(this, buttonsBinding);
                            }
                        }
                    } else {
                        missingId = 2131297051;
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                }
                // Icon-only layout whose single required child is the icon view, wrapped in
                // IconBinding with the constant 25.
                View view = LayoutInflater.from(cccc).inflate(2131493187, viewGroup, false);
                AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.icon_recycler_icon_view);
                if (iconView == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131297052)));
                }
                ConstraintLayout layout = (ConstraintLayout) view;
                this.extra = new IconBinding(layout, 25, iconView);
                IconBinding iconBinding = (IconBinding) this.extra;
                Intrinsics.checkNotNull(iconBinding);
                return new IconViewHolder(this, iconBinding);
            }

            // Only viewType 7 reaches this branch, since each other value the constructors set has
            // its own case.
            default: {
                Context cccc = this.context;
                // Type 1 is the footer in the last position; type 0 is a product row.
                if (i2 == 1) {
                    View scrollView = LayoutInflater.from(cccc).inflate(2131493192, viewGroup, false);
                    int missingId = 2131297657;
                    View view1 = ViewBindings.findChildViewById(scrollView, R.id.swipe_product_view);
                    if (view1 != null) {
                        missingId = 2131297658;
                        View view2 = ViewBindings.findChildViewById(scrollView, R.id.swipe_product_view_2);
                        if (view2 != null) {
                            missingId = 2131297659;
                            View view3 = ViewBindings.findChildViewById(scrollView, R.id.swipe_product_view_3);
                            if (view3 != null) {
                                missingId = 2131297660;
                                TextView view4 = (TextView) ViewBindings.findChildViewById(scrollView, R.id.swipe_product_text);
                                if (view4 != null) {
                                    missingId = 2131297661;
                                    TextView view5 = (TextView) ViewBindings.findChildViewById(scrollView, R.id.swipe_product_text_2);
                                    if (view5 != null) {
                                        missingId = 2131297662;
                                        // Presence check only; the inner container is not stored
                                        // in CatalogBinding.
                                        if ((ConstraintLayout) ViewBindings.findChildViewById(scrollView, R.id.swipe_product_layout) != null) {
                                            LinearLayoutCompat compat = (LinearLayoutCompat) scrollView;
                                            this.binding = new CatalogBinding(compat, view1, view2, view3, view4, view5);
                                            CatalogBinding catalogBinding = (CatalogBinding) this.binding;
                                            Intrinsics.checkNotNull(catalogBinding);
                                            return new SimpleRowHolder(this, catalogBinding);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(scrollView.getResources().getResourceName(missingId)));
                }
                // Product row layout with three divider-like views, title, image and three more
                // texts, all handed to ProductRowBinding and bound through ProductRowHolder.
                View scrollView = LayoutInflater.from(cccc).inflate(2131493191, viewGroup, false);
                int missingId = 2131297663;
                View view1 = ViewBindings.findChildViewById(scrollView, R.id.product_slide_view);
                if (view1 != null) {
                    missingId = 2131297664;
                    View view2 = ViewBindings.findChildViewById(scrollView, R.id.product_slide_view_2);
                    if (view2 != null) {
                        missingId = 2131297665;
                        View view3 = ViewBindings.findChildViewById(scrollView, R.id.product_slide_view_3);
                        if (view3 != null) {
                            missingId = 2131297666;
                            TextView view4 = (TextView) ViewBindings.findChildViewById(scrollView, R.id.product_slide_text);
                            if (view4 != null) {
                                missingId = 2131297667;
                                AppCompatImageView view5 = (AppCompatImageView) ViewBindings.findChildViewById(scrollView, R.id.product_slide_image);
                                if (view5 != null) {
                                    missingId = 2131297668;
                                    TextView view6 = (TextView) ViewBindings.findChildViewById(scrollView, R.id.product_slide_text_2);
                                    if (view6 != null) {
                                        missingId = 2131297669;
                                        TextView view7 = (TextView) ViewBindings.findChildViewById(scrollView, R.id.product_slide_text_3);
                                        if (view7 != null) {
                                            missingId = 2131297670;
                                            TextView view8 = (TextView) ViewBindings.findChildViewById(scrollView, R.id.product_slide_text_4);
                                            if (view8 != null) {
                                                missingId = 2131297671;
                                                if ((ConstraintLayout) ViewBindings.findChildViewById(scrollView, R.id.product_slide_layout) != null) {
                                                    LinearLayoutCompat compat = (LinearLayoutCompat) scrollView;
                                                    this.extra = new ProductRowBinding(compat, view1, view2, view3, view4, view5, view6, view7, view8);
                                                    ProductRowBinding rowBinding = (ProductRowBinding) this.extra;
                                                    Intrinsics.checkNotNull(rowBinding);
                                                    return new ProductRowHolder(this, rowBinding);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(scrollView.getResources().getResourceName(missingId)));
            }
        }
    }

    /**
     * Casts holder to the class onCreateViewHolder made for this viewType and row type, fills it
     * from items.get(i), and installs new click listeners on every bind, replacing those of the
     * item the holder showed before. A wrong element class for the viewType surfaces as a
     * ClassCastException at the cast.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int i) {
        ArrayList fixedItem = items;

        switch (this.viewType) {

            case 0: {
                PharmacyViewHolder2 pharmacyHolder = (PharmacyViewHolder2) holder;
                // get(...) is checked for null before the cast, so a null element fails here with
                // an explicit message rather than later in a field access.
                Object item = fixedItem.get(i);
                Intrinsics.checkNotNullExpressionValue(item, "get(...)");
                PharmacyItem pharmacy = (PharmacyItem) item;

                // Semicolons in the stored address become comma-space separators, so "A;B" is
                // shown as "A, B".
                String addressText = pharmacy.address.replace(";", ", ");
                pharmacyHolder.addressText.setText(addressText);

                // Prefixes the Russian label for working hours; phone gets the same treatment
                // below with its own label.
                String workingTimeText = "Время работы: " + pharmacy.workingHours;
                pharmacyHolder.workTimeText.setText(workingTimeText);

                String phone = pharmacy.phone;
                String phoneText = "Тел.: " + phone;
                TextView phoneView = pharmacyHolder.phoneText;
                phoneView.setText(phoneText);
                // The phone line is hidden when the stored value is exactly this literal; the text
                // is still set before the check.
                if (Intrinsics.areEqual(phone, "(000)0000000")) {
                    phoneView.setVisibility(View.GONE);
                }

                View badgeView = pharmacyHolder.badgeView;
                // highlighted switches the badge both ways, so a rebound holder never keeps the
                // badge state of its previous item.
                if (pharmacy.highlighted) {
                    badgeView.setVisibility(View.VISIBLE);
                } else {
                    badgeView.setVisibility(View.GONE);
                }

                View distanceLayout = pharmacyHolder.distanceLayout;
                Double distance = pharmacy.distance;
                // A null or 0.0 distance hides the distance group as INVISIBLE, which keeps its
                // space in the layout. Example: 2500.0 rounds to 2500, divides to 2.5 and formats
                // as "2.50 км."; the decimal mark follows the default locale because no Locale is
                // given.
                if (distance != null && !Intrinsics.areEqual(distance, 0.0d)) {
                    // Distance is stored in metres and shown in kilometres.
                    String distanceText = String.format("%.2f", Double.valueOf(Math.round(distance.doubleValue()) / 1000.0))
                            .concat(" км.");
                    pharmacyHolder.distanceText.setText(distanceText);
                    distanceLayout.setVisibility(View.VISIBLE);
                } else {
                    distanceLayout.setVisibility(View.INVISIBLE);
                }

                String labelText = pharmacy.label;
                TextView labelView = pharmacyHolder.labelText;
                // The literal string "null" is treated like a missing or empty label, and all
                // three hide the label view.
                if (labelText != null && !labelText.equals("null") && !labelText.equals("")) {
                    labelView.setVisibility(View.VISIBLE);
                    labelView.setText(labelText);
                } else {
                    labelView.setVisibility(View.GONE);
                }

                String labelColor = pharmacy.labelColor;
                // The same colour string is parsed once for the text and once for the background
                // tint; a failure such as "#12" is only logged, leaving the label's earlier
                // colours in place.
                if (labelColor != null && !labelColor.equals("null") && !labelColor.equals("")) {
                    try {
                        labelView.setTextColor(Color.parseColor(labelColor));
                        labelView.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(labelColor)));
                    } catch (Exception var15) {
                        Log.i("AppError", labelColor.concat(" is not a color"));
                    }
                }

                MultiTypeAdapter owner = pharmacyHolder.owner;
                // Three click targets: the info view and the button each get an ItemClickListener
                // for this pharmacy, told apart by the last argument 0 or 1, and the whole row
                // dispatches through DispatchingClickListener with code 9.
                ItemClickListener itemClickListener = new ItemClickListener(pharmacy, owner, 0);
                pharmacyHolder.infoView.setOnClickListener(itemClickListener);
                DispatchingClickListener dispatcher = new DispatchingClickListener(pharmacyHolder, 9, owner);
                pharmacyHolder.itemView.setOnClickListener(dispatcher);
                ((Button) pharmacyHolder.binding.button).setOnClickListener(new ItemClickListener(pharmacy, owner, 1));
                return;
            }

            case 1: {
                final OrderItemViewHolder orderItemViewHolder = (OrderItemViewHolder) holder;
                // address and products of the order are used unconditionally further down, so both
                // have to be non-null.
                OrderItem2 order = (OrderItem2) fixedItem.get(i);
                Intrinsics.checkNotNullParameter(order, "item");
                // Compares the static OrderFragment.isRare with "0": when equal, the status text
                // and card are filled from order.status; otherwise the status card is hidden and
                // the name is re-anchored in the layout.
                boolean isCustomer = Intrinsics.areEqual(OrderFragment.isRare, "0");
                MultiTypeAdapter owner = orderItemViewHolder.owner;
                VariantHolder binding = orderItemViewHolder.binding;

                if (isCustomer) {
                    String cmidItem = order.status;
                    if (cmidItem != null) {
                        // Every status except "6" collapses the second text to zero height and
                        // sets a Russian status label and card colour: "-2" and "-1" annulled, "3"
                        // processing, "4" not all goods in stock, "5" ready, "7" cancelled; any
                        // other value, and a null status, show accepted.
                        switch (cmidItem) {
                            case "-2":
                                ((TextView) binding.second).setHeight(0);
                                ((TextView) binding.fifth).setText("Аннулирован");
                                ((CardView) binding.third).setCardBackgroundColor(Color.parseColor("#D3D1D1"));
                                break;

                            case "-1":
                                ((TextView) binding.second).setHeight(0);
                                ((TextView) binding.fifth).setText("Аннулирован");
                                ((CardView) binding.third).setCardBackgroundColor(Color.parseColor("#D3D1D1"));
                                break;

                            case "3":
                                ((TextView) binding.second).setHeight(0);
                                ((TextView) binding.fifth).setText("Обрабатывается");
                                ((CardView) binding.third).setCardBackgroundColor(Color.parseColor("#00adff"));
                                break;

                            case "4":
                                ((TextView) binding.second).setHeight(0);
                                ((TextView) binding.fifth).setText("Не весь товар в наличии");
                                ((CardView) binding.third).setCardBackgroundColor(Color.parseColor("#ff6600"));
                                break;

                            case "5":
                                ((TextView) binding.second).setHeight(0);
                                ((TextView) binding.fifth).setText("Готов");
                                ((CardView) binding.third).setCardBackgroundColor(Color.parseColor("#00a152"));
                                break;

                            case "6": {
                                ((TextView) binding.fifth).setText("Выкуплен");
                                ((CardView) binding.third).setCardBackgroundColor(Color.parseColor("#00a152"));
                                // TextView.setHeight fixes both minimum and maximum height, so a
                                // holder last bound with another status stays collapsed; resetting
                                // both limits here lets the text take its natural height again.
                                TextView ratingView = (TextView) binding.second;
                                ratingView.setMinHeight(0);
                                ratingView.setMaxHeight(Integer.MAX_VALUE);
                                ratingView.setVisibility(View.VISIBLE);
                                // On the first status "6" bind the layout's own text is saved in
                                // the tag, so it can be restored after a rated message has
                                // replaced it on a later bind of the same holder.
                                if (ratingView.getTag() == null) {
                                    ratingView.setTag(ratingView.getText().toString());
                                }
                                String rating = order.rating;
                                // A rating other than "0" or "null" is shown as fixed text, for
                                // example "4" gives "…на 4 из 5", and any click handler left from
                                // an unrated bind is removed.
                                if (!Intrinsics.areEqual(rating, "0") && !Intrinsics.areEqual(rating, "null")) {
                                    ratingView.setText("Вы оценили работу этой аптеки на " + rating + " из 5");
                                    ratingView.setOnClickListener(null);
                                    break;
                                }
                                // Not rated yet: tapping the text opens the rating.
                                ratingView.setText((String) ratingView.getTag());
                                // Code 22 is dispatched with the order itself; the rated branch
                                // above clears this handler again if the order is later shown with
                                // a rating.
                                ratingView.setOnClickListener(new DispatchingClickListener(order, 22, owner));
                                break;
                            }

                            case "7":
                                ((TextView) binding.second).setHeight(0);
                                ((TextView) binding.fifth).setText("Отменен");
                                ((CardView) binding.third).setCardBackgroundColor(Color.parseColor("#D3D1D1"));
                                break;

                            default:
                                ((TextView) binding.second).setHeight(0);
                                ((TextView) binding.fifth).setText("Принят");
                                ((CardView) binding.third).setCardBackgroundColor(Color.parseColor("#00adff"));
                                break;
                        }
                    } else {
                        ((TextView) binding.second).setHeight(0);
                        ((TextView) binding.fifth).setText("Принят");
                        ((CardView) binding.third).setCardBackgroundColor(Color.parseColor("#00adff"));
                    }
                } else {
                    ((CardView) binding.third).setVisibility(View.INVISIBLE);
                    // Clones the current constraints, attaches the top of the order name to the
                    // top of the address block (ConstraintSet.TOP is 3), and applies them;
                    // beginDelayedTransition has to run before applyTo so the move is animated.
                    ConstraintSet constraintSet = new ConstraintSet();
                    ConstraintLayout layout = (ConstraintLayout) binding.fourth;
                    constraintSet.clone(layout);
                    constraintSet.connect(R.id.order_item_order_name, 3, R.id.order_item_order_address, 3);
                    TransitionManager.beginDelayedTransition(layout);
                    constraintSet.applyTo(layout);
                }

                ((TextView) binding.first).setText(order.address.replace(";", ","));
                // The address line above joins parts with "," and no space, unlike the pharmacy
                // list. Each bind builds a new nested app.adapter.MultiViewAdapter over
                // order.products with NotificationParams code 12 and a vertical
                // LinearLayoutManager, replacing the nested list's previous adapter.
                NotificationParams params = new NotificationParams(12, owner);
                Context context = owner.context;
                ArrayList products = order.products;
                app.adapter.MultiViewAdapter adapter = new app.adapter.MultiViewAdapter(products, params, context, 0);
                LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                RecyclerView productList = (RecyclerView) binding.sixth;
                productList.setLayoutManager(layoutManager);
                productList.setAdapter(adapter);
                // Code 23 dispatch for a tap anywhere on the order row.
                DispatchingClickListener var39 = new DispatchingClickListener(orderItemViewHolder, 23, owner);
                orderItemViewHolder.itemView.setOnClickListener(var39);
                return;
            }

            case 2:
                // Type 1 is the club-card tile at position 0; its element in items is never read.
                if (holder.getItemViewType() == 1) {
                    final CardHolder cardViewHolder = (CardHolder) holder;
                    MultiTypeAdapter owner = cardViewHolder.owner;
                    // Colours, image and text are only set for a logged-in user; otherwise this
                    // branch installs nothing on the tile but the click handler.
                    if (AppUtils.isUserLoggedIn(owner.context)) {
                        Context context = owner.context;
                        // Title and subtitle colours are looked up from colour resources on each
                        // bind, not cached.
                        int colorPrimary = ContextCompat.getColor(context, R.color.active_text);
                        TextView titleView = cardViewHolder.titleView;
                        titleView.setTextColor(colorPrimary);
                        int titleColor2 = ContextCompat.getColor(context, R.color.title_text);
                        cardViewHolder.subtitleView.setTextColor(titleColor2);
                        AppCompatImageView imageView = cardViewHolder.imageView;
                        imageView.setVisibility(View.VISIBLE);
                        View wrapper = cardViewHolder.wrapper;

                        // The static AppConstants.hasClubCard picks the tile: with a card the
                        // title reads "Club card" over two lines on a link-colour wrapper; without
                        // one it invites linking a card, uses another wrapper tint and loads a
                        // drawable into the image.
                        if (AppConstants.hasClubCard) {
                            titleView.setText("Клубная\nкарта");
                            wrapper.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.link_color)));
                        } else {
                            titleView.setText("Привязать клубную карту");
                            wrapper.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.card_wrapper_tint)));

                            // Load the card image keyed by the app version and the night mode.
                            RequestManager requestManager = Glide.with(context);
                            Integer resourceId = 2131165316;
                            requestManager.load(resourceId).into(imageView);

                            imageView.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.title_text)));
                        }
                    }

                    // Code 12 dispatch on the tile, installed whether or not the user is logged
                    // in.
                    ClickListenerDispatcher dispatcher = new ClickListenerDispatcher(12, owner);
                    cardViewHolder.itemView.setOnClickListener(dispatcher);
                } else {
                    final ThumbnailHolder thumbnailHolder = (ThumbnailHolder) holder;
                    Object item = fixedItem.get(i);
                    Intrinsics.checkNotNullExpressionValue(item, "get(...)");
                    // Thumbnail elements must be ProductItem2; backgroundColor is read up front
                    // but only applied when there is no image URL.
                    ProductItem2 productItem2 = (ProductItem2) item;
                    String backgroundColorCode = productItem2.backgroundColor;
                    View footerView = thumbnailHolder.footerView;
                    View headerView = thumbnailHolder.headerView;
                    CardView cardView = thumbnailHolder.cardView;
                    MultiTypeAdapter owner = thumbnailHolder.owner;
                    AppCompatImageView iconView = thumbnailHolder.iconView;
                    TextView subtitleView = thumbnailHolder.subtitleView;
                    TextView titleView = thumbnailHolder.titleView;
                    AppCompatImageView thumbnailView = thumbnailHolder.thumbnailView;

                    // With an image URL the card shows only the picture on a fixed background
                    // colour and hides title, subtitle, header, footer and icon; the literal
                    // "null" counts as no URL, like null and empty.
                    String imageUrl = productItem2.imageUrl;
                    if (imageUrl != null && !imageUrl.equals("null") && !imageUrl.equals("")) {
                        cardView.setCardBackgroundColor(Color.parseColor("#e0edd1"));
                        Glide.with(owner.context).load(imageUrl).into(thumbnailView);
                        thumbnailView.setVisibility(View.VISIBLE);
                        titleView.setText("");
                        subtitleView.setText("");
                        titleView.setVisibility(View.GONE);
                        subtitleView.setVisibility(View.GONE);
                        headerView.setVisibility(View.GONE);
                        footerView.setVisibility(View.GONE);
                        iconView.setVisibility(View.GONE);
                    } else {
                        thumbnailView.setVisibility(View.GONE);
                        try {
                            // An invalid or null colour code is only logged, and the card keeps
                            // the background it had from its previous bind.
                            cardView.setCardBackgroundColor(Color.parseColor(backgroundColorCode));
                        } catch (Exception var14) {
                            Log.i("AppError", backgroundColorCode + " is not a color");
                        }
                        titleView.setText(productItem2.title);
                        subtitleView.setText(productItem2.subtitle);
                        titleView.setVisibility(View.VISIBLE);
                        subtitleView.setVisibility(View.VISIBLE);
                        headerView.setVisibility(View.VISIBLE);
                        footerView.setVisibility(View.VISIBLE);
                        thumbnailView.setVisibility(View.GONE);

                        // The icon follows the same null, "null" and empty rule as the image URL
                        // and is hidden when none applies.
                        String iconUrl = productItem2.iconUrl;
                        if (iconUrl != null && !iconUrl.equals("null") && !iconUrl.equals("")) {
                            Glide.with(owner.context).load(iconUrl).into(iconView);
                            iconView.setVisibility(View.VISIBLE);
                        } else {
                            iconView.setVisibility(View.GONE);
                        }
                    }

                    // Code 27 dispatch for every thumbnail row, with or without an image.
                    DispatchingClickListener dispatcher2 = new DispatchingClickListener(thumbnailHolder, 27, owner);
                    thumbnailHolder.itemView.setOnClickListener(dispatcher2);
                }
                return;

            case 3: {
                // Holder types match getItemViewType for viewType 3: 2 is the link row with
                // ClickDispatcher code 4 and 1 the text row with code 5; both show the element's
                // content as their text.
                int holderType = holder.getItemViewType();
                if (holderType != 1) {
                    if (holderType == 2) {
                        final OrderViewHolder orderViewHolder2 = (OrderViewHolder) holder;
                        PageAppItemElem json = (PageAppItemElem) fixedItem.get(i);
                        Intrinsics.checkNotNullParameter(json, "item");
                        ((TextView) orderViewHolder2.binding.c).setText(json.getContent());
                        MultiTypeAdapter owner = orderViewHolder2.owner;
                        ClickDispatcher dispatcher2 = new ClickDispatcher(orderViewHolder2, 4, owner);
                        orderViewHolder2.itemView.setOnClickListener(dispatcher2);
                    }
                } else {
                    final ProductBindingHolder productBindingHolder = (ProductBindingHolder) holder;
                    PageAppItemElem json = (PageAppItemElem) fixedItem.get(i);
                    Intrinsics.checkNotNullParameter(json, "item");
                    ((TextView) productBindingHolder.binding.c).setText(json.getContent());
                    MultiTypeAdapter owner = productBindingHolder.owner;
                    ClickDispatcher dispatcher = new ClickDispatcher(productBindingHolder, 5, owner);
                    productBindingHolder.itemView.setOnClickListener(dispatcher);
                }
                return;
            }

            case 4: {
                ProductListViewHolder productListViewHolder = (ProductListViewHolder) holder;
                // Each row is a TextList whose name titles the panel and whose items fill its
                // nested list.
                TextList group = (TextList) fixedItem.get(i);
                Intrinsics.checkNotNullParameter(group, "item");
                String name = group.name;
                // The literal "null" is shown as an empty title; a null name throws on the equals
                // call.
                String titleText = !name.equals("null") ? name : "";
                productListViewHolder.titleView.setText(titleText);

                ArrayList fixedItem3 = group.items;
                // An empty group leaves the nested list's adapter and layout manager as they were.
                if (fixedItem3.size() != 0) {
                    MultiTypeAdapter owner = productListViewHolder.owner;
                    MultiHandler handler = new MultiHandler(14, owner);
                    View itemView = productListViewHolder.itemView;
                    Context context = itemView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    // extra still holds the constructor's activity because viewType 4 creation
                    // writes only binding; anything that is not a BaseActivity throws at this
                    // cast.
                    BaseActivity activity = (BaseActivity) owner.extra;
                    // The unqualified MultiViewAdapter is this package's class, not the
                    // app.adapter one used for order products; it gets a MultiHandler with code 14
                    // and a vertical list.
                    MultiViewAdapter adapter2 = new MultiViewAdapter(fixedItem3, handler, context, activity);
                    itemView.getContext();
                    LinearLayoutManager layoutManager2 = new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.VERTICAL, false);
                    RecyclerView recyclerView = productListViewHolder.recyclerView;
                    recyclerView.setLayoutManager(layoutManager2);
                    recyclerView.setAdapter(adapter2);
                }
                return;
            }

            case 5:
                // Type 0 rows have subcategories and get the nested list; type 1 rows get the
                // plain icon row.
                if (holder.getItemViewType() == 0) {
                    // Fields used from the category: name for the title and click, code as the
                    // image source, subcategories for the nested list, total for its layout and id
                    // for the click.
                    final Category fixedCategory2 = (Category) fixedItem.get(i);
                    final RecyclerHolder recyclerHolder = (RecyclerHolder) holder;
                    Intrinsics.checkNotNull(fixedCategory2);

                    String name = fixedCategory2.name;
                    // A null name leaves the title text unchanged; the same name, null or not, is
                    // passed to the click listener below.
                    if (name != null) {
                        recyclerHolder.titleView.setText(name);
                    }

                    MultiTypeAdapter owner = recyclerHolder.owner;
                    String code = fixedCategory2.code;
                    if (code != null) {
                        // code is handed to Glide as the image model; a null code leaves the image
                        // view unchanged.
                        Glide.with(owner.context).load(code).into(recyclerHolder.imageView);
                    }

                    ArrayList subcategories = fixedCategory2.subcategories;
                    int size = subcategories.size();
                    RecyclerView recyclerView = recyclerHolder.listView;
                    int type = fixedCategory2.total;
                    if (size != 0) {
                        // Spacing is read from a dimension resource in whole pixels on each bind
                        // and passed to the decoration.
                        int spaceSize = owner.context.getResources().getDimensionPixelSize(2131100454);
                        // Decorations are removed before one is added, so repeated binds of a
                        // recycled holder do not stack spacing.
                        while (recyclerView.getItemDecorationCount() > 0) {
                            recyclerView.removeItemDecorationAt(0);
                        }
                        // total picks the nested layout: 0 a two-column PromocodeGridLayoutManager
                        // with GridSpacingDecoration(spaceSize, 4), 1 a vertical list with
                        // GridSpacingDecoration(spaceSize, 0); any other value sets neither,
                        // leaving whatever layout manager the view already has.
                        if (type != 0) {
                            if (type == 1) {
                                recyclerView.setLayoutManager(new LinearLayoutManager(owner.context, LinearLayoutManager.VERTICAL, false));
                                recyclerView.addItemDecoration(new GridSpacingDecoration(spaceSize, 0));
                            }
                        } else {
                            recyclerView.setLayoutManager(new com.obnerix.android.fragments.PromocodeGridLayoutManager(owner.context, 2));
                            recyclerView.addItemDecoration(new GridSpacingDecoration(spaceSize, 4));
                        }
                        DispatchHandler handler = new DispatchHandler(14, owner);
                        Context context = owner.context;
                        // The byte argument selects the viewType 6 constructor, so each
                        // subcategory's own total then chooses between icon-only and
                        // title-and-image rows.
                        recyclerView.setAdapter(new MultiTypeAdapter(subcategories, handler, context, (byte) 0));
                        recyclerView.setVisibility(View.VISIBLE);
                    } else {
                        // An empty subcategory list hides the nested RecyclerView instead of
                        // giving it an adapter.
                        recyclerView.setVisibility(View.GONE);
                    }

                    int id = fixedCategory2.id;
                    // The listener receives this category's layout choice, id, owning adapter and
                    // name.
                    ItemClickListener2 listener = new ItemClickListener2(type, id, owner, name);
                    recyclerHolder.itemView.setOnClickListener(listener);
                } else {
                    Category fixedCategory = (Category) fixedItem.get(i);
                    ButtonViewHolder buttonViewHolder = (ButtonViewHolder) holder;
                    Intrinsics.checkNotNull(fixedCategory);
                    IconRowBinding iconRowBinding = buttonViewHolder.binding;
                    TextView titleText = iconRowBinding.titleText;
                    AppCompatImageView imageView2 = iconRowBinding.iconImage;

                    String name = fixedCategory.name;
                    if (name != null) {
                        titleText.setText(name);
                    }

                    MultiTypeAdapter owner = buttonViewHolder.owner;
                    String code = fixedCategory.code;
                    if (code != null) {
                        Glide.with(owner.context).load(code).into(imageView2);
                    }

                    int id = fixedCategory.id;
                    // Icon rows pass only the adapter, id and name to ViewClickListener; there is
                    // no nested list or layout choice.
                    ViewClickListener var50 = new ViewClickListener(owner, id, name);
                    buttonViewHolder.itemView.setOnClickListener(var50);
                }
                return;

            case 6:
                // Type 0, a subcategory with total 0, binds the icon-only row; any other total
                // binds the title-and-image row.
                if (holder.getItemViewType() == 0) {
                    final Category fixedCategory1 = (Category) fixedItem.get(i);
                    final IconViewHolder iconViewHolder = (IconViewHolder) holder;
                    Intrinsics.checkNotNull(fixedCategory1);
                    final AppCompatImageView iconView = iconViewHolder.iconView;
                    MultiTypeAdapter owner = iconViewHolder.owner;

                    String code = fixedCategory1.code;
                    if (code != null) {
                        ((RequestBuilder) Glide.with(owner.context).load(code).dontAnimate()).into(iconView);
                    } else {
                        // Without a code the icon shows a packaged fallback drawable, which also
                        // replaces any image left from a previous bind; dontAnimate above stops
                        // Glide's transition on the loaded image.
                        iconView.setImageResource(2131689478);
                    }

                    int id = fixedCategory1.id;
                    String name = fixedCategory1.name;
                    // The second argument 0 marks the icon-only row; the title-and-image row below
                    // passes 1.
                    OwnerClickListener var39 = new OwnerClickListener(id, 0, owner, name);
                    iconViewHolder.itemView.setOnClickListener(var39);
                } else {
                    final Category fixedCategory = (Category) fixedItem.get(i);
                    final TextImageHolder textImageHolder = (TextImageHolder) holder;
                    Intrinsics.checkNotNull(fixedCategory);

                    final TextView var52 = textImageHolder.titleView;
                    String var199P = fixedCategory.name;
                    // A null or empty name hides the title and any other shows it, so the
                    // visibility is set on every bind.
                    if (var199P != null && !var199P.equals("")) {
                        var52.setText(var199P);
                        var52.setVisibility(View.VISIBLE);
                    } else {
                        var52.setVisibility(View.GONE);
                    }

                    final AppCompatImageView imageView2 = textImageHolder.imageView;
                    MultiTypeAdapter owner = textImageHolder.owner;
                    String code = fixedCategory.code;
                    if (code != null) {
                        ((RequestBuilder) Glide.with(owner.context).load(code).dontAnimate()).into(imageView2);
                    } else {
                        imageView2.setImageResource(2131689478);
                    }

                    int id = fixedCategory.id;
                    OwnerClickListener var39 = new OwnerClickListener(id, 1, owner, var199P);
                    textImageHolder.itemView.setOnClickListener(var39);
                }
                return;

            default:
                // Type 1 is the footer in the last position; every earlier row is a
                // ProductListing.
                if (holder.getItemViewType() == 1) {
                    SimpleRowHolder swipeDeleteFunction = (SimpleRowHolder) holder;

                    String headerTitle = AppConstants.headerTitle;
                    // The static header title and subtitle fill the footer only when non-empty;
                    // otherwise its texts keep their current value.
                    if (headerTitle != null && !headerTitle.equals("")) {
                        String title = AppConstants.headerTitle;
                        swipeDeleteFunction.firstText.setText(title);
                    }

                    String headerSubtitle = AppConstants.headerSubtitle;
                    if (headerSubtitle != null && !headerSubtitle.equals("")) {
                        String title2 = AppConstants.headerSubtitle;
                        swipeDeleteFunction.secondText.setText(title2);
                    }

                    // presenter is the owning adapter, so the loop below reads the whole product
                    // list, not only this footer's element.
                    final MultiTypeAdapter multiTypeAdapter = swipeDeleteFunction.presenter;
                    // The last item is this footer, so only the rows before it are checked.
                    int lastIndex = multiTypeAdapter.items.size() - 1;
                    boolean hasUnselected = false;
                    // The bound is exclusive, so the footer's own element is never cast to
                    // ProductListing. Example: sequences 1, 0, 1 before the footer set
                    // hasUnselected; all 1 leaves it false; with only the footer the loop does not
                    // run and it stays false.
                    for (int index0 = 0; index0 < lastIndex; index0++) {
                        if (((ProductListing) multiTypeAdapter.items.get(index0)).sequence == 0) {
                            hasUnselected = true;
                        }
                    }

                    final Context context = multiTypeAdapter.context;
                    View totalText = swipeDeleteFunction.dividerBottom;
                    View exitText = swipeDeleteFunction.dividerTop;
                    // Any row with sequence 0 gives the top divider the primary tint and hides the
                    // bottom one; otherwise the link colour is used and the bottom view is shown.
                    if (hasUnselected) {
                        exitText.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.tint_primary)));
                        totalText.setVisibility(View.GONE);
                    } else {
                        exitText.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.link_color)));
                        totalText.setVisibility(View.VISIBLE);
                    }

                    // Code 14 dispatch on the footer row.
                    ClickListenerDispatcher itemView = new ClickListenerDispatcher(14, multiTypeAdapter);
                    swipeDeleteFunction.itemView.setOnClickListener(itemView);
                } else {
                    final ProductRowHolder productRowHolder = (ProductRowHolder) holder;
                    // Product rows are ProductListing; title, firm and sku are compared against
                    // the literal "null" as well as the empty string.
                    ProductListing product = (ProductListing) fixedItem.get(i);
                    Intrinsics.checkNotNullParameter(product, "item");

                    String title = product.title;
                    // Title and firm are written only when neither "null" nor empty; otherwise the
                    // view keeps its previous text.
                    if (!Intrinsics.areEqual(title, "null") && !Intrinsics.areEqual(title, "")) {
                        productRowHolder.titleView.setText(title);
                    }

                    String imageUrl = product.imageUrl;
                    MultiTypeAdapter owner = productRowHolder.owner;
                    // centerCrop fills the image view and dontAnimate skips the transition; a
                    // missing URL leaves the previous image in place.
                    if (imageUrl != null && !imageUrl.equals("null") && !imageUrl.equals("")) {
                        ((RequestBuilder) ((RequestBuilder) Glide.with(owner.context).load(imageUrl).centerCrop()).dontAnimate())
                                .into(productRowHolder.imageView);
                    }

                    String firm = product.firm;
                    if (!Intrinsics.areEqual(firm, "null") && !Intrinsics.areEqual(firm, "")) {
                        productRowHolder.firmView.setText(firm);
                    }

                    double subtitle = product.price;
                    // oldPriceView is cleared on every bind, so a row without a discount never
                    // keeps an old price; priceView itself is only written for a non-zero price.
                    productRowHolder.oldPriceView.setText("");
                    if (subtitle != 0.0) {
                        // The price goes to formatPrice as its Java text, so 120.0 is passed as
                        // "120.0".
                        String productText = AppUtils.formatPrice(String.valueOf(subtitle), true);
                        TextView priceView = productRowHolder.priceView;
                        priceView.setText(productText);
                        // A sku that is null, "null", empty or not a number shows no old price. A
                        // non-zero sku goes into oldPriceView and the regular price is restyled below.
                        if (!Intrinsics.areEqual(product.sku, "null") && !Intrinsics.areEqual(product.sku, "") && parseSku(product.sku) != 0.0) {
                            String skuPriceText = AppUtils.formatPrice(product.sku, true);
                            TextView oldPriceView = productRowHolder.oldPriceView;
                            oldPriceView.setText(skuPriceText);
                            oldPriceView.setTextColor(ContextCompat.getColor(owner.context, R.color.accent_text));
                            // The regular price is shown struck through, smaller and greyed.
                            final SpannableString itemPriceSpan = new SpannableString(productText);
                            // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, and all three spans
                            // cover the whole formatted price. Example: price 120.0 with sku
                            // "99.5" shows the formatted sku in the accent colour and the
                            // formatted 120.0 struck through at three quarters size in the
                            // highlight colour.
                            itemPriceSpan.setSpan(new StrikethroughSpan(), 0, productText.length(), 33);
                            itemPriceSpan.setSpan(new RelativeSizeSpan(0.75F), 0, productText.length(), 33);
                            int strikeColor = ContextCompat.getColor(owner.context, R.color.highlight_text);
                            itemPriceSpan.setSpan(new ForegroundColorSpan(strikeColor), 0, productText.length(), 33);
                            priceView.setText(itemPriceSpan);
                        }
                    }

                    int sequence = product.sequence;
                    View itemTotalSpan = productRowHolder.itemTotalSpan;
                    View topDivider = productRowHolder.topDivider;
                    // sequence 1 marks a selected row, with a link-colour divider and the total
                    // view shown; any other value uses the primary tint and hides it. The footer
                    // counts rows with sequence 0 to style itself.
                    if (sequence == 1) {
                        topDivider.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(owner.context, R.color.link_color)));
                        itemTotalSpan.setVisibility(View.VISIBLE);
                    } else {
                        topDivider.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(owner.context, R.color.tint_primary)));
                        itemTotalSpan.setVisibility(View.GONE);
                    }

                    // The listener captures the position i given to this bind, not a position
                    // looked up when the row is tapped.
                    final SelectionToggleListener next = new SelectionToggleListener(owner, i);
                    productRowHolder.itemView.setOnClickListener(next);
                }
                return;
        }
    }

    /**
     * Turns the sku into a number for the non-zero test in the product row; null, or text that
     * Double.parseDouble rejects, gives 0.0, which the caller treats as no old price. Example:
     * "99.5" gives 99.5 and "abc" gives 0.0.
     */
    private static double parseSku(String sku) {
        try {
            return Double.parseDouble(sku);
        } catch (NumberFormatException | NullPointerException e) {
            return 0.0;
        }
    }
}
