/*
 * Performs the update check and the APK download with one OkHttp client and reports both back on
 * the main thread. getInstance lazily creates the single instance. Its client checks certificates
 * against the platform's default trust store, uses 15-second timeouts and keeps up to 8 idle
 * connections. Each try method first calls its start callback on the caller's thread. It then runs
 * the blocking getUpdate or downloadApk on ThreadPoolHelper's high-priority pool and posts every
 * later callback through IHandlerAction's main-thread Handler, so those callbacks arrive in
 * posting order. Downloads are cached under the app's files directory, named by their MD5.
 */
package com.pelvevik.modulebase.update;

import android.util.Log;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.pelvevik.modulebase.update.deviceinfo.DeviceInfo;
import com.pelvevik.modulebase.update.deviceinfo.DeviceInfoUtils;
import com.pelvevik.modulebase.update.params.GetUpdateParams;
import com.pelvevik.modulebase.update.response.CheckVersionResponse;
import com.pelvevik.modulebase.update.result.DownLoadApkResult;
import com.pelvevik.modulebase.update.result.GetUpdateResult;
import com.pelvevik.modulebase.update.thread.ThreadPoolHelper;

import java.io.File;
import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.ConnectionPool;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * 升级助手，负责读取检查更新、下载安装包文件
 */
public class AppUpdateHelper implements IHandlerAction {
    /**
     * Resolved once at class load: the base comes from the jisu.update system property when set,
     * otherwise the built-in default, and the API path is appended.
     */
    public static final String GET_VERSION_URL = System.getProperty("jisu.update", "https://update.example/") + "upload-server/app-api/version/get_new_version";
    /**
     * All in seconds: idle connection lifetime here, then connect, read and write timeouts.
     */
    private static final int KEEP_ALIVE_DURATION = 15;
    private static final int CONNECT_TIMEOUT = 15;
    private static final int READ_TIMEOUT = 15;
    private static final int WRITE_TIMEOUT = 15;
    private static final int MAX_IDLE_CONNECTIONS = 8;

    /**
     * volatile lets getInstance's double-checked locking publish a fully built instance to other
     * threads.
     */
    private static volatile AppUpdateHelper INSTANCE;

    private final MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
    /**
     * Built during construction, so the trust setup below runs once; OkHttp does not retry failed
     * connections.
     */
    private final OkHttpClient mClient = new OkHttpClient.Builder()
            .sslSocketFactory(sslSocketFactory(), x509TrustManager())
            .retryOnConnectionFailure(false)
            .connectionPool(pool())
            .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
            .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
            .writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS)
            .build();

    public static AppUpdateHelper getInstance() {
        if (INSTANCE == null) {
            synchronized (AppUpdateHelper.class) {
                if (INSTANCE == null) {
                    INSTANCE = new AppUpdateHelper();
                }
            }
        }
        return INSTANCE;
    }

    private AppUpdateHelper() {
    }

    //获取HTTPS的SSL连接工厂
    private SSLSocketFactory sslSocketFactory() {
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // The context uses the same default trust manager that is passed to OkHttp alongside
            // the factory; the null key managers mean no client certificate is offered.
            sslContext.init(null, new TrustManager[]{x509TrustManager()}, new SecureRandom());
            return sslContext.getSocketFactory();
        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            e.printStackTrace();
            return null;
        }
    }

    //系统默认的证书校验
    private X509TrustManager x509TrustManager() {
        try {
            // A null KeyStore loads the platform's default trusted certificates; the first X509
            // manager is returned, or null when none is found or setup throws.
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            for (TrustManager trustManager : trustManagerFactory.getTrustManagers()) {
                if (trustManager instanceof X509TrustManager) {
                    return (X509TrustManager) trustManager;
                }
            }
        } catch (NoSuchAlgorithmException | KeyStoreException e) {
            e.printStackTrace();
        }
        return null;
    }

    // 根据参数构建一个连接的连接池.
    private ConnectionPool pool() {
        return new ConnectionPool(MAX_IDLE_CONNECTIONS, KEEP_ALIVE_DURATION, TimeUnit.SECONDS);
    }

    //检查更新接口
    private GetUpdateResult getUpdate(String appId, String packageName, String userData) {

        // Blocks on the network on a worker thread; device details come from the application
        // context.
        DeviceInfo deviceInfo = DeviceInfoUtils.getDeviceInfo(Utils.getApp());
        //获取更新的结果
        GetUpdateParams getUpdateParams = new GetUpdateParams();
        getUpdateParams.setAppId(appId);
        //debug模式使用固定的设备id
        if (AppUtils.isAppDebug()) {
            getUpdateParams.setDeviceId("88888888");
        } else {
            getUpdateParams.setDeviceId(deviceInfo.serialNumber);
        }
        getUpdateParams.setUserData(userData);
        // The reported version is packageName's version name when packageName is installed, otherwise
        // "0.0.0".
        String appVer = AppUtils.isAppInstalled(packageName) ? AppUtils.getAppVersionName(packageName) : "0.0.0";
        getUpdateParams.setVersionCode(appVer);
        // Packs the device details into one string of label:value pairs separated by ';;', with
        // memory and storage figures suffixed G.
        getUpdateParams.setDeviceInfo("型号:" + deviceInfo.model + ";;序列号:" + deviceInfo.serialNumber + ";;系统:" + deviceInfo.osVersion + ";;厂商:" + deviceInfo.packageName + ";;Android版本:" + deviceInfo.version + ";;运行内存:" + deviceInfo.ramTotalSpace + "G;;存储空间:" + deviceInfo.romTotalSpace + "G;;剩余存储空间:" + deviceInfo.romFreeSpace + "G");

        GetUpdateResult getUpdateResult = new GetUpdateResult();
        Log.i("jdoe-->", GsonUtils.toJson(getUpdateParams));
        RequestBody body = RequestBody.create(mediaType, GsonUtils.toJson(getUpdateParams));
        Request request = new Request.Builder().url(GET_VERSION_URL).post(body).build();
        // try-with-resources closes the response on every path. A non-2xx status or missing body
        // returns the result exactly as constructed, with no setter called, while any exception
        // thrown inside the block marks it as a network error.
        try (Response response = mClient.newCall(request).execute()) {
            if (response.isSuccessful() && response.body() != null) {
                CheckVersionResponse checkVersionResponse = GsonUtils.fromJson(response.body().string(), CheckVersionResponse.class);
                if (checkVersionResponse == null) {
                    getUpdateResult.setVerError("服务器未知错误");
                } else if (!checkVersionResponse.isSuccess()) {
                    //服务器检查更新失败
                    getUpdateResult.setVerError(checkVersionResponse.getMessage());
                } else {
                    // The response decides availability given the package name; only then are
                    // name, message, URL and MD5 passed into the result.
                    if (checkVersionResponse.updateEnable(packageName)) {
                        //有可用更新
                        getUpdateResult.setNewVersion(
                                checkVersionResponse.getVersionName(),
                                checkVersionResponse.getVersionMessage(),
                                checkVersionResponse.getApkUrl(),
                                checkVersionResponse.getMd5()
                        );
                    } else {
                        //无可用更新
                        getUpdateResult.setNonUpdate();
                    }
                }
            }
        } catch (Exception e) {
            getUpdateResult.setNetError();
        }

        return getUpdateResult;
    }

    //只下载安装包
    private DownLoadApkResult downloadApk(String apkUrl, String md5, IProgressCallback progressCallback) {

        DownLoadApkResult downLoadApkResult = new DownLoadApkResult();

        String cacheDir = getCacheDir();
        // The file is named by the expected MD5, so a cached copy is reused only when its rehashed
        // content matches that name, compared case-insensitively; a mismatch is deleted.
        String apkPath = cacheDir + "/" + md5 + ".apk";
        if (FileUtils.isFileExists(apkPath)) {
            //文件已经存在，检查完整性
            String existMD5 = FileUtils.getFileMD5ToString(apkPath);

            if (!StringUtils.equalsIgnoreCase(md5, existMD5)) {
                //md5与文件名不一致，可能是下载失败的数据文件
                FileUtils.delete(apkPath);
            } else {
                //文件已经下载完毕
                downLoadApkResult.setDownloadSuccess(apkPath);
            }
        }

        if (!downLoadApkResult.isSuccess()) {
            //文件不存在或不完整，下载
            FileUtils.delete(cacheDir);
            FileUtils.createOrExistsDir(cacheDir);

            Request request = new Request.Builder().url(apkUrl).build();
            BufferedSink sink = null;

            try (Response response = mClient.newCall(request).execute()) {

                // Wrapping the body makes each read report progress on this worker thread; the
                // caller's lambda posts it on.
                ProgressResponseBody progressResponseBody = new ProgressResponseBody(response.body(), progressCallback);
                sink = Okio.buffer(Okio.sink(new File(apkPath)));
                //将数据写入文件
                sink.writeAll(progressResponseBody.source());
                // Closing flushes buffered bytes before the file is hashed; success requires the
                // written file's MD5 to equal the requested one.
                sink.close();

                //校验md5
                if (StringUtils.equalsIgnoreCase(md5, FileUtils.getFileMD5ToString(apkPath))) {
                    //md5校验通过
                    downLoadApkResult.setDownloadSuccess(apkPath);
                } else {
                    //md5校验不通过
                    downLoadApkResult.setDownloadError("md5校验失败");
                }

            } catch (Exception e) {
                //下载失败
                FileUtils.delete(apkPath);
                // The partial file is removed so a later call cannot treat it as cached.
                downLoadApkResult.setDownloadError("下载更新失败");
            } finally {
                // Closes the sink when the write threw before the close above.
                if (sink != null) {
                    try {
                        sink.close();
                    } catch (Exception ignored) {
                    }
                }
            }
        }

        return downLoadApkResult;
    }

    //apk缓存的位置
    private String getCacheDir() {
        String cacheDir = Utils.getApp().getFilesDir() + "/cache_apk";

        // A plain file at this path is deleted so the directory can be created.
        if (!FileUtils.isDir(cacheDir)) {
            FileUtils.delete(cacheDir);
        }

        if (FileUtils.createOrExistsDir(cacheDir)) {
            return cacheDir;
        } else {
            // Empty when the directory cannot be created, so apkPath then begins with the slash.
            return "";
        }
    }

    //下载进度回调
    private interface IProgressCallback {
        void progress(int progress);
    }

    public void tryGetUpdate(String appId, String packageName, String userData, IGetUpdateCallback getUpdateCallback) {
        // Called before the task is queued, on the caller's thread; the result is posted to the
        // main thread.
        getUpdateCallback.onStartGetUpdate();
        ThreadPoolHelper.getInstance().executeHigh(() -> {
            GetUpdateResult getUpdateResult = getUpdate(appId, packageName, userData);
            post(() -> getUpdateCallback.onEndGetUpdate(getUpdateResult));
        });
    }

    public void tryDownloadApk(String apkUrl, String md5, IDownloadApkCallback downloadApkCallback) {
        downloadApkCallback.onStartDownloadApk();
        ThreadPoolHelper.getInstance().executeHigh(() -> {
            // Each progress value is posted separately, and the end is posted after them, so it
            // arrives after the last progress update.
            DownLoadApkResult downLoadApkResult = downloadApk(apkUrl, md5, progress -> post(() -> downloadApkCallback.onProgress(progress)));
            post(() -> downloadApkCallback.onEndDownloadApk(downLoadApkResult));
        });
    }

    /**
     * Chains check and download in one background task. Only onStart is called directly. The other
     * callbacks are posted in order: check start and end, then, if an update is offered, download
     * start, progress and end, and finally onEnd, which is posted whether or not a download ran.
     */
    public void tryGetUpdateAndDownloadApk(String appId, String packageName, String userData, IGetUpdateAndDownloadApkCallback getUpdateAndDownloadApkCallback) {
        getUpdateAndDownloadApkCallback.onStart();
        ThreadPoolHelper.getInstance().executeHigh(() -> {
            //获取更新
            post(getUpdateAndDownloadApkCallback::onStartGetUpdate);
            GetUpdateResult getUpdateResult = getUpdate(appId, packageName, userData);
            post(() -> getUpdateAndDownloadApkCallback.onGetUpdateEnd(getUpdateResult));

            //下载安装包
            if (getUpdateResult.updateEnable()) {
                post(getUpdateAndDownloadApkCallback::onStartDownloadApk);
                DownLoadApkResult downLoadApkResult = downloadApk(
                        getUpdateResult.getApkUrl(),
                        getUpdateResult.getMd5(),
                        progress -> post(() -> getUpdateAndDownloadApkCallback.onDownloadApkProgress(progress))
                );
                post(() -> getUpdateAndDownloadApkCallback.onDownloadApkEnd(downLoadApkResult));
            }


            post(getUpdateAndDownloadApkCallback::onEnd);
        });
    }

    //在这个类中拦截读数据的操作
    private static class ProgressResponseBody extends ResponseBody {

        private final ResponseBody responseBody;
        private final IProgressCallback progressCallback;
        private BufferedSource bufferedSource;

        public ProgressResponseBody(ResponseBody responseBody, IProgressCallback progressCallback) {
            this.responseBody = responseBody;
            this.progressCallback = progressCallback;
        }

        @Override
        public MediaType contentType() {
            return responseBody.contentType();
        }

        @Override
        public long contentLength() {
            return responseBody.contentLength();
        }

        @Override
        public BufferedSource source() {
            if (bufferedSource == null) {
                // Built once and cached, so repeated source() calls share one byte counter instead
                // of restarting progress.
                bufferedSource = Okio.buffer(source(responseBody.source()));
            }
            return bufferedSource;
        }

        private Source source(Source source) {
            return new ForwardingSource(source) {
                //累计已经读取的字节数
                long totalBytesRead = 0L;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long bytesRead = super.read(sink, byteCount);
                    // read() returns the number of bytes read, or -1 if this source is exhausted.
                    totalBytesRead += bytesRead != -1 ? bytesRead : 0;

                    //把进度的回调放到这里
                    if (contentLength() > 0) {
                        // The running total over the declared length is rounded to a percentage:
                        // 512 of 2048 bytes gives 25. Nothing is reported when the length is
                        // unknown (-1) or zero. An end-of-stream read of -1 adds nothing, so it
                        // repeats the last value.
                        progressCallback.progress(Math.round(((float) totalBytesRead / (float) contentLength()) * 100));
                    }
                    return bytesRead;
                }
            };
        }
    }

    /**
     * Implemented by AppUpdateClient; the start runs on the caller's thread and the end on the
     * main thread.
     */
    public interface IGetUpdateCallback {
        void onStartGetUpdate();

        void onEndGetUpdate(GetUpdateResult getUpdateResult);
    }

    /**
     * The start runs on the caller's thread; progress, in whole percent, and the end are posted to
     * the main thread.
     */
    public interface IDownloadApkCallback {
        void onStartDownloadApk();

        void onProgress(int progress);

        void onEndDownloadApk(DownLoadApkResult downLoadApkResult);
    }

    /**
     * For tryGetUpdateAndDownloadApk; the three download callbacks fire only when the check offers
     * an update.
     */
    public interface IGetUpdateAndDownloadApkCallback {
        void onStart();

        void onStartGetUpdate();

        void onGetUpdateEnd(GetUpdateResult getUpdateResult);

        void onStartDownloadApk();

        void onDownloadApkProgress(int progress);

        void onDownloadApkEnd(DownLoadApkResult downLoadApkResult);

        void onEnd();
    }

}
