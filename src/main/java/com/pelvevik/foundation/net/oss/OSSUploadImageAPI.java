/*
 * Uploads images to Alibaba Cloud OSS and deletes them again. A single shared instance reads the
 * endpoint, bucket and key pair from FoundationManager once, when it is created. The OSS client is
 * built the first time an upload or delete needs it. Each upload stores a newly generated object
 * key and sends the put request asynchronously with this object as the callback. The callback then
 * reports either a public URL or the exception back through the BaseUploadFile hooks.
 */
package com.pelvevik.foundation.net.oss;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.DeleteObjectRequest;
import com.alibaba.sdk.android.oss.model.DeleteObjectResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.caltalin.toolkit.net.BaseUploadFile;
import com.caltalin.net.upload.UploadBean;
import com.pelvevik.foundation.FoundationManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/**
 * 云存储
 */
public class OSSUploadImageAPI extends BaseUploadFile implements OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
    /**
     * Either the given context itself, if it is an Application, or that context's application
     * context.
     */
    private Context applicationContext = null;


    /**
     * Creates the instance lazily, using double-checked locking on the class. Only the context
     * passed on the first call is used; later calls return the same instance and ignore their
     * argument.
     */
    public static OSSUploadImageAPI oss(Context context) {
        if (sOss == null) {
            synchronized (OSSUploadImageAPI.class) {
                if (sOss == null) {
                    sOss = new OSSUploadImageAPI(context);
                }
            }
        }
        return sOss;
    }

    /**
     * Endpoint
     **/
    private String endpoint;

    /**
     * 存储空间名称
     **/
    private String bucketName;

    // 秘钥ID
    private String accessKeyId;
    // 秘钥密码
    private String accessKeySecret;

    /**
     * Key of the most recent upload. It is set just before the put request is sent, and onSuccess
     * reads it to build the returned URL.
     */
    private String objectName;
    /**
     * Built on first use by upload or delete and reused afterwards, so the settings read in init
     * are fixed for its lifetime.
     */
    private OSSUploadClient oss;
    private OSSCredentialProvider credentialProvider;

    private static OSSUploadImageAPI sOss;

    private OSSUploadImageAPI(Context context) {
        if (context instanceof Application) {
            applicationContext = context;
        } else {
            applicationContext = context.getApplicationContext();
        }
        init();
    }

    /**
     * Missing settings only produce a toast and an early return; no exception reaches the caller,
     * so the instance is still created. A null key makes the credential provider constructor throw
     * NullPointerException, which leaves credentialProvider null.
     */
    private void init() {
        endpoint = FoundationManager.getInstance().endpoint();
        bucketName = FoundationManager.getInstance().bucketName();
        accessKeyId = FoundationManager.getInstance().accessKeyId();
        accessKeySecret = FoundationManager.getInstance().accessKeySecret();
        try {
            credentialProvider = new OSSPlainTextAKSKCredentialProvider(accessKeyId, accessKeySecret);
        } catch (NullPointerException e) {
            Toast.makeText(applicationContext, "请设置OSS秘钥", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(endpoint) || TextUtils.isEmpty(bucketName) || TextUtils.isEmpty(accessKeyId) || TextUtils.isEmpty(accessKeySecret)) {
            Toast.makeText(applicationContext, "请设置OSS秘钥", Toast.LENGTH_SHORT).show();
            return;
        }
    }

    /**
     * Uses the key stored by the latest upload call, not anything taken from the request, to build
     * the public URL handed to uploadSuccess.
     */
    @Override
    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
        UploadBean bean = new UploadBean();
        bean.url = getUrl(oss, objectName);
        uploadSuccess(112, bean);
    }

    /**
     * Both exceptions may be non-null at the same time. Each one that is present is passed to
     * uploadFail on its own.
     */
    @Override
    public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
        if (clientExcepion != null) {
            uploadFail(clientExcepion);
            // 本地异常如网络异常等
            clientExcepion.printStackTrace();
        }
        if (serviceException != null) {
            if (serviceException.getErrorCode().equals("AccessDenied")) {
                // The callback runs on the SDK's worker thread, so the toast is shown from the main one.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(applicationContext, "上传图片失败，请确认OSS秘钥是否有效", Toast.LENGTH_SHORT).show();
                    }
                });
            }
            // Reported for every service error. The toast above is only added for the AccessDenied
            // code.
            uploadFail(serviceException);
            // 服务异常
            Log.e("ErrorCode", serviceException.getErrorCode());
            Log.e("RequestId", serviceException.getRequestId());
            Log.e("HostId", serviceException.getHostId());
            Log.e("RawMessage", serviceException.getRawMessage());
        }
    }

    /**
     * Here bean.url is the local file path to upload. The URL of the uploaded object comes back
     * later in a new bean through onSuccess.
     */
    @Override
    protected void upload(UploadBean bean) {
        if (oss == null) {
            oss = new OSSUploadClient(applicationContext, endpoint, credentialProvider);
        }
        objectName = objectName();
        PutObjectRequest request = new PutObjectRequest(bucketName, objectName, bean.url);
        oss.asyncPutObject(request, this);
    }

    /**
     * Same flow as the file-path upload, but the request body is the given bytes.
     */
    @Override
    protected void upload(byte[] bytes) {
        if (oss == null) {
            oss = new OSSUploadClient(applicationContext, endpoint, credentialProvider);
        }
        objectName = objectName();
        PutObjectRequest request = new PutObjectRequest(bucketName, objectName, bytes);
        oss.asyncPutObject(request, this);
    }

    /**
     * Returns false whatever the throwable is. Only IllegalArgumentException also shows the
     * invalid-key toast.
     */
    @Override
    protected boolean exception(Throwable throwable) {
        if (throwable instanceof IllegalArgumentException) {
            Toast.makeText(applicationContext, "上传图片失败，请确认OSS秘钥是否有效", Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    /**
     * Asks the SDK for the public URL of the given key in the configured bucket.
     */
    private synchronized String getUrl(OSS oss, String obj) {
        return oss.presignPublicObjectURL(bucketName, obj);
    }

    /**
     * 获取文件名称
     */
    private String objectName() {
        // Builds a key of the form <yyyyMMddHHmmss local time>-<random UUID>.jpg. The UUID keeps
        // two uploads made in the same second from colliding, and the .jpg suffix is added
        // whatever the content is.
        Date date = new Date();
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
        return format.format(date) + "-" + UUID.randomUUID().toString() + ".jpg";
    }

    /**
     * 根据照片路径，删除Oss云中的源照片
     */
    public void delete(String url) {
        // The argument goes into the request unchanged as the object key, so it has to be a key
        // inside the bucket, such as one made by objectName(), rather than a full URL.
        if (oss == null) {
            oss = new OSSUploadClient(applicationContext, endpoint, credentialProvider);
        }
        DeleteObjectRequest request = new DeleteObjectRequest(bucketName, url);
        oss.asyncDeleteObject(request, new OSSCompletedCallback<DeleteObjectRequest, DeleteObjectResult>() {
            @Override
            public void onSuccess(DeleteObjectRequest deleteObjectRequest, DeleteObjectResult result) {
                // Success and failure are only logged; the caller of delete gets no result back.
                System.out.println("删除图片成功！源图片路径：" + deleteObjectRequest.getObjectKey());
            }

            @Override
            public void onFailure(DeleteObjectRequest deleteObjectRequest, ClientException clientExcepion, ServiceException serviceException) {
                System.out.println("删除图片失败！源图片路径：" + deleteObjectRequest.getObjectKey());
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
            }
        });
    }

}
