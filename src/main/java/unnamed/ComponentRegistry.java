/*
 * Binds the child views of five layouts into one holder whose generic Object slots change meaning
 * with the integer kind tag. Each static factory looks up its required children by resource id one
 * after another and stops at the first one that is absent. It then throws a NullPointerException
 * naming that id's resource entry. On success it packs a chosen subset of the found views, in a
 * fixed order, into the seven slots through the Object constructor. Callers must read kind before
 * casting any slot, because the same field holds a RecyclerView for one layout and a TextView or
 * image for another.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;
import com.android.volley.Response;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.camera.view.PreviewView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.obnerix.android.R;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.imageview.ShapeableImageView;


/**
 * kind is final, but every slot is a public mutable field, so code holding an instance can
 * reassign a slot after binding.
 */
public final class ComponentRegistry {

    public Object componentFactory;
    /**
     * Set once per instance. The factories below use 8 for the favorites layout, 21 for a gift
     * item, 3 for the check screen, 17 for a banner and 23 for the recepture control, and that
     * value decides what each slot holds.
     */
    public final int kind;
    public Object executorHolder;
    public Object initResult;
    public Object instances;
    /**
     * Static and volatile, so a reference written by one thread is visible to reads made
     * afterwards on other threads.
     */
    public static volatile ComponentRegistry instance;
    public Object providers;

    public Object components;

    public Object seenDispatchers;

    /**
     * All seven slots stay null here, so only kind carries information until the slots are
     * assigned directly.
     */
    public ComponentRegistry(int kind) {
        this.kind = kind;
    }

    public ComponentRegistry(LinearLayoutCompat root, View components, View instances, View providers, View seenDispatchers,
                             View executorHolder, View initResult, TextView componentFactory, int kind) {
        this.kind = kind;
        this.components = components;
        this.instances = instances;
        this.providers = providers;
        this.seenDispatchers = seenDispatchers;
        this.executorHolder = executorHolder;
        this.initResult = initResult;
        this.componentFactory = componentFactory;
    }

    /**
     * Arguments are stored strictly by position. Every factory below depends on this order, so
     * swapping two parameters silently changes which view each slot holds for every kind.
     */
    public ComponentRegistry(Object components, Object instances, Object providers, Object seenDispatchers,
                             Object executorHolder, Object initResult, Object componentFactory, int kind) {
        this.kind = kind;
        this.components = components;
        this.instances = instances;
        this.providers = providers;
        this.seenDispatchers = seenDispatchers;
        this.executorHolder = executorHolder;
        this.initResult = initResult;
        this.componentFactory = componentFactory;
    }

    /**
     * The parent is passed only so the root gets layout parameters generated for it; attachToRoot
     * is false, so the caller must still add the returned root to a hierarchy.
     */
    public static ComponentRegistry inflateFavorites(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.fragment_favorite_products, parent, false);
        // id is overwritten before each lookup, so when a check fails it still holds the id that
        // was not found, and the final throw names exactly that view.
        int id = R.id.favorite_items;
        RecyclerView favoriteItems = (RecyclerView) ViewBindings.findChildViewById(root, id);
        if (favoriteItems != null) {
            id = R.id.favorite_warning_image;
            AppCompatImageView favoriteWarningImage = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
            if (favoriteWarningImage != null) {
                id = R.id.favorite_warning_price;
                TextView favoriteWarningPrice = (TextView) ViewBindings.findChildViewById(root, id);
                if (favoriteWarningPrice != null) {
                    id = R.id.favorite_warning_text;
                    TextView favoriteWarningText = (TextView) ViewBindings.findChildViewById(root, id);
                    if (favoriteWarningText != null) {
                        id = R.id.favorite_warning_title;
                        TextView favoriteWarningTitle = (TextView) ViewBindings.findChildViewById(root, id);
                        if (favoriteWarningTitle != null) {
                            id = R.id.favorite_warning_wrapper;
                            NestedScrollView favoriteWarningWrapper = (NestedScrollView) ViewBindings.findChildViewById(root, id);
                            if (favoriteWarningWrapper != null) {
                                // For kind 8 the slots are: components = root, instances =
                                // favorite_items, providers = warning image, seenDispatchers =
                                // warning price, executorHolder = warning text, initResult =
                                // warning title, componentFactory = warning wrapper.
                                return new ComponentRegistry(LinearLayoutCompat.class.cast(root), favoriteItems, favoriteWarningImage, favoriteWarningPrice, favoriteWarningText, favoriteWarningTitle, favoriteWarningWrapper, 8);
                            }
                        }
                    }
                }
            }
        }

        // Reached when any nested check fails. For example, if favorite_warning_text is absent, id
        // was last set to that entry, the fourth if is skipped, and the message names
        // favorite_warning_text instead of a later view.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    /**
     * Takes an already inflated view rather than inflating one, so it suits rows whose layout was
     * inflated elsewhere, such as a list item.
     */
    public static ComponentRegistry bindGiftItem(View view) {
        int id = R.id.gift_item_firm;
        TextView giftItemFirm = (TextView) ViewBindings.findChildViewById(view, id);
        if (giftItemFirm != null) {
            id = R.id.gift_item_image;
            ShapeableImageView giftItemImage = (ShapeableImageView) ViewBindings.findChildViewById(view, id);
            if (giftItemImage != null) {
                id = R.id.gift_item_price;
                TextView giftItemPrice = (TextView) ViewBindings.findChildViewById(view, id);
                if (giftItemPrice != null) {
                    id = R.id.gift_item_sale_price;
                    TextView giftItemSalePrice = (TextView) ViewBindings.findChildViewById(view, id);
                    if (giftItemSalePrice != null) {
                        id = R.id.gift_item_title;
                        TextView giftItemTitle = (TextView) ViewBindings.findChildViewById(view, id);
                        if (giftItemTitle != null) {
                            // The cast runs after five children have been found and before the
                            // last two lookups. If the view is not a ConstraintLayout, a
                            // ClassCastException is thrown at this point even when
                            // gift_labels_wrapper or product_label is also missing.
                            ConstraintLayout root = ConstraintLayout.class.cast(view);
                            id = R.id.gift_labels_wrapper;
                            // gift_labels_wrapper must be present for binding to succeed, although
                            // its reference is not kept in any slot.
                            FlexboxLayout giftLabelsWrapper = (FlexboxLayout) ViewBindings.findChildViewById(view, id);
                            if (giftLabelsWrapper != null) {
                                id = R.id.product_label;
                                TextView productLabel = (TextView) ViewBindings.findChildViewById(view, id);
                                if (productLabel != null) {
                                    // For kind 21 the slots are root, firm, image, price, sale
                                    // price, title and product label, in that order, from
                                    // components through componentFactory.
                                    return new ComponentRegistry(root, giftItemFirm, giftItemImage, giftItemPrice, giftItemSalePrice, giftItemTitle, productLabel, 21);
                                }
                            }
                        }
                    }
                }
            }
        }

        // Names the first missing id in lookup order, using the resources of the view that was
        // passed in.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * The layout is inflated with no parent, so the root's layout_* attributes are not applied.
     * ViewBindings inside the toolbar are looked up through toolbarId, so an error names the missing
     * toolbar child using the toolbar's resources.
     */
    public static ComponentRegistry inflateCheck(LayoutInflater inflater) {
        // Unlike the favorites factory, no parent is given here, so the root receives no
        // parent-generated layout parameters; that is the behaviour the existing note on this
        // method describes.
        View root = inflater.inflate(R.layout.check_activity, null, false);
        int id = R.id.content_wrapper;
        ConstraintLayout contentWrapper = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
        if (contentWrapper != null) {
            ConstraintLayout rootLayout = ConstraintLayout.class.cast(root);
            id = R.id.menu;
            BottomNavigationView menu = (BottomNavigationView) ViewBindings.findChildViewById(root, id);
            if (menu != null) {
                id = R.id.preview_wrapper;
                PreviewView previewWrapper = (PreviewView) ViewBindings.findChildViewById(root, id);
                if (previewWrapper != null) {
                    id = R.id.progress_bar;
                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(root, id);
                    if (progressBar != null) {
                        id = R.id.toolbar;
                        // Fetched as a plain View. The Toolbar cast below happens only after
                        // edge_to_edge_placeholder has been found inside it.
                        View toolbarView = ViewBindings.findChildViewById(root, id);
                        if (toolbarView != null) {
                            // A second variable keeps id equal to R.id.toolbar, so the outer throw
                            // sites still report top-level ids while toolbar children are reported
                            // through toolbarId.
                            int toolbarId = R.id.edge_to_edge_placeholder;
                            // Every toolbar child is searched under toolbarView rather than root,
                            // so a view with the same id elsewhere in the screen cannot satisfy
                            // these checks.
                            LinearLayoutCompat edgeToEdgePlaceholder = (LinearLayoutCompat) ViewBindings.findChildViewById(toolbarView, toolbarId);
                            if (edgeToEdgePlaceholder != null) {
                                Toolbar toolbar = (Toolbar) toolbarView;
                                toolbarId = R.id.toolbar_back_image;
                                AppCompatImageView toolbarBackImage = (AppCompatImageView) ViewBindings.findChildViewById(toolbarView, toolbarId);
                                if (toolbarBackImage != null) {
                                    toolbarId = R.id.toolbar_back_title;
                                    TextView toolbarBackTitle = (TextView) ViewBindings.findChildViewById(toolbarView, toolbarId);
                                    if (toolbarBackTitle != null) {
                                        toolbarId = R.id.toolbar_back_wrapper;
                                        LinearLayoutCompat toolbarBackWrapper = (LinearLayoutCompat) ViewBindings.findChildViewById(toolbarView, toolbarId);
                                        if (toolbarBackWrapper != null) {
                                            toolbarId = R.id.toolbar_close_image;
                                            AppCompatImageView toolbarCloseImage = (AppCompatImageView) ViewBindings.findChildViewById(toolbarView, toolbarId);
                                            if (toolbarCloseImage != null) {
                                                toolbarId = R.id.toolbar_close_title;
                                                TextView toolbarCloseTitle = (TextView) ViewBindings.findChildViewById(toolbarView, toolbarId);
                                                if (toolbarCloseTitle != null) {
                                                    toolbarId = R.id.toolbar_close_wrapper;
                                                    LinearLayoutCompat toolbarCloseWrapper = (LinearLayoutCompat) ViewBindings.findChildViewById(toolbarView, toolbarId);
                                                    if (toolbarCloseWrapper != null) {
                                                        toolbarId = R.id.toolbar_down;
                                                        AppCompatImageView toolbarDown = (AppCompatImageView) ViewBindings.findChildViewById(toolbarView, toolbarId);
                                                        if (toolbarDown != null) {
                                                            toolbarId = R.id.toolbar_more;
                                                            AppCompatImageView toolbarMore = (AppCompatImageView) ViewBindings.findChildViewById(toolbarView, toolbarId);
                                                            if (toolbarMore != null) {
                                                                toolbarId = R.id.toolbar_title;
                                                                TextView toolbarTitle = (TextView) ViewBindings.findChildViewById(toolbarView, toolbarId);
                                                                if (toolbarTitle != null) {
                                                                    toolbarId = R.id.toolbar_wrapper;
                                                                    LinearLayoutCompat toolbarWrapper = (LinearLayoutCompat) ViewBindings.findChildViewById(toolbarView, toolbarId);
                                                                    if (toolbarWrapper != null) {
                                                                        // The eleven toolbar children and the Toolbar itself
                                                                        // are grouped into one object, which lets the whole
                                                                        // toolbar occupy a single slot of this holder.
                                                                        CheckToolbarBinding toolbarBinding = new CheckToolbarBinding(toolbar, edgeToEdgePlaceholder,
                                                                                toolbarBackImage, toolbarBackTitle, toolbarBackWrapper, toolbarCloseImage,
                                                                                toolbarCloseTitle, toolbarCloseWrapper, toolbarDown, toolbarMore, toolbarTitle,
                                                                                toolbarWrapper);
                                                                        // The warning views are checked only after the
                                                                        // toolbar binding exists. A screen that is missing
                                                                        // both a toolbar child and a warning view therefore
                                                                        // reports the toolbar child.
                                                                        id = R.id.warning_message;
                                                                        TextView warningMessage = (TextView) ViewBindings.findChildViewById(root, id);
                                                                        if (warningMessage != null) {
                                                                            id = R.id.warning_message_wrapper;
                                                                            LinearLayoutCompat warningMessageWrapper = (LinearLayoutCompat) ViewBindings.findChildViewById(root, id);
                                                                            if (warningMessageWrapper != null) {
                                                                                // For kind 3, rootLayout fills both components and
                                                                                // providers. instances holds content_wrapper,
                                                                                // seenDispatchers the menu, executorHolder the
                                                                                // preview, initResult the progress bar and
                                                                                // componentFactory the toolbar binding. The two
                                                                                // warning views are required but not kept.
                                                                                return new ComponentRegistry(rootLayout, contentWrapper, rootLayout, menu, previewWrapper, progressBar, toolbarBinding, 3);
                                                                            }
                                                                        }
                                                                        // Reached only after the toolbar bound successfully,
                                                                        // when warning_message or its wrapper is absent; id
                                                                        // then holds whichever of those two was looked up
                                                                        // last.
                                                                        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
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
                            // Reached when a toolbar child is missing. toolbarId names that child,
                            // and it is resolved through the toolbar's own resources.
                            throw new NullPointerException("Missing required view with ID: ".concat(toolbarView.getResources().getResourceName(toolbarId)));
                        }
                    }
                }
            }
        }

        // Reached when one of content_wrapper, menu, preview_wrapper, progress_bar or toolbar is
        // missing; id holds the first of these that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    /**
     * Like bindGiftItem, this binds an existing view and performs no inflation.
     */
    public static ComponentRegistry bindBanner(View view) {
        int id = R.id.banner_content;
        ConstraintLayout bannerContent = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (bannerContent != null) {
            // The two eclipse images must be present for binding to succeed, but neither is stored
            // in the result.
            id = R.id.banner_eclipse_b;
            AppCompatImageView bannerEclipseB = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (bannerEclipseB != null) {
                id = R.id.banner_eclipse_s;
                AppCompatImageView bannerEclipseS = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                if (bannerEclipseS != null) {
                    id = R.id.banner_excerpt;
                    TextView bannerExcerpt = (TextView) ViewBindings.findChildViewById(view, id);
                    if (bannerExcerpt != null) {
                        id = R.id.banner_image;
                        AppCompatImageView bannerImage = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                        if (bannerImage != null) {
                            id = R.id.banner_image_full;
                            AppCompatImageView bannerImageFull = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                            if (bannerImageFull != null) {
                                // The LinearLayoutCompat cast happens before banner_title and
                                // banner_wrapper are checked, so a root of the wrong type fails
                                // with ClassCastException before those ids are examined.
                                LinearLayoutCompat root = LinearLayoutCompat.class.cast(view);
                                id = R.id.banner_title;
                                TextView bannerTitle = (TextView) ViewBindings.findChildViewById(view, id);
                                if (bannerTitle != null) {
                                    id = R.id.banner_wrapper;
                                    CardView bannerWrapper = (CardView) ViewBindings.findChildViewById(view, id);
                                    if (bannerWrapper != null) {
                                        // For kind 17, root fills both components and initResult.
                                        // instances holds banner_content, providers the excerpt,
                                        // seenDispatchers the image, executorHolder the full image
                                        // and componentFactory the title. banner_wrapper is only
                                        // required to be present.
                                        return new ComponentRegistry(root, bannerContent, bannerExcerpt, bannerImage, bannerImageFull, root, bannerTitle, 17);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reports the first missing banner id in lookup order, such as banner_excerpt when content
        // and both eclipse images were found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Every child found here is stored in the result. The root is cast to ConstraintLayout only in
     * the return expression, after all six lookups have succeeded.
     */
    public static ComponentRegistry bindRecepture(View view) {
        int id = R.id.recepture_control_change;
        Button changeButton = (Button) ViewBindings.findChildViewById(view, id);
        if (changeButton != null) {
            id = R.id.recepture_control_divider;
            // Both dividers are kept as plain View, so they match any view type carrying these
            // ids.
            View divider  = ViewBindings.findChildViewById(view, id);
            if (divider != null) {
                id = R.id.recepture_control_divider_bottom;
                View bottomDivider  = ViewBindings.findChildViewById(view, id);
                if (bottomDivider != null) {
                    id = R.id.recepture_control_instruction;
                    Button instructionButton = (Button) ViewBindings.findChildViewById(view, id);
                    if (instructionButton != null) {
                        id = R.id.recepture_control_text;
                        TextView reseptureControlText = (TextView) ViewBindings.findChildViewById(view, id);
                        if (reseptureControlText != null) {
                            id = R.id.recepture_control_title;
                            TextView reseptureControlTitle = (TextView) ViewBindings.findChildViewById(view, id);
                            if (reseptureControlTitle != null) {
                                // For kind 23 the slots hold root, change button, divider, bottom
                                // divider, instruction button, text and title, from components
                                // through componentFactory.
                                return new ComponentRegistry(ConstraintLayout.class.cast(view), changeButton, divider, bottomDivider, instructionButton, reseptureControlText, reseptureControlTitle, 23);
                            }
                        }
                    }
                }
            }
        }

        // As in the other factories, id holds the last looked-up entry. If recepture_control_text
        // is missing, for example, the message names that entry even though
        // recepture_control_title is never checked.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

}
