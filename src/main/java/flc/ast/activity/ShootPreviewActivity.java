/*
 * Previews a shot by layering two bitmaps: sPhoto goes to the photo view and sBitmap to the
 * overlay view, both read once in initData. Both statics must therefore be set before the screen
 * starts; a null bitmap leaves its view empty.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.xiaoxium.sheng.R;

import flc.ast.BaseAc;

import app.editor.databinding.ActivityShootPreviewBinding;

/**
 * The camera shot sPhoto with the captured overlay sBitmap drawn over it, both set before start.
 */
public class ShootPreviewActivity extends BaseAc<ActivityShootPreviewBinding> {

    public static Bitmap sPhoto;
    public static Bitmap sBitmap;

    @Override
    public int onCreate() {
        return R.layout.activity_shoot_preview;
    }

    @Override
    public void initView() {
        mDataBinding.includeTitle.ivBack.setOnClickListener(v -> onBackPressed());
        mDataBinding.includeTitle.tvTitle.setText("拍摄预览");
        mDataBinding.includeTitle.ivRight.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        mDataBinding.ivPhoto.setImageBitmap(sPhoto);
        mDataBinding.ivOverlay.setImageBitmap(sBitmap);
    }
}
