/*
 * Tests the photo picker against a fake media store seeded with two PNGs: the order of the grid
 * and its single selection, the message shown instead of the grid, and the confirm routes chosen
 * by the static flags isIcon, IconAgain and wallpaperAgain. The flags are static and persist from
 * one test to the next, so choose() assigns all of them before building the screen. The crop route
 * is followed into TailorPictureActivity and its result relayed back; the route with no flags
 * opens MadeWallpaperActivity, whose re-pick starts the picker for a result and whose save adds a
 * file to the media store. HomeActivityTest reuses the static helpers tap and png.
 */
package flc.ast.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ImageUtils;
import com.xiaoxium.sheng.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

import flc.ast.TestMediaProvider;

import static flc.ast.TestHost.toast;
import static flc.ast.TestHost.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The photo grid, its three routes, the crop and the wallpaper editor. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChoosePhotoActivityTest {
    /**
     * Installed again for each test; files holds the seeded photos and whatever a save writes.
     */
    private TestMediaProvider media;
    /**
     * red is 40x20 with its middle 20 columns red, and green is 30x30 and red-free, entirely
     * green, as png() builds them.
     */
    private File red, green;

    @Before
    public void setUp() {
        media = TestMediaProvider.install();
        red = png("red.png", 40, 20, Color.RED); // blue edges beside a red centred square
        green = png("green.png", 30, 30, Color.GREEN);
        media.addPhoto(red);
        media.addPhoto(green); // newest: first in the grid
    }

    @Test
    public void gridListsPhotosAndConfirmWithoutChoiceToasts() {
        ChoosePhotoActivity ac = choose(false, false, false);
        RecyclerView rv = ac.findViewById(R.id.rvPhoto);
        assertEquals(View.VISIBLE, rv.getVisibility());
        assertEquals(View.GONE, ac.findViewById(R.id.tvNoData).getVisibility());
        assertEquals(green.getPath(), ac.photoAdapter.getItem(0).getPath());
        assertEquals(red.getPath(), ac.photoAdapter.getItem(1).getPath());

        // ivTitleVip acts as the confirm button; with no photo chosen it only toasts, starting no
        // screen and not finishing.
        ac.findViewById(R.id.ivTitleVip).performClick();
        assertEquals("您还未选择图片哦", toast());
        assertTrue(shadowOf(ac).getNextStartedActivity() == null && !ac.isFinishing());

        // Tapping 0 and then 1 must leave only 1 selected: selection is single, not cumulative.
        tap(ac, 0);
        tap(ac, 1);
        assertFalse(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivSelector).isSelected());
        assertTrue(rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ivSelector).isSelected());
    }

    @Test
    public void noPermissionOrNoPhotosShowsTheMessageInsteadOfTheGrid() {
        // Covers denied permission and granted permission with an empty media store, and each must
        // show its own message.
        for (boolean permission : new boolean[]{false, true}) {
            ChoosePhotoActivity.hasPermission = permission;
            // Clearing the seeded photos leaves the granted case nothing to list.
            media.files.clear();
            ChoosePhotoActivity ac = Robolectric.buildActivity(ChoosePhotoActivity.class).setup().get();
            TextView message = ac.findViewById(R.id.tvNoData);
            // The grid is hidden only once the load completes, so the test waits for it.
            await(() -> ac.findViewById(R.id.rvPhoto).getVisibility() == View.GONE);
            assertEquals(View.VISIBLE, message.getVisibility());
            assertEquals(permission ? "没有图片" : "获取权限失败\n请在手机设置里打开相关权限", message.getText().toString());
        }
    }

    @Test
    public void cropForResultRelaysTheSquareCropsPath() {
        // isIcon with IconAgain: confirm starts the crop screen for a result.
        ChoosePhotoActivity ac = choose(true, true, false);
        // Position 1 is red.png, the 40x20 image with blue side bands.
        tap(ac, 1);
        ac.findViewById(R.id.ivTitleVip).performClick();
        ShadowActivity.IntentForResult started = shadowOf(ac).getNextStartedActivityForResult();
        assertEquals(TailorPictureActivity.class.getName(), started.intent.getComponent().getClassName());

        Intent crop = tailor(started.intent);
        String path = crop.getStringExtra("path");
        Bitmap square = ImageUtils.getBitmap(path);
        // A square crop of a 40x20 image is 20x20; its column 0 is source column 10, the first red
        // one, so red at (0,10) shows the crop is centred.
        assertEquals(20, square.getWidth());
        assertEquals(20, square.getHeight());
        assertEquals(Color.RED, square.getPixel(0, 10)); // the centre, not the blue left edge

        // Passing the crop's result back must make the picker finish with RESULT_OK and the same
        // path.
        shadowOf(ac).receiveResult(started.intent, Activity.RESULT_OK, crop);
        assertEquals(Activity.RESULT_OK, shadowOf(ac).getResultCode());
        assertEquals(path, shadowOf(ac).getResultIntent().getStringExtra("path"));
        assertTrue(ac.isFinishing());
    }

    @Test
    public void wallpaperAgainReturnsThePath() {
        // With only wallpaperAgain set, confirm returns the chosen path directly without cropping.
        ChoosePhotoActivity ac = choose(false, false, true);
        tap(ac, 0);
        ac.findViewById(R.id.ivTitleVip).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(ac).getResultCode());
        assertEquals(green.getPath(), shadowOf(ac).getResultIntent().getStringExtra("path"));
        assertTrue(ac.isFinishing());
    }

    @Test
    public void otherwiseTheEditorOpensOnThePhotoAndRepicksAndSaves() {
        // With no flags set, confirm opens the wallpaper editor.
        ChoosePhotoActivity ac = choose(false, false, false);
        tap(ac, 1);
        ac.findViewById(R.id.ivTitleVip).performClick();
        Intent started = shadowOf(ac).getNextStartedActivity();
        assertEquals(MadeWallpaperActivity.class.getName(), started.getComponent().getClassName());
        MadeWallpaperActivity editor = Robolectric.buildActivity(MadeWallpaperActivity.class, started).setup().get();
        ImageView image = editor.findViewById(R.id.ivImage);
        // The editor loads red.png, whose centre pixel is red once the image is shown.
        await(() -> colour(image) == Color.RED);

        editor.findViewById(R.id.tvChange).performClick();
        ShadowActivity.IntentForResult again = shadowOf(editor).getNextStartedActivityForResult();
        // The picker is built from the editor's request, and its confirm must return a result
        // rather than open another editor.
        ChoosePhotoActivity picker = Robolectric.buildActivity(ChoosePhotoActivity.class, again.intent).setup().get();
        await(() -> picker.photoAdapter.getItemCount() == 2);
        tap(picker, 0);
        picker.findViewById(R.id.ivTitleVip).performClick();
        // The picker's result code and intent are handed to the editor by hand through its shadow.
        shadowOf(editor).receiveResult(again.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        await(() -> colour(image) == Color.GREEN);

        // Saving must toast and add exactly one file to the media store.
        int saved = media.files.size();
        editor.findViewById(R.id.tvSave).performClick();
        assertEquals("图片已保存本地相册", toast());
        assertEquals(saved + 1, media.files.size());
    }

    /** Starts the grid as its callers do: static flags, then the screen. */
    private ChoosePhotoActivity choose(boolean isIcon, boolean iconAgain, boolean wallpaperAgain) {
        // hasPermission is forced true so the grid loads, and every flag is assigned because
        // static values persist from earlier tests.
        ChoosePhotoActivity.hasPermission = true;
        ChoosePhotoActivity.isIcon = isIcon;
        ChoosePhotoActivity.IconAgain = iconAgain;
        ChoosePhotoActivity.wallpaperAgain = wallpaperAgain;
        ChoosePhotoActivity ac = Robolectric.buildActivity(ChoosePhotoActivity.class).setup().get();
        // Waits for both seeded photos to load before any tap.
        await(() -> ac.photoAdapter.getItemCount() == 2);
        return ac;
    }

    /** Runs the crop screen as started and taps confirm; answers its result. */
    public static Intent tailor(Intent started) {
        // Runs the crop screen from the picker's intent; confirm with its starting crop must
        // finish it with RESULT_OK.
        TailorPictureActivity crop = Robolectric.buildActivity(TailorPictureActivity.class, started).setup().get();
        crop.findViewById(R.id.ivConfirm).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        assertTrue(crop.isFinishing());
        return shadowOf(crop).getResultIntent();
    }

    public static void tap(ChoosePhotoActivity ac, int position) {
        // Idling before the click gives the grid laid-out view holders, and idling after it
        // applies the selection change before any assertion.
        shadowOf(Looper.getMainLooper()).idle();
        ((RecyclerView) ac.findViewById(R.id.rvPhoto)).findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Fills the image blue, then paints a centred band min(w,h) wide over the full height in the
     * given colour; for 40x20 that is x from (40-20)/2 = 10 up to (40+20)/2 = 30 exclusive, and a
     * square image is painted entirely, with the save into the app's files dir asserted.
     */
    public static File png(String name, int w, int h, int centre) {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        for (int x = (w - Math.min(w, h)) / 2; x < (w + Math.min(w, h)) / 2; x++) {
            for (int y = 0; y < h; y++) bitmap.setPixel(x, y, centre);
        }
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        assertTrue(ImageUtils.save(bitmap, file, Bitmap.CompressFormat.PNG));
        return file;
    }

    /**
     * Returns 0 while the view has no bitmap drawable, and 0 matches neither RED nor GREEN, so the
     * waits above keep polling until an image is shown.
     */
    private static int colour(ImageView view) {
        if (!(view.getDrawable() instanceof BitmapDrawable)) return 0;
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }
}
