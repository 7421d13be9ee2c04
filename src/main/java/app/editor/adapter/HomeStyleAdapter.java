/*
 * Home feed of sections. Each section row picks a nested adapter and layout manager from its
 * alias, fills the adapter with the section's resources and forwards item clicks to this adapter's
 * own listener.
 */
package app.editor.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.xiaoxium.sheng.R;

import app.editor.databinding.ItemHomeStyleBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.bean.StkChildResourceBean;

public class HomeStyleAdapter extends BaseDBRVAdapter<StkChildResourceBean, ItemHomeStyleBinding> {
    public HomeStyleAdapter() {
        super(R.layout.item_home_style, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemHomeStyleBinding> holder, StkChildResourceBean item) {
        super.convert(holder, item);
        ItemHomeStyleBinding dataBinding = holder.getDataBinding();
        // Raw base type, because the two branches assign adapters with different item bindings.
        BaseDBRVAdapter adapter;
        // The alias must be non-null and match exactly; aliases other than these two clear the
        // row's image and list and return early.
        if (item.getAlias().equals("热门动漫")) {
            dataBinding.ivImage.setImageResource(R.drawable.aaremen);
            adapter = new HotStyleAdapter();
            // The hot section scrolls sideways, while the recent section below uses the default
            // vertical LinearLayoutManager.
            dataBinding.rvList.setLayoutManager(new LinearLayoutManager(dataBinding.rvList.getContext(), RecyclerView.HORIZONTAL, false));
        } else if (item.getAlias().equals("最近更新")) {
            dataBinding.ivImage.setImageResource(R.drawable.aazjgx);
            dataBinding.rvList.setLayoutManager(new LinearLayoutManager(dataBinding.rvList.getContext()));
            adapter = new RecenterAdapter();
        } else {
            dataBinding.ivImage.setImageDrawable(null);
            dataBinding.rvList.setAdapter(null);
            return;
        }

        // A new nested adapter is built on every bind, so a recycled row never keeps a previous
        // section's items.
        dataBinding.rvList.setAdapter(adapter);
        adapter.setList(item.getResource());
        // The nested adapter gets the listener set on this adapter at bind time. A listener set
        // later reaches a row only once that row is bound again.
        adapter.setOnItemClickListener(getOnItemClickListener());
    }
}
