/*
 * Lists every resource in one tag group. The title bar shows CartoonListTitle, and initData
 * requests the resources of tag CartoonListHashId with a page parameter of 1 and a size of 200. On
 * success the adapter is filled; on failure the returned message is shown as a toast. Tapping a
 * row opens its read URL in the web view screen, titled with the row's name.
 */
package flc.ast.activity;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xiaoxium.sheng.R;

import flc.ast.BaseAc;

import app.editor.adapter.MoreListAdapter;
import app.editor.databinding.ActivityMoreListBinding;

import java.util.List;

import lib.common.callback.ResourceListCallback;

import stark.common.api.StkApi;
import stark.common.basic.base.BaseWebviewActivity;

/**
 * All resources of one home group. CartoonListHashId and CartoonListTitle must be set before
 * start, as WallpaperFragment does.
 */
public class MoreListActivity extends BaseAc<ActivityMoreListBinding> {

    public static String CartoonListHashId;
    public static String CartoonListTitle;
    public MoreListAdapter mMoreListAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_more_list;
    }

    @Override
    public void initView() {
        mDataBinding.includeTitle.ivBack.setOnClickListener(v -> onBackPressed());
        mDataBinding.includeTitle.tvTitle.setText(CartoonListTitle);
        mDataBinding.includeTitle.ivRight.setVisibility(View.GONE);
        mDataBinding.rvMoreList.setLayoutManager(new LinearLayoutManager(mContext));
        mMoreListAdapter = new MoreListAdapter();
        mDataBinding.rvMoreList.setAdapter(mMoreListAdapter);
        mMoreListAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        // Only this one request is made; no later page is fetched.
        StkApi.getTagResourceList("https://res.example/resource/getTagResourceList/" + CartoonListHashId,
                StkApi.createParamMap(1, 200), new ResourceListCallback() {
            @Override
            public void onResult(boolean isSuc, String msg, Object data) {
                if (isSuc) {
                    // data is cast unchecked to a List and handed to the adapter as its whole
                    // content, replacing any earlier rows.
                    mMoreListAdapter.setList((List) data);
                } else {
                    Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // getItem(position) is called twice, once for the URL and once for the title shown above
        // the page.
        BaseWebviewActivity.open(mContext, mMoreListAdapter.getItem(position).getRead_url(),
                mMoreListAdapter.getItem(position).getName());
    }
}
