// Stands in for the maker's framework class stark.common.basic.adaptermutil.StkProviderMultiAdapter (not served in any registry).
package stark.common.basic.adaptermutil;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;

import java.util.List;

/**
 * Multi-provider adapter: a data row has view type {@link #TYPE_DATA} and is drawn by the
 * subclass's provider of that type; a null row is a spacer drawn by {@link StkEmptyProvider} and,
 * in a grid, spans spanCount cells (the grid's column count, so the whole row).
 */
public abstract class StkProviderMultiAdapter<T> extends BaseProviderMultiAdapter<T> {

    public static final int TYPE_DATA = 1;

    /** One column. */
    public StkProviderMultiAdapter() {
        this(1);
    }

    public StkProviderMultiAdapter(int spanCount) {
        setGridSpanSizeLookup((layoutManager, viewType, position) ->
                viewType == StkEmptyProvider.TYPE_EMPTY ? Math.min(spanCount, layoutManager.getSpanCount()) : 1);
    }

    @Override
    protected int getItemType(@NonNull List<? extends T> data, int position) {
        return data.get(position) == null ? StkEmptyProvider.TYPE_EMPTY : TYPE_DATA;
    }
}
