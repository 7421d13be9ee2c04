/*
 * Builds the wallpaper home list, a vertical RecyclerView backed by HomeStyleAdapter and filled
 * once from a single StkApi request for child tags with their resources. The fragment is both the
 * item and the child click listener, and one callback handles both kinds of tap. A More tap on a
 * home row passes that row's hash id and alias to MoreListActivity through static fields, while
 * item taps from HotStyleAdapter or RecenterAdapter open the resource's read URL in a web view.
 */
package flc.ast.fragment;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.xiaoxium.sheng.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.activity.MoreListActivity;

import app.editor.adapter.HomeStyleAdapter;
import app.editor.adapter.HotStyleAdapter;
import app.editor.adapter.RecenterAdapter;
import app.editor.databinding.FragmentWallpaperBinding;

import java.util.List;

import lib.common.callback.ResourceListCallback;

import stark.common.api.StkApi;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.base.BaseWebviewActivity;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.StatusBarUtils;
import stark.common.bean.StkResourceBean;

public class WallpaperFragment extends BaseNoModelFragment<FragmentWallpaperBinding> {

    public HomeStyleAdapter homeAdapter;

    @Override
    public int onCreate() {
        return R.layout.fragment_wallpaper;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.event1Container);
        EventStatProxy.getInstance().statEvent5(getActivity(), mDataBinding.event5Container);
        StatusBarUtils.setStatusBarTranslate(mActivity, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        mDataBinding.rvHome.setLayoutManager(new LinearLayoutManager(mContext));
        homeAdapter = new HomeStyleAdapter();
        mDataBinding.rvHome.setAdapter(homeAdapter);
        homeAdapter.setOnItemClickListener(this);
        // Registers ivMore as the clickable child of each row; the home branch of the click
        // callback acts only on that view id.
        homeAdapter.addChildClickViewIds(R.id.ivMore);
        homeAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void initData() {
        getHomeData();
    }

    private void getHomeData() {
        StkApi.getChildTagResourceList("https://api.example/resource/getChildTagListWithResource/4yFEQjfPKOs",
                StkApi.createParamMap(1, 6), new ResourceListCallback() {
            @Override
            public void onResult(boolean isSuc, String msg, Object data) {
                // The data is cast before isSuc is checked. On success, a null list leaves the
                // adapter's current rows unchanged; on failure, the server message is shown as a
                // toast.
                List stkResBeans = (List) data;
                if (isSuc) {
                    if (stkResBeans != null) {
                        homeAdapter.setNewInstance(stkResBeans);
                    }
                } else {
                    Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Home-row taps that do not land on ivMore do nothing.
        if (adapter instanceof HomeStyleAdapter) {
            if (view.getId() == R.id.ivMore) {
                // MoreListActivity reads both static fields, so they are set before it starts.
                MoreListActivity.CartoonListHashId = homeAdapter.getItem(position).getHashid();
                MoreListActivity.CartoonListTitle = homeAdapter.getItem(position).getAlias();
                startActivity(MoreListActivity.class);
            }
        } else {
            // Any other adapter type returns without action; for the two known types, the item at
            // position is cast to StkResourceBean and its read_url and name open the web page.
            BaseQuickAdapter itemAdapter;
            if (adapter instanceof HotStyleAdapter) {
                itemAdapter = (HotStyleAdapter) adapter;
            } else if (adapter instanceof RecenterAdapter) {
                itemAdapter = (RecenterAdapter) adapter;
            } else {
                return;
            }
            BaseWebviewActivity.open(mContext, ((StkResourceBean) itemAdapter.getItem(position)).getRead_url(),
                    ((StkResourceBean) itemAdapter.getItem(position)).getName());
        }
    }

    @Override
    public int getPageType() {
        return 2;
    }
}
