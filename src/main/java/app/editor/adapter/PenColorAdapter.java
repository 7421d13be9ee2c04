/*
 * Binds pen color choices: each row fills a plain view with the bean's color int and shows a check
 * mark on the selected color.
 */
package app.editor.adapter;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.xiaoxium.sheng.R;

import app.editor.bean.PenColorBean;
import app.editor.databinding.ItemPenColorStyleBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class PenColorAdapter extends BaseDBRVAdapter<PenColorBean, ItemPenColorStyleBinding> {
    public PenColorAdapter() {
        super(R.layout.item_pen_color_style, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemPenColorStyleBinding> holder, PenColorBean item) {
        super.convert(holder, item);
        ItemPenColorStyleBinding dataBinding = holder.getDataBinding();
        // INVISIBLE keeps the mark's space, so every swatch lays out the same whether selected or
        // not.
        dataBinding.ivChecked.setVisibility(item.selected ? View.VISIBLE : View.INVISIBLE);
        // The background is replaced by a solid fill of the given color.
        dataBinding.colorView.setBackgroundColor(item.color);
    }
}
