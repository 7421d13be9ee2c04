/*
 * Exercises CartoonFragment, tab "tab1" of HomeActivity, on a 360x640 dp screen with native
 * graphics so views can be drawn into bitmaps. openTab launches home, taps the tab, idles the main
 * looper and binds FragmentCartoonBinding to the fragment's view; every test calls it before using
 * b. The tests cover a sticker tap, the single-check background and corner-marker lists with a
 * picture from the system picker, marker gravity, and saving with the permission granted and then
 * denied. A final test delivers a camera shot through CameraView's private callbacks and checks
 * ShootPreviewActivity.
 */
package flc.ast.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.UtilsTransActivity;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.PictureFormat;
import com.otaliastudios.cameraview.engine.CameraEngine;
import com.otaliastudios.cameraview.size.Size;
import com.xiaoxium.sheng.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;

import app.editor.databinding.FragmentCartoonBinding;
import flc.ast.TestMediaProvider;
import flc.ast.activity.HomeActivity;
import flc.ast.activity.ShootPreviewActivity;

import static flc.ast.TestHost.toast;
import static flc.ast.TestHost.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

/** The shot composer, tab 头像制作 of HomeActivity, and its camera shot. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class CartoonFragmentTest {
    /**
     * Set by openTab; tests read it for started activities, results and resources.
     */
    private HomeActivity home;
    private FragmentCartoonBinding b;

    private void openTab() {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tvTabCartoon).performClick();
        idle();
        // Binding over the fragment's existing view gives typed access to its views without
        // inflating a second copy.
        b = FragmentCartoonBinding.bind(home.getSupportFragmentManager().findFragmentByTag("tab1").requireView());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idling before the tap lets the list lay out, because findViewHolderForAdapterPosition
     * returns null for rows not yet laid out. Idling after lets any work posted by the click run.
     */
    private void tapItem(RecyclerView rv, int position) {
        idle();
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /** Positions of the rows whose check mark shows. */
    private static String checkedRows(RecyclerView rv) {
        StringBuilder rows = new StringBuilder();
        // Only attached children are scanned, so the result covers visible rows. For example, a
        // check on rows 1 and 3 gives "1 3", and no check gives "".
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (rv.getChildAt(i).findViewById(R.id.ivChecked).getVisibility() == View.VISIBLE) {
                rows.append(rv.getChildAdapterPosition(rv.getChildAt(i))).append(' ');
            }
        }
        return rows.toString().trim();
    }

    private static int centrePixel(View view) {
        // The view is drawn into an ARGB_8888 bitmap and its centre is sampled. The value 0 is
        // fully transparent, meaning nothing was drawn there.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap.getPixel(view.getWidth() / 2, view.getHeight() / 2);
    }

    @Test
    public void stickerTapAddsASticker() {
        openTab();
        b.ivSticker.performClick();
        // Before a sticker is chosen, the centre of the sticker view is transparent.
        assertEquals(0, centrePixel(b.stickerView));
        tapItem(b.rvSticker, 0);
        assertNotEquals(0, centrePixel(b.stickerView));
    }

    @Test
    public void backgroundAndMarkerChoicesMoveTheSingleCheck() throws Exception {
        openTab();
        b.ivBackground.performClick();
        tapItem(b.rvBackground, 1);
        // The second tap must move the check from row 1 to row 3. The content background must then
        // share its constant state with background4.
        tapItem(b.rvBackground, 3);
        assertEquals("3", checkedRows(b.rvBackground));
        assertSame(home.getDrawable(R.drawable.background4).getConstantState(),
                b.contentLayout.getBackground().getConstantState());

        b.ivAngle.performClick();
        tapItem(b.rvCornerMarker, 2);
        assertEquals("2", checkedRows(b.rvCornerMarker));
        assertEquals(View.VISIBLE, b.ivCornerMarker.getVisibility());
        // Choosing row 0 is expected to hide the marker image.
        tapItem(b.rvCornerMarker, 0);
        assertEquals("0", checkedRows(b.rvCornerMarker));
        assertEquals(View.GONE, b.ivCornerMarker.getVisibility());

        // The user's own picture from the system picker becomes the marker; no preset stays checked.
        TestMediaProvider media = TestMediaProvider.install();
        // An 8x8 PNG is written to the cache; it is added to the fake media store only after the
        // first pick.
        File photo = new File(home.getCacheDir(), "own.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A content uri with id 0 is returned as the picked image on both picks below.
        Intent none = new Intent().setData(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 0));
        b.rlCornerMarkerSelect.performClick();
        // A uri that the media store has no row for leaves the screen up.
        shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivityForResult().intent, Activity.RESULT_OK, none);
        // The same uri is sent again after the photo is added, and this time the marker is
        // expected to show it with no preset checked.
        media.addPhoto(photo);
        b.rlCornerMarkerSelect.performClick();
        Intent pick = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, none);
        idle();
        assertEquals("", checkedRows(b.rvCornerMarker));
        assertEquals(View.VISIBLE, b.rlPicture.getVisibility());
        assertEquals(View.VISIBLE, b.ivCornerMarker.getVisibility());
        // The marker's image loads after the result is handled, so the test waits for its
        // drawable.
        await(() -> b.ivCornerMarker.getDrawable() != null);
    }

    @Test
    public void cornerButtonSetsTheMarkersGravity() {
        openTab();
        b.ivAngle.performClick();
        b.ivCornerMarkerBottomRight.performClick();
        // The bottom-right button must set the marker's FrameLayout gravity and show only the
        // matching indicator.
        assertEquals(Gravity.BOTTOM | Gravity.RIGHT,
                ((FrameLayout.LayoutParams) b.ivCornerMarker.getLayoutParams()).gravity);
        assertEquals(View.VISIBLE, b.bottomRightIndicator.getVisibility());
        assertEquals(View.GONE, b.topLeftIndicator.getVisibility());
    }

    @Test
    public void saveWritesTheCompositionOrToastsOnDenial() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TestMediaProvider media = TestMediaProvider.install();
        openTab();
        b.ivConfirm.performClick();
        // With the permission granted, saving must add one non-empty file to the fake media store
        // and then toast.
        await(() -> media.files.size() == 1 && media.files.get(0).length() > 0);
        await(() -> "图片已保存本地相册".equals(toast()));

        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        b.ivConfirm.performClick();
        // Once denied, the save goes through UtilsTransActivity. The test builds it from the
        // started intent, taps the apply button of its explain dialog, and answers with a denial
        // using the code and permissions it asked for.
        ActivityController<UtilsTransActivity> trans = Robolectric.buildActivity(UtilsTransActivity.class,
                shadowOf(home).getNextStartedActivity()).setup();
        ArrayList<View> apply = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView()
                .findViewsWithText(apply, home.getString(R.string.apply), View.FIND_VIEWS_WITH_TEXT);
        apply.get(0).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(trans.get()).getLastRequestedPermission();
        trans.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(home.getString(R.string.permission_no_granted), toast());
    }

    @Test
    public void shotOpensThePreviewWithPhotoAndOverlay() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        openTab();
        // No real camera runs, so the shot is injected below through the view's engine callbacks.
        b.ivPicShoot.performClick();
        // The camera engine delivers the JPEG through CameraView's callbacks, as a real camera would.
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        // The Stub constructor is not public, so it is opened by reflection.
        Constructor<PictureResult.Stub> stubOf = PictureResult.Stub.class.getDeclaredConstructor();
        stubOf.setAccessible(true);
        PictureResult.Stub stub = stubOf.newInstance();
        stub.data = jpeg.toByteArray();
        stub.format = PictureFormat.JPEG;
        // The size matches the 40x30 JPEG, so the preview's photo is expected to be 40 wide.
        stub.size = new Size(40, 30);
        stub.facing = Facing.BACK;
        // mCameraCallbacks is private. Dispatching on it runs the view's normal picture-taken
        // path, including any listener the fragment registered.
        Field callbacks = CameraView.class.getDeclaredField("mCameraCallbacks");
        callbacks.setAccessible(true);
        ((CameraEngine.Callback) callbacks.get(b.cameraView)).dispatchOnPictureTaken(stub);

        await(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(ShootPreviewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(40, ShootPreviewActivity.sPhoto.getWidth());
        // The photo and overlay reach the preview through statics; the overlay bitmap is as wide
        // as shootOverlayLayout.
        assertEquals(b.shootOverlayLayout.getWidth(), ShootPreviewActivity.sBitmap.getWidth());
        ShootPreviewActivity preview = Robolectric.buildActivity(ShootPreviewActivity.class, started).setup().get();
        // assertSame requires the preview to show those very bitmaps, not copies.
        assertSame(ShootPreviewActivity.sPhoto,
                ((BitmapDrawable) ((ImageView) preview.findViewById(R.id.ivPhoto)).getDrawable()).getBitmap());
        assertSame(ShootPreviewActivity.sBitmap,
                ((BitmapDrawable) ((ImageView) preview.findViewById(R.id.ivOverlay)).getDrawable()).getBitmap());
    }
}
