/*
 * Shows one wallpaper named by the static mPhotoPath, which the opener must set before starting
 * this activity, and offers preview, download and edit actions. Opening the screen loads the image
 * with Glide and adds the path to the history store. Download and edit both ask for storage
 * permission, explain it in a two-button dialog, then fetch the same URL into a public timestamped
 * .jpg file; they differ only in which callback receives the result. The download callback records
 * the path and shows a toast, while the edit callback hands the saved file to
 * MadeWallpaperActivity through its static fields.
 */
package flc.ast.activity;

import android.Manifest;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.stark.downloader.Downloader;
import com.stark.downloader.FailCause;
import com.xiaoxium.sheng.R;

import com.blankj.utilcode.util.UriUtils;

import com.blankj.utilcode.util.PermissionUtils;
import com.bumptech.glide.Glide;

import flc.ast.BaseAc;

import app.editor.databinding.ActivityWallpaperDetailBinding;
import app.editor.manager.DownloadRecordStore;
import app.editor.manager.HistoryStore;

import java.io.File;
import java.util.List;

import stark.common.basic.base.GeneralEvtDialog;

public class WallpaperDetailActivity extends BaseAc<ActivityWallpaperDetailBinding> {

    /**
     * Static, so it keeps the last wallpaper shown; it is read as the image source, the history
     * entry, the download URL, the download record and the preview URL.
     */
    public static String mPhotoPath;
    /**
     * Starts true, so the first download tap on a new screen requests permission and downloads.
     */
    public boolean isDownload = true;

    /**
     * Used by the edit action, which downloads the image first so the editor receives a local file
     * instead of a URL. Start and progress are ignored, so the progress dialog stays up until
     * completion or failure.
     */
    public final Downloader.ICallback mEditCallback = new Downloader.ICallback() {
        @Override
        public void onStart(int taskId) {

        }

        @Override
        public void onProgress(long current, long max, int progress) {

        }

        @Override
        public void onComplete(Uri uri) {
            dismissDialog();
            // The editor takes a file system path, so the content Uri returned by the downloader
            // is converted first.
            File file = UriUtils.uri2File(uri);
            // These static fields are the only handoff to MadeWallpaperActivity, so both are
            // assigned before it starts.
            MadeWallpaperActivity.isSelect = true;
            MadeWallpaperActivity.photoPath = file.getPath();
            startActivity(MadeWallpaperActivity.class);
        }

        @Override
        public void onFail(FailCause cause) {
            dismissDialog();
            ToastUtils.showShort("跳转制作失败，请检查网络连接状况");
        }
    };

    /**
     * Plain download: success records the download; both outcomes close the progress dialog and
     * show a toast.
     */
    public final Downloader.ICallback mCallback = new Downloader.ICallback() {
        @Override
        public void onStart(int taskId) {

        }

        @Override
        public void onProgress(long current, long max, int progress) {

        }

        @Override
        public void onComplete(Uri uri) {
            // The record stores the remote mPhotoPath, not the Uri of the saved local file.
            DownloadRecordStore.getInstance().add(mPhotoPath);
            Toast.makeText(mContext, getString(R.string.download_success), Toast.LENGTH_SHORT).show();
            dismissDialog();
        }

        @Override
        public void onFail(FailCause cause) {
            dismissDialog();
            Toast.makeText(mContext, getString(R.string.download_fail), Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    public void initData() {
        // Glide ties the load to this activity's lifecycle, so the request is dropped if the
        // screen is destroyed first.
        Glide.with(this).load(mPhotoPath).into(mDataBinding.ivImage);
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        // Runs each time the view is built, so reopening the same wallpaper adds it to history
        // again unless the store removes duplicates itself.
        HistoryStore.getInstance().add(mPhotoPath);
        mDataBinding.includeTitle.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        mDataBinding.includeTitle.tvTitle.setText("查看壁纸");
        mDataBinding.includeTitle.ivRight.setVisibility(View.GONE);
        // The activity itself listens to all three action views; onClickCallback tells them apart
        // by view id.
        mDataBinding.ivPreview.setOnClickListener(this);
        mDataBinding.ivDownLoad.setOnClickListener(this);
        mDataBinding.ivEdit.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivDownLoad:
                // Taps alternate: one starts a download, the next only shows a hint
                if (isDownload) {
                    // The flag flips before the permission result is known, so the next tap shows
                    // the hint even if permission was refused or the download failed. Example: tap
                    // one downloads, tap two shows download_tips and resets the flag, tap three
                    // downloads again.
                    isDownload = false;
                    PermissionUtils permission = PermissionUtils.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    // The explanation dialog appears before the system prompt when the permission
                    // library asks for a rationale; Refuse passes false to abandon the request and
                    // Apply passes true to continue it.
                    permission.explain(new PermissionUtils.OnExplainListener() {
                        @Override
                        public void explain(UtilsTransActivity activity,
                                      List<String> permissionList,
                                      PermissionUtils.OnExplainListener.ShouldRequest shouldRequest) {
                            new GeneralEvtDialog.Builder(activity).title(getString(R.string.hint))
                                .content(getString(R.string.download_mem_permission_content))
                                .leftBtnText(getString(R.string.refuse))
                                .leftBtnListener(view -> {
                                    shouldRequest.start(false);
                                })
                                .rightBtnText(getString(R.string.apply))
                                .rightBtnTextColor(Color.BLUE)
                                .rightBtnListener(view -> {
                                    shouldRequest.start(true);
                                })
                                .build()
                                .show();
                        }
                    });

                    permission.callback(new PermissionUtils.SingleCallback() {
                        @Override
                        public void callback(boolean allGranted, List<String> grantedPermissions, List<String> deniedPermissions, List<String> permanentlyDeniedPermissions) {
                            if (allGranted) {
                                showDialog(getString(R.string.downloading));
                                // The file name is the current time in milliseconds plus .jpg, so
                                // each download of the same wallpaper writes a separate public
                                // file.
                                Downloader.newTask(mContext)
                                        .url(mPhotoPath)
                                        .saveToPublic(true)
                                        .fileName(System.currentTimeMillis() + ".jpg")
                                        .start(mCallback);
                            } else {
                                ToastUtils.showShort(R.string.permission_no_granted);
                            }
                        }
                    });
                    // Nothing happens until request(), so the explain and callback listeners must
                    // be attached before this call.
                    permission.request();
                } else {
                    isDownload = true;
                    Toast.makeText(mContext, getString(R.string.download_tips), Toast.LENGTH_SHORT).show();
                }
                break;
            // Uses the same permission dialog and download as the download button, but without the
            // alternating flag and with mEditCallback, so every tap downloads a new copy and opens
            // the editor.
            case R.id.ivEdit: {
                PermissionUtils permission = PermissionUtils.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                permission.explain(new PermissionUtils.OnExplainListener() {
                    @Override
                    public void explain(UtilsTransActivity activity,
                                  List<String> permissionList,
                                  PermissionUtils.OnExplainListener.ShouldRequest shouldRequest) {
                        new GeneralEvtDialog.Builder(activity).title(getString(R.string.hint))
                            .content(getString(R.string.download_mem_permission_content))
                            .leftBtnText(getString(R.string.refuse))
                            .leftBtnListener(view -> {
                                shouldRequest.start(false);
                            })
                            .rightBtnText(getString(R.string.apply))
                            .rightBtnTextColor(Color.BLUE)
                            .rightBtnListener(view -> {
                                shouldRequest.start(true);
                            })
                            .build()
                            .show();
                    }
                });

                permission.callback(new PermissionUtils.SingleCallback() {
                    @Override
                    public void callback(boolean allGranted, List<String> grantedPermissions, List<String> deniedPermissions, List<String> permanentlyDeniedPermissions) {
                        if (allGranted) {
                            showDialog("正在跳转");
                            Downloader.newTask(mContext)
                                    .url(mPhotoPath)
                                    .saveToPublic(true)
                                    .fileName(System.currentTimeMillis() + ".jpg")
                                    .start(mEditCallback);
                        } else {
                            ToastUtils.showShort(R.string.permission_no_granted);
                        }
                    }
                });
                permission.request();
                break;
            }
            case R.id.ivPreview:
                // The preview screen reads this static field when it loads, so it must be assigned
                // before startActivity.
                WallpaperPreviewActivity.PhotoUrl = mPhotoPath;
                startActivity(WallpaperPreviewActivity.class);
                break;
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_wallpaper_detail;
    }
}
