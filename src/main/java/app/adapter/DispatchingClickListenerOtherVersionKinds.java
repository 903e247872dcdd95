package app.adapter;
import app.helpers.AppUtilsKt;
import androidx.fragment.app.FragmentTransaction;
import app.database.CartDatabase;
import unnamed.BaseFragment;
import app.callbacks2.BaseActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.android.volley.DefaultRetryPolicy;
import androidx.fragment.app.FragmentManager;
import app.notification.NotificationParams;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import com.obnerix.android.AuthActivity;
import com.obnerix.android.fragments.product.json.ProductInfoAdditionalImagesJson;
import com.obnerix.android.fragments.product.json.ProductJson;
import com.obnerix.android.json_objects.DeliverySuggestionsJson;
import com.obnerix.android.json_objects.GroupSaleItem;
import com.google.android.gms.internal.measurement.f1_2;
import com.google.android.gms.maps.model.LatLng;
import app.cart.NoticeViewHolder;
import app.cart.CartAdapter;
import app.cart.CartAdapter2;
import app.cart.CartHeaderViewHolder;
import app.cart.CartItemHolder;
import app.cart.CartItemViewHolder2;
import app.cart.CategoryHolder;
import app.cart.DialogClickListener;
import app.cart.DrugstoreViewHolder;
import app.cart.FavoritePharmacyHolder;
import app.cart.FooterViewHolder;
import app.cart.ItemAdapter;
import app.cart.ItemListener;
import app.cart.MultiTypeAdapter;
import app.cart.OnItemChangeListener;
import app.cart.OrderItemViewHolder;
import app.cart.OrderViewHolder2;
import app.cart.PharmacyAdapter;
import app.cart.PharmacyViewHolder;
import app.cart.PharmacyViewHolder2;
import app.cart.ProductActionListener;
import app.cart.ProductAdapter;
import app.cart.ProductCardHolder;
import app.cart.ProductCardHolder2;
import app.cart.ProductDetailHolder;
import app.cart.ProductInfoExpandableAdapter;
import app.cart.ProductItemHolder;
import app.cart.ProductListAdapter;
import app.cart.ThumbnailHolder;
import app.cart.dialog.AddToCartDialog;
import app.cart.dialog.ChoosePresentDialogFragment;
import app.cart.dialog.DrugstoreDialogFragment;
import app.cart.dialog.ImagePreviewDialog;
import app.catalog.CartFragment4;
import app.catalog.CatalogSecondFragment;
import app.catalog.CatalogThirdFragment;
import app.catalog.ChooseParams;
import app.catalog.DeliveryAddressFragment;
import app.catalog.DiscountKitFragment;
import app.catalog.DrugstoreChooseRareFragment;
import app.catalog.DrugstoreListFragment;
import app.catalog.DrugstoreMapFragment;
import app.catalog.FeedbackFragment;
import app.catalog.HomeFragment;
import app.catalog.MultiCallback;
import app.catalog.LoyaltyFragment;
import app.catalog.MainPageFragment;
import app.catalog.MultiTask;
import app.account.PersonalFragment;
import app.catalog.PharmacyChooseFragment;
import app.catalog.PromoFragment;
import app.catalog.PromoPageFragment;
import app.catalog.StorePickerFragment;
import app.catalog.SubcatalogFragment6;
import app.account.AccountFragment;
import unnamed.FavoriteDrugstoresFragment;
import app.account.OrderFragment;
import app.account.PurchasesHistoryFragment;
import app.auth.ConfirmationFragment;
import app.callbacks.GiftCallback;
import unnamed.ClickDispatcher;
import unnamed.AppConstants;
import app.callbacks2.ClickRecordListener;
import app.callbacks2.JsonPostRequest;
import app.callbacks2.QueueProvider;
import app.dispatch.DispatchHandler;
import app.ui.MultiHandler;
import app.helpers.AppUtils;
import app.helpers.SessionManager;
import app.model.AddressGroup;
import app.model.AddressItem;
import app.model.FavoriteItem;
import unnamed.GiftItem;
import app.model.GiftProduct;
import app.model.IdNamePair;
import app.model.OrderItem;
import unnamed.OrderItem2;
import app.model.PharmacyItem;
import app.model.Product;
import app.model.ProductItem;
import app.model.ProductItem2;
import app.model.ProductListing;
import app.model.ProductOffer;
import app.model.RegionItem;
import app.model.SearchOptions;
import app.model.StoreLocation;
import app.model.StoreSummary;
import app.model.TextTriple;
import app.product.ErrorLogger;
import app.product.ProductFragment;
import androidx.core.content.ContextCompat;
import kotlin.text.CharsKt;
import app.layout.ButtonsBinding;
import app.ui.binding.MainTabsBinding;
import org.json.JSONObject;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

/**
 * Kinds of DispatchingClickListener that nothing in this version creates: they name the obfuscated
 * f1_2.P(PharmacyItem) listener of another version of the app. Kinds 7 and 8 were built only by
 * PharmacyAdapter's mode 0 rows (footer and pharmacy row), whose constructor nothing calls (now in
 * PharmacyAdapterOtherVersionKinds). Moved verbatim out of DispatchingClickListener; left out of the
 * build (README).
 */
final class DispatchingClickListenerOtherVersionKinds {
    void kind7(Object owner, Object payload) {
        switch (7) {
            case 7: {
                RecyclerView.ViewHolder holder = (FooterViewHolder) owner;
                PharmacyAdapter adapter = (PharmacyAdapter) payload;
                if (holder.getPosition() != -1) {
                    int position = holder.getPosition();
                    PharmacyItem item = (PharmacyItem) adapter.items.get(position);
                    ((f1_2) adapter.listener).P(item);
                }
                return;
            }
        }
    }

    void kind8(Object owner, Object payload) {
        switch (8) {
            case 8: {
                RecyclerView.ViewHolder holder = (PharmacyViewHolder) owner;
                PharmacyAdapter adapter = (PharmacyAdapter) payload;
                if (holder.getPosition() != -1) {
                    int position = holder.getPosition();
                    PharmacyItem item = (PharmacyItem) adapter.items.get(position);
                    ((f1_2) adapter.listener).P(item);
                }
                return;
            }
        }
    }
}
