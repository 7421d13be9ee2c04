/*
 * Shows one tagged resource list, chosen by the "type" intent extra, in a grid whose taps open a
 * detail screen. initView sets up a two-column grid with DetailImageAdapter. initData picks the
 * title and the tag URL, and StkApi fetches the list into the adapter. For the head type,
 * netGetHeadData swaps in a three-column grid backed by IconStyleAdapter. A tap checks which
 * adapter raised it, stores the item's read URL in a static field of IconDetailActivity or
 * WallpaperDetailActivity, then starts that screen.
 */
package flc.ast.activity;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.xiaoxium.sheng.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;

import app.editor.adapter.DetailImageAdapter;
import app.editor.adapter.IconStyleAdapter;
import app.editor.databinding.DetailBinding;

import java.util.List;

import lib.common.callback.ResourceListCallback;

import stark.common.api.StkApi;
import stark.common.basic.event.EventStatProxy;

public class DetailActivity extends BaseAc<DetailBinding> {
    public DetailImageAdapter mDetailAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_detail;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivBack.setOnClickListener(view -> onBackPressed());
        mDataBinding.rvDetail.setLayoutManager(new GridLayoutManager(mContext, 2));
        mDetailAdapter = new DetailImageAdapter();
        mDataBinding.rvDetail.setAdapter(mDetailAdapter);
        mDetailAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        // equals is called on the extra, so callers must supply "type"; a value matching no branch
        // leaves the title unset and the grid empty.
        String type = getIntent().getStringExtra("type");
        if (type.equals("favoriteMost")) {
            mDataBinding.tvTitle.setText(R.string.favorite_most);
            netGetData("https://res.example/resource/getTagResourceList/jC8ZbsOJFf5");
        } else if (type.equals("today_hot")) {
            mDataBinding.tvTitle.setText(R.string.today_hot);
            netGetData("https://res.example/resource/getTagResourceList/hhRGrzglSvr");
        } else if (type.equals("choiceness_head")) {
            mDataBinding.tvTitle.setText(R.string.choiceness_head);
            netGetHeadData();
        } else if (type.equals("static_wallpaper")) {
            mDataBinding.tvTitle.setText(R.string.static_wallpaper);
            netGetData("https://api.example/v2/api/tag/getTagResourceList/5WTcIEmhx3t");
        } else if (type.equals("wallpaper_more")) {
            mDataBinding.tvTitle.setText(R.string.wallpaper_more);
            netGetData("https://api.example/v2/api/tag/getTagResourceList/k9TuE4YXfum");
        }
    }

    public IconStyleAdapter mIconAdapter;

    /**
     * The callback ignores succ and msg and hands obj to the wallpaper adapter as a list. The
     * method returns its argument unchanged, and initData ignores that value.
     */
    private String netGetData(String tagUrl){
        StkApi.getTagResourceList(tagUrl, StkApi.createParamMap(1, 200), new ResourceListCallback() {
            @Override
            public void onResult(boolean succ, String msg, Object obj) {
                mDetailAdapter.setList((List) obj);
            }
        });
        return tagUrl;
    }
    private void netGetHeadData(){
        String headTagUrl = "https://api.example/v2/api/tag/getTagResourceList/TKfcjp6QOGg";
        // mIconAdapter is assigned further down, after this request is issued; the callback reads
        // the field at the time it runs.
        StkApi.getTagResourceList(headTagUrl, StkApi.createParamMap(1, 200), new ResourceListCallback() {
            @Override
            public void onResult(boolean succ, String msg, Object obj) {
                mIconAdapter.setList((List) obj);
            }
        });

        // head icons replace the wallpaper grid with a three-column grid
        mDataBinding.rvDetail.setLayoutManager(new GridLayoutManager(mContext, 3));
        mIconAdapter = new IconStyleAdapter();
        mDataBinding.rvDetail.setAdapter(mIconAdapter);
        mIconAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The adapter's class decides the target screen, since both grids share this one click
        // handler.
        if (adapter instanceof IconStyleAdapter) {
            IconDetailActivity.IconDetailUrl = mIconAdapter.getItem(position).getRead_url();
            startActivity(IconDetailActivity.class);
        } else if (adapter instanceof DetailImageAdapter) {
            WallpaperDetailActivity.mPhotoPath = mDetailAdapter.getItem(position).getRead_url();
            startActivity(WallpaperDetailActivity.class);
        }

    }
}
