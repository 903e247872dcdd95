/*
 * Inflates one card layout, looks up each required child view by id and returns them as a
 * FullLayoutBinding whose fields are all typed Object, so callers cast on read. Every lookup is
 * followed by a null check that throws a NullPointerException naming the missing id. A layout that
 * lacks any one view therefore fails inside inflate rather than at later use. Some views are
 * stored under two field names, so adapters reading either name see the same object.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.obnerix.android.R;


public final class FullLayoutBinding {
    /**
     * Set once by inflate and typed Object, so each reader casts back to the stored view type, for
     * example ConstraintLayout for rootLayout.
     */
    public Object rootLayout;
    public Object textOne;
    public Object textTwo;
    public Object textThree;
    public Object container;
    public Object imageOne;
    public Object includedRow;
    public Object imageTwo;
    public Object labelTwo;
    public Object titleText;
    public Object footerText;
    // The favourite pharmacy row of MultiViewAdapter (type 10), which the adapter fills in itself.
    public Object root;
    /**
     * inflate never assigns the fields from here through logoImage, so they stay null until a
     * caller sets them.
     */
    public Object divider;
    public Object distanceIcon;
    public Object pharmacyAddressFavorite;
    public Object pharmacyDistanceFavorite;
    public Object pharmacyLabel;
    public Object pharmacyPhoneFavorite;
    public Object pharmacyTitleFavorite;
    public Object pharmacyWorkingFavorite;
    public Object logoImage;
    public Object contentLayout;
    // The product rows (inflate) under the names that MultiViewAdapter's bind reads: the price,
    // the sale price and the layout that holds them.
    public Object priceText;
    public Object salePriceText;

    public static FullLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so parent only supplies layout parameters and the caller adds the
        // returned root itself.
        View view = inflater.inflate(2131493159, parent, false);

        // Lookups run in a fixed order and the first missing view ends inflate with its exception,
        // so later missing views go unreported.
        AppCompatImageView imageOne = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.full_card_image_one);
        // The resource name is resolved only on failure, so the success path costs one lookup per
        // view.
        if (imageOne == null) { String name = view.getResources().getResourceName(2131296517); throw new NullPointerException("Missing required view with ID: ".concat(name)); }

        TextView textOne = (TextView) ViewBindings.findChildViewById(view, R.id.full_card_text_one);
        if (textOne == null) { String name = view.getResources().getResourceName(2131296709); throw new NullPointerException("Missing required view with ID: ".concat(name)); }

        // Only checked for presence; the binding does not keep it.
        if ((LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.profile_header_row) == null) { String name = view.getResources().getResourceName(R.id.profile_header_row); throw new NullPointerException("Missing required view with ID: ".concat(name)); }

        TextView textTwo = (TextView) ViewBindings.findChildViewById(view, R.id.profile_header_text_two);
        if (textTwo == null) { String name = view.getResources().getResourceName(2131296933); throw new NullPointerException("Missing required view with ID: ".concat(name)); }

        TextView textThree = (TextView) ViewBindings.findChildViewById(view, R.id.profile_header_text_three);
        if (textThree == null) { String name = view.getResources().getResourceName(2131296935); throw new NullPointerException("Missing required view with ID: ".concat(name)); }

        View innerRoot = ViewBindings.findChildViewById(view, R.id.profile_header_header_view);
        if (innerRoot == null) { String name = view.getResources().getResourceName(2131297102); throw new NullPointerException("Missing required view with ID: ".concat(name)); }
        // The included header is bound as its own CounterBinding and kept in includedRow, so its
        // children are reached through that object rather than through this class.
        CounterBinding innerBinding = CounterBinding.bind(innerRoot);

        AppCompatImageView imageTwo = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.full_card_image_two);
        if (imageTwo == null) { String name = view.getResources().getResourceName(2131297448); throw new NullPointerException("Missing required view with ID: ".concat(name)); }

        TextView textFour = (TextView) ViewBindings.findChildViewById(view, R.id.full_card_text_four);
        if (textFour == null) { String name = view.getResources().getResourceName(2131297450); throw new NullPointerException("Missing required view with ID: ".concat(name)); }

        ConstraintLayout constraint1 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.full_card_constraint1);
        if (constraint1 == null) { String name = view.getResources().getResourceName(2131297510); throw new NullPointerException("Missing required view with ID: ".concat(name)); }

        TextView titleId = (TextView) ViewBindings.findChildViewById(view, R.id.full_card_name);
        if (titleId == null) { String name = view.getResources().getResourceName(2131297777); throw new NullPointerException("Missing required view with ID: ".concat(name)); }

        // Only checked for presence; the binding does not keep it.
        if ((CardView) ViewBindings.findChildViewById(view, R.id.full_card_card) == null) { String name = view.getResources().getResourceName(R.id.full_card_card); throw new NullPointerException("Missing required view with ID: ".concat(name)); }

        TextView footerId = (TextView) ViewBindings.findChildViewById(view, R.id.full_card_name_2);
        if (footerId == null) { String name = view.getResources().getResourceName(2131297965); throw new NullPointerException("Missing required view with ID: ".concat(name)); }

        FullLayoutBinding instance = new FullLayoutBinding();
        // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
        instance.rootLayout = (ConstraintLayout) view;
        instance.imageOne = imageOne;
        instance.textOne = textOne;
        instance.textTwo = textTwo;
        instance.textThree = textThree;
        instance.includedRow = innerBinding;
        instance.imageTwo = imageTwo;
        instance.labelTwo = textFour;
        instance.container = constraint1;
        instance.titleText = titleId;
        instance.footerText = footerId;
        // These assignments alias existing views: root is rootLayout, priceText is labelTwo,
        // salePriceText is titleText and contentLayout is container. Changing a view through
        // either name changes that one view, but reassigning one field does not update its twin.
        instance.root = instance.rootLayout;
        instance.priceText = textFour;
        instance.salePriceText = titleId;
        instance.contentLayout = constraint1;
        return instance;
    }
}
