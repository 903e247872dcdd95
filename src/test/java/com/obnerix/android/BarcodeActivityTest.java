package com.obnerix.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

import server.StubServer;
import unnamed.AccountFragment;
import unnamed.MainHost;

/** Signed in, the account's "Отсканировать" opens the camera screen, which reads a loyalty card's barcode; the card is linked. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BarcodeActivityTest {

    @Test
    public void scannedCardIsLinked() throws Exception {
        BitMatrix matrix = new MultiFormatWriter().encode("FLEND00000000067890", BarcodeFormat.CODE_128, 800, 200);
        int[] pixels = new int[matrix.getWidth() * matrix.getHeight()];
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                pixels[y * matrix.getWidth() + x] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        Bitmap card = Bitmap.createBitmap(pixels, matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
        File image = File.createTempFile("card", ".png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            card.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.setProperty("obnerix.camera.image", image.getPath());
        JsonObject user = StubServer.shared().state.users.get("dGVzdC11c2VyLXRva2Vu");
        user.add("card", JsonNull.INSTANCE);
        try {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
            MainHost.signIn();
            MainActivity main = MainHost.start();
            MainHost.tap(main.findViewById(R.id.navigation_account));
            MainHost.settle(() -> main.getSupportFragmentManager().findFragmentById(R.id.content_wrapper) instanceof AccountFragment
                    && "Отсканировать".contentEquals(((AccountFragment) main.getSupportFragmentManager().findFragmentById(R.id.content_wrapper)).binding.attachButton.getText()));
            MainHost.click(main.findViewById(R.id.content_wrapper), "Отсканировать");
            ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
            BarcodeActivity scanner = Robolectric.buildActivity(BarcodeActivity.class, started.intent).setup().get();
            MainHost.settle(scanner::isFinishing);
            shadowOf(main).receiveResult(started.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
            MainHost.settle(() -> user.get("card").isJsonObject() && MainHost.answered());
            // POST /v2/card/link: the server keeps the card under the scanned number.
            assertEquals(MainHost.describe(main), "FLEND00000000067890", user.getAsJsonObject("card").get("identifier").getAsString());
        } finally {
            System.clearProperty("obnerix.camera.image");
            user.add("card", JsonNull.INSTANCE);
        }
    }
}
