package flc.ast.activity;

import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.xiaoxium.sheng.R;

import flc.ast.fragment.CartoonFragment;
import flc.ast.fragment.WallpaperFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void switchesItsThreeTabs() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View entries = activity.findViewById(R.id.pageEntries);
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("tab0") instanceof WallpaperFragment);

        activity.findViewById(R.id.tvTabCartoon).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("tab1") instanceof CartoonFragment);
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("tab0").isHidden());

        activity.findViewById(R.id.tvTabMore).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, entries.getVisibility());
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("tab1").isHidden());

        activity.findViewById(R.id.tvTabWallpaper).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, entries.getVisibility());
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("tab0").isVisible());
    }
}
