/*
 * Holds typed references to the views of one screen layout, so callers reach widgets through
 * fields instead of repeated lookups. Every field is public and final, filled once by the
 * constructor and never changed afterwards, so a different layout needs a new instance. Besides
 * plain widgets it carries three nested holders, CartWarningBinding, GiftItemViewBinding and
 * NotificationViews, whose own views are reached through them. There is no logic beyond storing
 * the arguments.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.obnerix.android.global.CustomExpandableListView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;

public final class ScreenBindings {
    /**
     * Field declaration order differs from constructor parameter order: imageView4 is declared
     * first but is taken after textView6, so match callers to the parameter list, not to this
     * list.
     */
    public final AppCompatImageView imageView4;
    public final TextView textView7;
    public final AppCompatImageView imageView5;
    public final ViewPager2 viewPager2;
    public final TextView textView8;
    public final TextView textView9;
    public final RecyclerView recyclerView3;
    public final LinearLayoutCompat linearLayoutCompat6;
    public final TextView textView10;
    public final LinearLayoutCompat linearLayoutCompat7;
    public final TextView textView11;
    public final LinearLayoutCompat linearLayoutCompat8;
    public final RecyclerView recyclerView4;
    public final TextView textView12;
    public final LinearLayoutCompat linearLayoutCompat9;
    /**
     * The rating bar is stored like any other view; reading or setting its rating is left to
     * callers.
     */
    public final AppCompatRatingBar appCompatRatingBar;
    public final TextView textView13;
    public final LinearLayoutCompat linearLayoutCompat10;
    public final LinearLayoutCompat linearLayoutCompat11;
    public final NestedScrollView nestedScrollView;
    public final LinearLayoutCompat linearLayoutCompat12;
    public final RecyclerView recyclerView5;
    public final LinearLayoutCompat linearLayoutCompat13;
    public final TextView textView14;
    public final LinearLayoutCompat linearLayoutCompat14;
    public final TextView textView15;
    /**
     * linearLayoutCompat is the constructor's first argument even though it is declared late; the
     * numbered names do not follow declaration position.
     */
    public final LinearLayoutCompat linearLayoutCompat;
    public final TextView textView16;
    public final TextView textView17;
    /**
     * Passed next to last, just before tabLayout, and is a grouped holder rather than a single
     * widget.
     */
    public final NotificationViews notificationViews;
    public final TabLayout tabLayout;
    public final RecyclerView recyclerView;
    /**
     * Typed as plain View, so only View methods are available without a cast; view and view2 are
     * adjacent parameters of the same type, so swapping them at a call site still compiles.
     */
    public final View view;
    public final View view2;
    public final AppCompatImageView imageView;
    public final TextView textView;
    public final ConstraintLayout constraintLayout;
    public final Button button;
    public final CustomExpandableListView customExpandableListView;
    public final ShapeableImageView shapeableImageView;
    /**
     * cartWarningBinding and giftItemViewBinding are nested holders stored as given; this class
     * does not create them.
     */
    public final CartWarningBinding cartWarningBinding;
    public final GiftItemViewBinding giftItemViewBinding;
    public final LinearLayoutCompat linearLayoutCompat2;
    public final TextView textView2;
    public final RecyclerView recyclerView2;
    public final TextView textView3;
    public final LinearLayoutCompat linearLayoutCompat3;
    public final AppCompatImageView imageView2;
    public final TextView textView4;
    public final TextView textView5;
    public final LinearLayoutCompat linearLayoutCompat4;
    public final Button button2;
    public final CardView cardView;
    public final AppCompatImageView imageView3;
    public final LinearLayoutCompat linearLayoutCompat5;
    public final TextView textView6;

    /**
     * Arguments are matched purely by position, and many neighbouring parameters share a type
     * (TextView, LinearLayoutCompat, RecyclerView, AppCompatImageView). A reordered call therefore
     * compiles yet wires the wrong widget to a field. No argument is checked for null, so a null
     * view is stored and only fails when a caller dereferences it.
     */
    public ScreenBindings(LinearLayoutCompat linearLayoutCompat, RecyclerView recyclerView, View view, View view2,
                           AppCompatImageView imageView, TextView textView, ConstraintLayout constraintLayout,
                           Button button, CustomExpandableListView customExpandableListView, ShapeableImageView shapeableImageView,
                           CartWarningBinding cartWarningBinding, GiftItemViewBinding giftItemViewBinding, LinearLayoutCompat linearLayoutCompat2, TextView textView2,
                           RecyclerView recyclerView2, TextView textView3, LinearLayoutCompat linearLayoutCompat3, AppCompatImageView imageView2,
                           TextView textView4, TextView textView5, LinearLayoutCompat linearLayoutCompat4, Button button2,
                           CardView cardView, AppCompatImageView imageView3, LinearLayoutCompat linearLayoutCompat5, TextView textView6,
                           AppCompatImageView imageView4, TextView textView7, AppCompatImageView imageView5, ViewPager2 viewPager2,
                           TextView textView8, TextView textView9, RecyclerView recyclerView3, LinearLayoutCompat linearLayoutCompat6,
                           TextView textView10, LinearLayoutCompat linearLayoutCompat7, TextView textView11, LinearLayoutCompat linearLayoutCompat8, RecyclerView recyclerView4,
                           TextView textView12, LinearLayoutCompat linearLayoutCompat9, AppCompatRatingBar appCompatRatingBar, TextView textView13,
                           LinearLayoutCompat linearLayoutCompat10, LinearLayoutCompat linearLayoutCompat11, NestedScrollView nestedScrollView,
                           LinearLayoutCompat linearLayoutCompat12, RecyclerView recyclerView5, LinearLayoutCompat linearLayoutCompat13, TextView textView14,
                           LinearLayoutCompat linearLayoutCompat14, TextView textView15, TextView textView16, TextView textView17, NotificationViews notificationViews, TabLayout tabLayout) {
        // Assignments follow parameter order, each copying one argument to the field of the same
        // name.
        this.linearLayoutCompat = linearLayoutCompat;
        this.recyclerView = recyclerView;
        this.view = view;
        this.view2 = view2;
        this.imageView = imageView;
        this.textView = textView;
        this.constraintLayout = constraintLayout;
        this.button = button;
        this.customExpandableListView = customExpandableListView;
        this.shapeableImageView = shapeableImageView;
        this.cartWarningBinding = cartWarningBinding;
        this.giftItemViewBinding = giftItemViewBinding;
        this.linearLayoutCompat2 = linearLayoutCompat2;
        this.textView2 = textView2;
        this.recyclerView2 = recyclerView2;
        this.textView3 = textView3;
        this.linearLayoutCompat3 = linearLayoutCompat3;
        this.imageView2 = imageView2;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.linearLayoutCompat4 = linearLayoutCompat4;
        this.button2 = button2;
        this.cardView = cardView;
        this.imageView3 = imageView3;
        this.linearLayoutCompat5 = linearLayoutCompat5;
        this.textView6 = textView6;
        this.imageView4 = imageView4;
        this.textView7 = textView7;
        this.imageView5 = imageView5;
        this.viewPager2 = viewPager2;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.recyclerView3 = recyclerView3;
        this.linearLayoutCompat6 = linearLayoutCompat6;
        this.textView10 = textView10;
        this.linearLayoutCompat7 = linearLayoutCompat7;
        this.textView11 = textView11;
        this.linearLayoutCompat8 = linearLayoutCompat8;
        this.recyclerView4 = recyclerView4;
        this.textView12 = textView12;
        this.linearLayoutCompat9 = linearLayoutCompat9;
        this.appCompatRatingBar = appCompatRatingBar;
        this.textView13 = textView13;
        this.linearLayoutCompat10 = linearLayoutCompat10;
        this.linearLayoutCompat11 = linearLayoutCompat11;
        this.nestedScrollView = nestedScrollView;
        this.linearLayoutCompat12 = linearLayoutCompat12;
        this.recyclerView5 = recyclerView5;
        this.linearLayoutCompat13 = linearLayoutCompat13;
        this.textView14 = textView14;
        this.linearLayoutCompat14 = linearLayoutCompat14;
        this.textView15 = textView15;
        this.textView16 = textView16;
        this.textView17 = textView17;
        this.notificationViews = notificationViews;
        this.tabLayout = tabLayout;
    }
}
