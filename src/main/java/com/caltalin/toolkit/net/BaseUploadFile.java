package com.caltalin.toolkit.net;

import android.graphics.Bitmap;

import com.caltalin.net.upload.UploadBean;
import com.caltalin.toolkit.util.ImageUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Upload files and images to your server by extending this class.
 * To upload a file to your server,
 * first.You need to get upload url or upload token in your service
 * next.You need to use these url and token which response from your service to connect your OSS server(like for Aliyun you can use default NetworkClient, etc.Tencent you need to init cos service),
 * final.Extend this class, override the upload methods.
 * <p/>
 * - to upload a list of images use the list variant of uploadImageWithFlag.
 */
public abstract class BaseUploadFile {

    /**
     * With source retention the values are checked at compile time only. uploadSuccess() switches
     * on them to pick the next list step.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface UploadType {
        int UPLOAD_TYPE_FLAG_IMAGE = 112;
        int UPLOAD_TYPE_FLAG_FILE = 113;
    }

    private WeakReference<OnOssUploadResultListener> mWeakRefListener;
    private Subscription mSubscription;
    /**
     * Begin upload list order number & upload success.
     */
    private int sign = -1;
    /**
     * If default request error,you need close lock to retry upload.
     */
    private boolean lock;
    /**
     * Origin upload object id.
     */
    private String id;
    /**
     * Origin image upload task.
     */
    private UploadBean originBean;
    /**
     * List original upload task.
     */
    private List<UploadBean> originUploadList = new ArrayList<>();
    /**
     * Remote success upload task list.
     */
    private List<UploadBean> remoteUploadList = new ArrayList<>();
    /**
     * Flag passed by the uploadImage overloads that take none.
     */
    private final int FLAG_DEFAULT = 0;
    /**
     * Upload image info
     */
    private int flag, maxKB, targetWidth, targetHeight;
    private boolean compress;

    /**
     * Check upload bean exist and upload bean need update.
     *
     * @return Need lock and can update.
     */
    private boolean judgeUpdate(UploadBean uploadBean, int flag) {
        // Only one upload runs at a time. The lock is released in uploadSuccess(), uploadFail() or
        // the compression error handler.
        if (this.lock) return false;
        this.flag = flag;
        this.lock = true;
        // An already uploaded bean is reported complete at once, as both origin and remote,
        // without being uploaded.
        if (uploadBean.updated) {
            this.lock = false;
            uploadComplete(uploadBean, uploadBean, this.flag);
            return false;
        }
        uploadReady();
        // During a list upload (sign at least 0), earlier results are kept so they can be reported
        // together.
        if (this.sign == -1) remoteUploadList.clear();
        this.originBean = uploadBean;
        return true;
    }

    /**
     * Check list upload bean exist and upload bean need update.
     *
     * @return Need lock and can update.
     */
    private boolean judgeUpdate(List<UploadBean> uploadBeans, int flag) {
        if (uploadBeans == null || uploadBeans.size() == 0) return false;
        if (this.lock) return false;
        // The caller's list itself becomes the pending list and loses its already uploaded beans,
        // which go straight to the remote list. The lock is not taken here; the single-bean check
        // for the first item takes it.
        remoteUploadList.clear();
        this.originUploadList = uploadBeans;
        // iterate a copy, beans already uploaded are removed from the list
        for (UploadBean bean : new ArrayList<>(uploadBeans)) {
            if (!bean.updated) continue;
            remoteUploadList.add(bean);
            this.originUploadList.remove(bean);
        }
        // When every bean was already uploaded, completion is reported with an empty pending list
        // and no upload starts.
        if (this.originUploadList.size() == 0) {
            uploadComplete(this.originUploadList, remoteUploadList, flag);
            return false;
        }
        return true;
    }

    /**
     * Single upload complete.
     *
     * @param originBeans original upload file points.
     * @param remoteBeans remote upload file points.
     */
    private void uploadComplete(UploadBean originBeans, UploadBean remoteBeans, int flag) {
        if (mWeakRefListener != null && mWeakRefListener.get() != null) {
            mWeakRefListener.get().uploadComplete(originBeans, remoteBeans, flag);
        }
    }

    /**
     * List upload complete.
     *
     * @param originBean original upload file points.
     * @param remoteBean remote upload file points.
     */
    private void uploadComplete(List<UploadBean> originBean, List<UploadBean> remoteBean, int flag) {
        if (mWeakRefListener != null && mWeakRefListener.get() != null) {
            mWeakRefListener.get().uploadComplete(originBean, remoteBean, flag);
        }
    }

    /**
     * Upload error.
     *
     * @param t upload throwable.
     */
    private void uploadError(Throwable t) {
        if (mWeakRefListener != null && mWeakRefListener.get() != null) {
            mWeakRefListener.get().uploadError(t);
        }
    }

    /**
     * Upload ready.
     */
    private void uploadReady() {
        if (mWeakRefListener != null && mWeakRefListener.get() != null) {
            mWeakRefListener.get().uploadReady();
        }
    }

    /**
     * Compress a image to bytes data depend on targetWidth & targetHeight.
     *
     * @param uploadBean bean holding a bitmap or a local image path.
     * @return the image data.
     */
    protected byte[] compressImage(UploadBean uploadBean, int targetWidth, int targetHeight, int maxKB) {
        Bitmap bitmap;
        if (uploadBean == null) {
            throw new NullPointerException("upload bean is null!");
        } else if (uploadBean.bitmap != null) {
            bitmap = uploadBean.bitmap;
            if (maxKB > 0)
                return ImageUtil.compressBitmap(bitmap, targetWidth, targetHeight, maxKB);
        } else if (uploadBean.url != null) {
            bitmap = ImageUtil.getLocalBitmap(uploadBean.url);
            if (maxKB > 0)
                return ImageUtil.compressBitmap(bitmap, targetWidth, targetHeight, maxKB);
        } else {
            throw new NullPointerException("compress image data is null!");
        }
        return ImageUtil.bitmapToBytes(ImageUtil.zoomBitmap(bitmap, targetWidth, targetHeight));
    }

    /**
     * @return true to report the error to the listener.
     */
    protected abstract boolean exception(Throwable e);

    /**
     * The listener is held weakly. If nothing else keeps it alive, callbacks are silently skipped.
     */
    public void setOnOssUploadResultListener(OnOssUploadResultListener listener) {
        mWeakRefListener = new WeakReference<>(listener);
    }

    /**
     * When upload file to oss server.(please override these method or below upload image methods)
     */
    protected abstract void upload(final UploadBean uploadBean);

    /**
     * Upload a single file.
     */
    public void upload(final UploadBean uploadBean, @UploadType int flag) {
        if (uploadBean == null) return;
        if (!judgeUpdate(uploadBean, flag)) return;
        id = uploadBean.id;
        upload(uploadBean);
    }

    /**
     * @param uploadBeanList list upload files.
     */
    public void upload(final List<UploadBean> uploadBeanList, @UploadType int flag) {
        if (!judgeUpdate(uploadBeanList, flag)) return;
        this.flag = flag;
        // Lists are uploaded from the last item to the first: with 3 pending beans, sign goes 2,
        // 1, 0.
        this.sign = originUploadList.size() - 1;
        UploadBean update = originUploadList.get(this.sign);
        upload(update, flag);
    }

    /**
     * Upload compressed image data.
     */
    protected abstract void upload(final byte[] data);

    /**
     * Subclasses call this on failure. It unlocks, abandons any list in progress and cancels
     * pending compression.
     */
    protected void uploadFail(Throwable throwable) {
        lock = false;
        sign = -1;
        uploadError(throwable);
        if (mSubscription != null && !mSubscription.isUnsubscribed()) mSubscription.unsubscribe();
    }

    public void uploadImage(Bitmap uploadBean) {
        uploadImageWithFlag(uploadBean, FLAG_DEFAULT);
    }

    public void uploadImage(Bitmap uploadBean, int maxKB) {
        uploadImageWithFlag(uploadBean, maxKB, FLAG_DEFAULT);
    }

    public void uploadImage(Bitmap uploadBean, int targetWidth, int targetHeight) {
        uploadImageWithFlag(uploadBean, targetWidth, targetHeight, FLAG_DEFAULT);
    }

    public void uploadImage(Bitmap uploadBean, boolean compress, int targetWidth, int targetHeight, int maxKB) {
        uploadImageWithFlag(uploadBean, compress, targetWidth, targetHeight, maxKB, FLAG_DEFAULT);
    }

    public void uploadImage(UploadBean uploadBean) {
        uploadImageWithFlag(uploadBean, FLAG_DEFAULT);
    }

    public void uploadImage(UploadBean uploadBean, int maxKB) {
        uploadImageWithFlag(uploadBean, maxKB, FLAG_DEFAULT);
    }

    public void uploadImage(UploadBean uploadBean, int targetWidth, int targetHeight) {
        uploadImageWithFlag(uploadBean, targetWidth, targetHeight, FLAG_DEFAULT);
    }

    public void uploadImage(UploadBean uploadBean, boolean compress, int targetWidth, int targetHeight, int maxKB) {
        uploadImageWithFlag(uploadBean, compress, targetWidth, targetHeight, maxKB, FLAG_DEFAULT);
    }

    /**
     * Upload a bitmap without compressing it.
     */
    public void uploadImageWithFlag(Bitmap uploadBean, int flag) {
        // -1 marks an unset width, height or size limit.
        uploadImageWithFlag(uploadBean, false, -1, -1, -1, flag);
    }

    public void uploadImageWithFlag(Bitmap uploadBean, int maxKB, int flag) {
        uploadImageWithFlag(uploadBean, true, -1, -1, maxKB, flag);
    }

    public void uploadImageWithFlag(Bitmap uploadBean, int targetWidth, int targetHeight, int flag) {
        uploadImageWithFlag(uploadBean, true, targetWidth, targetHeight, -1, flag);
    }

    public void uploadImageWithFlag(Bitmap uploadBean, boolean compress, int targetWidth, int targetHeight, int maxKB, int flag) {
        uploadImageWithFlag(new UploadBean(uploadBean), compress, targetWidth, targetHeight, maxKB, flag);
    }

    public void uploadImageWithFlag(UploadBean uploadBean, int flag) {
        uploadImageWithFlag(uploadBean, false, -1, -1, -1, flag);
    }

    public void uploadImageWithFlag(UploadBean uploadBean, int maxKB, int flag) {
        uploadImageWithFlag(uploadBean, true, -1, -1, maxKB, flag);
    }

    public void uploadImageWithFlag(UploadBean uploadBean, int targetWidth, int targetHeight, int flag) {
        uploadImageWithFlag(uploadBean, true, targetWidth, targetHeight, -1, flag);
    }

    public void uploadImageWithFlag(UploadBean uploadBean, boolean compress, int targetWidth, int targetHeight, int maxKB, int flag) {
        if (uploadBean == null) return;
        if (!judgeUpdate(uploadBean, flag)) return;
        id = uploadBean.id;
        this.flag = flag;
        this.maxKB = maxKB;
        this.compress = compress;
        this.targetWidth = targetWidth;
        this.targetHeight = targetHeight;
        // Without compression the bean goes to upload(UploadBean) directly. Otherwise it is
        // compressed on an io thread and the bytes are handed to upload(byte[]) on the main
        // thread.
        if (!compress) {
            upload(uploadBean);
        } else {
            mSubscription = Observable.just(uploadBean)
                    .map(new Func1<UploadBean, byte[]>() {
                        @Override
                        public byte[] call(UploadBean uploadBean) {
                            return compressImage(uploadBean, targetWidth, targetHeight, maxKB);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<byte[]>() {
                        @Override
                        public void call(byte[] bytes) {
                            upload(bytes);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // A compression error unlocks and abandons any list in progress. The
                            // listener is told only when exception() returns true.
                            lock = false;
                            sign = -1;
                            if (exception(throwable)) uploadError(throwable);
                        }
                    });
        }
    }

    public void uploadImageWithFlag(List<UploadBean> images, boolean compress, int targetWidth, int targetHeight, int maxKB, int flag) {
        if (!judgeUpdate(images, flag)) return;
        this.flag = flag;
        this.maxKB = maxKB;
        this.compress = compress;
        this.targetWidth = targetWidth;
        this.targetHeight = targetHeight;
        this.sign = originUploadList.size() - 1;
        UploadBean update = originUploadList.get(this.sign);
        uploadImageWithFlag(update, compress, targetWidth, targetHeight, maxKB, flag);
    }

    /**
     * After your upload callback of success.(please call this method)
     *
     * @param uploadType image list upload or single file upload.
     * @param result     the uploaded bean.
     */
    protected void uploadSuccess(@UploadType int uploadType, UploadBean result) {
        // A finished compression subscription is released before the next step.
        if (!(mSubscription == null || mSubscription.isUnsubscribed())) {
            mSubscription.unsubscribe();
        }
        // While items remain, the result is recorded and the next lower index is started. The lock
        // is released first so that upload is accepted.
        if (sign > 0) {
            this.sign--;
            this.lock = false;
            result.id = id;
            result.updated = true;
            remoteUploadList.add(result);
            switch (uploadType) {
                case UploadType.UPLOAD_TYPE_FLAG_IMAGE:
                    this.uploadImageWithFlag(originUploadList.get(this.sign), compress, targetWidth, targetHeight, maxKB, flag);
                    break;

                case UploadType.UPLOAD_TYPE_FLAG_FILE:
                    this.upload(originUploadList.get(this.sign), flag);
                    break;

                default:
                    break;
            }
            return;
        } else if (sign == 0) {
            result.id = id;
            result.updated = true;
            remoteUploadList.add(result);
        }
        // The last list item (sign 0) or a single upload ends here, and the lock and list position
        // are reset.
        this.lock = false;
        this.sign = -1;
        // A list completion is reported only when the remote list holds at least as many beans as
        // the pending list. Otherwise the single-bean completion is reported with the stored origin
        // bean.
        if (originUploadList.size() > 0 && originUploadList.size() <= remoteUploadList.size()) {
            uploadComplete(originUploadList, remoteUploadList, flag);
        } else {
            result.id = id;
            result.updated = true;
            uploadComplete(originBean, result, flag);
        }
    }

    public interface OnOssUploadResultListener {
        void uploadReady();

        /**
         * Upload complete list upload.
         *
         * @param originBean upload points.
         * @param remoteBean remote upload points.
         * @param flag       the upload flag.
         */
        void uploadComplete(List<UploadBean> originBean, List<UploadBean> remoteBean, int flag);

        void uploadComplete(UploadBean originBean, UploadBean remoteBean, int flag);

        void uploadError(Throwable t);
    }
}
