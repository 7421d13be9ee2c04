/*
 * Binds filter choices: each row shows the filter's name, loads its icon URL with Glide and marks
 * the selected filter.
 */
package app.editor.adapter;

import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.xiaoxium.sheng.R;

import app.editor.bean.FilterBean;
import app.editor.databinding.ItemFilterBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class FilterAdapter extends BaseDBRVAdapter<FilterBean, ItemFilterBinding> {
    public FilterAdapter() {
        super(R.layout.item_filter, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemFilterBinding> holder, FilterBean item) {
        super.convert(holder, item);
        ItemFilterBinding dataBinding = holder.getDataBinding();
        dataBinding.tvName.setText(item.name);
        // Glide is keyed on the image view, so the load follows that view, and a rebind replaces
        // an earlier pending load.
        Glide.with(dataBinding.ivImage).load(item.iconUrl).into(dataBinding.ivImage);
        // INVISIBLE keeps the mark's space, so selected and unselected rows lay out the same.
        dataBinding.ivSelected.setVisibility(item.selected ? View.VISIBLE : View.INVISIBLE);
    }
}
