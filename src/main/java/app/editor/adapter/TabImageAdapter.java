/*
 * Grid of resource beans with a StkEmptyProvider built with 159 and TabItemProvider, which loads
 * each bean's read URL into a rounded image. It has the same structure as IconStyleAdapter but its
 * own layout and number.
 */
package app.editor.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xiaoxium.sheng.R;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.view.RoundImageView;
import stark.common.bean.StkResourceBean;

public class TabImageAdapter extends StkProviderMultiAdapter<StkResourceBean> {

    public TabImageAdapter() {
        super(3);
        addItemProvider(new StkEmptyProvider<>(159));
        addItemProvider(new TabItemProvider());
    }

    public class TabItemProvider extends BaseItemProvider<StkResourceBean> {

        @Override
        public int getLayoutId() {
            return R.layout.item_rv_tab_style;
        }

        @Override
        public int getItemViewType() {
            // Rows whose item type resolves to 1 are drawn by this provider.
            return 1;
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, StkResourceBean stkResourceBean) {
            RoundImageView riv = baseViewHolder.getView(R.id.ivImage);
            // The full read URL is loaded, not a thumbnail, through the provider's context rather
            // than the view's.
            Glide.with(getContext()).load(stkResourceBean.getRead_url()).into(riv);
        }
    }
}
