package app.editor.store;

import android.text.TextUtils;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Paths of the viewed pictures (HistoryStore), one per line in the app's files folder
 * (history.txt).
 */
public class HistoryFileStore {
    private static File file() {
        return new File(Utils.getApp().getFilesDir(), "history.txt");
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
