package app.editor.manager;

import android.text.TextUtils;

import java.util.List;

import app.editor.store.LoadFileStore;

/**
 * The downloaded pictures. Callers use paths as the live list (they may change or replace it and
 * save it with LoadFileStore).
 */
public class DownloadRecordStore {
    private static DownloadRecordStore sInstance;

    public List<String> paths = LoadFileStore.load();

    public static synchronized DownloadRecordStore getInstance() {
        if (sInstance == null) {
            sInstance = new DownloadRecordStore();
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
        LoadFileStore.save(paths);
    }
}
