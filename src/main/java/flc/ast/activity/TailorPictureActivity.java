/*
 * Crops a picture when the confirm icon is tapped: the file at selectPictureUrl is decoded, cut to
 * its largest centred square and saved as a PNG with a timestamp name in the cache folder. If
 * decoding or saving fails, a toast appears and the screen stays open. On success the screen
 * finishes; it returns the crop's path when IconAgain is set and shows a toast otherwise.
 */
package flc.ast.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.xiaoxium.sheng.R;

import flc.ast.BaseAc;

import app.editor.databinding.ActivityTailorPictureBinding;

import java.io.File;

/**
 * Crops the picture at selectPictureUrl to its centred square and writes the crop as a PNG in the
 * cache folder. When IconAgain is set, the crop's path goes back as the "path" extra.
 */
public class TailorPictureActivity extends BaseAc<ActivityTailorPictureBinding> {

    public static boolean isIcon;
    public static boolean IconAgain;
    public static String selectPictureUrl;

    @Override
    public int onCreate() {
        return R.layout.activity_tailor_picture;
    }

    @Override
    public void initView() {
        mDataBinding.includeTitle.ivBack.setOnClickListener(v -> onBackPressed());
        mDataBinding.includeTitle.tvTitle.setText("裁剪图片");
        mDataBinding.includeTitle.ivConfirm.setOnClickListener(this);
    }

    @Override
    public void initData() {
        Glide.with(this).load(selectPictureUrl).into(mDataBinding.ivImage);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivConfirm:
                Bitmap bitmap = BitmapFactory.decodeFile(selectPictureUrl);
                if (bitmap == null) {
                    ToastUtils.showShort("图片裁剪失败");
                    return;
                }
                // Worked example: a 400x300 picture gives size 300, a left offset of (400-300)/2 =
                // 50 and a top offset of 0, so the crop spans x 50 to 350 over the full height.
                int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
                Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - size) / 2,
                        (bitmap.getHeight() - size) / 2, size, size);
                // Millisecond timestamps keep crops from overwriting each other, unless two are
                // saved within the same millisecond.
                File file = new File(getCacheDir(), System.currentTimeMillis() + ".png");
                if (!ImageUtils.save(square, file, Bitmap.CompressFormat.PNG)) {
                    ToastUtils.showShort("图片裁剪失败");
                    return;
                }
                if (IconAgain) {
                    // Without IconAgain no result is set, so a caller waiting for one receives
                    // RESULT_CANCELED.
                    setResult(RESULT_OK, new Intent().putExtra("path", file.getPath()));
                } else {
                    ToastUtils.showShort("图片已裁剪");
                }
                finish();
                break;
        }
    }
}
