/*
 * Binds corner marker choices: each row shows the bean's drawable resource, with a check mark only
 * for the bean whose isSelect flag is set.
 */
package app.editor.adapter;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.xiaoxium.sheng.R;

import app.editor.bean.CornerMarkerBean;
import app.editor.databinding.ItemCornerMarkerBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class CornerMarkerAdapter extends BaseDBRVAdapter<CornerMarkerBean, ItemCornerMarkerBinding> {
    public CornerMarkerAdapter() {
        super(R.layout.item_corner_marker, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemCornerMarkerBinding> holder, CornerMarkerBean item) {
        super.convert(holder, item);
        ItemCornerMarkerBinding dataBinding = holder.getDataBinding();
        dataBinding.ivImage.setImageResource(item.resId);
        // GONE collapses the mark's space for unselected rows instead of just hiding it.
        dataBinding.ivChecked.setVisibility(item.isSelect ? View.VISIBLE : View.GONE);
    }
}
