package app.editor.manager;

import java.util.List;

import app.editor.store.CollectFileStore;

/**
 * The collected wallpapers. Callers use collectList as the live list (they may change or replace it
 * and save it with CollectFileStore).
 */
public class CollectManager {
    private static CollectManager sInstance;

    public List<String> collectList = CollectFileStore.load();

    public static synchronized CollectManager getInstance() {
        if (sInstance == null) {
            sInstance = new CollectManager();
        }
        return sInstance;
    }
}
