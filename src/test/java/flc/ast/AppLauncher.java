/*
 * Renders the launcher under Robolectric's native graphics mode at a fixed 360x640 dp xhdpi
 * screen. It draws the window's decor view into an ARGB bitmap and writes it as a PNG file, once
 * on start and again after a tap on the third tab.
 */
package flc.ast;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import flc.ast.activity.HomeActivity;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of starting the app: runs HomeActivity, saves its window as target/home.png and,
 * after a tap on the third tab, as target/home-more.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {

    @Test
    public void start() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        save(activity, "target/home.png");
        activity.findViewById(com.xiaoxium.sheng.R.id.tvTabMore).performClick();
        save(activity, "target/home-more.png");
    }

    private static void save(HomeActivity activity, String path) throws Exception {
        // Catalogue reads and thumbnails arrive from background threads.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // One last idle runs anything posted during the final sleep.
        shadowOf(Looper.getMainLooper()).idle();
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File(path);
        // The target folder must already exist, otherwise the stream cannot be opened and the test
        // fails.
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Home screen saved to " + png.getAbsolutePath());
    }
}
