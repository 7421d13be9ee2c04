/*
 * Drawing screen where the user paints over a preset image, picks one of ten colours, switches
 * between pen and eraser, and wipes the canvas. A single PenBrush serves both tools, and each tool
 * click swaps its eraser flag and size. On confirm it asks for storage permission and renders
 * paintContainer to a bitmap in the background. The JPEG is saved to the album and its path is
 * appended to the JSON list stored under "Product", the list the works screen reads. initData uses
 * the adapter and brush that initView creates, so it must run after initView.
 */
package flc.ast.activity;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.GridLayoutManager;

import app.editor.adapter.PenColorAdapter;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.vilyever.drawingview.brush.drawing.PenBrush;
import com.xiaoxium.sheng.R;

import com.blankj.utilcode.util.ImageUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import flc.ast.BaseAc;

import app.editor.bean.PenColorBean;
import app.editor.bean.ProductBean;
import cartoon.editor.databinding.CartoonPaintBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.GeneralEvtDialog;
import stark.common.basic.utils.RxUtil;

public class CartoonPaintActivity extends BaseAc<CartoonPaintBinding> {
    /**
     * The only brush; pen and eraser differ only in the eraser flag and size set on it.
     */
    public PenBrush mPenBrush;
    public List<PenColorBean> penColorBeans;
    public PenColorAdapter penColorAdapter;
    /**
     * Index of the highlighted swatch in penColorAdapter, kept so the next tap can unflag it.
     */
    public int mCurrent;

    /**
     * Pen and eraser sizes are stored apart because the shared brush holds only one size; each
     * tool switch writes its own value back.
     */
    public int mPenSize;
    public int mEraserSize;
    /**
     * Scratch list rebuilt on each save from the stored JSON plus the new item.
     */
    public List<ProductBean> productionBeans;

    @Override
    public int onCreate() {
        return R.layout.activity_cartoon_paint;
    }

    /**
     * Drawable resource id of the background image, set from outside before this screen starts;
     * initData unboxes it, so it must be non-null by then.
     */
    static public Integer sPaintPhoto = null;

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.eventContainer);
        // Starts at 1 to match the swatch that getPenColorData flags as selected.
        mCurrent = 1;
        penColorBeans = new ArrayList<>();
        productionBeans = new ArrayList<>();
        mPenBrush = PenBrush.defaultBrush();
        mDataBinding.drawingView.setBrush(mPenBrush);
        mPenSize = 50;
        mEraserSize = 50;
        // The brush starts at the pen size because the pen is the tool selected at start (ivPen
        // below).
        mPenBrush.setSize(mPenSize);
        // Five columns lay the ten colours out in two rows.
        mDataBinding.rvPenColor.setLayoutManager(new GridLayoutManager(this, 5));
        penColorAdapter = new PenColorAdapter();
        mDataBinding.rvPenColor.setAdapter(penColorAdapter);
        // The activity itself handles swatch taps in onItemClickCallback.
        penColorAdapter.setOnItemClickListener(this);

        mDataBinding.ivPen.setSelected(true);
        mDataBinding.sbPenSize.setVisibility(View.VISIBLE);
        mDataBinding.includeTitle.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mDataBinding.includeTitle.tvTitle.setText("画漫画");
        mDataBinding.includeTitle.ivConfirm.setOnClickListener(this);
        mDataBinding.ivPen.setOnClickListener(this);
        mDataBinding.ivColor.setOnClickListener(this);
        mDataBinding.ivEraser.setOnClickListener(this);
        mDataBinding.ivClear.setOnClickListener(this);
        mDataBinding.ivClearContent.setOnClickListener(this);
        mDataBinding.sbPenSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Dragging this bar changes the live brush size immediately, not only the stored
                // pen size.
                mPenSize = progress;
                mPenBrush.setSize(mPenSize);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        mDataBinding.sbEraserSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Same pattern for the eraser: the progress is stored and applied to the shared
                // brush at once.
                mEraserSize = progress;
                mPenBrush.setSize(mEraserSize);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @Override
    public void initData() {
        mDataBinding.ivPhoto.setImageResource(sPaintPhoto);
        getPenColorData();
    }

    private void getPenColorData() {
        // Clearing first keeps a repeated call from doubling the swatches.
        penColorBeans.clear();
        penColorBeans.add(new PenColorBean(Color.parseColor("#FFFFFF"), false));
        penColorBeans.add(new PenColorBean(Color.parseColor("#404040"), true));
        penColorBeans.add(new PenColorBean(Color.parseColor("#D8D8D8"), false));
        penColorBeans.add(new PenColorBean(Color.parseColor("#F88989"), false));
        penColorBeans.add(new PenColorBean(Color.parseColor("#EDA85F"), false));
        penColorBeans.add(new PenColorBean(Color.parseColor("#FAEE7A"), false));
        penColorBeans.add(new PenColorBean(Color.parseColor("#92DC66"), false));
        penColorBeans.add(new PenColorBean(Color.parseColor("#76C1B6"), false));
        penColorBeans.add(new PenColorBean(Color.parseColor("#3545C5"), false));
        penColorBeans.add(new PenColorBean(Color.parseColor("#BB54EF"), false));
        penColorAdapter.setList(penColorBeans);
        // Applies the preselected swatch (index 1) so the first stroke uses the colour that is
        // highlighted.
        mPenBrush.setColor(penColorAdapter.getItem(1).color);
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Unflag the old swatch before flagging the new one. If the same swatch is tapped again,
        // it is set false and then true, so it stays selected. notifyDataSetChanged then redraws
        // both swatches.
        penColorAdapter.getItem(mCurrent).selected = false;
        penColorAdapter.getItem(position).selected = true;
        mCurrent = position;
        mPenBrush.setColor(penColorAdapter.getItem(position).color);
        penColorAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            // Each tool case starts with clearSelector, so only one icon and one panel are active.
            // ivClearContent and ivConfirm skip it and keep the current tool.
            case R.id.ivPen:
                clearSelector();
                mDataBinding.ivPen.setSelected(true);
                mDataBinding.sbPenSize.setVisibility(View.VISIBLE);
                mPenBrush.setSize(mPenSize);
                break;
            case R.id.ivColor:
                clearSelector();
                mDataBinding.ivColor.setSelected(true);
                mDataBinding.rvPenColor.setVisibility(View.VISIBLE);
                break;
            case R.id.ivEraser:
                clearSelector();
                mDataBinding.ivEraser.setSelected(true);
                // The order matters: clearSelector has just turned the eraser off and set the pen
                // size. This case turns the eraser back on and then overrides the size with
                // mEraserSize.
                mPenBrush.setIsEraser(true);
                mDataBinding.sbEraserSize.setVisibility(View.VISIBLE);
                mPenBrush.setSize(mEraserSize);
                break;
            case R.id.ivClear:
                clearSelector();
                mDataBinding.ivClear.setSelected(true);
                // Selecting ivClear only reveals ivClearContent; the canvas is wiped only when
                // that second button is tapped.
                mDataBinding.ivClearContent.setVisibility(View.VISIBLE);
                break;
            case R.id.ivClearContent:
                mDataBinding.drawingView.clear();
                break;
            case R.id.ivConfirm:
                checkPermissions();
                break;
        }
    }

    private void checkPermissions() {
        // Storage write access is requested before the bitmap is saved to the album.
        String[] permission = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        PermissionUtils request = PermissionUtils.permission(permission);
        // shows an explanation dialog before the system permission prompt
        request.explain(new PermissionUtils.OnExplainListener() {
            @Override
            public void explain(UtilsTransActivity utilsTransActivity, List<String> list, PermissionUtils.OnExplainListener.ShouldRequest rationaleCallback) {
                // The dialog buttons pass the user's choice to rationaleCallback: refuse calls
                // start(false) and apply calls start(true).
                new GeneralEvtDialog.Builder(utilsTransActivity)
                        .title(getString(R.string.hint))
                        .content(getString(R.string.mem_permission_content))
                        .leftBtnText(getString(R.string.refuse))
                        .leftBtnListener(v -> rationaleCallback.start(false))
                        .rightBtnText(getString(R.string.apply))
                        .rightBtnTextColor(Color.BLUE)
                        .rightBtnListener(v -> rationaleCallback.start(true))
                        .build()
                        .show();
            }
        });
        request.callback(new PermissionUtils.SingleCallback() {
            @Override
            public void callback(boolean allGranted, List<String> grantedList, List<String> deniedList, List<String> foreverDeniedList) {
                // save runs only when every requested permission is granted; any denial shows a
                // toast instead.
                if (allGranted) {
                    save();
                } else {
                    ToastUtils.showShort(R.string.permission_no_granted);
                }
            }
        });
        // request is issued last, after the explain and result callbacks are registered, so both
        // are in place when the flow starts.
        request.request();
    }

    /**
     * Returns the screen to no active tool: the eraser is off and the brush has the pen's size
     * back, every tool icon is unselected and every tool panel is hidden. Callers then turn on
     * exactly one tool.
     */
    private void clearSelector() {
        mPenBrush.setIsEraser(false);
        mPenBrush.setSize(mPenSize);
        mDataBinding.ivPen.setSelected(false);
        mDataBinding.ivColor.setSelected(false);
        mDataBinding.ivEraser.setSelected(false);
        mDataBinding.ivClear.setSelected(false);
        mDataBinding.sbPenSize.setVisibility(View.GONE);
        mDataBinding.rvPenColor.setVisibility(View.GONE);
        mDataBinding.sbEraserSize.setVisibility(View.GONE);
        mDataBinding.ivClearContent.setVisibility(View.GONE);
    }

    /**
     * Shows a progress dialog and renders paintContainer (the photo with the drawing over it) to a
     * bitmap in the RxUtil background callback. The result arrives in accept, which hides the
     * dialog. A null bitmap gives a failure toast, and any other bitmap goes on to saveImage.
     */
    private void save() {
        showDialog("保存中...");
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                Bitmap bitmap = ImageUtils.view2Bitmap(mDataBinding.paintContainer);
                emitter.onNext(bitmap);
            }

            @Override
            public void accept(Bitmap bitmap) {
                hideDialog();
                if (bitmap != null) {
                    saveImage(bitmap);
                } else {
                    ToastUtils.showShort("图片保存失败");
                }
            }
        });
    }

    private void saveImage(Bitmap bitmap) {
        // The list is rebuilt from storage each time, so works saved by other screens are kept
        // rather than overwritten.
        productionBeans.clear();
        File file = ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.JPEG);

        String productStr = SPUtils.getInstance().getString("Product");
        List<ProductBean> storedBeans = GsonUtils.fromJson(productStr, new TypeToken<List<ProductBean>>() {
        }.getType());
        // A missing or empty stored value adds nothing, so the first save starts a one-item list.
        if (storedBeans != null && storedBeans.size() != 0) {
            productionBeans.addAll(storedBeans);
        }

        // The new path goes at the end. For example, two stored works plus this one are written
        // back as a three-item JSON array.
        productionBeans.add(new ProductBean(file.getPath(), false));
        SPUtils.getInstance().put("Product", GsonUtils.toJson(productionBeans));
        ToastUtils.showShort("图片保存成功");
    }
}
