package unnamed;

import android.view.View;

/** Hand-built binding of a loyalty product card (template_loyalty_item). */
public final class ListBinding extends HandBinding {
    // Order: root, card image, firm, gift label, gift message, label pair, preview image, price, sale price, title.
    public final Object icon;
    public final Object label;
    public final Object date;
    public final Object secondDate;
    public final Object actions;
    public final Object image;
    public final Object value;
    public final Object subtitle;
    public final Object text;

    public ListBinding(Object... parts) {
        super(parts);
        this.icon = partOrNull(parts, 1);
        this.label = partOrNull(parts, 2);
        this.date = partOrNull(parts, 3);
        this.secondDate = partOrNull(parts, 4);
        this.actions = partOrNull(parts, 5);
        this.image = partOrNull(parts, 6);
        this.value = partOrNull(parts, 7);
        this.subtitle = partOrNull(parts, 8);
        this.text = partOrNull(parts, 9);
        this.myRoot = partOrNull(parts, 0);
        this.statusText = partOrNull(parts, 1);
        this.buttonLayout = partOrNull(parts, 2);
        this.passwordEyeIcon = partOrNull(parts, 3);
        this.passwordTextLayout = partOrNull(parts, 4);
        this.emailTextLayout = partOrNull(parts, 5);
        this.progressBar = partOrNull(parts, 6);
        this.buttonLoadingText = partOrNull(parts, 7);
        this.buttonText = partOrNull(parts, 8);
        this.passwordTextLayoutParent = partOrNull(parts, 9);
        this.comment = partOrNull(parts, 1);
        this.recyclerView = partOrNull(parts, 3);
        this.submit = partOrNull(parts, 4);
        this.backdrop = partOrNull(parts, 5);
        this.close = partOrNull(parts, 6);
        this.content = partOrNull(parts, 7);
        this.wrapper = partOrNull(parts, 8);
        this.progress = partOrNull(parts, 9);
    }

    // The error feedback sheet (modal_error_feedback, ErrorFeedbackFragment): root, comment,
    // divider, options list, submit, backdrop, close, content card, content wrapper, progress.
    public final Object comment;
    public final Object recyclerView;
    public final Object submit;
    public final Object backdrop;
    public final Object close;
    public final Object content;
    public final Object wrapper;
    public final Object progress;

    // Bonus card row of TemplateAdapter (template_bonus_card_status): root, bcard_active_text,
    // bcard_image, bcard_image_separator, bcard_promo_text, bcard_promo_title, bcard_promo_wrapper,
    // bcard_text, bcard_title, root.
    public final Object myRoot;
    public final Object statusText;
    public final Object buttonLayout;
    public final Object passwordEyeIcon;
    public final Object passwordTextLayout;
    public final Object emailTextLayout;
    public final Object progressBar;
    public final Object buttonLoadingText;
    public final Object buttonText;
    public final Object passwordTextLayoutParent;
}
