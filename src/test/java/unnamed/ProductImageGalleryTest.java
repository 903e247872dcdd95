package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.obnerix.android.MainActivity;
import com.obnerix.android.ProductImageGalleryActivity;
import com.obnerix.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/** A product with pictures shows them on its card; a tap on one opens the full-screen gallery with all of them. */
@RunWith(RobolectricTestRunner.class)
public class ProductImageGalleryTest {

    @Test
    public void cardGalleryOpensFullScreenGallery() {
        StubServer.shared();
        MainActivity activity = MainHost.start(new Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/product/1001")));
        View content = activity.findViewById(R.id.content_wrapper);
        MainHost.settle(() -> MainHost.texts(content).contains("Ибупрофен") && content.findViewById(R.id.slider_wrapper) != null);
        ProductFragment card = (ProductFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_wrapper);
        assertEquals(MainHost.describe(activity), View.VISIBLE, card.getBinding().gallerySlider.getVisibility());

        MainHost.tap(content.findViewById(R.id.slider_wrapper));
        Intent started = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductImageGalleryActivity.class.getName(), started.getComponent().getClassName());
        ProductImageGalleryActivity gallery = Robolectric.buildActivity(ProductImageGalleryActivity.class, started).setup().get();
        MainHost.settle(() -> false, 300);
        ViewPager pager = gallery.findViewById(R.id.fragment_product_image_slider_tabLayout);
        assertEquals(2, pager.getAdapter().getCount());
        assertTrue(pager.findViewById(R.id.imageView) != null);
        assertEquals(View.GONE, gallery.findViewById(R.id.fragment_product_image_slider_emptyAppCompatImageView).getVisibility());
    }
}
