/*
 * Binds the vertical rows of the recent section that HomeStyleAdapter nests. Each row shows a
 * resource's thumbnail, name and description; MoreListAdapter binds the same fields into its own
 * layout.
 */
package app.editor.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.xiaoxium.sheng.R;

import app.editor.databinding.ItemRecenterStyleBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.bean.StkResourceBean;

public class RecenterAdapter extends BaseDBRVAdapter<StkResourceBean, ItemRecenterStyleBinding> {
    public RecenterAdapter() {
        super(R.layout.item_recenter_style, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemRecenterStyleBinding> holder, StkResourceBean item) {
        super.convert(holder, item);
        ItemRecenterStyleBinding dataBinding = holder.getDataBinding();
        // The thumbnail URL is loaded, keyed on the image view, so a rebound row replaces its
        // earlier pending load.
        Glide.with(dataBinding.ivImage).load(item.getThumbnail_url()).into(dataBinding.ivImage);
        dataBinding.tvName.setText(item.getName());
        dataBinding.tvDesc.setText(item.getDesc());
    }
}
