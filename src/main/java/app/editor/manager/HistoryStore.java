package app.editor.manager;

import android.text.TextUtils;

import java.util.List;

import app.editor.store.HistoryFileStore;

/**
 * The viewed pictures. Callers use paths as the live list (they may change or replace it and save
 * it with HistoryFileStore).
 */
public class HistoryStore {
    private static HistoryStore sInstance;

    public List<String> paths = HistoryFileStore.load();

    public static synchronized HistoryStore getInstance() {
        if (sInstance == null) {
            sInstance = new HistoryStore();
        }
        return sInstance;
    }

    /**
     * Adds a path once; empty and repeated paths are skipped. The list is saved when it changes.
     */
    public void add(String path) {
        if (TextUtils.isEmpty(path) || paths.contains(path)) {
            return;
        }
        paths.add(path);
        HistoryFileStore.save(paths);
    }
}
