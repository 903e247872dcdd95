package com.obnerix.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import server.StubServer;

/**
 * The start (not a test; pom.xml leaves it out of the test run): `mvn test -Dtest=AppStart`.
 * Starts the server replacement (stubs/server), points the app's request queue at it, launches the
 * manifest's launcher activity under Robolectric, follows the activities that it opens and saves
 * a picture of each screen under target/screens/. The camera's frames come from the image file
 * that -Dobnerix.camera.image=FILE names (the CameraX stand-in in stubs/android).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    private static final int MAX_SCREENS = 8;
    private static final long SETTLE_MS = 4000;

    @Test
    public void start() throws Exception {
        StubServer server = StubServer.shared();
        System.out.println("Server replacement at " + server.url());
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<?> launcher = intent == null ? null : load(intent.getComponent().getClassName());
        if (launcher == null) {
            System.out.println("The launcher activity doesn't compile yet (or the manifest names none): nothing to start.");
            return;
        }
        File dir = new File(System.getProperty("user.dir"), "target/screens");
        dir.mkdirs();
        for (int screen = 1; screen <= MAX_SCREENS && launcher != null; screen++) {
            @SuppressWarnings("unchecked")
            Activity activity = Robolectric.buildActivity((Class<? extends Activity>) launcher, intent).setup().get();
            Intent next = settle(activity);
            File png = new File(dir, String.format("%02d-%s.png", screen, launcher.getSimpleName()));
            save(activity, png);
            System.out.println("Screen " + screen + ": " + launcher.getName() + " -> " + png);
            intent = next;
            launcher = next == null || next.getComponent() == null ? null : load(next.getComponent().getClassName());
        }
        System.out.println("Requests served: " + server.log);
    }

    /** Runs the main looper while the server answers; returns the next activity started, if any. */
    private static Intent settle(Activity activity) throws InterruptedException {
        long end = System.currentTimeMillis() + SETTLE_MS;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                shadowOf(Looper.getMainLooper()).idle();
                return next;
            }
            Thread.sleep(50);
        }
        return null;
    }

    private static void save(Activity activity, File png) throws IOException {
        View root = activity.getWindow().getDecorView();
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        if (root.getWidth() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, width, height);
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static Class<?> load(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            System.out.println(name + " doesn't compile yet: the start stops here.");
            return null;
        }
    }
}
