package flc.ast.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.xiaoxium.sheng.R;

import flc.ast.BaseAc;

import app.editor.databinding.ActivityMadeWallpaperBinding;

/**
 * Wallpaper editor on photoPath (set before start): another photo can be chosen through
 * ChoosePhotoActivity, and what the screen shows is saved to the album.
 */
public class MadeWallpaperActivity extends BaseAc<ActivityMadeWallpaperBinding> {

    /**
     * Kept as the callers set it: true from WallpaperDetailActivity (a downloaded wallpaper), false
     * from ChoosePhotoActivity (a device photo).
     */
    public static boolean isSelect;
    public static String photoPath;
    public int CHOOSE_PHOTO_CODE = 360;

    @Override
    public int onCreate() {
        return R.layout.activity_made_wallpaper;
    }

    @Override
    public void initView() {
        mDataBinding.includeTitle.ivBack.setOnClickListener(v -> onBackPressed());
        mDataBinding.includeTitle.tvTitle.setText("制作壁纸");
        mDataBinding.includeTitle.ivRight.setVisibility(View.GONE);
        mDataBinding.tvChange.setOnClickListener(this);
        mDataBinding.tvSave.setOnClickListener(this);
    }

    @Override
    public void initData() {
        Glide.with(this).load(photoPath).into(mDataBinding.ivImage);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.tvChange:
                // ChoosePhotoActivity hands the chosen path straight back under "path".
                ChoosePhotoActivity.hasPermission = true;
                ChoosePhotoActivity.isIcon = false;
                ChoosePhotoActivity.wallpaperAgain = true;
                startActivityForResult(new Intent(mContext, ChoosePhotoActivity.class), CHOOSE_PHOTO_CODE);
                break;
            case R.id.tvSave:
                Bitmap bitmap = ImageUtils.view2Bitmap(mDataBinding.wallpaperLayout);
                ToastUtils.showShort(ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG) != null
                        ? "图片已保存本地相册" : "图片保存失败");
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CHOOSE_PHOTO_CODE && resultCode == RESULT_OK && data != null) {
            photoPath = data.getStringExtra("path");
            Glide.with(this).load(photoPath).into(mDataBinding.ivImage);
        }
    }
}
