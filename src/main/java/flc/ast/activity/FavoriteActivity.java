/*
 * Shows one of four saved path lists, chosen by the "type" extra: downloads, history, collected
 * wallpapers or collected head images. The user can also empty the list being shown. initData
 * takes the list held by the matching store singleton and sets it on an adapter, in a two-column
 * grid (three columns for head images). The clear icon empties that same list in place, saves it
 * through the matching file store, and refreshes the adapter. Which list is cleared is decided by
 * comparing the title's text with fixed strings, so clearing acts only when that text matches one
 * of them.
 */
package flc.ast.activity;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.xiaoxium.sheng.R;

import flc.ast.BaseAc;

import app.editor.adapter.CollectedPhotoAdapter;
import app.editor.adapter.MineImageAdapter;
import app.editor.adapter.MineImageGridAdapter;
import app.editor.databinding.FavoriteBinding;
import app.editor.manager.CollectManager;
import app.editor.manager.DownloadRecordStore;
import app.editor.manager.HeadStore;
import app.editor.manager.HistoryStore;
import app.editor.store.CollectFileStore;
import app.editor.store.HeadFileStore;
import app.editor.store.HistoryFileStore;
import app.editor.store.LoadFileStore;

import java.util.List;

public class FavoriteActivity extends BaseAc<FavoriteBinding> {

    public MineImageAdapter mMineAdapter;
    public CollectedPhotoAdapter mCollectAdapter;
    public MineImageGridAdapter mHeadAdapter;
    /**
     * Only the field for the opened type is assigned in initData; the other three stay null.
     */
    public List<String> loadPath, historyPath, collectPath, headPath;

    @Override
    public int onCreate() {
        return R.layout.activity_favorite;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(view -> finish());
        mDataBinding.ivClear.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // equals is called on the extra, so callers must supply "type"; an unknown value leaves
        // the title unset and no adapter attached.
        String type = getIntent().getStringExtra("type");
        if (type.equals("my_load")) {
            mDataBinding.tvTitle.setText(R.string.my_load);
            // Downloads and history share setListData, so both are shown through mMineAdapter.
            loadPath = DownloadRecordStore.getInstance().paths;
            setListData(loadPath);
        } else if (type.equals("my_history")) {
            mDataBinding.tvTitle.setText(R.string.my_history);
            historyPath = HistoryStore.getInstance().paths;
            setListData(historyPath);
        } else if (type.equals("favorite_wallpaper")) {
            mDataBinding.tvTitle.setText(R.string.favorite_wallpaper);
            // The list object is taken from the manager and kept in a field, so clearing below
            // works on the list the manager holds.
            collectPath = CollectManager.getInstance().collectList;
            mCollectAdapter = new CollectedPhotoAdapter();
            mDataBinding.rvFavorite.setLayoutManager(new GridLayoutManager(mContext, 2));
            mCollectAdapter.setNewInstance(collectPath);
            mDataBinding.rvFavorite.setAdapter(mCollectAdapter);
        } else if (type.equals("favorite_head")) {
            mDataBinding.tvTitle.setText(R.string.favorite_head);
            headPath = HeadStore.getInstance().paths;
            mHeadAdapter = new MineImageGridAdapter();
            mDataBinding.rvFavorite.setLayoutManager(new GridLayoutManager(mContext, 3));
            mHeadAdapter.setNewInstance(headPath);
            mDataBinding.rvFavorite.setAdapter(mHeadAdapter);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivClear:
                // each list is emptied in place and the empty list is persisted
                if (mDataBinding.tvTitle.getText().toString().equals("浏览记录")) {
                    if (historyPath.size() == 0) return;
                    if (historyPath != null) {
                        // removeAll with the list itself as its argument empties it; saving the
                        // empty list stores the cleared state.
                        historyPath.removeAll(historyPath);
                        HistoryFileStore.save(historyPath);
                    }
                    mMineAdapter.notifyDataSetChanged();
                }
                if (mDataBinding.tvTitle.getText().toString().equals("我的下载")) {
                    if (loadPath.size() == 0) return;
                    if (loadPath != null) {
                        loadPath.removeAll(loadPath);
                        LoadFileStore.save(loadPath);
                    }
                    mMineAdapter.notifyDataSetChanged();
                }
                if (mDataBinding.tvTitle.getText().toString().equals("我收藏的壁纸")) {
                    if (collectPath.size() == 0) return;
                    if (collectPath != null) {
                        collectPath.removeAll(collectPath);
                        CollectFileStore.save(collectPath);
                    }
                    mCollectAdapter.notifyDataSetChanged();
                }
                if (mDataBinding.tvTitle.getText().toString().equals("我收藏的头像")){
                    if (headPath.size()==0){
                        return;
                    }
                    if (headPath != null) {
                        headPath.removeAll(headPath);
                        HeadFileStore.save(headPath);
                    }
                    mHeadAdapter.notifyDataSetChanged();
                }
                break;
        }
    }


    /**
     * Builds a fresh two-column grid with a new MineImageAdapter over the given paths; download
     * and history are the only types that set mMineAdapter.
     */
    private void setListData(List<String> paths){
        mDataBinding.rvFavorite.setLayoutManager(new GridLayoutManager(mContext, 2));
        mMineAdapter = new MineImageAdapter();
        mMineAdapter.setNewInstance(paths);
        mDataBinding.rvFavorite.setAdapter(mMineAdapter);
    }
}
