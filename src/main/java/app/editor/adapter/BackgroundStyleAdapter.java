/*
 * Binds background style choices: each row shows the bean's value as a drawable resource and marks
 * the checked one. So here BackgroundBean.value holds a resource id, where BackgroundColorAdapter
 * paints it as a color.
 */
package app.editor.adapter;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.xiaoxium.sheng.R;

import app.editor.bean.BackgroundBean;
import app.editor.databinding.ItemBackgroundStyleBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class BackgroundStyleAdapter extends BaseDBRVAdapter<BackgroundBean, ItemBackgroundStyleBinding> {
    public BackgroundStyleAdapter() {
        super(R.layout.item_background_style, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemBackgroundStyleBinding> holder, BackgroundBean item) {
        super.convert(holder, item);
        ItemBackgroundStyleBinding dataBinding = holder.getDataBinding();
        dataBinding.ivImage.setImageResource(item.value);
        // GONE takes the mark out of layout instead of only hiding it.
        dataBinding.ivChecked.setVisibility(item.checked ? View.VISIBLE : View.GONE);
    }
}
