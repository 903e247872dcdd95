package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.obnerix.android.R;

/**
 * Binding of a pharmacy's info content (template_drugstore_info_content), bound to an inflated
 * view: the drugstore map's card reads its views by name; bound to a view without them (a row of
 * template_drugstore_item) the named views stay null.
 */
public final class DrugstoreInfoContentBinding extends HandBinding {
    /** The card (the content's root) and its views: address, label, favourite, distance, contacts, stocks. */
    public View content, categoryText, nameText, favoriteButton, distanceLayout, distanceText, contactsLayout,
            workingHoursText, phoneText, noteText, stockList, emptyStockButton, specialOfferText;
    /**
     * The drugstore chooser's card (template_drugstore_item, ProductSectionViewHolder): titleView the
     * address, priceView the label, labelView the working hours, firmView the phone, giftLayout the
     * contacts, labelLayout/countView the distance, ratingView the status, saleView the extra badge,
     * salePriceView the secondary info, imageView the favourite, badgeLayout/thumbnailView the
     * picture, sliderBinding the photos, recyclerView the stocks, moreButton the request, titleLayout
     * the content column.
     */
    public View imageView, labelLayout, labelView, giftLayout, firmView, saleView, salePriceView, countView,
            divider, recyclerView, moreButton, badgeLayout, thumbnailView, ratingView, titleLayout, titleView, priceView;
    public SliderBinding sliderBinding;

    public DrugstoreInfoContentBinding(Object... parts) {
        super(parts);
    }

    public static DrugstoreInfoContentBinding bind(View view) {
        DrugstoreInfoContentBinding binding = new DrugstoreInfoContentBinding(view);
        binding.content = view;
        binding.categoryText = (TextView) ViewBindings.findChildViewById(view, R.id.drugstore_info_category);
        binding.nameText = (TextView) ViewBindings.findChildViewById(view, R.id.drugstore_info_name);
        binding.favoriteButton = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.drugstore_info_favorite);
        binding.distanceLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.drugstore_info_distance_wrapper);
        binding.distanceText = (TextView) ViewBindings.findChildViewById(view, R.id.drugstore_info_distance);
        binding.contactsLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.drugstore_info_contacts);
        binding.workingHoursText = (TextView) ViewBindings.findChildViewById(view, R.id.drugstore_info_work_time);
        binding.phoneText = (TextView) ViewBindings.findChildViewById(view, R.id.drugstore_info_phone);
        binding.noteText = (TextView) ViewBindings.findChildViewById(view, R.id.drugstore_info_note);
        binding.stockList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.drugstore_info_stocks);
        binding.emptyStockButton = (Button) ViewBindings.findChildViewById(view, R.id.drugstore_info_request);
        binding.specialOfferText = (TextView) ViewBindings.findChildViewById(view, R.id.drugstore_info_special_offer);
        binding.titleLayout = ViewBindings.findChildViewById(view, R.id.drugstore_item_content);
        binding.imageView = ViewBindings.findChildViewById(view, R.id.drugstore_item_favorite);
        binding.titleView = ViewBindings.findChildViewById(view, R.id.drugstore_item_address);
        binding.priceView = ViewBindings.findChildViewById(view, R.id.drugstore_item_label);
        binding.ratingView = ViewBindings.findChildViewById(view, R.id.drugstore_item_status);
        binding.saleView = ViewBindings.findChildViewById(view, R.id.drugstore_item_extra_badge);
        binding.giftLayout = ViewBindings.findChildViewById(view, R.id.drugstore_item_info_wrapper);
        binding.labelView = ViewBindings.findChildViewById(view, R.id.drugstore_item_work_time);
        binding.firmView = ViewBindings.findChildViewById(view, R.id.drugstore_item_phone);
        binding.labelLayout = ViewBindings.findChildViewById(view, R.id.drugstore_item_distance_wrapper);
        binding.countView = ViewBindings.findChildViewById(view, R.id.drugstore_item_distance);
        binding.salePriceView = ViewBindings.findChildViewById(view, R.id.drugstore_item_secondary_info);
        binding.badgeLayout = ViewBindings.findChildViewById(view, R.id.drugstore_item_image_wrapper);
        binding.thumbnailView = ViewBindings.findChildViewById(view, R.id.drugstore_item_image);
        View photos = ViewBindings.findChildViewById(view, R.id.drugstore_item_photos);
        if (photos != null) {
            binding.sliderBinding = SliderBinding.bind(photos);
        }
        binding.recyclerView = ViewBindings.findChildViewById(view, R.id.drugstore_item_products);
        binding.moreButton = ViewBindings.findChildViewById(view, R.id.drugstore_item_request);
        binding.divider = ViewBindings.findChildViewById(view, R.id.drugstore_item_divider);
        return binding;
    }
}
