package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/**
 * A text banner of the home's first product group is shown in its place with its title and
 * text and none of the place's images; the second group's place, which has no banner, stays hidden.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeBannerTest {

    @Test
    public void textBannerShowsInItsPlaceOnly() {
        StubServer server = StubServer.shared();
        JsonObject banner = new JsonObject();
        banner.addProperty("id", 7);
        banner.addProperty("position", 1);
        banner.addProperty("linkType", "0");
        banner.addProperty("title", "Неделя здоровья");
        banner.addProperty("excerpt", "Скидки до 20%");
        banner.addProperty("backgroundColor", "#2E7D32");
        JsonArray banners = new JsonArray();
        banners.add(banner);
        server.seed.add("banners", banners);

        MainActivity activity = MainHost.start();
        View first = activity.findViewById(R.id.first_banner);
        assertTrue(MainHost.describe(activity), MainHost.settle(() -> MainHost.texts(first).contains("Неделя здоровья") && MainHost.answered()));

        assertEquals(View.VISIBLE, first.getVisibility());
        assertEquals("Скидки до 20%", ((TextView) first.findViewById(R.id.variant_message_view)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.variant_content_layout).getVisibility());
        for (int image : new int[]{R.id.variant_second_icon, R.id.variant_image, R.id.variant_image_2}) {
            assertEquals(View.GONE, first.findViewById(image).getVisibility());
        }
        // /v2/banner?position=2 finds none: an empty answer, which leaves the place hidden.
        assertTrue(server.log.toString().contains("POST /v2/banner?position=2"));
        assertEquals(View.GONE, activity.findViewById(R.id.second_banner).getVisibility());
    }

    @After
    public void dropBanners() {
        StubServer.shared().seed.remove("banners");
    }
}
