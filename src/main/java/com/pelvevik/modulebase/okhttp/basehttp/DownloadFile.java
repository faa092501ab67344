/*
 * Hands a package download to the system DownloadManager and returns at once; the file lands in
 * the app's external Downloads directory, and the notification stays after completion.
 */
package com.pelvevik.modulebase.okhttp.basehttp;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

/**
 * 下载新版本安装包: the system DownloadManager fetches the url into Downloads and notifies when done.
 */
public class DownloadFile {

    public static void setDownLoad(String url, Context context) {
        Uri uri = Uri.parse(url);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setMimeType("application/vnd.android.package-archive");
        // The file name is the URL's last path segment, so a link ending in /app.apk saves as
        // app.apk.
        request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, uri.getLastPathSegment());
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        manager.enqueue(request);
    }
}
