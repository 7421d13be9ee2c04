package app.editor.store;

import java.util.List;

/**
 * Paths of the collected head icons (HeadStore), one per line in the app's files folder (head.txt).
 */
public class HeadFileStore {
    private static final String FILE = "head.txt";

    public static void save(List<String> paths) {
        PathListFile.save(FILE, paths);
    }

    public static List<String> load() {
        return PathListFile.load(FILE);
    }
}
