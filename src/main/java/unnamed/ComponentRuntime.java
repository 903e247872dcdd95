package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;

import com.obnerix.android.R;

/**
 * The view binding that the decompiled code calls ComponentRuntime: one class for several small
 * layouts (the favourite products screen, a product card's banner slot, the cart's recepture
 * controls). It is built positionally like the other hand-built bindings; each form names the
 * views that its readers use.
 */
public final class ComponentRuntime extends HandBinding {
    /** Favourite products screen: the list, the empty state and its texts, the header. */
    public View recyclerView, emptyContainer, emptyTitle, emptyText, headerText;
    /** Banner slot of a product card and the recepture controls: the slot's own view. */
    public View components;
    /** Review row (ReviewViewHolder's first form): its date, text and rating views. */
    public View dateView, textView, ratingBar;

    public ComponentRuntime(Object... parts) {
        super(parts);
        this.second = partOrNull(parts, 1);
        this.third = partOrNull(parts, 2);
        this.fourth = partOrNull(parts, 3);
        this.fifth = partOrNull(parts, 4);
        this.sixth = partOrNull(parts, 5);
        this.seventh = partOrNull(parts, 6);
        this.eighth = partOrNull(parts, 7);
        if (parts.length == 8 && Integer.valueOf(7).equals(parts[7])) {
            // The new-chat screen's form (ChatAddFragment): root, send button, message field,
            // receiver phone field, its wrapper, receiver name, contacts button, then kind 7.
            this.components = (View) parts[0];
            this.content = parts[0];
            this.confirmButton = parts[1];
            this.messageInput = parts[2];
            this.phoneInput = parts[3];
            this.phoneLayout = parts[4];
            this.receiverName = parts[5];
            this.receiverSearchButton = parts[6];
        }
    }

    /**
     * New-chat form (kind 7): the root, the send button, the message and receiver phone fields,
     * the phone field's wrapper, the receiver name and the contacts button.
     */
    public Object content, confirmButton, messageInput, phoneInput, phoneLayout, receiverName, receiverSearchButton;

    /**
     * The arguments after the root, by their place (the root is the first): the referral link
     * screen reads its views so (about, description, warning, QR image, rules, scroll, title).
     */
    public final Object second, third, fourth, fifth, sixth, seventh, eighth;

    /** Inflates fragment_favorite_products_list (not attached to parent). */
    public static ComponentRuntime inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.fragment_favorite_products_list, parent, false);
        int id = R.id.favorite_products_list;
        View list = ViewBindings.findChildViewById(root, id);
        if (list != null) {
            id = R.id.favorite_products_empty;
            View empty = ViewBindings.findChildViewById(root, id);
            if (empty != null) {
                id = R.id.favorite_products_empty_text;
                View emptyText = ViewBindings.findChildViewById(root, id);
                if (emptyText != null) {
                    id = R.id.favorite_products_header;
                    View header = ViewBindings.findChildViewById(root, id);
                    if (header != null) {
                        ComponentRuntime binding = new ComponentRuntime(root, list, empty, emptyText, header);
                        binding.recyclerView = list;
                        binding.emptyContainer = empty;
                        binding.emptyTitle = emptyText;
                        binding.emptyText = emptyText;
                        binding.headerText = header;
                        return binding;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    /** Binds the banner slot of a product card or of the main screen. */
    public static ComponentRuntime bindBanner(View view) {
        ComponentRuntime binding = new ComponentRuntime(view);
        binding.components = view;
        // The banner include's views (the ids of VariantHolder.bindLayout, kind 11) that
        // AppUtils.bindBannerView fills: the slot, the text banner with its title, icon and text,
        // and the image banner.
        binding.container = view;
        binding.placeholder = ViewBindings.findChildViewById(view, R.id.variant_content_layout);
        binding.titleView = ViewBindings.findChildViewById(view, R.id.variant_title_view);
        binding.iconView = ViewBindings.findChildViewById(view, R.id.variant_first_icon);
        binding.imageView = ViewBindings.findChildViewById(view, R.id.variant_second_icon);
        binding.subtitleView = ViewBindings.findChildViewById(view, R.id.variant_message_view);
        return binding;
    }

    /** Banner slot (bindBanner): see there. */
    public View container, placeholder, titleView, subtitleView, iconView, imageView;

    /**
     * Product row form that DetailViewHolder's first constructor reads: image, title, subtitle,
     * value, detail text and divider (components is the row).
     */
    public Object executorHolder, initResult, seenDispatchers, componentFactory, instances, providers;

    /** Binds the recepture controls row of the cart. */
    public static ComponentRuntime bindRecepture(View view) {
        ComponentRuntime binding = new ComponentRuntime(view);
        binding.components = view;
        return binding;
    }
}
