/*
 * Shows the image at the static PhotoUrl on a full screen with a back button; the opener must set
 * PhotoUrl first, because Glide loads it in initData.
 */
package flc.ast.activity;

import com.xiaoxium.sheng.R;

import com.bumptech.glide.Glide;

import flc.ast.BaseAc;

import app.editor.databinding.ActivityWallpaperPreviewBinding;

public class WallpaperPreviewActivity extends BaseAc<ActivityWallpaperPreviewBinding> {

    public static String PhotoUrl;

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        mDataBinding.ivBack.setOnClickListener(v -> onBackPressed());
    }

    @Override
    public void initData() {
        Glide.with(mContext).load(PhotoUrl).into(mDataBinding.ivImage);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_wallpaper_preview;
    }
}
