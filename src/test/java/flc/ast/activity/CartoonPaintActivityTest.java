/*
 * Robolectric tests with native graphics reach the painting screen through the home screen and
 * check it by rendering the paint container into bitmaps before and after synthetic touch strokes.
 * The helpers openFromHome, tapText and idle are package-visible and static, and other test
 * classes here reuse them to open screens. The save tests seed the SPUtils "Product" JSON list and
 * a TestMediaProvider, then check the appended entry, the written file and the works list screen
 * that reads the same entry.
 */
package flc.ast.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.google.gson.reflect.TypeToken;
import com.xiaoxium.sheng.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.editor.bean.ProductBean;
import flc.ast.TestMediaProvider;

import static flc.ast.TestHost.await;
import static flc.ast.TestHost.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CartoonPaintActivityTest {

    /** Taps the launcher's entry with this text and starts the screen it asks for. */
    static <T extends Activity> T openFromHome(String entry, Class<T> cls) {
        // Home is built with setup(), which runs create, start and resume, so its tab and entry
        // views exist before anything is clicked.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The entries can only be reached after switching to this tab.
        home.findViewById(R.id.tvTabMore).performClick();
        tapText(home.findViewById(R.id.llEntries), entry);
        // The shadow only records the launch and does not perform it, so the target is built by
        // hand from the captured intent, which keeps its extras.
        Intent intent = shadowOf(home).getNextStartedActivity();
        // Fails at once if the entry opens a different screen than the caller asked for.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        // Runs work that the new screen posted during setup before the caller inspects it.
        idle();
        return activity;
    }

    /**
     * Clicks the first descendant of root whose text contains the given text; FIND_VIEWS_WITH_TEXT
     * matches containment case-insensitively, and get(0) throws IndexOutOfBoundsException when
     * nothing matches.
     */
    static void tapText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    /** Runs the main thread's due work and the next frame (layout of changed views). */
    static void idle() {
        // 20 ms is longer than one 60 Hz frame interval of about 16.7 ms, so at least one frame
        // callback falls due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /**
     * The view must already be laid out, because createBitmap throws on a zero width or height.
     */
    private static Bitmap pixels(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Sends down at the start, one move at the midpoint and up at the end, 10 ms apart, straight
     * to the view with no hit testing from the window; for example (20,20) to (120,120) passes
     * through (70,70).
     */
    private static void stroke(View view, float x0, float y0, float x1, float y1) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (x0 + x1) / 2, (y0 + y1) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x1, y1, 0));
        // Lets any work posted by the touch handling run before the caller reads pixels.
        idle();
    }

    @Test
    public void strokeDrawsOnThePictureAndClearEmptiesIt() {
        CartoonPaintActivity activity = openFromHome("画漫画", CartoonPaintActivity.class);
        View container = activity.findViewById(R.id.paintContainer);
        // The clear tool's panel is taller than the pen's, so the picture is measured with it shown.
        activity.findViewById(R.id.ivClear).performClick();
        idle();
        // Bitmap.sameAs also fails when sizes differ, so this baseline has to be taken in the same
        // layout as the later snapshots.
        Bitmap before = pixels(container);

        stroke(activity.findViewById(R.id.drawingView), 20, 20, 120, 120);
        // Any changed pixel is enough here; the exact colour and width of a stroke are checked in
        // the other tests.
        assertFalse(pixels(container).sameAs(before));

        activity.findViewById(R.id.ivClearContent).performClick();
        idle();
        // Clearing must restore every pixel of the baseline, not only remove the visible line.
        assertTrue(pixels(container).sameAs(before));
    }

    @Test
    public void colourTapMovesTheCheckAndPaintsInThatColour() {
        CartoonPaintActivity activity = openFromHome("画漫画", CartoonPaintActivity.class);
        // The colour panel has to be shown and laid out before its RecyclerView has view holders
        // to click.
        activity.findViewById(R.id.ivColor).performClick();
        idle();
        RecyclerView colours = activity.findViewById(R.id.rvPenColor);
        colours.findViewHolderForAdapterPosition(4).itemView.performClick();
        idle();

        assertEquals(View.INVISIBLE, colours.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ivChecked).getVisibility());
        assertEquals(View.VISIBLE, colours.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.ivChecked).getVisibility());
        stroke(activity.findViewById(R.id.drawingView), 20, 60, 120, 60);
        // (70,60) is the midpoint of the horizontal stroke from x 20 to 120 at y 60, so it lies on
        // the centre line at any pen width, and it must exactly equal the swatch colour.
        assertEquals(Color.parseColor("#EDA85F"), pixels(activity.findViewById(R.id.paintContainer)).getPixel(70, 60));
    }

    @Test
    public void penStrokesHaveThePenSizeAtStartAndAfterTheEraser() {
        CartoonPaintActivity activity = openFromHome("画漫画", CartoonPaintActivity.class);
        // The pen colour the screen starts with.
        int pen = Color.parseColor("#404040");
        stroke(activity.findViewById(R.id.drawingView), 20, 40, 120, 40);
        // The stroke runs at y 40 but the pixel is read at y 60, 20 px away, so the starting pen
        // must be at least 40 px wide to reach it.
        assertEquals(pen, pixels(activity.findViewById(R.id.paintContainer)).getPixel(70, 60));

        ((SeekBar) activity.findViewById(R.id.sbPenSize)).setProgress(20);
        activity.findViewById(R.id.ivEraser).performClick();
        ((SeekBar) activity.findViewById(R.id.sbEraserSize)).setProgress(90);
        // Tapping the colour tool after the eraser is how the test leaves the eraser before
        // drawing again.
        activity.findViewById(R.id.ivColor).performClick();
        idle();
        stroke(activity.findViewById(R.id.drawingView), 20, 150, 120, 150);
        Bitmap drawn = pixels(activity.findViewById(R.id.paintContainer));
        assertEquals(pen, drawn.getPixel(70, 150));
        // (70,180) is 30 px from the centre line of the stroke at y 150, so it would be painted
        // only if the larger eraser size had carried over to the pen.
        assertFalse(pen == drawn.getPixel(70, 180));
    }

    @Test
    public void saveAppendsTheWorkAndMyWorksListsIt() {
        TestMediaProvider media = TestMediaProvider.install();
        // Permission is granted up front so the save runs without the prompt that the last test
        // drives.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // One earlier work is seeded so an append (size 2, new entry last) can be told apart from
        // an overwrite.
        SPUtils.getInstance().put("Product", GsonUtils.toJson(new ProductBean[]{new ProductBean("/old.jpg", false)}));
        CartoonPaintActivity activity = openFromHome("画漫画", CartoonPaintActivity.class);

        activity.findViewById(R.id.ivConfirm).performClick();
        // The save completes asynchronously, so the test waits until the media store has received
        // a file.
        await(() -> !media.files.isEmpty());
        assertEquals("图片保存成功", toast());
        List<ProductBean> works = GsonUtils.fromJson(SPUtils.getInstance().getString("Product"),
                new TypeToken<List<ProductBean>>() {}.getType());
        assertEquals(2, works.size());
        // The stored path must be the file the media store received, and that file must be
        // non-empty on disk.
        assertEquals(media.files.get(0).getPath(), works.get(1).path);
        assertTrue(new File(works.get(1).path).length() > 0);

        // A fresh home screen opens the works list, which must read the same SPUtils entry with
        // the old work first and the new one at index 1.
        CartoonProductionActivity mine = openFromHome("我的作品", CartoonProductionActivity.class);
        assertEquals(2, mine.productionAdapter.getItemCount());
        assertEquals(works.get(1).path, mine.productionAdapter.getItem(1).path);
    }

    @Test
    public void deniedStorageShowsTheMessage() {
        // With the shadow reporting the permission as denied, confirm has to ask for it instead of
        // saving.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CartoonPaintActivity activity = openFromHome("画漫画", CartoonPaintActivity.class);
        activity.findViewById(R.id.ivConfirm).performClick();

        // The library asks through its own screen: explain dialog, then the system prompt.
        Intent ask = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The captured intent is only recorded, so its UtilsTransActivity is built by hand to show
        // the explain dialog.
        UtilsTransActivity trans = Robolectric.buildActivity(UtilsTransActivity.class, ask).setup().get();
        // Taps the dialog view whose text is the apply string, which moves on to the system
        // request.
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), activity.getString(R.string.apply));
        // The system answer is simulated by passing back the recorded request code with -1, which
        // is PackageManager.PERMISSION_DENIED.
        trans.onRequestPermissionsResult(shadowOf(trans).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{-1});
        // The denial must end in the no-permission toast rather than a save.
        assertEquals(activity.getString(R.string.permission_no_granted), toast());
    }
}
