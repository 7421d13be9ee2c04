package app.editor.store;

import android.text.TextUtils;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * A list of paths kept one per line in a file of the app's files folder; the *FileStore classes
 * each keep theirs in one of these.
 */
class PathListFile {
    static void save(String name, List<String> paths) {
        FileIOUtils.writeFileFromString(new File(Utils.getApp().getFilesDir(), name), TextUtils.join("\n", paths));
    }

    /**
     * The saved list, or an empty one when nothing was saved.
     */
    static List<String> load(String name) {
        List<String> paths = FileIOUtils.readFile2List(new File(Utils.getApp().getFilesDir(), name));
        return paths == null ? new ArrayList<>() : paths;
    }
}
