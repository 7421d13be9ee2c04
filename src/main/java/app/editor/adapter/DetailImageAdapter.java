/*
 * Detail list of resource beans with a single item provider. Each row loads the bean's read URL
 * and gets a collect icon whose click adds that URL to the shared collected list.
 */
package app.editor.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xiaoxium.sheng.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.bean.StkResourceBean;

public class DetailImageAdapter extends StkProviderMultiAdapter<StkResourceBean> {

    public DetailImageAdapter() {
        addItemProvider(new DetailItemProvider());
    }

    public class DetailItemProvider extends BaseItemProvider<StkResourceBean> {

        @Override
        public int getLayoutId() {
            return R.layout.item_detail;
        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, StkResourceBean resourceBean) {
            ImageView iv = baseViewHolder.getView(R.id.ivItemImage);
            ImageView ivCollect = baseViewHolder.getView(R.id.ivCollect);
            // The full read URL is loaded here, not the thumbnail URL that the list adapters use.
            Glide.with(getContext()).load(resourceBean.getRead_url()).into(iv);
            // A recycled row starts uncollected, not with an earlier bean's state.
            ivCollect.setSelected(false);
            // A new listener replaces the previous one on each bind, so a click always collects
            // the bean the row shows now.
            ivCollect.setOnClickListener(new CollectClickListener(this, ivCollect, resourceBean));
        }
    }
}
