/*
 * Caches the views of one TemplateAdapter row, built from either a ComponentRuntime or a
 * ProductBinding. Exactly one of binding and productBinding is non-null, depending on the
 * constructor used. The image, title, date, text and rating fields are filled in both cases.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.LinearLayoutCompat;

public final class ReviewViewHolder extends RecyclerView.ViewHolder {
    public final TemplateAdapter adapter;
    public final ComponentRuntime binding;
    public final AppCompatImageView imageView;
    public final TextView titleView;
    public final TextView dateView;
    public final TextView textView;
    public final AppCompatRatingBar ratingBar;
    /** The product row's binding (viewType 2), whose price and sale price views the bind sets. */
    public final ProductBinding productBinding;

    public ReviewViewHolder(TemplateAdapter adapter, ComponentRuntime binding) {
        // The ComponentRuntime root must be a LinearLayoutCompat, or the cast throws.
        super((LinearLayoutCompat) binding.root);
        this.adapter = adapter;
        this.binding = binding;
        // Code that binds rows can test productBinding for null to tell which constructor built
        // the holder.
        this.productBinding = null;
        this.imageView = (AppCompatImageView) binding.imageView;
        this.titleView = (TextView) binding.titleView;
        this.dateView = (TextView) binding.dateView;
        this.textView = (TextView) binding.textView;
        this.ratingBar = (AppCompatRatingBar) binding.ratingBar;
    }

    /** Product row of TemplateAdapter (viewType 2, check_template_product): ProductBinding form 4. */
    public ReviewViewHolder(TemplateAdapter adapter, ProductBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = null;
        this.productBinding = binding;
        // The parts array is read from index 1 to 5, with the date view first, and parts[0] is not
        // used here; a view of the wrong type at any of these indexes throws a ClassCastException.
        this.dateView = (TextView) binding.parts[1];
        this.imageView = (AppCompatImageView) binding.parts[2];
        this.titleView = (TextView) binding.parts[3];
        this.textView = (TextView) binding.parts[4];
        this.ratingBar = (AppCompatRatingBar) binding.parts[5];
    }
}
