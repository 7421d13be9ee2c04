/*
 * Grid of collected image paths, each drawn as a bitmap with a cancel icon. The icon's click
 * handler gets this provider so it can refresh the adapter after removing the path.
 */
package app.editor.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xiaoxium.sheng.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.view.RoundImageView;

public class CollectedPhotoAdapter extends StkProviderMultiAdapter<String> {

    public CollectedPhotoAdapter() {
        super(2);
        addItemProvider(new CollectItemProvider());
    }

    public class CollectItemProvider extends BaseItemProvider<String> {

        @Override
        public int getLayoutId() {
            return R.layout.item_collect;
        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public void convert(BaseViewHolder helper, String data) {
            RoundImageView rivPhoto = helper.getView(R.id.ivImage);
            ImageView ivCancelCollect = helper.getView(R.id.ivCancelCollect);
            // asBitmap decodes a still image, so an animated file shows only its first frame.
            Glide.with(getContext()).asBitmap().load(data).into(rivPhoto);
            // A recycled row starts unmarked, not with a cancelled path's state.
            ivCancelCollect.setSelected(false);
            // A fresh listener is set on each bind and replaces the one holding the row's previous
            // path, so a click always cancels the path now shown.
            ivCancelCollect.setOnClickListener(new CancelCollectListener(this, ivCancelCollect, data));
        }
    }
}
