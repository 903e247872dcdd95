package app.layout;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.obnerix.android.R;

import app.ui.binding.CounterBinding;

/**
 * View binding that the shrinker merged from several layouts of the same shape: a root with a
 * list, the seven-view screens (main page, order form, loyalty card) and the six-view list rows.
 * Each screen reads the views under its own names; a name is a field that holds the view given
 * at its position, and the fields of the other shapes stay null.
 */
public final class CatalogBinding {
    public final View root;
    public RecyclerView recyclerView;
    // main page
    public TextView contentText, promoTitle, emptyText;
    public RecyclerView subcategoryList, secondaryList;
    public NestedScrollView contentScroll, scrollView;
    // order form
    public View nameInput, emailInput, phoneInput, submitButton, commentInput, cancelText;
    public View searchField, countLabel, countIcon, countView;
    // loyalty card
    public View titleView, contentView, imageView, footerText, container;
    // six-view rows
    public View rootLayout, choose, content, firm, image, title;
    public View dividerTop, dividerBottom, firstText, secondText;
    public View titleText, priceText, qtyText, totalText, detailsLayout;
    public View icon, divider, subtitle, closeIcon;

    /** Root and its list (catalog pages). */
    public CatalogBinding(ViewGroup root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    /** Main page. */
    public CatalogBinding(ConstraintLayout root, TextView contentText, TextView promoTitle, RecyclerView subcategoryList, NestedScrollView contentScroll, TextView emptyText, RecyclerView secondaryList) {
        this.root = root;
        this.contentText = contentText;
        this.promoTitle = promoTitle;
        this.subcategoryList = subcategoryList;
        this.contentScroll = this.scrollView = contentScroll;
        this.emptyText = emptyText;
        this.secondaryList = this.recyclerView = secondaryList;
    }

    /** Order form. */
    public CatalogBinding(ConstraintLayout root, EditText nameInput, EditText emailInput, EditText phoneInput, Button submitButton, EditText commentInput, TextView cancelText) {
        this.root = root;
        this.nameInput = this.searchField = nameInput;
        this.emailInput = this.countLabel = emailInput;
        this.phoneInput = this.countIcon = phoneInput;
        this.submitButton = submitButton;
        this.commentInput = this.countView = commentInput;
        this.cancelText = cancelText;
    }

    /** Loyalty card. */
    public CatalogBinding(ConstraintLayout root, TextView titleView, TextView contentView, AppCompatImageView imageView, RecyclerView recyclerView, TextView footerText, ConstraintLayout container) {
        this.root = root;
        this.titleView = titleView;
        this.contentView = contentView;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.footerText = footerText;
        this.container = container;
    }

    /** Six-view rows (present, nested list, simple row, order item). */
    public CatalogBinding(View root, View second, View third, View fourth, View fifth, View sixth) {
        this.root = this.rootLayout = root;
        this.choose = this.dividerTop = this.titleText = second;
        this.content = this.dividerBottom = this.priceText = this.divider = third;
        this.firm = this.qtyText = fourth;
        this.image = this.firstText = this.totalText = fifth;
        this.title = this.secondText = this.detailsLayout = sixth;
    }

    /** Closable row with icon, divider, title and subtitle. */
    public CatalogBinding(LinearLayoutCompat root, AppCompatImageView icon, View divider, TextView title, TextView subtitle, AppCompatImageView closeIcon) {
        this.root = this.rootLayout = root;
        this.icon = icon;
        this.divider = divider;
        this.title = title;
        this.subtitle = subtitle;
        this.closeIcon = closeIcon;
    }

    // product gift block
    public CatalogBinding productCard;
    public TextView messageView, noteView;
    public RecyclerView productsList;
    // the gift's card inside the block
    public View nameView, priceView, salePriceView;
    public CounterBinding labelBinding;

    /** Gift block of the product screen: the gift's card, its products list and three texts. */
    public CatalogBinding(LinearLayoutCompat root, CatalogBinding productCard, RecyclerView productsList, TextView titleView, TextView messageView, TextView noteView) {
        this.root = root;
        this.productCard = productCard;
        this.recyclerView = this.productsList = productsList;
        this.titleView = titleView;
        this.messageView = messageView;
        this.noteView = noteView;
    }

    /**
     * Binds a block that is already inflated (a card inside a larger layout). The product card's
     * views (picture, name, price, sale price and its label row) are found when the block holds them.
     */
    public static CatalogBinding bind(View root) {
        CatalogBinding binding = new CatalogBinding(root, null, null, null, null, null);
        binding.image = root.findViewById(R.id.multi_type_first_image);
        binding.nameView = root.findViewById(R.id.multi_type_first_text_2);
        binding.priceView = root.findViewById(R.id.multi_type_second_text_2);
        binding.salePriceView = root.findViewById(R.id.multi_type_third_text);
        View label = root.findViewById(R.id.counter_label_text);
        if (label != null) {
            binding.labelBinding = CounterBinding.bind((View) label.getParent());
        }
        return binding;
    }
}
