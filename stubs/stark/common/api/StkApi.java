// Stands in for the maker's resource client stark.common.api.StkApi and its server at once (neither served in any registry).
package stark.common.api;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lib.common.callback.ResourceListCallback;
import stark.common.bean.StkChildResourceBean;
import stark.common.bean.StkResourceBean;

/**
 * Answers resource requests from a local catalogue: the last path segment of the URL names the
 * file "&lt;segment&gt;.json" in the catalogue folder (system property "stk.catalog", else
 * "catalog" in the app's files folder). The file holds a JSON array of the beans; the answer is
 * the page-th (1-based) slice of pageSize items. The file is read on a background thread and the
 * callback runs on the main thread.
 */
public class StkApi {

    private static final String KEY_PAGE = "page";
    private static final String KEY_PAGE_SIZE = "pageSize";

    public static Map<String, Object> createParamMap(int page, int pageSize) {
        Map<String, Object> map = new HashMap<>();
        map.put(KEY_PAGE, page);
        map.put(KEY_PAGE_SIZE, pageSize);
        return map;
    }

    /** Answers a List&lt;StkResourceBean&gt;. */
    public static void getTagResourceList(String url, Map<String, Object> params, ResourceListCallback cb) {
        request(url, params, new TypeToken<List<StkResourceBean>>() {}.getType(), cb);
    }

    /** Answers a List&lt;StkChildResourceBean&gt;. */
    public static void getChildTagResourceList(String url, Map<String, Object> params, ResourceListCallback cb) {
        request(url, params, new TypeToken<List<StkChildResourceBean>>() {}.getType(), cb);
    }

    private static void request(String url, Map<String, Object> params, Type listType, ResourceListCallback cb) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            String segment = Uri.parse(url).getLastPathSegment();
            String dir = System.getProperty("stk.catalog");
            File file = new File(dir != null ? new File(dir) : new File(Utils.getApp().getFilesDir(), "catalog"),
                    segment + ".json");
            if (segment == null || !file.isFile()) {
                main.post(() -> cb.onResult(false, "No catalogue file " + file + " for " + url, null));
                return;
            }
            List<?> all;
            try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
                all = new Gson().fromJson(reader, listType);
            } catch (Exception e) {
                main.post(() -> cb.onResult(false, "Cannot read catalogue file " + file + ": " + e.getMessage(), null));
                return;
            }
            if (all == null) {
                main.post(() -> cb.onResult(false, "Catalogue file " + file + " holds no JSON array", null));
                return;
            }
            int page = (Integer) params.get(KEY_PAGE);
            int pageSize = (Integer) params.get(KEY_PAGE_SIZE);
            int from = Math.min(Math.max(page - 1, 0) * pageSize, all.size());
            List<Object> slice = new ArrayList<>(all.subList(from, Math.min(from + pageSize, all.size())));
            main.post(() -> cb.onResult(true, "", slice));
        }, "StkApi").start();
    }
}
