/*
 * Runs HomeActivity's wallpaper tab, MoreListActivity and BaseWebviewActivity against catalogue
 * JSON written into a TemporaryFolder. The "stk.catalog" system property points at that folder for
 * the duration of each test. res() writes an 8x8 PNG thumbnail and returns one resource object.
 * startHome() writes the home catalogue of seven groups and waits for six rows. The tests check
 * the two group strips and page opening, clearing of recycled rows, the full list behind ivMore,
 * and the toast when the catalogue file is missing.
 */
package flc.ast.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.xiaoxium.sheng.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import flc.ast.activity.HomeActivity;
import flc.ast.activity.MoreListActivity;
import stark.common.basic.base.BaseWebviewActivity;

import static flc.ast.TestHost.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Wallpaper home (first tab of HomeActivity), the full list of a group and the web page, on a catalogue written here. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperFragmentTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Holds the property's earlier value so it can be restored after each test; null means the
     * property was unset.
     */
    private String oldCatalog;

    @Before
    public void pointCatalog() {
        oldCatalog = System.getProperty("stk.catalog");
        System.setProperty("stk.catalog", tmp.getRoot().getPath());
    }

    @After
    public void restoreCatalog() {
        // System.setProperty rejects a null value, so an unset property is cleared instead.
        if (oldCatalog == null) System.clearProperty("stk.catalog");
        else System.setProperty("stk.catalog", oldCatalog);
    }

    private String res(String name) throws Exception {
        File png = tmp.newFile(name + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Built by concatenation, so names must not contain quotes or backslashes. For example,
        // res("h1") gives name "h1", desc "about h1", a local thumbnail path, and the read_url
        // that assertOpensPage checks.
        return "{\"name\":\"" + name + "\",\"desc\":\"about " + name + "\",\"thumbnail_url\":\"" + png
                + "\",\"read_url\":\"https://pages.example/" + name + "\"}";
    }

    private void write(String file, String json) throws Exception {
        // Each file in the folder is one catalogue. "rec1.json" is written under the hashid of the
        // 最近更新 group, and the last test shows its items behind ivMore.
        Files.write(new File(tmp.getRoot(), file).toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    private RecyclerView rvHome;

    private HomeActivity startHome() throws Exception {
        String hot = "{\"hashid\":\"hot1\",\"alias\":\"热门动漫\",\"resource\":[" + res("h1") + "," + res("h2") + "]}";
        String recent = "{\"hashid\":\"rec1\",\"alias\":\"最近更新\",\"resource\":[" + res("r1") + "," + res("r2") + "]}";
        String other = "{\"hashid\":\"x\",\"alias\":\"其他\",\"resource\":[]}";
        // Seven groups; the home asks for page 1 of 6, so the seventh (a second hot strip) never shows.
        write("4yFEQjfPKOs.json", "[" + hot + "," + recent + "," + other + "," + other + "," + other + "," + other
                + "," + hot.replace("hot1", "hot7").replace("h1", "h7") + "]");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        rvHome = home.findViewById(R.id.rvHome);
        // Waiting for at least two attached children ensures the holders for rows 0 and 1 exist.
        await(() -> rvHome.getAdapter().getItemCount() == 6 && rvHome.getChildCount() >= 2);
        return home;
    }

    private static RecyclerView list(RecyclerView rvHome, int row) {
        // Each home row holds its own nested RecyclerView of items.
        return rvHome.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.rvList);
    }

    private static TextView text(RecyclerView rv, int pos, int id) {
        return rv.findViewHolderForAdapterPosition(pos).itemView.findViewById(id);
    }

    private static void assertThumbnails(RecyclerView rv) throws Exception {
        // Thumbnails load after binding, so this condition passes only once every attached item
        // has a drawable.
        await(() -> {
            for (int i = 0; i < rv.getChildCount(); i++) {
                if (((ImageView) rv.getChildAt(i).findViewById(R.id.ivImage)).getDrawable() == null) return false;
            }
            return true;
        });
    }

    private static void assertOpensPage(Intent intent, String name) {
        assertEquals(BaseWebviewActivity.class.getName(), intent.getComponent().getClassName());
        BaseWebviewActivity page = Robolectric.buildActivity(BaseWebviewActivity.class, intent).setup().get();
        // The page's first content child is a layout: child 0 is the title TextView and child 1 is
        // the WebView, whose shadow records the last loaded url.
        ViewGroup root = (ViewGroup) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(name, ((TextView) root.getChildAt(0)).getText().toString());
        assertEquals("https://pages.example/" + name, shadowOf((WebView) root.getChildAt(1)).getLastLoadedUrl());
    }

    @Test
    public void homeShowsBothGroupsAndAnItemTapOpensItsPage() throws Exception {
        HomeActivity home = startHome();
        RecyclerView hot = list(rvHome, 0), recent = list(rvHome, 1);
        await(() -> hot.getChildCount() == 2 && recent.getChildCount() == 2);
        // Group strips are expected to scroll horizontally.
        assertEquals(RecyclerView.HORIZONTAL, ((LinearLayoutManager) hot.getLayoutManager()).getOrientation());
        assertEquals("h2", text(hot, 1, R.id.tvName).getText().toString());
        assertEquals("about r2", text(recent, 1, R.id.tvDesc).getText().toString());
        assertThumbnails(hot);
        assertThumbnails(recent);

        recent.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertOpensPage(shadowOf(home).getNextStartedActivity(), "r2");
        hot.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertOpensPage(shadowOf(home).getNextStartedActivity(), "h1");
    }

    @Test
    public void rowsOfOtherGroupsShowNoHeaderOrItemsWhenRecycled() throws Exception {
        startHome();
        // Views that scroll off go straight to the pool, so the next rows reuse the top rows' views.
        rvHome.setItemViewCacheSize(0);
        for (int step = 0; step < 8; step++) {
            rvHome.scrollBy(0, 100);
        }
        for (int i = 0; i < rvHome.getChildCount(); i++) {
            View row = rvHome.getChildAt(i);
            // Rows from position 2 are the "其他" groups with empty resources. Their reused views
            // must not keep the earlier thumbnail or item adapter.
            if (rvHome.getChildAdapterPosition(row) >= 2) {
                assertNull(((ImageView) row.findViewById(R.id.ivImage)).getDrawable());
                assertNull(((RecyclerView) row.findViewById(R.id.rvList)).getAdapter());
            }
        }
    }

    @Test
    public void ivMoreOpensTheGroupsFullListWhoseItemOpensItsPage() throws Exception {
        // The full list has three items, while the home strip shows two, so the screen must read
        // this file.
        write("rec1.json", "[" + res("m1") + "," + res("m2") + "," + res("m3") + "]");
        HomeActivity home = startHome();
        rvHome.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ivMore).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(MoreListActivity.class.getName(), intent.getComponent().getClassName());

        MoreListActivity more = Robolectric.buildActivity(MoreListActivity.class, intent).setup().get();
        assertEquals("最近更新", ((TextView) more.findViewById(R.id.tvTitle)).getText().toString());
        RecyclerView rv = more.findViewById(R.id.rvMoreList);
        await(() -> rv.getChildCount() == 3);
        assertEquals("m3", text(rv, 2, R.id.tvName).getText().toString());
        assertEquals("about m3", text(rv, 2, R.id.tvDesc).getText().toString());
        assertThumbnails(rv);
        rv.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertOpensPage(shadowOf(more).getNextStartedActivity(), "m3");
        more.findViewById(R.id.ivBack).performClick();
        // ivBack is expected to finish the activity.
        assertTrue(more.isFinishing());
    }

    @Test
    public void missingCatalogueFileShowsTheToast() throws Exception {
        // No catalogue is written, so loading fails and the toast must name the missing file.
        Robolectric.buildActivity(HomeActivity.class).setup();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("4yFEQjfPKOs.json"));
    }
}
