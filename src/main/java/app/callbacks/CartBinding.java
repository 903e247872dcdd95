package app.callbacks;

import android.view.View;

/**
 * View binding that the shrinker merged from several layouts; kind tells which one it holds.
 * Five views: cart list rows (15 gift card, 16 filter, 17 header). Six views: screens and
 * dialogs (10 promo, 11 cart warning, 12 promo points, 14 confirm dialog). A name is a field
 * that holds the view given at its position; the names of the other layouts stay null.
 */
public final class CartBinding {
    public final int kind;
    public final View root, rootLayout;
    // five views
    public View container, imageView, icon, titleText, indicator, subtitleText, title, cardWrapper;
    // six views
    public View first, second, third, fourth, fifth;
    public View recyclerView, scrollView, emptyText, button, button1;
    // kind 11 (cart warning: list, two buttons, content text, title), as DispatchTask reads it
    public View recycler, contentView, titleView;
    // kind 17 (order header row of MultiViewAdapter, as it reads it)
    public View dateText, orderNumberText, priceText;
    // kind 12 (promo points screen: rules list, gifts block and list, rules title, message)
    public View rulesRecycler, giftsContainer, giftsRecycler, rulesTitleView, messageView;

    public CartBinding(View root, View second, View third, View fourth, View fifth, int kind) {
        this.kind = kind;
        this.root = this.rootLayout = root;
        this.container = this.imageView = second;
        this.icon = this.titleText = third;
        this.indicator = this.subtitleText = fourth;
        this.title = this.cardWrapper = fifth;
        this.dateText = third;
        this.orderNumberText = fourth;
        this.priceText = fifth;
    }

    public CartBinding(View root, View second, View third, View fourth, View fifth, View sixth, int kind) {
        this.kind = kind;
        this.root = this.rootLayout = root;
        this.first = this.titleText = second;
        this.second = this.recyclerView = this.button = third;
        this.third = this.subtitleText = this.button1 = fourth;
        this.fourth = this.scrollView = fifth;
        this.fifth = this.emptyText = sixth;
        this.recycler = second;
        this.contentView = fifth;
        this.titleView = sixth;
        this.rulesRecycler = second;
        this.giftsContainer = third;
        this.giftsRecycler = fourth;
        this.rulesTitleView = fifth;
        this.messageView = sixth;
    }
}
