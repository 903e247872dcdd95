package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.obnerix.android.R;

/** Hand-built binding of a news row (root, date, divider, image, text, title), a present row (root, button, divider, firm, image, title) or a notification (inflate). */
public final class CartWarningBinding extends HandBinding {
    public final View divider;
    /** The update dialog's views after the root (UpdateModalFragment): backdrop, card, scroll, cancel, submit. */
    public final View firstView, secondView, thirdView, fourthView, fifthView;
    /** The same positions in the cart warning row (WarningListAdapter): drugstore, date, divider, image, product. */
    public final View drugstoreTitle, expirationDate, productImage, productTitle;
    /** The same positions in a kit row (OrderItemAdapter): count, drugstores, label, price, wrapper. */
    public final View countView, nameView, stockView, priceView, containerView;
    /** The same positions on the loyalty screen (LoyaltyFragment): products title, description, image, products, title, wrapper. */
    public final View productsTitle, contentText, thumbnailImage, productsList, titleText, container;
    /** The same positions in the recipe products dialog (RecipeProductsDialog): backdrop, close button, card, scroll, product list. */
    public final View backdrop, closeButton, content, scroll, productList;

    public CartWarningBinding(Object... parts) {
        super(parts);
        this.divider = (View) partOrNull(parts, 2);
        this.firstView = (View) partOrNull(parts, 1);
        this.secondView = (View) partOrNull(parts, 2);
        this.thirdView = (View) partOrNull(parts, 3);
        this.fourthView = (View) partOrNull(parts, 4);
        this.fifthView = (View) partOrNull(parts, 5);
        this.drugstoreTitle = firstView;
        this.expirationDate = secondView;
        this.productImage = fourthView;
        this.productTitle = fifthView;
        this.countView = firstView;
        this.nameView = secondView;
        this.stockView = thirdView;
        this.priceView = fourthView;
        this.containerView = fifthView;
        this.productsTitle = firstView;
        this.contentText = secondView;
        this.thumbnailImage = thirdView;
        this.productsList = fourthView;
        this.titleText = fifthView;
        this.container = (View) partOrNull(parts, 6);
        this.backdrop = firstView;
        this.closeButton = secondView;
        this.content = thirdView;
        this.scroll = fourthView;
        this.productList = fifthView;
    }

    /** Inflates template_notification_item and keeps its root. */
    public static CartWarningBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new CartWarningBinding(inflater.inflate(R.layout.template_notification_item, parent, false));
    }
}
