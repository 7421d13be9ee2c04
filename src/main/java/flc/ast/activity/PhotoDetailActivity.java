/*
 * Shows one saved picture: the title bar shows photoTitle with its right icon hidden, and Glide
 * loads photoUrl into the image view. Both static fields are read once, in initView and initData,
 * so they must be set before the screen starts.
 */
package flc.ast.activity;

import android.view.View;

import com.bumptech.glide.Glide;
import com.xiaoxium.sheng.R;

import flc.ast.BaseAc;

import app.editor.databinding.ActivityPhotoDetailBinding;

/**
 * One of "my works": the picture at photoUrl under the title photoTitle, both set before start.
 */
public class PhotoDetailActivity extends BaseAc<ActivityPhotoDetailBinding> {

    public static String photoUrl;
    public static String photoTitle;

    @Override
    public int onCreate() {
        return R.layout.activity_photo_detail;
    }

    @Override
    public void initView() {
        mDataBinding.includeTitle.ivBack.setOnClickListener(v -> onBackPressed());
        mDataBinding.includeTitle.tvTitle.setText(photoTitle);
        mDataBinding.includeTitle.ivRight.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        Glide.with(this).load(photoUrl).into(mDataBinding.ivImage);
    }
}
