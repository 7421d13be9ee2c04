/*
 * Binds background color choices to item_background_color rows. Each row paints its color swatch
 * with the bean's value and shows a check mark only for the checked bean.
 */
package app.editor.adapter;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.xiaoxium.sheng.R;

import app.editor.bean.BackgroundBean;
import app.editor.databinding.ItemBackgroundColorBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class BackgroundColorAdapter extends BaseDBRVAdapter<BackgroundBean, ItemBackgroundColorBinding> {
    public BackgroundColorAdapter() {
        super(R.layout.item_background_color, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemBackgroundColorBinding> holder, BackgroundBean item) {
        super.convert(holder, item);
        ItemBackgroundColorBinding dataBinding = holder.getDataBinding();
        // The swatch's background must be a GradientDrawable or this cast throws. setColor then
        // recolors that drawable in place, and value is unboxed, so a null value throws.
        GradientDrawable background = (GradientDrawable) dataBinding.ivColor.getBackground();
        background.setColor(item.value.intValue());
        dataBinding.ivChecked.setVisibility(item.checked ? View.VISIBLE : View.GONE);
    }
}
