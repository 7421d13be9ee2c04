// Stands in for the maker's framework class stark.common.basic.adapter.BaseDBRVAdapter (not served in any registry).
package stark.common.basic.adapter;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

/**
 * BaseQuickAdapter whose rows hold a data binding of the row layout (BRVAH makes the
 * BaseDataBindingHolder from the generic type).
 */
public abstract class BaseDBRVAdapter<T, BD extends ViewDataBinding>
        extends BaseQuickAdapter<T, BaseDataBindingHolder<BD>> {

    /**
     * @param variableId binding variable the item would be set to; the layouts declare none, so
     *                   it is not used
     */
    public BaseDBRVAdapter(int layoutResId, int variableId) {
        super(layoutResId);
    }

    /** Nothing to bind here: the row layouts declare no variables. Subclasses fill the views. */
    @Override
    protected void convert(@NonNull BaseDataBindingHolder<BD> holder, T item) {
    }
}
