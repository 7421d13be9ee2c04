package app.editor.store;

import android.text.TextUtils;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Paths of the collected wallpapers (CollectManager), one per line in the app's files folder
 * (collect.txt).
 */
public class CollectFileStore {
    private static File file() {
        return new File(Utils.getApp().getFilesDir(), "collect.txt");
    }

    public static void save(List<String> paths) {
        FileIOUtils.writeFileFromString(file(), TextUtils.join("\n", paths));
    }

    /**
     * The saved list, or an empty one when nothing was saved.
     */
    public static List<String> load() {
        List<String> paths = FileIOUtils.readFile2List(file());
        return paths == null ? new ArrayList<>() : paths;
    }
}
