/*
 * Holds the views of the reviews screen in final fields, one per view, so code that fills the
 * screen can read them directly instead of looking each one up. The class only stores references
 * and does not create, inflate or check anything.
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

/** View binding of the reviews screen (ReviewFragment binds it by hand in onCreateView). */
public final class ReviewBinding {
    public final LinearLayoutCompat root;
    public final ProgressBar progressFive;
    public final ProgressBar progressFour;
    public final ProgressBar progressOne;
    public final ProgressBar progressThree;
    public final ProgressBar progressTwo;
    public final RecyclerView reviewsList;
    public final TextView descriptionText;
    public final AppCompatImageView productImage;
    public final TextView productNameText;
    public final AppCompatRatingBar ratingBar;
    public final TextView ratingValue;
    public final View descriptionDivider;
    public final View dividerBottom;
    public final TextView emptyText;

    /**
     * The ProgressBar parameters come in the order Five, Four, One, Three, Two. They share a type,
     * so passing two of them swapped still compiles and binds the wrong bar. The same holds for
     * the several TextView and View parameters.
     */
    public ReviewBinding(LinearLayoutCompat root, ProgressBar progressFive, ProgressBar progressFour,
            ProgressBar progressOne, ProgressBar progressThree, ProgressBar progressTwo, RecyclerView reviewsList,
            TextView descriptionText, AppCompatImageView productImage, TextView productNameText,
            AppCompatRatingBar ratingBar, TextView ratingValue, View descriptionDivider, View dividerBottom,
            TextView emptyText) {
        // Each argument is stored as given, with no null check, so a missing view stays null here
        // and fails only where it is used.
        this.root = root;
        this.progressFive = progressFive;
        this.progressFour = progressFour;
        this.progressOne = progressOne;
        this.progressThree = progressThree;
        this.progressTwo = progressTwo;
        this.reviewsList = reviewsList;
        this.descriptionText = descriptionText;
        this.productImage = productImage;
        this.productNameText = productNameText;
        this.ratingBar = ratingBar;
        this.ratingValue = ratingValue;
        this.descriptionDivider = descriptionDivider;
        this.dividerBottom = dividerBottom;
        this.emptyText = emptyText;
    }
}
