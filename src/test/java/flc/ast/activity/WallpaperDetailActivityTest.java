/*
 * Tests WallpaperDetailActivity against a JDK HttpServer on loopback that serves a five-byte image
 * at /img.jpg. serve() clears the in-memory history and download-record lists and starts the
 * server before each test, and stop() shuts it down afterwards. open() sets the static mPhotoPath
 * and builds the activity. Each test then clicks buttons and checks toasts, the progress dialog,
 * the started activities and the stores. The second test walks the denied-permission path through
 * the utility library's transparent request activity.
 */
package flc.ast.activity;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.UtilsTransActivity4MainProcess;
import com.sun.net.httpserver.HttpServer;
import com.xiaoxium.sheng.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import app.editor.manager.DownloadRecordStore;
import app.editor.manager.HistoryStore;
import app.editor.store.HistoryFileStore;
import app.editor.store.LoadFileStore;

import static flc.ast.TestHost.await;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WallpaperDetailActivityTest {
    /**
     * Five known bytes let both the downloaded picture and the editing copy be compared byte for
     * byte.
     */
    private static final byte[] IMAGE = {1, 2, 3, 4, 5};
    private final Application app = RuntimeEnvironment.getApplication();
    private HttpServer server;
    private String url;

    @Before
    public void serve() throws Exception {
        HistoryStore.getInstance().paths.clear();
        DownloadRecordStore.getInstance().paths.clear();
        // Port 0 lets the system pick a free port, so url is built from the bound address only
        // after start.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Only this path is served. A request for another path, such as /none.jpg, gets the
        // server's default 404, and the failure case depends on that.
        server.createContext("/img.jpg", ex -> {
            ex.sendResponseHeaders(200, IMAGE.length);
            ex.getResponseBody().write(IMAGE);
            // Closing the exchange ends the response so the client's read completes.
            ex.close();
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/img.jpg";
    }

    @After
    public void stop() {
        server.stop(0);
    }

    private static WallpaperDetailActivity open(String url) {
        // The static path must be set before buildActivity, because the activity reads it while it
        // is being set up.
        WallpaperDetailActivity.mPhotoPath = url;
        return Robolectric.buildActivity(WallpaperDetailActivity.class).setup().get();
    }

    @Test
    public void downloadsOnceThenHintsPreviewsEditsAndFailsOnAMissingUrl() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        WallpaperDetailActivity a = open(url);
        assertEquals(Arrays.asList(url), HistoryFileStore.load());

        a.findViewById(R.id.ivDownLoad).performClick();
        await(() -> "下载成功".equals(ShadowToast.getTextOfLatestToast()));
        // After a successful download, the progress dialog is expected to be dismissed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertArrayEquals(IMAGE, Files.readAllBytes(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES).listFiles()[0].toPath()));
        assertEquals(Arrays.asList(url), LoadFileStore.load());

        // The url is now in the download record, so a second tap is expected only to show the
        // "already downloaded" hint, with no second file.
        a.findViewById(R.id.ivDownLoad).performClick();
        assertEquals("已下载，请到相册查看", ShadowToast.getTextOfLatestToast());

        a.findViewById(R.id.ivPreview).performClick();
        assertEquals(WallpaperPreviewActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // The preview screen receives the url through its static PhotoUrl, not through the intent.
        assertEquals(url, WallpaperPreviewActivity.PhotoUrl);
        a.findViewById(R.id.ivEdit).performClick();
        // Edit first fetches the image, so the test waits for the started activity. The local copy
        // at photoPath must then equal IMAGE.
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(MadeWallpaperActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertArrayEquals(IMAGE, Files.readAllBytes(new File(MadeWallpaperActivity.photoPath).toPath()));

        // Replacing "img" gives /none.jpg, which no context serves. The download must fail and
        // leave the record at the one earlier url.
        open(url.replace("img", "none")).findViewById(R.id.ivDownLoad).performClick();
        await(() -> "下载失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Arrays.asList(url), LoadFileStore.load());
    }

    @Test
    public void deniedPermissionAfterTheExplainDialogShowsTheToast() throws Exception {
        // With the permission denied, the click goes through the library's request flow. The next
        // started activity is its UtilsTransActivity4MainProcess, built here from that intent.
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        open(url).findViewById(R.id.ivDownLoad).performClick();
        UtilsTransActivity4MainProcess request = Robolectric.buildActivity(UtilsTransActivity4MainProcess.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        ArrayList<View> apply = new ArrayList<>();
        // The "允许" (allow) button of the explain dialog is found by its text; clicking it makes
        // the request activity actually ask for the permission.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(apply, "允许", View.FIND_VIEWS_WITH_TEXT);
        apply.get(0).performClick();
        String[] asked = shadowOf(request).getLastRequestedPermission().requestedPermissions;
        // The denial is answered with the exact permissions that were requested, as the system
        // would.
        request.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_DENIED});
        await(() -> ShadowToast.getLatestToast() != null);
        // The text is read from the message view inside the latest toast's view.
        TextView message = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("未获得所需权限", message.getText().toString());
        // With no permission, nothing is recorded as downloaded.
        assertEquals(0, LoadFileStore.load().size());
    }
}
