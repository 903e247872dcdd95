/*
 * Shows the dialog in a bare FragmentActivity, then checks that its QR image has a drawable and
 * that the copy button puts the product link on the clipboard.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 18, share: the product card's share dialog shows the product link as a QR code and copies the link. */
@RunWith(RobolectricTestRunner.class)
public class ShareProductDialogTest {

    @Test
    public void showsQrCodeAndCopiesProductLink() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The link is built from these static fields, so they are set before show; here they give
        // the 1000 and 42 in the expected link.
        ShareProductDialog.productId = "1000";
        ShareProductDialog.userId = "42";
        ShareProductDialog dialog = new ShareProductDialog();
        dialog.show(activity.getSupportFragmentManager(), "ShareProductDialog");
        // show commits its fragment transaction asynchronously; idling the main looper runs it so
        // the dialog's binding and views exist before they are used.
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(((ImageView) dialog.binding.productQrCode).getDrawable());
        dialog.binding.copyButton.performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://shop.example/product/1000?utm_source=share_android&user_id=42",
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
