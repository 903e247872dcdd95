/*
 * Keeps the views of the prize-draw start page as final fields, set once by the constructor. These
 * include a banner with its button, a products section and a steps section, each with its own
 * RecyclerView, title and wrapper, plus a footer. The class finds no views itself. The caller must
 * pass all twenty-one arguments in parameter order, because same-typed neighbours such as
 * stepsText and stepsTitle, or subtitle and title, would be swapped silently if given out of
 * order.
 */
package unnamed;

import android.widget.Button;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

/** View binding of check_fragment_main (CheckMainFragment): the prize-draw start page. */
public final class AuthFragmentBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView banner;
    public final LinearLayoutCompat bannerButton;
    public final TextView bannerButtonText;
    public final ConstraintLayout bannerWrapper;
    /**
     * A separate image view from the banner, kept so the page can show or hide it on its own.
     */
    public final AppCompatImageView firstLoader;
    public final Button productsButton;
    public final RecyclerView productsList;
    public final TextView productsTitle;
    public final LinearLayoutCompat productsWrapper;
    public final NestedScrollView scroll;
    public final RecyclerView stepsList;
    public final TextView stepsText;
    public final TextView stepsTitle;
    public final LinearLayoutCompat stepsWrapper;
    public final TextView subtitle;
    public final TextView title;
    /**
     * The footer is a nested CheckFooterBinding rather than a view, and footerButton is a
     * ValueHolder. Both are stored as given and are not checked for null here.
     */
    public final CheckFooterBinding footer;
    public final ValueHolder footerButton;
    public final LinearLayoutCompat footerButtonWrapper;
    public final LinearLayoutCompat footerWrapper;

    /**
     * Assigns each argument to the field of the same name, with no checks or lookups, so a null
     * argument stays null in its field.
     */
    public AuthFragmentBinding(ConstraintLayout root, AppCompatImageView banner, LinearLayoutCompat bannerButton, TextView bannerButtonText, ConstraintLayout bannerWrapper, AppCompatImageView firstLoader, Button productsButton, RecyclerView productsList, TextView productsTitle, LinearLayoutCompat productsWrapper, NestedScrollView scroll, RecyclerView stepsList, TextView stepsText, TextView stepsTitle, LinearLayoutCompat stepsWrapper, TextView subtitle, TextView title, CheckFooterBinding footer, ValueHolder footerButton, LinearLayoutCompat footerButtonWrapper, LinearLayoutCompat footerWrapper) {
        this.root = root;
        this.banner = banner;
        this.bannerButton = bannerButton;
        this.bannerButtonText = bannerButtonText;
        this.bannerWrapper = bannerWrapper;
        this.firstLoader = firstLoader;
        this.productsButton = productsButton;
        this.productsList = productsList;
        this.productsTitle = productsTitle;
        this.productsWrapper = productsWrapper;
        this.scroll = scroll;
        this.stepsList = stepsList;
        this.stepsText = stepsText;
        this.stepsTitle = stepsTitle;
        this.stepsWrapper = stepsWrapper;
        this.subtitle = subtitle;
        this.title = title;
        this.footer = footer;
        this.footerButton = footerButton;
        this.footerButtonWrapper = footerButtonWrapper;
        this.footerWrapper = footerWrapper;
    }
}
