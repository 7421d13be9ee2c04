/*
 * Adapter over image path strings that draws each path as a bitmap in the rounded image of
 * item_mine. It has one provider, which reports view type 1.
 */
package app.editor.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xiaoxium.sheng.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.view.RoundImageView;

public class MineImageGridAdapter extends StkProviderMultiAdapter<String> {

    public MineImageGridAdapter() {
        // Matches MineImageAdapter in layout and binding; the only difference is this 3 where
        // MineImageAdapter passes 2.
        super(3);
        addItemProvider(new MineImageGridItemProvider());
    }

    public class MineImageGridItemProvider extends BaseItemProvider<String> {

        @Override
        public int getLayoutId() {
            return R.layout.item_mine;
        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, String path) {
            RoundImageView riv = baseViewHolder.getView(R.id.ivImage);
            // asBitmap makes Glide decode a still image, so an animated path shows its first
            // frame.
            Glide.with(getContext()).asBitmap().load(path).into(riv);
        }
    }
}
