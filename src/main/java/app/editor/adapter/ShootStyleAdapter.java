/*
 * Binds shoot style choices: each row shows the bean's drawable resource, with the check mark
 * shown only while isSelect is true.
 */
package app.editor.adapter;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.xiaoxium.sheng.R;

import app.editor.bean.ShootBean;
import app.editor.databinding.ItemShootStyleBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class ShootStyleAdapter extends BaseDBRVAdapter<ShootBean, ItemShootStyleBinding> {
    public ShootStyleAdapter() {
        super(R.layout.item_shoot_style, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemShootStyleBinding> holder, ShootBean item) {
        super.convert(holder, item);
        ItemShootStyleBinding dataBinding = holder.getDataBinding();
        dataBinding.ivImage.setImageResource(item.resId);
        // GONE takes the mark out of layout for unselected rows; CornerMarkerAdapter binds its
        // beans the same way.
        dataBinding.ivChecked.setVisibility(item.isSelect ? View.VISIBLE : View.GONE);
    }
}
