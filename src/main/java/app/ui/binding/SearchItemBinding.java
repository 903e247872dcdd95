/*
 * Binds a row with a divider, an icon and a title, exposed under three sets of names: the generic
 * fields, title and checkMark for region and city rows, and labelText for cart rows. inflate
 * builds the row layout and finds its children, and two more constructors accept the same views in
 * other orders.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.obnerix.android.R;


public final class SearchItemBinding {

    @NonNull
    public final View dividerView;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView titleText;

    /** The region and city rows (MultiViewAdapter) read the title and the check icon as title and checkMark. */
    public final TextView title;
    public final View checkMark;
    /** The title under the name that MultiTypeCartAdapter's rows read. */
    public final TextView labelText;

    /**
     * The three constructors take the same four views in different orders, and Java picks one by
     * argument types. This one is (root, View, image, text), the order inflate uses.
     */
    public SearchItemBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
                              @NonNull AppCompatImageView iconImage,
                              @NonNull TextView textView) {
        this.rootLayout = rootView;
        this.dividerView = divider;
        this.iconImage = iconImage;
        this.titleText = textView;
        // The aliases read fields just assigned above; they must stay after those assignments,
        // because a final field cannot be read before it is set.
        this.title = this.titleText;
        this.checkMark = this.iconImage;
        this.labelText = this.titleText;
    }

    @NonNull
    public static SearchItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        View root = inflater.inflate(2131493194, parent, false);
        int i = 2131296735;
        View divider = ViewBindings.findChildViewById(root, R.id.search_row_divider);
        if (divider != null) {
            i = 2131297014;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.search_row_image);
            if (appCompatImageView != null) {
                i = 2131297015;
                // The image button is required but only checked; no field keeps it.
                if (((AppCompatImageButton) ViewBindings.findChildViewById(root, R.id.search_row_image_button)) != null) {
                    i = 2131297695;
                    TextView textView = (TextView) ViewBindings.findChildViewById(root, R.id.search_row_text);
                    if (textView != null) {
                        return new SearchItemBinding((ConstraintLayout) root, divider, appCompatImageView, textView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }

    /**
     * Order (root, image, text, divider); the aliases again follow the assignments.
     */
    public SearchItemBinding(
            @NonNull
            ConstraintLayout rootView,
            @NonNull
            AppCompatImageView paymentGroup,
            @NonNull
            TextView paymentLabel,
            @NonNull
            View paymentDivider
    ) {
        this.rootLayout = rootView;
        this.iconImage = paymentGroup;
        this.titleText = paymentLabel;
        this.dividerView = paymentDivider;
        this.title = this.titleText;
        this.checkMark = this.iconImage;
        this.labelText = this.titleText;
    }

    /**
     * Order (root, TextView, View, image). Here tvName and imageButtonType carry no non-null
     * annotation, so title and checkMark are null whenever a caller passes null.
     */
    public SearchItemBinding(@NonNull ConstraintLayout rootView, TextView tvName,
                              @NonNull View border, AppCompatImageView imageButtonType) {
        this.rootLayout = rootView;
        this.titleText = tvName;
        this.dividerView = border;
        this.iconImage = imageButtonType;
        this.title = this.titleText;
        this.checkMark = this.iconImage;
        this.labelText = this.titleText;
    }
}
