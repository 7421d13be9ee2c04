/*
 * Runs a camera screen with an editable overlay: a picture in ivIcon with adjustable margin and
 * corner radius, a chosen background for contentLayout, stickers, a corner marker placed in one of
 * four corners, and a selectable shutter style. initView builds the lists and adapters and opens
 * the camera when CAMERA is already granted; initData then fills those lists and binds the
 * corner-marker adapter, so it relies on initView having run first. Clicks arrive in
 * onClickCallback and onClick, and list taps in onItemClickCallback, which move single-selection
 * flags tracked by BackgroundPos, CornerPos and mIconPos. A shot hands the camera photo and a
 * capture of the overlay to ShootPreviewActivity through its static fields. The confirm button
 * asks for storage permission and saves contentLayout as a JPEG in the album.
 */
package flc.ast.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.otaliastudios.cameraview.BitmapCallback;
import com.otaliastudios.cameraview.CameraException;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraOptions;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.VideoResult;
import com.xiaoxium.sheng.R;

import com.blankj.utilcode.util.ImageUtils;

import com.blankj.utilcode.util.PermissionUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.otaliastudios.cameraview.size.Size;
import com.otaliastudios.cameraview.size.SizeSelector;
import com.otaliastudios.cameraview.size.SizeSelectors;

import flc.ast.activity.ChoosePhotoActivity;
import flc.ast.activity.ShootPreviewActivity;

import app.editor.adapter.BackgroundStyleAdapter;
import app.editor.adapter.CornerMarkerAdapter;
import app.editor.adapter.ShootStyleAdapter;
import app.editor.adapter.StickerAdapter;
import app.editor.bean.BackgroundBean;
import app.editor.bean.CornerMarkerBean;
import app.editor.bean.ShootBean;
import app.editor.bean.StickerBean;
import app.editor.databinding.FragmentCartoonBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.base.GeneralEvtDialog;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.view.StkTextView;

/**
 * Selection state lives in two places at once, the index fields here and the isSelect or checked
 * flags inside the beans, and each tap handler keeps them in step by clearing the flag at the
 * stored index before setting the new one.
 */
public class CartoonFragment extends BaseNoModelFragment<FragmentCartoonBinding> {
    /**
     * Index of the checked background entry; it starts at 0 although getBackgroundData leaves
     * every entry unchecked, so the first tap clears a flag that is already false at index 0.
     */
    public int BackgroundPos;
    /**
     * Index of the selected corner-marker entry, matching the entry addCornerMarkerData creates as
     * selected (index 0).
     */
    public int CornerPos;
    public BackgroundStyleAdapter backgroundAdapter;
    public List<BackgroundBean> backgroundBeans;
    public List<StickerBean> stickerBeans;
    public List<CornerMarkerBean> cornerMarkerBeans;
    /**
     * Path read by getImagePath after a gallery pick, possibly an empty string; the rlPicture
     * click loads it again as the corner marker.
     */
    public String selectedPicturePath;
    /**
     * Request code for the gallery pick started from rlCornerMarkerSelect, handled in
     * onActivityResult.
     */
    public static final int PICTURE_REQUEST_CODE = 100;
    /**
     * Replaced by a new Dialog on each showChargePhoto call, so every dismiss acts on the most
     * recent one.
     */
    public Dialog mDialogCharge;
    public StickerAdapter stickerAdapter;
    public CornerMarkerAdapter mCornerMarkerAdapter; // 四角标/背景
    public ShootStyleAdapter shootIconAdapter; //拍摄图标
    public List<ShootBean> shootIconBeanList; //拍摄图标数据
    public int mIconPos;  //图标位置
    public final int ENTER_CHOOSE_PHOTO_CODE = 200;//进入选择自拍页面code
    /**
     * Read by initView and initData as the picture shown in ivIcon; being static, it outlives this
     * fragment instance.
     */
    public static Bitmap sBitmap; //拍照后的图
    public boolean stateSelect = true;//底部组件显示状态，true为打开

    @Override
    public int onCreate() {
        return R.layout.fragment_cartoon;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored for both request codes, leaving the current marker and
        // icon untouched.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PICTURE_REQUEST_CODE) {
                // A gallery pick becomes the corner marker and is also kept as the rlPicture
                // thumbnail with its selected mark.
                mDataBinding.ivCornerMarker.setVisibility(View.VISIBLE);
                selectedPicturePath = getImagePath(data);
                mDataBinding.rlPicture.setVisibility(View.VISIBLE);
                mDataBinding.pictureSelectedMark.setVisibility(View.VISIBLE);
                Glide.with(this).load(selectedPicturePath)
                        .into(mDataBinding.ivSelectedPicture);
                Glide.with(this).load(selectedPicturePath)
                        .into(mDataBinding.ivCornerMarker);
                // Clears every grid flag so no built-in marker looks selected while the picked
                // picture is shown; CornerPos keeps its old value, and the next grid tap clears
                // that index and sets the new one.
                for (CornerMarkerBean cornerMarkerBean : cornerMarkerBeans) {
                    if (cornerMarkerBean.isSelect) {
                        cornerMarkerBean.isSelect = false;
                    }
                }
                // setList rebinds the adapter with the same list so the cleared flags are redrawn.
                mCornerMarkerAdapter.setList(cornerMarkerBeans);
            } else if (requestCode == ENTER_CHOOSE_PHOTO_CODE) {
                // Result from ChoosePhotoActivity: the image at path replaces ivIcon, then the
                // file is deleted; the decoded bitmap already in memory keeps showing.
                String path = data.getStringExtra("path"); //拿到图片路径path
                //根据path拿到Bitmap对象
                Bitmap bitmap = ImageUtils.getBitmap(path);
                mDataBinding.ivIcon.setImageBitmap(bitmap);
                // Only a non-null path is passed to FileUtils.delete.
                if (path != null)
                    FileUtils.delete(path);
                mDialogCharge.dismiss();
            }
        }
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Decodes the sticker drawable from resources and hands the bitmap to stickerView.a.
        if (adapter instanceof StickerAdapter) { //贴纸
            int resId = stickerAdapter.getItem(position).resId;
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resId);
            mDataBinding.stickerView.a(bitmap);
        } else if (adapter instanceof BackgroundStyleAdapter) {
            // Clears the old index before setting the new one, so tapping the entry already chosen
            // leaves it checked; notifyDataSetChanged redraws the whole grid, not just the two
            // changed cells.
            backgroundAdapter.getItem(BackgroundPos).checked = false;
            backgroundAdapter.getItem(position).checked = true;
            BackgroundPos = position;
            backgroundAdapter.notifyDataSetChanged();
            mDataBinding.contentLayout.setBackgroundResource(backgroundAdapter.getItem(BackgroundPos).value); //背景
        } else if (adapter instanceof CornerMarkerAdapter) {//拍摄角标/背景
            CornerMarkerAdapter cornerMarkerAdapter = (CornerMarkerAdapter) adapter;
            // Every entry moves the flag and CornerPos to itself; the first entry then only hides
            // the marker.
            cornerMarkerAdapter.getItem(CornerPos).isSelect = false;
            cornerMarkerAdapter.getItem(position).isSelect = true;
            CornerPos = position;
            cornerMarkerAdapter.notifyDataSetChanged();
            if (position == 0) {
                mDataBinding.ivCornerMarker.setVisibility(View.GONE);
            } else {
                mDataBinding.ivCornerMarker.setVisibility(View.VISIBLE);
                // Choosing a built-in marker also hides the mark on the picked-picture thumbnail.
                mDataBinding.pictureSelectedMark.setVisibility(View.GONE);
                mDataBinding.ivCornerMarker.setImageResource(cornerMarkerAdapter.getData().get(position).resId);
            }
        } else if (adapter instanceof ShootStyleAdapter) {
            // Same clear-then-set pattern as the background grid; the tapped item's
            // btnCameraBackGround becomes the shutter view's background.
            shootIconAdapter.getItem(mIconPos).isSelect = false;
            shootIconAdapter.getItem(position).isSelect = true;
            mDataBinding.cameraIconView.setBackgroundResource(shootIconAdapter.getItem(position).btnCameraBackGround);
            mIconPos = position;
            shootIconAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.rlCornerMarkerSelect://四角标/背景选择功能
                // The picked image comes back in onActivityResult under PICTURE_REQUEST_CODE.
                IntentUtil.pickImage(this, PICTURE_REQUEST_CODE);
                break;
            case R.id.ivBackground: //背景
                // initSelector deselects all four tool tabs and hides their panels, so after any
                // tab click only that tab's panel is visible.
                initSelector();
                mDataBinding.ivBackground.setSelected(true);
                mDataBinding.rvBackground.setVisibility(View.VISIBLE);
                break;
            case R.id.ivCornerMarkerTopLeft: //左上角角标
                // Hides all four corner indicators before showing the one for the chosen corner.
                initCornerMarker();
                mDataBinding.topLeftIndicator.setVisibility(View.VISIBLE);
                ((FrameLayout.LayoutParams) mDataBinding.ivCornerMarker.getLayoutParams()).gravity =
                        Gravity.LEFT;
                // Passing the same params object back makes the view request a new layout, so the
                // changed gravity takes effect.
                mDataBinding.ivCornerMarker.setLayoutParams(mDataBinding.ivCornerMarker.getLayoutParams());
                break;
            case R.id.ivCornerMarkerTopRight: //右上角角标
                initCornerMarker();
                mDataBinding.topRightIndicator.setVisibility(View.VISIBLE);
                ((FrameLayout.LayoutParams) mDataBinding.ivCornerMarker.getLayoutParams()).gravity =
                        Gravity.RIGHT;
                mDataBinding.ivCornerMarker.setLayoutParams(mDataBinding.ivCornerMarker.getLayoutParams());
                break;
            case R.id.ivCornerMarkerBottomLeft: //左下角角标
                initCornerMarker();
                mDataBinding.bottomLeftIndicator.setVisibility(View.VISIBLE);
                ((FrameLayout.LayoutParams) mDataBinding.ivCornerMarker.getLayoutParams()).gravity =
                        Gravity.BOTTOM;
                mDataBinding.ivCornerMarker.setLayoutParams(mDataBinding.ivCornerMarker.getLayoutParams());
                break;
            case R.id.ivCornerMarkerBottomRight: //右下角角标
                initCornerMarker();
                mDataBinding.bottomRightIndicator.setVisibility(View.VISIBLE);
                ((FrameLayout.LayoutParams) mDataBinding.ivCornerMarker.getLayoutParams()).gravity =
                        Gravity.BOTTOM | Gravity.RIGHT;
                mDataBinding.ivCornerMarker.setLayoutParams(mDataBinding.ivCornerMarker.getLayoutParams());
                break;
            case R.id.ivSticker: //贴纸
                initSelector();
                mDataBinding.ivSticker.setSelected(true);
                mDataBinding.rvSticker.setVisibility(View.VISIBLE);
                break;
            case R.id.ivAngle: //角度
                initSelector();
                mDataBinding.ivAngle.setSelected(true);
                mDataBinding.angleLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.ivConfirm: //保存图片
                mDataBinding.ivConfirm.setVisibility(View.GONE);
                checkPermissions();
                mDataBinding.ivConfirm.setVisibility(View.VISIBLE);
                break;
            case R.id.rlPicture: //自拍图
                // Re-applies the stored gallery picture as the marker and clears the grid
                // selection, as the PICTURE_REQUEST_CODE branch does.
                mDataBinding.ivCornerMarker.setVisibility(View.VISIBLE);
                Glide.with(this).load(selectedPicturePath)
                        .into(mDataBinding.ivCornerMarker);
                mDataBinding.pictureSelectedMark.setVisibility(View.VISIBLE);
                for (CornerMarkerBean cornerMarkerBean : cornerMarkerBeans) {
                    if (cornerMarkerBean.isSelect) {
                        cornerMarkerBean.isSelect = false;
                    }
                }
                mCornerMarkerAdapter.setList(cornerMarkerBeans);
                break;
            case R.id.ivShrink: //缩小背景
                initSelector();
                mDataBinding.ivShrink.setSelected(true);
                mDataBinding.shrinkLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.ivPicShoot: //拍照
                // With CAMERA granted, initView or an earlier grant has opened the camera, so
                // takePicture() runs at once. A fresh grant only opens it; the user taps again.
                if (PermissionUtils.isGranted(Manifest.permission.CAMERA)) {
                    mDataBinding.cameraView.takePicture();
                } else {
                    // On grant the camera is opened by initCameraView; on denial only a toast is
                    // shown and no picture is taken.
                    PermissionUtils request = PermissionUtils.permission(Manifest.permission.CAMERA);
                    request.callback(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onDenied() {
                            ToastUtils.showShort(R.string.permission_no_granted);
                        }

                        @Override
                        public void onGranted() {
                            initCameraView();
                        }
                    });
                    request.request();
                }
                break;
            case R.id.tvChoice: //选择图片
                // Opens the bottom dialog whose two buttons are handled in onClick.
                showChargePhoto();
                break;
            case R.id.ivSelect: //隐藏bottom的其他ui
                // Each tap flips stateSelect and swaps collapsedLayout with both bottom layouts,
                // so only one of the two sets is visible at a time.
                if (stateSelect) {
                    stateSelect = false;
                    mDataBinding.ivSelect.setSelected(true);
                    mDataBinding.collapsedLayout.setVisibility(View.VISIBLE);
                    mDataBinding.bottomToolLayout.setVisibility(View.GONE);
                    mDataBinding.bottomOptionLayout.setVisibility(View.GONE);
                } else {
                    stateSelect = true;
                    mDataBinding.ivSelect.setSelected(false);
                    mDataBinding.collapsedLayout.setVisibility(View.GONE);
                    mDataBinding.bottomToolLayout.setVisibility(View.VISIBLE);
                    mDataBinding.bottomOptionLayout.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvCharge:
                // Confirm in the choose dialog: the ChoosePhotoActivity flags are static fields,
                // not intent extras, so they must be set before startActivityForResult; the chosen
                // image returns under ENTER_CHOOSE_PHOTO_CODE.
                mDialogCharge.dismiss();
                ChoosePhotoActivity.hasPermission = true;
                ChoosePhotoActivity.isIcon = true;
                ChoosePhotoActivity.wallpaperAgain = false;
                ChoosePhotoActivity.IconAgain = true;
                startActivityForResult(new Intent(mContext, ChoosePhotoActivity.class),
                        ENTER_CHOOSE_PHOTO_CODE);
                break;
            case R.id.tvCancel:
                mDialogCharge.dismiss();
                break;
            default:
                // Ids other than the two dialog buttons fall through to the base class handler.
                super.onClick(v);
        }
    }
    @Override
    public void initView() {
        // Resets the selection indices and creates the lists that initData later fills; initData
        // would hit null lists and adapters if this had not run first.
        BackgroundPos = 0;
        CornerPos = 0;
        backgroundBeans = new ArrayList<>();
        stickerBeans = new ArrayList<>();
        cornerMarkerBeans = new ArrayList<>();

        mDataBinding.ivShrink.setSelected(true); //默认选中组件栏
        mDataBinding.shrinkLayout.setVisibility(View.VISIBLE);

        mDataBinding.contentLayout.setOnClickListener(this);
        mDataBinding.ivConfirm.setOnClickListener(this); //保存图片
        mDataBinding.ivSelect.setOnClickListener(this); //收缩

        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.adContainer);

        // Four-column sticker grid; its taps are routed to onItemClickCallback.
        mDataBinding.rvSticker.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        stickerAdapter = new StickerAdapter();
        mDataBinding.rvSticker.setAdapter(stickerAdapter);
        stickerAdapter.setOnItemClickListener(this);

        mDataBinding.rvBackground.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        backgroundAdapter = new BackgroundStyleAdapter();
        mDataBinding.rvBackground.setAdapter(backgroundAdapter);
        backgroundAdapter.setOnItemClickListener(this);

        // In doBackground, target.get() blocks until Glide delivers sBitmap requested at half the
        // screen width and height, e.g. a 1080 by 2340 screen gives a 540 by 1170 request; accept
        // then shows it fitted to the view.
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                int w = DensityUtil.getWith(getActivity()) / 2;
                int h = DensityUtil.getHeight(getActivity()) / 2;
                try {
                    FutureTarget<Bitmap> target = Glide.with(getActivity()).asBitmap().load(sBitmap)
                            .submit(w, h);
                    emitter.onNext(target.get());
                } catch (ExecutionException | InterruptedException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void accept(Bitmap bitmap) {
                if (bitmap != null) {
                    mDataBinding.ivIcon.setImageBitmap(bitmap);
                    mDataBinding.ivIcon.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
                }
            }
        });

        mDataBinding.ivShrink.setOnClickListener(this);//下部分大小组件
        mDataBinding.ivSticker.setOnClickListener(this);//下部分贴纸
        mDataBinding.ivBackground.setOnClickListener(this);//下部分背景
        mDataBinding.ivAngle.setOnClickListener(this);//下部分角度
        mDataBinding.ivCornerMarkerTopLeft.setOnClickListener(this);//左上角角标
        mDataBinding.ivCornerMarkerTopRight.setOnClickListener(this);//右上角角标
        mDataBinding.ivCornerMarkerBottomLeft.setOnClickListener(this);//左下角角标
        mDataBinding.ivCornerMarkerBottomRight.setOnClickListener(this);//右下角角标
        mDataBinding.rlCornerMarkerSelect.setOnClickListener(this);//四角标/背景选择
        mDataBinding.ivPicShoot.setOnClickListener(this);//拍照
        mDataBinding.rlPicture.setOnClickListener(this);//下部分自拍图
        mDataBinding.bottomOptionLayout.setOnClickListener(this);
        //拍摄图标列表
        shootIconBeanList = new ArrayList<>();
        mIconPos = 0;
        mDataBinding.rvShootIcon.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        shootIconAdapter = new ShootStyleAdapter();
        mDataBinding.rvShootIcon.setAdapter(shootIconAdapter);
        shootIconAdapter.setOnItemClickListener(this);
        //拍照界面自拍照
        mDataBinding.tvChoice.setOnClickListener(this); //选择拍照图片按钮
        if (PermissionUtils.isGranted(Manifest.permission.CAMERA)) initCameraView(); //已有相机权限时直接打开相机
    }

    private void initCornerMarker() { //四角标位置初始化
        mDataBinding.topLeftIndicator.setVisibility(View.GONE);
        mDataBinding.topRightIndicator.setVisibility(View.GONE);
        mDataBinding.bottomLeftIndicator.setVisibility(View.GONE);
        mDataBinding.bottomRightIndicator.setVisibility(View.GONE);
    }

    private void initSelector() { //组件栏位置选择初始化
        mDataBinding.ivShrink.setSelected(false);
        mDataBinding.ivSticker.setSelected(false);
        mDataBinding.ivBackground.setSelected(false);
        mDataBinding.ivAngle.setSelected(false);

        mDataBinding.shrinkLayout.setVisibility(View.GONE);
        mDataBinding.rvSticker.setVisibility(View.GONE);
        mDataBinding.rvBackground.setVisibility(View.GONE);
        mDataBinding.angleLayout.setVisibility(View.GONE);
    }

    /**
     * Fills ten background entries, all unchecked, and hands them to the adapter; clear() makes a
     * repeated call replace the entries instead of appending.
     */
    private void getBackgroundData() { //背景数据
        backgroundBeans.clear();
        backgroundBeans.add(new BackgroundBean(R.drawable.background1, false));
        backgroundBeans.add(new BackgroundBean(R.drawable.background2, false));
        backgroundBeans.add(new BackgroundBean(R.drawable.background3, false));
        backgroundBeans.add(new BackgroundBean(R.drawable.background4, false));
        backgroundBeans.add(new BackgroundBean(R.drawable.background5, false));
        backgroundBeans.add(new BackgroundBean(R.drawable.background6, false));
        backgroundBeans.add(new BackgroundBean(R.drawable.background7, false));
        backgroundBeans.add(new BackgroundBean(R.drawable.background8, false));
        backgroundBeans.add(new BackgroundBean(R.drawable.background9, false));
        backgroundBeans.add(new BackgroundBean(R.drawable.background10, false));
        backgroundAdapter.setList(backgroundBeans);
    }

    /**
     * Ten sticker drawables; clear() keeps a repeated call from duplicating entries.
     */
    private void getStickerData() { //贴纸数据
        stickerBeans.clear();
        stickerBeans.add(new StickerBean(R.drawable.sticker1));
        stickerBeans.add(new StickerBean(R.drawable.sticker2));
        stickerBeans.add(new StickerBean(R.drawable.sticker3));
        stickerBeans.add(new StickerBean(R.drawable.sticker4));
        stickerBeans.add(new StickerBean(R.drawable.sticker5));
        stickerBeans.add(new StickerBean(R.drawable.sticker6));
        stickerBeans.add(new StickerBean(R.drawable.sticker7));
        stickerBeans.add(new StickerBean(R.drawable.sticker8));
        stickerBeans.add(new StickerBean(R.drawable.sticker9));
        stickerBeans.add(new StickerBean(R.drawable.sticker10));
        stickerAdapter.setList(stickerBeans);
    }

    /**
     * The raw seek bar progress goes straight to ivIcon.setRadius on every change, whether it
     * comes from the user or from code.
     */
    private void setIconRadius() { //设置图标的圆角
        mDataBinding.sbRadius.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mDataBinding.ivIcon.setRadius(progress);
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
        // Shows sBitmap at once; the Glide load started in initView also sets ivIcon when its
        // bitmap arrives.
        mDataBinding.ivIcon.setImageBitmap(sBitmap);
        getStickerData();//贴纸数据
        getBackgroundData(); //背景数据
        addCornerMarkerData(); //四角标数据
        setIconRadius();//设置图标的圆角
        // Zero margins give the icon no inset to begin with; the zoom seek bar adds margins from
        // there.
        FrameLayout.LayoutParams imageViewParams = (FrameLayout.LayoutParams)
                mDataBinding.ivIcon.getLayoutParams();
        //默认的大小
        imageViewParams.setMargins(0, 0, 0, 0);
        mDataBinding.ivIcon.setLayoutParams(imageViewParams);
        setImageZoom(); //设置图片大小进度
        mDataBinding.topLeftIndicator.setVisibility(View.VISIBLE);

        //四角角标
        if (cornerMarkerBeans.size() != 0) {
            mDataBinding.rvCornerMarker.setLayoutManager(new GridLayoutManager(mContext, 5));
            mCornerMarkerAdapter = new CornerMarkerAdapter();
            mDataBinding.rvCornerMarker.setAdapter(mCornerMarkerAdapter);
            mCornerMarkerAdapter.setList(cornerMarkerBeans);
            mCornerMarkerAdapter.setOnItemClickListener(this);
        }
        getIconData(); //图标数据
    }

    private void setImageZoom() { //设置拍摄图标大小
        mDataBinding.sbZoom.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress becomes an equal pixel margin on all four sides, e.g. 40 leaves the
                // icon 80 px less width and height inside its FrameLayout.
                FrameLayout.LayoutParams imageViewParams = (FrameLayout.LayoutParams)
                        mDataBinding.ivIcon.getLayoutParams();
                imageViewParams.setMargins(progress, progress, progress, progress);
                mDataBinding.ivIcon.setLayoutParams(imageViewParams);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    private void getIconData() { //图标数据
        shootIconBeanList.clear();
        // Only the first entry starts selected, matching mIconPos 0, and its btnCameraBackGround
        // is applied to the shutter view below.
        shootIconBeanList.add(new ShootBean(R.drawable.aaa1, R.drawable.aatou1, true));
        shootIconBeanList.add(new ShootBean(R.drawable.aaa2, R.drawable.aatou2, false));
        shootIconBeanList.add(new ShootBean(R.drawable.aaa3, R.drawable.aatou3, false));
        shootIconBeanList.add(new ShootBean(R.drawable.aaa4, R.drawable.aatou4, false));
        shootIconBeanList.add(new ShootBean(R.drawable.aaa5, R.drawable.aatou5, false));
        shootIconBeanList.add(new ShootBean(R.drawable.aaa6, R.drawable.aatou6, false));
        shootIconBeanList.add(new ShootBean(R.drawable.aaa7, R.drawable.aatou7, false));
        shootIconBeanList.add(new ShootBean(R.drawable.aaa8, R.drawable.aatou8, false));
        shootIconBeanList.add(new ShootBean(R.drawable.aaa9, R.drawable.aatou9, false));
        shootIconBeanList.add(new ShootBean(R.drawable.aaa10, R.drawable.aatou10, false));

        if (shootIconBeanList == null || shootIconBeanList.size() == 0) {
            return;
        }
        shootIconAdapter.setList(shootIconBeanList);
        mDataBinding.cameraIconView.setBackgroundResource(shootIconAdapter.getItem(0).btnCameraBackGround);
    }

    /**
     * Reads the DATA column of the first row for the returned uri. With no intent, or no row or
     * DATA column for the uri, it returns an empty string.
     */
    private String getImagePath(Intent data) {
        String path = "";
        if (data != null) {
            Uri uri = data.getData();
            String[] proj = {MediaStore.Images.Media.DATA};
            ContentResolver resolver = getActivity().getContentResolver();
            Cursor cursor = resolver.query(uri, proj, null, null, null);
            if (cursor != null) {
                int column = cursor.getColumnIndex(proj[0]);
                if (cursor.moveToFirst() && column >= 0) path = cursor.getString(column);
                // The cursor is closed after the read, whether or not a row was found.
                cursor.close();
            }
        }
        return path;
    }

    private void addCornerMarkerData() { //角标数据
        cornerMarkerBeans.clear();
        // Fifteen entries; only the first starts selected, matching CornerPos 0, and choosing
        // index 0 in the grid hides the marker instead of showing this drawable.
        cornerMarkerBeans.add(new CornerMarkerBean(R.drawable.aawu, true));
        cornerMarkerBeans.add(new CornerMarkerBean(R.drawable.aaya, false));
        cornerMarkerBeans.add(new CornerMarkerBean(R.drawable.aahua, false));
        cornerMarkerBeans.add(new CornerMarkerBean(R.drawable.aamogu, false));
        cornerMarkerBeans.add(new CornerMarkerBean(R.drawable.aazhengz, false));

        cornerMarkerBeans.add(new CornerMarkerBean(R.drawable.aaniao, false));
        cornerMarkerBeans.add(new CornerMarkerBean(R.drawable.aahudie, false));
        cornerMarkerBeans.add(new CornerMarkerBean(R.drawable.aaqingw, false));
        cornerMarkerBeans.add(new CornerMarkerBean(R.drawable.aaxiong, false));
        cornerMarkerBeans.add(new CornerMarkerBean(R.drawable.aataiyang, false));

        cornerMarkerBeans.add(new CornerMarkerBean(R.drawable.aatuzi, false));
        cornerMarkerBeans.add(new CornerMarkerBean(R.drawable.aaji, false));
        cornerMarkerBeans.add(new CornerMarkerBean(R.drawable.aasongshu, false));
        cornerMarkerBeans.add(new CornerMarkerBean(R.drawable.aahuoll, false));
        cornerMarkerBeans.add(new CornerMarkerBean(R.drawable.aamaoty, false));
    }

    private void showChargePhoto() { //图片选择弹框
        // A new Dialog is built on each call; its two buttons use this fragment as their listener,
        // so onClick handles them.
        mDialogCharge = new Dialog(mContext, R.style.DialogStyle);
        @SuppressLint("InflateParams") View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_charge_photo, null);
        StkTextView tvCharge = contentView.findViewById(R.id.tvCharge);
        StkTextView tvCancel = contentView.findViewById(R.id.tvCancel);
        tvCharge.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        mDialogCharge.setContentView(contentView);
        Window window = mDialogCharge.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        // Width is 90% of the screen width in pixels, truncated, e.g. 1080 gives 972.
        params.width = (int) (dm.widthPixels * 0.9);
        window.setAttributes(params);
        mDialogCharge.show();
    }

    private void initCameraView() { //相机显示
        // Binding the camera to the fragment lifecycle lets CameraView open and close it along
        // with the fragment.
        mDataBinding.cameraView.setLifecycleOwner(this);
        int width = DensityUtil.getWith(getActivity());
        //面积
        SizeSelector areaSelector = SizeSelectors.maxArea(DensityUtil.getHeight(getActivity()) * width);
        //宽度与屏幕宽度一致
        SizeSelector widthSelector = SizeSelectors.withFilter(size -> matchesWidth(width, size));
        //取交集
        mDataBinding.cameraView.setPictureSize(SizeSelectors.and(areaSelector, widthSelector));
        CameraListener cameraListener = new CameraListener() {
            @Override
            public void onPictureTaken(PictureResult result) {
                result.toBitmap(-1, -1, new BitmapCallback() {
                    @Override
                    public void onBitmapReady(Bitmap photo) {
                        // Delivered later on the main thread, so the overlay capture below has
                        // already set sBitmap; the preview starts only once sPhoto is set too.
                        ShootPreviewActivity.sPhoto = photo;
                        startActivity(ShootPreviewActivity.class);
                    }
                });//将拍摄的图片处理为bitmap回调给ShootPreviewActivity界面显示
                ShootPreviewActivity.sBitmap = ImageUtils.view2Bitmap(mDataBinding.shootOverlayLayout);
            }

            @Override
            public void onCameraOpened(CameraOptions cameraOptions) {
            }

            @Override
            public void onCameraError(CameraException exception) {
            }

            @Override
            public void onVideoTaken(VideoResult result) {
            }
        };
        // addCameraListener adds a listener rather than replacing one, so each initCameraView call
        // registers another listener.
        mDataBinding.cameraView.addCameraListener(cameraListener);
    }

    /**
     * Exact pixel match, so a size even one pixel off the screen width is rejected.
     */
    public static boolean matchesWidth(int width, Size size) {
        return size.getWidth() == width;
    }

    private void save() {
        // The loading dialog stays up until accept runs, which also turns the sticker helper tools
        // back on.
        showDialog("保存中...");
        // Turned off for the capture and back on once it is taken.
        mDataBinding.stickerView.setShowHelpToolFlag(false);
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                // Draws contentLayout as it is currently laid out, with the helper tools off, into
                // a new bitmap.
                emitter.onNext(ImageUtils.view2Bitmap(mDataBinding.contentLayout));
            }

            @Override
            public void accept(Bitmap bitmap) {
                hideDialog();
                mDataBinding.stickerView.setShowHelpToolFlag(true);
                // A null bitmap means the capture failed, and the user gets a failure toast
                // instead of a save.
                if (bitmap != null) {
                    saveImage(bitmap);
                } else {
                    ToastUtils.showShort("图片保存失败");
                }
            }
        });
    }

    private void saveImage(Bitmap bitmap) {
        // Compresses the bitmap as a JPEG into the device album.
        ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.JPEG);
        ToastUtils.showShort("图片已保存本地相册");
    }

    private void checkPermissions() { //相关权限校验
        PermissionUtils request = PermissionUtils.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // When an explanation is due, a dialog lets the user refuse, calling start(false), or
        // apply, calling start(true) to continue the request.
        request.explain(new PermissionUtils.OnExplainListener() {
            @Override
            public void explain(UtilsTransActivity activity, List<String> deniedList, PermissionUtils.OnExplainListener.ShouldRequest callback) {
                new GeneralEvtDialog.Builder(activity)
                        .title(getString(R.string.hint))
                        .content(getString(R.string.mem_permission_content))
                        .leftBtnText(getString(R.string.refuse))
                        .leftBtnListener(v -> callback.start(false))
                        .rightBtnText(getString(R.string.apply))
                        .rightBtnTextColor(Color.BLUE)
                        .rightBtnListener(v -> callback.start(true))
                        .build().show();
            }
        });
        request.callback(new PermissionUtils.SingleCallback() {
            @Override
            public void callback(boolean allGranted, List<String> grantedList, List<String> deniedList, List<String> permanentDeniedList) {
                // Saving starts only when the storage permission is granted; otherwise a toast
                // reports the denial.
                if (allGranted) {
                    save();
                } else {
                    ToastUtils.showShort(R.string.permission_no_granted);
                }
            }
        });
        request.request();
    }

    @Override
    public int getPageType() {
        return 3;
    }
}
