/*
 * Each sticker row is filled through Glide rather than setImageResource, so the resource id goes
 * through Glide's request pipeline.
 */
package app.editor.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.xiaoxium.sheng.R;

import app.editor.bean.StickerBean;
import app.editor.databinding.ItemStickerBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

/**
 * Sticker choices loaded from the item's drawable resId, with no selection mark.
 */
public class StickerAdapter extends BaseDBRVAdapter<StickerBean, ItemStickerBinding> {
    public StickerAdapter() {
        super(R.layout.item_sticker, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemStickerBinding> holder, StickerBean item) {
        super.convert(holder, item);
        ItemStickerBinding dataBinding = holder.getDataBinding();
        // Glide treats the int passed to load as a resource id, and keying on the image view lets
        // a rebound row replace the earlier request.
        Glide.with(dataBinding.ivImage).load(item.resId).into(dataBinding.ivImage);
    }
}
