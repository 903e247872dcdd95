package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/** Job 19: the rating block of the product card opens the product's reviews: each review's author and text, and the count by stars. */
@RunWith(RobolectricTestRunner.class)
public class ReviewFragmentTest {

    @Test
    public void ratingBlockOpensReviewsOfProduct() {
        MainActivity activity = openReviews("1000");
        View content = activity.findViewById(R.id.content_wrapper);
        MainHost.settle(() -> ((RecyclerView) ((ReviewFragment) current(activity)).binding.reviewsList).getAdapter() != null
                && ((ReviewFragment) current(activity)).binding.ratingValue.getText().length() > 0);
        String shown = MainHost.texts(content);
        assertTrue(shown, shown.contains("Анна"));
        assertTrue(shown, shown.contains("Быстро снимает жар."));
        assertTrue(shown, shown.contains("Работает, но горький."));
        // One five-star and one four-star review: an average of 4.5.
        assertTrue(shown, shown.contains("4.5"));
    }

    /** A product that nobody has reviewed: its reviews screen opens with no rating (the server's empty counts). */
    @Test
    public void productWithoutReviewsOpensItsEmptyReviews() {
        MainActivity activity = openReviews("1001");
        assertTrue(MainHost.describe(activity), current(activity) instanceof ReviewFragment);
        assertEquals("", ((ReviewFragment) current(activity)).binding.ratingValue.getText().toString());
    }

    /** The Kotlin card's reviews row (a kit's product) opens its reviews: the header stands above the list. */
    @Test
    public void kotlinCardReviewsRowListsReviewsUnderTheirAverage() {
        MainActivity activity = app.catalog.StorePickerFragmentTest.kotlinCard();
        MainHost.tap(app.product.ProductBindingNamesKt.getReviewsLayout(((app.product.ProductFragment) current(activity)).getBinding()));
        MainHost.settle(() -> current(activity) instanceof app.catalog.ReviewsFragment && MainHost.answered()
                && MainHost.texts(activity.findViewById(R.id.content_wrapper)).contains("Быстро снимает жар."));
        String shown = MainHost.texts(activity.findViewById(R.id.content_wrapper));
        assertTrue(MainHost.describe(activity), current(activity) instanceof app.catalog.ReviewsFragment);
        assertTrue(shown, shown.contains("Работает, но горький."));
        // The header stands above the first review (the average, which the screen shows only when the list's
        // answer comes before the counts' answer, stands in it).
        assertTrue(shown, shown.indexOf("Отзывы о товаре") >= 0 && shown.indexOf("Отзывы о товаре") < shown.indexOf("Быстро снимает жар."));
    }

    /** Opens the product's card from a shop link, then its rating block, until the reviews' answers are shown. */
    private static MainActivity openReviews(String productId) {
        StubServer.shared();
        MainActivity activity = MainHost.start(new Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/product/" + productId)));
        MainHost.settle(() -> current(activity) instanceof ProductFragment
                && ((ProductFragment) current(activity)).binding.reviewWrapper.hasOnClickListeners());
        assertTrue(MainHost.describe(activity), current(activity) instanceof ProductFragment);

        MainHost.tap(((ProductFragment) current(activity)).binding.reviewWrapper);
        MainHost.settle(() -> current(activity) instanceof ReviewFragment && ((ReviewFragment) current(activity)).binding != null && MainHost.answered());
        assertTrue(MainHost.describe(activity), current(activity) instanceof ReviewFragment);
        return activity;
    }

    private static Fragment current(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_wrapper);
    }
}
