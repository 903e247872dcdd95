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

/**
 * Kinds of MultiViewAdapter that nothing in this version creates: list type 7 comes only from the
 * constructor that takes a HomeSection, which nothing implements or passes. Its product row reads
 * Product.subtitle, Product.badgeImagePath and a text price, a product model of another version of
 * the app. Moved verbatim out of MultiViewAdapter.onBindViewHolder; left out of the build (README).
 */
final class MultiViewAdapterOtherVersionKinds {

    void kind7(RecyclerView.ViewHolder holder, int i) {
        switch (7) {
            case 7:
                {
                    ProductViewHolder productViewHolder = (ProductViewHolder) holder;
                    Product product = (Product) ((ArrayList) this.items).get(i);
                    Intrinsics.checkNotNullParameter(product, "item");
                    productViewHolder.titleView.setText(product.name);
                    productViewHolder.subtitleView.setText(product.subtitle);
                    String imagePath = product.imagePath;
                    MultiViewAdapter adapter = productViewHolder.adapter;
                    if (imagePath != null) {
                        ((RequestBuilder) ((RequestBuilder) Glide.with(adapter.context).load(imagePath).centerCrop())
                                .dontAnimate()).into(productViewHolder.image);
                    }
                    if (product.badgeImagePath != null) {
                        AppCompatImageView badgeImage = productViewHolder.badgeImage;
                        badgeImage.setVisibility(0);
                        ((RequestBuilder) ((RequestBuilder) Glide.with(adapter.context).load(product.badgeImagePath).centerCrop())
                                .dontAnimate()).into(badgeImage);
                    }
                    String label = product.label;
                    TextView labelView = productViewHolder.labelView;
                    if (label != null && !label.equals("null") && !Intrinsics.areEqual(product.label, "")) {
                        labelView.setVisibility(0);
                        labelView.setText(product.label);
                    } else {
                        labelView.setVisibility(8);
                    }
                    String labelColor = product.labelColor;
                    if (labelColor != null && !labelColor.equals("null") && !Intrinsics.areEqual(product.labelColor, "")) {
                        try {
                            labelView.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(product.labelColor)));
                        } catch (Exception e) {
                            Log.i("AppError", product.labelColor + " is not a color");
                        }
                    }
                    String price = product.price;
                    // A price of "null", "" or "0" leaves the price text as inflated.
                    if (!Intrinsics.areEqual(price, "null") && !Intrinsics.areEqual(price, "") && !Intrinsics.areEqual(price, "0")) {
                        String priceText = TextFormatter.join("от ", AppUtils.formatPrice(String.valueOf(price), true));
                        productViewHolder.priceView.setText(priceText);
                    }
                    productViewHolder.itemView.setOnClickListener(new DispatchingClickListener(adapter, 13, product));
                    return;
                }
        }
    }
}
