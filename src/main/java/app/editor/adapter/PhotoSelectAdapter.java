/*
 * Grid for picking media. Each SelectMediaEntity row loads its path into a rounded image and
 * mirrors its checked flag on the selector icon, so a row must be bound again before its icon
 * follows a changed flag.
 */
package app.editor.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.picselect.entity.SelectMediaEntity;
import com.xiaoxium.sheng.R;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.view.RoundImageView;

public class PhotoSelectAdapter extends StkProviderMultiAdapter<SelectMediaEntity> {

    public PhotoSelectAdapter() {
        super(3);
        // A StkEmptyProvider built with 128 is registered ahead of the photo provider.
        addItemProvider(new StkEmptyProvider<>(128));
        addItemProvider(new PhotoItemProvider());
    }

    public class PhotoItemProvider extends BaseItemProvider<SelectMediaEntity> {

        @Override
        public int getLayoutId() {
            return R.layout.item_photo_style;
        }

        @Override
        public int getItemViewType() {
            // Rows whose item type resolves to 1 use this provider.
            return 1;
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, SelectMediaEntity selectMediaEntity) {
            RoundImageView riv = baseViewHolder.getView(R.id.ivImage);
            Glide.with(riv.getContext())
                .load(selectMediaEntity.getPath())
                .into(riv);
            ImageView selector = baseViewHolder.getView(R.id.ivSelector);
            // The selector state comes from the entity on every bind, so a recycled row never
            // keeps an earlier entity's selection.
            selector.setSelected(selectMediaEntity.isChecked());
        }
    }
}
