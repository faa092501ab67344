/*
 * Uploads a local file to an object-storage bucket asynchronously, building new credentials and a
 * new client on every call. The first overload uses the caller's object key and passes the SDK
 * callback straight through. The second overload generates a unique key under a fixed folder and
 * reports upload percentage. When that upload ends, it posts success (with a public URL) or
 * failure to the listener through a static Handler.
 */
package com.pelvevik.modulebase.utils;

import android.content.Context;
import android.os.Handler;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.pelvevik.modulebase.listenser.OnUploadOssCallbackListener;

import java.io.File;
import java.util.UUID;

public class UploadFileOSS {
    /**
     * new Handler() binds to the Looper of the thread that first loads this class, so success and
     * failure reach the listener on that thread.
     */
    private static Handler handler = new Handler();

    /**
     *
     * @param context
     * @param name  "/zfb/fengmian/" +"test.jpg"
     * @param file_url
     */
    public static void upladFileOSS(final Context context, String name, String file_url, OSSCompletedCallback<PutObjectRequest, PutObjectResult> OSSCompletedCallback) {//无签名，公共图片需要传name
        OSSCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider("YOUR_ACCESS_KEY_ID", "YOUR_ACCESS_KEY_SECRET");
        // The endpoint is read from the jisu.oss system property when it is set; otherwise the
        // built-in default is used.
        OSSClient oss = new OSSClient(context, System.getProperty("jisu.oss", "https://oss-cn-qingdao.aliyuncs.com"), credentialProvider);
        //上传图片
        PutObjectRequest put = new PutObjectRequest("zafk-buck", name, file_url);
        oss.asyncPutObject(put, OSSCompletedCallback);
    }

    public static void upladFileOSS(final Context context, String file_url, int type, Object obj, final OnUploadOssCallbackListener listener) {
        File file = new File(file_url);
        // The extension is the text after the last '.' in the file name; a name with no dot gets
        // no extension.
        String[] pics = file.getName().split("\\.");
        //获取上传之后的文件名称
        final String fileName = DateUtils.getNowTimeStr()+"-"+UUID.randomUUID().toString() + (pics.length > 1 ? "." + pics[pics.length - 1] : "");
        //拼接
        String avatorName = "weisuApp" + "/" + fileName;
        //获取公共读图片
        OSSCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider("YOUR_ACCESS_KEY_ID", "YOUR_ACCESS_KEY_SECRET");
        final OSSClient oss = new OSSClient(context, System.getProperty("jisu.oss", "https://oss-cn-qingdao.aliyuncs.com"), credentialProvider);
        //上传图片
        final PutObjectRequest put = new PutObjectRequest("zafk-buck", avatorName, file_url);
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                // The size check prevents division by zero, and 512 of 2048 bytes gives 25.
                // Progress is not posted through the handler.
                if (totalSize > 0) {
                    int percent = (int) (currentSize * 100 / totalSize);
                    listener.uploadPercent(percent);
                }
            }
        });
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        //公共读构造url
                        String url = oss.presignPublicObjectURL("zafk-buck", avatorName);
                        System.out.println(url);
                        listener.uploadSuccessBackData(type, url, file_url, obj);
                    }
                });
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException,
                                  ServiceException serviceException) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Client and service failures send the same message with the local path.
                        // Only a client exception's stack trace is printed.
                        listener.uploadFail("上传图片失败",file_url);
                    }
                });

                // Request exception
                if (clientException != null) {
                    clientException.printStackTrace();
                }
            }
        });
    }

}
