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
        return binding;
    }
}
