package unnamed;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import server.StubServer;

/** The rating block of the product card opens the product's reviews: each review's author and text, and the count by stars. */
@RunWith(RobolectricTestRunner.class)
public class ReviewFragmentTest {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void ratingBlockOpensReviewsOfProduct() {
        MainActivity activity = openReviews("1000");
        View content = activity.findViewById(R.id.content_wrapper);
        MainHost.settle(() -> ((ReviewFragment) current(activity)).binding.reviewsList.getAdapter() != null
                && ((ReviewFragment) current(activity)).binding.ratingValue.getText().length() > 0);
        // On the phone's screen the header, the average and the bars stand on the screen as it opens, above the list,
        // and the list's last row scrolls into view.
        View screen = activity.getWindow().getDecorView();
        forceLayout(screen);
        screen.requestLayout();
        shadowOf(getMainLooper()).idle();
        ReviewBinding binding = ((ReviewFragment) current(activity)).binding;
        RecyclerView list = binding.reviewsList;
        int bars = top(binding.progressOne) + binding.progressOne.getHeight();
        assertTrue(top(binding.descriptionText) + " " + top(binding.ratingValue) + " " + bars + " " + top(list) + " " + content.getHeight(),
                top(binding.descriptionText) + binding.descriptionText.getHeight() <= top(binding.ratingValue) && top(binding.ratingValue) < bars
                && bars <= top(list) && bars <= top(content) + content.getHeight());
        NestedScrollView scroll = activity.findViewById(R.id.review_scroll_view);
        scroll.scrollTo(0, top(list) + list.getHeight());
        View last = list.getChildAt(list.getChildCount() - 1);
        assertTrue(top(last) + " / " + top(scroll), top(scroll) <= top(last) && top(last) + last.getHeight() <= top(scroll) + scroll.getHeight());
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

    /** The Kotlin card's reviews row (a kit's product) opens its reviews, also when the answers come after it has opened: the header stands above the list. */
    @Test
    public void kotlinCardReviewsRowListsReviewsUnderTheirAverage() {
        MainActivity activity = app.catalog.StorePickerFragmentTest.kotlinCard();
        // The server answers only once the screen has opened and is resumed, as on a phone, where the answers take longer
        // than the opening animation.
        synchronized (StubServer.shared()) {
            MainHost.tap(app.product.ProductBindingNamesKt.getReviewsLayout(((app.product.ProductFragment) current(activity)).getBinding()));
            shadowOf(getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
            assertTrue(MainHost.describe(activity), current(activity) instanceof app.catalog.ReviewsFragment && current(activity).isResumed());
        }
        MainHost.settle(() -> current(activity) instanceof app.catalog.ReviewsFragment && MainHost.answered()
                && MainHost.texts(activity.findViewById(R.id.content_wrapper)).contains("Быстро снимает жар."));
        String shown = MainHost.texts(activity.findViewById(R.id.content_wrapper));
        assertTrue(MainHost.describe(activity), current(activity) instanceof app.catalog.ReviewsFragment);
        assertTrue(shown, shown.contains("Работает, но горький."));
        // The header stands above the first review (the average, which the screen shows only when the list's
        // answer comes before the counts' answer, stands in it).
        assertTrue(shown, shown.indexOf("Отзывы о товаре") >= 0 && shown.indexOf("Отзывы о товаре") < shown.indexOf("Быстро снимает жар."));
        // Each row reads top to bottom within its bounds: the author, the stars, then the comment.
        View row = ((RecyclerView) activity.findViewById(R.id.review_list)).getChildAt(0);
        View author = row.findViewById(R.id.multi_view_text_4), stars = row.findViewById(R.id.multi_view_bar), comment = row.findViewById(R.id.sub_catalog_text);
        assertTrue(author.getTop() + " " + stars.getTop() + " " + comment.getTop() + " " + row.getHeight(), 0 <= author.getTop()
                && author.getBottom() <= stars.getTop() && stars.getBottom() <= comment.getTop() && comment.getBottom() <= row.getHeight());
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

    /** Every view measured anew at the screen's size (describe() and texts() lay them out on a taller screen). */
    private static void forceLayout(View view) {
        view.forceLayout();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) forceLayout(((ViewGroup) view).getChildAt(i));
        }
    }

    private static int top(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1];
    }

    private static Fragment current(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_wrapper);
    }
}
