/*
 * Binds resource beans as list rows with a thumbnail, name and description. It binds the same
 * three fields as RecenterAdapter but inflates its own layout.
 */
package app.editor.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.xiaoxium.sheng.R;

import app.editor.databinding.ItemMoreListStyleBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.bean.StkResourceBean;

public class MoreListAdapter extends BaseDBRVAdapter<StkResourceBean, ItemMoreListStyleBinding> {
    public MoreListAdapter() {
        super(R.layout.item_more_list_style, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemMoreListStyleBinding> holder, StkResourceBean item) {
        super.convert(holder, item);
        ItemMoreListStyleBinding dataBinding = holder.getDataBinding();
        // Keying Glide on the image view ties the load to it, so binding the view again replaces a
        // pending earlier load.
        Glide.with(dataBinding.ivImage).load(item.getThumbnail_url()).into(dataBinding.ivImage);
        dataBinding.tvName.setText(item.getName());
        dataBinding.tvDesc.setText(item.getDesc());
    }
}
