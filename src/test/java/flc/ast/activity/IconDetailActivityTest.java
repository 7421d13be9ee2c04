/*
 * Drives IconDetailActivity through Robolectric and checks the file-backed stores it writes. The
 * static IconDetailUrl is set before each launch. The first test follows one local icon through
 * four steps: opening records it in history, a download copies it to the public Pictures folder,
 * and ivHeadCollect is tapped twice to collect and then uncollect it. The second test seeds the
 * in-memory HeadStore list before launch and expects the collect button to open selected.
 */
package flc.ast.activity;

import android.Manifest;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.xiaoxium.sheng.R;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import app.editor.manager.HeadStore;
import app.editor.store.HistoryFileStore;
import app.editor.store.HeadFileStore;

import static flc.ast.TestHost.toast;
import static flc.ast.TestHost.await;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IconDetailActivityTest {

    @Test
    public void recordsHistoryDownloadsAndCollectsThenUncollects() throws Exception {
        // HeadStore's list is shared beyond one activity, so it is cleared first. That way the two
        // collect taps below start from the uncollected state: the first tap collects and the
        // second removes.
        HeadStore.getInstance().paths.clear();
        File head = new File(RuntimeEnvironment.getApplication().getCacheDir(), "head.png");
        Files.write(head.toPath(), new byte[]{7, 8, 9});
        // The path must be set before buildActivity because the activity is expected to read it
        // during setup, and history must then contain it.
        IconDetailActivity.IconDetailUrl = head.getPath();
        IconDetailActivity a = Robolectric.buildActivity(IconDetailActivity.class).setup().get();
        assertTrue(HistoryFileStore.load().contains(head.getPath()));

        // The permission is granted before the click so the download runs without the request
        // dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        a.findViewById(R.id.ivDownLoad).performClick();
        await(() -> "下载成功".equals(ShadowToast.getTextOfLatestToast()));
        // The saved picture must equal the three source bytes, so the download is a byte-for-byte
        // copy. listFiles()[0] assumes this is the only file in the folder.
        assertArrayEquals(new byte[]{7, 8, 9}, Files.readAllBytes(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES).listFiles()[0].toPath()));

        a.findViewById(R.id.ivHeadCollect).performClick();
        await(() -> "收藏成功".equals(toast()));
        assertEquals(Arrays.asList(head.getPath()), HeadFileStore.load());

        a.findViewById(R.id.ivHeadCollect).performClick();
        await(() -> "取消收藏".equals(toast()));
        assertEquals(Collections.emptyList(), HeadFileStore.load());
    }

    @Test
    public void anIconCollectedBeforeOpensCollectedAndOneTapUncollects() {
        IconDetailActivity.IconDetailUrl = "/pics/head.png";
        HeadStore.getInstance().paths.clear();
        // Only the in-memory list is seeded, not HeadFileStore. After one tap, both the selection
        // and the stored list are expected empty.
        HeadStore.getInstance().paths.add(IconDetailActivity.IconDetailUrl);
        IconDetailActivity a = Robolectric.buildActivity(IconDetailActivity.class).setup().get();
        assertTrue(a.findViewById(R.id.ivHeadCollect).isSelected());

        a.findViewById(R.id.ivHeadCollect).performClick();
        assertEquals("取消收藏", toast());
        assertFalse(a.findViewById(R.id.ivHeadCollect).isSelected());
        assertEquals(Collections.emptyList(), HeadFileStore.load());
    }
}
