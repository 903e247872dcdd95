package unnamed;

import androidx.appcompat.widget.LinearLayoutCompat;

/**
 * View binding that the shrinker merged from two layouts with a root and twelve views: the stock
 * row of DeliveryStockAdapter (template_stock_product) and WinnersFragment's screen. A name is a
 * field that holds the view given at its position, so both layouts' names are filled; the reader
 * of one layout uses only its own names.
 */
public final class CartHolder {
    public final LinearLayoutCompat root;
    // stock row (DeliveryStockAdapter, CartItemHolder, CartItemClickListener2)
    public final Object addButton, actionButton, cardOne, cardTwo, cardThree, cardFour, pickupDate;
    public final Object reservedLabel, limitLabel, infoIcon, priceText, priceLabel, salePriceText;
    public final Object container;
    // stock row, as CartItemHolder reads it: the stock count, the pickup tag
    public final Object stockLabel, tagLabel;
    // WinnersFragment
    public final Object cancelButton, checkButton, loadMoreButton, phone, warning, winnersList;
    public final Object winnersListWrapper, winnersTypeList, footer, footerButton, footerButtonWrapper;
    public final Object footerWrapper;
    /** The winners screen's phone field and its filter-clearing button, under the names that CheckAccountClickListener reads. */
    public final Object phoneInput, button;

    public CartHolder(LinearLayoutCompat root, Object second, Object third, Object fourth,
            Object fifth, Object sixth, Object seventh, Object eighth, Object ninth, Object tenth,
            Object eleventh, Object twelfth, Object thirteenth) {
        this.root = root;
        this.addButton = this.actionButton = this.cancelButton = second;
        this.cardOne = this.checkButton = third;
        this.cardTwo = this.loadMoreButton = fourth;
        this.cardThree = this.phone = fifth;
        this.cardFour = this.warning = sixth;
        this.pickupDate = this.tagLabel = this.winnersList = seventh;
        this.stockLabel = this.limitLabel = this.winnersListWrapper = eighth;
        this.reservedLabel = this.winnersTypeList = ninth;
        this.infoIcon = this.footer = tenth;
        this.priceText = this.priceLabel = this.footerButton = eleventh;
        this.salePriceText = this.footerButtonWrapper = twelfth;
        this.container = this.footerWrapper = thirteenth;
        this.phoneInput = fifth;
        this.button = second;
    }
}
