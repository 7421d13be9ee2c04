/*
 * Each instance is built by CollectedPhotoAdapter for one row. It keeps that row's path, its
 * cancel icon and the provider whose adapter must redraw after the shared CollectManager list
 * changes.
 */
package app.editor.adapter;

import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ToastUtils;

import java.util.List;

import app.editor.manager.CollectManager;
import app.editor.store.CollectFileStore;

/**
 * Removes one path from the collected list, writes the list back to the file store and refreshes
 * the grid that shows it.
 */
public class CancelCollectListener implements View.OnClickListener {

    public final ImageView imageView;

    public final String url;

    public final CollectedPhotoAdapter.CollectItemProvider provider;

    public CancelCollectListener(CollectedPhotoAdapter.CollectItemProvider collectItemProvider, ImageView ivCancelCollect, String data) {
        this.provider = collectItemProvider;
        this.imageView = ivCancelCollect;
        this.url = data;
    }

    @Override
    public void onClick(View v) {
        // The icon is marked selected before the list check, so it changes even when the path is
        // already gone.
        imageView.setSelected(true);
        CollectManager collectManager = CollectManager.getInstance();
        List<String> collectList = collectManager.collectList;
        // Only a path still in the list triggers the save and redraw. A null list or a repeated
        // click on the same row skips both, yet the toast below still shows.
        if (collectList != null && collectList.contains(url)) {
            collectManager.collectList.remove(url);
            CollectFileStore.save(collectManager.collectList);
            provider.getAdapter().notifyDataSetChanged();
        }
        ToastUtils.showShort("取消收藏");
    }
}
