/*
 * Handles a detail row's collect icon: it adds the bean's read URL to the shared CollectManager
 * list once, skipping empty URLs, and persists the list through CollectFileStore.
 */
package app.editor.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;

import app.editor.manager.CollectManager;
import app.editor.store.CollectFileStore;
import stark.common.bean.StkResourceBean;

public class CollectClickListener implements View.OnClickListener {

    public final ImageView imageView;
    public final StkResourceBean bean;

    public CollectClickListener(DetailImageAdapter.DetailItemProvider itemProvider, ImageView ivCollect, StkResourceBean resourceBean) {
        this.imageView = ivCollect;
        bean = resourceBean;
    }

    @Override
    public void onClick(View v) {
        // The icon is marked selected on every click, even when the URL is empty or already
        // collected.
        imageView.setSelected(true);
        CollectManager collectManager = CollectManager.getInstance();
        String path = bean.getRead_url();
        if (!TextUtils.isEmpty(path)) {
            // The list is created on demand, so the first collect works while the shared list is
            // still null.
            if (collectManager.collectList == null) {
                collectManager.collectList = new ArrayList<>();
            }
            if (!collectManager.collectList.contains(path)) {
                collectManager.collectList.add(path);
                CollectFileStore.save(collectManager.collectList);
            }
        }
    }
}
