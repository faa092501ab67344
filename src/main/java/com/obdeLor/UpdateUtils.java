/*
 * Downloads an update package through the system DownloadManager into the public Downloads folder
 * and, when the download completes, opens the platform installer on the file. The class is a
 * singleton whose static context is replaced by each getInstance call. downloadAPK must run before
 * the receiver fires, because the receiver reads the manager, download id and path that
 * downloadAPK stores. The receiver is registered for each download and unregisters itself after
 * success or failure.
 */
package com.obdeLor;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;

public class UpdateUtils {
    private DownloadManager downloadManager;
    private long downloadId; // 下载任务id
    private String name; // 保存文件名
    private String downloadPath; // 下载路径
    private static Context mContext;
    /**
     * Created eagerly; because mContext is static, downloads and the receiver use the context
     * passed to the latest getInstance call.
     */
    private static UpdateUtils instance = new UpdateUtils();

    private UpdateUtils() {
    }

    public static UpdateUtils getInstance(Context mContext) {
        UpdateUtils.mContext = mContext;
        return instance;
    }

    public void downloadAPK(String url, String name, String title) {
        downloadPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath() + "/" + name;
        // An existing file with the same name is deleted first; any error while deleting is
        // ignored.
        try {
            File pro = new File(downloadPath);
            if (pro.exists()){
                pro.delete();
            }
        } catch (Exception e) {
        }
        this.name = name;
        DownloadManager.Request task = new DownloadManager.Request(Uri.parse(url)); // 创建下载任务
        task.setAllowedOverRoaming(false); // 移动网络情况下是否允许漫游
        task.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE); // 在通知栏中显示，默认就是显示的
        task.setTitle(title); // 设置通知栏标题
        task.setVisibleInDownloadsUi(true); // 设置是否在下载管理界面显示下载任务
        // Must resolve to the same place as downloadPath, which the pre-API-24 install branch
        // turns into a file URI.
        task.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, name); // 设置文件下载到的路径和文件名
        downloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE); // 获取系统下载服务
        downloadId = downloadManager.enqueue(task); // 将任务放入后台线程，会返回一个下载任务ID，我们通过该ID可以取消任务，查询任务等等操作
        // Registered on every call; the completion broadcast arrives for any download, but only
        // the latest stored downloadId is queried.
        mContext.registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)); // 动态注册广播接收者，监听下载完成状态
    }

    private BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(downloadId);

            Cursor cursor = downloadManager.query(query); // 根据下载任务查询下载状态
            // An empty cursor does nothing and leaves the receiver registered.
            if (cursor.moveToFirst()) {
                int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                switch (status) {
                    case DownloadManager.STATUS_SUCCESSFUL:
                        Uri uri = downloadManager.getUriForDownloadedFile(downloadId); // 根据下载任务id获取下载文件uri
                        if (uri != null) {
                            Intent install = new Intent(Intent.ACTION_VIEW);
                            install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // From API 24 plain file URIs cannot be shared with other apps, so the
                            // DownloadManager URI with a read grant is used; older versions get a
                            // file URI built from downloadPath.
                            if (Build.VERSION.SDK_INT >= 24) { // Android7.0及以上
                                install.setDataAndType(uri, "application/vnd.android.package-archive");
                                install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // 赋予目标应用读取权限以确保目标应用能够读取到下载的文件。
                            } else {
                                install.setDataAndType(Uri.parse("file://" + downloadPath), "application/vnd.android.package-archive");
                            }
                            mContext.startActivity(install);
                        }
                        // Unregisters even when no URI came back, in which case no install starts.
                        mContext.unregisterReceiver(downloadReceiver);
                        break;
                    // Statuses other than success and failure leave the receiver registered for
                    // later broadcasts.
                    case DownloadManager.STATUS_FAILED:
                        Toast.makeText(mContext, "下载更新失败", Toast.LENGTH_SHORT).show();
                        mContext.unregisterReceiver(downloadReceiver);
                        break;
                }
            }
            cursor.close();
        }
    };
}
