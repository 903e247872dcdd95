package unnamed;

import android.view.View;

import androidx.viewbinding.ViewBindings;

import com.obnerix.android.R;

/**
 * Binding of the photos slider inside the drugstore chooser's card (template_drugstore_item): its
 * column (root) and the list that shows the photos (recyclerView).
 */
public final class SliderBinding extends HandBinding {
    public View recyclerView;

    public SliderBinding(Object... parts) {
        super(parts);
    }

    public static SliderBinding bind(View view) {
        SliderBinding binding = new SliderBinding(view);
        binding.recyclerView = ViewBindings.findChildViewById(view, R.id.drugstore_item_photos_list);
        return binding;
    }
}
