/*
 * Binds the items of the horizontal hot section that HomeStyleAdapter nests. Each item shows a
 * resource's thumbnail and name.
 */
package app.editor.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.xiaoxium.sheng.R;

import app.editor.databinding.ItemHotStyleBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.bean.StkResourceBean;

public class HotStyleAdapter extends BaseDBRVAdapter<StkResourceBean, ItemHotStyleBinding> {
    public HotStyleAdapter() {
        super(R.layout.item_hot_style, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemHotStyleBinding> holder, StkResourceBean item) {
        super.convert(holder, item);
        ItemHotStyleBinding dataBinding = holder.getDataBinding();
        // The thumbnail URL is loaded here, not the full read URL that the detail and grid
        // adapters use.
        Glide.with(dataBinding.ivImage.getContext())
            .load(item.getThumbnail_url())
            .into(dataBinding.ivImage);
        dataBinding.tvName.setText(item.getName());
    }
}
