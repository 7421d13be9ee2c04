/*
 * Follows one flow across activities by hand: on the cartoon tab, tvChoice opens a dialog, which
 * starts ChoosePhotoActivity; the chosen photo goes to a crop step, and the result lands in
 * ivIcon. The helpers png, tap and tailor come from ChoosePhotoActivityTest, and TestMediaProvider
 * supplies the photo list. Results are delivered with receiveResult in reverse launch order: first
 * the crop to the chooser, then the chooser's result to home. Native graphics mode gives the
 * bitmaps real pixels, so sizes and colours can be checked.
 */
package flc.ast.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;

import com.xiaoxium.sheng.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import flc.ast.TestMediaProvider;
import flc.ast.activity.ChoosePhotoActivity;
import flc.ast.activity.HomeActivity;
import it.sephiroth.android.library.imagezoom.graphics.IBitmapDrawable;

import static flc.ast.activity.ChoosePhotoActivityTest.png;
import static flc.ast.TestHost.await;
import static flc.ast.activity.ChoosePhotoActivityTest.tailor;
import static flc.ast.activity.ChoosePhotoActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The cartoon tab's icon photo: tvChoice → dialog → ChoosePhotoActivity → crop → ivIcon. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CartoonChoosePhotoTest {

    @Test
    public void theCropLandsInIvIconAndItsFileIsDeleted() {
        // A single 40x20 red photo, so the chooser is expected to list exactly one item.
        TestMediaProvider.install().addPhoto(png("photo.png", 40, 20, Color.RED));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tvTabCartoon).performClick();
        // Idling the main looper lets the tab's fragment transaction run, so the fragment tagged
        // "tab1" can be found.
        shadowOf(Looper.getMainLooper()).idle();
        CartoonFragment fragment = (CartoonFragment) home.getSupportFragmentManager().findFragmentByTag("tab1");

        fragment.getView().findViewById(R.id.tvChoice).performClick();
        // The dialog's tvCharge button is expected to start ChoosePhotoActivity for a result,
        // captured next.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvCharge).performClick();
        ShadowActivity.IntentForResult toChoose = shadowOf(home).getNextStartedActivityForResult();
        ChoosePhotoActivity choose = Robolectric.buildActivity(ChoosePhotoActivity.class, toChoose.intent).setup().get();
        await(() -> choose.photoAdapter.getItemCount() == 1);
        tap(choose, 0);
        // ivTitleVip confirms the tapped photo and starts the crop screen for a result.
        choose.findViewById(R.id.ivTitleVip).performClick();

        ShadowActivity.IntentForResult toCrop = shadowOf(choose).getNextStartedActivityForResult();
        // tailor produces the crop's result intent; its "path" extra names the cropped file.
        Intent crop = tailor(toCrop.intent);
        shadowOf(choose).receiveResult(toCrop.intent, Activity.RESULT_OK, crop);
        // The chooser's own result code and intent are forwarded to home, as the system would on
        // finish.
        shadowOf(home).receiveResult(toChoose.intent, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());

        IBitmapDrawable icon = (IBitmapDrawable) ((android.widget.ImageView) fragment.getView().findViewById(R.id.ivIcon)).getDrawable();
        // The 40x20 source is expected to come back as a 20x20 square, red at its left edge.
        assertEquals(20, icon.getBitmap().getWidth());
        assertEquals(20, icon.getBitmap().getHeight());
        assertEquals(Color.RED, icon.getBitmap().getPixel(0, 10));
        // The cropped file is expected to be deleted once its image is in ivIcon.
        assertFalse(new File(crop.getStringExtra("path")).exists());
    }
}
