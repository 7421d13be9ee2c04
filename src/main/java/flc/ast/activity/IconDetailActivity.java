/*
 * Shows one image from the static IconDetailUrl, which callers set before starting the screen, and
 * offers a download button and a collect toggle. On opening, the URL is added to HistoryStore, and
 * HeadStore decides the collect icon's starting state. Download asks for write-storage permission,
 * with an explanation dialog first, then starts a Downloader task to a public file. mCallback
 * records the URL in DownloadRecordStore when that task completes. The collect toggle adds the URL
 * to HeadStore's path list or removes it, then saves the list through HeadFileStore.
 */
package flc.ast.activity;

import android.Manifest;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.stark.downloader.Downloader;
import com.stark.downloader.FailCause;
import com.xiaoxium.sheng.R;

import com.blankj.utilcode.util.PermissionUtils;
import com.bumptech.glide.Glide;

import flc.ast.BaseAc;

import app.editor.databinding.IconDetailBinding;
import app.editor.manager.DownloadRecordStore;
import app.editor.manager.HeadStore;
import app.editor.manager.HistoryStore;
import app.editor.store.HeadFileStore;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.GeneralEvtDialog;
import stark.common.basic.event.EventStatProxy;

public class IconDetailActivity extends BaseAc<IconDetailBinding> {
    /**
     * Read by every step here, so it must be set before the screen starts.
     */
    public static String IconDetailUrl;
    /**
     * Flips on each download tap: taps 1, 3, 5 request permission and download, and taps 2, 4 only
     * flip it back and show the tip toast.
     */
    public boolean isDownload = true;
    /**
     * true means the next tap saves the avatar. On open it is true exactly when the URL is not
     * saved yet.
     */
    public boolean isCheck = true;

    @Override
    public int onCreate() {
        return R.layout.activity_icon_detail;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        // Every opening adds the URL to history, including repeat visits.
        HistoryStore.getInstance().add(IconDetailUrl);
        mDataBinding.includeTitle.ivTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mDataBinding.includeTitle.tvTitle.setText("查看头像");
        mDataBinding.includeTitle.ivTitleVip.setVisibility(View.GONE);
        mDataBinding.ivDownLoad.setOnClickListener(this);
        mDataBinding.ivHeadCollect.setOnClickListener(this);
        // E.g. if the URL is already in the saved paths, isCheck becomes false, the icon shows
        // selected, and the next tap removes it.
        isCheck = !HeadStore.getInstance().paths.contains(IconDetailUrl);
        mDataBinding.ivHeadCollect.setSelected(!isCheck);
    }

    @Override
    public void initData() {
        Glide.with(this).load(IconDetailUrl).into(mDataBinding.ivIcon);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivDownLoad:
                if (isDownload) {
                    isDownload = false;
                    String[] perList = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                    PermissionUtils permissionRequest = PermissionUtils.permission(perList);
                    // explains the storage permission before asking for it
                    permissionRequest.explain(new PermissionUtils.OnExplainListener() {
                        @Override
                        public void explain(UtilsTransActivity activity, List<String> deniedList, PermissionUtils.OnExplainListener.ShouldRequest shouldRequest) {
                            // The left button passes false to shouldRequest.start and the right
                            // button passes true; this is how the dialog's choice is handed on.
                            new GeneralEvtDialog.Builder(activity).title(getString(R.string.hint))
                                    .content(getString(R.string.download_mem_permission_content))
                                    .leftBtnText(getString(R.string.refuse))
                                    .leftBtnListener(v -> shouldRequest.start(false))
                                    .rightBtnText(getString(R.string.apply))
                                    .rightBtnTextColor(Color.BLUE)
                                    .rightBtnListener(v -> shouldRequest.start(true)).build().show();
                        }
                    });
                    permissionRequest.callback(new PermissionUtils.SingleCallback() {
                        @Override
                        public void callback(boolean granted, List<String> grantedList, List<String> deniedForeverList, List<String> deniedList) {
                            if (granted) {
                                // The downloading dialog opened here is closed by mCallback on
                                // completion or failure.
                                showDialog(getString(R.string.downloading));
                                Downloader.newTask(mContext)
                                        .url(IconDetailUrl)
                                        .saveToPublic(true)
                                        .fileName(System.currentTimeMillis() + ".jpg")
                                        .start(mCallback);
                            } else {
                                ToastUtils.showShort(R.string.permission_no_granted);
                            }
                        }
                    });
                    permissionRequest.request();
                } else {
                    isDownload = true;
                    Toast.makeText(mContext, getString(R.string.download_tips), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.ivHeadCollect:
                String toastStr;
                // When isCheck is true the tap saves; the flag and the icon state flip before the
                // store is touched.
                if (isCheck) {
                    isCheck = false;
                    mDataBinding.ivHeadCollect.setSelected(true);
                    HeadStore headStore = HeadStore.getInstance();
                    // An empty URL is not stored, but the success toast is still shown.
                    if (!TextUtils.isEmpty(IconDetailUrl)) {
                        // The list is created if absent so the add below has a target.
                        if (headStore.paths == null) {
                            headStore.paths = new ArrayList<>();
                        }
                        // The contains check prevents duplicate entries; the list is saved only
                        // when it changed.
                        if (!headStore.paths.contains(IconDetailUrl)) {
                            headStore.paths.add(IconDetailUrl);
                            HeadFileStore.save(headStore.paths);
                        }
                    }
                    toastStr = "收藏成功";
                } else {
                    isCheck = true;
                    mDataBinding.ivHeadCollect.setSelected(false);
                    HeadStore headStore = HeadStore.getInstance();
                    // Removal and saving happen only when the URL is present in the list.
                    if (headStore.paths != null && headStore.paths.contains(IconDetailUrl)) {
                        headStore.paths.remove(IconDetailUrl);
                        HeadFileStore.save(headStore.paths);
                    }
                    toastStr = "取消收藏";
                }
                ToastUtils.showShort(toastStr);
                break;
        }
    }

    /**
     * Only completion and failure are handled; both close the downloading dialog and show a toast,
     * and completion records the download.
     */
    public final Downloader.ICallback mCallback = new Downloader.ICallback() {
        @Override
        public void onStart(int taskId) {

        }

        @Override
        public void onProgress(long soFarBytes, long totalBytes, int progress) {
        }

        @Override
        public void onComplete(Uri uri) {
            // The URL is recorded only after the file has been written, so a failed download
            // leaves no record.
            DownloadRecordStore.getInstance().add(IconDetailUrl);
            Toast.makeText(mContext, getString(R.string.download_success), Toast.LENGTH_SHORT).show();
            dismissDialog();
        }

        @Override
        public void onFail(FailCause failCause) {
            dismissDialog();
            Toast.makeText(mContext, getString(R.string.download_fail), Toast.LENGTH_SHORT).show();
        }
    };
}
