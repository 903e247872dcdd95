/*
 * Drives a RecyclerView list in one of seven display modes, chosen by the constructor that builds
 * the adapter and fixed in viewType: discount kit blocks, drugstores, gift products, personal data
 * rows, personal data groups, filter property values and product slider cards. The modes share the
 * untyped query, context and selection fields, whose runtime type depends on the mode, so the
 * casts in each branch must match what that mode's constructor stored. onCreateViewHolder inflates
 * the mode's layout, checks that its required child views exist and wraps them in a binding and
 * holder. onBindViewHolder then fills that holder from the item at the position and attaches click
 * listeners. Gift selection changes go through setSelectedGift, which notifies rows with a payload
 * that the three-argument bind routes to a lighter refresh.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import app.model.DrugstoreItem;
import app.model.Product;

import app.helpers.AppUtilsKt;
import androidx.viewbinding.ViewBindings;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.obnerix.android.R;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import com.bumptech.glide.Glide;
import kotlin.text.StringsKt;
import androidx.core.content.ContextCompat;

/**
 * The adapter's own viewType field is separate from RecyclerView's per-row view type. Only mode 3
 * reports more than one row type. The other modes pick their layout purely from the mode.
 */
public final class SectionAdapter extends RecyclerView.Adapter {

    /**
     * Mode selector, set once by each constructor: 0 discount kits, 1 drugstores, 2 gift items, 3
     * personal data rows, 4 personal data groups, 5 filter property values, 6 product cards. Every
     * switch in the class branches on it. Values without their own case land in the default
     * branches, which build and bind product slider cards.
     */
    public final int viewType;
    /**
     * Backing list. The element type depends on the mode (DiscountBlock, Drugstore, GiftItem,
     * Event, ProfileSection, TextPair or Product), and the bind branches cast elements without
     * checking. Modes other than 2 and 4 also cast the list itself to ArrayList when reading it.
     */
    public List items;
    /**
     * Per-mode extra value: mode 0 a KitClickListener, mode 1 the selected drugstore id as a
     * String, mode 2 a FragmentManager, mode 3 a SharedHandler, mode 4 a ResultCallback2, mode 5
     * the filter key compared against selected filters (it starts as an empty string), mode 6 an
     * OfferItemListener.
     */
    public Object query;
    /**
     * Holds a Context in modes 0, 1, 3, 4, 5 and 6, and is cast to Context for inflation, colors
     * and strings. In mode 2 it holds a ValueHolder instead, which is why the gift branch of
     * onCreateViewHolder inflates from the parent's context.
     */
    public final Object context;
    /**
     * Per-mode extra value, null unless the constructor sets it: mode 0 a ProductFragment, mode 1
     * a ValueHolder, modes 3 and 4 a FragmentActivity, mode 5 a copy of the initial item list,
     * mode 6 a FragmentManager. In mode 2, setSelectedGift uses it as the currently selected gift
     * id (an Integer), starting from null.
     */
    public Object selection;

    /**
     * Mode 1 (drugstore choice): str is the id of the selected drugstore. Binding compares it as
     * text with String.valueOf(item.id), and valueHolder goes into selection.
     */
    public SectionAdapter(ArrayList items, String str, ValueHolder valueHolder, Context context) {
        this.viewType = 1;
        this.items = items;
        this.query = str;
        this.selection = valueHolder;
        this.context = context;
    }

    /**
     * Mode 2 (gift products): selection is left null here, so no gift counts as chosen until
     * setSelectedGift is called. The ValueHolder is stored in context rather than a Context.
     */
    public SectionAdapter(ArrayList items, androidx.fragment.app.FragmentManager fragmentHost, ValueHolder valueHolder) {
        this.viewType = 2;
        this.items = items;
        this.query = fragmentHost;
        this.context = valueHolder;
    }

    /**
     * Mode 3 (personal data rows).
     * Built by a mode 4 group row (ListViewHolder) around that group adapter; a row's click goes to
     * the group adapter's ResultCallback2 (ActionClickListener kind 1).
     */
    public SectionAdapter(ArrayList items, SharedHandler listener, Context context, FragmentActivity activity) {
        this.viewType = 3;
        this.items = items;
        // context must be a real Context: both row layouts of this mode inflate from it, and the
        // placeholder text for empty values is read from it through the owning adapter.
        this.query = listener;
        this.context = context;
        this.selection = activity;
    }

    /**
     * Mode 0 (discount kits): stores confirmAction in query and productFragment in selection, and
     * keeps context for inflating the kit block layout.
     */
    public SectionAdapter(ArrayList items, KitClickListener confirmAction, FragmentActivity host, Context context, FragmentManager fragmentHost, ProductFragment productFragment) {
        this.viewType = 0;
        this.items = items;
        this.query = confirmAction;
        this.context = context;
        this.selection = productFragment;
    }

    /**
     * Mode 5 (filter property values): query starts as an empty string. Until it changes, a row
     * binds as checked only if some selected filter's key is itself empty.
     */
    public SectionAdapter(ArrayList items, FilterPropertyCallback callback, Context context) {
        this.viewType = 5;
        this.query = "";
        this.items = items;
        this.context = context;
        // selection receives a separate ArrayList holding the same elements. Adding to or removing
        // from items later leaves this snapshot's membership unchanged.
        this.selection = new ArrayList((ArrayList) this.items);
    }

    /**
     * Mode 4 (personal data groups): each row shows a ProfileSection title above a nested list of
     * that section's items.
     */
    public SectionAdapter(ArrayList sections, ResultCallback2 onSelect, Context context, FragmentActivity emptyView) {
        this.viewType = 4;
        // getClass() here works as a null check: a null list throws NullPointerException at
        // construction rather than at the first bind.
        sections.getClass();
        this.items = sections;
        this.query = onSelect;
        this.context = context;
        this.selection = emptyView;
    }

    /**
     * Mode 6 (product cards): it has no case of its own and is handled by the default branch of
     * each switch.
     */
    public SectionAdapter(ArrayList items, OfferItemListener listener, Context context, FragmentManager store) {
        this.viewType = 6;
        // Same null check on the list as in the mode 4 constructor.
        items.getClass();
        this.items = items;
        this.query = listener;
        this.context = context;
        this.selection = store;
    }

    @Override
    public int getItemViewType(int position) {
        switch (this.viewType) {
            case 3:
                // Example: keys ["editPhone", "switch"] give row types 1 and 2, so position 1 gets
                // a SwitchHolder and position 0 a PersonalDataHolder.
                return Intrinsics.areEqual(((Event) ((ArrayList) this.items).get(position)).key, "switch") ? 2 : 1;
            default:
                return super.getItemViewType(position);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List list) {
        switch (this.viewType) {
            case 2: {
                GiftProductHolder giftHolder = (GiftProductHolder) holder;
                // Null check on the payload list before contains is called.
                list.getClass();
                if (list.contains("gift_selection")) {
                    giftHolder.bindSelection((GiftItem) this.items.get(position));
                    break;
                } else {
                    giftHolder.bind((GiftItem) this.items.get(position));
                    break;
                }
            }
            default:
                // Other modes ignore payloads. The RecyclerView base implementation forwards to
                // the two-argument onBindViewHolder below.
                super.onBindViewHolder(holder, position, list);
                break;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate;
        int i;
        switch (this.viewType) {
            case 0:
                Context c = (Context) this.context;
                // context is cast to Context here, so mode 0 relies on the constructor having
                // received a real Context.
                inflate = LayoutInflater.from(c).inflate(R.layout.template_discount_kit_block, parent, false);
                // i2 tracks the id of the view currently being looked up. It is updated before
                // each findChildViewById so that the failure log names the view that was actually
                // missing.
                int i2 = R.id.kit_add_button;
                Button kitAdd = (Button) ViewBindings.findChildViewById(inflate, R.id.kit_add_button);
                if (kitAdd != null) {
                    i2 = R.id.kit_discount_label;
                    TextView kitDiscountLabel = (TextView) ViewBindings.findChildViewById(inflate, R.id.kit_discount_label);
                    if (kitDiscountLabel != null) {
                        i2 = R.id.kit_items_slider;
                        ViewPager2 kitItemsSlider = (ViewPager2) ViewBindings.findChildViewById(inflate, R.id.kit_items_slider);
                        if (kitItemsSlider != null) {
                            i2 = R.id.kit_items_slider_dots;
                            TabLayout kitItemsSliderDots = (TabLayout) ViewBindings.findChildViewById(inflate, R.id.kit_items_slider_dots);
                            if (kitItemsSliderDots != null) {
                                i2 = R.id.kit_multiple;
                                RecyclerView kitMultiple = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.kit_multiple);
                                if (kitMultiple != null) {
                                    i2 = R.id.kit_price;
                                    TextView kitPrice = (TextView) ViewBindings.findChildViewById(inflate, R.id.kit_price);
                                    if (kitPrice != null) {
                                        i2 = R.id.kit_price_wrapper;
                                        LinearLayoutCompat kitPriceWrapper = (LinearLayoutCompat) ViewBindings.findChildViewById(inflate, R.id.kit_price_wrapper);
                                        if (kitPriceWrapper != null) {
                                            i2 = R.id.kit_sale_price;
                                            TextView kitSalePrice = (TextView) ViewBindings.findChildViewById(inflate, R.id.kit_sale_price);
                                            if (kitSalePrice != null) {
                                                // The layout root is cast to LinearLayoutCompat, so
                                                // the kit block layout's root has to be of that
                                                // type.
                                                BannerViewBinding bannerViewBinding = new BannerViewBinding((LinearLayoutCompat) inflate, kitAdd, kitDiscountLabel, kitItemsSlider, kitItemsSliderDots, kitPrice, kitSalePrice, 20);
                                                return new DiscountKitHolder(this, bannerViewBinding);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a required view is missing; i carries the id of the failed
                // lookup to the logging tail.
                i = i2;
                break;

            case 1:
                Context context = (Context) this.context;
                // Drugstore row: address, check mark, divider and delivery indicator are required,
                // and the root is cast to LinearLayoutCompat.
                inflate = LayoutInflater.from(context).inflate(R.layout.template_change_drugstore_item, parent, false);
                int i3 = R.id.drugstore_address;
                TextView drugstoreAddress = (TextView) ViewBindings.findChildViewById(inflate, R.id.drugstore_address);
                if (drugstoreAddress != null) {
                    i3 = R.id.drugstore_checked;
                    AppCompatImageView drugstoreChecked = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.drugstore_checked);
                    if (drugstoreChecked != null) {
                        i3 = R.id.drugstore_divider;
                        View drugstoreDivider = ViewBindings.findChildViewById(inflate, R.id.drugstore_divider);
                        if (drugstoreDivider != null) {
                            i3 = R.id.drugstore_yandex_delivery;
                            TextView drugstoreYandexDelivery = (TextView) ViewBindings.findChildViewById(inflate, R.id.drugstore_yandex_delivery);
                            if (drugstoreYandexDelivery != null) {
                                InputField inputField = new InputField((LinearLayoutCompat) inflate, drugstoreAddress, drugstoreChecked, drugstoreDivider, drugstoreYandexDelivery);
                                return new DrugstoreHolder(this, inputField);
                            }
                        }
                    }
                }
                i = i3;
                break;
            case 2:
                // Inflates from the parent's context because this.context holds a ValueHolder in
                // mode 2, not a Context.
                inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.template_gift_page_item, parent, false);
                int i4 = R.id.gift_product_choose;
                Button giftProductChoose = (Button) ViewBindings.findChildViewById(inflate, R.id.gift_product_choose);
                if (giftProductChoose != null) {
                    i4 = R.id.gift_product_choose_wrapper;
                    ConstraintLayout giftProductChooseWrapper = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.gift_product_choose_wrapper);
                    if (giftProductChooseWrapper != null) {
                        i4 = R.id.gift_product_chosen_icon;
                        AppCompatImageView giftProductChosenIcon = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.gift_product_chosen_icon);
                        if (giftProductChosenIcon != null) {
                            i4 = R.id.gift_product_firm;
                            TextView giftProductFirm = (TextView) ViewBindings.findChildViewById(inflate, R.id.gift_product_firm);
                            if (giftProductFirm != null) {
                                i4 = R.id.gift_product_image;
                                AppCompatImageView giftProductImage = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.gift_product_image);
                                if (giftProductImage != null) {
                                    i4 = R.id.gift_product_image_wrapper;
                                    ConstraintLayout giftProductImageWrapper = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.gift_product_image_wrapper);
                                    if (giftProductImageWrapper != null) {
                                        i4 = R.id.gift_product_label;
                                        TextView giftProductLabel = (TextView) ViewBindings.findChildViewById(inflate, R.id.gift_product_label);
                                        if (giftProductLabel != null) {
                                            i4 = R.id.gift_product_name;
                                            TextView giftProductName = (TextView) ViewBindings.findChildViewById(inflate, R.id.gift_product_name);
                                            if (giftProductName != null) {
                                                i4 = R.id.gift_product_price;
                                                TextView giftProductPrice = (TextView) ViewBindings.findChildViewById(inflate, R.id.gift_product_price);
                                                if (giftProductPrice != null) {
                                                    i4 = R.id.gift_product_price_wrapper;
                                                    LinearLayoutCompat giftProductPriceWrapper = (LinearLayoutCompat) ViewBindings.findChildViewById(inflate, R.id.gift_product_price_wrapper);
                                                    if (giftProductPriceWrapper != null) {
                                                        i4 = R.id.gift_product_sale_price;
                                                        TextView giftProductSalePrice = (TextView) ViewBindings.findChildViewById(inflate, R.id.gift_product_sale_price);
                                                        if (giftProductSalePrice != null) {
                                                            i4 = R.id.product_ad_label;
                                                            TextView productAdLabel = (TextView) ViewBindings.findChildViewById(inflate, R.id.product_ad_label);
                                                            if (productAdLabel != null) {
                                                                i4 = R.id.product_ad_label_margin;
                                                                View productAdLabelMargin = ViewBindings.findChildViewById(inflate, R.id.product_ad_label_margin);
                                                                if (productAdLabelMargin != null) {
                                                                    i4 = R.id.product_card_loyalty;
                                                                    AppCompatImageView productCardLoyalty = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.product_card_loyalty);
                                                                    if (productCardLoyalty != null) {
                                                                        i4 = R.id.product_description_wrapper;
                                                                        LinearLayoutCompat productDescriptionWrapper = (LinearLayoutCompat) ViewBindings.findChildViewById(inflate, R.id.product_description_wrapper);
                                                                        if (productDescriptionWrapper != null) {
                                                                            i4 = R.id.product_gift_label;
                                                                            TextView productGiftLabel = (TextView) ViewBindings.findChildViewById(inflate, R.id.product_gift_label);
                                                                            if (productGiftLabel != null) {
                                                                                i4 = R.id.product_gift_message;
                                                                                TextView productGiftMessage = (TextView) ViewBindings.findChildViewById(inflate, R.id.product_gift_message);
                                                                                if (productGiftMessage != null) {
                                                                                    i4 = R.id.product_kit_label;
                                                                                    TextView productKitLabel = (TextView) ViewBindings.findChildViewById(inflate, R.id.product_kit_label);
                                                                                    if (productKitLabel != null) {
                                                                                        i4 = R.id.product_labels_wrapper;
                                                                                        FlexboxLayout productLabelsWrapper = (FlexboxLayout) ViewBindings.findChildViewById(inflate, R.id.product_labels_wrapper);
                                                                                        if (productLabelsWrapper != null) {
                                                                                            i4 = R.id.product_personal_discount_label;
                                                                                            LinearLayoutCompat productPersonalDiscountLabel = (LinearLayoutCompat) ViewBindings.findChildViewById(inflate, R.id.product_personal_discount_label);
                                                                                            if (productPersonalDiscountLabel != null) {
                                                                                                i4 = R.id.product_sale_title;
                                                                                                TextView productSaleTitle = (TextView) ViewBindings.findChildViewById(inflate, R.id.product_sale_title);
                                                                                                if (productSaleTitle != null) {
                                                                                                    CheckRegistrationBinding checkRegistrationBinding = new CheckRegistrationBinding((ConstraintLayout) inflate, giftProductChoose, giftProductChosenIcon, giftProductFirm, giftProductImage, giftProductLabel, giftProductName, giftProductPrice, giftProductSalePrice, productAdLabel, productAdLabelMargin, productCardLoyalty, productGiftLabel, productGiftMessage, productKitLabel, productPersonalDiscountLabel, productSaleTitle);
                                                                                                    // The gift holder keeps this adapter alongside the
                                                                                                    // binding. Both bind paths in mode 2 go through this
                                                                                                    // holder type.
                                                                                                    return new GiftProductHolder(this, checkRegistrationBinding);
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
                i = i4;
                break;
            case 3:
                Context c2 = (Context) this.context;
                // Uses the row type passed in, which comes from getItemViewType, not the adapter
                // mode. A value of 2 builds a switch row; any other value builds a data row with
                // label, value, arrow and warning icon.
                if (viewType == 2) {
                    inflate = LayoutInflater.from(c2).inflate(R.layout.template_personal_switch, parent, false);
                    int i5 = R.id.item_divider;
                    View itemDivider = ViewBindings.findChildViewById(inflate, R.id.item_divider);
                    if (itemDivider != null) {
                        i5 = R.id.item_switch;
                        AppCompatImageView itemSwitch = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.item_switch);
                        if (itemSwitch != null) {
                            i5 = R.id.item_title;
                            TextView itemTitle = (TextView) ViewBindings.findChildViewById(inflate, R.id.item_title);
                            if (itemTitle != null) {
                                ViewBindingHolder viewBindingHolder = new ViewBindingHolder((LinearLayoutCompat) inflate, itemDivider, itemSwitch, itemTitle);
                                return new SwitchHolder(this, viewBindingHolder);
                            }
                        }
                    }
                    i = i5;
                    break;
                } else {
                    // Non-switch personal data row: arrow, divider, label, value and warning views
                    // are required.
                    inflate = LayoutInflater.from(c2).inflate(R.layout.template_personal_data, parent, false);
                    int i6 = R.id.item_arrow;
                    AppCompatImageView itemArrow = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.item_arrow);
                    if (itemArrow != null) {
                        i6 = R.id.item_divider;
                        View itemDivider = ViewBindings.findChildViewById(inflate, R.id.item_divider);
                        if (itemDivider != null) {
                            i6 = R.id.item_label;
                            TextView itemLabel = (TextView) ViewBindings.findChildViewById(inflate, R.id.item_label);
                            if (itemLabel != null) {
                                i6 = R.id.item_value;
                                TextView itemValue = (TextView) ViewBindings.findChildViewById(inflate, R.id.item_value);
                                if (itemValue != null) {
                                    i6 = R.id.item_warning;
                                    AppCompatImageView itemWarning = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.item_warning);
                                    if (itemWarning != null) {
                                        LoyaltyBinding loyaltyBinding = new LoyaltyBinding((LinearLayoutCompat) inflate, itemArrow, itemDivider, itemLabel, itemValue, itemWarning);
                                        return new PersonalDataHolder(this, loyaltyBinding);
                                    }
                                }
                            }
                        }
                    }
                    i = i6;
                    break;
                }
            case 4:
                Context context2 = (Context) this.context;
                // Group row: a nested RecyclerView for the section's items plus a title view.
                inflate = LayoutInflater.from(context2).inflate(R.layout.template_personal_group, parent, false);
                int i7 = R.id.personal_data_items;
                RecyclerView personalDataItems = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.personal_data_items);
                if (personalDataItems != null) {
                    i7 = R.id.personal_title;
                    TextView personalTitle = (TextView) ViewBindings.findChildViewById(inflate, R.id.personal_title);
                    if (personalTitle != null) {
                        NotificationViews notificationViews = new NotificationViews((LinearLayoutCompat) inflate, personalDataItems, personalTitle);
                        return new ListViewHolder(this, notificationViews);
                    }
                }
                i = i7;
                break;
            case 5:
                // Filter value row: check mark, divider and title. It reuses ViewBindingHolder,
                // which the mode 3 switch row also uses, with different views in each slot.
                inflate = LayoutInflater.from((Context) this.context).inflate(R.layout.template_filter_property_item, parent, false);
                int i8 = R.id.modal_filter_property_item_check;
                AppCompatImageView modalFilterPropertyItemCheck = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.modal_filter_property_item_check);
                if (modalFilterPropertyItemCheck != null) {
                    i8 = R.id.modal_filter_property_item_divider;
                    View modalFilterPropertyItemDivider = ViewBindings.findChildViewById(inflate, R.id.modal_filter_property_item_divider);
                    if (modalFilterPropertyItemDivider != null) {
                        i8 = R.id.modal_filter_property_item_title;
                        TextView modalFilterPropertyItemTitle = (TextView) ViewBindings.findChildViewById(inflate, R.id.modal_filter_property_item_title);
                        if (modalFilterPropertyItemTitle != null) {
                            ViewBindingHolder viewBindingHolder = new ViewBindingHolder((LinearLayoutCompat) inflate, modalFilterPropertyItemCheck, modalFilterPropertyItemDivider, modalFilterPropertyItemTitle);
                            return new FilterPropertyHolder(this, viewBindingHolder);
                        }
                    }
                }
                i = i8;
                break;
            default:
                Context c3 = (Context) this.context;
                // Default branch, for mode 6 and any other unmatched mode value: the product
                // slider card, with a long chain of required child views.
                inflate = LayoutInflater.from(c3).inflate(R.layout.template_product_slider, parent, false);
                int i9 = R.id.product_ad_label;
                TextView productAdLabel = (TextView) ViewBindings.findChildViewById(inflate, R.id.product_ad_label);
                if (productAdLabel != null) {
                    i9 = R.id.product_ad_label_margin;
                    View productAdLabelMargin = ViewBindings.findChildViewById(inflate, R.id.product_ad_label_margin);
                    if (productAdLabelMargin != null) {
                        i9 = R.id.product_card_loyalty;
                        AppCompatImageView productCardLoyalty = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.product_card_loyalty);
                        if (productCardLoyalty != null) {
                            i9 = R.id.product_cart_button;
                            AppCompatImageView productCartButton = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.product_cart_button);
                            if (productCartButton != null) {
                                i9 = R.id.product_description_wrapper;
                                LinearLayoutCompat productDescriptionWrapper = (LinearLayoutCompat) ViewBindings.findChildViewById(inflate, R.id.product_description_wrapper);
                                if (productDescriptionWrapper != null) {
                                    i9 = R.id.product_extra_button;
                                    AppCompatImageView productExtraButton = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.product_extra_button);
                                    if (productExtraButton != null) {
                                        i9 = R.id.product_firm;
                                        TextView productFirm = (TextView) ViewBindings.findChildViewById(inflate, R.id.product_firm);
                                        if (productFirm != null) {
                                            i9 = R.id.product_gift_label;
                                            TextView productGiftLabel = (TextView) ViewBindings.findChildViewById(inflate, R.id.product_gift_label);
                                            if (productGiftLabel != null) {
                                                i9 = R.id.product_gift_message;
                                                TextView productGiftMessage = (TextView) ViewBindings.findChildViewById(inflate, R.id.product_gift_message);
                                                if (productGiftMessage != null) {
                                                    i9 = R.id.product_image;
                                                    AppCompatImageView productImage = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.product_image);
                                                    if (productImage != null) {
                                                        i9 = R.id.product_image_wrapper;
                                                        ConstraintLayout productImageWrapper = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.product_image_wrapper);
                                                        if (productImageWrapper != null) {
                                                            i9 = R.id.product_kit_label;
                                                            TextView productKitLabel = (TextView) ViewBindings.findChildViewById(inflate, R.id.product_kit_label);
                                                            if (productKitLabel != null) {
                                                                i9 = R.id.product_label;
                                                                TextView productLabel = (TextView) ViewBindings.findChildViewById(inflate, R.id.product_label);
                                                                if (productLabel != null) {
                                                                    i9 = R.id.product_labels_wrapper;
                                                                    FlexboxLayout productLabelsWrapper = (FlexboxLayout) ViewBindings.findChildViewById(inflate, R.id.product_labels_wrapper);
                                                                    if (productLabelsWrapper != null) {
                                                                        i9 = R.id.product_name;
                                                                        TextView productName = (TextView) ViewBindings.findChildViewById(inflate, R.id.product_name);
                                                                        if (productName != null) {
                                                                            i9 = R.id.product_personal_discount_label;
                                                                            LinearLayoutCompat productPersonalDiscountLabel = (LinearLayoutCompat) ViewBindings.findChildViewById(inflate, R.id.product_personal_discount_label);
                                                                            if (productPersonalDiscountLabel != null) {
                                                                                i9 = R.id.product_price;
                                                                                TextView productPrice = (TextView) ViewBindings.findChildViewById(inflate, R.id.product_price);
                                                                                if (productPrice != null) {
                                                                                    i9 = R.id.product_rating_bar;
                                                                                    AppCompatRatingBar productRatingBar = (AppCompatRatingBar) ViewBindings.findChildViewById(inflate, R.id.product_rating_bar);
                                                                                    if (productRatingBar != null) {
                                                                                        i9 = R.id.product_sale_price;
                                                                                        TextView productSalePrice = (TextView) ViewBindings.findChildViewById(inflate, R.id.product_sale_price);
                                                                                        if (productSalePrice != null) {
                                                                                            i9 = R.id.product_sale_title;
                                                                                            TextView productSaleTitle = (TextView) ViewBindings.findChildViewById(inflate, R.id.product_sale_title);
                                                                                            if (productSaleTitle != null) {
                                                                                                AuthViewHolder authViewHolder = new AuthViewHolder((ConstraintLayout) inflate, productAdLabel, productAdLabelMargin, productCardLoyalty, productCartButton, productExtraButton, productFirm, productGiftLabel, productGiftMessage, productImage, productKitLabel, productLabel, productName, productPersonalDiscountLabel, productPrice, productRatingBar, productSalePrice, productSaleTitle);
                                                                                                return new ProductSliderHolder(this, authViewHolder);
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
                i = i9;
                break;
        }
        // Shared failure tail. getResourceName turns the id of the missing view into its resource
        // name for the log, and null is returned instead of a holder.
        String resourceName = inflate.getResources().getResourceName(i);
        Log.e("ObnerixError", "Missing required view with ID: ".concat(resourceName));
        return null;
    }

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
                return this.items.size();
            case 5:
                return ((ArrayList) this.items).size();
            default:
                return ((ArrayList) this.items).size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        int kind = this.viewType;
        // Shared empty-string sentinel: text fields equal to it are treated like null and hide
        // their view.
        String emptyText = "";
        switch (kind) {
            case 0: {
                DiscountKitHolder kitHolder = (DiscountKitHolder) holder;
                Object entry = ((ArrayList) this.items).get(i);
                // getClass() is a null check: a null entry throws here, before any view is
                // touched.
                entry.getClass();
                DiscountBlock block = (DiscountBlock) entry;
                TextView saleKitText = kitHolder.salePriceView;
                TextView discountBlock = kitHolder.discountLabel;
                int kitID = block.id;
                String price = block.oldPrice;
                String salePrice = block.price;
                String discountInfo = block.labelDiscount;
                String discountColor = block.labelDiscountColor;
                ArrayList products = block.products;
                TextView priceText = kitHolder.priceView;
                // Old kit price: shown formatted, with an extra paint flag OR-ed into the existing
                // ones, or hidden when oldPrice is null.
                if (price != null) {
                    priceText.setText(AppUtilsKt.formatPrice(price, true));
                    priceText.setPaintFlags(priceText.getPaintFlags() | 16);
                    priceText.setVisibility(View.VISIBLE);
                } else {
                    priceText.setVisibility(View.GONE);
                }
                // Sale price is shown only when present. When it is absent the view is hidden but
                // keeps the text from its previous bind.
                if (salePrice != null) {
                    saleKitText.setText(AppUtilsKt.formatPrice(salePrice, true));
                    saleKitText.setVisibility(View.VISIBLE);
                } else {
                    saleKitText.setVisibility(View.GONE);
                }
                // Discount label text is shown only when non-null and non-empty; otherwise the
                // label is hidden.
                if ((discountInfo == null) || discountInfo.equals(emptyText)) {
                    discountBlock.setVisibility(View.GONE);
                } else {
                    discountBlock.setText(discountInfo);
                    discountBlock.setVisibility(View.VISIBLE);
                }
                if ((discountInfo == null) || discountInfo.equals(emptyText)) {
                    discountBlock.setVisibility(View.GONE);
                } else {
                    discountBlock.setText(discountInfo);
                    discountBlock.setVisibility(View.VISIBLE);
                }
                // A tint is applied only for a non-empty color string. Color.parseColor throws
                // IllegalArgumentException for text it can't parse, such as "redish"; that is
                // caught and logged, and the label's current tint stays in place.
                if ((discountColor != null) && (!discountColor.equals(emptyText))) {
                    try {
                        discountBlock.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(discountColor)));
                    } catch (Exception e) {
                        Log.i("ObnerixError", discountColor.concat(" is not a color"));
                    }
                }
                // true as soon as any product of the kit carries a non-empty label
                boolean hasKitItemLabel = false;
                // Example: labels [null, "", "-10%"] set the flag on the third product and stop
                // the loop. A null or empty products list leaves the flag false.
                if (products != null && (!products.isEmpty())) {
                    for (Iterator iterator = products.iterator(); iterator.hasNext(); ) {
                        String kitLabel = ((DiscountProduct) iterator.next()).label;
                        if (kitLabel != null && kitLabel.length() != 0) {
                            hasKitItemLabel = true;
                            break;
                        }
                    }
                }
                KitItemsAdapter kitItemsAdapter = kitHolder.itemsAdapter;
                // Null check on products. The loop above tolerated a null list, but a null list
                // fails at this point.
                products.getClass();
                // The holder's nested kit adapter gets the product list, the kit id and the label
                // flag. It is redrawn in full because a recycled block may previously have shown a
                // completely different kit.
                kitItemsAdapter.items = products;
                kitItemsAdapter.discountKitId = kitID;
                kitItemsAdapter.withLabel = hasKitItemLabel;
                kitItemsAdapter.notifyDataSetChanged();
                // The slider shows when there is at least one product, and the dot indicator only
                // with two or more. For example, a single product gives a slider without dots.
                kitHolder.itemsSlider.setVisibility(!products.isEmpty() ? View.VISIBLE : View.GONE);
                kitHolder.sliderDots.setVisibility(products.size() > 1 ? View.VISIBLE : View.GONE);
                View view = kitHolder.addButton;
                // The add button's listener carries the adapter and the kit id, so a click acts on
                // this kit without looking the position up later.
                view.setOnClickListener(new KitClickListener(kitHolder.adapter, kitID, 0));
                break;
            }
            case 1: {
                DrugstoreHolder drugstoreHolder = (DrugstoreHolder) holder;
                Object entry = ((ArrayList) this.items).get(i);
                entry.getClass();
                Drugstore item = (Drugstore) entry;
                SectionAdapter owner = drugstoreHolder.adapter;
                // In mode 1, query holds the selected drugstore id as a String.
                String selectedDrugstore = (String) owner.query;
                InputField binding = drugstoreHolder.binding;
                TextView drugstoreAddress = (TextView) binding.addressView;
                String address = item.address;
                // Address parts separated by ";" are joined with ", ", so "City;Main St 1" becomes
                // "City, Main St 1". A null address shows as empty text.
                drugstoreAddress.setText(address != null ? address.replace(";", ", ") : emptyText);
                TextView drugstoreYandexDelivery = (TextView) binding.deliveryView;
                // The delivery indicator follows the drugstore's yandexDelivery flag.
                drugstoreYandexDelivery.setVisibility(item.yandexDelivery ? View.VISIBLE : View.GONE);
                AppCompatImageView drugstoreChecked = (AppCompatImageView) binding.checkedView;
                // The check mark shows only when a selection exists and matches this drugstore's
                // id as text. Query "42" with id 42 shows it; a null or empty query hides it on
                // every row.
                drugstoreChecked.setVisibility(((selectedDrugstore == null) || selectedDrugstore.length() == 0) || (!Intrinsics.areEqual(String.valueOf(item.id), selectedDrugstore)) ? View.GONE : View.VISIBLE);
                ((View) binding.dividerView).setVisibility(drugstoreHolder.getAdapterPosition() + 1 == ((ArrayList) owner.items).size() ? View.GONE : View.VISIBLE);
                // The last row's divider (statement above) is hidden by comparing the holder's
                // adapter position plus one with the list size. The row click listener receives
                // the adapter, the kind value 14 and this drugstore.
                drugstoreHolder.itemView.setOnClickListener(new ActionClickListener2(owner, 14, item));
                break;
            }
            // Full gift bind; the selection-only refresh goes through the payload overload
            // instead.
            case 2:
                ((GiftProductHolder) holder).bind((GiftItem) this.items.get(i));
                break;
            case 3:
                // Branches on the holder's row type, which getItemViewType derived from the Event
                // key.
                if (holder.getItemViewType() == 2) {
                    SwitchHolder switchHolder = (SwitchHolder) holder;
                    Event event = (Event) ((ArrayList) this.items).get(i);
                    // The size is read at bind time so that the last-row divider check below uses
                    // the current list length.
                    int itemsSizeNow = ((ArrayList) this.items).size();
                    AppCompatImageView switchIcon = switchHolder.switchView;
                    event.getClass();
                    TextView switchTitle = switchHolder.titleView;
                    String saleTitle = event.title;
                    // A title equal to the literal text "null" is shown as empty, the same rule
                    // the group titles in mode 4 follow.
                    switchTitle.setText(Intrinsics.areEqual(saleTitle, "null") ? emptyText : saleTitle);
                    // Only the value "1" shows the switch as on; null, "0" or any other text shows
                    // it as off.
                    if (Intrinsics.areEqual(event.value, "1")) {
                        switchIcon.setImageResource(R.drawable.switch_on);
                    } else {
                        switchIcon.setImageResource(R.drawable.switch_off);
                    }
                    SectionAdapter owner = switchHolder.adapter;
                    // The toggle click is handled by the switch icon, not the whole row. Its
                    // listener gets the event, the holder and the adapter.
                    switchIcon.setOnClickListener(new ActionClickListener3(8, event, switchHolder, owner));
                    View divider = switchHolder.dividerView;
                    // The last row's divider becomes INVISIBLE, which keeps its space. The data
                    // rows below use GONE instead.
                    if (switchHolder.getAdapterPosition() == (itemsSizeNow - 1)) {
                        divider.setVisibility(View.INVISIBLE);
                    } else {
                        divider.setVisibility(View.VISIBLE);
                    }
                } else {
                    PersonalDataHolder dataHolder = (PersonalDataHolder) holder;
                    Event event2 = (Event) ((ArrayList) this.items).get(i);
                    int itemsSizeNow2 = ((ArrayList) this.items).size();
                    SectionAdapter owner = dataHolder.adapter;
                    // warningView is held under the name divider2. It is the warning icon that
                    // appears when a value is missing.
                    View divider2 = dataHolder.warningView;
                    View itemView = dataHolder.itemView;
                    TextView value = dataHolder.valueView;
                    event2.getClass();
                    String word = event2.key;
                    TextView part1 = dataHolder.labelView;
                    String saleTitle2 = event2.title;
                    part1.setText(Intrinsics.areEqual(saleTitle2, "null") ? "" : saleTitle2);
                    // Rows keyed "editNotifications" hide the label; the empty-value case below
                    // shows their title in the value slot instead.
                    if (Intrinsics.areEqual(word, "editNotifications")) {
                        part1.setVisibility(View.GONE);
                    } else {
                        part1.setVisibility(View.VISIBLE);
                    }
                    Context valueColorContext = itemView.getContext();
                    // A value counts as missing when it is null, empty or the text "null". On an
                    // "editNotifications" row, a missing value shows the title in dark text
                    // without a warning. On any other row, it shows the placeholder string from
                    // owner.context in the normal text color and raises the warning icon.
                    if (event2.value == null || event2.value.equals("null") || Intrinsics.areEqual(event2.value, "")) {
                        if (Intrinsics.areEqual(word, "editNotifications")) {
                            value.setText(saleTitle2);
                            value.setTextColor(valueColorContext.getColor(R.color.colorTextDark));
                            divider2.setVisibility(View.GONE);
                        } else {
                            value.setText(((Context) owner.context).getString(R.string.label_empty_data));
                            value.setTextColor(valueColorContext.getColor(R.color.colorText));
                            divider2.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // A present value is shown as is, in dark text, with the warning icon
                        // hidden.
                        value.setText(event2.value);
                        value.setTextColor(valueColorContext.getColor(R.color.colorTextDark));
                        divider2.setVisibility(View.GONE);
                    }
                    View lastDivider = dataHolder.dividerView;
                    // The last row hides its bottom divider, found by comparing the adapter
                    // position with the size read above.
                    if (dataHolder.getAdapterPosition() == (itemsSizeNow2 - 1)) {
                        lastDivider.setVisibility(View.GONE);
                    } else {
                        lastDivider.setVisibility(View.VISIBLE);
                    }
                    // The arrow is reset to visible before the phone check, so a recycled row
                    // doesn't keep a hidden arrow.
                    dataHolder.arrowView.setVisibility(View.VISIBLE);
                    // Only an "editPhone" row whose confirmed flag is exactly FALSE hides the
                    // arrow; a null flag keeps it visible.
                    if (Intrinsics.areEqual(word, "editPhone")) {
                        Boolean isConfirmPhone = event2.confirmed;
                        if ((isConfirmPhone != null) && isConfirmPhone.equals(Boolean.FALSE)) {
                            dataHolder.arrowView.setVisibility(View.GONE);
                        }
                    }
                    // The row click listener receives the adapter, the kind value 1 and the event.
                    itemView.setOnClickListener(new ActionClickListener(owner, 1, event2));
                }
                break;
            case 4: {
                ListViewHolder groupHolder = (ListViewHolder) holder;
                ProfileSection section = (ProfileSection) this.items.get(i);
                SectionAdapter groupItemsAdapter = groupHolder.adapter;
                // Null check on the section before its fields are read.
                section.getClass();
                TextView personalTitle = groupHolder.titleView;
                String title = section.title;
                // The literal text "null" is shown as an empty group title.
                personalTitle.setText(!title.equals("null") ? title : emptyText);
                // The nested adapter held by the group row gets the section's items and a full
                // redraw, because a recycled group row may have shown a different section.
                groupItemsAdapter.items = section.items;
                groupItemsAdapter.notifyDataSetChanged();
                break;
            }
            case 5: {
                FilterPropertyHolder filterHolder = (FilterPropertyHolder) holder;
                Object entry = ((ArrayList) this.items).get(i);
                entry.getClass();
                // TextPair supplies the shown title as first and the value compared against
                // selected filters as second.
                TextPair item2 = (TextPair) entry;
                AppCompatImageView filterCheck = filterHolder.checkView;
                // checkedFlag records whether this row matched a selected filter. It is handed to
                // the click listener so that the click knows which state it starts from.
                GroupFlag checkedFlag = new GroupFlag();
                filterHolder.titleView.setText(item2.first);
                SectionAdapter owner = filterHolder.adapter;
                // The divider is hidden on the last row, found by comparing the holder's adapter
                // position plus one with the list size.
                filterHolder.dividerView.setVisibility(filterHolder.getAdapterPosition() + 1 == ((ArrayList) owner.items).size() ? View.GONE : View.VISIBLE);
                // Selected filters come from the static list on ChangeFilterDialog, so a row
                // reflects whatever that list holds at bind time.
                ArrayList selectedFilters = ChangeFilterDialog.selectedFilters;
                if (selectedFilters.isEmpty()) {
                    owner.setCheckStyle(false, filterCheck);
                } else {
                    Iterator it2 = selectedFilters.iterator();
                    while (true) {
                        if (it2.hasNext()) {
                            Filter filter = (Filter) it2.next();
                            // A row is checked when some selected filter has a key equal to
                            // owner.query and a value equal to the row's second text. Example:
                            // query "brand" with selected [(brand, A)] checks row ("Alpha", "A").
                            // Row ("Beta", "B") runs out of filters and is unchecked.
                            if (Intrinsics.areEqual(filter.key, (String) owner.query) && Intrinsics.areEqual(filter.value, item2.second)) {
                                checkedFlag.value = true;
                                owner.setCheckStyle(true, filterCheck);
                                break;
                            }
                        } else {
                            owner.setCheckStyle(false, filterCheck);
                            break;
                        }
                    }
                }
                // The whole row is the click target. The listener gets the flag, the adapter, the
                // holder and the item.
                filterHolder.itemView.setOnClickListener(new FilterItemClickListener(checkedFlag, owner, filterHolder, item2));
                break;
            }
            default: {
                ProductSliderHolder productHolder = (ProductSliderHolder) holder;
                View adLabelMargin = productHolder.adLabelMargin;
                AppCompatImageView favoriteButton = productHolder.favoriteButton;
                Object entry = ((ArrayList) this.items).get(i);
                entry.getClass();
                // The default branch binds Product entries, so mode 6 lists must hold Product
                // instances.
                Product item3 = (Product) entry;
                View priceSpacer = productHolder.priceSpacer;
                View adLabel = productHolder.adLabel;
                View personalDiscountLabel = productHolder.personalDiscountLabel;
                TextView giftMessageView = productHolder.giftMessage;
                TextView kitLabelView = productHolder.kitLabel;
                TextView saleTitleView = productHolder.saleTitle;
                TextView firmView = productHolder.firmView;
                TextView nameView = productHolder.nameView;
                AppCompatImageView productImage = productHolder.imageView;
                SectionAdapter owner = productHolder.adapter;
                Context context2 = (Context) owner.context;
                TextView saleLabelView = productHolder.saleLabel;
                // Label tints are reset to the holder's stored tints first, so a color parsed for
                // a previous product doesn't linger when this product has none or an invalid one.
                saleLabelView.setBackgroundTintList(productHolder.saleLabelTint);
                TextView giftLabelView = productHolder.giftLabel;
                giftLabelView.setBackgroundTintList(productHolder.giftLabelTint);
                boolean priceHidden = item3.recepture;
                String productImageLink = item3.imagePath;
                String productName = item3.name;
                String productFirm = item3.firm;
                int rating = item3.avgRating;
                Double productPrice = item3.price;
                String productSaleLabel = item3.label;
                String productSaleColor = item3.labelColor;
                String productGiftLabel = item3.labelKit;
                String productGiftColor = item3.labelKitColor;
                String productKitLabel = item3.labelGift;
                String labelPrice = item3.giftPriceString;
                String productGiftMessage = item3.messageGift;
                boolean favorite = item3.favorite;
                Integer promoId = item3.saleNumber;
                String productSaleTitle = item3.saleTitle;
                boolean loyalty = item3.segmentSale;
                String adInfo = item3.adLabelHint;
                TextView priceView = productHolder.priceView;
                // When recepture is true the price view is hidden. The spacer is hidden in both
                // branches.
                if (priceHidden) {
                    priceView.setVisibility(View.GONE);
                    priceSpacer.setVisibility(View.GONE);
                } else {
                    priceView.setVisibility(View.VISIBLE);
                    priceSpacer.setVisibility(View.GONE);
                }
                // Glide loads the image when a path exists. Otherwise the pending request for this
                // view is cleared first, so an earlier product's load can't land in the recycled
                // view, and then a fixed drawable is set.
                if (productImageLink != null) {
                    Glide.with(context2).load(productImageLink).into(productImage);
                } else {
                    Glide.with(productImage).clear(productImage);
                    productImage.setImageResource(2131165380);
                }
                if ((productName == null) || productName.equals(emptyText)) {
                    nameView.setVisibility(View.GONE);
                } else {
                    nameView.setText(productName);
                    nameView.setVisibility(View.VISIBLE);
                }
                if ((productFirm == null) || productFirm.equals(emptyText)) {
                    firmView.setVisibility(View.GONE);
                } else {
                    firmView.setText(productFirm);
                    firmView.setVisibility(View.VISIBLE);
                }
                // avgRating is an int, so the rating bar receives whole values.
                productHolder.ratingBar.setRating(rating);
                // A price of exactly 0.0 means no price: the text switches to the warning color
                // and reads "Под заказ" when isRare is true, otherwise "Нет в наличии". A nonzero
                // price such as 150.0 is formatted from "150.0" and prefixed with "от ".
                if (!Intrinsics.areEqual(productPrice, 0.0d)) {
                    String salePrice2 = AppUtilsKt.formatPrice(String.valueOf(productPrice.doubleValue()), true);
                    priceView.setTextColor(context2.getColor(R.color.colorTextDark));
                    priceView.setText("от ".concat(salePrice2));
                } else {
                    priceView.setTextColor(context2.getColor(R.color.colorWarning));
                    if (item3.isRare) {
                        priceView.setText("Под заказ");
                    } else {
                        priceView.setText("Нет в наличии");
                    }
                }
                // The sale title shows only when a sale number exists and the title text is
                // non-empty.
                if (promoId != null && !productSaleTitle.equals(emptyText)) {
                    saleTitleView.setVisibility(View.VISIBLE);
                    saleTitleView.setText(productSaleTitle);
                } else {
                    saleTitleView.setVisibility(View.GONE);
                }
                // The sale label shows the product's label text when non-empty.
                if ((productSaleLabel == null) || productSaleLabel.equals(emptyText)) {
                    saleLabelView.setVisibility(View.GONE);
                } else {
                    saleLabelView.setText(productSaleLabel);
                    saleLabelView.setVisibility(View.VISIBLE);
                }
                // As for the kit discount label, an unparseable color is logged and the tint reset
                // above stays in effect.
                if ((productSaleColor != null) && (!productSaleColor.equals(emptyText))) {
                    try {
                        saleLabelView.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(productSaleColor)));
                    } catch (Exception e2) {
                        Log.i("ObnerixError", productSaleColor.concat(" is not a color"));
                    }
                }
                // giftLabelView shows the product's labelKit text and takes its tint from
                // labelKitColor, following the assignments above.
                if ((productGiftLabel == null) || productGiftLabel.equals(emptyText)) {
                    giftLabelView.setVisibility(View.GONE);
                } else {
                    giftLabelView.setText(productGiftLabel);
                    giftLabelView.setVisibility(View.VISIBLE);
                }
                if ((productGiftColor != null) && (!productGiftColor.equals(emptyText))) {
                    try {
                        giftLabelView.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(productGiftColor)));
                    } catch (Exception e3) {
                        Log.i("ObnerixError", productGiftColor.concat(" is not a color"));
                    }
                }
                // kitLabelView shows labelGift, with "%price%" replaced by the text of
                // giftPriceString; a null price string is inserted as "null" by String.valueOf.
                // Example: "Kit for %price%" with "99" becomes "Kit for 99".
                if ((productKitLabel == null) || productKitLabel.equals(emptyText)) {
                    kitLabelView.setVisibility(View.GONE);
                } else {
                    kitLabelView.setText(productKitLabel.replace("%price%", String.valueOf(labelPrice)));
                    kitLabelView.setVisibility(View.VISIBLE);
                }
                if ((productGiftMessage == null) || productGiftMessage.equals(emptyText)) {
                    giftMessageView.setVisibility(View.GONE);
                } else {
                    // Strips a leading "Подарок", then a leading "подарок", fills in %price% and
                    // trims the result; removePrefix leaves the text unchanged when it doesn't
                    // start with the prefix. Example: "Подарок за %price%" with "100" gives " за
                    // 100", which trims to "за 100".
                    String withoutPrefix = StringsKt.removePrefix(StringsKt.removePrefix(productGiftMessage, "Подарок"), "подарок");
                    String message = StringsKt.trim((CharSequence) withoutPrefix.replace("%price%", String.valueOf(labelPrice))).toString();
                    giftMessageView.setText(message);
                    giftMessageView.setVisibility(View.VISIBLE);
                }
                // The personal discount label is hidden for every product this branch binds.
                personalDiscountLabel.setVisibility(View.GONE);
                if (favorite) {
                    favoriteButton.setImageResource(R.drawable.favorite);
                } else {
                    favoriteButton.setImageResource(R.drawable.favorite_inactive);
                }
                // The favorite listener gets the kind value 10, the holder, the adapter and the
                // product.
                favoriteButton.setOnClickListener(new ActionClickListener3(10, productHolder, owner, item3));
                View loyaltyIcon = productHolder.loyaltyIcon;
                // The loyalty icon follows the product's segmentSale flag.
                if (loyalty) {
                    loyaltyIcon.setVisibility(View.VISIBLE);
                } else {
                    loyaltyIcon.setVisibility(View.GONE);
                }
                // The ad label and its margin appear together when hint text exists. The label's
                // click listener carries the hint text, the kind value 5 and the adapter.
                if ((adInfo != null) && (!adInfo.equals(emptyText))) {
                    adLabel.setVisibility(View.VISIBLE);
                    adLabelMargin.setVisibility(View.VISIBLE);
                    adLabel.setOnClickListener(new ActionClickListener(adInfo, 5, owner));
                } else {
                    adLabel.setVisibility(View.GONE);
                    adLabelMargin.setVisibility(View.GONE);
                }
                // The cart button and the whole card both use ProductClickListener, told apart by
                // the last argument: 0 here and 1 for the card click at the end.
                productHolder.cartButton.setOnClickListener(new ProductClickListener(owner, item3, 0));
                AuthViewHolder binding = productHolder.binding;
                Double discountPrice = item3.salePrice;
                TextView productPriceOld2 = (TextView) binding.salePriceView;
                TextView productPrice2 = (TextView) binding.priceView;
                // A present, nonzero salePrice is shown in the binding's sale price view with the
                // "от " prefix in the warning color. The binding's price view is then re-set from
                // the text it currently holds, wrapped in spans that strike it through, scale it
                // to 75% and pale its color across the whole length.
                if (discountPrice != null && !Intrinsics.areEqual(discountPrice, 0.0d)) {
                    productPriceOld2.setVisibility(View.VISIBLE);
                    String productDiscountPrice = AppUtilsKt.formatPrice(String.valueOf(discountPrice.doubleValue()), true);
                    productPriceOld2.setText("от ".concat(productDiscountPrice));
                    productPriceOld2.setTextColor(context2.getColor(R.color.colorWarning));
                    // The span covers the full length of the text read from the view, so "от 200"
                    // keeps its wording and becomes struck through, smaller and paler.
                    String oldPriceText = productPrice2.getText().toString();
                    SpannableString spannableString = new SpannableString(oldPriceText);
                    int length = oldPriceText.length();
                    spannableString.setSpan(new StrikethroughSpan(), 0, length, 33);
                    spannableString.setSpan(new RelativeSizeSpan(0.75f), 0, length, 33);
                    spannableString.setSpan(new ForegroundColorSpan(context2.getColor(R.color.colorTextPale)), 0, length, 33);
                    productPrice2.setText(spannableString);
                } else {
                    // Without a usable salePrice, the binding's sale price view is hidden.
                    productPriceOld2.setVisibility(View.GONE);
                }
                // The card click is registered last, after all views for this product are set.
                productHolder.itemView.setOnClickListener(new ProductClickListener(owner, item3, 1));
                return;
            }
        }
    }

    /**
     * Moves the mode 2 gift selection to giftID; null clears it. When the id differs from the
     * stored one, the row of the previous id and the row of the new id are each notified with the
     * "gift_selection" payload, so only their selection state is rebound. Example: ids [3, 5, 7],
     * selection 5, call with 7: selection becomes 7, and positions 1 and 2 are notified. Calling
     * with the current id does nothing.
     */
    public void setSelectedGift(Integer giftID) {
        List list = this.items;
        if (!Intrinsics.areEqual((Integer) this.selection, giftID)) {
            Integer previousGiftID = (Integer) this.selection;
            this.selection = giftID;
            if (previousGiftID != null) {
                int previousId = previousGiftID.intValue();
                // Linear search for the previous id's position. i ends as -1 when no item has that
                // id, for example after the list was replaced, and then no notification is sent.
                Iterator it = list.iterator();
                int i = 0;
                while (true) {
                    if (!it.hasNext()) {
                        i = -1;
                        break;
                    }
                    GiftItem gift = (GiftItem) it.next();
                    if (gift.id == previousId) {
                        break;
                    }
                    i++;
                }
                if (i >= 0) {
                    notifyItemChanged(i, "gift_selection");
                }
            }
            // The same search for the new id; if ids repeat, the first match wins.
            if (giftID != null) {
                int id = giftID.intValue();
                int index = -1;
                int i2 = 0;
                for (Object entry : list) {
                    if (((GiftItem) entry).id == id) {
                        index = i2;
                        break;
                    }
                    i2++;
                }
                if (index >= 0) {
                    notifyItemChanged(index, "gift_selection");
                }
            }
        }
    }

    /**
     * Styles a filter check mark. Both branches set the background, the tint and the tint mode, so
     * a recycled row that changes state doesn't keep parts of the other style.
     */
    public void setCheckStyle(boolean checked, AppCompatImageView imageView) {
        Context context = (Context) this.context;
        if (checked) {
            // Checked style: filled round drawable tinted with the main theme color, using
            // MULTIPLY blending.
            imageView.setBackground(context.getDrawable(R.drawable.button_round_small_fill));
            ColorStateList tint = ContextCompat.getColorStateList(context, R.color.colorMainTheme);
            imageView.setBackgroundTintList(tint);
            imageView.setBackgroundTintMode(PorterDuff.Mode.MULTIPLY);
            return;
        }
        // Unchecked style: bordered round drawable tinted with the light divider color, using
        // SCREEN blending.
        imageView.setBackground(context.getDrawable(R.drawable.button_round_small_border));
        ColorStateList list = ContextCompat.getColorStateList(context, R.color.colorDividerLight);
        imageView.setBackgroundTintList(list);
        imageView.setBackgroundTintMode(PorterDuff.Mode.SCREEN);
    }
}
