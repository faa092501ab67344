/*
 * Base About screen. It shows a subclass-supplied version string and offers an in-app update.
 * onCreate asks the server for the latest release, sending the trimmed version name and version
 * code, and keeps the parsed answer. When the update button is pressed, the installed version code
 * is compared with the server's version number, and the Updater dialog is shown only if the
 * server's is higher. Updater enqueues the APK with DownloadManager, polls its progress once a
 * second through an Rx interval, and launches the installer when the download succeeds. onDestroy
 * stops that polling and dismisses the dialog.
 */
package com.pelvevik.foundation.ui;

import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.pelvevik.foundation.FoundationManager;
import com.pelvevik.foundation.R;
import com.pelvevik.foundation.model.response.AppReleaseRespBean;
import com.pelvevik.foundation.net.ApiWork;
import com.pelvevik.foundation.net.http.FdtBaseObserver;
import com.pelvevik.foundation.net.http.FdtBaseResponse;
import com.pelvevik.foundation.net.http.FdtOnDataCallbackListener;
import com.pelvevik.foundation.util.Util;

import java.util.concurrent.TimeUnit;
import java.util.regex.PatternSyntaxException;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 关于页面
 */
public abstract class FdtAboutActivity extends FdtBaseActivity {

    /**
     * Stays null until the release request succeeds. Failures leave it null, and needUpdate then
     * returns false.
     */
    private AppReleaseRespBean mAppReleaseModel;
    /**
     * Owns the download dialog and the polling subscription for the whole life of the activity.
     */
    private Updater mUpdater = new Updater();

    /**
     * Request-type tag given to FdtBaseObserver and checked again in the callback, so only the
     * release response reaches appReleaseSucc.
     */
    private int TYPE_ABOUT = 1001;
    FdtOnDataCallbackListener dataCallbackListener = new FdtOnDataCallbackListener() {
        @Override
        public void loadFail(String msg, int type, Object obj) {

        }

        @Override
        public <T extends FdtBaseResponse> void loadSuccessBackData(T t, int type, Object obj) {
            // Any other type is ignored.
            if (type == TYPE_ABOUT){
                appReleaseSucc(t);
            }
        }
    };

    @Override
    protected void initContentView() {
        setContentView(layoutResource());
    }

    /**
     * 服务协议、功能介绍、隐私政策的跳转
     */
    protected abstract void termsOfService();
    protected abstract void fucIntroduction();
    protected abstract void privacyPolicy();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Util.text(findViewById(R.id.tv_version), version());
        // The request runs on the io scheduler and its result is delivered on the main thread,
        // where the listener is allowed to touch the activity.
        ApiWork.getApiClient().app_releases(FoundationManager.getInstance().url_app_release(), String.valueOf(versionName()), versionNumber())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new FdtBaseObserver(TYPE_ABOUT,dataCallbackListener,null));
    }

    /**
     * Stores the parsed release info that update() later checks.
     */
    private void appReleaseSucc(FdtBaseResponse<AppReleaseRespBean> response) {
        mAppReleaseModel = response.getBean(AppReleaseRespBean.class);
        needUpdate();
    }

    /**
     * Subclasses may return another layout. It still needs R.id.tv_version, because onCreate
     * writes the version into that view.
     */
    protected int layoutResource() {
        return R.layout.fdt_ac_about;
    }

    protected abstract String version();

    /**
     * 版本名称
     *
     * @return 版本信息
     */
    private String versionName() {
        // If the package lookup fails, the fallback is "0".
        PackageInfo pInfo = null;
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "0";
        }
        // Drops the part after the last dot: "2.5.1" becomes "2.5", and "3" with no dot is
        // returned as is.
        int dot = pInfo.versionName.lastIndexOf('.');
        return dot < 0 ? pInfo.versionName : pInfo.versionName.substring(0, dot);
    }

    /**
     * 版本号
     *
     * @return 版本号
     */
    private int versionNumber() {
        // If the package lookup fails, the fallback is 1.
        PackageInfo pInfo = null;
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 1;
        }
        return pInfo.versionCode;
    }

    /**
     * 是否需要更新
     * @return true需要更新，否则不需要更新
     */
    private boolean needUpdate(){
        if (mAppReleaseModel == null){
            return false;
        }
        PackageInfo pInfo = null;
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
        // The check is strict: installed 41 against remote 42 needs an update, while an equal code
        // does not.
        int appVersionCode = pInfo.versionCode;
        int remoteVersionCode = mAppReleaseModel.getVersionNumber();
        return appVersionCode < remoteVersionCode;
    }

    /**
     * 根据远程版本名称获取版本号
     * @param remoteVersionName 远程版本名称
     * @return 版本号，解析失败返回-1
     */
    private int remoteVersionCode(String remoteVersionName){
        String[] version;
        try {
            version = remoteVersionName.split("\\.");
        } catch (PatternSyntaxException e) {
            e.printStackTrace();
            return -1;
        }
        if (version.length<3){
            return -1;
        }
        for (int i = 1; i < 3; i ++) {
            try {
                int value = Integer.parseInt(version[i]);
                if (value < 10){
                    version[i] = "0"+version[i];
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
                return -1;
            }
        }
        int code;
        try {
            String versionCode = "";
            for (int i=0;i<3;i++){
                versionCode += version[i];
            }
            code = Integer.parseInt(versionCode);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return -1;
        }
        System.out.println("versionCode---》"+code);
        return code;
    }




    public void help(View view) {
        skip(FdtFeedbackActivity.class);
    }

    public void update(View view) {
        // Also reached before the release response has arrived, because needUpdate returns false
        // while the model is null.
        if (!needUpdate()){
            Util.showToast(this, "已是最新版本");
            return;
        }
        mUpdater.showUpdateDialog(this, mAppReleaseModel);
    }

    public void function(View view) {
        fucIntroduction();
    }

    public void service(View view) {
        termsOfService();
    }

    public void privacy(View view) {
        privacyPolicy();
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing stops the poller from updating the dialog views after the activity is
        // gone. The dialog is dismissed because it was created with this activity as its context.
        super.onDestroy();
        mUpdater.release();
        if (mUpdater.mDownloadDialog != null) {
            mUpdater.mDownloadDialog.dismiss();
        }
    }

    /**
     * Being static, it holds no reference to the activity; each call receives the context it
     * needs.
     */
    static class Updater {

        /**
         * Used both on the download request and on the install intent.
         */
        public static final String APK_MIME_TYPE = "application/vnd.android.package-archive";
        private AlertDialog mDownloadDialog;
        /**
         * Identifies the enqueued download, both for the progress query and for
         * getUriForDownloadedFile.
         */
        private long mDownloadId;
        /**
         * Latest release passed to showUpdateDialog. The click listeners read this field, so they
         * always use the newest value.
         */
        private AppReleaseRespBean mCollection;
        private DownloadManager mDownloadManager;
        /**
         * Progress poller. It is replaced on each download and cleared by release().
         */
        private Subscription mSubscription;

        private TextView tvUpdate;
        private TextView tvMessage;
        private TextView tvProgress;
        private TextView tvBrowser;
        private ProgressBar pbProgress;
        private LinearLayout llProgress;

        /**
         * Called before a new poll starts, when a download ends or fails, and from the activity's
         * onDestroy.
         */
        void release() {
            if (mSubscription != null) {
                mSubscription.unsubscribe();
            }
        }

        void showUpdateDialog(Context context, AppReleaseRespBean collection) {
            this.mCollection = collection;
            // The view and listeners are built only once. Later calls just update mCollection and
            // show the dialog again, so the change text set here stays at its first value until a
            // download resets it.
            if (mDownloadDialog == null) {
                View view = LayoutInflater.from(context).inflate(R.layout.fdt_dig_download_progress, null);
                mDownloadDialog = new AlertDialog.Builder(context)
                        .setView(view)
                        .setCancelable(true)
                        .create();
                tvUpdate = view.findViewById(R.id.tv_update);
                tvMessage = view.findViewById(R.id.tv_message);
                tvProgress = view.findViewById(R.id.tv_progress);
                tvBrowser = view.findViewById(R.id.tv_browser);
                pbProgress = view.findViewById(R.id.pb_progress);
                llProgress = view.findViewById(R.id.ll_progress);
                tvMessage.setText(mCollection.getChangeBody());
                tvUpdate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // If the download request throws IllegalArgumentException, for example for
                        // a URL that DownloadManager rejects, its message is shown and the dialog
                        // stays in its initial state.
                        try {
                            download(context, mCollection.getAppUrl());
                        } catch (IllegalArgumentException e) {
                            Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Switches the dialog from its initial prompt to progress mode.
                        tvMessage.setText("");
                        tvProgress.setText("");
                        pbProgress.setProgress(0);
                        tvUpdate.setVisibility(View.GONE);
                        tvBrowser.setVisibility(View.GONE);
                        llProgress.setVisibility(View.VISIBLE);
                    }
                });
                tvBrowser.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        browser(context, mCollection.getAppUrl());
                    }
                });
            }
            mDownloadDialog.show();
        }

        void browser(Context context, String url) {
            Intent intent = new Intent();
            intent.setData(Uri.parse(url));
            intent.setAction(Intent.ACTION_VIEW);
            context.startActivity(intent);
        }

        private void downloadDialog(Context context, int downloaded, int total, int status) {
            // The division is done in float and then truncated: 512 of 2048 bytes gives 25.
            int progress = (int) ((float) downloaded / (float) total * 100);
            pbProgress.setProgress(progress);
            tvProgress.setText(context.getString(R.string.format_dialog_download_progress, progress));
            tvMessage.setText(context.getString(R.string.format_dialog_download_size, size(downloaded), size(total)));
            // A successful download starts the installer and then falls through to the failure
            // branch. That branch stops polling and restores the initial dialog state. Other
            // statuses, such as pending, running or paused, only refresh the progress.
            switch (status) {
                case DownloadManager.STATUS_SUCCESSFUL:
                    install(context);
                    // 下载成功后也恢复对话框初始状态
                case DownloadManager.STATUS_FAILED:
                    release();
                    tvMessage.setText(mCollection.getChangeBody());
                    llProgress.setVisibility(View.GONE);
                    tvUpdate.setVisibility(View.VISIBLE);
                    tvBrowser.setVisibility(View.VISIBLE);
                    break;
            }
        }

        private void download(final Context context, String url) throws IllegalArgumentException {
            mDownloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            // Saved as jisu.apk in the app's external files Downloads directory, with a
            // notification shown while it runs.
            request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, "jisu.apk");
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
            request.setMimeType(APK_MIME_TYPE);
            mDownloadId = mDownloadManager.enqueue(request);
            // Stops any earlier poll, so only the newest download is tracked.
            release();
            // Every second, the download row is read on the io scheduler and the dialog is updated
            // on the main thread.
            mSubscription = Observable.interval(1000L, TimeUnit.MILLISECONDS)
                    .map(new Func1<Long, int[]>() {
                        @Override
                        public int[] call(Long aLong) {
                            return getBytesAndStatus();
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<int[]>() {
                        @Override
                        public void call(int[] bytesAndStatus) {
                            downloadDialog(context, bytesAndStatus[0], bytesAndStatus[1], bytesAndStatus[2]);
                        }
                    });
        }

        private int[] getBytesAndStatus() {
            // Holds downloaded bytes, total bytes and status. These defaults remain when there is
            // no manager or no matching row. Status 0 matches neither handled case, so the dialog
            // stays in progress mode.
            int[] bytesAndStatus = new int[]{-1, -1, 0};
            if (mDownloadManager != null) {
                DownloadManager.Query query = new DownloadManager.Query().setFilterById(mDownloadId);
                Cursor cursor = null;
                try {
                    cursor = mDownloadManager.query(query);
                    if (cursor != null && cursor.moveToFirst()) {
                        bytesAndStatus[0] = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                        bytesAndStatus[1] = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                        bytesAndStatus[2] = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                    }
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
            return bytesAndStatus;
        }

        /**
         * Uses integer division, so values are truncated: 1536 gives "1KB" and 5,500,000 gives
         * "5MB".
         */
        private String size(int size) {
            if (size < 1024) {
                return size + "B";
            } else if (size < 1024 * 1024) {
                return size / 1024 + "KB";
            }
            return size / 1024 / 1024 + "MB";
        }

        private void install(Context context){
            // Polling stops before the installer is launched. If the download cannot be resolved
            // to a URI, nothing else happens.
            release();
            Uri localUri = mDownloadManager.getUriForDownloadedFile(mDownloadId);
            if(localUri!=null){
                Intent install = new Intent(Intent.ACTION_VIEW);
                // Needed because the context may not be an activity task.
                install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){
                    install.setDataAndType(localUri, APK_MIME_TYPE);
                    install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                } else {
                    install.setDataAndType(Uri.parse("file://" + getRealFilePath(context, localUri)), APK_MIME_TYPE);
                }
                try {
                    context.startActivity(install);
                } catch (android.content.ActivityNotFoundException anfe) {
                    Toast.makeText(context, "打开安装页失败!", Toast.LENGTH_SHORT).show();
                }
            }
        }

        String getRealFilePath( final Context context, final Uri uri ) {
            // Returns the path for file URIs and URIs with no scheme. For content URIs it reads
            // the MediaStore DATA column of the first row, and it returns null if there is no row
            // or no such column.
            if ( null == uri ) return null;
            final String scheme = uri.getScheme();
            String data = null;
            if ( scheme == null )
                data = uri.getPath();
            else if ( ContentResolver.SCHEME_FILE.equals( scheme ) ) {
                data = uri.getPath();
            } else if ( ContentResolver.SCHEME_CONTENT.equals( scheme ) ) {
                Cursor cursor = context.getContentResolver().query( uri, new String[] { MediaStore.Images.ImageColumns.DATA }, null, null, null );
                if ( null != cursor ) {
                    if ( cursor.moveToFirst() ) {
                        int index = cursor.getColumnIndex( MediaStore.Images.ImageColumns.DATA );
                        if ( index > -1 ) {
                            data = cursor.getString( index );
                        }
                    }
                    cursor.close();
                }
            }
            return data;
        }
    }

}
