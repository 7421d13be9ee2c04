/*
 * Lists the device's photos in a three-column grid, lets the user check one, and hands its path
 * onward when the title-bar icon is tapped. initData builds the photo list through RxUtil and
 * fills the adapter. Item taps move a single check mark and store the path in mSelectPath. The
 * icon click then routes on the static flags isIcon, IconAgain and wallpaperAgain: the path goes
 * to TailorPictureActivity, to MadeWallpaperActivity, or back to this screen's caller as a "path"
 * result. A "path" result that TailorPictureActivity returns is forwarded to this screen's caller
 * the same way.
 */
package flc.ast.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.stark.picselect.entity.SelectMediaEntity;
import com.xiaoxium.sheng.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import f.n.e.h.a.a_2;
import f.n.e.j.c_2;

import app.editor.adapter.PhotoSelectAdapter;

import flc.ast.BaseAc;

import app.editor.databinding.ChoosePhotoBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;

public class ChoosePhotoActivity extends BaseAc<ChoosePhotoBinding> {

    /**
     * Index of the checked item, kept so the next tap can uncheck it; reset to 0 in initView.
     */
    public PhotoSelectAdapter photoAdapter;
    public int mCurrent;
    /**
     * Null until the first item tap; the icon click only shows a toast while it is null.
     */
    public String mSelectPath;

    public List<SelectMediaEntity> mSelectMediaEntityList;
    /**
     * Only read here, in initData's result: when false, the grid is hidden and the no-data text is
     * replaced by the permission message.
     */
    public static boolean hasPermission;
    public static boolean IconAgain = false;
    public static boolean isIcon = false;
    public static boolean wallpaperAgain = false;
    /**
     * Request code matched in onActivityResult to recognise the TailorPictureActivity result.
     */
    public int ENTER_TAILOR_PIC_CODE = 350;


    @Override
    public int onCreate() {
        return R.layout.activity_choose_photo;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mSelectMediaEntityList = new ArrayList<>();

        //返回
        mDataBinding.includeTitle.ivTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mCurrent = 0;
        mDataBinding.includeTitle.tvTitle.setText("选择图片");
        mDataBinding.includeTitle.ivTitleVip.setImageResource(R.drawable.aaqdd);
        // The icon's clicks go through the activity's click handling and end in onClickCallback.
        mDataBinding.includeTitle.ivTitleVip.setOnClickListener(this);
        mDataBinding.rvPhoto.setLayoutManager(new GridLayoutManager(this, 3));
        photoAdapter = new PhotoSelectAdapter();
        mDataBinding.rvPhoto.setAdapter(photoAdapter);
        photoAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivTitleVip:
                if (mSelectPath != null) {
                    if (isIcon) {
                        // With IconAgain, TailorPictureActivity is started for a result so
                        // onActivityResult can pass its path back; otherwise it is started plainly
                        // and no result returns here.
                        if (IconAgain) {
                            TailorPictureActivity.isIcon = false;
                            TailorPictureActivity.selectPictureUrl = mSelectPath;
                            TailorPictureActivity.IconAgain = true;
                            startActivityForResult(new Intent(mContext, TailorPictureActivity.class),ENTER_TAILOR_PIC_CODE);
                        } else {
                            TailorPictureActivity.isIcon = false;
                            TailorPictureActivity.selectPictureUrl = mSelectPath;
                            startActivity(TailorPictureActivity.class);
                        }
                    } else {
                        // With wallpaperAgain, the path is returned to whoever opened this screen
                        // and the screen closes, instead of starting MadeWallpaperActivity.
                        if (wallpaperAgain) {
                            Intent intent = new Intent();
                            intent.putExtra("path", mSelectPath);
                            setResult(RESULT_OK, intent);
                            onBackPressed();
                        } else {
                            MadeWallpaperActivity.isSelect = false;
                            MadeWallpaperActivity.photoPath = mSelectPath;
                            startActivity(MadeWallpaperActivity.class);
                        }
                    }
                } else {
                    ToastUtils.showShort("您还未选择图片哦");
                }
                break;
        }
    }

    @Override
    public void initData() {
        // Clearing first keeps a repeated initData from appending the same photos a second time.
        mSelectMediaEntityList.clear();
        RxUtil.create(new RxUtil.Callback<List<SelectMediaEntity>>() {
            @Override
            public void accept(List<SelectMediaEntity> list) {
                if (hasPermission) {
                    // Null entries are skipped, so the adapter only ever gets non-null items.
                    for (SelectMediaEntity photoFile : list) {
                        if (photoFile != null) {
                            mSelectMediaEntityList.add(photoFile);
                        }
                    }
                    // An empty result swaps the grid for the no-data text; a non-empty one does
                    // the reverse.
                    if (mSelectMediaEntityList.size() == 0) {
                        mDataBinding.tvNoData.setVisibility(View.VISIBLE);
                        mDataBinding.rvPhoto.setVisibility(View.GONE);
                    } else {
                        mDataBinding.tvNoData.setVisibility(View.GONE);
                        mDataBinding.rvPhoto.setVisibility(View.VISIBLE);
                    }
                    photoAdapter.setNewInstance(mSelectMediaEntityList);
                    photoAdapter.notifyDataSetChanged();
                } else {
                    mDataBinding.tvNoData.setText("获取权限失败\n请在手机设置里打开相关权限");
                    mDataBinding.rvPhoto.setVisibility(View.GONE);
                }
            }

            @Override
            public void doBackground(ObservableEmitter<List<SelectMediaEntity>> emitter) {
                // The list produced here is what accept above receives.
                emitter.onNext(c_2.a(mContext, a_2.PHOTO));
            }
        });
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Unchecking the previous item before checking the new one keeps one check at a time; e.g.
        // tapping item 4 and then item 7 unchecks 4, checks 7 and sets mCurrent to 7. On the first
        // tap, item 0 is unchecked, which changes nothing if 0 is the tapped item, since checking
        // comes second.
        photoAdapter.getItem(mCurrent).setChecked(false);
        photoAdapter.getItem(position).setChecked(true);
        mSelectPath = photoAdapter.getItem(position).getPath();
        mCurrent = position;
        photoAdapter.notifyDataSetChanged();
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for ENTER_TAILOR_PIC_CODE is handled: its "path" extra is copied into
        // a new result intent and the screen closes, so the caller receives that path.
        if (resultCode == RESULT_OK){
            if (requestCode == ENTER_TAILOR_PIC_CODE){
                String path = data.getStringExtra("path");
                Intent intent = new Intent();
                intent.putExtra("path", path);
                setResult(RESULT_OK, intent);
                onBackPressed();
            }
        }
    }
}
