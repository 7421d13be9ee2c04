/*
 * Tests FavoriteActivity for its four list types, each backed by an in-memory singleton list and a
 * file store with load and save. The clear test seeds each list with one path, saves it, opens the
 * screen and checks that clear empties both the adapter and the stored file. The cancel test
 * checks that removing a collected wallpaper updates the store and rebinds the rows that remain.
 */
package flc.ast.activity;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.xiaoxium.sheng.R;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Consumer;

import app.editor.adapter.CancelCollectListener;
import app.editor.manager.CollectManager;
import app.editor.manager.DownloadRecordStore;
import app.editor.manager.HeadStore;
import app.editor.manager.HistoryStore;
import app.editor.store.CollectFileStore;
import app.editor.store.HeadFileStore;
import app.editor.store.HistoryFileStore;
import app.editor.store.LoadFileStore;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FavoriteActivityTest {

    @Test
    public void clearEmptiesEachListAndSavesIt() throws Exception {
        // The four collections are parallel: index i pairs a type extra with its singleton list,
        // its loader and its saver.
        String[] types = {"my_load", "my_history", "favorite_wallpaper", "favorite_head"};
        List<List<String>> lists = Arrays.asList(DownloadRecordStore.getInstance().paths, HistoryStore.getInstance().paths,
                CollectManager.getInstance().collectList, HeadStore.getInstance().paths);
        List<Callable<List<String>>> files = Arrays.asList(LoadFileStore::load, HistoryFileStore::load,
                CollectFileStore::load, HeadFileStore::load);
        List<Consumer<List<String>>> saves = Arrays.asList(LoadFileStore::save, HistoryFileStore::save,
                CollectFileStore::save, HeadFileStore::save);
        for (int i = 0; i < types.length; i++) {
            lists.get(i).clear();
            // One path per type, saved before the screen opens.
            lists.get(i).add("/pics/" + i + ".png");
            saves.get(i).accept(lists.get(i));
            FavoriteActivity a = Robolectric.buildActivity(FavoriteActivity.class, new Intent(
                    RuntimeEnvironment.getApplication(), FavoriteActivity.class).putExtra("type", types[i])).setup().get();
            RecyclerView rv = a.findViewById(R.id.rvFavorite);
            // Only favorite_head, at index 3, uses three columns; the other types use two.
            assertEquals(i == 3 ? 3 : 2, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());
            assertEquals(1, rv.getAdapter().getItemCount());
            a.findViewById(R.id.ivClear).performClick();
            assertEquals(0, rv.getAdapter().getItemCount());
            // call() reloads from storage, so clear must have saved the empty list as well as
            // emptying the adapter.
            assertEquals(Collections.emptyList(), files.get(i).call());
        }
    }

    @Test
    public void cancelCollectRemovesTheWallpaperFromTheGridAtOnce() {
        List<String> collected = CollectManager.getInstance().collectList;
        collected.clear();
        collected.addAll(Arrays.asList("/pics/fav1.png", "/pics/fav2.png", "/pics/fav3.png"));
        FavoriteActivity a = Robolectric.buildActivity(FavoriteActivity.class, new Intent(
                RuntimeEnvironment.getApplication(), FavoriteActivity.class).putExtra("type", "favorite_wallpaper")).setup().get();
        RecyclerView rv = a.findViewById(R.id.rvFavorite);
        // Cancels the middle favourite, fav2.png.
        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ivCancelCollect).performClick();
        assertEquals(Arrays.asList("/pics/fav1.png", "/pics/fav3.png"), CollectFileStore.load());
        // The grid applies the removal on a later frame, so the looper is advanced before counting
        // children.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        assertEquals(2, rv.getChildCount());
        View tile = rv.getChildAt(1).findViewById(R.id.ivCancelCollect);
        // The row now at position 1 must be bound to fav3.png's listener, not keep fav2.png's,
        // checked through the listener's url field.
        assertEquals("/pics/fav3.png", ((CancelCollectListener) shadowOf(tile).getOnClickListener()).url);
    }
}
