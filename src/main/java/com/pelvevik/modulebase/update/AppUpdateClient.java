/*
 * Runs one update check and its optional download and install behind a single dialog. The builder
 * collects appId, package name and user data, each defaulting to an empty string, and build()
 * creates the client and its dialog. getNewVersion passes these to the shared AppUpdateHelper,
 * whose callbacks land here: a result that offers an update fills the dialog and is kept. Clicking
 * update downloads that kept result, and when the download ends the dialog closes and the file is
 * either installed or its error is shown.
 */
package com.pelvevik.modulebase.update;

import android.content.Context;

import com.blankj.utilcode.util.AppUtils;
import com.pelvevik.modulebase.update.dialog.MUpdateDialog;
import com.pelvevik.modulebase.update.result.DownLoadApkResult;
import com.pelvevik.modulebase.update.result.GetUpdateResult;
import com.pelvevik.modulebase.utils.ToastUtils;

/**
 * 更新客户端
 */
public class AppUpdateClient implements
        MUpdateDialog.IUpdateClickCallback,
        AppUpdateHelper.IGetUpdateCallback,
        AppUpdateHelper.IDownloadApkCallback {

    private final Context mContext;
    private final String appId;
    private final String packageName;
    private final String userData;
    /**
     * Set on each getNewVersion call; when false the check runs silently, with no loading state
     * and no error toast.
     */
    private boolean showLoading = false;
    private MUpdateDialog updateDialog;
    /**
     * Last check result that offered an update; while it is null, onClickUpdate only dismisses the
     * dialog.
     */
    private GetUpdateResult getUpdateResult = null;

    public static class Builder {
        private final Context mContext;
        private String appId;
        private String userData;
        private String packageName;

        public Builder(Context context) {
            this.mContext = context;
            appId = "";
            userData = "";
            packageName = "";
        }

        /**
         * 应用id
         */
        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        /**
         * 应用的包名
         * 如果安装了该app，检查更新接口中提交的版本号为当前应用的版本
         * 如果没有该app，版本号为0.0.0
         */
        public Builder packageName(String packageName) {
            this.packageName = packageName;
            return this;
        }

        /**
         * 用户数据，随检查更新接口提交
         */
        public Builder userData(String userData) {
            this.userData = userData;
            return this;
        }

        public AppUpdateClient build() {
            return new AppUpdateClient(
                    mContext,
                    appId,
                    packageName,
                    userData
            );
        }
    }

    /**
     * 建造者模式
     */
    public static Builder with(Context context) {
        return new Builder(context);
    }


    private AppUpdateClient(Context context, String appId, String packageName, String userData) {
        this.mContext = context;
        this.appId = appId;
        this.packageName = packageName;
        this.userData = userData;
        // The dialog exists before any helper callback can reach it, and this client receives its
        // clicks.
        initDialog();
    }

    private void initDialog() {
        updateDialog = new MUpdateDialog(mContext, this);
    }

    @Override
    public void onClickUpdate() {
        // The kept URL and MD5 go to the helper, which reports progress and the end back to this
        // client.
        if (getUpdateResult == null) {
            updateDialog.dismiss();
        } else {
            //开始下载
            AppUpdateHelper.getInstance().tryDownloadApk(getUpdateResult.getApkUrl(), getUpdateResult.getMd5(), this);
        }
    }

    @Override
    public void onStartGetUpdate() {
        if (showLoading) {
            updateDialog.startGetUpdate();
        }
    }

    @Override
    public void onEndGetUpdate(GetUpdateResult getUpdateResult) {
        // Arrives on the main thread; a result with no update, or a failed check, closes the
        // dialog, and its message is toasted only when showLoading is true.
        if (getUpdateResult.updateEnable()) {
            this.getUpdateResult = getUpdateResult;
            //弹出升级框
            updateDialog.endGetUpdate(getUpdateResult.getVersionName(), getUpdateResult.getVersionMessage());
        } else {
            //显示错误
            updateDialog.dismiss();
            if (showLoading){
                ToastUtils.showToast(mContext,getUpdateResult.getMessage());
            }
        }
    }

    @Override
    public void onStartDownloadApk() {

    }

    @Override
    public void onProgress(int progress) {
        updateDialog.progress(progress);
    }

    @Override
    public void onEndDownloadApk(DownLoadApkResult downLoadApkResult) {
        updateDialog.dismiss();
        if (downLoadApkResult.isSuccess()) {
            // The path is set by the helper only after the file's MD5 matched.
            AppUtils.installApp(downLoadApkResult.getApkPath());
        } else {
            ToastUtils.showToast(mContext,downLoadApkResult.getMessage());
        }

    }

    public void getNewVersion(boolean showLoading) {
        this.showLoading = showLoading;

        // onStartGetUpdate runs synchronously inside this call, so showLoading must be assigned
        // first.
        AppUpdateHelper.getInstance().tryGetUpdate(appId, packageName, userData, this);
    }

}
