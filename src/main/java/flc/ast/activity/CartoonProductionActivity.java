/*
 * Gallery of saved works read from the JSON list under "Product", shown in a three-column grid.
 * Tapping an item opens PhotoDetailActivity. The title confirm button toggles a selection mode
 * that shows checkboxes through the static ProductAdapter.showCheck flag and shows an operation
 * bar with select-all and delete. Deleting removes the checked entries after a confirmation
 * dialog, rewrites the JSON and calls initData, which reloads the list and leaves selection mode.
 * productionBeans backs the adapter, and isSelector and isAllSel track what the next toggle click
 * will do.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import app.editor.adapter.ProductAdapter;

import com.blankj.utilcode.util.ToastUtils;
import com.xiaoxium.sheng.R;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import flc.ast.BaseAc;

import app.editor.bean.ProductBean;
import cartoon.editor.databinding.CartoonProductionBinding;

import java.util.ArrayList;
import java.util.List;

public class CartoonProductionActivity extends BaseAc<CartoonProductionBinding> {
    /**
     * True while selection mode is off, so the next ivConfirm tap turns it on.
     */
    public boolean isSelector;
    /**
     * True means the next ivSelectAll tap checks every item; false means it clears them.
     */
    public boolean isAllSel;
    public ProductAdapter productionAdapter;
    public List<ProductBean> productionBeans;
    public Dialog mDialogDelete;
    public int mCurrent;

    @Override
    public int onCreate() {
        return R.layout.activity_cartoon_production;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.eventContainer);
        isAllSel = true;
        isSelector = true;
        productionBeans = new ArrayList<>();
        mDataBinding.rvProduction.setLayoutManager(new GridLayoutManager(this, 3));
        productionAdapter = new ProductAdapter();
        mDataBinding.rvProduction.setAdapter(productionAdapter);
        mDataBinding.includeTitle.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mDataBinding.includeTitle.tvTitle.setText("我的作品");
        mDataBinding.includeTitle.ivConfirm.setOnClickListener(this);
        mDataBinding.ivDelete.setOnClickListener(this);
        mDataBinding.ivSelectAll.setOnClickListener(this);

        productionAdapter.setOnItemClickListener(this);
        // Registering ivSelector makes a checkbox tap reported apart from a tap on the rest of the
        // item.
        productionAdapter.addChildClickViewIds(R.id.ivSelector);
        productionAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void initData() {
        // Reloads from storage on every call, including after a delete. Whatever mode was active,
        // it ends with selection mode off: the icon is reset, the bar is hidden and showCheck is
        // false.
        productionBeans.clear();
        String productStr = SPUtils.getInstance().getString("Product");
        List<ProductBean> storedBeans = GsonUtils.fromJson(productStr, new TypeToken<List<ProductBean>>() {
        }.getType());
        if (storedBeans != null && storedBeans.size() != 0) {
            productionBeans.addAll(storedBeans);
            mDataBinding.noDataView.setVisibility(View.GONE);
            mDataBinding.rvProduction.setVisibility(View.VISIBLE);
        } else {
            mDataBinding.rvProduction.setVisibility(View.GONE);
            mDataBinding.noDataView.setVisibility(View.VISIBLE);
        }
        mDataBinding.includeTitle.ivConfirm.setImageResource(R.drawable.aaxuanzze);
        productionAdapter.setList(productionBeans);
        mDataBinding.operationBar.setVisibility(View.GONE);
        isSelector = true;
        // showCheck is static, so this reset applies to every ProductAdapter, not just this one.
        ProductAdapter.showCheck = false;
        productionAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // A checkbox tap flips that item's checked flag and then resyncs the select-all icon. Any
        // other tap passes the file name and path to PhotoDetailActivity through static fields set
        // before it starts.
        if (view.getId() == R.id.ivSelector) {
            mCurrent = position;
            productionAdapter.getItem(position).checked = !productionAdapter.getItem(position).checked;
            HasSelAll();
            productionAdapter.notifyDataSetChanged();
        } else {
            PhotoDetailActivity.photoTitle = FileUtils.getFileName(productionAdapter.getItem(position).path);
            PhotoDetailActivity.photoUrl = productionAdapter.getItem(position).path;
            startActivity(PhotoDetailActivity.class);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvDeleteCancel:
                mDialogDelete.dismiss();
                break;
            case R.id.tvDeleteConfirm:
                // After a removal, i is stepped back so the element that shifted into slot i is
                // checked too. For [A✓, B✓, C]: A is removed, i returns to 0, B is removed, and C
                // stays. Without the step back, B would be skipped.
                for (int i = 0; i < productionBeans.size(); i++) {
                    if (productionBeans.get(i).checked) {
                        productionBeans.remove(i);
                        i--;
                    }
                }
                // The shortened list is written back before initData, because initData reads only
                // from storage.
                SPUtils.getInstance().put("Product", GsonUtils.toJson(productionBeans));
                mDialogDelete.dismiss();
                ToastUtils.showShort("删除成功");
                initData();
                break;
            default:
                // Clicks from any other view go to the base class handling.
                super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivConfirm:
                // An empty list never enters selection mode; a toast is shown instead.
                if (productionBeans == null || productionBeans.size() == 0) {
                    ToastUtils.showShort("暂无数据可操作");
                } else {
                    if (isSelector) {
                        isSelector = false;
                        mDataBinding.includeTitle.ivConfirm.setImageResource(R.drawable.aaquxiaoo);
                        mDataBinding.operationBar.setVisibility(View.VISIBLE);
                        ProductAdapter.showCheck = true;
                        // Entering selection mode clears every check, so HasSelAll finds unchecked
                        // items, sets isAllSel to true and unselects the select-all icon.
                        clearOrAllSelector(false);
                        HasSelAll();
                    } else {
                        isSelector = true;
                        mDataBinding.includeTitle.ivConfirm.setImageResource(R.drawable.aaxuanzze);
                        mDataBinding.operationBar.setVisibility(View.GONE);
                        ProductAdapter.showCheck = false;
                    }
                    productionAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.ivSelectAll:
                // Each tap alternates between checking all and clearing all, and flips isAllSel to
                // match.
                if (isAllSel) {
                    mDataBinding.ivSelectAll.setSelected(true);
                    clearOrAllSelector(true);
                    isAllSel = false;
                } else {
                    clearOrAllSelector(false);
                    mDataBinding.ivSelectAll.setSelected(false);
                    isAllSel = true;
                }
                break;
            case R.id.ivDelete:
                showDeleteFile();
                break;
        }
    }

    private void showDeleteFile() {
        // A new dialog is built on each delete tap, and its two buttons are handled by onClick
        // above. Its width is 80% of the screen; a 1080 px wide display gives 864 px.
        mDialogDelete = new Dialog(mContext, R.style.DialogStyle);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete_file, null);
        TextView tvDeleteCancel = dialogView.findViewById(R.id.tvDeleteCancel);
        TextView tvDeleteConfirm = dialogView.findViewById(R.id.tvDeleteConfirm);
        tvDeleteCancel.setOnClickListener(this);
        tvDeleteConfirm.setOnClickListener(this);
        mDialogDelete.setContentView(dialogView);

        Window window = mDialogDelete.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = (int) (displayMetrics.widthPixels * 0.8);
        window.setAttributes(layoutParams);
        mDialogDelete.show();
    }

    /**
     * true checks every item and false unchecks every item; an item is written only when its flag
     * differs. The adapter is then refreshed.
     */
    private void clearOrAllSelector(boolean isSelAllOrClear) {
        for (ProductBean productItemBean : productionBeans) {
            if (isSelAllOrClear) {
                if (!productItemBean.checked) {
                    productItemBean.checked = true;
                }
            } else {
                if (productItemBean.checked) {
                    productItemBean.checked = false;
                }
            }
        }
        productionAdapter.notifyDataSetChanged();
    }

    /**
     * Reads the checked states after the current toggle. If any item is unchecked, ivSelectAll is
     * unselected and isAllSel becomes true. If all items are checked, ivSelectAll is selected and
     * isAllSel becomes false.
     */
    private void HasSelAll() {
        // With an empty list nothing is unchecked, so the select-all icon ends selected and
        // isAllSel ends false.
        boolean hasUnchecked = false;
        for (ProductBean productItemBean : productionBeans) {
            if (!productItemBean.checked) {
                hasUnchecked = true;
            }
        }
        if (hasUnchecked) {
            mDataBinding.ivSelectAll.setSelected(false);
            isAllSel = true;
        } else {
            mDataBinding.ivSelectAll.setSelected(true);
            isAllSel = false;
        }
    }
}
