/*
 * Binds saved product images with a check icon. The icon's visibility follows the static showCheck
 * flag and its selected state follows each bean's checked flag.
 */
package app.editor.adapter;

import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.xiaoxium.sheng.R;

import app.editor.bean.ProductBean;
import app.editor.databinding.ItemProductStyleBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class ProductAdapter extends BaseDBRVAdapter<ProductBean, ItemProductStyleBinding> {
    public ProductAdapter() {
        super(R.layout.item_product_style, 0);
    }

    /**
     * Static, so every ProductAdapter instance shares it. Rows pick up a change only when they are
     * next bound, for example after notifyDataSetChanged.
     */
    public static boolean showCheck = false;

    @Override
    public void convert(BaseDataBindingHolder<ItemProductStyleBinding> holder, ProductBean item) {
        super.convert(holder, item);
        ItemProductStyleBinding dataBinding = holder.getDataBinding();
        Glide.with(dataBinding.ivImage.getContext())
            .load(item.path)
            .into(dataBinding.ivImage);

        // INVISIBLE rather than GONE keeps the icon's space, so rows do not shift when check mode
        // toggles.
        if (showCheck) {
            dataBinding.ivChecked.setVisibility(View.VISIBLE);
        } else {
            dataBinding.ivChecked.setVisibility(View.INVISIBLE);
        }

        if (item.checked) {
            dataBinding.ivChecked.setSelected(true);
        } else {
            dataBinding.ivChecked.setSelected(false);
        }
    }
}
