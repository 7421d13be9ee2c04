/*
 * Tests the detail grid: each test writes a two-entry catalogue JSON into files/catalog, opens
 * DetailActivity with a type extra and waits until both rows are bound. The wallpaper test follows
 * collection toggling into CollectFileStore, the start of WallpaperDetailActivity through a static
 * path, and cancellation from FavoriteActivity; the head test checks a three-column grid and the
 * static URL of IconDetailActivity. reset() empties the shared CollectManager list because the
 * singleton persists from one test to the next.
 */
package flc.ast.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xiaoxium.sheng.R;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import app.editor.manager.CollectManager;
import app.editor.store.CollectFileStore;

import static flc.ast.TestHost.await;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {

    @Before
    public void reset() {
        CollectManager.getInstance().collectList.clear();
    }

    /** The tag's catalogue file (last URL segment) with two resources. */
    static void catalog(String segment, String url1, String url2) throws Exception {
        // Creates files/catalog if needed and writes segment.json as a JSON array of two objects
        // whose read_url values are the given URLs, replacing any earlier file.
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "catalog");
        dir.mkdirs();
        Files.write(new File(dir, segment + ".json").toPath(), ("[{\"read_url\":\"" + url1 + "\"},{\"read_url\":\"" + url2 + "\"}]").getBytes());
    }

    private static DetailActivity open(String type) throws Exception {
        DetailActivity a = Robolectric.buildActivity(DetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class).putExtra("type", type)).setup().get();
        RecyclerView rv = a.findViewById(R.id.rvDetail);
        // Waits until the adapter holds both items and both are laid out as children, so
        // getChildAt(0) and getChildAt(1) can be used.
        await(() -> rv.getAdapter().getItemCount() == 2 && rv.getChildCount() == 2);
        return a;
    }

    @Test
    public void wallpaperGridOpensDetailAndCollectsIntoFavoritesUntilCancelled() throws Exception {
        catalog("5WTcIEmhx3t", "/pics/a.jpg", "/pics/b.jpg");
        DetailActivity a = open("static_wallpaper");
        RecyclerView rv = a.findViewById(R.id.rvDetail);
        assertEquals("静态壁纸", ((TextView) a.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(2, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());

        View row = rv.getChildAt(1);
        // Two taps on the same icon must still leave b.jpg stored exactly once.
        row.findViewById(R.id.ivCollect).performClick();
        row.findViewById(R.id.ivCollect).performClick();
        assertEquals(Collections.singletonList("/pics/b.jpg"), CollectFileStore.load());
        // The collected row's view, recycled for another resource, shows it uncollected.
        a.mDetailAdapter.bindViewHolder((BaseViewHolder) rv.getChildViewHolder(row), 0);
        assertFalse(row.findViewById(R.id.ivCollect).isSelected());

        // Tapping the row sets the static path of WallpaperDetailActivity before starting it.
        row.performClick();
        assertEquals(WallpaperDetailActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals("/pics/b.jpg", WallpaperDetailActivity.mPhotoPath);

        // Collecting a.jpg as well gives the favourites grid two rows.
        rv.getChildAt(0).findViewById(R.id.ivCollect).performClick();
        RecyclerView frv = Robolectric.buildActivity(FavoriteActivity.class, new Intent(a, FavoriteActivity.class)
                .putExtra("type", "favorite_wallpaper")).setup().get().findViewById(R.id.rvFavorite);
        await(() -> frv.getChildCount() == 2);
        View first = frv.getChildAt(0);
        // The first favourite row holds b.jpg, so cancelling it must leave only a.jpg stored.
        first.findViewById(R.id.ivCancelCollect).performClick();
        assertEquals(Collections.singletonList("/pics/a.jpg"), CollectFileStore.load());
        // The cancelled row's view, recycled for the path that stays, is not left marked.
        ((RecyclerView.Adapter) frv.getAdapter()).bindViewHolder(frv.getChildViewHolder(first), 0);
        assertFalse(first.findViewById(R.id.ivCancelCollect).isSelected());
    }

    @Test
    public void headGridHasThreeColumnsAndOpensIconDetail() throws Exception {
        // The head type reads its own catalogue file.
        catalog("TKfcjp6QOGg", "/pics/h1.png", "/pics/h2.png");
        DetailActivity a = open("choiceness_head");
        RecyclerView rv = a.findViewById(R.id.rvDetail);
        assertEquals("精选头像", ((TextView) a.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(3, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());

        // Row 0 carries h1.png into the static URL of IconDetailActivity.
        rv.getChildAt(0).performClick();
        assertEquals(IconDetailActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals("/pics/h1.png", IconDetailActivity.IconDetailUrl);
    }
}
