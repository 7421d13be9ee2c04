package app.editor.store;

import java.util.List;

/**
 * Paths of the downloads (DownloadRecordStore), one per line in the app's files folder
 * (download.txt).
 */
public class LoadFileStore {
    private static final String FILE = "download.txt";

    public static void save(List<String> paths) {
        PathListFile.save(FILE, paths);
    }

    public static List<String> load() {
        return PathListFile.load(FILE);
    }
}
