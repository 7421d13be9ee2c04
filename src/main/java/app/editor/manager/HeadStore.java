package app.editor.manager;

import java.util.List;

import app.editor.store.HeadFileStore;

/**
 * The collected head icons. Callers use paths as the live list (they may change or replace it and
 * save it with HeadFileStore).
 */
public class HeadStore {
    private static HeadStore sInstance;

    public List<String> paths = HeadFileStore.load();

    public static synchronized HeadStore getInstance() {
        if (sInstance == null) {
            sInstance = new HeadStore();
        }
        return sInstance;
    }
}
