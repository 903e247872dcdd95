package app.delivery;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of requirement_layout, a rule row of MultiTypeAdapter2: an image, the card that
 * holds the texts, a title and a subtitle. The last argument is the layout's kind number, which
 * nothing reads.
 */
public final class DeliveryBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView imageView;
    public final CardView cardView;
    public final TextView firstText;
    public final TextView secondText;

    public DeliveryBinding(ConstraintLayout root, AppCompatImageView imageView, CardView cardView,
                           TextView firstText, TextView secondText, int kind) {
        this.root = root;
        this.imageView = imageView;
        this.cardView = cardView;
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
