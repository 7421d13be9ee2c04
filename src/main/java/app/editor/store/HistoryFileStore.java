package app.editor.store;

import java.util.List;

/**
 * Paths of the viewed pictures (HistoryStore), one per line in the app's files folder
 * (history.txt).
 */
public class HistoryFileStore {
    private static final String FILE = "history.txt";

    public static void save(List<String> paths) {
        PathListFile.save(FILE, paths);
    }

    public static List<String> load() {
        return PathListFile.load(FILE);
    }
}
