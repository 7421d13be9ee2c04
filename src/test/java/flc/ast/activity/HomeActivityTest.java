/*
 * Tests the home screen's three tabs, which show fragments tagged tab0 and tab1 or the entries
 * page, and the make-wallpaper entry. The entry test seeds one photo and sets the picker's static
 * flags to non-default values, then checks that confirming a choice still opens
 * MadeWallpaperActivity with the photo's path in its static field.
 */
package flc.ast.activity;

import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.xiaoxium.sheng.R;

import java.io.File;

import flc.ast.TestMediaProvider;
import flc.ast.fragment.CartoonFragment;
import flc.ast.fragment.WallpaperFragment;

import static flc.ast.TestHost.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void switchesItsThreeTabs() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View entries = activity.findViewById(R.id.pageEntries);
        // The first tab's fragment exists right after setup.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("tab0") instanceof WallpaperFragment);

        activity.findViewById(R.id.tvTabCartoon).performClick();
        // The fragment change is committed on the main looper, so it is idled before checking.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("tab1") instanceof CartoonFragment);
        // Switching hides the previous fragment instead of removing it, so its tag still resolves.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("tab0").isHidden());

        activity.findViewById(R.id.tvTabMore).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The third tab shows the entries page and hides tab1's fragment.
        assertEquals(View.VISIBLE, entries.getVisibility());
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("tab1").isHidden());

        activity.findViewById(R.id.tvTabWallpaper).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, entries.getVisibility());
        // Going back to the first tab shows the same tab0 fragment again and hides the entries
        // page.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("tab0").isVisible());
    }

    @Test
    public void makeWallpaperEntryOpensThePickerWhoseConfirmOpensTheEditor() {
        // An 8x8 image is square, so png() paints all of it red.
        File photo = ChoosePhotoActivityTest.png("own.png", 8, 8, Color.RED);
        TestMediaProvider.install().addPhoto(photo);
        // As the icon route and the editor's own re-pick leave them.
        ChoosePhotoActivity.isIcon = true;
        ChoosePhotoActivity.wallpaperAgain = true;
        // Despite the flags set above, confirming must open the editor, so opening the picker from
        // this entry has to override them.
        ChoosePhotoActivity picker = CartoonPaintActivityTest.openFromHome("制作壁纸", ChoosePhotoActivity.class);
        await(() -> picker.photoAdapter.getItemCount() == 1);
        ChoosePhotoActivityTest.tap(picker, 0);
        picker.findViewById(R.id.ivTitleVip).performClick();
        assertEquals(MadeWallpaperActivity.class.getName(), shadowOf(picker).getNextStartedActivity().getComponent().getClassName());
        // The editor receives the chosen path through its static photoPath field.
        assertEquals(photo.getPath(), MadeWallpaperActivity.photoPath);
    }
}
