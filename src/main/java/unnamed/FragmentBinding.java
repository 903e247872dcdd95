package unnamed;

import android.view.View;

/** Hand-built binding of a chat-list row, a discount-kit row or the booking screen's tabs. */
public final class FragmentBinding extends HandBinding {
    // Chat-list row order: root, content wrapper, counter, date, file icon, image, message, status, user name.
    public final Object container;
    public final Object countText;
    public final Object priceText;
    public final Object badge;
    public final Object photo;
    public final Object descriptionText;
    public final Object statusIcon;
    public final Object nameText;
    // Booking screen's tabs (CartBookingMainFragment): root, delivery tab, disabled delivery tab,
    // delivery subtitle, delivery title, pickup tab, pickup subtitle, pickup title, drugstores wrapper.
    public final Object deliveryTab;
    public final Object deliveryDisabledTab;
    public final Object deliverySubtitle;
    public final Object deliveryTitle;
    public final Object pickupTab;
    public final Object pickupSubtitle;
    public final Object pickupTitle;
    public final Object drugstoresWrapper;

    public FragmentBinding(Object... parts) {
        super(parts);
        this.container = partOrNull(parts, 1);
        this.countText = partOrNull(parts, 2);
        this.priceText = partOrNull(parts, 3);
        this.badge = partOrNull(parts, 4);
        this.photo = partOrNull(parts, 5);
        this.descriptionText = partOrNull(parts, 6);
        this.statusIcon = partOrNull(parts, 7);
        this.nameText = partOrNull(parts, 8);
        this.deliveryTab = partOrNull(parts, 1);
        this.deliveryDisabledTab = partOrNull(parts, 2);
        this.deliverySubtitle = partOrNull(parts, 3);
        this.deliveryTitle = partOrNull(parts, 4);
        this.pickupTab = partOrNull(parts, 5);
        this.pickupSubtitle = partOrNull(parts, 6);
        this.pickupTitle = partOrNull(parts, 7);
        this.drugstoresWrapper = partOrNull(parts, 8);
        this.comment = partOrNull(parts, 1);
        this.commentWrapper = partOrNull(parts, 2);
        this.details = partOrNull(parts, 3);
        this.divider = partOrNull(parts, 4);
        this.moreButton = partOrNull(parts, 5);
        this.radio = partOrNull(parts, 6);
        this.title = partOrNull(parts, 7);
        this.firstEclipse = partOrNull(parts, 1);
        this.secondEclipse = partOrNull(parts, 2);
        this.excerptView = partOrNull(parts, 3);
        this.sliderImage = partOrNull(parts, 4);
        this.iconView = partOrNull(parts, 5);
        this.layout = partOrNull(parts, 6);
        this.titleView = partOrNull(parts, 7);
        this.checksList = partOrNull(parts, 1);
        this.checksListWrapper = partOrNull(parts, 2);
        this.registrationButton = partOrNull(parts, 3);
        this.warning = partOrNull(parts, 4);
        this.footer = partOrNull(parts, 5);
        this.footerButton = partOrNull(parts, 6);
        this.footerButtonWrapper = partOrNull(parts, 7);
        this.footerWrapper = partOrNull(parts, 8);
    }

    // The receipts screen of the check account (check_fragment_account, AccountChecksFragment):
    // root, checks list, its wrapper, registration button, warning, footer, footer button, footer
    // button wrapper, footer wrapper.
    public final Object checksList;
    public final Object checksListWrapper;
    public final Object registrationButton;
    public final Object warning;
    public final Object footer;
    public final Object footerButton;
    public final Object footerButtonWrapper;
    public final Object footerWrapper;

    // Main slider banner of TemplateAdapter (template_main_slider): root, eclipse_b, eclipse_s,
    // excerpt, main_slider_image, main_slider_item, root, title.
    public final Object firstEclipse;
    public final Object secondEclipse;
    public final Object excerptView;
    public final Object sliderImage;
    public final Object iconView;
    public final Object layout;
    public final Object titleView;


    // Saved delivery address row (ListAdapter mode 4): root, comment, comment wrapper, details,
    // divider, more button, radio, title.
    public final Object comment;
    public final Object commentWrapper;
    public final Object details;
    public final Object divider;
    public final Object moreButton;
    public final Object radio;
    public Object title;

    // The order-placed screen (fragment_order_processed, OrderProcessedFragment): root, button,
    // list, pickup warning, sum, sum text, title, warning text.
    public Object button;
    public Object list;
    public Object pickupWarning;
    public Object sum;
    public Object sumText;
    public Object warningText;

    public FragmentBinding(androidx.appcompat.widget.LinearLayoutCompat root, android.widget.Button button,
            androidx.recyclerview.widget.RecyclerView list, android.widget.TextView pickupWarning,
            androidx.appcompat.widget.LinearLayoutCompat sum, android.widget.TextView sumText,
            android.widget.TextView title, android.widget.TextView warningText) {
        this(new Object[] {root, button, list, pickupWarning, sum, sumText, title, warningText});
        this.button = button;
        this.list = list;
        this.pickupWarning = pickupWarning;
        this.sum = sum;
        this.sumText = sumText;
        this.title = title;
        this.warningText = warningText;
    }
}
