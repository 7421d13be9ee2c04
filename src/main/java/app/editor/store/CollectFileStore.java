package app.editor.store;

import java.util.List;

/**
 * Paths of the collected wallpapers (CollectManager), one per line in the app's files folder
 * (collect.txt).
 */
public class CollectFileStore {
    private static final String FILE = "collect.txt";

    public static void save(List<String> paths) {
        PathListFile.save(FILE, paths);
    }

    public static List<String> load() {
        return PathListFile.load(FILE);
    }
}
